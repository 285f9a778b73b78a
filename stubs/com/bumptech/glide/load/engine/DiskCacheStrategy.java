// Stand-in for Glide 4 (com.github.bumptech.glide:glide): disk cache choice (the stand-in keeps no cache).
package com.bumptech.glide.load.engine;

/**
 * Only ALL and NONE exist here; the library also has DATA, RESOURCE and AUTOMATIC, its default.
 */
public final class DiskCacheStrategy {
    public static final DiskCacheStrategy ALL = new DiskCacheStrategy();
    public static final DiskCacheStrategy NONE = new DiskCacheStrategy();

    private DiskCacheStrategy() {
    }
}
