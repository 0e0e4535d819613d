/*
 * View holder for an icon cell, holding its icon and badge image views.
 */
package launcher.ui;

import android.view.View;
import android.widget.ImageView;

import recycler.BaseViewHolder;

public final class IconViewHolder extends BaseViewHolder {
    public ImageView badgeView;
    public ImageView iconView;

    public IconViewHolder(View itemView) {
        super(itemView);
    }
}
