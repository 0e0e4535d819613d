/*
 * Checks that photos returned by the document picker, opened from the Gallery settings entry, are
 * kept in memory and in the database, and are still there after a schema upgrade.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/** Settings, Gallery: the photos picked in the system picker are kept for the slideshow. */
@RunWith(RobolectricTestRunner.class)
public class GalleryTest extends LauncherTestBase {

    @Test
    public void pickedPhotosAreSaved() throws Exception {
        startLauncher();
        // Empties the gallery table first, since the database persists across tests and leftover
        // rows would break the exact-list checks.
        Launcher.databaseHelper.writableDb.delete("gallery", null, null);
        Uri photo1 = Uri.parse("content://org.example.photos/1");
        Uri photo2 = Uri.parse("content://org.example.photos/2");
        openSettingsEntry("GALLERY");
        // The settings entry starts the picker for a result, and this recorded request is needed
        // to hand the result back.
        ShadowActivity.IntentForResult request = shadowOf(launcher).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, request.intent.getAction());
        // The two photos arrive as ClipData items, the form a multi-item pick returns.
        ClipData clip = ClipData.newRawUri("photos", photo1);
        clip.addItem(new ClipData.Item(photo2));
        Intent picked = new Intent();
        picked.setClipData(clip);
        // Delivers RESULT_OK for that request, as if both photos had been picked.
        shadowOf(launcher).receiveResult(request.intent, Activity.RESULT_OK, picked);
        assertEquals(Arrays.asList(photo1, photo2), launcher.galleryImages);
        assertEquals(Arrays.asList(photo1, photo2), Launcher.databaseHelper.getGalleryUris());

        Launcher.databaseHelper.onUpgrade(Launcher.databaseHelper.writableDb, 171, 172); // an app update's new schema
        assertEquals(Arrays.asList(photo1, photo2), Launcher.databaseHelper.getGalleryUris());
    }
}
