// Stands in for ExoPlayer's BaseMediaSource: the media item a source plays.
package com.google.android.exoplayer2.source;

import com.google.android.exoplayer2.MediaItem;

public abstract class BaseMediaSource {
    private final MediaItem mediaItem;

    protected BaseMediaSource(MediaItem mediaItem) {
        this.mediaItem = mediaItem;
    }

    public MediaItem getMediaItem() {
        return mediaItem;
    }
}
