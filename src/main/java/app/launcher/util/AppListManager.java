/*
 * Holds the launcher's app catalogue: label and icon caches keyed by class name, "##" and package
 * name, the current app list, and up to two listeners told when a new list is ready. AppListLoader
 * fills the caches and loadedApps on the single-thread executor. PostExecuteTask then runs on the
 * UI thread, copies loadedApps into appList and calls notifyListeners.
 */
package app.launcher.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;

import com.lw.circuituilauncher.Launcher;

import model.AppInfo;

import iconpack.IconPackManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public final class AppListManager {

    public static AppListManager instance;
    public final Context context;
    public final HashMap iconCache = new HashMap();
    public final HashMap labelCache = new HashMap();
    /**
     * List built by the latest background run; it becomes appList only when the post-execute step
     * publishes it.
     */
    public ArrayList loadedApps;
    public List appList = new ArrayList();
    public AppListCallback listenerPrimary;
    /**
     * One-shot listener: it is cleared after its first notification, so it must be set again to
     * hear of a later load.
     */
    public AppListCallback listenerSecondary;

    public AppListManager(Context context) {
        this.context = context;
    }

    /**
     * Looks up the icon pack first, then the component's own icon. Any exception, such as a
     * component that no longer resolves, yields the system default app icon. Parameter order is
     * activity then package, the reverse of getCachedIcon.
     */
    public static Drawable resolveIcon(Context context, String activityName, String packageName) {
        Drawable drawable;
        try {
            drawable = IconPackManager.loadPackIcon(context, packageName, activityName);
            if (drawable == null) {
                PackageManager packageManager = context.getPackageManager();
                Intent intent = new Intent();
                intent.setComponent(new ComponentName(packageName, activityName));
                drawable = packageManager.resolveActivity(intent, 0).activityInfo.loadIcon(packageManager);
            }
            return drawable;
        } catch (Exception e) {
            return context.getResources().getDrawable(android.R.drawable.sym_def_app_icon);
        }
    }

    /**
     * Returns the cached icon for package p and the given activity, or null when none is cached;
     * nothing is loaded on a miss.
     */
    public final Drawable getCachedIcon(String p, String activityName) {
        if (iconCache.get(activityName + "##" + p) != null)
            return (Drawable) iconCache.get(activityName + "##" + p);
        return null;
    }

    public final void loadAppEntry(PackageManager packageManager, AppInfo info) {
        // Work is skipped only when both label and icon are already cached; if either is missing,
        // both are reloaded.
        if (labelCache.get(info.getKey()) != null && iconCache.get(info.getKey()) != null)
            return;

        Intent intent = new Intent();
        intent.setComponent(new ComponentName(info.packageName, info.className));
        ResolveInfo resolveInfo = packageManager.resolveActivity(intent, 0);

        // A component that no longer resolves leaves both caches untouched.
        if (resolveInfo != null) {

            String label = resolveInfo.activityInfo.loadLabel(packageManager).toString();
            if (label.isEmpty())
                label = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
            labelCache.put(info.getKey(), label);

            Drawable loadPackIcon = IconPackManager.loadPackIcon(context, info.packageName, info.className);
            Drawable drawable = null;
            if (loadPackIcon == null) {
                drawable = resolveInfo.activityInfo.loadIcon(packageManager);
            } else {
                drawable = loadPackIcon;
            }

            iconCache.put(info.getKey(), drawable);
        }
    }

    public final void notifyListeners(List apps) {
        if (listenerPrimary != null) {
            listenerPrimary.onAppsLoaded(apps);
        }

        if (listenerSecondary != null) {
            listenerSecondary.onAppsLoaded(apps);
            listenerSecondary=null;
        }


    }

    public final void loadAppsAsync() {
        // Action 2 falls to the loader's plain rebuild branch; the single-thread executor runs
        // submitted loads one after another.
        Runnable loadApps = new AppListLoader(this, 2);
        Launcher.singleThreadExecutor.submit(loadApps);
    }

}
