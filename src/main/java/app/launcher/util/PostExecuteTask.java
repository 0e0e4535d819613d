/*
 * UI-thread completion step for AppListLoader, chosen by the code the loader passes. Every branch
 * first checks that the launcher activity is not destroyed, and does nothing if it is. Codes 0 and
 * 2 make each icon view in Launcher.themeHolder.views reload its icons. Codes 1 and 3 publish
 * owner.loadedApps as owner.appList and notify the listeners, and code 2 re-notifies with the
 * existing list.
 */
package app.launcher.util;

import android.util.Log;

import app.launcher.view.IconHost;
import app.launcher.view.LauncherIconView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

public final class PostExecuteTask implements Runnable {
    public final int action;
    public final AppListManager owner;

    public PostExecuteTask(AppListManager owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                Log.d("LauncherDev", "updateConfiguredAppsIcon post execute");
                if (!Launcher.instance.isDestroyed()) {
                    if (Launcher.themeHolder.views != null) {
                        // Each entry is cast to LauncherIconView, so every view in this list must
                        // be one.
                        for (IconHost view: (ArrayList<IconHost>) Launcher.themeHolder.views)
                            ((LauncherIconView) view).loadIcons();
                    }
                }
                break;

            case 1:
                Log.d("LauncherDev", "post execute");
                if (!Launcher.instance.isDestroyed()) {
                    // Resets the stored session id, so the next session-checked load starts from
                    // NOT_SET.
                    AppState.getInstance().settings.putString(R.string.pref_key__session_id, "NOT_SET");
                    // Plain assignment of the same list object: listeners receive loadedApps
                    // itself.
                    owner.appList = owner.loadedApps;
                    owner.notifyListeners(owner.appList);
                }
                break;

            case 2:

                if (!Launcher.instance.isDestroyed()) {
                    if (Launcher.themeHolder.views != null) {
                        for (IconHost view: (ArrayList<IconHost>) Launcher.themeHolder.views)
                            ((LauncherIconView) view).loadIcons();
                    }
                    owner.notifyListeners(owner.appList);
                }
                break;
            default:
                Log.d("LauncherDev", "refreshAppList post execute");
                if (!Launcher.instance.isDestroyed()) {

                    owner.appList = owner.loadedApps;
                    owner.notifyListeners(owner.appList);
                }
                break;
        }
    }
}
