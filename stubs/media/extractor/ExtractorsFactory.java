// Stands in for ExoPlayer's DefaultExtractorsFactory.
package media.extractor;

public final class ExtractorsFactory {
}
