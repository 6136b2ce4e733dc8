// Stands in for Google datatransport's TransportContext; type only.
package runtime;

public class EventContext {
}
