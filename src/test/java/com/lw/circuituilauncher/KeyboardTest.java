/*
 * Drives the launcher's own keyboard and its skin settings page under Robolectric by sending touch
 * events to real views and running the main looper between steps. Keys are looked up by code in
 * the keyboard's layout and tapped at their centres, so the keyboard view's own touch handling
 * does the typing. One test types into the drawer search and checks the filtered recent list. The
 * others open the KEYBOARD settings entry to switch to the system keyboard or to apply a skin and
 * read back the saved number. Each test begins with startLauncher, which empties the saved layout
 * and preferences first.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.inputmethodservice.Keyboard;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import app.drawer.SearchBarView;
import app.ui.settings.KeyboardScreen;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboard;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboardSkin;
import model.AppInfo;

/** The launcher's own keyboard and its skins. */
@RunWith(RobolectricTestRunner.class)
public class KeyboardTest extends LauncherTestBase {

    /**
     * Runs the tasks now due on the main looper, so that work posted by a click or touch has
     * finished before the next assertion.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until the background work it waits for has posted its result. */
    static void waitUntil(BooleanSupplier done) throws Exception {
        // Polls at most 100 times with a 20 ms sleep, about two seconds in all; the sleep gives
        // the background thread time, and idle() then runs what it posted to the main thread.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            idle();
        }
        // Checks the condition once more after the loop, so a timeout fails the test instead of
        // returning quietly.
        assertTrue(done.getAsBoolean());
    }

    /**
     * Both events carry the same down time t and the up comes 30 ms later at the same point, so
     * the view pairs them into one short tap.
     */
    static void tapKey(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 30, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Taps the first key whose primary code equals code, at the key's centre; for example, a key
     * at x=0 with width 100 is tapped at x=50. An AssertionError names the code when the layout
     * has no such key.
     */
    static void typeKey(CustomKeyboard keyboard, int code) {
        for (Keyboard.Key key : keyboard.keyboard.getKeys()) {
            if (key.codes[0] == code) {
                tapKey(keyboard.keyboardView, key.x + key.width / 2f, key.y + key.height / 2f);
                return;
            }
        }
        throw new AssertionError("no key " + code);
    }

    /** Taps the drawer's search field as a user does. */
    SearchBarView openDrawerSearch() {
        SearchBarView bar = find(launcher.getWindow().getDecorView(), SearchBarView.class);
        // Draws the bar once into a throwaway bitmap of its own size before its searchRect is read
        // for the tap.
        bar.draw(new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888)));
        tapKey(bar, bar.searchRect.centerX(), bar.searchRect.centerY());
        idle();
        return bar;
    }

    /**
     * Joins the text of every shown TextView under root in tree order, each followed by '|'.
     * Callers test the result with contains, so only the visible texts count, because isShown also
     * checks the ancestors.
     */
    static String texts(View root) {
        StringBuilder out = new StringBuilder();
        for (View view : allViews(root)) {
            if (view instanceof TextView && view.isShown()) {
                out.append(((TextView) view).getText()).append('|');
            }
        }
        return out.toString();
    }

    @Test
    public void drawerSearchTypesWithTheLaunchersKeyboardAndFiltersTheList() throws Exception {
        startLauncher();
        SearchBarView bar = openDrawerSearch();
        // The search tap leaves the opened keyboard in the static CustomKeyboard.current. It must
        // be null again after the search closes.
        CustomKeyboard keyboard = CustomKeyboard.current;
        assertTrue(keyboard.keyboardView.isShown());
        assertTrue(keyboard.keyboardView.getBackground() instanceof CustomKeyboardSkin);

        // Types c, a and x, then a delete, so the expected text "ca" also shows that delete
        // removes the last character.
        typeKey(keyboard, 'c');
        typeKey(keyboard, 'a');
        typeKey(keyboard, 'x');
        typeKey(keyboard, Keyboard.KEYCODE_DELETE);
        idle();
        assertEquals("ca", bar.searchEdit.getText().toString());
        // Of the six launchable labels the base class registers, only Camera contains "ca", so the
        // filtered list holds exactly one item.
        assertEquals(1, launcher.panelController.recentAdapter.items.size());
        assertEquals("Camera", ((AppInfo) launcher.panelController.recentAdapter.items.get(0)).getLabel());

        // the search's back arrow closes the search and the keyboard (LauncherHelper.hideCustomKeyboard)
        tapKey(bar, bar.backRect.centerX(), bar.backRect.centerY());
        // The back arrow clears the static reference and detaches the keyboard view from its
        // parent.
        assertNull(CustomKeyboard.current);
        assertNull(keyboard.keyboardView.getParent());
    }

    @Test
    public void keyboardPageListsTheSkinsAndUseDefaultKeyboardHidesThemAndTheLaunchersKeyboard() throws Exception {
        startLauncher();
        openSettingsEntry("KEYBOARD");
        RecyclerView skins = find(launcher.fragmentHolder, RecyclerView.class);
        // The skin list has 51 items. Row 0 is labelled as applied because nothing else has been
        // saved since the fresh start.
        assertEquals(51, skins.getAdapter().getItemCount());
        ViewGroup first = (ViewGroup) skins.getChildAt(0);
        assertEquals("Keyboard 1-Applied", ((TextView) first.getChildAt(1)).getText().toString());
        ImageView thumbnail = (ImageView) first.getChildAt(0);
        // The thumbnail is rendered off the main thread, so the looper is run until a
        // BitmapDrawable has been set.
        waitUntil(() -> thumbnail.getDrawable() instanceof BitmapDrawable);

        // Switching to the default keyboard saves the preference and takes the skin list out of
        // the window.
        find(launcher.fragmentHolder, SwitchCompat.class).performClick();
        assertTrue(launcher.preferences.useDefaultKeyboard());
        assertFalse(skins.isAttachedToWindow());

        // Two Back presses leave the keyboard page and then the settings page. After that, opening
        // the drawer search creates no launcher keyboard.
        launcher.onBackPressed();
        launcher.onBackPressed();
        openDrawerSearch();
        assertNull(CustomKeyboard.current);
    }

    @Test
    public void applyingASkinSavesItAndSaysItIsApplied() throws Exception {
        startLauncher();
        openSettingsEntry("KEYBOARD");
        // Child 1 is the second skin, so its page reports keyboard number 2; the numbers start at
        // 1.
        find(launcher.fragmentHolder, RecyclerView.class).getChildAt(1).performClick();
        idle();
        KeyboardScreen page = (KeyboardScreen) launcher.backHandler;
        assertEquals(2, page.keyboardNumber);

        page.applyButton.performClick();
        // The applying message shows in overlay2 as soon as Apply is clicked, before the
        // background work ends.
        assertTrue(texts(page.overlay2).contains(launcher.getString(R.string.applying_keyboard)));
        // on Android 12+ every page closes once the skin is applied, as after a wallpaper's Apply
        waitUntil(() -> launcher.fragmentHolder.getChildCount() == 0);
        // The saved number is read only after every page has closed, so it reflects the finished
        // apply.
        assertEquals(2, launcher.preferences.getKeyboardNumber());

        // applying the applied skin again says so
        openSettingsEntry("KEYBOARD");
        // The same skin is opened again. Because it is now the saved one, Apply shows the
        // already-applied message.
        find(launcher.fragmentHolder, RecyclerView.class).getChildAt(1).performClick();
        idle();
        KeyboardScreen again = (KeyboardScreen) launcher.backHandler;
        again.applyButton.performClick();
        assertTrue(texts(again.overlay2).contains(launcher.getString(R.string.already_applied_keyboard)));
    }
}
