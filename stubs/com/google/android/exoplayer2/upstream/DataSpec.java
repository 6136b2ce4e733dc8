// Stands in for ExoPlayer's DataSpec.
package com.google.android.exoplayer2.upstream;

import android.net.Uri;

public final class DataSpec {
    public final Uri uri;
    public final long position;

    /**
     * The length is dropped here; ExoPlayer's DataSpec keeps it as a field.
     */
    public DataSpec(Uri uri, long position, long length) {
        this.uri = uri;
        this.position = position;
    }
}
