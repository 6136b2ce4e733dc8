/*
 * Receives store results through subscribeQuery and restoreQuery, which both route to
 * onStoreResult, and turns them into ApiCallback calls. productId and siteId are read only when a
 * result arrives, so callers set them before starting a purchase or restore.
 */
package app.security;

import android.app.Activity;
import android.content.Context;

import java.util.List;

import app.session.AppSession;
import billing.StoreBillingClient;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

/**
 * Subscription purchase and restore started from a web page. A purchase the store reports is
 * verified by the server before the page is told it succeeded; anything else reports the store's
 * response code.
 */
public final class LoginFlow {
    /** Reported when the server did not verify a purchase the store made. */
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

    private void onStoreResult(int code, List<String> purchaseTokens) {
        // A result of OK with no tokens also takes this path, so the page receives
        // postSecondaryOnUi with the OK code itself.
        if (code != StoreBillingClient.OK || purchaseTokens.isEmpty()) {
            callback.postSecondaryOnUi(code);
            return;
        }
        // Only the first token is verified. The call runs on the io scheduler and its result is
        // delivered on the main thread, where success passes the store code (OK) and any error
        // reports NOT_VERIFIED.
        api.longTimeoutService.postVerifyGooglePlayReceiptResponse("4.5.2", AppSession.getToken(), AppSession.INSTANCE.uid,
                        "132", "", "fc", siteId, purchaseTokens.get(0), productId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> callback.postPrimaryOnUi(code), error -> callback.postSecondaryOnUi(NOT_VERIFIED));
    }
}
