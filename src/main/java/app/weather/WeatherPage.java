/*
 * Builds the weather screen inside the panel's rootLayout: a scroll view holds a chart and, below
 * it, a gradient card with three tappable rows for refresh, city and temperature unit, with a
 * loading overlay on top. buildView must run first, because it calls init and sets the margin and
 * headerHeight that the helper builders read. WeatherFetchTask shares the public view fields,
 * showing and hiding loadingOverlay and rewriting lastRefreshView after a fetch. onBackPressed
 * unwinds the loading overlay first, then an open city or unit panel, then reports the loaded
 * flag.
 */
package app.weather;

import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.util.LauncherHelper;
import navigation.BackHandler;
import app.ui.OverlayPanel;
import app.util.Helpers;

public final class WeatherPage extends OverlayPanel implements BackHandler {
    public int margin;
    public TextView cityTextView;
    public LinearLayout contentLayout;
    public LinearLayout weatherList;
    public RelativeLayout cityPanel;
    public TextView hintTextView;
    public EditText cityEditText;
    public TextView retryButton;
    public RelativeLayout errorPanel;
    public TextView searchPanel;
    public String lastCityJson = "";
    public RelativeLayout unitPanel;
    public RelativeLayout confirmPanel;
    public static String lastCity;
    public static String lastUnit;
    public TextView tempUnitView;
    public RelativeLayout loadingOverlay;
    public TextView lastRefreshView;
    public int headerHeight;
    public boolean loaded = false;

    /**
     * Returns the loaded flag, so a home press counts as handled only when loaded is true.
     */
    @Override
    public boolean onHomePressed() {
        return loaded;
    }

    @Override
    public boolean onBackPressed() {
        // The keyboard is hidden first so it is dismissed even when a later check consumes the
        // press.
        LauncherHelper.hideSoftKeyboard();
        // Checked before the panels so a visible spinner is dismissed first; while loaded is true,
        // this check does nothing and control moves on to the panel checks.
        if (loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE) {
            if (!loaded) {
                loadingOverlay.setVisibility(View.GONE);
                return true;
            }
        }
        // A panel counts as open only while its parent is the overlay; the parent is compared by
        // identity, so a panel that is detached or attached elsewhere is skipped.
        if ((cityPanel != null && cityPanel.getParent() != null) &&
                cityPanel.getParent() == overlay) {
            hideOverlay();
            return true;
        }
        if ((unitPanel != null && unitPanel.getParent() != null) &&
                unitPanel.getParent() ==
                        overlay) {
            hideOverlay();
            return true;
        }
        // With no overlay or panel left to close, the press is consumed only when loaded is true.
        if (loaded) return true;
        return false;
    }


