// Stands in for an ExoPlayer seek table (time to byte position).
package extractor;

public interface SeekTable {
    long timeToPosition(long timeUs);
}
