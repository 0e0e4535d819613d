package refresh;

import android.graphics.Typeface;

/** Widgets refreshed through ViewRefresher.refreshables: data refresh, font and theme colours. */
public interface Refreshable {
    void refresh();

    void setTypeface(Typeface typeface);

    void applyColors(String[] colors);
}
