// Stands in for ExoPlayer's ExoPlayer interface and its Builder.
package com.google.android.exoplayer2;

import android.content.Context;

import com.google.common.base.Supplier;

/**
 * Builder has no build(), unlike ExoPlayer's.
 */
public interface ExoPlayer extends Player {
    final class Builder {
        public final Context context;
        public boolean buildCalled;
        public Supplier renderersFactorySupplier;

        public Builder(Context context) {
            this.context = context.getApplicationContext();
        }
    }
}
