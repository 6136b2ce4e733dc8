// Stands in for Google datatransport's WorkInitializer; fields only.
package scheduling;

import runtime.EventContext;
import store.EventStore;

public class WorkInitializer {
    public EventStore eventStore;
    public Scheduler scheduler;

    public interface Scheduler {
        void schedule(EventContext context, int attempt);
    }
}
