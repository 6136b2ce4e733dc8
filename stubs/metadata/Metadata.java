// Stands in for ExoPlayer's Metadata.
package metadata;

public final class Metadata {
}
