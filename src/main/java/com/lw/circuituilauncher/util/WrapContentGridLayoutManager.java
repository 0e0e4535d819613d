/*
 * A grid layout manager with i spans, built on the launcher instance as its context. It catches an
 * IndexOutOfBoundsException from child layout, logs it, and abandons that layout pass instead of
 * crashing.
 */
package com.lw.circuituilauncher.util;

import android.util.Log;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;

public class WrapContentGridLayoutManager extends GridLayoutManager {
	
	@Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }

    public WrapContentGridLayoutManager(int i) {
        // Launcher.instance must be non-null when this is constructed.
        super(Launcher.instance, i);
    }
}
