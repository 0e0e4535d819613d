/*
 * Exercises the home page's gestures and long-press actions: swipes and taps on gauge widgets, the
 * overview opened by a long-press, the icon slot dialog and the app chooser. The helpers read the
 * current page from the tag of the view on top of Launcher.viewStack. They find views by visible
 * text, chooser label or slot index. Each click helper drains the main looper, so the page it
 * opens is on the stack before the test asserts.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import app.launcher.view.LauncherIconView;
import ui.gauge.BatteryGaugeView;
import ui.gauge.ClockView;
import ui.gauge.ClockView2;
import ui.gauge.RadialGaugeView;

/** Home gestures, the overview, and the icon and widget long-press actions. */
@RunWith(RobolectricTestRunner.class)
public class HomeActionsTest extends LauncherTestBase {

    private Object topTag() {
        // Null means no page is stacked, whether the stack is absent or empty; otherwise the top
        // view's tag names the page, such as SETTING_VIEW.
        return Launcher.viewStack == null || Launcher.viewStack.isEmpty() ? null : ((View) Launcher.viewStack.peek()).getTag();
    }

    private void clickText(String text) {
        for (TextView view : findViews(TextView.class)) {
            // isShown skips text on hidden views, so only a label a user could actually tap is
            // clicked.
            if (text.contentEquals(view.getText()) && view.isShown()) {
                View clickable = view;
                // Climbs to the nearest ancestor with a click listener, since labels sit inside
                // the clickable row or button.
                while (!clickable.hasOnClickListeners()) {
                    clickable = (View) clickable.getParent();
                }
                clickable.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + text + " on screen");
    }

    /** Picks the app by its label in the bind chooser's list. */
    private void pickInChooser(String label) {
        // Drains the looper first so the chooser's list has been filled before it is searched.
        shadowOf(Looper.getMainLooper()).idle();
        for (View view : findViews(View.class)) {
            // Chooser entries are matched by the app label stored as a tag under
            // R.string.TAG_APP_NAME, not by visible text.
            if (label.equals(view.getTag(R.string.TAG_APP_NAME))) {
                view.performClick();
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        throw new AssertionError("no " + label + " in the chooser");
    }

    private LauncherIconView slot(int index) {
        for (LauncherIconView icon : findViews(LauncherIconView.class)) {
            // getIconIndex is the slot's position on the home page; on a fresh install, slot 0
            // holds org.example.books.
            if (icon.getIconIndex() == index) {
                return icon;
            }
        }
        throw new AssertionError("no slot " + index);
    }

    @Test
    public void swipesOnAWidgetRunTheSavedGestureShortcut() throws Exception {
        startLauncher();
        // Saves FONT as the swipe-up shortcut before the gesture is made.
        launcher.preferences.putString(R.string.pref_key__swipe_up_shortcut, "FONT");
        View battery = (View) Launcher.themeHolder.search;
        // A dy of -300 moves the finger up from the widget's centre, the swipe-up direction.
        swipe(battery, battery.getWidth() / 2f, battery.getHeight() / 2f, -300);
        assertEquals("FONT_SIZE", topTag());
        // Back pops the font page so the next swipe starts from home.
        launcher.onBackPressed();
        // no saved action: OPEN_SETTING
        swipe(battery, battery.getWidth() / 2f, battery.getHeight() / 2f, 300);
        assertEquals("SETTING_VIEW", topTag());
    }

    @Test
    public void gearUnderTheClockPanelOpensTheSettings() throws Exception {
        startLauncher();
        ClockView panel = findViews(ClockView.class).get(0);
        // The tap lands two of the panel's units below its centre, where the gear sits.
        tap(panel, panel.centerX, panel.centerY + panel.unit * 2);
        assertEquals("SETTING_VIEW", topTag());
    }

    @Test
    public void longPressOnAWidgetShowsTheOverviewWhoseButtonsOpenPagesAndRestoreThePager() throws Exception {
        startLauncher();
        RadialGaugeView google = findViews(RadialGaugeView.class).get(0);
        // A long-press on the Google badge opens the overview; the one-second idle lets it finish
        // appearing.
        longPress(google, google.getWidth() / 2f, google.getHeight() / 2f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.VISIBLE, launcher.backgroundSettingView.getVisibility());
        // Pairs of a button label and the tag of the page that button must put on top of the
        // stack.
        String[][] pages = {{"Theme colour", "SETTING"}, {"Wallpaper", "WALLPAPER"}, {"Settings", "SETTING_VIEW"}};
        for (String[] page : pages) {
            clickText(page[0]);
            assertEquals(page[1], topTag());
            // Back pops each page and returns to the overview, so the next button is shown again
            // for clickText.
            launcher.onBackPressed();
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Tapping the overview's own background dismisses it, and once the animation ends it is
        // GONE.
        launcher.backgroundSettingView.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, launcher.backgroundSettingView.getVisibility());
    }

    @Test
    public void homeIconDialogOpensAppInfoAndChangesTheSlotsAppThroughTheChooser() throws Exception {
        startLauncher();
        slot(0).performLongClick();
        assertEquals("BIND_APP_DIALOG", topTag());
        // Back closes the bind dialog and leaves the stack empty.
        launcher.onBackPressed();
        assertNull(topTag());
        slot(0).performLongClick();
        clickText(launcher.getString(R.string.appInfo));
        // App info starts the system details screen for the slot's app, Books, and closes the
        // dialog.
        Intent details = shadowOf(launcher).getNextStartedActivity();
        assertEquals(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS, details.getAction());
        assertEquals("package:org.example.books", details.getDataString());
        assertNull(topTag());

        slot(0).performLongClick();
        clickText(launcher.getString(R.string.changeApp));
        assertEquals("BIND_VIEW", topTag());
        // Finds Mail's cell by its tag among the chooser's icon views.
        View cell = findViews(LauncherIconView.class).stream().filter(v -> "Mail".equals(v.getTag(R.string.TAG_APP_NAME))).findFirst().get();
        // The cell must be laid out and narrower than a quarter of the screen width.
        assertTrue(cell.getWidth() > 0 && cell.getWidth() < launcher.screenWidth / 4); // four cells to a row
        pickInChooser("Mail");
        assertNull(topTag());
        // The slot now launches Mail instead of Books.
        slot(0).performClick();
        assertEquals("org.example.mail.Main", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // the choice is saved for the slot
        assertEquals("org.example.mail", database.LauncherDatabaseHelper.INSTANCE.getDesktopItems().get(0).packageName);
    }

    @Test
    public void appBoundToTheBatteryWidgetOpensOnItsTap() throws Exception {
        startLauncher();
        BatteryGaugeView battery = (BatteryGaugeView) Launcher.themeHolder.search;
        // A long-press on the battery widget opens the chooser to bind an app to it.
        longPress(battery, battery.getWidth() / 2f, battery.getHeight() / 2f);
        assertEquals("BIND_VIEW", topTag());
        pickInChooser("Books");
        launcher.onBackPressed();
        tap(battery, battery.getWidth() / 2f, battery.getHeight() / 2f);
        assertEquals("org.example.books.Main", shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());

        shadowOf(launcher.getPackageManager()).removePackage("org.example.books"); // the bound app, since uninstalled
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // no activity resolves. The tap passing with no recorded start shows the launcher copes
        // with the missing app.
        shadowOf(launcher.getApplication()).checkActivities(true);
        tap(battery, battery.getWidth() / 2f, battery.getHeight() / 2f);
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void homeClosesTheWidgetChooser() throws Exception {
        startLauncher();
        ClockView2 clock = (ClockView2) Launcher.themeHolder.drawer;
        // A long-press on the clock widget also opens the chooser.
        longPress(clock, clock.getWidth() / 2f, clock.getHeight() / 2f);
        assertEquals("BIND_VIEW", topTag());
        // Delivering HOME to the running activity removes the chooser from both the stack and
        // fragmentHolder.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        assertNull(topTag());
        assertEquals(0, launcher.fragmentHolder.getChildCount());
    }
}
