// Stands in for ExoPlayer's BaseMediaSource: the media item a source plays.
package g4;

import app.dispatch.MediaItemRequest;

public abstract class a_2 {
    private final MediaItemRequest mediaItem;

    protected a_2(MediaItemRequest mediaItem) {
        this.mediaItem = mediaItem;
    }

    public MediaItemRequest getMediaItem() {
        return mediaItem;
    }
}
