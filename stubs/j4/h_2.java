// Stands in for ExoPlayer's DefaultHlsDataSourceFactory.
package j4;

public final class h_2 {
    public h_2(Object dataSourceFactory) {
    }
}
