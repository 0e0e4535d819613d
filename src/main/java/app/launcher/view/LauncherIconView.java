/*
 * Draws one launcher tile on a canvas: either a single app icon or a folder preview of up to four
 * child icons, plus a text label and a notification badge. The IconSpec sizes and the layout mode
 * feed computeLayout, which fills the shared geometry fields; drawIcons, drawLabel and drawBadge
 * then read those fields. setConfiguredApp runs loadIcons, which defaults the tile type, refreshes
 * the badge count, fetches icon drawables and requests a redraw. drawLabel and drawBadge share one
 * TextPaint, so each sets the text size it needs before drawing.
 */
package app.launcher.view;

import geometry.PolarMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.launcher.util.AppState;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.util.Helpers;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.Collections;
import java.util.List;

import model.AppInfo;
import app.sorting.ItemComparator;

abstract public class LauncherIconView extends View implements IconHost {

	public final Context context;
	public final TextPaint textPaint;
	public final Paint badgePaint;
	public final Path textPath;
	public AppInfo configuredApp;
	public IconSpec iconSpec;
	/**
	 * Side of the square box the icon and badge are placed in, set by computeLayout.
	 */
	public int iconBoxSize;
	public int iconSize; // this is the icon itself
	public int iconCenterX;
	public int iconCenterY;
	/**
	 * badgeTop and badgeLeft are the top-left corner of the icon box, not of the badge itself.
	 */
	public int badgeTop;
	public int badgeLeft;
	public int badgeSize;
	public String layoutType; // can be "LIST_TYPE" or "GRID_TYPE"
	public int folderRadius;
	public int folderIconSize;
	/**
	 * Reassigned per child inside drawIcons, so it holds the last slot angle used.
	 */
	public double folderAngle = 0;
	public float labelX;
	public float labelY;
	public float labelWidth;
	/**
	 * Colour text from the launcher, applied to the badge paint after a "#" prefix.
	 */
	public String styleKey;
	/**
	 * Stays -1 until setIconIndex is called.
	 */
	public int iconIndex = -1;
	public boolean showNotification = true;
	public boolean attached;

	public LauncherIconView(final Context context) {
		super(context);
		this.context = context;

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor((Color.parseColor("#" + PageColors.text)));
		textPaint.setStrokeWidth(5f);
		textPaint.setTextAlign(Paint.Align.CENTER);
		layoutType = "GRID_TYPE";

		badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPath = new Path();
	}

	// INFO: Paints
	public final void computeLayout() {
		// All sizes come from iconSpec, so nothing is computed until it is set.
		if (iconSpec == null) return;

		final TextPaint ic_label = textPaint;
		// Any value other than "GRID_TYPE" takes the list branch below.
		if (layoutType.equals("GRID_TYPE")) {
			final int iconSize = iconSpec.width;
			iconCenterX = iconSize / 2;
			iconCenterY = iconSize / 2;

			// For example, width 100 and boxWidth 100 give (100*100/100)*15/100 = 15, so
			// iconBoxSize = 100-15-4 = 81 and badgeLeft = badgeTop = 50-40 = 10.
			badgeSize = ((iconSpec.boxWidth * iconSize / 100) * 15) / 100;
			iconBoxSize = iconSize - badgeSize - 4;
			badgeLeft = iconCenterX - (iconBoxSize / 2);
			badgeTop = iconCenterY - (iconBoxSize / 2);

			final int distance = iconBoxSize / 10;
			final int gap = iconBoxSize / 40;
			this.iconSize = iconSize * iconSpec.iconWidthPercent / 100;

			ic_label.setTextSize(LauncherHelper.dpSumToPx(context, 12, iconSpec.fontSize));

			// With iconBoxSize 81 and folderIconPercent 100, the ring is 81, so folderRadius = 24
			// and folderIconSize = 30 after integer division.
			final int folderRingRadius = iconBoxSize * iconSpec.folderIconPercent / 100;
			folderRadius = folderRingRadius * 30 / 100;
			folderIconSize = folderRingRadius * 38 / 100;
			// The grid label sits below the icon at 1.25 times the tile width.
			labelY = iconSpec.width * 1.25f;
			labelX = 0;
		} else {
			final int iconSize = iconSpec.height;
			iconCenterY = iconSize / 2;
			iconCenterX = iconSize / 2;

			badgeSize = ((iconSpec.boxHeight * iconSize / 100) * 15) / 100;
			iconBoxSize = iconSize - badgeSize - 4;
			badgeLeft = iconCenterX - (iconBoxSize / 2);
			badgeTop = iconCenterY - (iconBoxSize / 2);

			final int distance = iconBoxSize / 10;
			final int gap = iconBoxSize / 40;
			this.iconSize = iconSize * iconSpec.iconHeightPercent / 100;

			ic_label.setTextSize(LauncherHelper.dpSumToPx(context, 12, iconSpec.fontSize));

			final int folderRingRadius = iconBoxSize * iconSpec.folderIconPercent / 100;
			folderRadius = folderRingRadius * 30 / 100;
			folderIconSize = folderRingRadius * 38 / 100;
			// The list label starts to the right of the icon box, with a gap of a quarter of the
			// box.
			labelX = iconBoxSize * 0.25f + (badgeLeft + iconBoxSize);
			labelY = iconSpec.height * 0.05f + iconCenterY;
			ic_label.setTextAlign(Paint.Align.LEFT);
		}
	}

