/*
 * Robolectric tests drive the launcher through its views: they tap shown text, type PIN digits as
 * key taps, touch drawer grid cells at computed coordinates, and read the tag of the top view on
 * Launcher.viewStack to tell which page shows. Shared helpers set up a PIN and lock Camera, or
 * open the hidden-apps page. Preferences, both lock tables and RsaStringDecryptor.verifiedSet
 * outlive a test, so removeLocks clears them before and after each one.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import app.grid.SectionedAppGrid;
import app.hiddenapps.ActionTarget;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.selection.SelectableAppViewHolder;
import hidden.HideAppHolder;
import lockapps.LockAppHolder;
import model.AppInfo;

/**
 * App lock (first-time PIN setup, the locked-apps page, the PIN before a locked app launches or uninstalls, Forgot PIN)
 * and hidden apps (the hidden-apps page, behind the device credential when locked).
 */
@RunWith(RobolectricTestRunner.class)
public class AppLockTest extends LauncherTestBase {

    /**
     * Only a shown view matches, so copies of the same text on pages lower in the stack are
     * skipped; the first match in findAll's order wins, and null means none.
     */
    static View findText(View root, String text) {
        for (TextView v : findAll(root, TextView.class)) {
            if (text.equals(v.getText().toString()) && v.isShown()) return v;
        }
        return null;
    }

    /**
     * Same rule by type: the first shown instance, or null.
     */
    static <T extends View> T findShown(View root, Class<T> type) {
        for (T v : findAll(root, type)) {
            if (v.isShown()) return v;
        }
        return null;
    }

