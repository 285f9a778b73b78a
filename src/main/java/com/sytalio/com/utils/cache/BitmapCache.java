package com.sytalio.com.utils.cache;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * 内存里的图片缓存（按字节数淘汰最久未用的），首页关闭时清空。
 */
public class BitmapCache {

    private static BitmapCache bitmapCache;
    private final LruCache<String, Bitmap> cache;

    private BitmapCache() {
        int maxSize = (int) (Runtime.getRuntime().maxMemory() / 8);
        cache = new LruCache<String, Bitmap>(maxSize) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount();
            }
        };
    }

    public static BitmapCache getInstance() {
        if (bitmapCache == null) {
            bitmapCache = new BitmapCache();
        }
        return bitmapCache;
    }

    public Bitmap getBitmapFromCache(String key) {
        return cache.get(key);
    }

    public void addBitmapToCache(String key, Bitmap bitmap) {
        if (key != null && bitmap != null) {
            cache.put(key, bitmap);
        }
    }

    public void clearCache() {
        cache.evictAll();
    }
}
