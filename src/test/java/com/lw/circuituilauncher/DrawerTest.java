/*
 * Tests the all-apps drawer on pager page 1 through its real views. Taps and touches are fed to
 * the search bar, the section grids, folder-style lists and the A-Z strip. Many hit areas such as
 * searchRect are computed while drawing, so drawn() renders the drawer into a bitmap before those
 * rects are used. Launches are read from the activity shadow's queue of started intents. The
 * static lock and badge state in RsaStringDecryptor is reset after each test, because Robolectric
 * keeps statics between tests.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.Settings;
import android.service.notification.StatusBarNotification;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import allapps.AllAppsList;
import app.drawer.AlphabetIndexView;
import app.drawer.AppIconView;
import app.launcher.util.RsaStringDecryptor;
import app.grid.SectionedAppGrid;
import folder.FolderAppListView;
import com.lw.circuituilauncher.util.NLService;
import app.util.SettingsPage;
import model.AppInfo;

/** The all-apps drawer (page 1 of the pager), driven through its own views from the Launcher's start. */
@RunWith(RobolectricTestRunner.class)
public class DrawerTest extends LauncherTestBase {

    private AllAppsList openDrawer() throws Exception {
        startLauncher();
        // The default-keyboard preference is set before the drawer page is selected, so every
        // drawer test runs with it on.
        launcher.preferences.putBoolean(R.string.pref_key__use_default_keyboard, true);
        // Page 1 of the pager is the drawer. The launcher's panelController is that page.
        launcher.appPager.setCurrentItem(1);
        return drawn(launcher.panelController);
    }

    /** Draws the drawer once, as the screen does: the search bar and A-Z strip lay out their touch areas there. */
    private static AllAppsList drawn(AllAppsList drawer) {
        shadowOf(Looper.getMainLooper()).idle();
        View root = drawer.rootView;
        // Drawing to a bitmap the size of the laid-out root runs each child's onDraw. That is
        // where the search bar and strip store their touch rects.
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
        return drawer;
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are the same instant, so every event built here starts a fresh
        // gesture.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, x, y, 0));
    }

    private static void tapAt(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        // DOWN then UP with no clock advance is a plain click for any long-press timeout.
        touch(view, MotionEvent.ACTION_UP, x, y);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void tapAt(View view, RectF area) {
        tapAt(view, area.centerX(), area.centerY());
    }

    /** A child of the app action dialog's box: 2 App info, 3 Uninstall. */
    private View dialogRow(int index) {
        ViewGroup dialog = (ViewGroup) launcher.fragmentHolder.getChildAt(0);
        // The action dialog is the holder's first child. Its rows sit two wrapper levels down, so
        // index 2 picks App info and 3 picks Uninstall.
        return ((ViewGroup) ((ViewGroup) dialog.getChildAt(0)).getChildAt(0)).getChildAt(index);
    }

    @After
    public void forgetLocksAndBadges() {
        // Null clears both caches, so the next test's launcher starts with no remembered locked
        // apps or badges.
        RsaStringDecryptor.verifiedSet = null;
        RsaStringDecryptor.cache = null;
    }

    private static List<String> labels(List<AppInfo> apps) {
        List<String> labels = new ArrayList<>();
        for (AppInfo app : apps) {
            labels.add(app.getLabel());
        }
        return labels;
    }

    /** The sections the drawer's list shows: "letter: labels". */
    private static List<String> shownSections(AllAppsList drawer) {
        List<String> shown = new ArrayList<>();
        // Only laid-out children are listed. Any child that is not a SectionedAppGrid is taken to
        // be a list-mode FolderAppListView.
        for (int i = 0; i < drawer.appRecycler.getChildCount(); i++) {
            View child = drawer.appRecycler.getChildAt(i);
            if (child instanceof SectionedAppGrid) {
                shown.add(((SectionedAppGrid) child).sectionLetter + ": " + labels(((SectionedAppGrid) child).apps));
            } else {
                // " (list)" marks a section drawn in list mode, so one string can check both the
                // layout and the apps.
                shown.add(((FolderAppListView) child).sectionLetter + ": " + labels(((FolderAppListView) child).folderApps) + " (list)");
            }
        }
        return shown;
    }

    /** The apps shown in the search results / recent apps grid. */
    private static List<String> shownResults(AllAppsList drawer) {
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < drawer.recentRecycler.getChildCount(); i++) {
            shown.add(((AppIconView) drawer.recentRecycler.getChildAt(i)).configuredApp.getLabel());
        }
        return shown;
    }

