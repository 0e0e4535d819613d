package com.lw.circuituilauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import allapps.MenuClickListener;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;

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
        // Tests share one JVM: drop the pages and preferences an earlier test's launcher left in static fields.
        Launcher.viewStack = null;
        if (Launcher.instance != null) {
            IconPackSettings.instance.prefs.edit().clear().commit();
        }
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

    /** The view and all views under it. */
    public static List<View> allViews(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(allViews(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** The first view of the type under root, or null. */
    public static <T> T find(View root, Class<T> type) {
        for (View view : allViews(root)) {
            if (type.isInstance(view)) {
                return type.cast(view);
            }
        }
        return null;
    }

    /** Opens the settings page as the launcher does and taps its row of the entry (MenuClickListener key). */
    public void openSettingsEntry(String key) {
        LauncherHelper.showSettingsView();
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : allViews(launcher.fragmentHolder)) {
            View.OnClickListener listener = shadowOf(view).getOnClickListener();
            if (listener instanceof MenuClickListener && key.equals(((MenuClickListener) listener).data)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no settings row " + key);
    }
}
