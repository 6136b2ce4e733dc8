// Stands in for ExoPlayer's BinarySearchSeeker.SeekTimestampConverter.
package extractor;

public final class BinarySearchSeeker {
    public interface TimestampConverter {
        long timeToTarget(long timeUs);
    }
}
