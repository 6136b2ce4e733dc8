// Stands in for ExoPlayer's FilteringHlsPlaylistParserFactory.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.offline.StreamKey;

import java.util.List;

public final class FilteringHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
    /**
     * Filters nothing; ExoPlayer's drops unlisted streams.
     */
    public FilteringHlsPlaylistParserFactory(HlsPlaylistParserFactory playlistParserFactory, List<StreamKey> streamKeys) {
    }
}
