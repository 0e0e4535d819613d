/*
 * Recycler view holder whose appView field the constructor leaves unset.
 */
package app.drawer;

import android.view.View;

import recycler.BaseViewHolder;

public final class AppIconViewHolder extends BaseViewHolder {
    public AppIconViewHolder(View view) {
        super(view);
    }

    public AppIconView appView;
}
