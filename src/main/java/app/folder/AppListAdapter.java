/*
 * Binds a list of AppInfo entries to selectable rows, each an icon view followed by a checkbox
 * that cannot be clicked, in one of two modes fixed by the constructor. In mode 0 a row's checked
 * state comes from a map of selected apps keyed by AppInfo.getKey(), and AppViewHolder edits that
 * map on tap. In mode 1 the state comes from each AppInfo's own selected flag. onCreateViewHolder
 * builds the row layout and picks the holder class, and onBindViewHolder casts the holder back to
 * that same class, so both must run under the same mode.
 */
package app.folder;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import factory.AppIconFactory;
import app.launcher.util.IconSpec;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;
import model.AppInfo;
import app.selection.SelectableAppViewHolder;
import app.ui.OrnamentFrameView;
import icon.AppIconView;

import java.util.List;
import java.util.Map;

public final class AppListAdapter extends ItemAdapter {

	public final List apps;
	public final IconSpec layoutConfig;
	public final Object activity;
	public final Context context;
	public final int screenWidth;
	/**
	 * Set by the constructor, 0 for the Map constructor and 1 for the other; it selects the row
	 * layout, the holder class and where the checked state comes from.
	 */
	public final int mode;
	/**
	 * Holds a Map in mode 0, the same object the caller and the row holders use, and a String in
	 * mode 1.
	 */
	public final Object selectedApps;

	/**
	 * Mode 0 constructor: the context, the activity and the screen width used to size rows all
	 * come from Launcher.instance.
	 */
	public AppListAdapter(final List list, final IconSpec layoutConfig, final Map selectedApps) {

		super();

		this.mode = 0;

		this.context = Launcher.instance;
		this.activity = this.context;
		this.apps = list;
		this.layoutConfig = layoutConfig;
		this.screenWidth = Launcher.instance.screenWidth;
		this.selectedApps = selectedApps;
	}

	public AppListAdapter(final Context context, final List apps, final int screenWidth, final IconSpec layoutConfig, final String activity, final String selectedApps) {

		super();

		this.mode = 1;

		this.context = context;
		this.apps = apps;
		this.screenWidth = screenWidth;
		this.layoutConfig = layoutConfig;
		this.activity = activity;
		this.selectedApps = selectedApps;
	}

	@Override
	public final int getItemCount() {

		switch (this.mode) {

			case 0: {

				return this.apps.size();
			}

			default: {

				return this.apps.size();
			}

		}
	}

