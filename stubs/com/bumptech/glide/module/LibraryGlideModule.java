// Stands in for Glide's LibraryGlideModule (nothing registers modules in the stand-in).
package com.bumptech.glide.module;

public abstract class LibraryGlideModule {
}
