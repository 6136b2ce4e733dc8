// Stands in for ExoPlayer's DefaultHttpDataSource and its Factory.
package com.google.android.exoplayer2.upstream;

public final class DefaultHttpDataSource {
    public static final class Factory {
        public String userAgent;
    }
}
