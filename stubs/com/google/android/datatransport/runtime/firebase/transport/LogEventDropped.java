// Stands in for Google datatransport's LogEventDropped.
package com.google.android.datatransport.runtime.firebase.transport;

public final class LogEventDropped {
    /**
     * Holds only one of the library's drop reasons.
     */
    public enum Reason { MAX_RETRIES_REACHED }
}
