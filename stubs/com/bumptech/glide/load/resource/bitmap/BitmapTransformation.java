// Stand-in for Glide 4 (com.github.bumptech.glide:glide): base of the bitmap transformations a request applies.
package com.bumptech.glide.load.resource.bitmap;

import android.graphics.Bitmap;

/**
 * The library's abstract transform is protected and also takes a BitmapPool as its first argument.
 */
public abstract class BitmapTransformation {
    /** Returns the transformed bitmap for a target of outWidth x outHeight pixels. */
    public abstract Bitmap transform(Bitmap toTransform, int outWidth, int outHeight);
}
