// Stands in for Google datatransport's CctTransportBackend; type and fields only.
package transport;

import java.net.URL;

import json.JsonEncoderConfig;

public class TransportBackend {
    public int readTimeout;
    public Encoder encoder;

    public static class Encoder {
        public JsonEncoderConfig config;
    }

    public static class Request {
        public URL url;
        public String apiKey;
        public Object body;
    }

    public static class Response {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public Response(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
