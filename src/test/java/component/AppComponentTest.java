/*
 * Checks the two request interfaces that AppComponent holds, end to end against the AppHost
 * server. Each test registers a canned answer for a path, then builds an AppComponent over the
 * Robolectric application and makes one blocking call. It then reads the first request the server
 * recorded to check the method, path, query or form body, and headers. The answer has to be
 * registered before the call is made.
 */
package component;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgCategoryResponse;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

import testing.AppHost;

/** API calls built by AppComponent reach the stand-in server and their bodies are parsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppComponentTest {

    /**
     * The server's recorded requests are read from host.server.requests in order of arrival, so
     * index 0 is the call made in the test.
     */
    @Rule
    public final AppHost host = AppHost.withOwnData();

    @Test
    public void getReachesServerAndBodyIsParsed() throws Exception {
        // The path is registered without a leading slash, while the recorded path below has one.
        // The body is a one-element JSON array, so the parsed list has exactly one entry.
        host.answer("new-app/v3/news/category", "[{\"category_id\":\"2\",\"category_name\":\"LIVE\"}]");
        AppComponent component = new AppComponent(RuntimeEnvironment.getApplication());
        // blockingFirst waits for the first emission, so the request has already reached the
        // server when the assertions run. The last four arguments end up in the query, and the
        // first three end up as headers.
        List<EmtgCategoryResponse> categories = component.api.getScheduleCategory(
                "4.5.2", "aid", "uid", "", "132", "144", "1", "1").blockingFirst();
        assertEquals("2", categories.get(0).getCategoryId());
        assertEquals("LIVE", categories.get(0).getCategoryName());
        ApiServer.Request request = host.server.requests.get(0);
        assertEquals("GET", request.method);
        assertEquals("/new-app/v3/news/category", request.path);
        // The query keeps the order of the arguments: app, service, site, then artist.
        assertEquals("app_id=132&service_id=144&site_id=1&artist_id=1", request.query);
        assertEquals("4.5.2", request.header("X-VERSION"));
        assertEquals("aid", request.header("X_SMARTPHONE_AID"));
        assertEquals("uid", request.header("X_SMARTPHONE_UID"));
        assertEquals("application/json", request.header("Accept"));
    }

    @Test
    public void longTimeoutPostSendsFormBody() throws Exception {
        // The answer is an empty object, so nothing from the parsed result is checked here, only
        // the outgoing request.
        host.answer("fc/1/iap/verify_googleplay_receipt/index.json", "{}");
        AppComponent component = new AppComponent(RuntimeEnvironment.getApplication());
        component.longTimeoutApi.postVerifyGooglePlayReceiptResponse(
                "4.5.2", "aid", "uid", "132", "", "fc", "1", "tok", "prod").blockingFirst();
        ApiServer.Request request = host.server.requests.get(0);
        assertEquals("POST", request.method);
        assertEquals("/fc/1/iap/verify_googleplay_receipt/", request.path);
        // The eighth and ninth arguments go out as form fields in the body, not in the query.
        assertEquals("token=tok&product_id=prod", request.body);
        // This call carries the version under header "v", not X-VERSION as the GET above does, and
        // it sends the app id as a header.
        assertEquals("4.5.2", request.header("v"));
        assertEquals("132", request.header("X-APP-ID"));
    }
}
