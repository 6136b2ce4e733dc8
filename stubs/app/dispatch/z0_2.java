// Stands in for ExoPlayer's PlaybackException.
package app.dispatch;

public class z0_2 extends Exception {
    public z0_2(String message, Throwable cause) {
        super(message, cause);
    }
}