    /** Clicks the shown view with this text (or the nearest parent holding the click listener). */
    void tap(String text) {
        View v = findText(launcher.fragmentHolder, text);
        assertNotNull("nothing shows " + text, v);
        while (!v.hasOnClickListeners()) v = (View) v.getParent();
        v.performClick();
        // Runs the work the click posted to the main looper, so the next assertion sees the
        // resulting page.
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(int stringId) {
        tap(launcher.getString(stringId));
    }

    void typePin(String pin) {
        // Each digit is tapped as a shown key whose text is that single character, so "1234" is
        // four taps.
        for (char c : pin.toCharArray()) tap(String.valueOf(c));
    }

    Object topTag() {
        // Null when the stack is missing or empty, which the tests read as no overlay page
        // showing.
        return Launcher.viewStack == null || Launcher.viewStack.isEmpty() ? null : ((View) Launcher.viewStack.peek()).getTag();
    }

    /** Waits for the page's AsyncTask (BackgroundTask) and lays the result out. */
    static void waitTasks() throws Exception {
        // Ten rounds of a 30 ms sleep plus idle, about 300 ms, give the background task time to
        // finish and post its result to the looper.
        for (int i = 0; i < 10; i++) {
            Thread.sleep(30);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Settings, Locked apps: the first time sets PIN 1234 (after one mismatch) and answer 7, then locks Camera and leaves. */
    void setUpLockAndLockCamera() throws Exception {
        LauncherHelper.showSettingsView();
        tap(R.string.locked_app);
        assertEquals("SET_PASSWORD_VIEW", topTag());
        typePin("1234");
        // A confirmation of 9999 differs from 1234 and shows the mismatch toast; the flow then
        // expects the PIN entered and confirmed again.
        typePin("9999");
        assertEquals(launcher.getString(R.string.passDoesNotMatch), ShadowToast.getTextOfLatestToast());
        typePin("1234");
        typePin("1234");
        // The shown field takes the security answer later checked by Forgot PIN.
        findShown(launcher.fragmentHolder, EditText.class).setText("7");
        tap(R.string.continu);
        assertEquals("SETTING_LOCKED_APP_VIEW", topTag());
        waitTasks();
        // Clicking a row toggles that app's lock.
        lockedAppRow("Camera").performClick();
        launcher.onBackPressed();
        assertEquals("SETTING_VIEW", topTag());
        LauncherHelper.clearLauncherScreen();
    }

    View lockedAppRow(String label) {
        RecyclerView list = findShown(launcher.fragmentHolder, RecyclerView.class);
        for (int i = 0; i < list.getChildCount(); i++) {
            LockAppHolder holder = (LockAppHolder) list.getChildViewHolder(list.getChildAt(i));
            // Only rows currently laid out are searched, so a label scrolled out of view raises
            // the error below.
            if (((AppInfo) holder.adapter.items.get(holder.getAdapterPosition())).getLabel().equals(label)) {
                return holder.itemView;
            }
        }
        throw new AssertionError("no locked-apps row " + label);
    }

    /** Touches the drawer's grid cell of the app: a tap, or a long press when holdMillis > 0. */
    void touchDrawerApp(String label, long holdMillis) {
        RecyclerView sections = launcher.panelController.appRecycler;
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (!(sections.getChildAt(i) instanceof SectionedAppGrid)) continue;
            SectionedAppGrid grid = (SectionedAppGrid) sections.getChildAt(i);
            for (int k = 0; k < grid.apps.size(); k++) {
                if (!label.equals(grid.apps.get(k).getLabel())) continue;
                // Integer division and remainder give row and column; e.g. columnCount 4,
                // cellWidth 100, horizontalPadding 10, k 5: column 1, row 1, x = 10 + 100 + 50 =
                // 160, y = 1.5 cell heights.
                float x = grid.horizontalPadding + grid.cellWidth * (k % grid.columnCount) + grid.cellWidth / 2f;
                float y = grid.cellHeight * (k / grid.columnCount) + grid.cellHeight / 2f;
                long t = SystemClock.uptimeMillis();
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
                // For a long press the finger stays down: the looper advances holdMillis of clock
                // time so a long-press callback can fire, and no ACTION_UP is sent.
                if (holdMillis > 0) {
                    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(holdMillis));
                    return;
                }
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
                shadowOf(Looper.getMainLooper()).idle();
                return;
            }
        }
        fail("the drawer shows no " + label);
    }

    String startedComponent() {
        Intent started = shadowOf(launcher).getNextStartedActivity();
        // Null when nothing was started or the intent names no component; otherwise just the
        // package name.
        return started == null || started.getComponent() == null ? null : started.getComponent().getPackageName();
    }

    /** Starts the launcher with no app lock and no hidden-apps lock set up. */
    void startWithoutLock() throws Exception {
        startLauncher();
        removeLocks();
    }

    /**
     * The preferences and the database are static singletons that outlive a test under Robolectric: the locks and
     * hidden apps a test saved are removed before it starts and after it ends.
     */
    @After
    public void removeLocks() {
        // A test that failed before startLauncher has nothing to clear.
        if (launcher == null) return;
        IconPackSettings.instance.prefs.edit().remove(launcher.getString(R.string.pref_key__is_app_lock_done))
                .remove(launcher.getString(R.string.pref_key__saved_password))
                .remove(launcher.getString(R.string.pref_key__saved_security_answer))
                .remove(launcher.getString(R.string.pref_key__is_hidden_app_lock_done)).commit();
        Launcher.databaseHelper.writableDb.execSQL("delete from TAB_LOCKED_APPS");
        Launcher.databaseHelper.writableDb.execSQL("delete from TAB_HIDDEN_APPS");
        // An empty set, unlike the null used to simulate a fresh process, keeps any verification
        // from the last test out of this one.
        RsaStringDecryptor.verifiedSet = new HashSet();
    }

    @Test
    public void lockedAppAsksPinWrongPinKeepsItClosedRightPinLaunches() throws Exception {
        startWithoutLock();
        setUpLockAndLockCamera();

        touchDrawerApp("Camera", 0);
        // Tapping a locked app shows the PIN page instead of starting it.
        assertEquals("LOCKED_SCREEN_VIEW", topTag());
        assertNull(startedComponent());
        // 1243 has the right digits in the wrong order.
        typePin("1243");
        assertEquals(launcher.getString(R.string.wrongPass), ShadowToast.getTextOfLatestToast());
        assertNull(startedComponent());
        typePin("1234");
        assertEquals("org.example.camera", startedComponent());
        // After the right PIN the app starts and the PIN page is gone.
        assertNull(topTag());

        // An app that was never locked starts without a PIN.
        touchDrawerApp("Mail", 0);
        assertEquals("org.example.mail", startedComponent());
    }

    @Test
    public void locksSurviveARestartAndTheLockedAppsPageAsksThePinFirst() throws Exception {
        startWithoutLock();
        setUpLockAndLockCamera();
        controller.pause().stop().destroy();
        RsaStringDecryptor.verifiedSet = null;   // a new process starts with no lock state in memory
        restartLauncher();

        touchDrawerApp("Camera", 0);
        assertEquals("LOCKED_SCREEN_VIEW", topTag());
        LauncherHelper.clearLauncherScreen();

        LauncherHelper.showSettingsView();
        tap(R.string.locked_app);
        // The locked-apps settings page sits behind the same PIN once it is set.
        assertEquals("LOCKED_SCREEN_VIEW", topTag());
        typePin("1234");
        assertEquals("SETTING_LOCKED_APP_VIEW", topTag());
        waitTasks();
        // TAG_TRUE_FALSE holds each row's locked state as restored from the database.
        assertEquals(true, lockedAppRow("Camera").getTag(R.string.TAG_TRUE_FALSE));
        assertEquals(false, lockedAppRow("Mail").getTag(R.string.TAG_TRUE_FALSE));
        // a row's icon is small beside its label, not the screen's width
        int icon = ((app.launcher.view.LauncherIconView) ((ViewGroup) lockedAppRow("Mail")).getChildAt(0)).iconSize;
        assertTrue(icon > 0 && icon < launcher.screenWidth / 4);
    }

    @Test
    public void uninstallingALockedAppAsksThePinFirst() throws Exception {
        startWithoutLock();
        setUpLockAndLockCamera();
        // An 800 ms hold counts as a long press and opens the app's dialog.
        touchDrawerApp("Camera", 800);
        assertEquals("APP_LIST_DIALOG", topTag());
        tap(R.string.uninstall);
        assertEquals("LOCKED_SCREEN_VIEW", topTag());
        // Uninstall must not start until the PIN is entered.
        assertNull(shadowOf(launcher).getNextStartedActivity());
        typePin("1234");
        Intent uninstall = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_DELETE, uninstall.getAction());
        assertEquals("package:org.example.camera", uninstall.getDataString());
    }