	public final void drawLabel(final Canvas canvas) {
		if (iconSpec == null || !iconSpec.showLabel) return;
		final AppInfo app = configuredApp;
		if (app == null || app.getAppName() == null) return;

		final TextPaint p = textPaint;
		p.setTypeface(iconSpec.typeface);
		final Path path = textPath;

		final String label;
		// Only "LIST_TYPE" and "GRID_TYPE" draw text; any other mode draws an empty string.
		if (layoutType.equals("LIST_TYPE")) {
			p.setTextAlign(Paint.Align.LEFT);
			p.setTextSize(LauncherHelper.dpSumToPx(context, 15, iconSpec.fontSize));
			labelWidth = this.getWidth();

			// Ellipsizes the name to fit in 60% of the view width.
			final float maxWidth = (labelWidth * 60f) / 100f;
			label = (String) TextUtils.ellipsize(app.getAppName(), p, maxWidth, TextUtils.TruncateAt.END);
			path.reset();
			// Subtracting half of descent plus ascent centres the glyphs vertically on
			// iconCenterY.
			path.moveTo(labelX, iconCenterY - ((p.descent() + p.ascent()) / 2));
			path.lineTo(labelWidth, iconCenterY - ((p.descent() + p.ascent()) / 2));
		} else if (layoutType.equals("GRID_TYPE")) {
			p.setTextSize(LauncherHelper.dpSumToPx(context, 12, iconSpec.fontSize));
			labelWidth = iconSpec.width;
			label = (String) TextUtils.ellipsize(app.getAppName(), p, labelWidth, TextUtils.TruncateAt.END);
			path.reset();
			path.moveTo(labelX, labelY);
			path.lineTo(labelWidth, labelY);
		} else {
			label = "";
		}

		canvas.drawTextOnPath(label, path, 0, 0, p);
		// Clears the reusable path so the next call starts from an empty path.
		path.reset();
	}

	public final void drawBadge(final Canvas canvas) {
		final AppInfo app = configuredApp;
		// With no notifications nothing is drawn at all, not even the circle.
		if (app == null || app.notificationCount == 0) return;

		final Paint bp = badgePaint;
		Helpers.appendAndSetColor(new StringBuilder("#"), styleKey, bp);
		bp.setStyle(Paint.Style.FILL);
		// Puts the badge centre at the top-right corner of the icon box; drawCircle uses badgeSize
		// as the radius, so the circle is twice badgeSize across.
		final float cx = (float) badgeLeft + iconBoxSize - badgeSize / 2f;
		final float cy = (float) badgeTop + badgeSize / 2f;
		canvas.drawCircle(cx, cy, badgeSize, bp);

		final TextPaint bt = textPaint;
		// Overwrites the shared TextPaint's size and alignment; drawLabel sets its own size again
		// on every call.
		bt.setTextSize(LauncherHelper.dpSumToPx(context, 9, 0));
		bt.setTextAlign(Paint.Align.CENTER);
		final String displayCount = (String) TextUtils.ellipsize(String.valueOf(app.notificationCount), bt, iconSpec.width, TextUtils.TruncateAt.END);
		// The coloured circle is drawn even when showNotification is false; only the count is
		// hidden.
		if (showNotification) {
			canvas.drawText(displayCount, cx, cy - ((bt.descent() + bt.ascent()) / 2), bt);
		}
	}

