/*
 * Binds a checkbox row of an app list: a click on the row flips the selected flag of the adapter's
 * app at the row's TAG_POSITION and mirrors the new value on the checkbox and in the row's
 * TAG_TRUE_FALSE tag.
 */
package app.selection;

import android.view.View;
import android.widget.CheckBox;

import com.lw.circuituilauncher.R;

import app.folder.AppListAdapter;
import app.launcher.view.LauncherIconView;
import recycler.BaseViewHolder;
import app.ui.OrnamentFrameView;
import model.AppInfo;

/** Row of the hidden-apps checkbox list (AppListAdapter mode 1): a click toggles the app's selected (hidden) flag. */
public final class SelectableAppViewHolder extends BaseViewHolder implements View.OnClickListener {

    public final LauncherIconView appView;

    public final CheckBox checkBox;

    public final AppListAdapter adapter;

    public SelectableAppViewHolder(final AppListAdapter adapter, final OrnamentFrameView view) {
        super(view);
        this.adapter = adapter;
        // Expects the icon view as the row's first child and the checkbox as its second; any other
        // order fails the casts.
        this.appView = (LauncherIconView) view.getChildAt(0);
        this.checkBox = (CheckBox) view.getChildAt(1);
        view.setOnClickListener(this);
    }

    @Override
    public final void onClick(final View view) {
        final Object position = view.getTag(R.string.TAG_POSITION);
        // A row without a position tag is ignored.
        if (position == null) {
            return;
        }
        final AppInfo app = (AppInfo) adapter.apps.get((Integer) position);
        app.selected = !app.selected;
        view.setTag(R.string.TAG_TRUE_FALSE, app.selected);
        checkBox.setChecked(app.selected);
    }
}
