/*
 * Exercises the wallpaper feature end to end on a fixed 360x760 dp xhdpi screen with native
 * graphics. It covers the settings grid and its thumbnails, applying a pattern with a picked
 * colour and darkness, setting a gallery image, drawing every pattern at phone size, and the daily
 * automatic change. Tests open the grid through openWallpaperGrid and drive custom views with raw
 * touch events after drawScreen has placed their touch areas. They read results from the shadow
 * WallpaperManager, the app's files directory and the launcher's preferences.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.time.Duration;

import app.icons.IconFactory;
import app.launcher.util.LauncherHelper;
import app.launcher.util.ThumbnailCache;
import app.wallpaper.ColorPicker;
import app.wallpaper.DarknessSlider;
import app.wallpaper.WallpaperPage;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h760dp-xhdpi")
public class WallpaperTest extends LauncherTestBase {

    // Lays out and draws the screen (views place their touch areas while drawing).
    void drawScreen() {
        // Idling first runs pending layout and posted work so the decor view has its real size; a
        // zero width or height would make createBitmap throw.
        shadowOf(Looper.getMainLooper()).idle();
        View root = launcher.getWindow().getDecorView();
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    // True when the middle of the picture is one colour.
    static boolean blank(Bitmap bitmap) {
        // Only the central half in each direction is compared with the centre pixel, so a uniform
        // border does not count as content; for a 200x100 bitmap the loops cover x 50..149 and y
        // 25..74.
        int w = bitmap.getWidth(), h = bitmap.getHeight(), centre = bitmap.getPixel(w / 2, h / 2);
        for (int y = h / 4; y < h * 3 / 4; y++)
            for (int x = w / 4; x < w * 3 / 4; x++)
                if (bitmap.getPixel(x, y) != centre) return false;
        return true;
    }

    /**
     * Sends a DOWN and an UP at the same point 10 ms apart, with coordinates relative to the view;
     * the ColorPicker taps below rely on this pair.
     */
    void tapOn(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    RecyclerView openWallpaperGrid() throws Exception {
        startLauncher();
        LauncherHelper.showSettingsView();
        withText(launcher.fragmentHolder, "Wallpaper").performClick();
        RecyclerView grid = findAll(launcher.fragmentHolder, RecyclerView.class).get(0);
        // The idle and draw give the grid laid-out rows, which findViewHolderForAdapterPosition
        // needs in the tests that follow.
        drawScreen();
        return grid;
    }

    @Test
    public void gridShowsRenderedThumbnails() throws Exception {
        RecyclerView grid = openWallpaperGrid();
        // The grid holds 153 entries; 152 pattern ids are drawn in eachPatternDrawsAtPhoneSize,
        // and position 0 launches the image picker.
        assertEquals(153, grid.getAdapter().getItemCount());
        // Thumbnails appear asynchronously and are cached under keys like "3_wallpaper"; once
        // entry 3 exists, the second drawScreen binds the cached bitmap into its row.
        waitFor(() -> ThumbnailCache.getInstance().get("3_wallpaper") != null);
        drawScreen();
        RecyclerView.ViewHolder holder = grid.findViewHolderForAdapterPosition(3);
        ImageView image = findAll(holder.itemView, ImageView.class).get(0);
        Bitmap thumb = ((BitmapDrawable) image.getDrawable()).getBitmap();
        // An empty render would be one flat colour in the middle, which blank detects.
        assertTrue(!blank(thumb));
    }

    @Test
    public void applyPatternSetsWallpaperAndSavesChoice() throws Exception {
        RecyclerView grid = openWallpaperGrid();
        grid.findViewHolderForAdapterPosition(3).itemView.performClick();
        // Redrawing after the pattern page opens makes ColorPicker compute secondBounds and
        // addBounds before the taps use them.
        drawScreen();
        WallpaperPage page = (WallpaperPage) launcher.backHandler;
        ColorPicker picker = findAll(launcher.fragmentHolder, ColorPicker.class).get(0);
        // The second swatch's colour is stored on the page as six hex digits without a '#'.
        tapOn(picker, picker.secondBounds.centerX(), picker.secondBounds.centerY());
        assertEquals("ff0000", page.colorScheme);
        // "+": a colour of one's own, typed as hex
        tapOn(picker, picker.addBounds.centerX(), picker.addBounds.centerY());
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        findAll(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("3366cc");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs any work the dialog button queued before colorScheme is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("3366cc", page.colorScheme);
        DarknessSlider slider = findAll(launcher.fragmentHolder, DarknessSlider.class).get(0);
        long t = SystemClock.uptimeMillis();
        // A single MOVE at the slider's centre, with no DOWN first, is sent; the assertion only
        // checks that darkness now differs from "00", not its exact level.
        slider.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, slider.getWidth() / 2f, slider.getHeight() / 2f, 0));
        assertNotEquals("00", page.darkness);
        // Clicking the page container applies the wallpaper; the wait below lets that work finish.
        page.container.performClick();
        // on Android 12+ the page closes once the wallpaper is set, instead of showing the "applied" dialog
        waitFor(() -> Launcher.viewStack.isEmpty());
        // The shadow WallpaperManager keeps the bitmap it was given, so a non-null system bitmap
        // shows the set call happened.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        assertNotNull(wallpaper);
        assertTrue(new File(launcher.getFilesDir(), "wallpaper.jpg").exists());
        // The saved choice is pattern number 3 from grid position 3, the typed colour, and
        // whatever darkness the slider produced.
        assertEquals(3, launcher.preferences.getInt(R.string.pref_key__wallpaper_number, 0));
        assertEquals("3366cc", launcher.preferences.getString(R.string.pref_key__wallpaper_color, ""));
        assertEquals(page.darkness, launcher.preferences.getString(R.string.pref_key__wallpaper_darkness, ""));
    }

    @Test
    public void selectFromGallerySetsThePickedImageAsWallpaper() throws Exception {
        RecyclerView grid = openWallpaperGrid();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals("image/*", pick.intent.getType());
        // A 40x30 solid red PNG in the cache directory serves as the picked photo; its file Uri is
        // returned as the result data.
        File image = new File(launcher.getCacheDir(), "photo.png");
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        photo.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(image)) {
            photo.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(launcher).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM);
        // Width 40 and a red centre pixel at (20,15) show the picked image's own pixels were used
        // unscaled.
        assertEquals(40, wallpaper.getWidth());
        assertEquals(Color.RED, wallpaper.getPixel(20, 15));
    }

    @Test
    public void eachPatternDrawsAtPhoneSize() throws Exception {
        startLauncher();
        // Ids 1 to 152 each build a 720x1520 px pattern view and go through measure, layout and
        // draw; the test passes only if none of them throws.
        for (int id = 1; id <= 152; id++) {
            View pattern = IconFactory.createPattern(id, launcher, 720, 1520, "00ff00", -1, true);
            pattern.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1520, View.MeasureSpec.EXACTLY));
            pattern.layout(0, 0, 720, 1520);
            pattern.draw(new Canvas(Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888)));
        }
    }

    @Test
    public void scalePatternDrawsEveryCellInTheChosenColour() throws Exception {
        startLauncher();
        // Unlike the loop above, only layout is called before drawing.
        View pattern = IconFactory.createPattern(110, launcher, 720, 1520, "00ff00", -1, true);
        pattern.layout(0, 0, 720, 1520);
        Bitmap bitmap = Bitmap.createBitmap(720, 1520, Bitmap.Config.ARGB_8888);
        pattern.draw(new Canvas(bitmap));
        int green = 0;
        // Samples every fourth pixel of rows 760 to 1516: 190 rows by 180 columns gives 34200
        // samples, of which more than 1000 must have a green channel above 20.
        for (int y = 760; y < 1520; y += 4) { // the lower half: cells after the first
            for (int x = 0; x < 720; x += 4) {
                green += Color.green(bitmap.getPixel(x, y)) > 20 ? 1 : 0;
            }
        }
        assertTrue(green > 1000);
    }

    @Test
    public void dailyChangeSetsNewWallpaperOnceItsDatePassed() throws Exception {
        startLauncher();
        launcher.preferences.putBoolean(R.string.pref_key__wallpaper_change, true);
        // The dd/MM/yyyy form matches what the launcher writes back, as the assertion after the
        // second nextDay confirms.
        String today = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()).format(new Date());
        launcher.preferences.putString(R.string.pref_key__wallpaper_change_date, today);
        // With today's date stored, a new day alone must not change the wallpaper.
        nextDay();
        assertNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));

        // Any past date in the same form makes the change due; after it runs, the stored date
        // becomes today.
        launcher.preferences.putString(R.string.pref_key__wallpaper_change_date, "03/05/2023");
        nextDay();
        assertNotNull(shadowOf(WallpaperManager.getInstance(launcher)).getBitmap(WallpaperManager.FLAG_SYSTEM));
        assertEquals(today, launcher.preferences.getString(R.string.pref_key__wallpaper_change_date, ""));
        assertTrue(new File(launcher.getFilesDir(), "wallpaper.jpg").exists());
    }

    // The launcher's ticker sees a new day when the day it remembers differs.
    void nextDay() {
        // Setting all three remembered values to -1 makes them differ from the current minute,
        // hour and day, and idling one second of looper time lets the ticker run and act on it.
        Launcher.lastMinute = -1;
        Launcher.lastHour = -1;
        Launcher.lastDay = -1;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