	@Override
	public final void onBindViewHolder(final BaseViewHolder holder, final int position) {

		switch (this.mode) {

			case 0: {

				final AppViewHolder appViewHolder = (AppViewHolder) holder;
				// The holder's own position, not the position argument, is checked against the
				// list bounds; a null list or an out-of-range index leaves the row unbound.
				final int itemIndex = appViewHolder.getPosition();

				if (this.apps != null && itemIndex >= 0 && itemIndex < this.apps.size()) {

					final int itemIndexTemp = itemIndex;
					final View viewInHolder = appViewHolder.itemView;
					// Position and names are stored as tags on the row view because
					// AppViewHolder.onClick reads them back to build the selection key.
					viewInHolder.setTag(R.string.TAG_POSITION, itemIndexTemp);
					viewInHolder.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) this.apps.get(itemIndex)).packageName);
					viewInHolder.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) this.apps.get(itemIndex)).className);

					final Map itemsTemp = (Map) this.selectedApps;
					final CheckBox checkBox = appViewHolder.checkBox;

					// A row is checked when the selection map has a non-null entry for the app's
					// key; a null map leaves every row unchecked.
					if (itemsTemp != null && itemsTemp.get(((AppInfo) this.apps.get(itemIndex)).getKey()) != null) {
						viewInHolder.setTag(R.string.TAG_TRUE_FALSE, true);
						checkBox.setChecked(true);
					} else {
						viewInHolder.setTag(R.string.TAG_TRUE_FALSE, false);
						checkBox.setChecked(false);
					}

					final AppInfo app = (AppInfo) this.apps.get(itemIndex);

					appViewHolder.appView.setConfiguredApp(app);
				}

				break;
			}

			default: {

				final SelectableAppViewHolder appViewHolder = (SelectableAppViewHolder) holder;
				final int itemIndex = appViewHolder.getPosition();

				if (this.apps != null && itemIndex >= 0 && itemIndex < this.apps.size()) {

					final int itemIndexTemp = itemIndex;
					final View viewInHolder = appViewHolder.itemView;
					viewInHolder.setTag(R.string.TAG_POSITION, itemIndexTemp);

					// In mode 1 the checked state and its tag come from the AppInfo's selected
					// flag rather than a map.
					if (((AppInfo) this.apps.get(position)).selected) {

						viewInHolder.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) this.apps.get(position)).selected);

						appViewHolder.checkBox.setChecked(true);
					} else {

						viewInHolder.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) this.apps.get(position)).selected);

						appViewHolder.checkBox.setChecked(false);
					}

					final AppInfo app = (AppInfo) this.apps.get(itemIndex);

					appViewHolder.appView.setConfiguredApp(app);
				}

				break;
			}
		}
	}

	@Override
	public final BaseViewHolder onCreateViewHolder(final RecyclerView parent) {

		final OrnamentFrameView container;
		final CheckBox checkBox;

		final AppIconView appView;

		final IconSpec layoutConfig = this.layoutConfig;

		final Context context = this.context;

		final int screenWidth = this.screenWidth;

		switch (this.mode) {

			case 1: {

				// A mode 1 row is 96% of the screen width wide and a sixth of it high; on a
				// 1080-px screen that is 1036 by 180 px.
				container = new OrnamentFrameView((screenWidth * 96) / 100, screenWidth / 6, context);
				container.setLayoutParams(new LinearLayout.LayoutParams((screenWidth * 96) / 100, screenWidth / 6));
				container.setOrientation(LinearLayout.HORIZONTAL);
				container.setGravity(Gravity.CENTER_VERTICAL);
				container.setBackgroundColor(Color.TRANSPARENT);

				appView = AppIconFactory.create(context, layoutConfig, 2);
				appView.setListType("LIST_TYPE");

				// The icon takes 80% of the screen width (864 px on a 1080-px screen) and the
				// configured height, with a 2% left margin of 21 px.
				RelativeLayout.LayoutParams appViewLayoutParams = new RelativeLayout.LayoutParams(
					(int) (screenWidth * .80),
					layoutConfig.height
				);

				appView.setLayoutParams(appViewLayoutParams);
				appView.setBackgroundColor(Color.parseColor("#00ff00ff"));
				appViewLayoutParams.setMargins((screenWidth * 2) / 100, 0, 0, 0);
				// The icon must be added first and the checkbox second, because the holders read
				// them back as child 0 and child 1.
				container.addView(appView);

				checkBox = new CheckBox(context);

				final RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				);

				checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				checkBoxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				checkBox.setX(screenWidth / 100f);
				checkBox.setLayoutParams(checkBoxLayoutParams);
				// The checkbox takes neither focus nor clicks, so taps land on the row, whose
				// holder toggles it.
				checkBox.setFocusable(false);
				checkBox.setFocusableInTouchMode(false);
				checkBox.setClickable(false);
				checkBox.setBackgroundColor(Color.parseColor("#000000ff"));
				checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#FFFFFF")));
				container.addView(checkBox);

				return new SelectableAppViewHolder(this, container);
			}

			default: {

				// A mode 0 row is 1.32 times the icon height in the constructor and 1.35 times in
				// the layout params; with height 100 that is 132 and 135 px.
				container = new OrnamentFrameView((screenWidth * 96) / 100, (int) (layoutConfig.height * 1.32f), context);
				container.setLayoutParams(new LinearLayout.LayoutParams(
					(screenWidth * 96) / 100,
					(int) (layoutConfig.height * 1.35f)
				));
				container.setOrientation(LinearLayout.HORIZONTAL);
				container.setGravity(Gravity.CENTER);

				// Shifts the whole row right by 2% of the screen width, 21.6 px on a 1080-px
				// screen.
				container.setX((screenWidth * 2) / 100f);

				container.setBackgroundColor(Color.TRANSPARENT);

				// The icon shape follows the launcher's current shape number here, while mode 1
				// passes the fixed value 2.
				appView = AppIconFactory.create(context, layoutConfig, Launcher.instance.iconShapeNumber);
				appView.setListType("LIST_TYPE");

				final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
					(int) (screenWidth * .83f),
					layoutConfig.height
				);

				appView.setLayoutParams(layoutParams);
				container.addView(appView);

				checkBox = new CheckBox(context);

				final RelativeLayout.LayoutParams checkBoxLayoutParams = new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.WRAP_CONTENT,
					ViewGroup.LayoutParams.WRAP_CONTENT
				);

				checkBoxLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				checkBoxLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
				checkBox.setLayoutParams(checkBoxLayoutParams);
				checkBox.setFocusable(false);
				checkBox.setFocusableInTouchMode(false);
				checkBox.setClickable(false);
				checkBox.setGravity(Gravity.RIGHT);
				checkBox.setButtonTintList(ColorStateList.valueOf(Color.WHITE));
				container.addView(checkBox);

				// Mode 0 rows get an AppViewHolder, whose click handler updates the shared
				// selection map.
				return new AppViewHolder(this, container);
			}
		}
	}
}
