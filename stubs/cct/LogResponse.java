// Stands in for Google datatransport's CCT LogResponse.
package cct;

public class LogResponse {
    public long nextRequestWaitMillis;
}
