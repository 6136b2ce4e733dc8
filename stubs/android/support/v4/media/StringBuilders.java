// Stands in for an outlined string helper: new StringBuilder().append(s).
package android.support.v4.media;

public final class StringBuilders {
    public static StringBuilder of(String s) {
        return new StringBuilder().append(s);
    }
}
