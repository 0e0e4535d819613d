/*
 * A horizontal, non-reversed linear layout manager built on the launcher's context. It catches an
 * IndexOutOfBoundsException thrown during child layout, logs it, and leaves that layout pass
 * unfinished instead of crashing.
 */
package com.lw.circuituilauncher.musicplayer;

import android.util.Log;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.lw.circuituilauncher.Launcher;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
		try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
	
	protected WrapContentLinearLayoutManager() {
		// Orientation 0 is LinearLayoutManager.HORIZONTAL. Launcher.instance must already be set
		// when this is constructed.
		super(Launcher.instance, 0, false);
	}
}
