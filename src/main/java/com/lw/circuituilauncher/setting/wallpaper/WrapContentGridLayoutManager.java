package com.lw.circuituilauncher.setting.wallpaper;

import androidx.recyclerview.widget.GridLayoutManager;

public class WrapContentGridLayoutManager extends GridLayoutManager {

    public WrapContentGridLayoutManager(int i) {
        super(i);
    }
}
