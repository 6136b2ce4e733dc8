// Stands in for ExoPlayer's DefaultHttpDataSource and its Factory (b = user agent).
package x4;

public final class r_2 {
    public static final class a_2 {
        public String b;
    }
}
