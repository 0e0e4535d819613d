/*
 * Handles the result of an interstitial ad load. On success it stores the ad on Launcher.instance
 * and attaches AdFullScreenCallback; on failure it clears the stored ad. In both cases it resets
 * the launcher's adRequested flag so that another load can be requested.
 */
package app.launcher.events;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.lw.circuituilauncher.Launcher;

// Interstitial ad loading helper
public final class InterstitialLoadCallback extends InterstitialAdLoadCallback {
    /**
     * Launcher whose adRequested flag is reset when the load finishes. The ad itself goes to the
     * static Launcher.instance.
     */
    public final Launcher launcher;

    public InterstitialLoadCallback(Launcher launcher) {

        this.launcher = launcher;
    }


    @Override
    public final void onAdFailedToLoad(LoadAdError adError) {
        Launcher current = Launcher.instance;
        Launcher.instance.interstitialAd = null;
        this.launcher.adRequested = false;
    }

    @Override
    public final void onAdLoaded(InterstitialAd interstitialAd) {
        Launcher.instance.interstitialAd = interstitialAd;
        this.launcher.adRequested = false;
        // This callback clears the stored ad again after it is dismissed or fails to show.
        interstitialAd.setFullScreenContentCallback(new AdFullScreenCallback());
    }

}
