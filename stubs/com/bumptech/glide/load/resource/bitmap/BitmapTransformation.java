// Stands in for a Glide bitmap Transformation (recorded on the request only).
package com.bumptech.glide.load.resource.bitmap;

/**
 * Does nothing; Glide's class is abstract and transforms bitmaps.
 */
public class BitmapTransformation {
}
