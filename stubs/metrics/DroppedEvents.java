// Stands in for Google datatransport's LogEventDropped.
package metrics;

public final class DroppedEvents {
    public enum Reason { MAX_RETRIES_REACHED }
}
