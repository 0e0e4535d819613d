package android.app.wallpaper;

/**
 * Test stand-in: Robolectric 4.18.1's ShadowWallpaperManager names this Android 16 (API 36) class in its method
 * signatures, which the SDK 35 android-all jar lacks, so WallpaperManager cannot be shadowed without it.
 * Only the member the shadow calls.
 */
public final class WallpaperDescription {
    public android.util.SparseArray<android.graphics.Rect> getCropHints() {
        // Always null, so the shadow gets no crop hints.
        return null;
    }
}
