// Stands in for Glide's LazyHeaderFactory.
package com.bumptech.glide.load.model;

public interface LazyHeaderFactory {
    String buildHeader();
}
