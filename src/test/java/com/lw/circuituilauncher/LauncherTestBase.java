package com.lw.circuituilauncher;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.os.SystemClock;
import android.view.MotionEvent;

import org.robolectric.RuntimeEnvironment;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;
import java.time.Duration;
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

    /**
     * Both fields are replaced on every start. A test restarting by hand must set both.
     */
    public ActivityController<Launcher> controller;
    public Launcher launcher;

    /**
     * Called on every start, so each launcher sees all five apps registered.
     */
    public static void installApps() {
        for (String[] app : APPS) {
            installApp(app[0], app[1], app[2]);
        }
    }

    /** Registers one launchable app: package, activity, label. */
    public static void installApp(String packageName, String activityName, String label) {
        installApp(packageName, activityName, label, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER);
    }

    /** Registers an app whose activity answers the action (and category, if not null): launcher apps, icon packs. */
    public static void installApp(String packageName, String activityName, String label, String action, String category) {
        // The label goes on both the application and the activity, so either lookup returns it.
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        pm.installPackage(info);
        ComponentName component = new ComponentName(packageName, activityName);
        ActivityInfo activity = pm.addActivityIfNotPresent(component);
        activity.nonLocalizedLabel = label;
        activity.applicationInfo = info.applicationInfo;
        IntentFilter filter = new IntentFilter(action);
        // With a null category, the filter matches the action alone, as icon packs declare.
        if (category != null) filter.addCategory(category);
        pm.addIntentFilterForActivity(component, filter);
    }

    /**
     * The app's static stores outlive a test in this JVM (the sandbox keeps its classes): empties the home layout and
     * the preferences an earlier test saved, and its page stack, so that each test starts as a fresh install.
     */
    public static void freshInstall() {
        // Before the first launcher in this JVM there is no database helper and nothing to clear,
        // so the preferences are left alone too.
        if (Launcher.databaseHelper != null) {
            Launcher.databaseHelper.writableDb.delete("TAB_APP_INFO", null, null);
            Launcher.databaseHelper.writableDb.delete("TAB_APP_FOLDER", null, null);
            // commit writes synchronously, so the next start reads empty preferences.
            app.launcher.util.IconPackSettings.instance.prefs.edit().clear().commit();
        }
        // A null stack makes the next launcher start from its own home page.
        Launcher.viewStack = null;
    }

    /** The device's battery, as its sticky battery-changed broadcast tells it. */
    public static void setBattery(int level) {
        // The broadcast is sticky, so a receiver registered later still gets it. The level is out
        // of a scale of 100, so 76 means 76%.
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level).putExtra(BatteryManager.EXTRA_SCALE, 100));
    }

    /** Starts the launcher through onCreate/onStart/onResume and waits for the app list to load. */
    public Launcher startLauncher() throws Exception {
        // Clears saved state first. restartLauncher alone keeps the database and preferences.
        freshInstall();
        return restartLauncher();
    }

    /** Starts a launcher on what is saved (the database and the preferences), as after a process restart. */
    public Launcher restartLauncher() throws Exception {
        // a new process: no views registered by an earlier launcher of this JVM
        app.launcher.util.ViewRefresher.instance.views = null;
        // The refresher's lists are reset so an earlier launcher's views get no refreshes.
        app.launcher.util.ViewRefresher.instance.refreshables = null;
        app.launcher.util.ViewRefresher.instance.listeners = null;
        installApps();
        setBattery(76);
        // storage 60% used (4 KiB blocks), RAM 3 of 4 GiB used
        org.robolectric.shadows.ShadowStatFs.registerStats(android.os.Environment.getDataDirectory(), 1000000, 400000, 400000);
        android.app.ActivityManager.MemoryInfo memory = new android.app.ActivityManager.MemoryInfo();
        // The long literal matters: 4096L << 20 is 4,294,967,296 bytes, while as an int the shift
        // would overflow to 0. 1024L << 20 available leaves 3 GiB used.
        memory.totalMem = 4096L << 20;
        memory.availMem = 1024L << 20;
        shadowOf((android.app.ActivityManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // setup runs create, start, post-create, resume and visible in order.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        settle();
        return launcher;
    }

    /** Lets the background loader finish and runs what it posted to the main thread. */
    public static void settle() throws Exception {
        // Three rounds, because work posted to the main thread can queue more background work. get
        // on the empty task waits until the executor reaches it, and throws after 10 s.
        for (int i = 0; i < 3; i++) {
            Launcher.singleThreadExecutor.submit(() -> { }).get(10, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** The view and all views under it. */
    public static List<View> allViews(View root) {
        // Pre-order: the root first, then each child's subtree, in child order.
        List<View> out = new ArrayList<>();
        out.add(root);
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            out.addAll(allViews(((ViewGroup) root).getChildAt(i)));
        }
        return out;
    }

    /** Every view of the given type in the tree under root, in tree order. */
    public static <T> List<T> findAll(View root, Class<T> type) {
        List<T> out = new ArrayList<>();
        for (View view : allViews(root)) {
            if (type.isInstance(view)) out.add(type.cast(view));
        }
        return out;
    }

    /** The first view of the type under root, or null. */
    public static <T> T find(View root, Class<T> type) {
        // Returns null when nothing matches, so callers that tap the result fail with a
        // NullPointerException.
        List<T> all = findAll(root, type);
        return all.isEmpty() ? null : all.get(0);
    }

    /** Opens the settings page as the launcher does and taps its row of the entry (MenuClickListener key). */
    public void openSettingsEntry(String key) {
        LauncherHelper.showSettingsView();
        // Idles so the settings rows exist before they are searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : allViews(launcher.fragmentHolder)) {
            View.OnClickListener listener = shadowOf(view).getOnClickListener();
            // Rows match on their listener's data key, not their text, so the lookup is the same
            // in any language.
            if (listener instanceof MenuClickListener && key.equals(((MenuClickListener) listener).data)) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no settings row " + key);
    }

    /** A finger on the view: a tap, a long press or a swipe of dy pixels (the gesture detector's timeouts run). */
    public static void tap(View view, float x, float y) {
        // The tap lasts 50 ms. Idling 400 ms then passes the double-tap wait, 300 ms by default,
        // so a single tap is confirmed.
        touch(view, x, y, 0, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
    }

    public static void longPress(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // Holds 700 ms, past the default 500 ms long-press timeout, before lifting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(700));
        view.dispatchTouchEvent(MotionEvent.obtain(t, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static void swipe(View view, float x, float y, float dy) {
        touch(view, x, y, dy, 60);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void touch(View view, float x, float y, float dy, long duration) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // With dy of 0 there is no move, and the gesture is a tap.
        if (dy != 0) {
            // One move, halfway in both distance and time. For example, with dy = 200 over 60 ms
            // the move is at y + 100 at 30 ms and the up is at y + 200 at 60 ms.
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + duration / 2, MotionEvent.ACTION_MOVE, x, y + dy / 2, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + duration, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    /** The views of a class in the launcher's window, in tree order. */
    public <T extends View> List<T> findViews(Class<T> type) {
        return findAll(launcher.getWindow().getDecorView(), type);
    }

    /** The first text view under root showing exactly this text. */
    public static android.widget.TextView withText(android.view.View root, String text) {
        for (android.widget.TextView view : findAll(root, android.widget.TextView.class)) {
            // contentEquals also accepts styled text. Only an exact match counts, and the first
            // one in tree order wins.
            if (text.contentEquals(view.getText())) return view;
        }
        throw new AssertionError("no view with text " + text);
    }

    /** Runs the main looper until background work (AsyncTasks) shows its result, at most 10 s. */
    public static void waitFor(java.util.function.BooleanSupplier done) throws Exception {
        // 100 rounds of 100 ms give at most 10 s before the assertion fails.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        org.junit.Assert.assertTrue(done.getAsBoolean());
    }
}
