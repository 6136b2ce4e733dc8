/*
 * Checks that the AR API client answers a Basic challenge by retrying with credentials. A JDK
 * HttpServer on a free local port records each request's Authorization header; it replies 401 with
 * a WWW-Authenticate Basic challenge when the header is missing and 200 otherwise. The client is
 * built for this server's base URL, downloads one file, and the test checks that exactly two
 * requests arrived: the first without the header and the retry with it.
 */
package studio.gallatec.kudanar.helper.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import studio.gallatec.kudanar.helper.PreferencesHelper;

/** The AR API client answers a 401 challenge once with Basic credentials. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class APIClientTest {

    @Test
    public void unauthorisedRequestIsRetriedWithBasicAuth() throws Exception {
        // Filled by the server handler in arrival order: null when no header was sent.
        List<String> authorizations = new ArrayList<>();
        // Port 0 lets the system choose a free port, which is read back for the base URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            String authorization = exchange.getRequestHeaders().getFirst("Authorization");
            authorizations.add(authorization);
            // The challenge goes only on the 401 reply, so a header-less first request gets a
            // Basic challenge.
            if (authorization == null) exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"cms\"");
            // A length of -1 sends the headers with no response body.
            exchange.sendResponseHeaders(authorization == null ? 401 : 200, -1);
            exchange.close();
        });
        server.start();
        try {
            Application app = RuntimeEnvironment.getApplication();
            // A UID is stored before the client is built.
            PreferencesHelper.getInstance(app).setUID("u1");
            String base = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
            Response<ResponseBody> response = APIClient.getClient(app, base).create(APIInterface.class)
                    .download(base + "files/m7.png").execute();

            assertEquals(200, response.code());
            // Two requests, the plain one and then a single retry.
            assertEquals(2, authorizations.size());
            assertNull(authorizations.get(0));
            // The retry's header is compared with one fixed Basic credential.
            assertEquals("Basic QXBwaW46WU9VUl9IVFRQX0FVVEhfUEFTU1dPUkQ=", authorizations.get(1));
        } finally {
            // Stops the server even when an assertion fails, so the port is released.
            server.stop(0);
        }
    }
}
