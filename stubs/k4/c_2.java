// Stands in for ExoPlayer's FilteringHlsPlaylistParserFactory.
package k4;

import java.util.List;

public final class c_2 extends i_2 {
    public c_2(i_2 parserFactory, List<f4.c_2> streamKeys) {
    }
}
