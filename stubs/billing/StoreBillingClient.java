// Stands in for Google Play Billing's client: every request answers unpaid unless a test's own call sets another answer.
package billing;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;

public class StoreBillingClient {
    public static final int OK = 0;
    public static final int BILLING_UNAVAILABLE = 3;
    private static int answerCode = BILLING_UNAVAILABLE;
    private static List<String> answerPurchases = Collections.emptyList();

    public BroadcastManager broadcastManager;
    public BillingServiceConnection serviceConnection;
    public Object service;
    public Context context;
    public ExecutorService executorService;
    /** 0 disconnected, 1 connecting, 2 connected, 3 closed. */
    public int connectionState;

    /** A purchase or restore request, told the store's answer on the main looper. */
    public interface Query {
        void onResult(int responseCode, List<String> purchaseTokens);
    }

    public StoreBillingClient(Context context) {
        this.context = context;
    }

    /** For a test only: the answer later requests get, as a response code and purchase tokens. */
    public static void setAnswer(int responseCode, List<String> purchaseTokens) {
        answerCode = responseCode;
        answerPurchases = purchaseTokens;
    }

    public void logEvent(Object event) {
        Log.v("BillingClient", "event " + event);
    }

    public void executeRequest(Query query) {
        int code = answerCode;
        List<String> purchases = answerPurchases;
        new Handler(Looper.getMainLooper()).post(() -> query.onResult(code, purchases));
    }
}
