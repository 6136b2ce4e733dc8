// Stands in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter.
package com.google.android.exoplayer2.extractor;

public final class BinarySearchSeeker {
    public interface SeekTimestampConverter {
        long timeUsToTargetTime(long timeUs);
    }
}
