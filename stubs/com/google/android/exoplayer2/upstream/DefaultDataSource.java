// Stands in for ExoPlayer's DefaultDataSource and its Factory.
package com.google.android.exoplayer2.upstream;

import android.content.Context;

public final class DefaultDataSource {
    public static final class Factory {
        public final Context context;

        public Factory(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
