package com.lw.circuituilauncher.bindappactivity;

import com.lw.circuituilauncher.Launcher;

/** Holds the activity the bind-app chooser runs in. */
public final class BindAppSearchLayout {
    public static Launcher searchActivity;

    public static void setSearchActivity(Launcher activity) {
        searchActivity = activity;
    }
}
