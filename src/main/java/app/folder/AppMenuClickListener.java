/*
 * Handles a tap on a menu entry for a launcher icon in one of two modes. Mode 0 opens the system
 * app-details settings for the icon's package and returns to the app pager. Any other mode builds
 * a full-screen picker for a folder's apps: a single-column list of every app in the icon
 * database, with the folder's current apps already checked, and a button at the bottom. The
 * selection map is created on a ScreenState, which is also installed as the launcher's back
 * handler, and the same map goes to the adapter, so checkbox taps in the list edit the map that
 * ScreenState holds.
 */
package app.folder;

import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;

import listeners.ClickListener;
import app.launcher.util.AppState;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.launcher.view.LauncherIconView;
import model.AppInfo;
import app.state.ScreenState;

import java.util.HashMap;
import java.util.Map;

public final class AppMenuClickListener implements View.OnClickListener {

	public final LauncherIconView appView;

	public final int mode;

	public AppMenuClickListener(final LauncherIconView appView, final int mode) {

		this.mode = mode;

		this.appView = appView;
	}

	@Override
	public final void onClick(final View view) {

		switch (this.mode) {

			case 0: {

				final String packageName = appView.getConfiguredApp().packageName;

				LauncherHelper.openAppDetailsSettings(packageName);

				LauncherHelper.clearLauncherScreen();

				// The pager is made visible only when both RsaStringDecryptor.prefs and the pager
				// are non-null.
				if (RsaStringDecryptor.prefs != null && Launcher.instance.appPager != null) {

					Launcher.instance.appPager.setVisibility(View.VISIBLE);
				}

				break;
			}

			default: {

				final ScreenState screenState = new ScreenState(6);

				screenState.iconView = appView;

				// This one ScreenState is stored as the launcher's backHandler and is later given
				// to the button's ClickListener, so both work on the same state object.
				Launcher.instance.backHandler = screenState;

				LauncherHelper.resetSystemBarColors();

				final RelativeLayout addAppsLayout = new RelativeLayout(Launcher.instance);
				addAppsLayout.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				));

				final RecyclerView addAppListView = new RecyclerView(Launcher.instance, null);
				addAppListView.setLayoutParams(new RelativeLayout.LayoutParams(
					ViewGroup.LayoutParams.MATCH_PARENT,
					ViewGroup.LayoutParams.MATCH_PARENT
				));

				addAppListView.setY(0);
				// The bottom padding equals the button height (16% of the screen width), and
				// clipping to padding is off, so the last rows can scroll clear of the button
				// while still drawing behind it.
				addAppListView.setPadding(0, 0, 0, (Launcher.instance.screenWidth * 16) / 100);
				addAppListView.setBackgroundColor(Color.TRANSPARENT);

				addAppListView.setClipToPadding(false);
				addAppsLayout.addView(addAppListView);

				final int bottomButtonWidth = (Launcher.instance.screenWidth * 90) / 100;
				final int bottomButtonHeight = (Launcher.instance.screenWidth * 16) / 100;

				final String colorValue = Launcher.instance.getThemeColor();

				// ColorBorderLayout.onDraw uses these paints, the path, the effect and the color
				// without null checks, so all of them must be set before the button is first
				// drawn.
				final ColorBorderLayout doneButton = new ColorBorderLayout(Launcher.instance);
				doneButton.colorHex = colorValue;
				doneButton.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				doneButton.path = new Path();
				doneButton.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
				doneButton.cornerEffect = new CornerPathEffect(20f);

				RelativeLayout.LayoutParams bottomButtonLayoutParams = new RelativeLayout.LayoutParams(
					bottomButtonWidth,
					bottomButtonHeight
				);

				bottomButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
				bottomButtonLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
				doneButton.setLayoutParams(bottomButtonLayoutParams);

				doneButton.setGravity(Gravity.CENTER_VERTICAL);
				doneButton.setBackgroundColor(Color.TRANSPARENT);

				final TextView doneLabel = new TextView(Launcher.instance);

				doneLabel.setLayoutParams(new RelativeLayout.LayoutParams(bottomButtonWidth, bottomButtonHeight));

				doneLabel.setText(Launcher.instance.getResources().getString(R.string.update));

				doneLabel.setGravity(Gravity.CENTER);

				final int doneFontSize = Launcher.instance.getFontSize();

				final String doneFontColor = "FFFFFF";

				// This assignment also replaces the launcher's current typeface with the default
				// one.
				final Typeface doneTypeface = Launcher.instance.currentTypeface = Typeface.DEFAULT;

				LauncherHelper.applyTextStyle(
					doneLabel,
					16,
					doneFontSize,
					doneFontColor,
					doneTypeface,
					1
				);

				doneButton.addView(doneLabel);

				// Tapping the button passes the shared ScreenState to ClickListener.
				doneButton.setOnClickListener(new ClickListener(screenState, 5));

				addAppsLayout.addView(doneButton);

				final int numberOfColumns = 1;

				final LinearLayoutManager layoutManager = new WrapContentGridLayoutManager(numberOfColumns);

				layoutManager.setOrientation(RecyclerView.VERTICAL);

				addAppListView.setLayoutManager(layoutManager);

				// Fills the selection with the folder's current apps, keyed by AppInfo.getKey(),
				// the same key the adapter looks up to check a row; when two apps share a key,
				// only the last one is kept.
				screenState.selectedApps = new HashMap();

				for (AppInfo appInfo : appView.getFolderList()) {

					((Map) screenState.selectedApps).put(appInfo.getKey(), appInfo);
				}

				final int margin = (Launcher.instance.screenWidth * 6) / 100;

				// Fits four icons and five margins across the screen: on a 1080-px screen the
				// margin is 64, the width is (1080 - 320) / 4 = 190 and the height is 190 * 102 /
				// 100 = 193.
				final int width = (Launcher.instance.screenWidth - (margin * 5)) / 4;
				final int height = width * 102 / 100;

				final int alignmentRules[] = new int[]{RelativeLayout.ALIGN_PARENT_BOTTOM};

				final IconSpec layoutConfig = new IconSpec();

				layoutConfig.width = width;
				layoutConfig.height = height; // Height In pixel

				layoutConfig.boxWidth = 90;

				layoutConfig.boxHeight = 90;

				layoutConfig.iconWidthPercent = AppState.getInstance().settings.getIconWidthPercent();
				layoutConfig.iconHeightPercent = AppState.getInstance().settings.getIconHeightPercent();

				layoutConfig.fontSize = Launcher.instance.getFontSize();
				layoutConfig.typeface = Launcher.instance.currentTypeface = Typeface.DEFAULT;

				layoutConfig.shapeColor = AppState.getInstance().settings.getString(R.string.pref_key__icon_shape_color, "FF0000");

				layoutConfig.showLabel = true;

				// Color.TRANSPARENT is 0, so both offsets are zero.
				layoutConfig.offsetX = Color.TRANSPARENT;
				layoutConfig.offsetY = Color.TRANSPARENT;

				layoutConfig.folderIconPercent = 0;

				// shapeIds receives a one-element array holding ALIGN_PARENT_BOTTOM.
				layoutConfig.shapeIds = alignmentRules;

				// Two Line App Label
				layoutConfig.showIcon = true;

				// Transparent App Label
				layoutConfig.showNotificationDot = false;

				// Lists every app in the icon database, not only the folder's, through the Map
				// constructor (mode 0) with the shared selection map.
				final AppListAdapter adapter = new AppListAdapter(AppState
					                                                  .getInstance().iconDatabase.appList, layoutConfig, (Map) screenState.selectedApps);

				addAppListView.setAdapter(adapter);

				LauncherHelper.showViewOnLauncher(addAppsLayout, "ADD_APPS_IN_FOLDER");

				break;
			}
		}
	}
}