	public final void drawIcons(final Canvas canvas) {
		final AppInfo app = configuredApp;
		if (app != null && app.tileType != null && app.tileType.equals("FOLDER")) {
			if (configuredApp.children == null) return;
			for (int i = 0; i < configuredApp.children.size(); i++) {
				// 225°, 135°, -45° and 45°, in radians
				if (i == 0) folderAngle = 3.9269908169872414;
				else if (i == 1) folderAngle = 2.356194490192345;
				else if (i == 2) folderAngle = -0.7853981633974483;
				else if (i == 3) folderAngle = 0.7853981633974483;
				final int maxIcons = 4;
				// Stops at the fifth child, so at most four icons are drawn.
				if (i >= maxIcons) return;
				final AppInfo sub = (AppInfo) configuredApp.children.get(i);
				final Drawable icon = sub.icon;
				// A child without an icon leaves its slot empty, and later children keep their own
				// angles.
				if (icon == null) continue;

				// The polar position is the centre of the child icon, so half its size is
				// subtracted to get the top-left corner.
				final int left = (int) PolarMath.polarX(folderAngle, folderRadius, iconCenterX) - folderIconSize / 2;
				final int top = (int) PolarMath.polarY(folderAngle, folderRadius, iconCenterY) - folderIconSize / 2;
				// Adding two halves truncates odd sizes, so a folderIconSize of 31 gives bounds 30
				// pixels wide.
				final int right = left + folderIconSize / 2 + folderIconSize / 2;
				final int bottom = top + folderIconSize / 2 + folderIconSize / 2;

				icon.setBounds(left, top, right, bottom);
				icon.draw(canvas);
			}
		} else if (app != null && app.tileType != null && app.tileType.equals("ICON")) {
			if (configuredApp.icon == null) return;
			// Centres a square of side iconSize on the tile centre.
			configuredApp.icon.setBounds(iconCenterX - iconSize / 2, iconCenterY - iconSize / 2, iconCenterX + iconSize / 2, iconCenterY + iconSize / 2);
			configuredApp.icon.draw(canvas);
		}
	}

	//INFO: Loader
	public final void loadIcons() {
		AppInfo app = this.configuredApp;
		if (app != null) {
			// A tile without a type is treated as a single icon.
			if (app.tileType == null)
				app.tileType = "ICON";
		}
		// The count is refreshed before drawing, so drawBadge reads the current notificationCount.
		updateBadgeCount();
		showNotification = AppState.getInstance().settings.getBoolean(R.string.pref_key__notification_type, true);

		styleKey = Launcher.instance.getNotificationColor();

		final Context context = this.context;
		app = configuredApp;
		if (app != null && app.tileType != null && app.tileType.equals("FOLDER")) {
			if (configuredApp.children == null) return;
			// Sorting happens before loading, so the icons fetched are for the same first four
			// children that drawIcons shows.
			Collections.sort(configuredApp.children, new ItemComparator(this,3));
			if (configuredApp != null && configuredApp.children != null) {
				for (int k = 0; k < configuredApp.children.size(); k++) {
					int maxIcons = 4;
					// Only the first four children get icons, which matches the limit in
					// drawIcons.
					if (k == maxIcons) break;
					if (((AppInfo) configuredApp.children.get(k)).className == null || ((AppInfo) configuredApp.children.get(k)).packageName == null)
						continue;
					((AppInfo) configuredApp.children.get(k)).icon = AppState.getInstance().iconDatabase.getCachedIcon(((AppInfo) configuredApp.children.get(k)).packageName, ((AppInfo) configuredApp.children.get(k)).className);
					// If the icon database has no cached icon, it falls back to resolveIcon with
					// the context.
					if (((AppInfo) configuredApp.children.get(k)).icon == null) {
						((AppInfo) configuredApp.children.get(k)).icon = AppState.getInstance().iconDatabase.resolveIcon(context, ((AppInfo) configuredApp.children.get(k)).className, ((AppInfo) configuredApp.children.get(k)).packageName);
					}
				}
				// Requests a redraw so the newly loaded icons are drawn.
				invalidate();
			}
		} else if (app != null && app.tileType != null && app.tileType.equals("ICON")) {
			if (configuredApp != null && configuredApp.packageName != null && configuredApp.className != null) {
				configuredApp.icon = AppState.getInstance().iconDatabase.getCachedIcon(configuredApp.packageName, configuredApp.className);
				if (configuredApp.icon == null) {
					configuredApp.icon = AppState.getInstance().iconDatabase.resolveIcon(context, configuredApp.className, configuredApp.packageName);
				}
				invalidate();
			}
		}
	}

