// Stands in for an androidx.media constant read by PlaybackService (value unused there).
package w0;

public final class a_2 {
    public static int a;
}
