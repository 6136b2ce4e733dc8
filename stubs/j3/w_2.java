// Stands in for ExoPlayer's UnsupportedDrmException.
package j3;

public final class w_2 extends Exception {
    public w_2(Exception cause) {
        super(cause);
    }
}