    private SectionedAppGrid section(AllAppsList drawer, String letter) {
        for (int i = 0; i < drawer.appRecycler.getChildCount(); i++) {
            // Assumes grid mode, where every child is a SectionedAppGrid, and fails when the
            // letter has no section on screen.
            SectionedAppGrid grid = (SectionedAppGrid) drawer.appRecycler.getChildAt(i);
            if (grid.sectionLetter.equals(letter)) {
                return grid;
            }
        }
        throw new AssertionError("no section " + letter);
    }

    @Test
    public void drawerShowsLoadedAppsInLetterSections() throws Exception {
        AllAppsList drawer = openDrawer();
        assertEquals(View.INVISIBLE, drawer.loadingView.getVisibility());
        // Sections are sorted by first letter. Camera and Circuit UI Launcher share the C section,
        // in label order.
        assertEquals(java.util.Arrays.asList("B: [Books]", "C: [Camera, Circuit UI Launcher]", "M: [Mail]",
                "W: [Weather Now]", "Z: [Zebra Notes]"), shownSections(drawer));
    }

    @Test
    public void searchFiltersByLabelAndClearAndBackCloseIt() throws Exception {
        AllAppsList drawer = openDrawer();
        tapAt(drawer.searchBar, drawer.searchBar.searchRect);
        assertTrue(drawer.searchBar.searchOpen);
        // Opening search must also raise the soft keyboard.
        assertTrue(shadowOf((InputMethodManager) launcher.getSystemService(Context.INPUT_METHOD_SERVICE)).isSoftInputVisible());
        assertEquals(View.VISIBLE, drawer.appsPanel.getVisibility());

        List<String> recent = java.util.Arrays.asList("Books", "Camera", "Mail", "Weather Now", "Zebra Notes");
        assertEquals(recent, shownResults(drawer)); // an empty query shows the recent apps (the first home apps)
        // The query matches label substrings regardless of case. "ER" hits Camera, Circuit UI
        // Launcher (from "Launcher") and Weather Now, while Books, Mail and Zebra Notes have no
        // "er".
        drawer.searchBar.searchEdit.setText("ER");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(java.util.Arrays.asList("Camera", "Circuit UI Launcher", "Weather Now"), shownResults(drawer));
        AppIconView weather = (AppIconView) drawer.recentRecycler.getChildAt(2);
        // The touch point is computed from the result slot's width, top margin and icon size.
        tapAt(weather, weather.slotWidth / 2f + weather.iconSize / 2f, weather.topMargin + weather.iconSize / 2f);
        assertEquals("org.example.weather/.Main", shadowOf(launcher).getNextStartedActivity().getComponent().flattenToShortString());
        drawer.searchBar.searchEdit.setText("xyz");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(new ArrayList<String>(), shownResults(drawer));

        // The drawer is drawn again after typing, so the clear rect reflects the current search
        // bar before it is tapped.
        drawn(drawer);
        tapAt(drawer.searchBar, drawer.searchBar.clearRect);
        assertEquals("", drawer.searchBar.searchEdit.getText().toString());
        shadowOf(Looper.getMainLooper()).idle();
        // Clearing the query brings back the recent-apps list shown for an empty search.
        assertEquals(recent, shownResults(drawer));
        tapAt(drawer.searchBar, drawer.searchBar.backRect);
        assertEquals(false, drawer.searchBar.searchOpen);
        assertEquals(View.VISIBLE, drawer.listPanel.getVisibility());
    }

