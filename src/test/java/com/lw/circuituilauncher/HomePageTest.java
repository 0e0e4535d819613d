/*
 * Checks the home page as a fresh launch builds it. That covers the gauge widgets kept by
 * Launcher.themeHolder, the apps in the icon slots, the periodic ticker that refreshes clock,
 * battery, storage and RAM, the taps that launch apps, and recolouring by theme colour. Widgets
 * are read through the holder's fields and listeners list, and slots through findViews. The
 * recolouring test draws widgets with native graphics and counts pixels near a colour, before and
 * after a new theme colour is picked in the overview.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.Looper;
import android.text.format.DateFormat;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import app.launcher.util.ViewRefresher;
import pager.PagerView;
import app.launcher.view.LauncherIconView;
import ui.gauge.BatteryGaugeView;
import ui.gauge.ClockView2;
import ui.gauge.DialWidget;
import ui.gauge.GradientCircleView;
import ui.gauge.MemoryGauge;
import ui.gauge.StorageGaugeView;
import ui.gauge.RadialGaugeView;
import ui.gauge.TemperatureDial;

/** The home page, its widgets, app slots and the ticker. */
@RunWith(RobolectricTestRunner.class)
public class HomePageTest extends LauncherTestBase {

    @Test
    public void homePageShowsItsWidgetsRegisteredInThemeHolderAndTheSavedAppsInItsSlots() throws Exception {
        startLauncher();
        ViewRefresher holder = Launcher.themeHolder;
        // These six are the widgets the holder keeps; each must be attached to the window, that
        // is, actually placed on the page.
        View[] widgets = {(View) holder.drawer, (View) holder.grid, (View) holder.dock, (View) holder.folder,
                (View) holder.search, (View) holder.refreshables.get(0)};
        for (View widget : widgets) {
            assertTrue(widget + " on screen", widget.isAttachedToWindow());
        }
        assertTrue(holder.refreshables.get(0) instanceof TemperatureDial);
        assertEquals(76, ((BatteryGaugeView) holder.search).percent);
        // a fresh install fills the slots with the installed apps (not the launcher itself) in the package manager's order
        List<String> slots = new ArrayList<>();
        for (LauncherIconView icon : findViews(LauncherIconView.class)) {
            // Each string pairs a slot's position with its app.
            slots.add(icon.getIconIndex() + ":" + icon.getPkgName());
        }
        // Sorting as strings orders by index here only because every index is a single digit; "10"
        // would sort before "2".
        java.util.Collections.sort(slots);
        assertEquals(java.util.Arrays.asList("0:org.example.books", "1:org.example.camera", "2:org.example.mail",
                "3:org.example.weather", "4:org.example.zebra"), slots);
        // the theme-colour listeners include the centre button and the clock panel
        assertTrue(holder.listeners.contains(findViews(GradientCircleView.class).get(0)));
    }

