// Stands in for a Glide decode Option key.
package com.bumptech.glide.load;

public final class Option {
    public static final Option b = new Option();
}
