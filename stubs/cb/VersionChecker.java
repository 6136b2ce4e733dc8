// Stands in for AppCompat's AlertDialog (the tree's name for it), built on the framework AlertDialog.
package cb;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertController;

public final class VersionChecker {

    public static final class Builder {
        public final AlertController.AlertParams params;
        private CharSequence message;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener positiveListener;

        public Builder(Context context) {
            params = new AlertController.AlertParams(context);
        }

        public Builder setMessage(int messageId) {
            message = params.a.getText(messageId);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            positiveText = params.a.getText(textId);
            positiveListener = listener;
            return this;
        }

        public AlertDialog create() {
            return new AlertDialog.Builder(params.a)
                    .setTitle(params.d)
                    .setMessage(message)
                    .setCancelable(params.k)
                    .setPositiveButton(positiveText, positiveListener)
                    .create();
        }
    }
}
