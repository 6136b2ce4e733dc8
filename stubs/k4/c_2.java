// Stands in for ExoPlayer's FilteringHlsPlaylistParserFactory.
package k4;

import java.util.List;

public final class c_2 extends i_2 {
    public c_2(i_2 parserFactory, List<com.google.android.exoplayer2.offline.StreamKey> streamKeys) {
    }
}
