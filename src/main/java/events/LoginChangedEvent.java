package events;

/** The login state changed. */
public final class LoginChangedEvent {
}
