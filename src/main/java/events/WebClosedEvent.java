package events;

/** A web page closed after a logged-in ticket flow. */
public final class WebClosedEvent {
}
