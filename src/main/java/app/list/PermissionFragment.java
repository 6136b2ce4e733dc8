/*
 * Turns runtime permission results into calls on overridable hooks, picking the hook by request
 * code: 1 goes to onCallPhonePermission, 2 to onReadPhoneStatePermission, 6 to
 * onReadPhoneNumbersPermission and 7 to onPostNotificationsPermission. Subclasses override only
 * the hooks they need, and the base hooks do nothing. The class also offers showAlertDialog for a
 * simple one-button prompt.
 */
package app.list;

import android.content.DialogInterface;
import android.content.pm.PackageManager;

import androidx.appcompat.app.AlertController;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

public abstract class PermissionFragment extends Fragment {

    @Override
    public final void onRequestPermissionsResult(int requestCode,
                                                 String[] permissions, int[] grantResults) {

        switch (requestCode) {

            case 1: {

                // Reports granted only when exactly one result came back and it is
                // PERMISSION_GRANTED, so an empty or longer array is reported as denied.
                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onCallPhonePermission(true);

                } else {

                    onCallPhonePermission(false);

                }

                // Returning here keeps this case from falling through into the next one.
                return;
            }

            case 2: {

                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onReadPhoneStatePermission(true);

                } else {

                    onReadPhoneStatePermission(false);

                }

                return;
            }

            case 6: {

                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onReadPhoneNumbersPermission(true);

                } else {

                    onReadPhoneNumbersPermission(false);

                }

                return;
            }

            case 7: {

                if (grantResults.length == 1
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    onPostNotificationsPermission(true);

                } else {

                    onPostNotificationsPermission(false);

                }

                return;
            }

            case 3: {

                if (grantResults.length == 2) {

                    for (int grantResult : grantResults) {

                        if (grantResult != PackageManager.PERMISSION_GRANTED) {

                            break;
                        }
                    }

                }

                return;
            }

            case 5: {

                if (grantResults.length == 2) {

                    for (int grantResult : grantResults) {

                        if (grantResult != PackageManager.PERMISSION_GRANTED) {

                            break;
                        }

                    }

                }

                return;
            }

            case 4: {

                if (grantResults.length == 1) {

                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                    } else {

                    }
                }

                return;
            }

        }

    }

    /**
     * Called with false as well as true for every code-1 result, so an override must handle both.
     */
    public void onCallPhonePermission(final boolean granted) {

    }

    public void onReadPhoneStatePermission(final boolean granted) {

    }

    public void onReadPhoneNumbersPermission(boolean granted) {

    }

    public void onPostNotificationsPermission(boolean granted) {

    }

    /**
     * Builds a dialog from string resource ids that can't be dismissed with back or an outside
     * touch, so the user has to press the single positive button, whose click goes to the given
     * listener. getContext() must be non-null, so the fragment must be attached.
     */
    public final void showAlertDialog(final int titleId, final int messageId, final int btnId, DialogInterface.OnClickListener onClickListener) {
        final AlertDialog.Builder alert = new AlertDialog.Builder(getContext());
        final AlertController.AlertParams params = alert.params;
        // The title text is resolved through the builder's own context.
        params.mTitle = params.mContext.getText(titleId);
        alert.setMessage(messageId);
        alert.params.mCancelable = false;
        alert.setPositiveButton(btnId, onClickListener);
        alert.create().show();
    }

}
