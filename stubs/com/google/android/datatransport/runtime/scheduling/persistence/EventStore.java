// Stands in for Google datatransport's EventStore and SQLiteEventStore; types only.
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;

public interface EventStore {
    void recordLogEventDropped(int count, LogEventDropped.Reason reason, String logSource);

    Iterable<TransportContext> loadActiveContexts();

    void cleanUp();

    interface Function {
        Object apply(Object arg);
    }

    final class Metadata {
        public final String key;
        public final String value;

        public Metadata(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
