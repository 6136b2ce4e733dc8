// Stands in for ExoPlayer's MetadataInputBuffer: its data and decode-only flag.
package w3;

import java.nio.ByteBuffer;

public class d_2 {
    public ByteBuffer k;
    public boolean decodeOnly;

    public boolean l() {
        return decodeOnly;
    }
}
