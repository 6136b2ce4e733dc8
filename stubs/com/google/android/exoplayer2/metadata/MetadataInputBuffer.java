// Stands in for ExoPlayer's MetadataInputBuffer: its data.
package com.google.android.exoplayer2.metadata;

import java.nio.ByteBuffer;

public class MetadataInputBuffer {
    public ByteBuffer data;
    /** Nothing marks a buffer decode-only here. */
    public boolean isDecodeOnly() {
        return false;
    }
}
