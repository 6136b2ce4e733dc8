package helper;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

import com.twicejapan.sp.R;

/**
 * The version dialogs (forced update, update notice) and the call confirmation. The dialog shown
 * last is kept so that it can be dismissed.
 */
public final class VersionChecker {
    public static final VersionChecker instance = new VersionChecker();
    public static Dialog currentDialog;

    private VersionChecker() {
    }

    /** Dismisses the dialog shown last, if any. */
    public void stopCheck() {
        if (currentDialog != null) {
            currentDialog.dismiss();
        }
    }

    private static void show(AlertDialog.Builder builder) {
        instance.stopCheck();
        currentDialog = builder.setCancelable(false).show();
    }

    /** Its only button goes to the store, so start-up cannot go on past it. */
    public static void showForceUpdate(Context context, DialogInterface.OnClickListener update) {
        show(new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_message_major_version)
                .setPositiveButton(R.string.update, update));
    }

    public static void showUpdateNotice(Context context, DialogInterface.OnClickListener update, DialogInterface.OnClickListener cancel) {
        show(new AlertDialog.Builder(context)
                .setMessage(R.string.dialog_message_minor_version)
                .setPositiveButton(R.string.update, update)
                .setNegativeButton(R.string.cancel, cancel));
    }

    public static void showConfirmDialog(Context context, String phone, DialogInterface.OnClickListener call) {
        show(new AlertDialog.Builder(context)
                .setMessage(phone)
                .setPositiveButton(R.string.common_make_a_call, call)
                .setNegativeButton(R.string.cancel, null));
    }
}
