// Stands in for ExoPlayer's DefaultLoadErrorHandlingPolicy.
package media.upstream;

public final class LoadErrorPolicy {
}
