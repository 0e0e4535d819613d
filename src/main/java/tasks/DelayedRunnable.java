/*
 * Ends the weather page's short refresh wait by hiding its loading box and showing the given time
 * text.
 */
package tasks;

import android.view.View;

import app.weather.WeatherClickListener;
import app.weather.WeatherPage;

/** Synthetic delayed Runnable. 23: the weather page's short refresh wait is over (hide the loading box, show the time). */
public final class DelayedRunnable implements Runnable {
    public final int mode;
    public final Object owner;
    public final String value;

    public DelayedRunnable(int mode, Object owner, String value) {
        this.mode = mode;
        this.owner = owner;
        this.value = value;
    }

    @Override
    public final void run() {
        // Case 23 falls into default, so any mode runs this body.
        switch (mode) {
            case 23:
            default: {
                WeatherPage screen = ((WeatherClickListener) owner).screen;
                if (screen.loadingOverlay != null) {
                    screen.loadingOverlay.setVisibility(View.GONE);
                }
                // Clearing loaded ends the refresh in progress.
                screen.loaded = false;
                if (screen.lastRefreshView != null) {
                    // value is the time text shown as the last refresh.
                    screen.lastRefreshView.setText(value);
                }
                break;
            }
        }
    }
}
