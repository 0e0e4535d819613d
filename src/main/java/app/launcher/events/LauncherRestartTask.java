/*
 * A Runnable with two behaviors. Kind 0 recreates the activity held in Launcher.instance. Any
 * other kind starts an interstitial load and registers LayoutReadyListener on the ad layout, so
 * consent is checked after that layout's next layout pass.
 */
package app.launcher.events;

import com.lw.circuituilauncher.Launcher;

// Launcher lifecycle handler
public final class LauncherRestartTask implements Runnable {
    public final int kind;
    public final Launcher launcher;

    public LauncherRestartTask(Launcher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Launcher.instance.recreate();
                return;
            default:
                Launcher launcher = this.launcher;
                launcher.loadInterstitialAd();
                launcher.adLayout.getViewTreeObserver().addOnGlobalLayoutListener(new LayoutReadyListener(this));
                return;
        }
    }

}
