/*
 * Drives the launcher's folder feature end to end under Robolectric, using the same taps,
 * long-presses and Back presses a user makes. Each test checks both the views and the TAB_APP_INFO
 * and TAB_APP_FOLDER tables. The helpers find views by text or app label inside the pager or the
 * overlay holder, so a test can click a dialog row without knowing its view ids. Most tests start
 * the launcher, build a folder with createFolder, then act on the folder popup, whose kind page()
 * reads from the tag of the overlay's first child. Calls that animate are followed by idle() so
 * the overlay has finished opening or closing before anything is asserted.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import app.folder.FolderView;
import app.launcher.util.RsaStringDecryptor;
import app.launcher.view.LauncherIconView;
import database.LauncherDatabaseHelper;

/** Folders on the home page: create, open/close, launch, rename, remove an app, add apps, delete. */
@RunWith(RobolectricTestRunner.class)
public class FolderTest extends LauncherTestBase {

    /** The home slot's icon view showing this label. */
    LauncherIconView homeIcon(String label) {
        // Searches only the pager, so icons inside an open folder or chooser overlay are never
        // matched; the first icon with an equal label wins.
        for (LauncherIconView v : findAll(launcher.appPager, LauncherIconView.class)) {
            if (label.equals(v.getAppName())) return v;
        }
        throw new AssertionError("no home icon " + label);
    }

    /** App icons shown on the page over the pager (folder grid, checkbox list), by label. */
    List<String> shownApps() {
        // Labels come in the order findAll yields them, and tests compare these lists in exact
        // order.
        List<String> labels = new ArrayList<>();
        for (LauncherIconView v : findAll(launcher.fragmentHolder, LauncherIconView.class)) labels.add(v.getAppName());
        return labels;
    }

    /**
     * Works like homeIcon but searches the overlay holder, and fails the test rather than
     * returning null when the label is absent.
     */
    LauncherIconView shownApp(String label) {
        for (LauncherIconView v : findAll(launcher.fragmentHolder, LauncherIconView.class)) {
            if (label.equals(v.getAppName())) return v;
        }
        throw new AssertionError("not shown: " + label);
    }

    /**
     * contentEquals compares the label with the view's CharSequence, so styled text matches too;
     * the first match in the overlay holder is returned.
     */
    TextView text(String s) {
        for (TextView v : findAll(launcher.fragmentHolder, TextView.class)) {
            if (s.contentEquals(v.getText())) return v;
        }
        throw new AssertionError("no text " + s);
    }

    /** The clickable view holding this text (a dialog row or button). */
    void clickText(String s) {
        // The text view itself often has no listener, so the loop climbs parents until one does,
        // reaching the row or button that reacts; some ancestor must carry a click listener.
        View v = text(s);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Lets the click's animations and posted work run before the caller asserts on the result.
        idle();
    }