    /**
     * Must be called after buildView sets headerHeight, which sizes the row: with itemWidth 1000
     * and gap 10 the row is 920 - 60 = 860 wide, and with headerHeight 600 it is 150 tall.
     */
    public final LinearLayout buildCityButton() {
        LinearLayout container = new LinearLayout(launcher);
        container.setLayoutParams(
                new LinearLayout.LayoutParams(itemWidth * 92 / 100 - (gap * 6),
                        (int) (headerHeight / 4)));
        container.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout divider = createDivider(itemWidth - (gap * 6));
        container.addView(divider);
        container.setOnClickListener(new WeatherClickListener(this, 2));

        TextView label = new TextView(launcher);
        // Half of one third of the header, minus 3: headerHeight 600 gives (200 - 3) / 2 = 98
        // pixels by integer division.
        int labelHeight = (((headerHeight / 3) - 3) / 2);
        label.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, labelHeight));
        Helpers.setTextFromResource(launcher, R.string.changeCity, label);
        label.setPadding(0, 0, 0, 0);
        label.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.applyTextStyle(label, 18, fontStyle, PageColors.text,
                Typeface.create(typeface, Typeface.BOLD), 0);
        container.addView(label);

        TextView cityLabel = new TextView(launcher);
        ViewGroup.MarginLayoutParams cityParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        cityParams.setMargins(0, 0, 0, 0);
        cityLabel.setLayoutParams(cityParams);
        // Shows the stored city name, or a default when none has been saved yet.
        cityLabel.setText(layoutMode.getString(R.string.pref_key__temp_city, "New York"));
        cityLabel.setGravity(Gravity.CENTER_VERTICAL);
        // Shifting the line up by gap pulls it closer to the label above; the last-refresh and
        // unit lines use the same offset.
        cityLabel.setY(-gap);
        LauncherHelper.applyTextStyle(cityLabel, 14, fontStyle,
                "80" + PageColors.text,
                Typeface.create(typeface, Typeface.BOLD), 0);
        container.addView(cityLabel);
        return container;
    }

    /**
     * Returns a bar 1 pixel high. PageColors.divider must be hex digits without the leading #,
     * because Color.parseColor throws IllegalArgumentException on a string it cannot parse.
     */
    public final RelativeLayout createDivider(int dividerWidth) {
        RelativeLayout divider = new RelativeLayout(launcher);
        divider.setLayoutParams(
                new RelativeLayout.LayoutParams(dividerWidth, 1));
        divider.setBackgroundColor(Color.parseColor("#" + PageColors.divider));
        return divider;
    }

    /**
     * The chart is 92% of itemWidth wide and half the screen tall, truncated to int: screenHeight
     * 1800 gives 900.
     */
    public final WeatherView createChart() {
        WeatherView chart =
                new WeatherView(launcher, itemWidth * 92 / 100, screenHeight, typeface,
                        layoutMode);
        ViewGroup.MarginLayoutParams params =
                new RelativeLayout.LayoutParams(itemWidth * 92 / 100, (int) (screenHeight * 0.5F));
        chart.setLayoutParams(params);
        // The margins are set on the same params object the view now holds, so they still apply at
        // the next layout pass.
        params.setMargins(margin, margin, margin, margin);
        chart.setBackgroundColor(Color.TRANSPARENT);
        return chart;
    }

    public final View buildView() {
        init();
        // The 4% margin on each side plus the 92%-wide card and chart fills itemWidth: 40 + 920 +
        // 40 = 1000 for itemWidth 1000.
        margin = itemWidth * 4 / 100;
        Launcher.instance.backHandler = this;
        RelativeLayout layout = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
        layout.setLayoutParams(layoutParams);
        layout.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        rootLayout.addView(layout);
        addItem("Weather");

        ScrollView scrollView = new ScrollView(launcher);
        LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(itemWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);
        scrollView.setLayoutParams(scrollParams);
        // Top padding of offsetY + itemSize pushes the chart down by that amount inside the scroll
        // view.
        scrollView.setPadding(0, offsetY + itemSize, 0, 0);
        scrollView.setVerticalScrollBarEnabled(false);
        layout.addView(scrollView);

        contentLayout = new LinearLayout(launcher);
        LinearLayout.LayoutParams contentParams =
                new LinearLayout.LayoutParams(itemWidth, LinearLayout.LayoutParams.MATCH_PARENT);
        contentLayout.setLayoutParams(contentParams);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setBackgroundColor(Color.parseColor("#00051324"));
        scrollView.addView(contentLayout);

        WeatherView chart = createChart();
        // Index 0 puts the chart above the gradient card, which is added at index 1 near the end
        // of the method.
        contentLayout.addView(chart, 0);

        // The card and its three rows all derive from headerHeight: screenHeight 1800 gives 600, a
        // card 600 * 3 / 4 = 450 tall and rows 600 / 4 = 150 tall, so the three rows fill the card
        // exactly.
        headerHeight = screenHeight / 3;
        GradientView weatherContainer = new GradientView(itemWidth * 92 / 100,
                (int) (headerHeight * 3 / 4), launcher);
        RelativeLayout.LayoutParams weatherParams = new RelativeLayout.LayoutParams(
                itemWidth * 92 / 100, (int) (headerHeight * 3 / 4)
        );
        weatherContainer.setLayoutParams(weatherParams);
        weatherParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        weatherContainer.setGravity(Gravity.CENTER);
        weatherParams.setMargins(margin, 0, margin, margin);
        // A non-null background, even a transparent one, clears the will-not-draw flag that a
        // ViewGroup starts with, so GradientView.onDraw is called and paints the rounded gradient.
        weatherContainer.setBackgroundColor(Color.TRANSPARENT);

        weatherList = new LinearLayout(launcher);
        LinearLayout.LayoutParams weatherListParams = new LinearLayout.LayoutParams(
                itemWidth * 92 / 100, (int) (headerHeight * 3 / 4)
        );
        weatherList.setLayoutParams(weatherListParams);
        weatherList.setOrientation(LinearLayout.VERTICAL);
        weatherList.setGravity(Gravity.CENTER);
        weatherList.setBackgroundColor(Color.TRANSPARENT);
        weatherContainer.addView(weatherList);

        LinearLayout topRow = new LinearLayout(launcher);
        int topRowHeight = (headerHeight / 4);
        topRow.setLayoutParams(
                new LinearLayout.LayoutParams(itemWidth * 92 / 100 - (gap * 6), topRowHeight));
        topRow.setGravity(Gravity.CENTER);
        topRow.setBackgroundColor(Color.TRANSPARENT);
        topRow.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout refreshSeparator = createDivider(itemWidth);
        topRow.addView(refreshSeparator);
        // Each row gets its own WeatherClickListener with a distinct code: 1 here for the refresh
        // row, 2 for the city row and 3 for the unit row.
        topRow.setOnClickListener(new WeatherClickListener(this, 1));

        TextView refreshLabel = new TextView(launcher);
        int refreshLabelHeight = (((headerHeight / 3) - 3) / 2);
        refreshLabel.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                refreshLabelHeight));
        refreshLabel.setText(launcher.getResources().getString(R.string.refresh));
        refreshLabel.setPadding(0, 0, 0, 0);
        refreshLabel.setGravity(Gravity.BOTTOM);
        refreshLabel.setBackgroundColor(Color.TRANSPARENT);
        LauncherHelper.applyTextStyle(refreshLabel, 18, fontStyle, PageColors.text, Typeface.create(typeface, Typeface.BOLD),
                0);
        topRow.addView(refreshLabel);

        LinearLayout refreshSubRow = new LinearLayout(launcher);
        int subRowHeight = (((headerHeight / 3) - 3) / 2);
        refreshSubRow.setLayoutParams(
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, subRowHeight));
        refreshSubRow.setOrientation(LinearLayout.HORIZONTAL);
        refreshSubRow.setBackgroundColor(Color.TRANSPARENT);
        topRow.addView(refreshSubRow);

        TextView lastRefreshLabel = new TextView(launcher);
        ViewGroup.MarginLayoutParams lastRefreshParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        lastRefreshParams.setMargins(0, 0, 0, 0);
        lastRefreshLabel.setLayoutParams(lastRefreshParams);
        lastRefreshLabel.setText(
                launcher.getResources().getString(R.string.lastRefresh));
        lastRefreshLabel.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshLabel.setY(-gap);
        LauncherHelper.applyTextStyle(lastRefreshLabel, 14, fontStyle,
                "80" + PageColors.text,
                Typeface.create(typeface, Typeface.BOLD), 0);
        refreshSubRow.addView(lastRefreshLabel);

        // Kept as a field so WeatherFetchTask can overwrite this text with the new refresh time
        // after saving; it starts from the stored value.
        lastRefreshView = new TextView(launcher);
        ViewGroup.MarginLayoutParams refreshParamsText =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        // A 10-pixel left margin separates the time from the last-refresh label on the same
        // horizontal row.
        refreshParamsText.setMargins(10, 0, 0, 0);
        lastRefreshView.setLayoutParams(refreshParamsText);
        lastRefreshView.setText(layoutMode.getString(R.string.pref_key__last_refresh_time,
                "01-01-2019 10:10:40 AM"));
        lastRefreshView.setGravity(Gravity.CENTER_VERTICAL);
        lastRefreshView.setY(-gap);
        LauncherHelper.applyTextStyle(lastRefreshView, 14, fontStyle,
                "80" + PageColors.text,
                Typeface.create(typeface, Typeface.BOLD), 0);
        refreshSubRow.addView(lastRefreshView);

        // The three rows are inserted at indices 0, 1 and 2 in that order; ViewGroup.addView
        // throws IndexOutOfBoundsException for an index greater than the current child count, so
        // these calls must stay in this order.
        weatherList.addView(topRow, 0);

        LinearLayout cityButton = buildCityButton();
        weatherList.addView(cityButton, 1);

        LinearLayout bottomRow = new LinearLayout(launcher);
        int bottomRowHeight = headerHeight / 4;
        bottomRow.setLayoutParams(new LinearLayout.LayoutParams(
                itemWidth * 92 / 100 - (gap * 6), bottomRowHeight));
        bottomRow.setOrientation(LinearLayout.VERTICAL);
        bottomRow.setOnClickListener(new WeatherClickListener(this, 3));

        RelativeLayout unitSeparator = createDivider(itemWidth - (gap * 6));
        bottomRow.addView(unitSeparator);

        TextView unitLabel = new TextView(launcher);
        int unitLabelHeight = (((headerHeight / 3) - 3) / 2);
        unitLabel.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, unitLabelHeight));
        Helpers.setTextFromResource(launcher, R.string.tempUnit, unitLabel);
        unitLabel.setEllipsize(TextUtils.TruncateAt.END);
        unitLabel.setBackgroundColor(Color.TRANSPARENT);
        unitLabel.setPadding(0, 0, 0, 0);
        unitLabel.setGravity(Gravity.CENTER_VERTICAL);
        LauncherHelper.applyTextStyle(unitLabel, 18, fontStyle, PageColors.text,
                Typeface.create(typeface, Typeface.BOLD), 0);
        bottomRow.addView(unitLabel);

        tempUnitView = new TextView(launcher);
        ViewGroup.MarginLayoutParams unitParams =
                new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.MATCH_PARENT);
        unitParams.setMargins(0, 0, 0, 0);
        tempUnitView.setLayoutParams(unitParams);
        // Any stored unit other than "C", including null, shows the Fahrenheit label; comparing
        // from the literal side avoids a NullPointerException.
        if ("C".equals(layoutMode.getTempUnit())) {
            Helpers.setTextFromResource(launcher, R.string.celsius, tempUnitView);
        } else {
            Helpers.setTextFromResource(launcher, R.string.fahrenheit, tempUnitView);
        }
        tempUnitView.setGravity(Gravity.CENTER_VERTICAL);
        tempUnitView.setY(-gap);
        LauncherHelper.applyTextStyle(tempUnitView, 14, fontStyle,
                "80" + PageColors.text,
                Typeface.create(typeface, Typeface.BOLD), 0);
        bottomRow.addView(tempUnitView);
        weatherList.addView(bottomRow, 2);

        contentLayout.addView(weatherContainer, 1);

        // Added to layout last, so this RelativeLayout draws it over the scroll view; it starts
        // GONE, and WeatherFetchTask shows and hides it around each fetch.
        loadingOverlay =
                LauncherHelper.createLoadingView(launcher, itemWidth,
                        gap, launcher.getResources().getString(R.string.loading),
                        "#80000000", "#FFFFFF");
        loadingOverlay.setVisibility(View.GONE);
        layout.addView(loadingOverlay);
        // Returns rootLayout instead of the inner layout, which was already added to rootLayout
        // above.
        return rootLayout;
    }


}
