/*
 * Checks that a purchase link in a web page moves the page to its after-registration URL only once
 * the server has answered the verification request sent with the store's purchase token.
 * StoreBillingClient's answer is set statically, so tearDown puts back the unavailable answer for
 * later tests.
 */
package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import billing.StoreBillingClient;

import java.util.Collections;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import testing.AppHost;

/** A store purchase goes on to the page's next URL only once the server has verified it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckTest {
    static final String PAGE = "https://sp.fanclub.example/iap";
    static final String BUY = PAGE + "?product_id=fc_monthly&subscribe=1&url_after_registerd=https://sp.fanclub.example/done&site_id=3";

    @Rule
    public final AppHost api = AppHost.withOwnData();

    @After
    public void tearDown() {
        StoreBillingClient.setAnswer(StoreBillingClient.BILLING_UNAVAILABLE, Collections.emptyList());
    }

    String buy(BaseWebFragment f) throws InterruptedException {
        WebPagesTest.client(f).shouldOverrideUrlLoading(f.webView, BUY);
        // The progress view stays visible while the purchase and its verification run, so its
        // disappearance marks the end of one attempt.
        AppHost.runUntil(() -> f.progressView.getVisibility() != View.VISIBLE);
        return shadowOf(f.webView).getLastLoadedUrl();
    }

    @Test
    public void storePurchaseNeedsTheServersVerification() throws Exception {
        StoreBillingClient.setAnswer(StoreBillingClient.OK, Collections.singletonList("token-1"));
        BaseWebFragment f = WebHost.show(BaseWebFragment.newWebInstance(PAGE, null, null));

        assertEquals(PAGE, buy(f));
        String verify = api.server.requests.get(0).path;
        assertEquals("token=token-1&product_id=fc_monthly", api.server.requests.get(0).body);

        // The verification path begins with a slash; dropping it and adding /index.json gives the
        // key the rule answers, so the second attempt is verified and loads the done URL.
        api.answer(verify.substring(1) + "/index.json", "{}");
        assertEquals("https://sp.fanclub.example/done", buy(f));
    }
}
