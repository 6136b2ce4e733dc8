// Stands in for Google datatransport's CCT LogResponse and its JSON decoder: reads nextRequestWaitMillis.
package com.google.android.datatransport.cct.internal;

import com.google.gson.Gson;

import java.io.Reader;

public class LogResponse {
    public long nextRequestWaitMillis;

    public static LogResponse fromJson(Reader reader) {
        LogResponse response = new Gson().fromJson(reader, LogResponse.class);
        return response == null ? new LogResponse() : response;
    }
}
