// Stands in for androidx.appcompat.app.AlertController: only its AlertParams, the values a dialog builder collects.
package androidx.appcompat.app;

import android.content.Context;

public class AlertController {
    /**
     * Holds only the title and cancelable flag, unlike the real AlertParams.
     */
    public static class AlertParams {
        public final Context mContext;
        public CharSequence mTitle;
        public boolean mCancelable = true;

        public AlertParams(Context context) {
            mContext = context;
        }
    }
}
