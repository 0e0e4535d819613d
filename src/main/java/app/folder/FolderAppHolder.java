/*
 * Holds one app icon inside an open folder and handles taps on it. A tap reads the name tags
 * written during binding and starts the app through the launcher's lock-checked launch path. A
 * long press builds a darkened overlay with a centred card. The card shows a snapshot of the icon,
 * its label, and two actions: remove from folder and app info. The overlay is stored in the
 * FolderView's dimLayer field, so back handling and removeDimLayer can later take it off the
 * folder's root layout. The holder expects a folder-kind adapter, since it casts the adapter's
 * listener and tag to FolderView and LauncherIconView.
 */
package app.folder;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import icon.AppIconView;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;
import app.actions.GlowIconView;
import recycler.BaseViewHolder;

public final class FolderAppHolder extends BaseViewHolder implements View.OnClickListener, View.OnLongClickListener {
	public final LauncherIconView appView;
	public final FolderAdapter adapter;

	@Override
	public final boolean onLongClick(View v) {
		LauncherHelper.hideSoftKeyboard();
		// This is the folder's root layout handed to the adapter, the same parent removeDimLayer
		// checks before removing the overlay.
		ViewGroup container = adapter.container;
		FolderView listener = (FolderView) adapter.listener;
		LauncherIconView appView = (LauncherIconView) v;
		LauncherIconView viewConfigure = (LauncherIconView) adapter.tag;
		// The system bars are darkened to match the overlay; removeDimLayer resets them.
		LauncherHelper.setSystemBarColors("D9000000", "D9000000");

		int fontSize = Launcher.instance.getFontSize();
		int screenWidth = Launcher.instance.screenWidth;
		// Every size scales with screen width; for 1080 px: marginValue 27, menuWidth 900,
		// viewHeight 855, popMenuWidth 720, popMenuItemHeight 128.
		int marginValue = screenWidth / 40;
		int menuWidth = screenWidth - screenWidth / 6;

		int viewHeight = menuWidth * 95 / 100;
		int popMenuWidth = menuWidth - menuWidth / 5;
		int popMenuItemHeight = menuWidth / 7;
		listener.dimLayer = new RelativeLayout(Launcher.instance);
		listener.dimLayer.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		listener.dimLayer.setBackgroundColor(Color.parseColor("#D9000000"));
		// Taps on the darkened area around the card go to this listener with mode 1.
		listener.dimLayer.setOnClickListener(new FolderActionClickListener(listener, 1));
		GlowIconView menu = new GlowIconView(menuWidth, viewHeight, Launcher.instance, Launcher.instance.getThemeColor());
		RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(menuWidth, viewHeight);
		menuParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		menu.setLayoutParams(menuParams);
		// The card and its inner layout are clickable, so taps on them are consumed and do not
		// fall through to the overlay's own click listener.
		menu.setClickable(true);
		menu.setBackgroundColor(Color.TRANSPARENT);
		RelativeLayout appLayout = new RelativeLayout(Launcher.instance);
		RelativeLayout.LayoutParams appLayoutParams = new RelativeLayout.LayoutParams(menuWidth, viewHeight);
		appLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
		appLayout.setLayoutParams(appLayoutParams);
		appLayout.setClickable(true);
		appLayout.setBackgroundColor(Color.TRANSPARENT);
		menu.addView(appLayout);
		ImageView appIcon = new ImageView(Launcher.instance);
		RelativeLayout.LayoutParams appIconParams = new RelativeLayout.LayoutParams(
				adapter.sizes.width + marginValue, adapter.sizes.width + marginValue);
		appIconParams.setMargins(0, marginValue * 7 / 2, 0, 0);
		appIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		appIcon.setLayoutParams(appIconParams);
		// The snapshot is taken while the drawing cache is enabled, and the cache is switched off
		// again right after.
		appView.setDrawingCacheEnabled(true);
		appIcon.setImageBitmap(Bitmap.createBitmap(appView.getDrawingCache()));
		appView.setDrawingCacheEnabled(false);
		appLayout.addView(appIcon);
		TextView appName = new TextView(Launcher.instance);
		RelativeLayout.LayoutParams appNameParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		appNameParams.setMargins(marginValue, adapter.sizes.width + 4 * marginValue, marginValue,
				marginValue);
		appName.setLayoutParams(appNameParams);
		appNameParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		String labelName = appView.getAppName();
		appName.setText(labelName);
		appName.setGravity(Gravity.CENTER);

		// Passing the argument this way also sets the launcher's current typeface to the default.
		LauncherHelper.applyTextStyle(appName, 16, fontSize, "FFFFFF", Launcher.instance.currentTypeface = Typeface.DEFAULT, Typeface.BOLD);

		appLayout.addView(appName);
		View delete = FolderView.createMenuItem(Launcher.instance, marginValue, menuWidth, popMenuWidth, popMenuItemHeight, R.drawable.ic_delete, Launcher.instance.getResources().getString(R.string.remove_from_folder));
		// Rows are stacked up from the card's bottom: with the 1080 px numbers, delete sits at 855
		// - 320 - 108 = 427 and app info at 855 - 192 - 54 = 609, one row height plus two margins
		// lower.
		delete.setY(viewHeight - popMenuItemHeight * 2.5f - 4f * marginValue);
		appLayout.addView(delete);

		View appInfo = FolderView.createMenuItem(Launcher.instance, marginValue, menuWidth, popMenuWidth, popMenuItemHeight, R.drawable.ic_appinfo, Launcher.instance.getResources().getString(R.string.appInfo));
		appInfo.setY(viewHeight - popMenuItemHeight * 1.5f - 2 * marginValue);
		appLayout.addView(appInfo);


		// Remove-from-folder gets the folder view, the pressed icon and the folder's own icon; app
		// info gets only the pressed icon.
		delete.setOnClickListener(new allapps.ClickHandler(listener, appView, viewConfigure, 1));
		appInfo.setOnClickListener(new AppMenuClickListener(appView, 0));
		listener.dimLayer.addView(menu);
		container.addView(listener.dimLayer);
		// Returning true marks the long press as handled, so no click is delivered after it.
		return true;
	}

	/**
	 * One holder object serves as both the tap and the long-press listener of its icon view,
	 * registered once when the holder is created.
	 */
	public FolderAppHolder(FolderAdapter _adapter, AppIconView itemView) {
		super(itemView);
		adapter = _adapter;
		this.appView = itemView;
		itemView.setOnClickListener(this);
		itemView.setOnLongClickListener(this);
	}

	@Override
	public final void onClick(View v) {
		// These tags are written in onBindViewHolder; on a view that was never bound, all three
		// come back null.
		String label = (String) v.getTag(R.string.TAG_APP_NAME);
		String packageName = (String) v.getTag(R.string.TAG_APP_PACKAGE_NAME);
		String className = (String) v.getTag(R.string.TAG_APP_ACTIVITY_NAME);
		LauncherHelper.hideSoftKeyboard();
		LauncherHelper.clearLauncherScreen();
		com.bumptech.glide.AppLaunchRequest appInfo = new com.bumptech.glide.AppLaunchRequest();
		appInfo.label = label;
		appInfo.packageName = packageName;
		appInfo.activityName = className;
		// Folder entries are always launched as regular activities, never as shortcuts.
		appInfo.isShortcut = false;
		LauncherHelper.launchAppWithLockCheck(appInfo, Launcher.instance.appPager);
	}
}
