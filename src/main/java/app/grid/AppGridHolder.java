package app.grid;

import android.view.View;

import recycler.BaseViewHolder;

/** Holder of one grid-mode letter section of the drawer. */
public final class AppGridHolder extends BaseViewHolder {
    public SectionedAppGrid grid;

    public AppGridHolder(View view) {
        super(view);
    }
}
