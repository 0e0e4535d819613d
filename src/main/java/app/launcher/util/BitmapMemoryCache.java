/*
 * An LruCache of bitmaps whose entries are weighed in kilobytes, so the maxSize given to the
 * constructor is a kilobyte budget.
 */
package app.launcher.util;

import android.graphics.Bitmap;
import android.util.LruCache;

public final class BitmapMemoryCache extends LruCache {

    public BitmapMemoryCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        String key1 = (String) key;
        Bitmap value1 = (Bitmap) value;
        // For example, 400 row bytes times 100 rows is 40000 bytes, counted as 39. Bitmaps under 1
        // KB count as 0.
        return ((value1.getRowBytes() * value1.getHeight()) / 1024);
    }
}
