// Stands in for ExoPlayer's DefaultHlsPlaylistParserFactory.
package k4;

public class i_2 {
}
