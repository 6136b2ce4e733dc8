// Stands in for Play Billing's BillingBroadcastManager; the stand-in client never creates one.
package billing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class BroadcastManager {
    public Context context;
    public Receiver updatesReceiver;
    public Receiver purchasesReceiver;

    public static class Receiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }

        public void unregister(Context context) {
            context.unregisterReceiver(this);
        }
    }
}
