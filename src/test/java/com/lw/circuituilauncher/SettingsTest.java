/*
 * Opens the launcher's settings page by tapping below the centre of the home clock, then clicks
 * its rows and dialog buttons. The tests check the intents started, the preferences and rows
 * saved, the page stack and the home icons. Views are found by their click listener: a
 * MenuClickListener carrying a key string, or a ShortcutClickListener carrying an integer kind.
 * Dialogs appear in the settings page's overlay, and top() reads the shown page from
 * fragmentHolder. getNextStartedActivity consumes one intent per call, so each click's intent is
 * checked before the next click.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.os.UserHandle;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import allapps.MenuClickListener;
import app.actions.SettingsPage;
import app.actions.ShortcutClickListener;
import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;
import com.lw.circuituilauncher.util.NLService;
import ui.gauge.ClockView;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest extends LauncherTestBase {

    /** The row (or button) whose click listener is a MenuClickListener for key, or a ShortcutClickListener of kind. */
    static View clickable(View root, Object keyOrKind) {
        // Returns the first match in tree order, or null. A key string never equals an integer
        // kind, so one lookup serves rows and dialog buttons alike.
        for (View v : findAll(root, View.class)) {
            View.OnClickListener l = shadowOf(v).getOnClickListener();
            if (l instanceof MenuClickListener && keyOrKind.equals(((MenuClickListener) l).data)
                    || l instanceof ShortcutClickListener && keyOrKind.equals(((ShortcutClickListener) l).kind)) {
                return v;
            }
        }
        return null;
    }

    /**
     * Returns fragmentHolder's first child as the shown page, or null when the holder is empty.
     */
    View top() {
        return launcher.fragmentHolder.getChildCount() == 0 ? null : launcher.fragmentHolder.getChildAt(0);
    }

    /** Taps the gear under the centre of the home clock (LauncherGestureHandler kind 3). */
    View openSettings() {
        // Uses the first ClockView under the app pager; the gear is tapped relative to that clock.
        ClockView clock = findAll(launcher.appPager, ClockView.class).get(0);
        long t = SystemClock.uptimeMillis();
        // The tap point is two clock units below the centre; for example, a centre at y=500 with
        // unit 20 gives y=540. The 400 ms idle afterwards lets the gesture handler's timeout pass,
        // so the touch counts as a single tap.
        float x = clock.centerX, y = clock.centerY + clock.unit * 2;
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        clock.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return top();
    }

    @Test
    public void gearOpensSettingsPageWithOneRowPerEntry() throws Exception {
        startLauncher();
        View page = openSettings();
        assertNotNull(page);
        assertEquals("SETTING_VIEW", page.getTag());
        // backHandler must be the SettingsPage, whose overlay the other tests use for dialogs.
        assertTrue(launcher.backHandler instanceof SettingsPage);
        // Each key in SettingsPage.KEYS needs a clickable row whose text starts with its menu
        // label; startsWith lets a row show more text after the label.
        for (String key : SettingsPage.KEYS) {
            View row = clickable(page, key);
            assertNotNull(key, row);
            assertTrue(key, ((TextView) row).getText().toString().startsWith(LauncherHelper.getMenuLabel(launcher, key)));
        }
    }

    @Test
    public void directEntriesStartTheirActivities() throws Exception {
        startLauncher();
        // Registers one resolvable activity for each of the two system settings actions before the
        // page is opened.
        for (String action : new String[]{Settings.ACTION_DATE_SETTINGS, Settings.ACTION_HOME_SETTINGS}) {
            ResolveInfo info = new ResolveInfo();
            info.activityInfo = new android.content.pm.ActivityInfo();
            info.activityInfo.packageName = "com.android.settings";
            info.activityInfo.name = "Settings";
            shadowOf(launcher.getPackageManager()).addResolveInfoForIntent(new Intent(action), info);
        }
        View page = openSettings();
        // Each entry lists the key, the expected action, and then either the action of the
        // chooser's wrapped EXTRA_INTENT or the expected data string. A null third value skips the
        // data check.
        String[][] expected = {
                {"TIME_FORMAT", Settings.ACTION_DATE_SETTINGS, null},
                {"DEFAULT_LAUNCHER", Settings.ACTION_HOME_SETTINGS, null},
                {"SHARE", Intent.ACTION_CHOOSER, Intent.ACTION_SEND},
                {"RS", Intent.ACTION_VIEW, "market://details?id=com.lw.circuituilauncher"},
                {"FB", Intent.ACTION_CHOOSER, Intent.ACTION_SENDTO},
                {"REMOVE_ADS", Intent.ACTION_VIEW, "https://play.google.com/store/apps/details?id=" + launcher.removeAdsPackage},
                // no encoded URLs in the sources: decryptRsa("") answers "", an empty view intent
                {"PP", Intent.ACTION_VIEW, ""},
                {"TM", Intent.ACTION_VIEW, ""},
        };
        for (String[] e : expected) {
            // One click must start exactly one activity, which is read at once so that the next
            // click's intent is not confused with it.
            clickable(page, e[0]).performClick();
            Intent started = shadowOf(launcher).getNextStartedActivity();
            assertNotNull(e[0], started);
            assertEquals(e[0], e[1], started.getAction());
            if (Intent.ACTION_CHOOSER.equals(e[1])) {
                assertEquals(e[0], e[2], ((Intent) started.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
            } else if (e[2] != null) {
                assertEquals(e[0], e[2], started.getDataString());
            }
        }
        // the consent stand-in's privacy-options form closes at once: the page stays, nothing is started
        clickable(page, "PRIVACY_SETTINGS").performClick();
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertSame(page, top());
    }

    @Test
    public void restartDialogYesRecreatesTheLauncherAndNoClosesIt() throws Exception {
        startLauncher();
        View page = openSettings();
        SettingsPage sp = (SettingsPage) launcher.backHandler;
        // The restart row shows its dialog in the overlay and hides the ad layout while the dialog
        // is up.
        clickable(page, "RESTART").performClick();
        assertEquals(View.VISIBLE, sp.overlay.getVisibility());
        assertEquals(View.GONE, launcher.adLayout.getVisibility()); // hideAdView while a dialog is up
        // The button with kind 2 closes the dialog and shows the ad layout again.
        clickable(sp.overlay, 2).performClick();
        assertTrue(sp.overlay.getVisibility() != View.VISIBLE);
        assertEquals(View.VISIBLE, launcher.adLayout.getVisibility()); // refreshAdView

        clickable(page, "RESTART").performClick();
        Launcher old = launcher;
        // Kind 1 confirms the restart. After idle, Launcher.instance is a new activity and the old
        // one is destroyed.
        clickable(sp.overlay, 1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotSame(old, Launcher.instance);
        assertTrue(old.isDestroyed());
        // its first tick draws the time: the new launcher has seen no minute yet
        assertEquals(android.text.format.DateFormat.format("mm", System.currentTimeMillis()).toString(),
                ((ui.gauge.ClockView2) Launcher.themeHolder.drawer).minuteText);
        // the new launcher starts on home, without the old launcher's pages
        launcher = Launcher.instance;
        // Kind 6 is the title bar's back arrow. On the new launcher one press leaves no page, so
        // none of the old pages came along.
        clickable(openSettings(), 6).performClick();
        assertNull(top());
    }

    @Test
    public void resetDialogYesClearsSettingsAndHomeLayout() throws Exception {
        startLauncher();
        // Saves a theme colour and adds a home-layout row named Mine, so the reset has something
        // to clear.
        launcher.preferences.putString(R.string.pref_key__theme_color, "ff0000");
        Launcher.databaseHelper.writableDb.execSQL("insert into TAB_APP_INFO values (9, 'Mine', 'org.example.mail', 'org.example.mail.Main', 'ICON', null)");
        View page = openSettings();
        SettingsPage sp = (SettingsPage) launcher.backHandler;
        clickable(page, "RESET").performClick();
        // Kind 4 confirms the reset. The theme colour must be back at its default and the Mine row
        // must be gone.
        clickable(sp.overlay, 4).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("01b3e9", Launcher.instance.getThemeColor());
        android.database.Cursor c = Launcher.databaseHelper.writableDb.rawQuery("select * from TAB_APP_INFO where APP_NAME = 'Mine'", null);
        assertEquals(0, c.getCount());
        c.close();
    }

    @Test
    public void tenQuickTapsOnVersionOpenTheInfoMenuAndAPauseStartsOver() throws Exception {
        startLauncher();
        View page = openSettings();
        SettingsPage sp = (SettingsPage) launcher.backHandler;
        View version = clickable(page, "VS");
        // Nine clicks, a 2.1 s pause and one more click do not open the menu, because the pause
        // starts the count over. Nine further clicks then make ten in a row, which opens the info
        // overlay, and its first text contains the package name.
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        version.performClick();
        assertTrue(sp.overlay.getVisibility() != View.VISIBLE);
        for (int i = 0; i < 9; i++) {
            version.performClick();
        }
        assertEquals(View.VISIBLE, sp.overlay.getVisibility());
        assertTrue(((TextView) findAll(sp.overlay, TextView.class).get(0)).getText().toString()
                .contains(launcher.getPackageName()));
    }

    @Test
    public void backArrowAndBackPopOnePageHomeClearsAll() throws Exception {
        startLauncher();
        View settings = openSettings();
        // One click on the back arrow closes the settings page, so nothing is on top.
        clickable(settings, 6).performClick(); // the back arrow in the title bar
        assertNull(top());

        settings = openSettings();
        SettingsPage sp = (SettingsPage) launcher.backHandler;
        // WEATHER pushes another page, and a single Back returns to the settings page.
        clickable(settings, "WEATHER").performClick();
        assertNotSame(settings, top());
        launcher.onBackPressed();
        assertSame(settings, top());
        // a page that closes itself on Back (and answers false) is not popped twice
        clickable(settings, "ICONPACK").performClick();
        assertNotSame(settings, top());
        launcher.onBackPressed();
        assertSame(settings, top());
        // the settings page handles Back again: it first closes its dialog, then itself
        clickable(settings, "RESTART").performClick();
        launcher.onBackPressed();
        assertTrue(sp.overlay.getVisibility() != View.VISIBLE);
        assertSame(settings, top());
        launcher.onBackPressed();
        assertNull(top());

        settings = openSettings();
        clickable(settings, "WEATHER").performClick();
        // A HOME intent delivered through newIntent removes every page and empties
        // Launcher.viewStack.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertNull(top());
        assertTrue(Launcher.viewStack.isEmpty());
    }

    @Test
    public void notificationSwitchWithoutAccessAsksForIt() throws Exception {
        startLauncher();
        View page = openSettings();
        SettingsPage sp = (SettingsPage) launcher.backHandler;
        // NOTIFICATION opens a dialog with a badges switch. Without listener access, checking the
        // switch and then clicking kind 16 opens the listener settings, closes the dialog and
        // leaves the preference false.
        clickable(page, "NOTIFICATION").performClick();
        Switch badges = findAll(sp.overlay, Switch.class).get(0);
        badges.setChecked(true);
        clickable(sp.overlay, 16).performClick();
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(launcher).getNextStartedActivity().getAction());
        assertTrue(sp.overlay.getVisibility() != View.VISIBLE);
        assertTrue(!launcher.preferences.getBoolean(R.string.pref_key__notification_status, false));
    }

    @Test
    public void notificationSwitchWithAccessCountsPostedNotificationsAndOffClearsThem() throws Exception {
        startLauncher();
        // Grants access by listing NLService's component in the secure setting, and starts the
        // service so the test can post to it directly.
        Settings.Secure.putString(launcher.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(launcher, NLService.class).flattenToString());
        NLService service = Robolectric.setupService(NLService.class);
        View page = openSettings();
        SettingsPage sp = (SettingsPage) launcher.backHandler;
        clickable(page, "NOTIFICATION").performClick();
        Switch badges = findAll(sp.overlay, Switch.class).get(0);
        // With access granted, checking the switch saves true at once.
        badges.setChecked(true);
        assertTrue(launcher.preferences.getBoolean(R.string.pref_key__notification_status, false));

        Notification n = new Notification();
        // Posts one notification for the mail package, after which the mail icon on the home pager
        // must count 1.
        service.onNotificationPosted(new StatusBarNotification("org.example.mail", "org.example.mail", 1, null, 0, 0, 0,
                n, UserHandle.getUserHandleForUid(0), System.currentTimeMillis()));
        LauncherIconView mail = null;
        // Keeps the last icon whose configured app is the mail package. If none is found, mail
        // stays null and the next assertion throws.
        for (LauncherIconView icon : findAll(launcher.appPager, LauncherIconView.class)) {
            if ("org.example.mail".equals(icon.getConfiguredApp().packageName)) {
                mail = icon;
            }
        }
        assertEquals(1, mail.getConfiguredApp().notificationCount);

        // Unchecking the switch saves false and resets the mail icon's count to 0.
        badges.setChecked(false);
        assertTrue(!launcher.preferences.getBoolean(R.string.pref_key__notification_status, false));
        assertEquals(0, mail.getConfiguredApp().notificationCount);
    }
}
