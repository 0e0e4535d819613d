package androidx.activity;

import com.lw.circuituilauncher.R;

import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import app.weather.WeatherView;
import ui.gauge.BatteryGaugeView;
import ui.gauge.ClockView2;
import ui.gauge.DialWidget;
import ui.gauge.MemoryGauge;
import ui.gauge.TemperatureDial;

/**
 * Synthetic Runnable switching on the int (not the AndroidX class of this name): the one-shot data load of a widget,
 * posted 350 ms after it is built. 14: WeatherView reads the saved weather; 15-19: the home gauges (battery, date dial,
 * clock, RAM, temperature) read their values.
 */
public final class WidgetDataLoader implements Runnable {
    public final Object target;
    public final int mode;

    public WidgetDataLoader(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 14:
                // The mode must match the target's class. A mismatched pair fails here with a
                // ClassCastException.
                loadWeather((WeatherView) target);
                break;
            case 15: {
                // BatteryGaugeView: the battery level as percent and ring sweep
                BatteryGaugeView battery = (BatteryGaugeView) target;
                // A detached gauge is not updated and keeps its old values until the next load.
                if (battery.attached) {
                    // The cast truncates the fraction, so a reading of 87.5 % shows as 87.
                    battery.percent = (int) LauncherHelper.getBatteryPercent();
                    // A full battery sweeps the whole ring: 100 % times 3.6 is 360 degrees, and 25
                    // % gives 90.
                    battery.sweepLimit = battery.percent * 3.6F;
                    battery.invalidate();
                }
                break;
            }
            case 16: {
                // DialWidget: today's date
                DialWidget dial = (DialWidget) target;
                if (dial.isAttached) {
                    dial.updateDate();
                    dial.invalidate();
                }
                break;
            }
            case 17: {
                // ClockView2: the current time
                ClockView2 clock = (ClockView2) target;
                // The time is read even when the clock is detached, so it is current when the
                // clock is attached and drawn. Only the redraw waits for attachment.
                clock.updateTime();
                if (clock.attached) clock.invalidate();
                break;
            }
            case 18: {
                // MemoryGauge: the RAM in use
                MemoryGauge memory = (MemoryGauge) target;
                if (memory.attached) {
                    memory.updateUsage();
                    memory.invalidate();
                }
                break;
            }
            case 19:
                // TemperatureDial: the saved temperature
                ((TemperatureDial) target).refresh();
                break;
            default:
                break;
        }
    }

    // Case 14: today's temperature, high/low, city and update time, and the six day columns and graph points,
    // in the chosen unit (the values are saved in °C; "F" converts them as TemperatureDial does).
    static void loadWeather(WeatherView view) {
        IconPackSettings data = view.weatherData;
        // Any other unit, including a missing one, counts as Fahrenheit, because equalsIgnoreCase
        // returns false for null.
        boolean celsius = "C".equalsIgnoreCase(data.getTempUnit());
        // With no saved value, 7 °C is used. In °F that is 7 * 9 / 5 + 32 = 44.
        view.todayTemp = toUnit(data.getInt(R.string.pref_key__temp_current, 7), celsius) + "°";
        view.todayHigh = toUnit(data.getInt(R.string.pref_key__temp_max, 7), celsius) + "°";
        view.todayLow = toUnit(data.getInt(R.string.pref_key__temp_min, 7), celsius) + "°";
        view.cityName = data.getString(R.string.pref_key__temp_city, "New York");
        view.updateTime = data.getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM");
        int[] maxKeys = {R.string.pref_key__day1_max, R.string.pref_key__day2_max, R.string.pref_key__day3_max,
                R.string.pref_key__day4_max, R.string.pref_key__day5_max, R.string.pref_key__day6_max};
        int[] minKeys = {R.string.pref_key__day1_min, R.string.pref_key__day2_min, R.string.pref_key__day3_min,
                R.string.pref_key__day4_min, R.string.pref_key__day5_min, R.string.pref_key__day6_min};
        int[] highs = new int[6];
        String[] labels = new String[6];
        String[] details = new String[6];
        String[] extras = new String[6];
        int sum = 0;
        // Keys use index i, and the date labels use i + 1, so the first column is labelled
        // formatDate(1).
        for (int i = 0; i < 6; i++) {
            highs[i] = toUnit(data.getInt(maxKeys[i], 7), celsius);
            labels[i] = WeatherView.formatDate(i + 1);
            details[i] = highs[i] + "°";
            extras[i] = toUnit(data.getInt(minKeys[i], 7), celsius) + "°";
            sum += highs[i];
        }
        view.day1Label = labels[0];
        view.day2Label = labels[1];
        view.day3Label = labels[2];
        view.day4Label = labels[3];
        view.day5Label = labels[4];
        view.day6Label = labels[5];
        view.day1Detail = details[0];
        view.day2Detail = details[1];
        view.day3Detail = details[2];
        view.day4Detail = details[3];
        view.day5Detail = details[4];
        view.day6Detail = details[5];
        view.day1Extra = extras[0];
        view.day2Extra = extras[1];
        view.day3Extra = extras[2];
        view.day4Extra = extras[3];
        view.day5Extra = extras[4];
        view.day6Extra = extras[5];
        view.tempLabel1 = highs[0];
        view.tempLabel2 = highs[1];
        view.tempLabel3 = highs[2];
        view.tempLabel4 = highs[3];
        view.tempLabel5 = highs[4];
        view.tempLabel6 = highs[5];
        // graph: y = baseline + point * (height / 150); warmer days sit higher, within 9 steps of the mean
        int mean = sum / 6;
        view.tempPoint1 = graphPoint(mean, highs[0]);
        view.tempPoint2 = graphPoint(mean, highs[1]);
        view.tempPoint3 = graphPoint(mean, highs[2]);
        view.tempPoint4 = graphPoint(mean, highs[3]);
        view.tempPoint5 = graphPoint(mean, highs[4]);
        view.tempPoint6 = graphPoint(mean, highs[5]);
        view.invalidate();
    }

    static int toUnit(int celsiusValue, boolean celsius) {
        return celsius ? celsiusValue : LauncherHelper.celsiusToFahrenheit(celsiusValue);
    }

    static int graphPoint(int mean, int value) {
        // Days warmer than the mean give negative points, which draw higher. With a mean of 22, a
        // high of 25 gives -3. A high of 40 gives -18, which is clamped to -9.
        return Math.max(-9, Math.min(9, mean - value));
    }
}
