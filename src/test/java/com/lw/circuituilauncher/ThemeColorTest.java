/*
 * Drives the theme-colour settings page like a user. It checks that picking the second preset
 * recolours the home gauge and clock, shows that preset's check mark, and is still applied after
 * the activity is rebuilt. Each preset is read as three strings: index 0 is the gauge and clock
 * primary colour, 1 the gauge secondary, 2 the clock tertiary.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.launcher.util.LauncherHelper;
import gallery.ThemeColorPage;
import ui.gauge.ClockView;
import ui.gauge.GaugeView;

@RunWith(RobolectricTestRunner.class)
public class ThemeColorTest extends LauncherTestBase {

    @Test
    public void choosingPresetRecoloursHomeWidgetsAndSurvivesRestart() throws Exception {
        startLauncher();
        LauncherHelper.showSettingsView();
        withText(launcher.fragmentHolder, "Theme color").performClick();
        ThemeColorPage page = (ThemeColorPage) launcher.backHandler;
        String[] preset = launcher.themeColorPresets.get(1);
        ((View) ((View) page.checkMarks.get(1)).getParent()).performClick();
        GaugeView gauge = findAll(launcher.launcherLayout, GaugeView.class).get(0);
        waitFor(() -> preset[0].equals(gauge.primary));
        assertEquals(preset[1], gauge.secondary);
        assertEquals(preset[2], findAll(launcher.launcherLayout, ClockView.class).get(0).tertiaryColor);
        assertEquals(View.VISIBLE, ((View) page.checkMarks.get(1)).getVisibility());

        // A new Launcher is built after the old one is destroyed, so the colours asserted below
        // must survive the activity's teardown and setup.
        controller.pause().stop().destroy();
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        settle();
        assertEquals(preset[0], findAll(launcher.launcherLayout, GaugeView.class).get(0).primary);
        assertEquals(preset[0], findAll(launcher.launcherLayout, ClockView.class).get(0).primaryColor);
    }
}
