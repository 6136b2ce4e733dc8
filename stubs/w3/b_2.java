// Stands in for ExoPlayer's MetadataDecoder.
package w3;

public interface b_2 {
    metadata.Metadata m(d_2 buffer);
}
