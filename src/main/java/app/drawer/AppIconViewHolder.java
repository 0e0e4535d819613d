package app.drawer;

import android.view.View;

import h1.g1_2;

public final class AppIconViewHolder extends g1_2 {
    public AppIconViewHolder(View view) {
        super(view);
    }

    public AppIconView appView;
}
