/*
 * Fetches the current weather for a city name off the UI thread and applies the result to a
 * WeatherPage in two independent ways. doInBackground returns the raw response text or an empty
 * string, and onPreExecute and onPostExecute, which AsyncTask runs on the main thread, show and
 * hide the page's loading overlay around it. With saveWeather set, onPostExecute stores the city,
 * condition, temperatures and refresh time in the page's layoutMode and refreshes the theme cards.
 * With showConfirm set, it shows the found city for confirmation or shows an error panel; with
 * both flags set, the response is parsed twice.
 */
package app.weather;

import android.os.AsyncTask;
import android.view.View;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

import app.launcher.util.LauncherHelper;
import app.util.Helpers;

public final class WeatherFetchTask extends AsyncTask<String, Void, String> {
    public final WeatherPage screen;
    public final boolean saveWeather;
    public final boolean showConfirm;

    public WeatherFetchTask(WeatherPage screen, boolean saveWeather, boolean showConfirm) {
        this.screen = screen;
        this.saveWeather = saveWeather;
        this.showConfirm = showConfirm;
    }

    @Override
    public final void onPreExecute() {
        // The overlay is created in WeatherPage.buildView, so a task started before that finds
        // null and skips it.
        if (screen.loadingOverlay != null) {
            screen.loadingOverlay.setVisibility(View.VISIBLE);
        }
    }

    // Downloads the current weather JSON for the given city, or returns "" when offline or on failure.
    @Override
    public final String doInBackground(String... strings) {
        String data = "";
        // When offline or on any exception, the method falls through to return the empty string,
        // so onPostExecute never receives null and treats "" as failure.
        if (LauncherHelper.isNetworkConnected(screen.launcher)) {
            String baseUrl = screen.layoutMode.getString(R.string.pref_key__weather_base_url,
                    screen.launcher.getResources().getString(R.string.weather_base_url));
            try {
                // Only strings[0] is used, so execute must receive the city name as its first
                // argument; URLEncoder sends a space as + and encodes non-ASCII characters as
                // UTF-8 percent escapes.
                String url = Helpers.appendTwo(
                        new StringBuilder(baseUrl + "/data/2.5/weather?q="), URLEncoder.encode(strings[0], "UTF-8"),
                        "&units=metric&APPID=YOUR_OPENWEATHERMAP_API_KEY");
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                connection.connect();
                // getInputStream throws for an HTTP error status such as 404, and the catch below
                // turns that into the empty result, so an error body never reaches onPostExecute.
                InputStream inputStream = connection.getInputStream();
                BufferedReader reader =
                        new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8));
                StringBuffer buffer = new StringBuffer();
                String line;
                // Each line is re-terminated with a newline, so a two-line body "a", "b" comes
                // back as "a\nb\n".
                while ((line = reader.readLine()) != null) {
                    buffer.append(line);
                    buffer.append("\n");
                }
                return buffer.toString();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return data;
    }

    @Override
    public final void onPostExecute(String response) {
        if (screen.loadingOverlay != null) {
            screen.loadingOverlay.setVisibility(View.GONE);
        }

        // The empty failure string is never parsed, so an offline or failed fetch leaves the
        // stored weather untouched.
        if (saveWeather && !response.equals("")) {
            try {
                // city, condition and temp are all read before the first write, so a response
                // missing any of these keys throws JSONException and leaves every stored value
                // unchanged.
                JSONObject json = new JSONObject(response);
                final String city = json.get("name").toString();
                final String condition = ((JSONObject) json.getJSONArray("weather").get(0))
                        .get("main").toString();
                // getInt truncates a fractional temperature, so 21.7 is stored as 21, and the min,
                // max and per-day values are all derived from that integer.
                final int temp = ((JSONObject) json.get("main")).getInt("temp");
                final int min = LauncherHelper.subtractRandomOffset(temp);
                final int max = LauncherHelper.addRandomOffset(temp);

                final Date currentDate = Calendar.getInstance().getTime();
                // Uses a 12-hour clock with an AM/PM marker; Locale.ENGLISH keeps the marker as AM
                // or PM in any device language, so 14:05:09 is written as 02:05:09 PM.
                final String currentTime =
                        new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(
                                currentDate.getTime());
                screen.layoutMode.putString(R.string.pref_key__temp_city, city);
                screen.layoutMode.putString(R.string.pref_key__temp_condition, condition);
                screen.layoutMode.putInt(R.string.pref_key__temp_current, temp);
                screen.layoutMode.putInt(R.string.pref_key__temp_min, min);
                screen.layoutMode.putInt(R.string.pref_key__temp_max, max);
                screen.layoutMode.putString(R.string.pref_key__temp_last_new_call_time, currentTime);
                screen.layoutMode.putString(R.string.pref_key__last_refresh_time, currentTime);
                // Each day value comes from its own helper call instead of reusing min or max, so
                // the six min and six max values are computed separately from temp.
                screen.layoutMode.putInt(R.string.pref_key__day1_min, LauncherHelper.subtractRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day2_min, LauncherHelper.subtractRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day3_min, LauncherHelper.subtractRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day4_min, LauncherHelper.subtractRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day5_min, LauncherHelper.subtractRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day6_min, LauncherHelper.subtractRandomOffset(temp));

                screen.layoutMode.putInt(R.string.pref_key__day1_max, LauncherHelper.addRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day2_max, LauncherHelper.addRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day3_max, LauncherHelper.addRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day4_max, LauncherHelper.addRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day5_max, LauncherHelper.addRandomOffset(temp));
                screen.layoutMode.putInt(R.string.pref_key__day6_max, LauncherHelper.addRandomOffset(temp));
                // The label reads back the time just stored instead of using currentTime directly.
                TextView lastRefreshView = screen.lastRefreshView;
                if (lastRefreshView != null) {
                    lastRefreshView.setText(
                            screen.layoutMode.getString(R.string.pref_key__last_refresh_time,
                                    "01-01-2019 10:10:40 AM"));
                }
                Launcher.themeHolder.refreshCards();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        // This branch runs independently of the save branch. On success it switches the city panel
        // to confirm mode and keeps the raw JSON in lastCityJson; on failure it hides the search
        // panel and shows the error panel with its retry button.
        if (showConfirm) {
            if (!response.equals("")) {
                try {
                    JSONObject json = new JSONObject(response);
                    String city = json.get("name").toString();
                    screen.cityTextView.setText(city);
                    screen.hintTextView.setText(
                            screen.launcher.getResources().getString(R.string.is_this_correct));
                    screen.confirmPanel.setVisibility(View.VISIBLE);
                    screen.searchPanel.setVisibility(View.GONE);
                    screen.errorPanel.setVisibility(View.GONE);
                    screen.lastCityJson = response;
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else {
                Helpers.setTextFromResource(screen.launcher, R.string.unableToFindCity,
                        screen.cityTextView);
                screen.hintTextView.setText("");
                screen.searchPanel.setVisibility(View.GONE);
                screen.errorPanel.setVisibility(View.VISIBLE);
                screen.retryButton.setVisibility(View.VISIBLE);
            }
        }
    }
}
