// Stands in for ExoPlayer's DefaultHlsExtractorFactory.
package com.google.android.exoplayer2.source.hls;

public final class DefaultHlsExtractorFactory {
}
