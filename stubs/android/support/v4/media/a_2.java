// Stands in for an outlined string helper: new StringBuilder().append(s).
package android.support.v4.media;

public final class a_2 {
    public static StringBuilder i(String s) {
        return new StringBuilder().append(s);
    }
}
