package ui.iconpack;

import android.graphics.drawable.Drawable;

/** One row of the icon-pack page: the pack's label, package, appfilter xml name and icon. */
public final class IconPackEntry {
    public String label;
    public String packageName;
    public String xmlFile;
    public Drawable icon;
}
