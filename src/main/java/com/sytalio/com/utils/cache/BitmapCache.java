/*
 * Keeps one process-wide least-recently-used map from string keys to bitmaps, with its limit
 * counted in bytes.
 */
package com.sytalio.com.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The app's memory cache of drawn bitmaps (QR codes ...) by key, up to an eighth of the memory
 * the app may use; the least used go first.
 */
public class BitmapCache {

    private static BitmapCache bitmapCache;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        // The limit and sizeOf both count bytes. With 256 MB of usable heap, the cache holds 32 MB
        // of pixel data before it starts evicting.
        cache = new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static synchronized BitmapCache getInstance() {
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }
        return bitmapCache;
    }

    public Bitmap getBitmapFromCache(String key) {
        return cache.get(key);
    }

    /**
     * A null bitmap is not kept.
     */
    public void addBitmapToCache(String key, Bitmap bitmap) {
        // A null key is skipped as well, since LruCache rejects null keys and values.
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public void clearCache() {
        cache.evictAll();
    }
}
