/*
 * A global layout listener, registered by LauncherRestartTask on the ad layout. On a layout pass
 * it calls canRequestAds on the launcher's consent info, at most once per launcher.
 */
package app.launcher.events;

import android.view.ViewTreeObserver;

import com.google.android.gms.internal.consent_sdk.zzj;
import com.lw.circuituilauncher.Launcher;

// Layout completion listener
public final class LayoutReadyListener implements ViewTreeObserver.OnGlobalLayoutListener {
     public final LauncherRestartTask parentTask;
     public LayoutReadyListener(LauncherRestartTask parentTask) {
        this.parentTask = parentTask;
    }

    @Override
    public final void onGlobalLayout() {
        Launcher launcher = this.parentTask.launcher;
        // getAndSet(true) returns the previous value, so only the first callback passes. The
        // listener stays registered, but later callbacks see true and skip the call.
        if (!launcher.consentRequested.getAndSet(true)) {
            ((zzj) launcher.interstitialHolder.consentInfo).canRequestAds();
        }

    }

}
