/*
 * Exercises four settings pages: font size, gestures, help and language. Each page is opened
 * through openSettingsEntry, then driven with row clicks or raw touch events, and the test checks
 * both the saved preference and its live effect. Rows in a RecyclerView are found by their
 * TAG_CLICK value after scrolling, because only the rows on screen have child views.
 * LauncherHelper.clearLauncherScreen removes the pages before the home page or the next action is
 * used. The language test relies on the activity being recreated, then builds another launcher to
 * check that the saved language holds on a later start.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.GestureRowClickListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.grid.SectionedAppGrid;
import app.launcher.util.LauncherHelper;
import app.settings.pages.ChoicePage;
import app.util.FontSizeSlider;
import listeners.ClickListener;

/** The font size, gesture, help and language settings pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsPagesTest extends LauncherTestBase {

    /**
     * Runs the main-looper tasks that are now due, so posted UI work is done before the next step.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Builds a single-pointer event whose down time equals its event time, with no meta state.
     */
    static MotionEvent event(long time, int action, float x, float y) {
        return MotionEvent.obtain(time, time, action, x, y, 0);
    }

    /** The list row (recycler child) whose TAG_CLICK is the value, scrolled into view. */
    static View row(RecyclerView list, int position, Object value) {
        // Scrolls first so that the wanted position has a child view. The row is then matched by
        // its tag value, because after scrolling the child index no longer equals the adapter
        // position.
        list.scrollToPosition(position);
        idle();
        for (int i = 0; i < list.getChildCount(); i++) {
            if (value.equals(list.getChildAt(i).getTag(R.string.TAG_CLICK))) {
                return list.getChildAt(i);
            }
        }
        // Fails when no visible row carries the value, for example when the list order has
        // changed.
        throw new AssertionError("no row " + value);
    }

    @Test
    public void fontSliderSavesTheSizeAndResizesTheDrawerLive() throws Exception {
        startLauncher();
        // The drawer grid's header text size is read before the change so that an exact +4 can be
        // checked afterwards.
        SectionedAppGrid drawerCell = find(launcher.getWindow().getDecorView(), SectionedAppGrid.class);
        float drawerTextBefore = drawerCell.headerPaint.getTextSize();
        openSettingsEntry("FONT");
        FontSizeSlider slider = find(launcher.fragmentHolder, FontSizeSlider.class);
        // The page's content view is the sample TextView, and its size follows the slider.
        TextView sample = (TextView) ((app.util.SettingsPage) launcher.backHandler).content;
        float sampleBefore = sample.getTextSize();
        // Draws the slider once into a throwaway bitmap of its own size before any touch reaches
        // it.
        slider.draw(new Canvas(Bitmap.createBitmap(slider.getWidth(), slider.getHeight(), Bitmap.Config.ARGB_8888)));

        long t = SystemClock.uptimeMillis();
        // Drags at the same y from x=1 to one pixel short of the right edge, which takes the
        // slider to its far end; that end saves font size 4.
        slider.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 1, 10));
        slider.dispatchTouchEvent(event(t, MotionEvent.ACTION_MOVE, slider.getWidth() - 1, 10));
        slider.dispatchTouchEvent(event(t, MotionEvent.ACTION_UP, slider.getWidth() - 1, 10));
        idle();

        assertEquals(4, launcher.preferences.getInt(R.string.pref_key__font_size, 0));
        assertTrue(sample.getTextSize() > sampleBefore);
        drawerCell = find(launcher.getWindow().getDecorView(), SectionedAppGrid.class);
        // The grid is looked up again rather than reusing the old reference. Its header text must
        // be exactly 4 larger than before, within 0.01.
        assertEquals(drawerTextBefore + 4, drawerCell.headerPaint.getTextSize(), 0.01f);

        // Back closes the font page and leaves one entry on Launcher.viewStack.
        launcher.onBackPressed();
        assertNull(find(launcher.fragmentHolder, FontSizeSlider.class));
        assertEquals(1, Launcher.viewStack.size());
    }

    @Test
    public void gestureChoiceIsSavedAndRunByADoubleTapOnTheHomePage() throws Exception {
        startLauncher();
        openSettingsEntry("GESTURE");
        // Clicks every view whose listener is a GestureRowClickListener for DOUBLE_TAP, which
        // opens the list of actions for that gesture.
        for (View view : allViews(launcher.fragmentHolder)) {
            View.OnClickListener listener = shadowOf(view).getOnClickListener();
            if (listener instanceof GestureRowClickListener && "DOUBLE_TAP".equals(((GestureRowClickListener) listener).key)) {
                view.performClick();
            }
        }
        idle();
        // The FONT action sits at position 4. Clicking it saves "FONT" as the double-tap shortcut.
        row(find(launcher.fragmentHolder, RecyclerView.class), 4, "FONT").performClick();
        assertEquals("FONT", launcher.preferences.getString(R.string.pref_key__double_tap_shortcut, ""));
        // Clears the settings pages so that the touches below reach the home page.
        LauncherHelper.clearLauncherScreen();

        // the home page's background: its touches go to LauncherGestureHandler
        View home = find(launcher.getWindow().getDecorView(), pager.PagerView.class);
        // Two 50 ms taps at the same point, with the second down 150 ms after the first, form a
        // double tap. Here the double tap must open the font page, which is checked by finding its
        // slider.
        long t = SystemClock.uptimeMillis();
        home.dispatchTouchEvent(event(t, MotionEvent.ACTION_DOWN, 100, 300));
        home.dispatchTouchEvent(event(t + 50, MotionEvent.ACTION_UP, 100, 300));
        home.dispatchTouchEvent(event(t + 150, MotionEvent.ACTION_DOWN, 100, 300));
        home.dispatchTouchEvent(event(t + 200, MotionEvent.ACTION_UP, 100, 300));
        idle();
        assertNotNull(find(launcher.fragmentHolder, FontSizeSlider.class));
    }

    @Test
    public void everyActionTheGestureChooserOffersRuns() throws Exception {
        startLauncher();
        // Saves each offered action as the swipe-up shortcut and runs runGestureShortcut(1). The
        // test passes only if no action throws. The screen is cleared after each action so that
        // pages do not pile up.
        for (String action : ChoicePage.ACTIONS) {
            launcher.preferences.putString(R.string.pref_key__swipe_up_shortcut, action);
            launcher.runGestureShortcut(1);
            idle();
            LauncherHelper.clearLauncherScreen();
        }
    }

    @Test
    public void helpRowOpensItsVideoAndOfflineTheHelpEntryShowsTheMessage() throws Exception {
        startLauncher();
        openSettingsEntry("HELP");
        // The first help row must start a view intent with the video's address;
        // getNextStartedActivity returns that intent and consumes it.
        find(launcher.fragmentHolder, RecyclerView.class).getChildAt(0).performClick();
        Intent intent = shadowOf(launcher).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://www.youtube.com/watch?v=7iJj8kRfMmY", intent.getDataString());

        LauncherHelper.clearLauncherScreen();
        ConnectivityManager manager = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Marks the active network as disconnected. Opening HELP then pushes no page: the stack
        // keeps only the settings page, and the connect-to-internet message appears among its
        // views.
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.DISCONNECTED));
        openSettingsEntry("HELP");
        assertEquals(1, Launcher.viewStack.size());
        // The flag is ORed over all views, so any TextView whose text equals the message is
        // enough.
        boolean shown = false;
        for (View view : allViews(launcher.fragmentHolder)) {
            shown |= view instanceof TextView
                    && launcher.getString(R.string.connectToInternet).equals(((TextView) view).getText().toString());
        }
        assertTrue(shown);
    }

    @Test
    public void chosenLanguageIsSavedAndTheLauncherRecreatedInIt() throws Exception {
        startLauncher();
        openSettingsEntry("LANGUAGE");
        // Position 10 holds the "fr" row. Clicking it saves the code at once, before anything is
        // applied.
        row(find(launcher.fragmentHolder, RecyclerView.class), 10, "fr").performClick();
        assertEquals("fr", launcher.preferences.getString(R.string.pref_key__language_code, ""));

        // Clicks every view whose listener is a ClickListener. The language is applied and the
        // activity recreated, so Launcher.instance becomes a new object.
        for (View view : allViews(launcher.fragmentHolder)) {
            if (shadowOf(view).getOnClickListener() instanceof ClickListener) {
                view.performClick();
            }
        }
        idle();
        Launcher recreated = Launcher.instance;
        assertNotSame(launcher, recreated);
        assertEquals("fr", recreated.getResources().getConfiguration().getLocales().get(0).getLanguage());
        // the recreated launcher shows its home page; Back there has no page to go back to
        recreated.onBackPressed();
        // Back on the recreated launcher's home page must leave fragmentHolder with no pages.
        assertEquals(0, recreated.fragmentHolder.getChildCount());

        // a later start of the app (the system's locale again) uses the saved language too
        RuntimeEnvironment.setQualifiers("en");
        Launcher started = Robolectric.buildActivity(Launcher.class).setup().get();
        assertEquals("fr", started.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }
}