    @Test
    public void forgotPinIsResetThroughTheSecurityAnswer() throws Exception {
        startWithoutLock();
        setUpLockAndLockCamera();
        touchDrawerApp("Camera", 0);
        tap(R.string.forgotPass);
        assertEquals("FORGOT_PASSWORD", topTag());
        assertNotNull(findText(launcher.fragmentHolder, launcher.getString(R.string.answer)));

        EditText answer = findShown(launcher.fragmentHolder, EditText.class);
        answer.setText("8");
        // A wrong answer shows the toast and keeps the Forgot PIN page.
        tap(R.string.next);
        assertEquals(launcher.getString(R.string.answerDoesnotMAtch), ShadowToast.getTextOfLatestToast());
        assertEquals("FORGOT_PASSWORD", topTag());

        answer.setText("7");
        tap(R.string.next);
        assertEquals("RESET_PASSWORD", topTag());
        typePin("5678");
        typePin("5678");
        tap(R.string.continu);               // back to the PIN screen of the app

        assertEquals("LOCKED_SCREEN_VIEW", topTag());
        // The old PIN 1234 no longer opens the app.
        typePin("1234");
        assertNull(startedComponent());
        typePin("5678");
        assertEquals("org.example.camera", startedComponent());
    }

    List<String> drawerLabels() {
        List<String> labels = new ArrayList<>();
        RecyclerView sections = launcher.panelController.appRecycler;
        for (int i = 0; i < sections.getChildCount(); i++) {
            if (sections.getChildAt(i) instanceof SectionedAppGrid) {
                for (AppInfo app : ((SectionedAppGrid) sections.getChildAt(i)).apps) labels.add(app.getLabel());
            }
        }
        return labels;
    }

