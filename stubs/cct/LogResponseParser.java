// Stands in for Google datatransport's CCT LogResponse JSON decoder: reads nextRequestWaitMillis.
package cct;

import com.google.gson.Gson;

import java.io.Reader;

public final class LogResponseParser {
    public static LogResponse parse(Reader reader) {
        LogResponse response = new Gson().fromJson(reader, LogResponse.class);
        return response == null ? new LogResponse() : response;
    }
}
