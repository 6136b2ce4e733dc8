// Stands in for ExoPlayer's HlsMediaSource and its Factory (its fields are the factory's parts).
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.drm.DefaultDrmSessionManagerProvider;
import com.google.android.exoplayer2.drm.DrmSessionManager;
import com.google.android.exoplayer2.source.BaseMediaSource;
import com.google.android.exoplayer2.source.DefaultCompositeSequenceableLoaderFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.DefaultHlsPlaylistTracker;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistParserFactory;
import com.google.android.exoplayer2.source.hls.playlist.HlsPlaylistTracker;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSource;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;

public final class HlsMediaSource extends BaseMediaSource {
    public HlsMediaSource(MediaItem mediaItem, DefaultHlsDataSourceFactory dataSourceFactory, DefaultHlsExtractorFactory extractorFactory, DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory,
                          DrmSessionManager drmSessionManager, DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy, DefaultHlsPlaylistTracker playlistTracker, long elapsedRealTimeOffsetMs,
                          boolean allowChunklessPreparation, int metadataType) {
        // Ignores all but the item; ExoPlayer's source loads playlists and segments through them.
        super(mediaItem);
    }

    /**
     * Has no createMediaSource, so callers build the source from these fields; ExoPlayer's Factory
     * keeps them private.
     */
    public static final class Factory {
        public final DefaultHlsDataSourceFactory hlsDataSourceFactory;
        public DefaultHlsExtractorFactory extractorFactory = new DefaultHlsExtractorFactory();
        public HlsPlaylistParserFactory playlistParserFactory = new DefaultHlsPlaylistParserFactory();
        public HlsPlaylistTracker.Factory playlistTrackerFactory = new HlsPlaylistTracker.Factory();
        public DefaultCompositeSequenceableLoaderFactory compositeSequenceableLoaderFactory = new DefaultCompositeSequenceableLoaderFactory();
        public DefaultDrmSessionManagerProvider drmSessionManagerProvider = new DefaultDrmSessionManagerProvider();
        public DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
        public boolean allowChunklessPreparation;
        public int metadataType = 1;
        public long elapsedRealTimeOffsetMs = -9223372036854775807L;

        public Factory(DefaultHttpDataSource.Factory dataSourceFactory) {
            hlsDataSourceFactory = new DefaultHlsDataSourceFactory(dataSourceFactory);
        }
    }
}
