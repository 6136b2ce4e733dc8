// Stands in for ExoPlayer's MetadataDecoder (m = decode).
package w3;

import metadata.Metadata;

public interface b_2 {
    Metadata m(d_2 buffer);
}
