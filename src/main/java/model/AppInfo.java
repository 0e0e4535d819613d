package model;

import android.graphics.drawable.Drawable;

import app.launcher.util.AppListManager;

import java.util.List;

/** One home slot (an app icon or a folder) or one app of the loaded app list. */
public class AppInfo {
    public int iconNo;
    public String packageName;
    public String className;
    /** "ICON" or "FOLDER". */
    public String tileType;
    public String folderId;
    public List children;
    public Drawable icon;
    public int notificationCount;
    public boolean isLocked;
    public boolean selected;
    /** A folder's name (TAB_APP_INFO.APP_NAME), set when loaded or renamed; null for apps. */
    public String appName;

    public AppInfo() {
    }

    public AppInfo(int iconNo, String packageName, String className, String tileType, String folderId, List children) {
        this.iconNo = iconNo;
        this.packageName = packageName;
        this.className = className;
        this.tileType = tileType;
        this.folderId = folderId;
        this.children = children;
    }

    /** "activity##package", the key of the label and icon caches and of the database tables. */
    public String getKey() {
        return className + "##" + packageName;
    }

    public String getLabel() {
        Object label = AppListManager.instance == null ? null : AppListManager.instance.labelCache.get(getKey());
        return label == null ? "" : (String) label;
    }

    /** The app's name as stored with the home layout: a folder's own name, else the app's label. */
    public String getAppName() {
        return appName != null ? appName : getLabel();
    }
}
