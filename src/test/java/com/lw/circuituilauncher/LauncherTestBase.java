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

    /** Every view of the given type in the tree under root. */
    public static <T extends android.view.View> java.util.List<T> find(android.view.View root, Class<T> type) {
        java.util.List<T> out = new java.util.ArrayList<>();
        if (type.isInstance(root)) out.add(type.cast(root));
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) out.addAll(find(group.getChildAt(i), type));
        }
        return out;
    }

    /** The first text view under root showing exactly this text. */
    public static android.widget.TextView withText(android.view.View root, String text) {
        for (android.widget.TextView view : find(root, android.widget.TextView.class)) {
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no view with text " + text);
    }

    /** Runs the main looper until background work (AsyncTasks) shows its result, at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }
}
