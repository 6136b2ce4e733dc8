package component;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import jp.co.jalmevel.emtgapp.api.entities.EmtgCategoryResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import server.ApiServer;

/** SH-17: API calls built by AppComponent reach the stand-in server and their bodies are parsed. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppComponentTest {

    private ApiServer server;

    @Before
    public void startServer() throws Exception {
        Path data = Files.createTempDirectory("api");
        write(data.resolve("new-app/v3/news/category"), "[{\"category_id\":\"2\",\"category_name\":\"LIVE\"}]");
        write(data.resolve("fc/1/iap/verify_googleplay_receipt/index.json"), "{}");
        server = new ApiServer(data);
        server.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private static void write(Path file, String json) throws Exception {
        Files.createDirectories(file.getParent());
        Files.write(file, json.getBytes(StandardCharsets.UTF_8));
    }

    @Test
    public void getReachesServerAndBodyIsParsed() {
        AppComponent component = new AppComponent(RuntimeEnvironment.getApplication());
        List<EmtgCategoryResponse> categories = component.api.getScheduleCategory(
                "4.5.2", "aid", "uid", "", "132", "144", "1", "1").blockingFirst();
        assertEquals("2", categories.get(0).getCategoryId());
        assertEquals("LIVE", categories.get(0).getCategoryName());
        ApiServer.Request request = server.requests.get(0);
        assertEquals("GET", request.method);
        assertEquals("/new-app/v3/news/category", request.path);
        assertEquals("app_id=132&service_id=144&site_id=1&artist_id=1", request.query);
        assertEquals("4.5.2", request.header("X-VERSION"));
        assertEquals("aid", request.header("X_SMARTPHONE_AID"));
        assertEquals("uid", request.header("X_SMARTPHONE_UID"));
        assertEquals("application/json", request.header("Accept"));
    }

    @Test
    public void longTimeoutPostSendsFormBody() {
        AppComponent component = new AppComponent(RuntimeEnvironment.getApplication());
        component.longTimeoutApi.postVerifyGooglePlayReceiptResponse(
                "4.5.2", "aid", "uid", "132", "", "fc", "1", "tok", "prod").blockingFirst();
        ApiServer.Request request = server.requests.get(0);
        assertEquals("POST", request.method);
        assertEquals("/fc/1/iap/verify_googleplay_receipt/", request.path);
        assertEquals("token=tok&product_id=prod", request.body);
        assertEquals("4.5.2", request.header("v"));
        assertEquals("132", request.header("X-APP-ID"));
    }
}
