// Stands in for ExoPlayer's HlsMediaSource and its Factory (fields a..j are the factory's parts).
package com.google.android.exoplayer2.source.hls;

import com.google.android.exoplayer2.MediaItem;
import media.drm.DrmSessionHelper;
import media.drm.DrmSessionManager;
import media.upstream.LoadErrorPolicy;

public final class HlsMediaSource extends com.google.android.exoplayer2.source.BaseMediaSource {
    public HlsMediaSource(MediaItem mediaItem, j4.h_2 dataSourceFactory, j4.d_2 extractorFactory, z5.e_2 compositeSequenceableLoaderFactory,
                          DrmSessionManager drmSessionManager, LoadErrorPolicy loadErrorPolicy, k4.b_2 playlistTracker, long elapsedRealTimeOffsetMs,
                          boolean allowChunklessPreparation, int metadataType) {
        super(mediaItem);
    }

    public static final class Factory {
        public final j4.h_2 a;
        public j4.d_2 b = new j4.d_2();
        public k4.i_2 c = new k4.i_2();
        public y0.c_2 d = new y0.c_2();
        public z5.e_2 e = new z5.e_2();
        public DrmSessionHelper f = new DrmSessionHelper();
        public LoadErrorPolicy g = new LoadErrorPolicy();
        public boolean h;
        public int i = 1;
        public long j = -9223372036854775807L;

        public Factory(x4.r_2.a_2 dataSourceFactory) {
            a = new j4.h_2(dataSourceFactory);
        }
    }
}
