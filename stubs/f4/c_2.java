// Stands in for ExoPlayer's StreamKey.
package f4;

public final class c_2 {
}