    @Test
    public void tickerUpdatesClockBatteryStorageAndRam() throws Exception {
        startLauncher();
        ClockView2 clock = (ClockView2) Launcher.themeHolder.drawer;
        BatteryGaugeView battery = (BatteryGaugeView) Launcher.themeHolder.search;
        // Clearing the text and setting lastMinute and lastHour to -1 make the next tick treat the
        // time as new, so the clock rewrites its minute text.
        clock.minuteText = "";
        Launcher.lastMinute = -1; // a new minute
        Launcher.lastHour = -1; // a new hour
        setBattery(42);
        // 1,000,000 blocks with 800,000 free and available means 20% used, the storage gauge's
        // expected percent.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1000000, 800000, 800000);
        ActivityManager.MemoryInfo memory = new ActivityManager.MemoryInfo();
        // 4096 << 20 bytes is 4096 MiB total, with 2048 MiB available, so half is in use and
        // percentUsed is 50.
        memory.totalMem = 4096L << 20;
        memory.availMem = 2048L << 20;
        shadowOf((ActivityManager) launcher.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(memory);
        // Six seconds of looper time lets the ticker run before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6));
        assertEquals(DateFormat.format("mm", System.currentTimeMillis()).toString(), clock.minuteText);
        assertEquals(42, battery.percent);
        assertEquals(20, ((StorageGaugeView) Launcher.themeHolder.dock).percent);
        assertEquals(50, ((MemoryGauge) Launcher.themeHolder.folder).percentUsed);
    }

    @Test
    public void tappingASlotLaunchesItsApp() throws Exception {
        startLauncher();
        for (LauncherIconView icon : findViews(LauncherIconView.class)) {
            // Slot 2 holds org.example.mail on a fresh install.
            if (icon.getIconIndex() == 2) {
                icon.performClick();
            }
        }
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("org.example.mail.Main", started.getComponent().getClassName());
    }

    @Test
    public void centreButtonOpensTheDrawerPage() throws Exception {
        startLauncher();
        GradientCircleView centre = findViews(GradientCircleView.class).get(0);
        tap(centre, centre.getWidth() / 2f, centre.getHeight() / 2f);
        // Pager item 1 is the drawer page.
        assertEquals(1, launcher.appPager.getCurrentItem());
    }

    @Test
    public void googleBadgeAndCalendarDialOpenTheirApps() throws Exception {
        startLauncher();
        RadialGaugeView google = findViews(RadialGaugeView.class).get(0);
        tap(google, google.getWidth() / 2f, google.getHeight() / 2f);
        Intent web = shadowOf(launcher).getNextStartedActivity();
        assertEquals("http://www.google.com", web.getDataString());

        // Two calendar apps are installed, both labelled Calendar.
        installApp("com.google.android.calendar", "com.google.android.calendar.Main", "Calendar");
        installApp("com.android.calendar", "com.android.calendar.Main", "Calendar");
        DialWidget dial = (DialWidget) Launcher.themeHolder.grid;
        tap(dial, dial.getWidth() / 2f, dial.getHeight() / 2f);
        Intent calendar = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(calendar);
        // With both present, the Google calendar package is the one started.
        assertEquals("com.google.android.calendar", calendar.getComponent().getPackageName());
        assertNull("one calendar app only", shadowOf(launcher).getNextStartedActivity());
    }

    /** Pixels of the view (drawn with its children) within a small distance of the colour. */
    private static int pixelsOf(View view, int rgb) {
        // Draws the view and its children into an ARGB_8888 bitmap of the view's size, so the view
        // must already be laid out.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        int count = 0;
        for (int x = 0; x < bitmap.getWidth(); x++) {
            for (int y = 0; y < bitmap.getHeight(); y++) {
                int p = bitmap.getPixel(x, y);
                // A pixel counts when its alpha is above 200 and each channel is within 11 of the
                // target. For 0x01b3e9, a pixel 0x05b0e5 differs by 4, 3 and 4, so it counts.
                if (Color.alpha(p) > 200 && Math.abs(Color.red(p) - Color.red(rgb)) < 12
                        && Math.abs(Color.green(p) - Color.green(rgb)) < 12 && Math.abs(Color.blue(p) - Color.blue(rgb)) < 12) {
                    count++;
                }
            }
        }
        return count;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void themeColourChosenInTheOverviewRecoloursEveryRegisteredWidget() throws Exception {
        startLauncher();
        List<View> widgets = new ArrayList<>();
        // The theme colour's listeners are the widgets expected to repaint on a change.
        for (Object listener : Launcher.themeHolder.listeners) {
            if (!(listener instanceof PagerView)) { // the page itself holds the other gauges
                widgets.add((View) listener);
            }
        }
        widgets.add((View) Launcher.themeHolder.drawer);
        widgets.addAll((List<View>) Launcher.themeHolder.refreshables);
        List<View> themed = new ArrayList<>();
        for (View widget : widgets) {
            // Only widgets that show the starting colour 0x01b3e9 are checked after the change.
            if (pixelsOf(widget, 0x01b3e9) > 0) {
                themed.add(widget);
            }
        }
        // At least eight widgets must be drawn in that colour for the later checks to mean
        // anything.
        assertTrue(themed.size() >= 8);

        RadialGaugeView google = findViews(RadialGaugeView.class).get(0);
        longPress(google, google.getWidth() / 2f, google.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        for (TextView button : findViews(TextView.class)) {
            if ("Theme colour".contentEquals(button.getText()) && button.isShown()) {
                button.performClick();
            }
        }
        int row = 0;
        for (View view : findViews(View.class)) {
            View.OnClickListener listener = shadowOf(view).getOnClickListener();
            // row counts views whose listener is an ActionClickListener; the post-increment makes
            // the second such view, at index 1, the one clicked.
            if (listener instanceof launcher.ui.ActionClickListener && row++ == 1) {
                view.performClick(); // the second preset: ff2d55
            }
        }
        // Polls up to 100 rounds of 20 ms, about two seconds, draining the main looper each round,
        // and stops early once getThemeColor returns ff2d55.
        for (int i = 0; i < 100 && !"ff2d55".equals(launcher.getThemeColor()); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        for (View widget : themed) {
            // Each widget must lose every pixel of the old colour and gain some of the new one;
            // the class name labels a failure.
            assertEquals(widget.getClass().getSimpleName(), 0, pixelsOf(widget, 0x01b3e9));
            assertTrue(widget.getClass().getSimpleName(), pixelsOf(widget, 0xff2d55) > 0);
        }
    }
}
