package com.lw.circuituilauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.concurrent.TimeUnit;

/** Starts the Launcher under Robolectric with a few stand-in launchable apps (the device's part). */
public abstract class LauncherTestBase {
    /** Stand-in apps: package, activity, label (registered unsorted on purpose). */
    public static final String[][] APPS = {
            {"org.example.zebra", "org.example.zebra.Main", "Zebra Notes"},
            {"org.example.camera", "org.example.camera.Main", "Camera"},
            {"org.example.mail", "org.example.mail.Main", "Mail"},
            {"org.example.books", "org.example.books.Main", "Books"},
            {"org.example.weather", "org.example.weather.Main", "Weather Now"},
    };

    public ActivityController<Launcher> controller;
    public Launcher launcher;

    public static void installApps() {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        for (String[] app : APPS) {
            PackageInfo info = new PackageInfo();
            info.packageName = app[0];
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = app[0];
            info.applicationInfo.nonLocalizedLabel = app[2];
            pm.installPackage(info);
            ComponentName component = new ComponentName(app[0], app[1]);
            ActivityInfo activity = pm.addActivityIfNotPresent(component);
            activity.nonLocalizedLabel = app[2];
            activity.applicationInfo = info.applicationInfo;
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            pm.addIntentFilterForActivity(component, filter);
        }
    }

    /** Starts the launcher through onCreate/onStart/onResume and waits for the app list to load. */
    public Launcher startLauncher() throws Exception {
        installApps();
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        settle();
        return launcher;
    }

    /** Lets the background loader finish and runs what it posted to the main thread. */
    public static void settle() throws Exception {
        for (int i = 0; i < 3; i++) {
            Launcher.singleThreadExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
