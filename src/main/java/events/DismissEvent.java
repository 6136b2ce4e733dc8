package events;

/** The splash has gone. */
public final class DismissEvent {
}
