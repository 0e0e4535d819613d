package app.launcher.view;

import app.geometry.PolarMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.View;

import app.graphics.PaintColors;
import app.launcher.util.AppSetup;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.util.NotificationCache;

import com.google.android.gms.common.internal.p_2;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.Collections;
import java.util.List;

import app.model.AppInfo;
import app.sorting.ItemComparator;

abstract public class LauncherIconView extends View implements IconHost {

	public final Context context;
	public final TextPaint textPaint;
	public final Paint badgePaint;
	public final Path textPath;
	public AppInfo configuredApp;
	public IconSpec iconSpec;
	public int iconBoxSize;
	public int iconSize; // this is the icon itself
	public int iconCenterX;
	public int iconCenterY;
	public int badgeTop;
	public int badgeLeft;
	public int badgeSize;
	public String layoutType; // can be "LIST_TYPE" or "GRID_TYPE"
	public int folderRadius;
	public int folderIconSize;
	public double folderAngle = 0;
	public float labelX;
	public float labelY;
	public float labelWidth;
	public String styleKey;
	public int iconIndex = -1;
	public boolean showNotification = true;
	public boolean attached;

	public LauncherIconView(final Context context) {
		super(context);
		this.context = context;

		textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
		textPaint.setColor((Color.parseColor("#" + p_2.b)));
		textPaint.setStrokeWidth(5f);
		textPaint.setTextAlign(Paint.Align.CENTER);
		layoutType = "GRID_TYPE";

		badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
		textPath = new Path();
	}

	// INFO: Paints
	public final void computeLayout() {
		if (iconSpec == null) return;

		final TextPaint ic_label = textPaint;
		if (layoutType.equals("GRID_TYPE")) {
			final int iconSize = iconSpec.gridCellSize;
			iconCenterX = iconSize / 2;
			iconCenterY = iconSize / 2;

			badgeSize = ((iconSpec.gridBadgeScale * iconSize / 100) * 15) / 100;
			iconBoxSize = iconSize - badgeSize - 4;
			badgeLeft = iconCenterX - (iconBoxSize / 2);
			badgeTop = iconCenterY - (iconBoxSize / 2);

			final int distance = iconBoxSize / 10;
			final int gap = iconBoxSize / 40;
			this.iconSize = iconSize * iconSpec.gridIconPercent / 100;

			ic_label.setTextSize(LauncherHelper.dpSumToPx(context, 12, iconSpec.labelTextSizeExtra));

			final int folderRingRadius = iconBoxSize * iconSpec.folderIconPercent / 100;
			folderRadius = folderRingRadius * 30 / 100;
			folderIconSize = folderRingRadius * 38 / 100;
			labelY = iconSpec.gridCellSize * 1.25f;
			labelX = 0;
		} else {
			final int iconSize = iconSpec.listCellSize;
			iconCenterY = iconSize / 2;
			iconCenterX = iconSize / 2;

			badgeSize = ((iconSpec.listBadgeScale * iconSize / 100) * 15) / 100;
			iconBoxSize = iconSize - badgeSize - 4;
			badgeLeft = iconCenterX - (iconBoxSize / 2);
			badgeTop = iconCenterY - (iconBoxSize / 2);

			final int distance = iconBoxSize / 10;
			final int gap = iconBoxSize / 40;
			this.iconSize = iconSize * iconSpec.listIconPercent / 100;

			ic_label.setTextSize(LauncherHelper.dpSumToPx(context, 12, iconSpec.labelTextSizeExtra));

			final int folderRingRadius = iconBoxSize * iconSpec.folderIconPercent / 100;
			folderRadius = folderRingRadius * 30 / 100;
			folderIconSize = folderRingRadius * 38 / 100;
			labelX = iconBoxSize * 0.25f + (badgeLeft + iconBoxSize);
			labelY = iconSpec.listCellSize * 0.05f + iconCenterY;
			ic_label.setTextAlign(Paint.Align.LEFT);
		}
	}

