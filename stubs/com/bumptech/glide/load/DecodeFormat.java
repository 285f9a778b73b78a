// Stand-in for Glide 4 (com.github.bumptech.glide:glide): preferred bitmap format (the stand-in always decodes ARGB_8888).
package com.bumptech.glide.load;

/**
 * The library also has PREFER_RGB_565 and DEFAULT.
 */
public enum DecodeFormat {
    PREFER_ARGB_8888
}
