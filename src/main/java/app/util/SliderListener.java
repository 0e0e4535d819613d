package app.util;

/**
 * The change listener handed to FontSizeSlider and DarknessSlider: it only carries the page that owns the slider
 * (app.util.SettingsPage for the font size, WallpaperPage for the darkness); the sliders apply the change to it.
 */
public final class SliderListener {
    public final Object owner;

    public SliderListener(Object owner) {
        this.owner = owner;
    }
}
