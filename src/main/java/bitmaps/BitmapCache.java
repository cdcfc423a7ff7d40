package bitmaps;

import android.graphics.Bitmap;
import android.util.LruCache;

/** The skin-parts list's cache of decoded part bitmaps, by part name, bounded by their size in kilobytes. */
public final class BitmapCache {
    private final LruCache<String, Bitmap> cache;

    public BitmapCache(int maxKilobytes) {
        cache = new LruCache<String, Bitmap>(maxKilobytes) {
            @Override
            protected int sizeOf(String key, Bitmap value) {
                return value.getByteCount() / 1024;
            }
        };
    }

    public Bitmap get(String key) {
        return cache.get(key);
    }

    public void put(String key, Bitmap bitmap) {
        cache.put(key, bitmap);
    }
}
