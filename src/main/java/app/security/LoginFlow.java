package app.security;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.session.AppSession;
import billing.StoreBillingClient;
import io.reactivex.schedulers.Schedulers;

/**
 * Subscription purchase and restore started from a web page. The page sets productId,
 * afterRegisterUrl and siteId, then runs subscribeQuery or restoreQuery on billingClient. A store
 * purchase is told as bought only once the server has verified its token; any other answer is
 * told as not bought.
 */
public final class LoginFlow {
    /** Code told when the server did not verify the purchase. */
    public static final int NOT_VERIFIED = -1;

    public final ApiCallback callback;
    public final EmtgApiService api;
    public final StoreBillingClient billingClient;
    public String productId = "";
    public String afterRegisterUrl = "";
    public String siteId = "";
    public final StoreBillingClient.Query subscribeQuery = this::onStoreResult;
    public final StoreBillingClient.Query restoreQuery = this::onStoreResult;

    public LoginFlow(Context context, Activity activity, ApiCallback callback, EmtgApiService api) {
        this.callback = callback;
        this.api = api;
        this.billingClient = new StoreBillingClient(context);
    }

    public void onStoreResult(int code, List<String> purchaseTokens) {
        if (code != StoreBillingClient.OK || purchaseTokens.isEmpty()) {
            callback.postSecondaryOnUi(code);
            return;
        }
        api.longTimeoutService.postVerifyGooglePlayReceiptResponse("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid,
                        "132", "", "144", siteId, purchaseTokens.get(0), productId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> callback.postPrimaryOnUi(code), error -> callback.postSecondaryOnUi(NOT_VERIFIED));
    }
}
