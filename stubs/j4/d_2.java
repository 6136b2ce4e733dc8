// Stands in for ExoPlayer's DefaultHlsExtractorFactory.
package j4;

public final class d_2 {
}
