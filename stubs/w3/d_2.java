// Stands in for ExoPlayer's MetadataInputBuffer: its data.
package w3;

import java.nio.ByteBuffer;

public class d_2 {
    public ByteBuffer k;
    /** isDecodeOnly: nothing marks a buffer decode-only here. */
    public boolean l() {
        return false;
    }
}
