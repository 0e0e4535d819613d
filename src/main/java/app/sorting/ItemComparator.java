/*
 * Orders items by mode: 3 compares AppInfo by ascending iconNo, and any other mode compares Song
 * titles ignoring case.
 */
package app.sorting;

import java.util.Comparator;

import app.player.Song;
import model.AppInfo;

/** Synthetic comparator: 3 orders a folder's apps by their slot number, 4 orders the music playlist by title. */
public final class ItemComparator implements Comparator {
    public final Object owner;
    public final int mode;

    public ItemComparator(Object owner, int mode) {
        this.owner = owner;
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second) {
        switch (mode) {
            case 3:
                // Integer.compare keeps the sign right where subtracting the two numbers could
                // overflow.
                return Integer.compare(((AppInfo) first).iconNo, ((AppInfo) second).iconNo);
            default: {
                // A null title counts as an empty string, so untitled songs sort first.
                String firstTitle = ((Song) first).title == null ? "" : ((Song) first).title;
                String secondTitle = ((Song) second).title == null ? "" : ((Song) second).title;
                return firstTitle.compareToIgnoreCase(secondTitle);
            }
        }
    }
}
