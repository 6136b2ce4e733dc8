package events;

/** Content was updated. */
public final class UpdateEvent {
}
