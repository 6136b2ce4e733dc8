package events;

/** Event observed by the AR tab. */
public final class BusEvent {
}
