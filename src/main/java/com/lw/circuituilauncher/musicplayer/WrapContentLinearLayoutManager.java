package com.lw.circuituilauncher.musicplayer;

import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import h1.d1_2;
import h1.y0_2;

public class WrapContentLinearLayoutManager extends LinearLayoutManager {
    @Override
    public final void d0(y0_2 recycler, d1_2 state) {
		try {
            super.d0(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            Log.e("TAG", "meet a IOOBE in RecyclerView");
        }
    }
	
	protected WrapContentLinearLayoutManager() {
		super(0);
	}
}
