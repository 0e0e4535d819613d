package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import allapps.MenuClickListener;
import app.drawer.LauncherAdapter;
import app.launcher.util.AppState;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import config.AppConfig;
import launcher.ui.PhotoSlideshow;

/** GALLERY photos and their tiles, the photo slideshow and the quote rotation driven by the launcher's ticker. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends LauncherTestBase {
    static final Uri PHOTO1 = Uri.parse("content://org.example.photos/1");
    static final Uri PHOTO2 = Uri.parse("content://org.example.photos/2");
    static final Uri PHOTO3 = Uri.parse("content://org.example.photos/3");

    @Before
    public void start() throws Exception {
        if (Launcher.instance != null) { // singletons that outlive a test
            IconPackSettings.instance.prefs.edit().clear().commit();
        }
        AppConfig.instance = null;
        PhotoSlideshow.instance = null;
        startLauncher();
        Launcher.databaseHelper.writableDb.delete("gallery", null, null);
    }

    /** GALLERY row of the settings page, then the picker answers with the photos. */
    void pickPhotos(Uri... photos) {
        LauncherHelper.showSettingsView();
        for (View v : all(launcher.fragmentHolder)) {
            View.OnClickListener l = shadowOf(v).getOnClickListener();
            if (l instanceof MenuClickListener && "GALLERY".equals(((MenuClickListener) l).data)) {
                v.performClick();
            }
        }
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        ClipData clip = ClipData.newRawUri("photos", photos[0]);
        for (int i = 1; i < photos.length; i++) {
            clip.addItem(new ClipData.Item(photos[i]));
        }
        Intent data = new Intent();
        data.setClipData(clip);
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, data);
    }

    @Test
    public void pickedPhotosBecomeTilesAndTheRedXRemovesOne() throws Exception {
        pickPhotos(PHOTO1, PHOTO2, PHOTO3);
        assertEquals(Arrays.asList(PHOTO1, PHOTO2, PHOTO3), launcher.galleryImages);
        assertEquals(Arrays.asList(PHOTO1, PHOTO2, PHOTO3), Launcher.databaseHelper.getGalleryUris());

        RecyclerView tiles = new RecyclerView(launcher);
        tiles.setLayoutManager(new GridLayoutManager(launcher, 3));
        LauncherAdapter adapter = new LauncherAdapter(launcher, launcher.galleryImages, launcher.screenWidth);
        tiles.setAdapter(adapter);
        tiles.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        tiles.layout(0, 0, 1080, 1920);
        assertEquals(3, tiles.getChildCount());

        ((ViewGroup) tiles.getChildAt(1)).getChildAt(1).performClick(); // the second tile's red X
        assertEquals(Arrays.asList(PHOTO1, PHOTO3), Launcher.databaseHelper.getGalleryUris());
        assertEquals(Arrays.asList(PHOTO1, PHOTO3), launcher.galleryImages);
        assertEquals(2, adapter.getItemCount());
    }

    @Test
    public void ticksAdvanceTheSlideshowAndTheQuoteToRegisteredWidgets() throws Exception {
        pickPhotos(PHOTO1, PHOTO2, PHOTO3);
        View photoWidget = new View(launcher);
        View quoteWidget = new View(launcher);
        AppState.getInstance().pendingList.photoList.add(photoWidget);
        AppState.getInstance().preferences.items.add(quoteWidget);
        // the ticker compares the wall clock with the saved times: the last change is made to lie in the past
        launcher.preferences.putLong(R.string.pref_key__quotes_last_timestamp, System.currentTimeMillis() - 3 * 60000);
        List<Integer> shown = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            launcher.preferences.putLong(R.string.pref_key__photos_last_timestamp, System.currentTimeMillis() - 11000);
            shadowOf(photoWidget).clearWasInvalidated();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            assertTrue(shadowOf(photoWidget).wasInvalidated());
            shown.add(launcher.preferences.getInt(R.string.pref_key__photos_index, -1));
        }
        assertEquals(Arrays.asList(1, 2, 0), shown);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5)); // less than ten seconds after the last change
        assertEquals(0, launcher.preferences.getInt(R.string.pref_key__photos_index, -1));

        assertEquals(1, launcher.preferences.getInt(R.string.pref_key__quotes_index, 0)); // once, then in two minutes
        assertTrue(shadowOf(quoteWidget).wasInvalidated());
    }

    static List<View> all(View root) {
        List<View> out = new ArrayList<>();
        out.add(root);
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                out.addAll(all(((ViewGroup) root).getChildAt(i)));
            }
        }
        return out;
    }
}
