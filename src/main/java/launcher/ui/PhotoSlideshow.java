/*
 * Advances the stored photo index through the gallery, then updates each object in photoList.
 */
package launcher.ui;

import geometry.PolarMath;

import android.net.Uri;
import android.util.Log;

import app.launcher.util.AppState;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

public final class PhotoSlideshow {

    public static PhotoSlideshow instance;

    public ArrayList photoList;
    public ArrayList photoUris;

    public final void advancePhoto() {
        Log.d("Photos", "on Update called " + photoList.size());
        // An empty cached gallery is reloaded from the database before use.
        if (Launcher.instance.galleryImages.size() == 0) {
            Launcher.instance.galleryImages = Launcher.databaseHelper.getGalleryUris();
        }
        photoUris = Launcher.instance.galleryImages;
        if (photoUris.size() > 0) {
            // The next index wraps to 0 at the end. With 3 photos and a stored index of 2, index
            // becomes 3, which is not below 3, so 0 is stored.
            final int index = AppState.getInstance().settings.getInt(R.string.pref_key__photos_index, 0) + 1;
            if (index >= photoUris.size()) {
                AppState.getInstance().settings.putInt(R.string.pref_key__photos_index, 0);
                final Uri selectedImage = (Uri) photoUris.get(0);
            } else {
                AppState.getInstance().settings.putInt(R.string.pref_key__photos_index, index);
                try {
                    final Uri selectedImage = (Uri) photoUris.get(index);
                } catch (IndexOutOfBoundsException e) {
                    AppState.getInstance().settings.putInt(R.string.pref_key__photos_index, 0);
                    final Uri selectedImaged = (Uri) photoUris.get(0);
                }
            }
        }
        // Runs even when the gallery is empty, so photoList entries update on every call.
        for (final Object object : photoList) {
            PolarMath.update(object);
        }
    }
}
