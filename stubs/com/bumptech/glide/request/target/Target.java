// Stand-in for Glide 4 (com.github.bumptech.glide:glide): the destination of a request.
package com.bumptech.glide.request.target;

public interface Target<R> {
    /** As an override size: keep the image's own size. */
    int SIZE_ORIGINAL = Integer.MIN_VALUE;
}
