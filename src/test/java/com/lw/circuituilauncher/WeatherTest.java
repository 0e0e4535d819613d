/*
 * Runs the weather page and the home temperature dial against a local weather server that is
 * started before each test and stopped after it, with the launcher's base-URL preference pointing
 * at it. Buttons are found by the action number on their WeatherClickListener, and searchCity
 * chains opening the page from settings, the action-2 button, typing and searching. Network
 * results arrive from a background thread, so waits sleep for real time and idle the main looper,
 * while timed UI steps just advance the looper clock. The tests cover city changes, search errors,
 * the Fahrenheit unit and the two-hour refresh rule.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.Callable;

import app.launcher.util.IconPackSettings;
import app.weather.WeatherClickListener;
import app.weather.WeatherPage;
import app.weather.WeatherView;
import ui.gauge.TemperatureDial;
import weatherserver.WeatherServer;

/** The weather page against the stand-in OpenWeatherMap server (weatherserver.WeatherServer on 127.0.0.1). */
@RunWith(RobolectricTestRunner.class)
public class WeatherTest extends LauncherTestBase {
    /**
     * Started fresh for each test and stopped in stopServer.
     */
    WeatherServer server;

    @Before
    public void startServer() throws Exception {
        server = WeatherServer.start(0);
        if (Launcher.instance != null) { // the preferences singleton outlives a test
            // Clearing before startLauncher gives the new launcher default settings, such as the
            // "New York" city that searchErrorsShowTheirMessages expects.
            IconPackSettings.instance.prefs.edit().clear().commit();
        }
        startLauncher();
        // Written right after startup, so every later request in the test goes to this test's
        // server.
        launcher.preferences.putString(R.string.pref_key__weather_base_url, server.getBaseUrl());
    }

    @After
    public void stopServer() throws Exception {
        server.stop();
    }

    /** The first view under root whose click listener is a WeatherClickListener of the given action. */
    static View weatherButton(View root, int action) {
        // Walks every view under root in findAll's order and reads its listener through the
        // shadow, since View has no public getter. Returns null if none matches, so a missing
        // button fails at the caller's performClick.
        for (View v : findAll(root, View.class)) {
            View.OnClickListener l = shadowOf(v).getOnClickListener();
            if (l instanceof WeatherClickListener && ((WeatherClickListener) l).action == action) {
                return v;
            }
        }
        return null;
    }

    static boolean showsText(View root, String text) {
        for (TextView v : findAll(root, TextView.class)) {
            // isShown also requires every ancestor to be visible, so text left in a hidden panel
            // does not count.
            if (text.contentEquals(v.getText()) && v.isShown()) {
                return true;
            }
        }
        return false;
    }

    TemperatureDial homeDial() {
        return findAll(launcher.appPager, TemperatureDial.class).get(0);
    }

    /** The WEATHER row of the settings page. */
    WeatherPage openWeatherFromSettings() {
        openSettingsEntry("WEATHER");
        return (WeatherPage) launcher.backHandler;
    }

    /** Idles the main looper until the fetch on the background thread has posted its result. */
    static void waitFor(Callable<Boolean> done) throws Exception {
        // Up to 500 rounds of a real 20 ms sleep followed by a looper idle, about ten seconds in
        // all. The final assert makes a timeout fail the test instead of passing silently.
        for (int i = 0; i < 500 && !done.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.call());
    }

    static WeatherView chart(WeatherPage page) {
        // Advances the looper 400 ms before reading the first child of contentLayout as the
        // WeatherView, whose chart values the tests check.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400));
        return (WeatherView) page.contentLayout.getChildAt(0);
    }

    WeatherPage searchCity(String city) throws Exception {
        final WeatherPage page = openWeatherFromSettings();
        weatherButton(page.rootLayout, 2).performClick();
        page.cityEditText.setText(city);
        page.searchPanel.performClick();
        // Done when either the confirm panel appears for a found city or the retry button shows
        // after a failure; the caller checks which one happened.
        waitFor(() -> page.confirmPanel.getVisibility() == View.VISIBLE || page.retryButton.isShown());
        return page;
    }

    @Test
    public void changingTheCityToAKnownOneSavesItAndTheHomeDialShowsIt() throws Exception {
        WeatherPage page = searchCity("paris");
        // Before confirming, the server's match for "paris" is shown as "Paris".
        assertEquals("Paris", page.cityTextView.getText().toString());
        weatherButton(page.confirmPanel, 5).performClick(); // Yes

        // After Yes, the city and its current temperature of 15 are stored, and both the home dial
        // and the chart show "15°".
        assertEquals("Paris", launcher.preferences.getString(R.string.pref_key__temp_city, ""));
        assertEquals(15, launcher.preferences.getInt(R.string.pref_key__temp_current, 0));
        assertEquals("15°", homeDial().tempText);
        assertEquals("Paris", chart(page).cityName);
        assertEquals("15°", chart(page).todayTemp);
        assertTrue(showsText(page.weatherList, "Paris"));
    }

