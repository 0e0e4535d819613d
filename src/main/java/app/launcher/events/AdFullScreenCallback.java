/*
 * Clears the shared interstitial ad on Launcher.instance when a full-screen ad is dismissed or
 * fails to show. A successful show only logs.
 */
package app.launcher.events;

import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.lw.circuituilauncher.Launcher;

// Full screen ad callback handler
public final class AdFullScreenCallback extends FullScreenContentCallback {
    @Override
    public final void onAdDismissedFullScreenContent() {
        Log.d("Checkads", "The ad was dismissed.");
        Launcher current = Launcher.instance;
        // With the field null, no ad is ready, so another must be loaded before the next show.
        Launcher.instance.interstitialAd = null;
    }


    @Override
    public final void onAdFailedToShowFullScreenContent(AdError adError) {
        Log.d("Checkads", "The ad failed to show.");
        Launcher current = Launcher.instance;
        Launcher.instance.interstitialAd = null;

    }

    @Override
    public final void onAdShowedFullScreenContent() {
        Log.d("Checkads", "The ad was shown.");
    }
}
