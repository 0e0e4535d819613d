/*
 * Starts the launcher and checks that it becomes Launcher.instance and that
 * AppListManager.instance.appList holds every launchable app sorted by label. The base class
 * registers the apps out of order, so the order must come from the launcher itself.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import app.launcher.util.AppListManager;
import model.AppInfo;

@RunWith(RobolectricTestRunner.class)
public class LauncherStartTest extends LauncherTestBase {

    @Test
    public void startLoadsLaunchableAppsSortedByLabel() throws Exception {
        startLauncher();
        // The static Launcher.instance must be the activity that the controller has just built.
        assertSame(launcher, Launcher.instance);
        List<String> labels = new ArrayList<>();
        // appList holds plain Objects, so each is cast to AppInfo to read its label.
        for (Object app : AppListManager.instance.appList) {
            labels.add(((AppInfo) app).getLabel());
        }
        // the launcher itself is a launchable app too
        assertEquals(java.util.Arrays.asList("Books", "Camera", "Circuit UI Launcher", "Mail", "Weather Now", "Zebra Notes"), labels);
    }
}