    ActionTarget openHiddenApps() throws Exception {
        LauncherHelper.showSettingsView();
        tap(R.string.hiddenApps);
        assertEquals("HIDDEN_APP", topTag());
        waitTasks();
        // The open hidden-apps page is the launcher's back handler.
        return (ActionTarget) launcher.backHandler;
    }

    @Test
    public void hiddenAppLeavesTheDrawerAndReturnsWhenUnhidden() throws Exception {
        startWithoutLock();
        ActionTarget page = openHiddenApps();
        assertTrue(page.emptyText.isShown());

        page.addButton.performClick();          // "+": the checkbox list of every app
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView choices = page.appRecycler;
        for (int i = 0; i < choices.getChildCount(); i++) {
            SelectableAppViewHolder row = (SelectableAppViewHolder) choices.getChildViewHolder(choices.getChildAt(i));
            if (((AppInfo) row.adapter.apps.get(row.getAdapterPosition())).getLabel().equals("Camera")) row.itemView.performClick();
        }
        launcher.onBackPressed();                // saves the choice and shows the hidden grid
        // Back triggers the save and the drawer refresh; settle and waitTasks let both finish
        // before the drawer is read.
        settle();
        waitTasks();
        assertFalse(drawerLabels().contains("Camera"));
        assertTrue(drawerLabels().contains("Mail"));
        // The single hidden app fills the one placeholder row.
        assertEquals(1, page.placeholderList.getChildCount());

        HideAppHolder hidden = (HideAppHolder) page.placeholderList.getChildViewHolder(page.placeholderList.getChildAt(0));
        ((ViewGroup) hidden.itemView).getChildAt(1).performClick();   // its red X unhides it
        settle();
        assertTrue(drawerLabels().contains("Camera"));
        assertTrue(page.emptyText.isShown());
    }

    @Test
    public void lockedHiddenAppsPageAsksTheDeviceCredentialFirst() throws Exception {
        startWithoutLock();
        ActionTarget page = openHiddenApps();
        ((ViewGroup) page.addButton.getParent()).getChildAt(3).performClick();   // the overflow menu: lock hidden apps
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        // Invokes the menu's listener directly on its only item, which flips the lock flag on; no
        // credential was asked because the flag was off when the menu opened.
        shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(menu.getMenu().getItem(0));
        launcher.onBackPressed();
        assertEquals("SETTING_VIEW", topTag());

        KeyguardManager keyguard = (KeyguardManager) launcher.getSystemService(Context.KEYGUARD_SERVICE);
        // Both flags are set so the check for a screen lock passes.
        shadowOf(keyguard).setIsKeyguardSecure(true);   // the device has a screen lock
        shadowOf(keyguard).setIsDeviceSecure(true);
        tap(R.string.hiddenApps);
        ShadowActivity.IntentForResult credential = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, credential.requestCode);
        page = (ActionTarget) launcher.backHandler;
        waitTasks();
        assertNull(page.placeholderList.getAdapter());     // nothing shown before the credential

        // A RESULT_OK reply for request 241 stands for a confirmed credential, after which the
        // list gets its adapter.
        shadowOf(launcher).receiveResult(credential.intent, Activity.RESULT_OK, null);
        waitTasks();
        assertNotNull(page.placeholderList.getAdapter());
        assertTrue(page.emptyText.isShown());

        ((ViewGroup) page.addButton.getParent()).getChildAt(3).performClick();   // the lock's menu asks the credential too
        // The popup is unchanged while the credential is pending.
        assertSame(menu, ShadowPopupMenu.getLatestPopupMenu());
        credential = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(241, credential.requestCode);
        shadowOf(launcher).receiveResult(credential.intent, Activity.RESULT_OK, null);
        // After the credential succeeds, the stored mode-2 replay opens a new menu.
        assertNotSame(menu, ShadowPopupMenu.getLatestPopupMenu());
    }
}
