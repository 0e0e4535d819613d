/*
 * Listener that AppListManager.notifyListeners calls with the newly published app list.
 */
package app.launcher.util;

import java.util.List;

public interface AppListCallback {
    void onAppsLoaded(List apps);
}
