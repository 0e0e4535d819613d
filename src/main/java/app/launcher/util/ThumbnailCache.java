package app.launcher.util;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * The shared in-memory cache of the rendered wallpaper and keyboard thumbnails (keys "N_wallpaper", "N_keyboard").
 * BitmapLoadTask puts what it renders; WallpaperAdapter and KeyboardAdapter read it before starting a task.
 */
public final class ThumbnailCache {
    public static ThumbnailCache instance;
    public LruCache cache;

    public static synchronized ThumbnailCache getInstance() {
        if (instance == null) {
            instance = new ThumbnailCache();
        }
        return instance;
    }

    /** Creates the LRU cache on first use: an eighth of the heap, counted in KB like BitmapMemoryCache.sizeOf. */
    public final void init() {
        if (cache == null) {
            cache = new BitmapMemoryCache((int) (Runtime.getRuntime().maxMemory() / 1024) / 8);
        }
    }

    public final Bitmap get(String key) {
        LruCache lruCache = cache;
        if (lruCache == null) {
            return null;
        }
        return (Bitmap) lruCache.get(key);
    }
}
