package w3;

// Stand-in for ExoPlayer's MetadataDecoder.
public interface b_2 {
    metadata.Metadata m(d_2 buffer);
}
