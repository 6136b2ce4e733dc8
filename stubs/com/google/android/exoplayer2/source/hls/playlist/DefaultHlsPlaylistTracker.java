// Stands in for ExoPlayer's DefaultHlsPlaylistTracker.
package com.google.android.exoplayer2.source.hls.playlist;

import com.google.android.exoplayer2.source.hls.DefaultHlsDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class DefaultHlsPlaylistTracker {
    /**
     * Keeps no arguments; ExoPlayer's tracker loads playlists.
     */
    public DefaultHlsPlaylistTracker(DefaultHlsDataSourceFactory dataSourceFactory, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy,
                                     HlsPlaylistParserFactory playlistParserFactory) {
    }
}
