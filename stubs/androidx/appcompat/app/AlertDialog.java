// Stands in for androidx.appcompat.app.AlertDialog and its Builder, built on the framework AlertDialog.
package androidx.appcompat.app;

import android.content.Context;
import android.content.DialogInterface;

public class AlertDialog extends android.app.AlertDialog {
    public AlertDialog(Context context) {
        super(context);
    }

    public static final class Builder {
        public final AlertController.AlertParams params;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public Builder setMessage(int messageId) {
            message = params.mContext.getText(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = params.mContext.getText(textId);
            positiveListener = listener;
            return this;
        }

        /**
         * create returns a framework AlertDialog in this stub, unlike the library, whose Builder
         * returns an androidx AlertDialog.
         */
        public android.app.AlertDialog create() {
            return new android.app.AlertDialog.Builder(params.mContext)
                    .setTitle(params.mTitle)
                    .setMessage(message)
                    .setCancelable(params.mCancelable)
                    .setPositiveButton(positiveText, positiveListener)
                    .create();
        }
    }
}
