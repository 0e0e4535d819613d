package app.launcher.util;

import model.AppInfo;

import java.text.Collator;
import java.util.Comparator;

/**
 * Comparator for sorting AppInfo lists by their label.
 * Uses the device's current locale with Collator for locale-aware sort order.
 */
public final class AppLabelComparator implements Comparator {
    public final int sortMode;

    public AppLabelComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    @Override
    public final int compare(Object o1, Object o2) {
        // The comparator is raw, so any element that is not an AppInfo fails here with
        // ClassCastException.
        AppInfo appInfo1 = (AppInfo) o1;
        AppInfo appInfo2 = (AppInfo) o2;

        // Every sortMode currently gives the same collator comparison. Collator.getInstance() is
        // fetched on each call, so the order follows the default locale at sort time.
        return switch (sortMode) {
            case 0 -> Collator.getInstance().compare(appInfo1.getLabel(), appInfo2.getLabel());
            default -> Collator.getInstance().compare(appInfo1.getLabel(), appInfo2.getLabel());
        };
    }
}
