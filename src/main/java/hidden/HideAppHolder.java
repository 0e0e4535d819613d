package hidden;

import android.view.View;
import android.widget.RelativeLayout;

import app.bindapp.AppListAdapter;
import app.hiddenapps.ActionTarget;
import app.launcher.view.LauncherIconView;
import model.AppInfo;
import recycler.BaseViewHolder;

/** A cell of the hidden-apps grid (AppListAdapter view type 1): the app icon and a red X that unhides the app. */
public final class HideAppHolder extends BaseViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final LauncherIconView appView;

    public HideAppHolder(AppListAdapter adapter, RelativeLayout cell) {
        super(cell);
        this.adapter = adapter;
        this.appView = (LauncherIconView) cell.getChildAt(0);
        cell.getChildAt(1).setOnClickListener(this);
    }

    // The X: the app is no longer hidden; it leaves this grid and returns to the drawer.
    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        AppInfo app = (AppInfo) adapter.items.remove(position);
        app.selected = false;
        adapter.notifyItemRemoved(position);
        ActionTarget page = (ActionTarget) adapter.host;
        page.saveHiddenApps();
        if (adapter.items.isEmpty()) {
            page.placeholderList.setVisibility(View.GONE);
            page.emptyText.setVisibility(View.VISIBLE);
        }
    }
}
