package app.webfragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import billing.StoreBillingClient;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.ApiServer;

/** A store purchase goes on to the page's next URL only once the server has verified it. */
@RunWith(RobolectricTestRunner.class)
public class PurchaseCheckTest {
    static final String PAGE = "https://sp.fanclub.example/iap";
    static final String BUY = PAGE + "?product_id=fc_monthly&subscribe=1&url_after_registerd=https://sp.fanclub.example/done&site_id=3";

    ApiServer server;

    @After
    public void tearDown() {
        StoreBillingClient.setAnswer(StoreBillingClient.BILLING_UNAVAILABLE, Collections.emptyList());
        if (server != null) {
            server.stop();
        }
    }

    String buy(BaseWebFragment f) throws InterruptedException {
        WebPagesTest.client(f).shouldOverrideUrlLoading(f.webView, BUY);
        for (int i = 0; i < 100 && f.progressView.getVisibility() == View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(f.webView).getLastLoadedUrl();
    }

    @Test
    public void storePurchaseNeedsTheServersVerification() throws Exception {
        Path data = Files.createTempDirectory("iap");
        ApiServer started = new ApiServer(data, 18080);
        started.start();
        server = started;
        StoreBillingClient.setAnswer(StoreBillingClient.OK, Collections.singletonList("token-1"));
        WebHost host = Robolectric.buildActivity(WebHost.class).setup().get();
        BaseWebFragment f = BaseWebFragment.newWebInstance(PAGE, null, null);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f, null).commit();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(PAGE, buy(f));
        String verify = server.requests.get(0).path;
        assertEquals("token=token-1&product_id=fc_monthly", server.requests.get(0).body);

        Files.createDirectories(data.resolve(verify.substring(1)));
        Files.writeString(data.resolve(verify.substring(1)).resolve("index.json"), "{}");
        assertEquals("https://sp.fanclub.example/done", buy(f));
    }
}
