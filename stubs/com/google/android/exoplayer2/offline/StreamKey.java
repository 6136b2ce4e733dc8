// Stands in for ExoPlayer's StreamKey.
package com.google.android.exoplayer2.offline;

public final class StreamKey {
}
