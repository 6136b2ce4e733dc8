// Stands in for Google datatransport's SQLiteEventStore; types only.
package store;

import metrics.DroppedEvents;
import runtime.EventContext;

public interface EventStore {
    void recordDrop(int count, DroppedEvents.Reason reason, String logSource);

    Iterable<EventContext> loadActiveContexts();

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