	public final void drawLabel(final Canvas canvas) {
		if (iconSpec == null || !iconSpec.showLabels) return;
		final AppInfo app = configuredApp;
		if (app == null || app.getAppName() == null) return;

		final TextPaint p = textPaint;
		p.setTypeface(iconSpec.typeface);
		final Path path = textPath;

		final String label;
		if (layoutType.equals("LIST_TYPE")) {
			p.setTextAlign(Paint.Align.LEFT);
			p.setTextSize(LauncherHelper.dpSumToPx(context, 15, iconSpec.labelTextSizeExtra));
			labelWidth = this.getWidth();

			final float maxWidth = (labelWidth * 60f) / 100f;
			label = (String) TextUtils.ellipsize(app.getAppName(), p, maxWidth, TextUtils.TruncateAt.END);
			path.reset();
			path.moveTo(labelX, iconCenterY - ((p.descent() + p.ascent()) / 2));
			path.lineTo(labelWidth, iconCenterY - ((p.descent() + p.ascent()) / 2));
		} else if (layoutType.equals("GRID_TYPE")) {
			p.setTextSize(LauncherHelper.dpSumToPx(context, 12, iconSpec.labelTextSizeExtra));
			labelWidth = iconSpec.gridCellSize;
			label = (String) TextUtils.ellipsize(app.getAppName(), p, labelWidth, TextUtils.TruncateAt.END);
			path.reset();
			path.moveTo(labelX, labelY);
			path.lineTo(labelWidth, labelY);
		} else {
			label = "";
		}

		canvas.drawTextOnPath(label, path, 0, 0, p);
		path.reset();
	}

	public final void drawBadge(final Canvas canvas) {
		final AppInfo app = configuredApp;
		if (app == null || app.notificationCount == 0) return;

		final Paint bp = badgePaint;
		PaintColors.applyColor(new StringBuilder("#"), styleKey, bp);
		bp.setStyle(Paint.Style.FILL);
		final float cx = (float) badgeLeft + iconBoxSize - badgeSize / 2f;
		final float cy = (float) badgeTop + badgeSize / 2f;
		canvas.drawCircle(cx, cy, badgeSize, bp);

		final TextPaint bt = textPaint;
		bt.setTextSize(LauncherHelper.dpSumToPx(context, 9, 0));
		bt.setTextAlign(Paint.Align.CENTER);
		final String displayCount = (String) TextUtils.ellipsize(String.valueOf(app.notificationCount), bt, iconSpec.gridCellSize, TextUtils.TruncateAt.END);
		if (showNotification) {
			canvas.drawText(displayCount, cx, cy - ((bt.descent() + bt.ascent()) / 2), bt);
		}
	}

	public final void drawIcons(final Canvas canvas) {
		final AppInfo app = configuredApp;
		if (app != null && app.iconType != null && app.iconType.equals("FOLDER")) {
			if (configuredApp.folderList == null) return;
			for (int i = 0; i < configuredApp.folderList.size(); i++) {
				// 225°, 135°, -45° and 45°, in radians
				if (i == 0) folderAngle = 3.9269908169872414;
				else if (i == 1) folderAngle = 2.356194490192345;
				else if (i == 2) folderAngle = -0.7853981633974483;
				else if (i == 3) folderAngle = 0.7853981633974483;
				final int maxIcons = 4;
				if (i >= maxIcons) return;
				final AppInfo sub = configuredApp.folderList.get(i);
				final Drawable icon = sub.icon;
				if (icon == null) continue;

				final int left = (int) PolarMath.polarX(folderAngle, folderRadius, iconCenterX) - folderIconSize / 2;
				final int top = (int) PolarMath.polarY(folderAngle, folderRadius, iconCenterY) - folderIconSize / 2;
				final int right = left + folderIconSize / 2 + folderIconSize / 2;
				final int bottom = top + folderIconSize / 2 + folderIconSize / 2;

				icon.setBounds(left, top, right, bottom);
				icon.draw(canvas);
			}
		} else if (app != null && app.iconType != null && app.iconType.equals("ICON")) {
			if (configuredApp.icon == null) return;
			configuredApp.icon.setBounds(iconCenterX - iconSize / 2, iconCenterY - iconSize / 2, iconCenterX + iconSize / 2, iconCenterY + iconSize / 2);
			configuredApp.icon.draw(canvas);
		}
	}

