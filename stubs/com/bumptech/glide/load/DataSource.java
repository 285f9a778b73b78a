// Stand-in for Glide 4 (com.github.bumptech.glide:glide): where a loaded resource came from.
package com.bumptech.glide.load;

/**
 * Only two sources exist here; the library also names the disk and memory cache sources.
 */
public enum DataSource {
    LOCAL,
    REMOTE
}