    @Test
    public void listAndGridIconsSwitchTheLayoutAndTheChoiceIsKept() throws Exception {
        AllAppsList drawer = openDrawer();
        tapAt(drawer.searchBar, drawer.searchBar.listRect);
        // Index 2 is the M section, after B and C. In list mode it carries the " (list)" suffix.
        assertEquals("M: [Mail] (list)", shownSections(drawer).get(2));

        controller.pause().stop().destroy(); // a restart keeps the preferences
        // A fresh activity is built, while the saved layout choice is kept in preferences.
        launcher = Robolectric.buildActivity(Launcher.class).setup().get();
        settle();
        launcher.appPager.setCurrentItem(1);
        drawer = drawn(launcher.panelController);
        assertEquals("M: [Mail] (list)", shownSections(drawer).get(2));

        tapAt(drawer.searchBar, drawer.searchBar.gridRect);
        assertEquals("M: [Mail]", shownSections(drawer).get(2));
        // Switching back to grid stores "GRID_TYPE" as the chosen layout.
        assertEquals("GRID_TYPE", launcher.preferences.getString(R.string.pref_key__selected_app_list_type, null));
    }

    @Test
    public void tappingAnAppLaunchesIt() throws Exception {
        AllAppsList drawer = openDrawer();
        SectionedAppGrid camera = section(drawer, "C");
        // The first cell of the C section is Camera. The point is the centre of that cell's icon.
        tapAt(camera, camera.horizontalPadding + camera.cellWidth / 2f, camera.topMargin + camera.iconSize / 2f);
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertNotNull(started);
        assertEquals("org.example.camera/.Main", started.getComponent().flattenToShortString());
    }

