package app.wallpaper;

import android.widget.RelativeLayout;

/**
 * Listener of the wallpaper page's colour row (ColorPicker): a new colour re-renders the live preview in that colour
 * and recolours the settings panel over it.
 */
public final class ColorChangeListener {
    public final WallpaperPage page;
    public final RelativeLayout previewHolder;
    public final int width;
    public final int height;
    public final GradientPreview panel;

    public ColorChangeListener(WallpaperPage page, RelativeLayout previewHolder, int width, int height, GradientPreview panel) {
        this.page = page;
        this.previewHolder = previewHolder;
        this.width = width;
        this.height = height;
        this.panel = panel;
    }

    public final void onColorChanged(String color) {
        page.colorScheme = color;
        if (page.preview != null) {
            previewHolder.removeView(page.preview);
        }
        // the preview lies under the panel, as WallpaperHolder adds it first
        previewHolder.addView(page.createPreview(width, height), 0);
        panel.onResult(new String[]{color});
    }
}
