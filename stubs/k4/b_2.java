// Stands in for ExoPlayer's DefaultHlsPlaylistTracker.
package k4;

public final class b_2 {
    public b_2(j4.h_2 dataSourceFactory, media.upstream.LoadErrorPolicy loadErrorPolicy, i_2 parserFactory) {
    }
}
