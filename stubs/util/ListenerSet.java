// Stands in for ExoPlayer's ListenerSet.Event.
package util;

public final class ListenerSet {
    public interface Event<T> {
        void invoke(T listener);
    }
}