    @Test
    public void longPressThenAppInfoOpensTheSystemDetailsScreen() throws Exception {
        AllAppsList drawer = openDrawer();
        SectionedAppGrid mail = section(drawer, "M");
        longPress(mail, mail.horizontalPadding + mail.cellWidth / 2f, mail.topMargin + mail.iconSize / 2f);
        assertEquals(1, launcher.fragmentHolder.getChildCount());
        assertEquals("APP_LIST_DIALOG", launcher.fragmentHolder.getChildAt(0).getTag());
        // App info starts the system details screen for the package and closes the dialog.
        dialogRow(2).performClick(); // App info
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
        assertEquals("package:org.example.mail", started.getDataString());
        assertEquals(0, launcher.fragmentHolder.getChildCount());

        longPress(mail, mail.horizontalPadding + mail.cellWidth / 2f, mail.topMargin + mail.iconSize / 2f);
        dialogRow(3).performClick();
        started = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, started.getAction());
        assertEquals("package:org.example.mail", started.getDataString());
    }

    @Test
    public void longPressShowsTheDialogAndTheLiftedFingerLaunchesNothing() throws Exception {
        AllAppsList drawer = openDrawer();
        // Mail is put in the lock set. A long press must still show the action dialog and not the
        // PIN page.
        RsaStringDecryptor.verifiedSet = new HashSet(Collections.singleton("org.example.mail.Main##org.example.mail"));
        SectionedAppGrid mail = section(drawer, "M");
        longPress(mail, mail.horizontalPadding + mail.cellWidth / 2f, mail.topMargin + mail.iconSize / 2f);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("APP_LIST_DIALOG", launcher.fragmentHolder.getChildAt(0).getTag()); // not the PIN screen
        // Back closes the dialog before list mode is tried.
        launcher.onBackPressed();

        tapAt(drawer.searchBar, drawer.searchBar.listRect);
        // In list mode child 1 is the C section, with Camera in row 0 and Circuit UI Launcher in
        // row 1.
        FolderAppListView c = (FolderAppListView) drawer.appRecycler.getChildAt(1);
        // Half a row height down is inside row 0, Camera. Held, it must open the dialog and launch
        // nothing.
        longPress(c, c.horizontalPadding + c.iconSize / 2f, c.rowHeight * 0.5f);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("APP_LIST_DIALOG", launcher.fragmentHolder.getChildAt(0).getTag());
    }

    @Test
    public void listModeTapLaunchesThroughTheLockCheck() throws Exception {
        AllAppsList drawer = openDrawer();
        tapAt(drawer.searchBar, drawer.searchBar.listRect);
        FolderAppListView c = (FolderAppListView) drawer.appRecycler.getChildAt(1);
        // 1.5 row heights down is row 1, Circuit UI Launcher, which is the launcher itself. It
        // launches because it is not locked.
        tapAt(c, c.horizontalPadding + c.iconSize / 2f, c.rowHeight * 1.5f);
        assertEquals(launcher.getPackageName() + "/.Launcher",
                shadowOf(launcher).getNextStartedActivity().getComponent().flattenToShortString());

        // Camera's "class##package" key goes into the lock set, so the same kind of tap on row 0
        // shows the PIN page instead of launching.
        RsaStringDecryptor.verifiedSet = new HashSet(Collections.singleton("org.example.camera.Main##org.example.camera"));
        tapAt(c, c.horizontalPadding + c.iconSize / 2f, c.rowHeight * 0.5f);
        assertNull(shadowOf(launcher).getNextStartedActivity());
        assertEquals("LOCKED_SCREEN_VIEW", launcher.fragmentHolder.getChildAt(0).getTag());
    }

    @Test
    public void aPostedNotificationShowsAsABadgeOnTheApp() throws Exception {
        AllAppsList drawer = openDrawer();
        NLService service = Robolectric.buildService(NLService.class).create().get();
        StatusBarNotification first = new StatusBarNotification("org.example.mail", "org.example.mail", 1, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, System.currentTimeMillis());
        // One posted notification for Mail sets its badge count to 1, and Books keeps 0.
        service.onNotificationPosted(first);
        drawn(drawer);
        assertEquals(1, section(drawer, "M").apps.get(0).notificationCount);
        assertEquals(0, section(drawer, "B").apps.get(0).notificationCount);

        service.onNotificationPosted(new StatusBarNotification("org.example.mail", "org.example.mail", 2, null, 0, 0,
                new Notification(), Process.myUserHandle(), null, System.currentTimeMillis()));
        // Mail had two posted notifications and the first is removed. The second leaves the count
        // at 1, showing counts follow individual notifications.
        service.onNotificationRemoved(first); // one of the app's two is dismissed
        drawn(drawer);
        assertEquals(1, section(drawer, "M").apps.get(0).notificationCount);
    }

    @Test
    public void fontSizeChangeRedrawsTheDrawer() throws Exception {
        AllAppsList drawer = openDrawer();
        float before = section(drawer, "M").headerPaint.getTextSize();
        // Size level 4 must enlarge the section header text once the drawer is drawn again.
        SettingsPage.applyFontSize(new SettingsPage(0), 4); // what the font-size page's slider calls
        drawn(drawer);
        assertTrue(section(drawer, "M").headerPaint.getTextSize() > before);
    }

    @Test
    public void refreshIconReloadsTheApps() throws Exception {
        AllAppsList drawer = openDrawer();
        // Atlas is installed after the drawer loaded, so it only appears once the settings icon
        // triggers a reload.
        installApp("org.example.atlas", "org.example.atlas.Main", "Atlas");
        tapAt(drawer.searchBar, drawer.searchBar.settingsRect);
        // The loading view shows during the reload and is hidden again once settle() runs the
        // load.
        assertEquals(View.VISIBLE, drawer.loadingView.getVisibility());
        settle();
        assertEquals(View.INVISIBLE, drawer.loadingView.getVisibility());
        // Atlas sorts first, giving a new A section at the top.
        assertEquals("A: [Atlas]", shownSections(drawer).get(0));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the strip's rows are sized by real font metrics
    public void alphabetStripScrollsToTheTouchedLetter() throws Exception {
        for (String label : new String[] {"Atlas", "Dice", "Echo", "Flute", "Globe"}) {
            // Five extra apps make ten sections, A B C D E F G M W Z, more than one screen holds,
            // so scrolling can be seen.
            installApp("org.example." + label.toLowerCase(), "org.example." + label.toLowerCase() + ".Main", label); // more sections than the screen holds
        }
        AllAppsList drawer = openDrawer();
        AlphabetIndexView strip = drawer.alphabetIndex;
        assertEquals(0, drawer.appLayoutManager.findFirstVisibleItemPosition());
        // x is the middle of the strip's index column. y = listTop + 2.5 row heights is the middle
        // of row 2, the letter C.
        touch(strip, MotionEvent.ACTION_DOWN, strip.getWidth() - strip.indexWidth / 2f, strip.listTop + strip.itemHeight * 2.5f);
        drawn(drawer);
        assertEquals("C", ((SectionedAppGrid) drawer.appRecycler.getChildAt(0)).sectionLetter);
        // Scrolling to C puts it first on screen at adapter position 2, after A and B.
        assertEquals(2, drawer.appLayoutManager.findFirstVisibleItemPosition());
    }
}