    static void idle() {
        // Advances the main looper's clock by one second, which also runs delayed posts such as
        // slide animations that are not yet due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /** Tag of the page over the pager, or null. */
    Object page() {
        // Returns the tag of the overlay's first child, such as BIND_APP_DIALOG or
        // DIALOG_FOLDER_LIST, which names the overlay that is up.
        return launcher.fragmentHolder.getChildCount() == 0 ? null : launcher.fragmentHolder.getChildAt(0).getTag();
    }

    /** Taps the rows of these apps in the checkbox list. */
    void toggle(String... labels) {
        // The click goes to the icon's parent row, which flips that row's checkbox; calling it on
        // an app that is already checked unchecks it.
        for (String label : labels) ((View) shownApp(label).getParent()).performClick();
    }

    List<String> checked() {
        List<String> labels = new ArrayList<>();
        for (LauncherIconView v : findAll(launcher.fragmentHolder, LauncherIconView.class)) {
            // Relies on the row layout: the icon's parent holds the CheckBox as its second child,
            // at index 1.
            if (((CheckBox) ((ViewGroup) v.getParent()).getChildAt(1)).isChecked()) labels.add(v.getAppName());
        }
        return labels;
    }

    static List<String> rows(String sql) {
        List<String> out = new ArrayList<>();
        // Reads the first column of each row as a string over the helper's shared writable
        // connection; try-with-resources closes the cursor even if reading throws.
        try (Cursor c = LauncherDatabaseHelper.INSTANCE.writableDb.rawQuery(sql, null)) {
            while (c.moveToNext()) out.add(c.getString(0));
        }
        return out;
    }

    /** Packages of a folder's apps in the database, in order. */
    static List<String> folderApps(String folderId) {
        // Ordering by SEQ_NO returns the folder's stored order, e.g. [org.example.books,
        // org.example.mail] for a folder made from Books plus Mail.
        return rows("select PACKAGE_NAME from TAB_APP_FOLDER where FOLDER_ID='" + folderId + "' order by SEQ_NO");
    }

    /** Long-press on a home app icon, "Create folder", check the other apps, "Update". */
    LauncherIconView createFolder(String home, String... others) {
        // The pressed icon is returned because it turns into the folder's tile. The folder popup
        // is left open, so callers that need the home page press Back first.
        LauncherIconView icon = homeIcon(home);
        icon.performLongClick();
        clickText("Create folder");
        toggle(others);
        clickText("Update");
        return icon;
    }

    /**
     * The database outlives a test (LauncherDatabaseHelper.INSTANCE): each test starts from the default home slots
     * and leaves them to the next test class.
     */
    @Before
    @After
    public void emptyHomeLayout() {
        // Deleting every row of both tables drops saved slot bindings and folder membership
        // together, so no folder id from one test can point at rows left by another.
        if (Launcher.instance != null) {
            LauncherDatabaseHelper.INSTANCE.writableDb.execSQL("delete from TAB_APP_INFO");
            LauncherDatabaseHelper.INSTANCE.writableDb.execSQL("delete from TAB_APP_FOLDER");
        }
    }

    @Test
    public void createFolderFromHomeIconMenu() throws Exception {
        startLauncher();
        LauncherIconView icon = homeIcon("Books");
        icon.performLongClick();
        // A long-press on a plain app icon opens the bind dialog that offers Create folder.
        assertEquals("BIND_APP_DIALOG", page());
        clickText("Create folder");
        assertEquals("ADD_APPS_IN_FOLDER", page());
        // The pressed app is already checked in the list, so only the other apps need toggling.
        assertEquals(Arrays.asList("Books"), checked());
        toggle("Mail");
        clickText("Update");

        // The same icon view is reused: it changes type and label in place rather than being
        // replaced.
        assertEquals("FOLDER", icon.getIconType());
        assertEquals("Folder", icon.getAppName());
        // The tile type change is also stored in TAB_APP_INFO under this slot's ICON_NO.
        assertEquals(Arrays.asList("FOLDER"), rows("select TILE_TYPE from TAB_APP_INFO where ICON_NO=" + icon.getIconNum()));
        assertEquals(Arrays.asList("org.example.books", "org.example.mail"),
                folderApps(icon.getFolderId()));
        // the new folder opens with its two apps, the home pager hidden under it
        assertEquals("DIALOG_FOLDER_LIST", page());
        assertEquals(View.INVISIBLE, launcher.appPager.getVisibility());
        assertEquals(Arrays.asList("Books", "Mail"), shownApps());
    }

    @Test
    public void folderOpensAndClosesByTapOutsideBackAndHome() throws Exception {
        startLauncher();
        LauncherIconView folder = createFolder("Books", "Mail");
        // createFolder leaves the new folder open; Back closes it so the next tap starts from the
        // home page.
        launcher.onBackPressed();
        idle();

        folder.performClick();
        idle();
        assertEquals("DIALOG_FOLDER_LIST", page());
        assertEquals(View.INVISIBLE, launcher.appPager.getVisibility());
        // The popup's name field shows the default name Folder.
        assertEquals("Folder", ((FolderView) launcher.backHandler).nameEditor.getText().toString());
        assertEquals(Arrays.asList("Books", "Mail"), shownApps());
        // Only checks that the Add apps entry is present; text() fails the test if it is not.
        text("Add apps");

        // tap outside the popup: it slides down and the home page is back
        launcher.fragmentHolder.getChildAt(0).performClick();
        idle();
        assertNull(page());
        assertEquals(View.VISIBLE, launcher.appPager.getVisibility());

        folder.performClick();
        idle();
        launcher.onBackPressed();
        idle();
        assertNull(page());
        // Back also clears backHandler, so no later Back is routed to the closed folder.
        assertNull(launcher.backHandler);

        folder.performClick();
        idle();
        // Delivering the HOME intent again to the running launcher also closes an open folder.
        controller.newIntent(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_HOME));
        idle();
        assertNull(page());
        assertEquals(View.VISIBLE, launcher.appPager.getVisibility());
    }

