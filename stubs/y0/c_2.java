// Stands in for ExoPlayer's HLS playlist tracker factory.
package y0;

public final class c_2 {
}
