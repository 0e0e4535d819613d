/*
 * Reacts to the Celsius and Fahrenheit radio buttons of the unit overlay. When the device is
 * online, it works out the chosen unit from the buttons' current states and stores it in the
 * static WeatherPage.lastCity. It then updates the page's unit label, saves the unit preference,
 * rebuilds the chart at index 0 and closes the overlay. Each button gets its own instance with
 * that button passed first, and mode says which unit that first button stands for. Offline, only a
 * toast is shown and nothing is saved.
 */
package app.weather;

import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.util.LauncherHelper;
import app.util.Helpers;

public final class UnitCheckedListener implements CompoundButton.OnCheckedChangeListener {
    /**
     * 0 means the first button is the Celsius one; any other value means it is the Fahrenheit one,
     * as for the second listener built in WeatherClickListener's unit overlay.
     */
    public final int mode;
    public final WeatherPage screen;
    public final AppCompatRadioButton celsiusButton;
    public final AppCompatRadioButton fahrenheitButton;

    public UnitCheckedListener(WeatherPage screen, AppCompatRadioButton celsiusButton, AppCompatRadioButton fahrenheitButton, int mode) {
        this.mode = mode;
        this.screen = screen;
        this.celsiusButton = celsiusButton;
        this.fahrenheitButton = fahrenheitButton;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        WeatherPage screen = this.screen;
        CompoundButton celsiusButton = this.celsiusButton;
        CompoundButton fahrenheitButton = this.fahrenheitButton;
        // isChecked is ignored and the button states are read instead, so both listeners agree
        // when the group moves the check: tapping Fahrenheit makes the mode-0 listener see Celsius
        // unchecked and the mode-1 listener see its own button checked, and each stores "F".
        switch (mode) {
            case 0:
                // The check state has already changed on screen when this runs, so offline the
                // buttons show the new unit while the stored preference keeps the old one.
                if (LauncherHelper.isNetworkConnected(screen.launcher)) {
                    if (celsiusButton.isChecked()) {
                        fahrenheitButton.setChecked(false);
                        WeatherPage.lastCity = "C";
                    } else {
                        WeatherPage.lastCity = "F";
                    }
                    Helpers.setTextFromResource(screen.launcher, "C".equals(WeatherPage.lastCity) ? R.string.celsius : R.string.fahrenheit, screen.tempUnitView);
                    screen.layoutMode.putString(R.string.pref_key__temp_unit, WeatherPage.lastCity);
                    // Only this branch refreshes the theme cards; the other one skips this step.
                    Launcher.themeHolder.refreshCards();
                    // The chart is swapped for a newly built one only after the preference is
                    // written; nothing happens while the layout is absent or has no first child.
                    if (this.screen.contentLayout != null && this.screen.contentLayout.getChildAt(0) != null) {
                        this.screen.contentLayout.removeViewAt(0);
                        this.screen.contentLayout.addView(this.screen.createChart(), 0);
                    }
                    screen.hideOverlay();
                } else {
                    Toast.makeText(screen.launcher, screen.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                }

                break;
            default:
                if (LauncherHelper.isNetworkConnected(screen.launcher)) {
                    if (celsiusButton.isChecked()) {
                        fahrenheitButton.setChecked(false);
                        // Here the first button is the Fahrenheit one, so checked means "F".
                        WeatherPage.lastCity = "F";
                    } else {
                        WeatherPage.lastCity = "C";
                    }
                    Helpers.setTextFromResource(screen.launcher, "C".equals(WeatherPage.lastCity) ? R.string.celsius : R.string.fahrenheit, screen.tempUnitView);
                    screen.layoutMode.putString(R.string.pref_key__temp_unit, WeatherPage.lastCity);
                    if (this.screen.contentLayout != null && this.screen.contentLayout.getChildAt(0) != null) {
                        this.screen.contentLayout.removeViewAt(0);
                        this.screen.contentLayout.addView(this.screen.createChart(), 0);
                    }
                    screen.hideOverlay();
                } else {
                    Toast.makeText(screen.launcher, screen.launcher.getResources().getString(R.string.connectToInternet), Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
