// Stands in for ExoPlayer's MetadataDecoder.
package w3;

public interface b_2 {
    com.google.android.exoplayer2.metadata.Metadata m(d_2 buffer);
}
