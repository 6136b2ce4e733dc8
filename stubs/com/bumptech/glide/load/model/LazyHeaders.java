// Stands in for Glide's LazyHeaders and its Builder (the headers built are not used by any request).
package com.bumptech.glide.load.model;

public final class LazyHeaders {
    public static final class Builder {
        /**
         * Drops the factory, unlike Glide.
         */
        public Builder addHeader(LazyHeaderFactory factory) {
            return this;
        }

        public LazyHeaders build() {
            return new LazyHeaders();
        }
    }
}
