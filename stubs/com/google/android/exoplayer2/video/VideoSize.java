// Stands in for ExoPlayer's VideoSize.
package com.google.android.exoplayer2.video;

/**
 * Carries no width or height, unlike ExoPlayer's VideoSize.
 */
public final class VideoSize {
}
