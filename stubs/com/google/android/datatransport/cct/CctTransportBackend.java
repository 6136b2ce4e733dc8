// Stands in for Google datatransport's CctTransportBackend; type and fields only.
package com.google.android.datatransport.cct;

import java.net.URL;

import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public class CctTransportBackend {
    public int readTimeout;
    public Encoder dataEncoder;

    public static class Encoder {
        public JsonDataEncoderBuilder config;
    }

    public static class HttpRequest {
        public URL url;
        public String apiKey;
        public Object requestBody;
    }

    public static class HttpResponse {
        public final int code;
        public final URL redirectUrl;
        public final long nextRequestMillis;

        public HttpResponse(int code, URL redirectUrl, long nextRequestMillis) {
            this.code = code;
            this.redirectUrl = redirectUrl;
            this.nextRequestMillis = nextRequestMillis;
        }
    }
}
