// Stands in for androidx.appcompat.app.AlertController: only its AlertParams, the values a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;

public class AlertController {
    public static class AlertParams {
        public final Context a;   // mContext
        public CharSequence d;    // mTitle
        public boolean k = true;  // mCancelable

        public AlertParams(Context context) {
            a = context;
        }
    }
}
