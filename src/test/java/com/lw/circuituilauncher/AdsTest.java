/*
 * Starts the launcher and checks the start-up ad flow. After start no interstitial is held, no
 * request is pending and consent has been asked. Calling showInterstitialAd with no ad loaded must
 * keep this activity as the instance, start nothing, leave the holder's first page in place and
 * keep the ad layout visible.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AdsTest extends LauncherTestBase {

    @Test
    public void startUpAdFlowRunsThroughTheStandInAndShowingWithoutAnAdChangesNothing() throws Exception {
        startLauncher();
        // LauncherRestartTask(1): the load answered "no fill", the consent was asked once on the first layout
        assertNull(launcher.interstitialAd);
        assertFalse(launcher.adRequested);
        assertTrue(launcher.consentRequested.get());

        // The holder's first child, or null when empty, is kept so the final identity check can
        // prove the call neither added nor replaced a page.
        View top = launcher.fragmentHolder.getChildCount() == 0 ? null : launcher.fragmentHolder.getChildAt(0);
        launcher.showInterstitialAd();
        assertSame(launcher, Launcher.instance);
        assertFalse(launcher.isFinishing());
        assertNull(launcher.interstitialAd);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertSame(top, launcher.fragmentHolder.getChildCount() == 0 ? null : launcher.fragmentHolder.getChildAt(0));
        assertTrue(launcher.adLayout.getVisibility() == View.VISIBLE);
    }
}
