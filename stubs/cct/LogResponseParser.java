// Stands in for Google datatransport's CCT LogResponse JSON decoder; type only.
package cct;

import java.io.Reader;

public final class LogResponseParser {
    public static LogResponse parse(Reader reader) {
        throw new UnsupportedOperationException("datatransport is not present");
    }
}
