/*
 * Click handler for two kinds of button, selected by action. Action 0 deletes the gallery photo at
 * position from the gallery table. It then reloads the gallery list into both the adapter and the
 * launcher and advances the photo slideshow. Any other action applies the theme color preset at
 * position to the target ThemeColorPage.
 */
package launcher.ui;

import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.view.View;

import app.drawer.LauncherAdapter;
import app.launcher.util.AppState;

import com.lw.circuituilauncher.Launcher;

import gallery.ThemeColorApplyTask;
import gallery.ThemeColorPage;

import java.util.ArrayList;

import database.LauncherDatabaseHelper;

public final class ActionClickListener implements View.OnClickListener {
    public final int action;
    public final Object target;
    public final int position;

    public ActionClickListener(final int position, int action, Object target) {
        this.action = action;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                LauncherAdapter adapter =  (LauncherAdapter) target;
                String deleteq = null;
                LauncherDatabaseHelper db = Launcher.databaseHelper;
                Uri uri = (Uri) adapter.items.get(position);

                String[] columns = {"uri"};
                // sqlEscapeString wraps the value in single quotes and doubles embedded quotes, so
                // it can be joined directly into the selection and the DELETE text.
                final String val = DatabaseUtils.sqlEscapeString(uri.toString());
                // Distinct query used only to test that the row exists; deleteq ends holding the
                // last uri found, or null when there is none.
                Cursor query = db.writableDb.query(true,"gallery", columns, "uri = " + val + "", null, null, null, null, null);
                query.moveToFirst();
                while (!query.isAfterLast()) {
                    deleteq = query.getString(0);
                    query.moveToNext();
                }
                if (deleteq != null) {
                    // Removes every row with this uri, not just one.
                    db.writableDb.execSQL("DELETE FROM gallery WHERE uri = " + val + "");
                }
                query.close();

                // The old list is cleared before the adapter takes the freshly loaded one.
                adapter.items.clear();
                ArrayList<Uri> list = Launcher.databaseHelper.getGalleryUris();
                adapter.items = list;
                Launcher.instance.galleryImages = list;
                Launcher.requestCounter.set(0);
                adapter.refresh();
                // Advancing lets the slideshow pick up the shortened list, and it rereads from the
                // database if the list is now empty.
                AppState.getInstance().pendingList.advancePhoto();
                break;

            default:
                ThemeColorPage themeColorPage = (ThemeColorPage) target;
                // The preset at position is a String array; the apply task runs asynchronously
                // through execute.
                new ThemeColorApplyTask(themeColorPage, (String[]) Launcher.instance.themeColorPresets.get(position)).execute();
                break;
        }
    }
}
