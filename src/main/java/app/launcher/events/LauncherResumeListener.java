/*
 * Implements LauncherEventListener. On each event it only reads Launcher.instance and performs no
 * other action.
 */
package app.launcher.events;

import com.lw.circuituilauncher.Launcher;

import listeners.LauncherEventListener;
import listeners.LauncherGestureTarget;

public final class LauncherResumeListener implements LauncherEventListener {
    @Override
    public final void onLauncherEvent(LauncherGestureTarget event) {
        Launcher current = Launcher.instance;
    }
}
