/*
 * Both callbacks carry no arguments, so an observer learns only that something happened.
 */
package media.playback;

/**
 * Told by PlaybackService when the playback state of the item it is kept for changes, or when the
 * player fails.
 */
public interface PlaybackObserver {
    void onStateChanged();

    void onError();
}