	//INFO: Loader
	public final void loadIcons() {
		AppInfo app = this.configuredApp;
		if (app != null) {
			if (app.iconType == null)
				app.iconType = "ICON";
		}
		updateBadgeCount();
		showNotification = AppSetup.getInstance().settings.getBoolean(R.string.pref_key__notification_type, true);

		styleKey = Launcher.instance.getNotificationColor();

		final Context context = this.context;
		app = configuredApp;
		if (app != null && app.iconType != null && app.iconType.equals("FOLDER")) {
			if (configuredApp.folderList == null) return;
			Collections.sort(configuredApp.folderList, new ItemComparator(this,3));
			if (configuredApp != null && configuredApp.folderList != null) {
				for (int k = 0; k < configuredApp.folderList.size(); k++) {
					int maxIcons = 4;
					if (k == maxIcons) break;
					if (configuredApp.folderList.get(k).activityName == null || configuredApp.folderList.get(k).pkgName == null)
						continue;
					configuredApp.folderList.get(k).icon = AppSetup.getInstance().iconDatabase.getCachedIcon(configuredApp.folderList.get(k).pkgName, configuredApp.folderList.get(k).activityName);
					if (configuredApp.folderList.get(k).icon == null) {
						configuredApp.folderList.get(k).icon = AppSetup.getInstance().iconDatabase.resolveIcon(context, configuredApp.folderList.get(k).activityName, configuredApp.folderList.get(k).pkgName);
					}
				}
				invalidate();
			}
		} else if (app != null && app.iconType != null && app.iconType.equals("ICON")) {
			if (configuredApp != null && configuredApp.pkgName != null && configuredApp.activityName != null) {
				configuredApp.icon = AppSetup.getInstance().iconDatabase.getCachedIcon(configuredApp.pkgName, configuredApp.activityName);
				if (configuredApp.icon == null) {
					configuredApp.icon = AppSetup.getInstance().iconDatabase.resolveIcon(context, configuredApp.activityName, configuredApp.pkgName);
				}
				invalidate();
			}
		}
	}

	public final void updateBadgeCount() {
		AppInfo app = this.configuredApp;
		if (app != null && app.iconType != null && app.iconType.equals("FOLDER") && configuredApp.folderList != null) {
			int totalCount = 0;
			for (int i = 0; i < configuredApp.folderList.size(); i++) {
				if (NotificationCache.cache == null) continue;
				if (NotificationCache.cache.get(configuredApp.folderList.get(i).pkgName) == null) continue;
				totalCount += NotificationCache.cache.get(configuredApp.folderList.get(i).pkgName);
			}
			configuredApp.notificationCount = totalCount;
		} else if (app != null && app.iconType != null && app.iconType.equals("ICON")) {
			if (configuredApp.pkgName == null) {
				configuredApp.notificationCount = 0;
				return;
			}
			if (NotificationCache.cache == null) {
				configuredApp.notificationCount = 0;
				return;
			}
			if (NotificationCache.cache.get(configuredApp.pkgName) != null) {
				configuredApp.notificationCount = NotificationCache.cache.get(configuredApp.pkgName);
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
			return configuredApp.activityName;
		} else {
			return null;
		}
	}

	public String getActivityPackageName() {
		return configuredApp.getActivityPackageName();
	}

	public String getPkgName() {
		if (configuredApp != null) {
			return configuredApp.pkgName;
		} else {
			return null;
		}
	}

	public String getIconType() {
		if (configuredApp != null) {
			return configuredApp.iconType;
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
		return configuredApp.iconNum;
	}

	public String getFolderId() {
		return configuredApp.folderId;
	}

	public List<AppInfo> getFolderList() {
		return configuredApp.folderList;
	}

	public IconSpec getIconSpec() {
		return iconSpec;
	}

	// INFO: Setters
	public void setConfiguredApp(AppInfo apps) {
		configuredApp = apps;
		loadIcons();
	}

	public void setIconIndex(final int i) {
		iconIndex = i;
	}


	public void setAppName(final String label) {
		if (configuredApp != null) {
			configuredApp.getClass();
		}
	}


	public void setListType(String type) {
		this.layoutType = type;
		computeLayout();
	}

	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}

	@Override
	public final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
		attached = false;
	}
}
