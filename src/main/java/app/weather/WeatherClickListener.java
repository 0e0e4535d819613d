/*
 * Handles every tap on the weather page, with the action code fixed at construction choosing what
 * to do with WeatherPage's shared fields. Code 1 refreshes, starting a WeatherFetchTask only when
 * the last fetch is over two hours old. Codes 2 and 3 build the city-search and unit overlays in
 * code and register more instances of this listener on their parts. Inside the city overlay, 7
 * starts a search, 5 applies the stored result, and 6 and the default code reset the panel. Codes
 * 0 and 4 close the overlay; codes 1, 2 and 3 first require a network connection.
 */
package app.weather;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatRadioButton;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import allapps.CityTextWatcher;
import app.actions.GlowIconView;
import app.launcher.util.LauncherHelper;
import app.ui.ArrowIconView;
import app.util.Helpers;

import tasks.DelayedRunnable;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class WeatherClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick; any value above 7 falls to the default reset branch, which the
     * clear button reaches with 8.
     */
    public final int  action;
    public final WeatherPage screen;

    public WeatherClickListener(WeatherPage screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View v) {
        WeatherPage screen = this.screen;
        switch (action) {
            // A tap on the unit overlay's backdrop closes it.
            case 0:
                screen.hideOverlay();
                break;
            case 1:
                if(LauncherHelper.isNetworkConnected(screen.launcher)) {
                    // The fallback is a date long past, so with nothing stored the data counts as
                    // stale and a fetch starts.
                    String lastRefresh = screen.layoutMode.getString(R.string.pref_key__temp_last_new_call_time, "01-01-2019 10:10:40 AM");
                    // Locale.ENGLISH keeps the AM/PM marker parseable in any device language; with
                    // "hh" the hour is on a 12-hour clock, so the marker is needed to read the
                    // time back.
                    DateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                    /** 2 HOUR AGO DATE*/
                    Calendar cal = Calendar.getInstance();
                    // Subtracting hours on the Calendar moves the whole date, so a cutoff before
                    // midnight falls on the previous day.
                    cal.add(Calendar.HOUR, -2);
                    Date hoursAgo = cal.getTime();
                    DateFormat sdf = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                    // The cutoff is formatted and parsed back so it has the same whole-second
                    // precision as the stored string it is compared with.
                    String dateString = sdf.format(hoursAgo);
                    Date date = null;
                    Date date2 = null;
                    // an unparsable last call time also leads to a new fetch
                    boolean stale = true;
                    try {
                        date = dateFormat.parse(dateString);
                        date2 = dateFormat.parse(lastRefresh);
                        // Example: last fetch 08:00 and now 11:00 give a cutoff of 09:00, later
                        // than 08:00, so a fetch starts; at 09:30 the cutoff of 07:30 is earlier
                        // and no fetch is made.
                        stale = date != null && date.compareTo(date2) > 0;
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (stale) {
                        // Uses the saved city, or New York when none is stored.
                        String city = screen.layoutMode.getString(R.string.pref_key__temp_city, "New York");
                        new WeatherFetchTask(screen, true,false).execute(city);
                        // The chart is replaced right away, without waiting for the task's result.
                        if (this.screen.contentLayout != null && this.screen.contentLayout.getChildAt(0) != null) {
                            this.screen.contentLayout.removeViewAt(0);
                            this.screen.contentLayout.addView(this.screen.createChart(), 0);
                        }
                        // Leaving here skips the loading overlay and delayed step below; they run
                        // only when no fetch was started.
                        break;
                    }
                    Date today = Calendar.getInstance().getTime();
                    String newTime = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH).format(today);
                    // Inside the two-hour window only the refresh time changes, not the last fetch
                    // time, so repeated taps never move the cutoff forward.
                    screen.layoutMode.putString(R.string.pref_key__last_refresh_time, newTime);
                    if(screen.loadingOverlay != null) {
                        screen.loadingOverlay.setVisibility(View.VISIBLE);
                    }
                    screen.loaded = true;
                    Handler handler = new Handler();
                    // A DelayedRunnable with code 23 runs after 20 seconds and receives this
                    // listener and the new time string.
                    handler.postDelayed(new DelayedRunnable(23,this,newTime), 20000);
                }else{
                    String connectNetwork = screen.launcher.getResources().getString(R.string.connectToInternet);
                    // Offline, a notice is shown over the content layout and nothing else changes.
                    LauncherHelper.showNotice(screen.launcher,screen.contentLayout,connectNetwork,screen.themeName);
                }


                break;
            case 2:
                if(LauncherHelper.isNetworkConnected(screen.launcher)) {
                    // Example with itemWidth 800: padding 20, width 640 (80%), card height
                    // padding35 512, hpadding 320, panelHeight2 (80 + 320) / 7 = 57 after integer
                    // division, half 10.
                    int pageWidth = screen.itemWidth;
                    int padding = pageWidth / 40;
                    int width = pageWidth - pageWidth * 20 / 100;
                    int padding35 = width * 80 / 100;
                    int hpadding = width / 2;
                    int panelHeight2 = (width / 8 + hpadding) / 7;
                    int half = padding / 2;
                    screen.cityPanel = new RelativeLayout(screen.launcher);
                    screen.cityPanel.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    // A tap on the dimmed backdrop runs code 4 and closes the overlay; the card
                    // below is clickable, so taps on it stay there.
                    screen.cityPanel.setOnClickListener(new WeatherClickListener(screen, 4));

                    GlowIconView cityContent = new GlowIconView(width, padding35, screen.launcher, screen.themeName);
                    RelativeLayout.LayoutParams panelParams4 = new RelativeLayout.LayoutParams(width, padding35);
                    cityContent.setLayoutParams(panelParams4);
                    panelParams4.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                    panelParams4.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    // Puts the card two unit margins below the top of the panel.
                    cityContent.setY(Launcher.instance.unitMargin * 2);
                    cityContent.setClickable(true);
                    cityContent.setGravity(Gravity.CENTER);
                    cityContent.setBackgroundColor(Color.TRANSPARENT);
                    cityContent.setOrientation(LinearLayout.VERTICAL);
                    (screen.cityPanel).addView(cityContent);

                    TextView detailsHint = new TextView(screen.launcher);
                    Helpers.setTextFromResource(screen.launcher, R.string.changeCity, detailsHint);
                    detailsHint.setPadding(half, half, half, half);
                    detailsHint.setGravity(Gravity.CENTER_HORIZONTAL);
                    detailsHint.setTextColor(Color.WHITE);
                    detailsHint.setEllipsize(TextUtils.TruncateAt.END);
                    detailsHint.setMaxLines(1);
                    detailsHint.setBackgroundColor(Color.TRANSPARENT);
                    LauncherHelper.applyTextStyle(detailsHint, 16, screen.fontStyle, PageColors.text, screen.typeface, 0);
                    cityContent.addView(detailsHint);


                    RelativeLayout content = new RelativeLayout(screen.launcher);
                    // The content area is 65% of the card height (332 in the example); the title
                    // above takes the remaining space.
                    RelativeLayout.LayoutParams contentParams = new RelativeLayout.LayoutParams(width, padding35 * 65 / 100);
                    content.setLayoutParams(contentParams);
                    content.setGravity(Gravity.CENTER_HORIZONTAL);
                    // The 00 alpha makes this colour fully transparent.
                    content.setBackgroundColor(Color.parseColor("#00FF0000"));
                    cityContent.addView(content);

                    RelativeLayout cityBox3 = new RelativeLayout(screen.launcher);
                    // The input box is eight paddings narrower than the card and one and a half
                    // rows high: 480 by 85 in the example.
                    RelativeLayout.LayoutParams cityBoxParams3 = new RelativeLayout.LayoutParams(width - padding * 8, panelHeight2 * 3 / 2);
                    cityBox3.setLayoutParams(cityBoxParams3);
                    cityBoxParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    cityBoxParams3.setMargins(0, padding35 * 4 / 100, 0, 0);
                    content.addView(cityBox3);
                    LauncherHelper.applyGroupBackground(cityBox3, "00000000", screen.accentHex, padding / 6, screen.lineSpacing);


                    screen.cityEditText = new EditText(screen.launcher);
                    RelativeLayout.LayoutParams cityEditParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    cityEditParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    (screen.cityEditText).setLayoutParams(cityEditParams);
                    (screen.cityEditText).setBackgroundColor(0);
                    screen.cityEditText.setHint(screen.launcher.getResources().getString(R.string.search_city));
                    // Prefixing "#80" gives the hint half alpha, so PageColors.text must be six
                    // hex digits without '#', or parseColor throws.
                    screen.cityEditText.setHintTextColor(Color.parseColor("#80" + PageColors.text));
                    (screen.cityEditText).setEllipsize(TextUtils.TruncateAt.END);
                    (screen.cityEditText).setFilters(new InputFilter[]{new InputFilter.LengthFilter(50)});
                    (screen.cityEditText).setMaxLines(1);
                    (screen.cityEditText).setGravity(Gravity.CENTER_VERTICAL);
                    cityBox3.addView(screen.cityEditText);
                    screen.cityEditText.setPadding(padding, 0, padding, 0);
                    LauncherHelper.applyTextStyle((screen.cityEditText), 16, screen.fontStyle, PageColors.text, screen.typeface, 0);


                    RelativeLayout cityBox2 = new RelativeLayout(screen.launcher);
                    RelativeLayout.LayoutParams cityBoxParams2 = new RelativeLayout.LayoutParams(width, panelHeight2);
                    cityBox2.setLayoutParams(cityBoxParams2);
                    cityBox2.setGravity(Gravity.CENTER);
                    // The matched-city row starts at 24% of the card height, 122.88 in the
                    // example, using float division.
                    cityBox2.setY(padding35 * 24 / 100.0F);
                    cityBox2.setBackgroundColor(Color.TRANSPARENT);
                    content.addView(cityBox2);


                    (screen.cityTextView) = new TextView(screen.launcher);
                    RelativeLayout.LayoutParams cityTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    cityTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    (screen.cityTextView).setLayoutParams(cityTextParams);
                    (screen.cityTextView).setText("");
                    ((screen.cityTextView)).setGravity(Gravity.CENTER);
                    cityBox2.addView(screen.cityTextView);
                    LauncherHelper.applyTextStyle((screen.cityTextView), 18, screen.fontStyle, screen.accentHex, screen.typeface, 0);


                    RelativeLayout cityBox = new RelativeLayout(screen.launcher);
                    RelativeLayout.LayoutParams cityBoxParams = new RelativeLayout.LayoutParams(width, panelHeight2);
                    cityBox.setLayoutParams(cityBoxParams);
                    cityBox.setGravity(Gravity.CENTER);
                    // The hint row sits one panelHeight2 below the city row, at 122 + 57 = 179 in
                    // the example; this one uses integer division.
                    cityBox.setY(padding35 * 24 / 100 + panelHeight2);
                    content.addView(cityBox);
                    cityBox.setBackgroundColor(0);

                    screen.hintTextView = new TextView(screen.launcher);
                    RelativeLayout.LayoutParams hintTextParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    hintTextParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    (screen.hintTextView).setLayoutParams(hintTextParams);
                    (screen.hintTextView).setGravity(Gravity.CENTER);
                    cityBox.addView(screen.hintTextView);
                    LauncherHelper.applyTextStyle((screen.hintTextView), 14, screen.fontStyle, PageColors.text, screen.typeface, 0);


                    screen.errorPanel = new RelativeLayout(screen.launcher);
                    // The bottom bar for search and clear is 85% of the width and 15% of the card
                    // height, and is lifted one padding off the bottom.
                    RelativeLayout.LayoutParams errorPanelParams = new RelativeLayout.LayoutParams(width * 85 / 100, padding35 * 15 / 100);
                    (screen.errorPanel).setLayoutParams(errorPanelParams);
                    errorPanelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    errorPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    (screen.errorPanel).setY(-padding);
                    (screen.errorPanel).setBackgroundColor(0);
                    content.addView(screen.errorPanel);

                    // The search and clear labels both fill this frame and sit on top of each
                    // other, so which one shows is controlled only by visibility.
                    ArrowIconView errLayout = new ArrowIconView(width * 85 / 100, padding35 * 15 / 100, screen.launcher, screen.themeName);
                    errLayout.setLayoutParams(new RelativeLayout.LayoutParams(width * 85 / 100, padding35 * 15 / 100));
                    errLayout.setGravity(Gravity.CENTER_HORIZONTAL);
                    errLayout.setBackgroundColor(Color.TRANSPARENT);
                    (screen.errorPanel).addView(errLayout);


                    screen.retryButton = new TextView(screen.launcher);
                    RelativeLayout.LayoutParams retryParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    (screen.retryButton).setLayoutParams(retryParams);
                    retryParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                    Helpers.setTextFromResource(screen.launcher, R.string.clear, screen.retryButton);
                    (screen.retryButton).setGravity(Gravity.CENTER);
                    (screen.retryButton).setPadding(padding, 1, padding, 1);
                    // At first only the search label is visible; the default branch hides clear
                    // again.
                    errLayout.addView(screen.retryButton);
                    (screen.retryButton).setVisibility(View.GONE);
                    LauncherHelper.applyTextStyle((screen.retryButton), 16, screen.fontStyle, screen.accentHex, screen.typeface, 0);


                    screen.searchPanel = new TextView(screen.launcher);
                    RelativeLayout.LayoutParams searchPanelParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    (screen.searchPanel).setLayoutParams(searchPanelParams);
                    Helpers.setTextFromResource(screen.launcher, R.string.search_city, screen.searchPanel);
                    (screen.searchPanel).setTextColor(Color.WHITE);
                    (screen.searchPanel).setPadding(half, 0, half, 0);
                    (screen.searchPanel).setGravity(Gravity.CENTER);
                    errLayout.addView(screen.searchPanel);
                    LauncherHelper.applyTextStyle((screen.searchPanel), 16, screen.fontStyle, screen.accentHex, screen.typeface, 0);


                    // The yes/no bar takes the same spot as the search bar; it starts hidden, and
                    // code 6 hides it again.
                    screen.confirmPanel = new RelativeLayout(screen.launcher);
                    RelativeLayout.LayoutParams confirmPanelParams = new RelativeLayout.LayoutParams(width * 90 / 100, padding35 * 15 / 100);
                    screen.confirmPanel.setLayoutParams(confirmPanelParams);
                    (screen.confirmPanel).setBackgroundColor(0);
                    confirmPanelParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    confirmPanelParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    screen.confirmPanel.setY(-padding);
                    screen.confirmPanel.setGravity(Gravity.CENTER_VERTICAL);
                    screen.confirmPanel.setVisibility(View.GONE);
                    content.addView(screen.confirmPanel);

                    /** YES PANEL  */
                    ArrowIconView yesBox = new ArrowIconView(width * 40 / 100, padding35 * 15 / 100, screen.launcher, screen.themeName);
                    yesBox.setLayoutParams(new RelativeLayout.LayoutParams(width * 40 / 100, padding35 * 15 / 100));
                    // Inside the 90%-wide bar, the two boxes span 3–43% and 47–87% of the width,
                    // leaving 3% at each end and 4% between them.
                    yesBox.setX(width * 3.0f / 100.0f);
                    (screen.confirmPanel).addView(yesBox);
                    yesBox.setBackgroundColor(0);

                    TextView confirmFrame1 = new TextView(screen.launcher);
                    // Height -1 is MATCH_PARENT; the width is half the card, 320 in the example.
                    ViewGroup.MarginLayoutParams btnParams = new RelativeLayout.LayoutParams(hpadding, -1);
                    btnParams.setMargins(0, 0, 0, 0);
                    (confirmFrame1).setLayoutParams(btnParams);
                    (confirmFrame1).setText(screen.launcher.getResources().getString(R.string.yes));
                    (confirmFrame1).setPadding(half / 3, 0, half / 3, 0);
                    (confirmFrame1).setGravity(Gravity.CENTER);
                    LauncherHelper.applyTextStyle((confirmFrame1), 16, screen.fontStyle, screen.accentHex, screen.typeface, 0);
                    yesBox.addView(confirmFrame1);
                    confirmFrame1.setOnClickListener(new WeatherClickListener(screen, 5));

                    /** NO PANEL  */
                    ArrowIconView noBox = new ArrowIconView(width * 40 / 100, padding35 * 15 / 100, screen.launcher, screen.themeName);
                    noBox.setLayoutParams(new RelativeLayout.LayoutParams(width * 40 / 100, padding35 * 15 / 100));
                    noBox.setX(width * 47.0f / 100.0f);
                    (screen.confirmPanel).addView(noBox);
                    noBox.setBackgroundColor(0);

                    TextView confirmFrame2 = new TextView(screen.launcher);
                    // The same params object is set on both labels, so any change to it reaches
                    // both.
                    btnParams.setMargins(0, 0, 0, 0);
                    (confirmFrame2).setLayoutParams(btnParams);
                    Helpers.setTextFromResource(screen.launcher, R.string.no, confirmFrame2);
                    confirmFrame2.setPadding(half / 3, 0, half / 3, 0);
                    confirmFrame2.setGravity(Gravity.CENTER);
                    LauncherHelper.applyTextStyle(confirmFrame2, 16, screen.fontStyle, screen.accentHex, screen.typeface, 0);
                    noBox.addView(confirmFrame2);
                    confirmFrame2.setOnClickListener(new WeatherClickListener(screen, 6));


                    // Search runs code 7 and clear runs the default branch through 8; typing in
                    // the input goes to CityTextWatcher.
                    screen.searchPanel.setOnClickListener(new WeatherClickListener(screen, 7));
                    screen.retryButton.setOnClickListener(new WeatherClickListener(screen, 8));
                    screen.cityEditText.addTextChangedListener(new CityTextWatcher(screen, 3));
                    screen.showOverlay(screen.cityPanel);

                }else{
                    String connectNetwork = screen.launcher.getResources().getString(R.string.connectToInternet);
                    LauncherHelper.showNotice(screen.launcher,screen.contentLayout,connectNetwork,screen.themeName);
                }
                break;
            case 3:
                if(LauncherHelper.isNetworkConnected(screen.launcher)) {
                    int pageWidth = screen.itemWidth;
                    // Example with itemWidth 800: padding 20, padding3 120, width 680, card height
                    // width20 408; the radio group is then 560 by 163, moved 90 right and 93.84
                    // down.
                    int padding = pageWidth / 40;
                    int padding3 = padding * 6;
                    int width = pageWidth - padding3;
                    int width20 = width * 60 / 100;
                    screen.unitPanel = new RelativeLayout(screen.launcher);
                    screen.unitPanel.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    // Code 0 closes this overlay on backdrop taps; the card is clickable, so taps
                    // on it do not reach here.
                    screen.unitPanel.setOnClickListener(new WeatherClickListener(screen, 0));

                    GlowIconView cityContent = new GlowIconView(width, width20, screen.launcher, screen.themeName);
                    RelativeLayout.LayoutParams panelParams2 = new RelativeLayout.LayoutParams(width, width20);
                    cityContent.setLayoutParams(panelParams2);
                    panelParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                    cityContent.setClickable(true);
                    cityContent.setOrientation(LinearLayout.VERTICAL);
                    cityContent.setBackgroundColor(Color.TRANSPARENT);
                    screen.unitPanel.addView(cityContent);

                    TextView descView = new TextView(screen.launcher);
                    RelativeLayout.LayoutParams descParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    (descView).setLayoutParams(descParams);
                    descView.setText(screen.launcher.getResources().getString(R.string.changeUnit));
                    // The title sits 20% of the way down the card.
                    descView.setY(width20 * 20 / 100.0F);
                    (descView).setGravity(Gravity.CENTER);
                    descView.setEllipsize(TextUtils.TruncateAt.END);
                    descView.setBackgroundColor(0);
                    descView.setPadding(padding * 2, 0, padding * 2, 0);
                    LauncherHelper.applyTextStyle(descView, 20, screen.fontStyle, PageColors.text, screen.typeface, Typeface.BOLD);
                    cityContent.addView(descView);

                    RadioGroup radioGroup = new RadioGroup(Launcher.instance);
                    radioGroup.setLayoutParams(new RadioGroup.LayoutParams(width - padding3, width20 * 4 / 10));
                    radioGroup.setX(9.0F * padding / 2.0F);
                    radioGroup.setY(23 * width20 / 100.0F);
                    radioGroup.setBackgroundColor(0);
                    cityContent.addView(radioGroup);

                    AppCompatRadioButton celButton = new AppCompatRadioButton(Launcher.instance);
                    RadioGroup.LayoutParams celButtonParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    celButton.setY(padding);
                    celButton.setLayoutParams(celButtonParams);
                    celButton.setText(screen.launcher.getResources().getString(R.string.celsius));
                    celButton.setPadding(0, 0, 0, 0);
                    LauncherHelper.applyTextStyle(celButton, 16, screen.fontStyle, PageColors.text, screen.typeface, 0);
                    radioGroup.addView(celButton);

                    AppCompatRadioButton feButton = new AppCompatRadioButton(Launcher.instance);
                    celButtonParams = new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    feButton.setLayoutParams(celButtonParams);
                    feButton.setY(4 * padding / 2.0F);
                    feButton.setText(screen.launcher.getResources().getString(R.string.fahrenheit));
                    feButton.setPadding(0, 0, 0, 0);
                    LauncherHelper.applyTextStyle(feButton, 16, screen.fontStyle, PageColors.text, screen.typeface, 0);
                    radioGroup.addView(feButton);
                    // Any stored unit other than C, in either case, is shown as Fahrenheit.
                    String tempUnit = ("C".equalsIgnoreCase(screen.layoutMode.getTempUnit())) ? "C" : "F";
                    if ("C".equalsIgnoreCase(tempUnit)) {
                        celButton.setChecked(true);
                        feButton.setChecked(false);
                    } else {
                        celButton.setChecked(false);
                        feButton.setChecked(true);
                    }
                    // Listeners are added only after the starting check state is set, so opening
                    // the panel neither saves the unit nor rebuilds the chart.
                    celButton.setOnCheckedChangeListener(new UnitCheckedListener(screen, celButton, feButton, 0));
                    // The Fahrenheit listener receives its own button first and mode 1, so
                    // UnitCheckedListener treats that first button as Fahrenheit.
                    feButton.setOnCheckedChangeListener(new UnitCheckedListener(screen, feButton, celButton, 1));
                    // A minus sign means the state must be absent; rows are tried in order, so
                    // disabled buttons are tinted yellow and enabled ones get the theme colour.
                    int[][] states = new int[][]{
                            new int[]{-android.R.attr.state_enabled,},
                            new int[]{android.R.attr.state_enabled},
                    };
                    int color1 = Color.YELLOW;
                    int color2 = Helpers.parseColorSuffix(new StringBuilder("#"), screen.themeName);
                    int[] colors = new int[]{
                            color1,
                            color2
                    };
                    ColorStateList myList = new ColorStateList(states, colors);
                    feButton.setSupportButtonTintList(myList);
                    celButton.setSupportButtonTintList(myList);
                    screen.showOverlay(screen.unitPanel);
                }else{
                    String connectNetwork = screen.launcher.getResources().getString(R.string.connectToInternet);
                    LauncherHelper.showNotice(screen.launcher,screen.contentLayout,connectNetwork,screen.themeName);
                }
                break;
            case 4:
                screen.hideOverlay();
                break;
            case 5:
                // The result is applied only when lastCityJson is non-empty; the overlay closes in
                // every case, even after a JSONException.
                if (!screen.lastCityJson.equals("")) {
                    try {
                        JSONObject obj = new JSONObject(screen.lastCityJson);
                        String city = obj.get("name").toString();
                        // Expects a weather array whose first element is an object with main, and
                        // a main object holding temp.
                        JSONObject weatherObj = (JSONObject) obj.getJSONArray("weather").get(0);
                        String currentCondition = weatherObj.get("main").toString();
                        JSONObject mainObj = (JSONObject) obj.get("main");
                        // getInt truncates a fractional temperature, so 21.7 is stored as 21.
                        int tempNTemp = mainObj.getInt("temp");
                        // The low and high come from random offsets around the current
                        // temperature, not from the response.
                        int min = LauncherHelper.subtractRandomOffset(tempNTemp);
                        int max = LauncherHelper.addRandomOffset(tempNTemp);

                        /** get the refresh time */
                        Date now = Calendar.getInstance().getTime();
                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MM-yyyy hh:mm:ss aa", Locale.ENGLISH);
                        String newTime = simpleDateFormat.format(now.getTime());

                        // All JSON reads happen before the first write, so a missing key leaves
                        // every stored value unchanged.
                        screen.layoutMode.putString(R.string.pref_key__temp_city, city);
                        screen.layoutMode.putString(R.string.pref_key__temp_condition, currentCondition);
                        screen.layoutMode.putInt(R.string.pref_key__temp_current, tempNTemp);
                        screen.layoutMode.putInt(R.string.pref_key__temp_min, min);
                        screen.layoutMode.putInt(R.string.pref_key__temp_max, max);
                        /** save the 2 hours remaining timer   */
                        screen.layoutMode.putString(R.string.pref_key__temp_last_new_call_time, newTime);
                        // Writing the current time to both keys restarts the two-hour window that
                        // code 1 checks.
                        screen.layoutMode.putString(R.string.pref_key__last_refresh_time, newTime);

                        // Each day's low, and below each day's high, is a separate random draw
                        // around the same temperature.
                        int day1MinTemp = LauncherHelper.subtractRandomOffset(tempNTemp);
                        int day2MinTemp = LauncherHelper.subtractRandomOffset(tempNTemp);
                        int day3MinTemp = LauncherHelper.subtractRandomOffset(tempNTemp);
                        int day4MinTemp = LauncherHelper.subtractRandomOffset(tempNTemp);
                        int day5MinTemp = LauncherHelper.subtractRandomOffset(tempNTemp);
                        int day6MinTemp = LauncherHelper.subtractRandomOffset(tempNTemp);

                        screen.layoutMode.putInt(R.string.pref_key__day1_min, day1MinTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day2_min, day2MinTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day3_min, day3MinTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day4_min, day4MinTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day5_min, day5MinTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day6_min, day6MinTemp);

                        int day1maxTemp = LauncherHelper.addRandomOffset(tempNTemp);
                        int day2maxTemp = LauncherHelper.addRandomOffset(tempNTemp);
                        int day3maxTemp = LauncherHelper.addRandomOffset(tempNTemp);
                        int day4maxTemp = LauncherHelper.addRandomOffset(tempNTemp);
                        int day5maxTemp = LauncherHelper.addRandomOffset(tempNTemp);
                        int day6maxTemp = LauncherHelper.addRandomOffset(tempNTemp);

                        screen.layoutMode.putInt(R.string.pref_key__day1_max, day1maxTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day2_max, day2maxTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day3_max, day3maxTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day4_max, day4maxTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day5_max, day5maxTemp);
                        screen.layoutMode.putInt(R.string.pref_key__day6_max, day6maxTemp);

                        // Cards are refreshed only after all preferences are written.
                        Launcher.themeHolder.refreshCards();
                        /** Update Weather Chart */
                        if (this.screen.contentLayout != null && this.screen.contentLayout.getChildAt(0) != null) {
                            this.screen.contentLayout.removeViewAt(0);
                            this.screen.contentLayout.addView(this.screen.createChart(), 0);
                        }
                        /** Update City name   */
                        if (this.screen.weatherList.getChildAt(1) != null) {
                            // The view at index 1 of weatherList is replaced with a newly built
                            // one after the city is saved.
                            this.screen.weatherList.removeViewAt(1);
                            this.screen.weatherList.addView(this.screen.buildCityButton(), 1);
                        }
                        /** Update refresh time   */
                        if (this.screen.lastRefreshView != null) {
                            // Shows the refresh time that was just written.
                            this.screen.lastRefreshView.setText(screen.layoutMode.getString(R.string.pref_key__last_refresh_time, "01-01-2019 10:10:40 AM"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                screen.hideOverlay();
                break;
            case 6:
                // The no button returns the panel to its search state: input and result texts are
                // cleared, the yes/no bar is hidden and the search bar is shown.
                screen.cityEditText.setText("");
                screen.confirmPanel.setVisibility(View.GONE);
                screen.searchPanel.setVisibility(View.VISIBLE);
                screen.errorPanel.setVisibility(View.VISIBLE);
                screen.hintTextView.setText("");
                (screen.cityTextView).setText("");
                break;
            case 7:
                // The typed name goes into the static WeatherPage.lastUnit and is passed to the
                // task; text made only of spaces passes the emptiness check.
                WeatherPage.lastUnit = (screen.cityEditText).getText().toString();
                if (!WeatherPage.lastUnit.equals("")) {
                    // The search bar stays hidden while the task runs.
                    screen.searchPanel.setVisibility(View.GONE);
                    screen.errorPanel.setVisibility(View.GONE);
                    new WeatherFetchTask(screen, false,true).execute(WeatherPage.lastUnit);
                } else {
                    Toast.makeText(screen.launcher, screen.launcher.getResources().getString(R.string.enterCityName), Toast.LENGTH_SHORT).show();
                }
                break;
            // Code 8 from the clear button, and any other unlisted code, empties the input, hides
            // clear and shows search again.
            default:
                (screen.cityEditText).setText("");
                (screen.retryButton).setVisibility(View.GONE);
                screen.searchPanel.setVisibility(View.VISIBLE);
                screen.errorPanel.setVisibility(View.VISIBLE);
                break;
        }

    }
}