    @Test
    public void searchErrorsShowTheirMessages() throws Exception {
        WeatherPage page = searchCity("Atlantis");
        // An unknown city shows unableToFindCity and leaves the saved city alone; the "New York"
        // default lets the check pass whether the key is unset or still holds that city.
        assertEquals(launcher.getString(R.string.unableToFindCity), page.cityTextView.getText().toString());
        assertEquals("New York", launcher.preferences.getString(R.string.pref_key__temp_city, "New York"));

        page.retryButton.performClick();
        // An empty name is rejected with the enterCityName toast.
        page.cityEditText.setText("");
        page.searchPanel.performClick();
        assertEquals(launcher.getString(R.string.enterCityName), ShadowToast.getTextOfLatestToast());

        ConnectivityManager cm = (ConnectivityManager) launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the next city-panel attempt behave as offline.
        shadowOf(cm).setActiveNetworkInfo(null);
        launcher.onBackPressed(); // closes the city panel, the page stays
        assertTrue(page.overlay.getVisibility() != View.VISIBLE);
        assertTrue(launcher.backHandler == page);
        weatherButton(page.rootLayout, 2).performClick();
        // Reopening the city panel while offline shows connectToInternet in the content area.
        assertTrue(showsText(page.contentLayout, launcher.getString(R.string.connectToInternet)));
    }

    @Test
    public void tappingTheHomeDialOpensWeatherAndFahrenheitChangesTheShownValues() throws Exception {
        launcher.preferences.putInt(R.string.pref_key__temp_current, 20);
        TemperatureDial dial = homeDial();
        long t = SystemClock.uptimeMillis();
        // A DOWN and an UP 50 ms apart at (5,5) inside the dial form a tap; the 500 ms idle lets
        // the weather page open before backHandler is read.
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        dial.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 5, 5, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        WeatherPage page = (WeatherPage) launcher.backHandler;
        assertNotNull(page);

        weatherButton(page.rootLayout, 3).performClick();
        List<CompoundButton> radios = findAll(page.overlay, CompoundButton.class);
        // Checking the second radio button in the overlay stores the unit "F" at once.
        radios.get(1).setChecked(true); // Fahrenheit

        assertEquals("F", launcher.preferences.getString(R.string.pref_key__temp_unit, "C"));
        assertEquals(launcher.getString(R.string.fahrenheit), page.tempUnitView.getText().toString());
        // The stored 20 becomes 20 × 9/5 + 32 = 68 on both the chart and the home dial.
        assertEquals("68°", chart(page).todayTemp);
        assertEquals("68°", homeDial().tempText);
    }

    @Test
    public void refreshAsksTheServerOnlyWhenTheLastCallIsOverTwoHoursOld() throws Exception {
        // The last-call time is written in this 12-hour pattern with an English AM/PM marker.
        SimpleDateFormat format = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
        launcher.preferences.putString(R.string.pref_key__temp_city, "London");
        launcher.preferences.putInt(R.string.pref_key__temp_current, 30);
        Calendar recent = Calendar.getInstance();
        recent.add(Calendar.MINUTE, -90);
        // Ninety minutes ago is under the two-hour limit, so this refresh must leave the stored
        // temperature of 30 untouched.
        launcher.preferences.putString(R.string.pref_key__temp_last_new_call_time, format.format(recent.getTime()));
        final WeatherPage page = openWeatherFromSettings();
        View refresh = weatherButton(page.rootLayout, 1);

        refresh.performClick();
        // The loading overlay shows first; after 21 seconds of looper time it is gone and the
        // last-refresh label matches the saved refresh time.
        assertEquals(View.VISIBLE, page.loadingOverlay.getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21));
        assertEquals(View.GONE, page.loadingOverlay.getVisibility());
        assertEquals(launcher.preferences.getString(R.string.pref_key__last_refresh_time, ""),
                page.lastRefreshView.getText().toString());
        assertEquals(30, launcher.preferences.getInt(R.string.pref_key__temp_current, 0));

        Calendar old = Calendar.getInstance();
        // 150 minutes ago is over two hours, so this refresh asks the server for London. 9 is the
        // value its reply gives, and the home dial then shows "9°".
        old.add(Calendar.MINUTE, -150);
        launcher.preferences.putString(R.string.pref_key__temp_last_new_call_time, format.format(old.getTime()));
        refresh.performClick();
        waitFor(() -> launcher.preferences.getInt(R.string.pref_key__temp_current, 0) == 9);
        assertEquals("9°", homeDial().tempText);
    }
}
