// Stands in for ExoPlayer's DefaultHlsPlaylistParserFactory.
package com.google.android.exoplayer2.source.hls.playlist;

public class DefaultHlsPlaylistParserFactory implements HlsPlaylistParserFactory {
}
