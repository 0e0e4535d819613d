package gallery;

import android.os.AsyncTask;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.launcher.util.IconPackSettings;
import app.launcher.util.ViewRefresher;
import refresh.Refreshable;

/**
 * Applies a theme-colour preset (primary, secondary, tertiary; hex without '#'): saves it, sets it on the Launcher and
 * hands it to every view registered in Launcher.themeHolder so the home widgets, pages and drawer redraw in it.
 */
public final class ThemeColorApplyTask extends AsyncTask<Void, Void, Void> {

    public final ThemeColorPage themeColorPage;

    public final String[] colors;

    public ThemeColorApplyTask(ThemeColorPage themeColorPage, String[] colors) {
        this.themeColorPage = themeColorPage;
        this.colors = colors;
    }

    @Override
    protected Void doInBackground(Void... params) {
        IconPackSettings preferences = IconPackSettings.instance;
        preferences.putString(R.string.pref_key__theme_color, colors[0]);
        preferences.putString(R.string.pref_key__secondary_color, colors[1]);
        preferences.putString(R.string.pref_key__tertiary_color, colors[2]);
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        Launcher launcher = Launcher.instance;
        launcher.themeColor = colors[0];
        launcher.secondaryColor = colors[1];
        launcher.tertiaryColor = colors[2];
        ViewRefresher holder = Launcher.themeHolder;
        if (holder.listeners != null) {
            for (ResultCallback listener : (ArrayList<ResultCallback>) holder.listeners) {
                listener.onResult(colors);
            }
        }
        if (holder.refreshables != null) {
            for (Refreshable refreshable : (ArrayList<Refreshable>) holder.refreshables) {
                refreshable.applyColors(colors);
            }
        }
        if (holder.drawer != null) {
            holder.drawer.applyPalette(colors);
        }
        themeColorPage.showCheckMark();
    }
}