    @Test
    public void launchAppFromFolderRespectsAppLock() throws Exception {
        startLauncher();
        LauncherIconView folder = createFolder("Books", "Mail");
        // Tapping an app inside the folder starts its main activity and closes the folder.
        shownApp("Mail").performClick();
        idle();
        Intent started = shadowOf(launcher).getNextStartedActivity();
        assertEquals("org.example.mail", started.getComponent().getPackageName());
        assertEquals("org.example.mail.Main", started.getComponent().getClassName());
        assertNull(page());

        // A locked entry is written as activity class, two hashes, then package, here matching
        // Mail's component.
        HashSet<String> locked = new HashSet<>(Arrays.asList("org.example.mail.Main##org.example.mail"));
        // verifiedSet is static, so the finally block resets it to null and later tests run with
        // no lock.
        RsaStringDecryptor.verifiedSet = locked;
        try {
            folder.performClick();
            idle();
            shownApp("Mail").performClick();
            idle();
            // With Mail in the set, the tap shows the lock screen instead of starting the
            // activity.
            assertEquals("LOCKED_SCREEN_VIEW", page());
            assertNull(shadowOf(launcher).getNextStartedActivity());
        } finally {
            RsaStringDecryptor.verifiedSet = null;
        }
    }

    @Test
    public void renamedFolderKeepsItsNameAfterRestart() throws Exception {
        startLauncher();
        LauncherIconView folder = createFolder("Books", "Mail");
        FolderView open = (FolderView) launcher.backHandler;
        // touch the name: it becomes editable and the tick shows
        long now = SystemClock.uptimeMillis();
        open.nameEditor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 5, 5, 0));
        open.nameEditor.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 5, 5, 0));
        assertTrue(open.nameEditor.hasFocus());
        assertEquals(View.VISIBLE, open.editIcon.getVisibility());
        open.nameEditor.setText("Work");
        // Clicking the tick saves the name, and the home tile's label follows at once.
        open.editIcon.performClick();
        assertEquals("Work", folder.getAppName());

        // the keyboard's Done saves too
        open.nameEditor.setText("Reading");
        // Simulates the keyboard's Done action on the field.
        open.nameEditor.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Reading", folder.getAppName());

        // Destroying and restarting the activity makes the home page reload from the database, so
        // finding the tile by Reading shows the name was stored.
        controller.pause().stop().destroy();
        restartLauncher();
        LauncherIconView restored = homeIcon("Reading");
        restored.performClick();
        idle();
        assertEquals(Arrays.asList("Books", "Mail"), shownApps());
    }

    @Test
    public void removeFromFolderLeavesOneAppAsPlainIcon() throws Exception {
        startLauncher();
        LauncherIconView folder = createFolder("Books", "Mail", "Camera");
        // Kept here because the tile later becomes a plain icon, and the folder's rows are then
        // checked by this id.
        String folderId = folder.getFolderId();

        // Back first closes the app's menu, not the folder
        shownApp("Camera").performLongClick();
        launcher.onBackPressed();
        assertEquals(Arrays.asList("Books", "Camera", "Mail"), shownApps());

        shownApp("Camera").performLongClick();
        clickText("Remove from folder");
        // Removing Camera leaves Books and Mail both in the popup and in TAB_APP_FOLDER.
        assertEquals(Arrays.asList("Books", "Mail"), shownApps());
        assertEquals(Arrays.asList("org.example.books", "org.example.mail"),
                folderApps(folderId));

        // Removing a second app leaves only one. The folder then dissolves: the tile becomes a
        // plain icon of the remaining app, its rows are deleted and the popup closes.
        shownApp("Books").performLongClick();
        clickText("Remove from folder");
        assertEquals("ICON", folder.getIconType());
        assertEquals("org.example.mail", folder.getPkgName());
        assertEquals(Arrays.asList("ICON##org.example.mail"),
                rows("select TILE_TYPE || '##' || PACKAGE_NAME from TAB_APP_INFO where ICON_NO=" + folder.getIconNum()));
        assertTrue(folderApps(folderId).isEmpty());
        assertNull(page());

        // App info of an app in a folder
        folder = createFolder("Mail", "Zebra Notes");
        shownApp("Zebra Notes").performLongClick();
        clickText("App info");
        Intent info = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, info.getAction());
        // The details intent names the app's package in a package: URI.
        assertEquals("package:org.example.zebra", info.getDataString());
    }

    @Test
    public void addAppsThroughCheckboxList() throws Exception {
        startLauncher();
        LauncherIconView folder = createFolder("Books", "Mail");
        // Add apps reopens the checkbox list with the folder's current members checked.
        clickText("Add apps");
        assertEquals("ADD_APPS_IN_FOLDER", page());
        assertEquals(Arrays.asList("Books", "Mail"), checked());
        // Books is checked, so tapping it unchecks it, while Camera and Zebra Notes are added.
        toggle("Books", "Camera", "Zebra Notes");
        clickText("Update");

        assertEquals("DIALOG_FOLDER_LIST", page());
        // The unchecked app is dropped and the new ones follow Mail, in the same order in the
        // popup, the tile's list and SEQ_NO.
        assertEquals(Arrays.asList("Mail", "Camera", "Zebra Notes"), shownApps());
        assertEquals(3, folder.getFolderList().size());
        assertEquals(Arrays.asList("org.example.mail", "org.example.camera", "org.example.zebra"),
                folderApps(folder.getFolderId()));

        // Back leaves the list without saving
        clickText("Add apps");
        // Weather Now is toggled only in the unsaved list, so the stored count stays 3.
        toggle("Weather Now");
        launcher.onBackPressed();
        idle();
        assertNull(page());
        assertEquals(3, folderApps(folder.getFolderId()).size());
    }

    @Test
    public void deleteFolderFromItsLongPress() throws Exception {
        startLauncher();
        LauncherIconView folder = createFolder("Books", "Mail");
        String folderId = folder.getFolderId();
        // Closes the popup opened by createFolder so the long-press reaches the home tile.
        launcher.onBackPressed();
        idle();

        // A long-press on a folder tile asks to delete it instead of opening the bind dialog.
        folder.performLongClick();
        assertEquals("DELETE_FOLDER_DIALOG", page());
        // No dismisses the dialog and keeps the folder.
        clickText("No");
        assertNull(page());
        assertEquals("FOLDER", folder.getIconType());

        folder.performLongClick();
        clickText("Yes");
        assertNull(page());
        // Yes turns the slot back into a plain icon and deletes the folder's membership rows.
        assertEquals("ICON", folder.getIconType());
        assertEquals(Arrays.asList("ICON"), rows("select TILE_TYPE from TAB_APP_INFO where ICON_NO=" + folder.getIconNum()));
        assertTrue(folderApps(folderId).isEmpty());
    }
}
