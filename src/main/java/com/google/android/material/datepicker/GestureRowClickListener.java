package com.google.android.material.datepicker;

import android.view.View;

import app.launcher.util.LauncherHelper;
import app.settings.pages.ChoicePage;

/**
 * The app's synthetic click listener (key, case) that lives under this package name.
 * 5: a row of the gesture page (key SWIPE_UP, SWIPE_DOWN or DOUBLE_TAP) opens the action chooser for that gesture.
 */
public final class GestureRowClickListener implements View.OnClickListener {
    public final String key;
    public final int kind;

    public GestureRowClickListener(String key, int kind) {
        this.key = key;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Only kind 5 is handled; every other kind does nothing.
        switch (kind) {
            case 5:
                // The gesture key goes to ChoicePage, which titles the page by it and hands it to
                // the adapter.
                LauncherHelper.showViewOnLauncher(new ChoicePage().createView(key), "GESTURE_CHOICE");
                break;
            default:
                break;
        }
    }
}