	public final void updateBadgeCount() {
		AppInfo app = this.configuredApp;
		// For a folder, the badge shows the sum of every child's count, with children missing from
		// the cache adding nothing.
		if (app != null && app.tileType != null && app.tileType.equals("FOLDER") && configuredApp.children != null) {
			int totalCount = 0;
			for (int i = 0; i < configuredApp.children.size(); i++) {
				if (RsaStringDecryptor.cache == null) continue;
				if (RsaStringDecryptor.cache.get(((AppInfo) configuredApp.children.get(i)).packageName) == null) continue;
				totalCount += (Integer) RsaStringDecryptor.cache.get(((AppInfo) configuredApp.children.get(i)).packageName);
			}
			configuredApp.notificationCount = totalCount;
		} else if (app != null && app.tileType != null && app.tileType.equals("ICON")) {
			// The badge is reset to zero whenever no count can be looked up, so an earlier value
			// does not linger.
			if (configuredApp.packageName == null) {
				configuredApp.notificationCount = 0;
				return;
			}
			if (RsaStringDecryptor.cache == null) {
				configuredApp.notificationCount = 0;
				return;
			}
			if (RsaStringDecryptor.cache.get(configuredApp.packageName) != null) {
				configuredApp.notificationCount = (Integer) RsaStringDecryptor.cache.get(configuredApp.packageName);
			} else {
				configuredApp.notificationCount = 0;
			}
		}
	}


	// INFO: Getters
	public String getAppName() {
		if (configuredApp != null) {
			return configuredApp.getAppName();
		} else {
			return null;
		}
	}

	public String getActivityName() {
		if (configuredApp != null) {
			return configuredApp.className;
		} else {
			return null;
		}
	}

	public String getActivityPackageName() {
		// Unlike the getters above, this reads configuredApp without a null check, as do
		// getIconNum, getFolderId and getFolderList, so configuredApp must be set first.
		return configuredApp.getKey();
	}

	public String getPkgName() {
		if (configuredApp != null) {
			return configuredApp.packageName;
		} else {
			return null;
		}
	}

	public String getIconType() {
		if (configuredApp != null) {
			return configuredApp.tileType;
		} else {
			return null;
		}
	}

	public AppInfo getConfiguredApp() {
		return configuredApp;
	}

	public int getIconIndex() {
		return iconIndex;
	}


	public int getIconNum() {
		return configuredApp.iconNo;
	}

	public String getFolderId() {
		return configuredApp.folderId;
	}

	public List<AppInfo> getFolderList() {
		return configuredApp.children;
	}

	public IconSpec getIconSpec() {
		return iconSpec;
	}

	// INFO: Setters
	public void setConfiguredApp(AppInfo apps) {
		configuredApp = apps;
		// Loading runs immediately, so any fields it reads, such as context and settings, must
		// already be usable.
		loadIcons();
	}

	public void setIconIndex(final int i) {
		iconIndex = i;
	}


	public void setAppName(final String label) {
		if (configuredApp != null) {
			configuredApp.appName = label;
			invalidate();
		}
	}


	public void setListType(String type) {
		this.layoutType = type;
		// Geometry depends on the mode, so it is recomputed straight away; this has no effect
		// until iconSpec is set.
		computeLayout();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		// The attached flag follows the view's window attachment and is cleared again on detach.
		attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}
}
