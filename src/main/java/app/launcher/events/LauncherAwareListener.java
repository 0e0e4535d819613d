/*
 * An ActionHandler that only stores a Launcher reference and adds no behavior of its own.
 */
package app.launcher.events;

import com.lw.circuituilauncher.Launcher;

import actions.ActionHandler;

public final class LauncherAwareListener implements ActionHandler {
    public final Launcher launcher;

    public LauncherAwareListener(Launcher launcher) {
        this.launcher = launcher;
    }


}
