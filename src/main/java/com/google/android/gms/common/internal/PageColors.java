package com.google.android.gms.common.internal;

/**
 * The launcher's fixed page colours (hex without '#'), dark theme. Despite the package, this is app code: the pages
 * read their background, text, accent and divider colours from here (OverlayPanel.init, the system bars, the gauges).
 */
public final class PageColors {
    /** Page and system-bar background. */
    public static String background = "000000";
    /** Text and foreground. */
    public static String text = "FFFFFF";
    /** Accent (selected marks, header icons). */
    public static String accent = "FFFFFF";
    /** Divider lines. */
    public static String divider = "33FFFFFF";

    /**
     * This class is never instantiated; the colours are static fields, read and changed through
     * the class.
     */
    private PageColors() {
    }
}
