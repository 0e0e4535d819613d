/*
 * A vertical grid layout manager with i spans that uses the launcher instance as its context, so
 * Launcher.instance must be set first.
 */
package com.lw.circuituilauncher.setting.wallpaper;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lw.circuituilauncher.Launcher;

public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(int i) {
        super(Launcher.instance, i);
    }
}
