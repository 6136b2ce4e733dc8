// Stands in for ExoPlayer's DefaultHlsDataSourceFactory.
package com.google.android.exoplayer2.source.hls;

public final class DefaultHlsDataSourceFactory {
    public DefaultHlsDataSourceFactory(Object dataSourceFactory) {
    }
}
