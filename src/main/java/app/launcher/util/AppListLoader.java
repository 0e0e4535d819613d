/*
 * Background job that rebuilds an AppListManager's app data, choosing its work by the action code.
 * Each branch queries every activity that answers a MAIN/LAUNCHER intent. It fills
 * owner.labelCache and owner.iconCache under keys made of class name, "##" and package name. It
 * then posts a PostExecuteTask with a matching code to the UI thread, so views and listeners see
 * the result there. Action 1 first warms the caches for apps already placed on the home screen and
 * can stop midway when the session id changes. Action 0 reloads only icons, and any other code
 * rebuilds the sorted app list.
 */
package app.launcher.util;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.util.Log;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import model.AppInfo;

import iconpack.IconPackManager;

import database.LauncherDatabaseHelper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

public final class AppListLoader implements Runnable {
    /**
     * Selects the branch in run: 0 reloads icons, 1 runs the session-checked full load, and any
     * other value rebuilds the list (loadAppsAsync passes 2).
     */
    public final int action;
    /**
     * Manager whose caches and lists this job fills; its context is also used for icon pack
     * lookups.
     */
    public final AppListManager owner;

    public AppListLoader(AppListManager owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        PackageManager packageManager;

        switch (action) {
            case 1:
                String k;
                // Snapshot of the session id held in settings when the run starts; every loop
                // below compares Launcher.sessionId with this snapshot. Example: if settings hold
                // "NOT_SET" and Launcher.sessionId is "abc", the first check stores "abc" and
                // returns. A later run then reads "abc" and passes every check.
                String stringExtra = AppState.getInstance().settings.getString(R.string.pref_key__session_id, "NOT_SET");
                packageManager = this.owner.context.getPackageManager();
                Log.d("LauncherDev", "updateConfiguredAppsIcon background started");
                long currentTimeMillis = System.currentTimeMillis();
                k = IconPackSettings.instance.getIconPackXmlName();
                boolean widepack = k.equals("line_appfilter");
                // Walks the apps already placed in Launcher.instance.appList so their labels and
                // icons are cached before the full list is built. Folders are expanded to their
                // children, and the folder entry itself is not loaded.
                for (AppInfo obj : (List<AppInfo>) Launcher.instance.appList) {
                    // When the session id differs from the snapshot, the new id is saved and the
                    // run stops with nothing posted, so neither the icon redraw nor the list
                    // update happens.
                    if (!Launcher.sessionId.equals(stringExtra)) {
                        AppState.getInstance().settings.putString(R.string.pref_key__session_id, Launcher.sessionId);
                        Log.d("LauncherDev", "configured  interupt home icon");
                        return;
                    }
                    if (obj != null) {
                        String str2 = obj.tileType;
                        if (str2 != null && str2.equals("FOLDER")) {
                            if (obj.children != null) {
                                for (int i3 = 0; i3 < obj.children.size(); i3++) {
                                    if (!Launcher.sessionId.equals(stringExtra)) {
                                        AppState.getInstance().settings.putString(R.string.pref_key__session_id, Launcher.sessionId);
                                        Log.d("LauncherDev", "configured  interupt folder icon");
                                        return;
                                    }
                                    // loadAppEntry does no work for a child whose label and icon
                                    // are both cached already.
                                    this.owner.loadAppEntry(packageManager, (AppInfo) obj.children.get(i3));
                                }
                            }
                            continue;
                        }
                        this.owner.loadAppEntry(packageManager, obj);
                    }
                }
                long currentTimeMillis2 = System.currentTimeMillis();
                StringBuilder sb = new StringBuilder();
                sb.append("updateConfiguredAppsIcon Background end   ---  Total time taken:");
                sb.append(currentTimeMillis2 - currentTimeMillis);
                Log.d("LauncherDev", sb.toString());
                // Icons of placed apps are redrawn now, while the full list below is still being
                // built.
                Launcher.instance.runOnUiThread(new PostExecuteTask(this.owner, 0));
                // A fresh list is filled, so owner.appList keeps serving the previous list until
                // PostExecuteTask swaps this one in.
                this.owner.loadedApps = new ArrayList();
                Log.d("LauncherDev", "background started");
                long currentTimeMillis3 = System.currentTimeMillis();
                // Keys of hidden apps in the same class##package form; a null set hides nothing.
                HashSet hiddenAppKeys = LauncherDatabaseHelper.INSTANCE.getHiddenAppKeys();
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");
                PackageManager launcherPackageManager = Launcher.instance.getPackageManager();
                // Each resolved launcher activity becomes one AppInfo holding only its package and
                // class names; labels and icons live in the owner's caches.
                for (ResolveInfo resolveInfo : launcherPackageManager.queryIntentActivities(intent, 0)) {
                    if (!Launcher.sessionId.equals(stringExtra)) {
                        AppState.getInstance().settings.putString(R.string.pref_key__session_id, Launcher.sessionId);
                        Log.d("LauncherDev", "Background Interupt applist");
                        return;
                    }
                    try {
                        String str3 = resolveInfo.activityInfo.packageName;
                        String str4 = resolveInfo.activityInfo.name;
                        // The label is loaded only on a cache miss, so labels cached by an earlier
                        // run are not reloaded here.
                        if (this.owner.labelCache.get(str4 + "##" + str3) == null) {
                            String obj2 = resolveInfo.activityInfo.loadLabel(launcherPackageManager).toString();
                            if (obj2.isEmpty()) {
                                // An empty label is replaced by a placeholder, so no empty label
                                // is cached; its leading z letters collate after most ordinary
                                // labels.
                                obj2 = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                            }
                            this.owner.labelCache.put(str4 + "##" + str3, obj2);
                        }
                        AppInfo appInfo = new AppInfo();
                        appInfo.packageName = str3;
                        appInfo.className = str4;
                        // The icon pack drawable wins; the activity's own icon is used only when
                        // the pack has none for this component.
                        if (this.owner.iconCache.get(appInfo.getKey()) == null) {
                            Drawable loadPackIcon = IconPackManager.loadPackIcon(this.owner.context, str3, str4);
                            if (loadPackIcon == null) {
                                loadPackIcon = resolveInfo.activityInfo.loadIcon(launcherPackageManager);
                            }
                            this.owner.iconCache.put(appInfo.getKey(), loadPackIcon);
                        }
                        // Hidden apps still get their label and icon cached; they are only left
                        // out of the list.
                        if (hiddenAppKeys == null || !hiddenAppKeys.contains(str4 + "##" + str3)) {
                            this.owner.loadedApps.add(appInfo);
                        }
                    } catch (Exception e) {
                        Log.d("LauncherDev", "CATCH+++++++");
                    }
                }
                // Sorted by label with the default-locale Collator before the UI thread sees it;
                // comparator modes 0 and 1 compare the same way.
                Collections.sort(this.owner.loadedApps, new AppLabelComparator(0));
                long currentTimeMillis4 = System.currentTimeMillis();
                StringBuilder sb2 = new StringBuilder();
                sb2.append("Backgriund end   ---  Total time taken:");
                sb2.append(currentTimeMillis4 - currentTimeMillis3);
                Log.d("LauncherDev", sb2.toString());
                // Code 1 resets the stored session id to NOT_SET and publishes loadedApps as the
                // app list.
                Launcher.instance.runOnUiThread(new PostExecuteTask(this.owner, 1));
                return;
            // Same list rebuild as in action 1, but with no session checks and no pre-pass over
            // placed apps.
            default:
                Log.d("LauncherDev", "refreshAppList background started");
                long currentTimeMillis5 = System.currentTimeMillis();
                k = IconPackSettings.instance.getIconPackXmlName();
                widepack = k.equals("line_appfilter");
                this.owner.loadedApps = new ArrayList();
                HashSet hiddenAppKeys2 = LauncherDatabaseHelper.INSTANCE.getHiddenAppKeys();
                Intent intent2 = new Intent("android.intent.action.MAIN", null);
                intent2.addCategory("android.intent.category.LAUNCHER");
                PackageManager packageManager2 = Launcher.instance.getPackageManager();
                for (ResolveInfo resolveInfo2 : packageManager2.queryIntentActivities(intent2, 0)) {
                    try {
                        String str5 = resolveInfo2.activityInfo.packageName;
                        String str6 = resolveInfo2.activityInfo.name;
                        if (this.owner.labelCache.get(str6 + "##" + str5) == null) {
                            String obj3 = resolveInfo2.activityInfo.loadLabel(packageManager2).toString();
                            if (obj3.isEmpty()) {
                                obj3 = "zzzzzzzzzzzzzzzzzzzzyyyyxxxwwwvvvuuutttsss";
                            }
                            this.owner.labelCache.put(str6 + "##" + str5, obj3);
                        }
                        AppInfo appInfo2 = new AppInfo();
                        appInfo2.packageName = str5;
                        appInfo2.className = str6;
                        if (this.owner.iconCache.get(appInfo2.getKey()) == null) {
                            Drawable loadPackIcon2 = IconPackManager.loadPackIcon(this.owner.context, str5, str6);
                            if (loadPackIcon2 == null) {
                                loadPackIcon2 = resolveInfo2.activityInfo.loadIcon(packageManager2);
                            }
                            this.owner.iconCache.put(appInfo2.getKey(), loadPackIcon2);
                        }
                        if (hiddenAppKeys2 == null || !hiddenAppKeys2.contains(str6 + "##" + str5)) {
                            this.owner.loadedApps.add(appInfo2);
                        }
                    } catch (Exception ignored) {
                    }
                }
                Collections.sort(this.owner.loadedApps, new AppLabelComparator(1));
                long currentTimeMillis6 = System.currentTimeMillis();
                StringBuilder sb3 = new StringBuilder();
                sb3.append("refreshAppList Backgriund end   ---  Total time taken:");
                sb3.append(currentTimeMillis6 - currentTimeMillis5);
                Log.d("LauncherDev", sb3.toString());
                // Code 3 reaches PostExecuteTask's default branch, which swaps loadedApps in
                // without touching the session id.
                Launcher.instance.runOnUiThread(new PostExecuteTask(this.owner, 3));
                return;
            case 0:
                // Clears the icon cache held by AppState's icon database. It then reloads every
                // launcher activity's icon into owner.iconCache, overwriting entries that were
                // already cached. Labels and the app list are left as they are.
                AppState.getInstance().iconDatabase.iconCache.clear();
                Intent iconIntent = new Intent("android.intent.action.MAIN", null);
                iconIntent.addCategory("android.intent.category.LAUNCHER");
                packageManager = Launcher.instance.getPackageManager();
                for (ResolveInfo resolveInfo : packageManager.queryIntentActivities(iconIntent, 0)) {
                    try {
                        String packageName = resolveInfo.activityInfo.packageName;
                        String className = resolveInfo.activityInfo.name;
                        String key = className + "##" + packageName;
                        // As in the other branches, a pack icon takes precedence over the activity
                        // icon.
                        Drawable loadPackIcon3 = IconPackManager.loadPackIcon(this.owner.context, packageName, className);
                        Drawable dr = loadPackIcon3 == null ?
                                resolveInfo.activityInfo.loadIcon(packageManager) :
                                loadPackIcon3;
                        this.owner.iconCache.put(key, dr);
                    } catch (Exception ignored) {
                        Log.d("LauncherDev", "CATCH+++++++");
                    }
                }
                // Code 2 redraws the icon views and re-notifies listeners with the unchanged
                // appList.
                Launcher.instance.runOnUiThread(new PostExecuteTask(this.owner, 2));
        }
    }

}
