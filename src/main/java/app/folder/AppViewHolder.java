/*
 * Holds one mode 0 row of AppListAdapter: it takes the icon and the checkbox as the container's
 * first and second children and handles taps on the row. A tap flips the checkbox, then adds the
 * row's app to the adapter's shared selection map or removes it; long presses are consumed and do
 * nothing.
 */
package app.folder;

import android.app.Activity;
import android.view.View;
import android.widget.CheckBox;

import com.lw.circuituilauncher.R;

import app.launcher.view.LauncherIconView;
import recycler.BaseViewHolder;
import model.AppInfo;
import app.ui.OrnamentFrameView;

import java.util.Map;

public final class AppViewHolder extends BaseViewHolder implements View.OnLongClickListener, View.OnClickListener {

	public final LauncherIconView appView;

	public final CheckBox checkBox;

	public final AppListAdapter adapter;

	public AppViewHolder(final AppListAdapter adapter, final OrnamentFrameView view) {

		super(view);
		this.adapter = adapter;
		this.appView = (LauncherIconView) view.getChildAt(0);
		this.checkBox = (CheckBox) view.getChildAt(1);
		view.setOnClickListener(this);
		view.setOnLongClickListener(this);
	}

	@Override
	public final void onClick(final View view) {

		final AppListAdapter adapter = this.adapter;
		final CheckBox checkBox = this.checkBox;

		// If reading the tags or updating the map throws, for example on a missing position tag or
		// a failed cast, the adapter's activity is finished instead.
		try {

			final int position = (Integer) view.getTag(R.string.TAG_POSITION);
			final Object appName = view.getTag(R.string.TAG_APP_ACTIVITY_NAME);
			final Object packageName = view.getTag(R.string.TAG_APP_PACKAGE_NAME);
			// The key is the activity name, then "##", then the package name, all taken from the
			// bound tags; activity A and package p give "A##p".
			final String appDetails = appName + "##" + packageName;
			checkBox.setTag(position);
			checkBox.setChecked(!checkBox.isChecked());

			if (checkBox.isChecked()) {
				((Map) adapter.selectedApps).put(appDetails, (AppInfo) adapter.apps.get(position));
			} else {
				((Map) adapter.selectedApps).remove(appDetails);
			}
		} catch (Exception ex) {

			((Activity) adapter.activity).finish();
		}
	}

	@Override
	public final boolean onLongClick(View v) {

		// Returning true consumes the long press, so nothing else handles it.
		return true;
	}
}
