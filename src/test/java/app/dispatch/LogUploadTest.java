/*
 * Runs the upload backend, wrapped as TaskSwitch kind 1, against a local HttpServer to check what
 * it sends and how it maps three kinds of answer. The /log handler records the raw body and the
 * Content-Encoding header so the test can gunzip and inspect the JSON afterwards, while /moved
 * answers 302 with a Location header. One backend and one request object serve all three calls,
 * with only the URL changing between them. The last call goes to a port that was just released, so
 * the connection fails and must come back as code 500 rather than as a thrown exception.
 */
package app.dispatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayInputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.zip.GZIPInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.google.android.datatransport.cct.CctTransportBackend;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

/**
 * A log batch goes out as a gzip JSON POST; the answer's wait, redirects and failures come
 * back as a Response.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LogUploadTest {

    @Test
    public void batchIsPostedGzippedAndAnswersMapToResponses() throws Exception {
        // One-element arrays let the handler lambda, which runs on the server's own thread, hand
        // values back, since a lambda can only capture effectively final locals.
        byte[][] received = new byte[1][];
        String[] encoding = new String[1];
        // Port 0 lets the OS pick a free port, which is read back later through getAddress().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/log", exchange -> {
            received[0] = exchange.getRequestBody().readAllBytes();
            encoding[0] = exchange.getRequestHeaders().getFirst("Content-Encoding");
            byte[] answer = "{\"nextRequestWaitMillis\": 1500}".getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, answer.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(answer);
            }
        });
        server.createContext("/moved", exchange -> {
            exchange.getResponseHeaders().add("Location", "http://127.0.0.1/elsewhere");
            // A length of -1 sends no body, so only the status and the Location header reach the
            // client.
            exchange.sendResponseHeaders(302, -1);
            exchange.close();
        });
        server.start();
        CctTransportBackend backend = new CctTransportBackend();
        // The backend's fields are set directly: a read timeout, and a JSON encoder that turns the
        // request body into the posted text.
        backend.readTimeout = 5000;
        backend.dataEncoder = new CctTransportBackend.Encoder();
        backend.dataEncoder.config = new JsonDataEncoderBuilder();
        CctTransportBackend.HttpRequest request = new CctTransportBackend.HttpRequest();
        request.requestBody = Collections.singletonMap("logSource", "app");
        try {
            request.url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/log");
            // Kind 1 hands the request to the backend and returns its HttpResponse; the answer's
            // nextRequestWaitMillis of 1500 must come back as nextRequestMillis 1500.
            CctTransportBackend.HttpResponse ok = (CctTransportBackend.HttpResponse) new TaskSwitch(backend, 1).apply(request);
            assertEquals(200, ok.code);
            assertEquals(1500, ok.nextRequestMillis);
            assertEquals("gzip", encoding[0]);
            // Gunzipping the recorded bytes proves the body really was compressed, and the decoded
            // text must contain the map's key and value as JSON.
            String json = new String(new GZIPInputStream(new ByteArrayInputStream(received[0])).readAllBytes(), StandardCharsets.UTF_8);
            assertTrue(json, json.contains("\"logSource\"") && json.contains("\"app\""));

            request.url = new URL("http://127.0.0.1:" + server.getAddress().getPort() + "/moved");
            CctTransportBackend.HttpResponse moved = (CctTransportBackend.HttpResponse) new TaskSwitch(backend, 1).apply(request);
            assertEquals(302, moved.code);
            // The redirect is not followed; the 302 code and the Location URL are returned as
            // received.
            assertEquals("http://127.0.0.1/elsewhere", moved.redirectUrl.toString());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges, and the finally
            // block does so even when an assert fails.
            server.stop(0);
        }
        int closedPort;
        // Binding and then closing a ServerSocket leaves a port with nothing listening, so the
        // next connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0)) {
            closedPort = socket.getLocalPort();
        }
        request.url = new URL("http://127.0.0.1:" + closedPort + "/log");
        // A refused connection is reported as a response with code 500.
        assertEquals(500, ((CctTransportBackend.HttpResponse) new TaskSwitch(backend, 1).apply(request)).code);
    }
}
