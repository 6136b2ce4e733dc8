// Stands in for androidx.appcompat.app.AlertDialog (d_2): the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;

public class d_2 extends android.app.AlertDialog {
    public d_2(Context context) {
        super(context);
    }
}
