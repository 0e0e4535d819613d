/*
 * Resets the weather page's city form whenever the city text is edited. Every mode takes the same
 * branch: the confirm panel and retry button are hidden, the search and error panels are shown,
 * and the hint and city texts are emptied.
 */
package allapps;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import app.weather.WeatherPage;

/** Synthetic TextWatcher. 3: typing in the weather page's city field goes back to the search state of the panel. */
public final class CityTextWatcher implements TextWatcher {
    public final WeatherPage screen;
    public final int mode;

    public CityTextWatcher(WeatherPage screen, int mode) {
        this.screen = screen;
        this.mode = mode;
    }

    @Override
    public final void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable s) {
        switch (mode) {
            // Case 3 falls through into default, so the mode value never changes what happens.
            case 3:
            default:
                // Each view is null-checked separately, so a page that has built only some of
                // these views still gets the others reset.
                if (screen.confirmPanel != null) {
                    screen.confirmPanel.setVisibility(View.GONE);
                }
                if (screen.retryButton != null) {
                    screen.retryButton.setVisibility(View.GONE);
                }
                if (screen.searchPanel != null) {
                    screen.searchPanel.setVisibility(View.VISIBLE);
                }
                if (screen.errorPanel != null) {
                    screen.errorPanel.setVisibility(View.VISIBLE);
                }
                if (screen.hintTextView != null) {
                    screen.hintTextView.setText("");
                }
                if (screen.cityTextView != null) {
                    screen.cityTextView.setText("");
                }
                break;
        }
    }
}
