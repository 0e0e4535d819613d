package app.homescreen;

import a0.j_2;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.res.ResourcesCompat;

import colors.HexColor;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboardView1;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboardView2;

import database.LauncherDatabaseHelper;

import app.launcher.events.LauncherGestureHandler;

import ui.gauge.BatteryGaugeView;
import ui.gauge.ClockView;
import ui.gauge.ClockView2;
import ui.gauge.DialWidget;
import ui.gauge.GaugeView;
import ui.gauge.GaugeView2;
import ui.gauge.GradientCircleView;
import ui.gauge.LoadingSpinnerLayout;
import ui.gauge.MemoryGauge;
import ui.gauge.RadarDialView;
import ui.gauge.RadialGaugeView;
import ui.gauge.StorageGaugeView;
import ui.gauge.TemperatureDial;
import ui.gauge.WidgetTouchAction;

import java.util.ArrayList;
import java.util.List;

import pager.PagerView;

import app.launcher.util.IconPackSettings;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import util.ThemeHolder;

public final class HomeScreenBuilder {
    public final IconPackSettings preferences;
    public final String themeListType = "THEME_APP_LIST_TYPE_SIDE";
    public final int cellColumns = 2;
    public final int cellRows = 1;
    public final int rowSpan = 1;
    public final int columnSpan = 3;
    public final String primaryColorHex = "01b3e9";
    public final String secondaryColorHex = "FFFFFF";
    public final int styleVariant = 2;
    public final int defaultIndex = -1;
    public final int paddingPercent = 15;
    public final int baseSize = 20;
    public final int maxWidth = 100;
    public final int tileScale = 100;
    public final int smallSize = 55;
    public final int tileHeight = 55;
    public final int fullScale = 100;
    public final int modeFlag = 1;
    public final Context context;
    public RelativeLayout rootLayout;
    public PagerView pagerView;
    public final String accentColorHex = "01b3e9";
    public final String themeName = Launcher.instance.themeName;
    public final int fontSize = 12;

    public HomeScreenBuilder(Launcher launcher, IconPackSettings prefs) {
        this.context = launcher;
        this.preferences = prefs;
        String databaseName = LauncherDatabaseHelper.DATABASE_NAME;
        prefs.putString(R.string.pref_key__app_name, launcher.getString(R.string.app_name));
        prefs.putString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefs.putColorHex(R.string.pref_key__white_icon_color, "ffffff");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefs.putColorHex(R.string.pref_key__line_icon_color, "ffffff");
    }

    public final void addHomeWidgets() {
        Launcher launcher = Launcher.instance;
        List allApps = launcher.appList;

        // layout metrics
        int maxW = launcher.screenWidth;
        int maxH = launcher.screenHeight;
        launcher.getThemeColor();
        Launcher launcher1 = Launcher.instance;
        int unitPad = launcher1.unitMargin;

        // primary panel geometry
        int panelH = launcher1.screenHeight * 31 / 100;
        int panelW = launcher1.screenWidth;

        // --- panel container ---
        ClockView panel = new ClockView(panelW, panelH, context);
        RelativeLayout.LayoutParams panelLp = new RelativeLayout.LayoutParams(panelW, panelH);
        panel.setLayoutParams(panelLp);
        panel.setBackgroundColor(Color.TRANSPARENT);
        panel.setX(0f);
        panelLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pagerView.addView(panel);
        Launcher.themeHolder.addListener(panel);

        int iconSize = maxW / 9;
        int marginY = maxH / 40;
        int marginX = maxW / 40;
        int ringStep = maxW / 10;
        float panelHeight = panelH;
        float step = ringStep;
        double arcCenterX = maxW * 44.5F / 100.0F;
        double arcCenterY = panelHeight;

        // app icons placed on arcs of three radii around the centre button
        double outerRadius = step * 5.0F;
        IconSpec spec = createViewSpec(iconSize,
                (int) (float) (int) j_2.E(4.71238898038469, outerRadius, arcCenterX),
                (int) (float) (int) j_2.B(4.71238898038469, outerRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(0, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 0, spec, 1));
        }

        double middleRadius = 4.9F * step;
        IconSpec spec2 = createViewSpec(iconSize,
                (int) (float) (int) j_2.E(5.2578043716329175, middleRadius, arcCenterX),
                (int) (float) (int) j_2.B(5.2578043716329175, middleRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(3, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 3, spec2, 1));
        }

        double innerRadius = step * 4.65F;
        IconSpec spec3 = createViewSpec(iconSize,
                (int) (float) (int) j_2.E(5.820673055401088, innerRadius, arcCenterX),
                (int) (float) (int) j_2.B(5.820673055401088, innerRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(4, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 4, spec3, 1));
        }

        IconSpec spec4 = createViewSpec(iconSize,
                (int) (float) (int) j_2.E(4.162610266006476, middleRadius, arcCenterX),
                (int) (float) (int) j_2.B(4.162610266006476, middleRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(1, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 1, spec4, 1));
        }

        IconSpec spec5 = createViewSpec(iconSize,
                (int) (float) (int) j_2.E(3.6041049053682905, innerRadius, arcCenterX),
                (int) (float) (int) j_2.B(3.6041049053682905, innerRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(2, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 2, spec5, 1));
        }

        // --- centre button ---
        GradientCircleView iconView = new GradientCircleView(context);
        iconView.primaryColor = "";
        iconView.secondaryColor = "";
        iconView.tertiaryColor = "";
        iconView.active = false;
        iconView.size = iconSize;
        if (iconSize != 0 || iconSize != 0) {
            float size = iconSize;
            float unit = size / 30.0F;
            iconView.primaryColor = Launcher.instance.getThemeColor();
            iconView.secondaryColor = Launcher.instance.getSecondaryColor();
            iconView.tertiaryColor = Launcher.instance.getTertiaryColor();
            iconView.radius = (iconView.center = size / 2.0F) - unit * 3.0F;
            iconView.iconOffset = iconSize * 48 / 100.0F;
            iconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            iconView.colors = new String[]{"ffffff", iconView.primaryColor, iconView.secondaryColor, "000000",
                    iconView.tertiaryColor};
            float center = iconView.center;
            float shadeEnd = j_2.f(iconView.radius, 10.0F, 100.0F, size);
            int[] shadeColors = {HexColor.parse(new StringBuilder("#"), iconView.colors[3]),
                    HexColor.parse(new StringBuilder("#00"), iconView.colors[3])};
            iconView.shadeGradient = new LinearGradient(center, 0.0F, center, shadeEnd, shadeColors,
                    new float[]{0.0F, 0.7F}, Shader.TileMode.MIRROR);
            iconView.appsIcon = ResourcesCompat.getDrawable(iconView.getResources(), R.drawable.apps,
                    context.getTheme());
        }
        iconView.setOnTouchListener(new WidgetTouchAction(iconView, context, iconSize, iconSize, 0));
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(iconParams);
        iconView.setPadding(unitPad, unitPad, unitPad, unitPad);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        iconView.setY(panelHeight * 3.75F / 10.0F);
        panel.addView(iconView);
        Launcher.themeHolder.addListener(iconView);

        // --- left side panel ---
        int svW = maxW * 35 / 100;
        int svH = maxH * 15 / 100;
        RadarDialView defaultView = new RadarDialView(context);
        defaultView.active = false;
        if (svW != 0 || svH != 0) {
            defaultView.viewWidth = svW;
            defaultView.viewHeight = svH;
            defaultView.unitX = svW / 48;
            defaultView.unitY = svH / 30;
            defaultView.primaryColor = Launcher.instance.getThemeColor();
            defaultView.secondaryColor = Launcher.instance.getSecondaryColor();
            defaultView.tertiaryColor = Launcher.instance.getTertiaryColor();
            defaultView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            defaultView.glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            defaultView.path = new Path();
            defaultView.rect = new RectF();
            defaultView.centerX = svW * 67 / 100.0F;
            float radarHeight = svH;
            defaultView.centerY = radarHeight / 2.0F;
            float radarWidth = svW;
            defaultView.arcWidth = radarWidth / 5.0F;
            defaultView.arcHeight = radarHeight / 3.0F;
            defaultView.innerWidth = radarWidth * 90.0F / 100.0F;
            defaultView.innerHeight = radarHeight * 90.0F / 100.0F;
            defaultView.colors = new String[]{defaultView.tertiaryColor, defaultView.primaryColor,
                    defaultView.secondaryColor};
            defaultView.glowGradient = new RadialGradient(defaultView.centerX, defaultView.centerY,
                    defaultView.unitX * 4,
                    HexColor.parse(new StringBuilder("#"), defaultView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), defaultView.colors[1]),
                    Shader.TileMode.MIRROR);
            int[] ringColors = {HexColor.parse(new StringBuilder("#"), defaultView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), defaultView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), defaultView.colors[1])};
            defaultView.ringGradient = new RadialGradient(defaultView.centerX, defaultView.centerY,
                    defaultView.unitX * 13.0F, ringColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            defaultView.barGradient = new LinearGradient(0.0F, 0.0F, radarWidth / 2.0F, 0.0F,
                    HexColor.parse(new StringBuilder("#33"), defaultView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), defaultView.colors[1]),
                    Shader.TileMode.CLAMP);
        }
        defaultView.setOnTouchListener(new LauncherGestureHandler(defaultView, context, 4));
        RelativeLayout.LayoutParams swp = new RelativeLayout.LayoutParams(svW, svH);
        defaultView.setLayoutParams(swp);
        swp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        float screenHeight = maxH;
        float sideY = 52.0F * screenHeight / 100.0F;
        defaultView.setY(sideY);
        defaultView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(defaultView);
        Launcher.themeHolder.addListener(defaultView);

        // icon in left side panel
        double screenWidth = maxW;
        int halfIcon = iconSize / 2;
        int iconY = (int) (maxH * 7.5 / 100.0) - halfIcon;
        spec = createViewSpec(iconSize, (int) (23.45 * screenWidth / 100.0) - halfIcon, iconY);
        if (LauncherHelper.isValidIndex(5, allApps)) {
            defaultView.addView(LauncherHelper.createAppIconView(allApps, 5, spec, 2));
        }

        // --- right side panel ---
        GaugeView defaultView2 = new GaugeView(svW, svH, context);
        RelativeLayout.LayoutParams swp2 = new RelativeLayout.LayoutParams(svW, svH);
        defaultView2.setLayoutParams(swp2);
        swp2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        defaultView2.setY(sideY);
        defaultView2.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(defaultView2);
        Launcher.themeHolder.addListener(defaultView2);

        // icon in right side panel
        int iconX = (int) (screenWidth * 10.5 / 100.0) - halfIcon;
        spec = createViewSpec(iconSize, iconX, iconY);
        if (LauncherHelper.isValidIndex(6, allApps)) {
            defaultView2.addView(LauncherHelper.createAppIconView(allApps, 6, spec, 2));
        }

        // --- centre side panel ---
        GaugeView defaultView3 = new GaugeView(svW, svH, context);
        RelativeLayout.LayoutParams swp3 = new RelativeLayout.LayoutParams(svW, svH);
        defaultView3.setLayoutParams(swp3);
        swp3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        defaultView3.setY(screenHeight * 53.5F / 100.0F);
        defaultView3.setX(maxW * 7 / 100.0F);
        defaultView3.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(defaultView3);
        Launcher.themeHolder.addListener(defaultView3);

        // icon in centre side panel
        spec = createViewSpec(iconSize, iconX, iconY);
        if (LauncherHelper.isValidIndex(9, allApps)) {
            defaultView3.addView(LauncherHelper.createAppIconView(allApps, 9, spec, 2));
        }

        // --- bottom corner shortcuts ---
        int halfX = marginX * 70 / 100;
        int halfY = marginY * 23 / 100;
        spec = createViewSpec(iconSize, halfX, halfY);
        if (LauncherHelper.isValidIndex(10, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 7, spec, 1)); // left
        }

        spec = createViewSpec(iconSize, maxW - halfX - iconSize, halfY);
        if (LauncherHelper.isValidIndex(8, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 8, spec, 1)); // right
        }
    }

    public final RelativeLayout createHomeLayout() {
        RelativeLayout layout = rootLayout = new RelativeLayout(context);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardView2.setColor(Launcher.instance.getThemeColor());

        Launcher launcher = Launcher.instance;
        int w1 = launcher.screenWidth, h1 = launcher.screenHeight;

        String primaryColor = launcher.getThemeColor();

        String secondaryColor = Launcher.instance.getThemeColor();

        Launcher launcher1 = Launcher.instance;
        int width = launcher1.screenWidth, height = launcher1.screenHeight;

        // --- Pager View ---
        PagerView pager = new PagerView(context);
        pager.pressed = false;
        new Paint(Paint.ANTI_ALIAS_FLAG);
        new Path();
        new RectF();
        pager.setOnTouchListener(new LauncherGestureHandler(pager, context, 2));
        int gutter = width / 35;
        pager.frameSize = 0;
        if (height < width) {
            pager.frameSize = height;
        } else {
            pager.frameSize = width;
        }
        int pageMargin = gutter / 3;
        int frameUnit = pager.frameSize / 6;
        pagerView = pager;
        RelativeLayout.LayoutParams pagerParams = new RelativeLayout.LayoutParams(
                Launcher.instance.screenWidth,
                -1);
        pagerView.setLayoutParams(pagerParams);
        pagerView.setBackgroundColor(Color.parseColor("#00800000"));
        rootLayout.addView(pagerView);
        Launcher.themeHolder.addListener(pagerView);

        // --- top left view ---
        Launcher launcher2 = Launcher.instance;
        int clipboardWidth = launcher2.screenWidth * 35 / 100;
        int clipboardHeight = launcher2.screenHeight * 16 / 100;
        LoadingSpinnerLayout clipboardView = new LoadingSpinnerLayout(context);
        clipboardView.active = false;
        if (clipboardWidth != 0 || clipboardHeight != 0) {
            clipboardView.viewWidth = clipboardWidth;
            clipboardView.viewHeight = clipboardHeight;
            clipboardView.unit = clipboardWidth / 32;
            clipboardView.primaryColor = Launcher.instance.getThemeColor();
            clipboardView.secondaryColor = Launcher.instance.getSecondaryColor();
            clipboardView.tertiaryColor = Launcher.instance.getTertiaryColor();
            clipboardView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clipboardView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clipboardView.path = new Path();
            clipboardView.rect = new RectF();
            clipboardView.centerX = clipboardWidth * 22 / 100.0F;
            float clipH = clipboardHeight;
            clipboardView.centerY = clipH / 2.0F;
            float clipW = clipboardWidth;
            clipboardView.arcWidth = clipW / 5.0F;
            clipboardView.arcHeight = clipboardHeight * 3 / 4.0F;
            clipboardView.glowX = clipW * 1.5F;
            clipboardView.colors = new String[]{clipboardView.tertiaryColor, clipboardView.primaryColor,
                    clipboardView.secondaryColor};
            int[] outerColors = {HexColor.parse(new StringBuilder("#"), clipboardView.colors[2]),
                    HexColor.parse(new StringBuilder("#"), clipboardView.colors[2]),
                    HexColor.parse(new StringBuilder("#1A"), clipboardView.colors[2])};
            clipboardView.outerGradient = new RadialGradient(clipboardView.glowX, clipboardView.centerY,
                    clipboardView.unit * 45.0F, outerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] innerColors = {HexColor.parse(new StringBuilder("#"), clipboardView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), clipboardView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), clipboardView.colors[1])};
            clipboardView.innerGradient = new RadialGradient(clipboardView.glowX, clipboardView.centerY,
                    clipboardView.unit * 44.0F, innerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] barColors = {HexColor.parse(new StringBuilder("#1A"), clipboardView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), clipboardView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), clipboardView.colors[1])};
            clipboardView.barGradient = new LinearGradient(0.0F, 0.0F, 0.0F, clipH, barColors,
                    new float[]{0.0F, 0.15F, 0.9F}, Shader.TileMode.CLAMP);
        }
        clipboardView.setOnTouchListener(new LauncherGestureHandler(clipboardView, context, 6));
        RelativeLayout.LayoutParams cvParams = new RelativeLayout.LayoutParams(clipboardWidth, clipboardHeight);
        clipboardView.setLayoutParams(cvParams);
        cvParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        clipboardView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(clipboardView);
        Launcher.themeHolder.addListener(clipboardView);

        // --- top right view ---
        GaugeView2 downloadView = new GaugeView2(context);
        downloadView.active = false;
        if (clipboardWidth != 0 || clipboardHeight != 0) {
            downloadView.viewWidth = clipboardWidth;
            downloadView.viewHeight = clipboardHeight;
            downloadView.unit = clipboardWidth / 32;
            downloadView.primaryColor = Launcher.instance.getThemeColor();
            downloadView.secondaryColor = Launcher.instance.getSecondaryColor();
            downloadView.tertiaryColor = Launcher.instance.getTertiaryColor();
            downloadView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            downloadView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            downloadView.path = new Path();
            downloadView.rect = new RectF();
            downloadView.centerX = clipboardWidth * 78 / 100.0F;
            float downloadH = clipboardHeight;
            downloadView.centerY = downloadH / 2.0F;
            downloadView.glowX = -clipboardWidth * 5.0F / 10.0F;
            downloadView.arcWidth = clipboardWidth * 8 / 10.0F;
            downloadView.arcHeight = clipboardHeight * 3 / 4.0F;
            downloadView.colors = new String[]{downloadView.tertiaryColor, downloadView.primaryColor,
                    downloadView.secondaryColor};
            int[] outerColors = {HexColor.parse(new StringBuilder("#"), downloadView.colors[2]),
                    HexColor.parse(new StringBuilder("#"), downloadView.colors[2]),
                    HexColor.parse(new StringBuilder("#1A"), downloadView.colors[2])};
            downloadView.outerGradient = new RadialGradient(downloadView.glowX, downloadView.centerY,
                    downloadView.unit * 45.0F, outerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] innerColors = {HexColor.parse(new StringBuilder("#"), downloadView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), downloadView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), downloadView.colors[1])};
            downloadView.innerGradient = new RadialGradient(downloadView.glowX, downloadView.centerY,
                    downloadView.unit * 44.0F, innerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] barColors = {HexColor.parse(new StringBuilder("#1A"), downloadView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), downloadView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), downloadView.colors[1])};
            downloadView.barGradient = new LinearGradient(0.0F, 0.0F, 0.0F, downloadH, barColors,
                    new float[]{0.0F, 0.15F, 0.9F}, Shader.TileMode.CLAMP);
            new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        downloadView.setOnTouchListener(new LauncherGestureHandler(downloadView, context, 7));
        RelativeLayout.LayoutParams dvParams = new RelativeLayout.LayoutParams(clipboardWidth, clipboardHeight);
        downloadView.setLayoutParams(dvParams);

        dvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(downloadView);
        Launcher.themeHolder.addListener(downloadView);

        // --- top centre view ---
        int weatherW = w1 * 30 / 100;
        int weatherH = h1 * 12 / 100;
        RadialGaugeView weatherView = new RadialGaugeView(context);
        weatherView.active = false;
        if (weatherW != 0 || weatherH != 0) {
            weatherView.viewWidth = weatherW;
            weatherView.viewHeight = weatherH;
            weatherView.unit = weatherW / 60;
            weatherView.primaryColor = Launcher.instance.getThemeColor();
            Launcher.instance.getSecondaryColor();
            weatherView.tertiaryColor = Launcher.instance.getTertiaryColor();
            weatherView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            weatherView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            weatherView.path = new Path();
            weatherView.rect = new RectF();
            weatherView.centerX = weatherW * 2 / 4.0F;
            float gaugeH = weatherH;
            weatherView.centerY = gaugeH * 1.5F / 5.0F;
            weatherView.colors = new String[]{weatherView.tertiaryColor, weatherView.primaryColor, "1b1b1b", "000300"};
            weatherView.backgroundGradient = new LinearGradient(0.0F, 0.0F, 0.0F, gaugeH / 2.0F,
                    HexColor.parse(new StringBuilder("#"), weatherView.colors[2]),
                    HexColor.parse(new StringBuilder("#"), weatherView.colors[3]),
                    Shader.TileMode.CLAMP);
            int[] barColors = {HexColor.parse(new StringBuilder("#1A"), weatherView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), weatherView.colors[1]),
                    HexColor.parse(new StringBuilder("#1A"), weatherView.colors[1])};
            weatherView.barGradient = new LinearGradient(0.0F, 0.0F, 0.0F, gaugeH, barColors,
                    new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] glowColors = {HexColor.parse(new StringBuilder("#"), weatherView.colors[1]),
                    HexColor.parse(new StringBuilder("#"), weatherView.colors[1]),
                    HexColor.parse(new StringBuilder("#03"), weatherView.colors[1])};
            weatherView.glowGradient = new RadialGradient(weatherView.centerX, weatherView.centerY,
                    weatherView.unit * 13.0F, glowColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            weatherView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        weatherView.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        weatherView.setOnTouchListener(new WidgetTouchAction(weatherView, context, weatherW, weatherH, 2));
        RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(weatherW, weatherH);
        weatherView.setLayoutParams(wvParams);
        wvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wvParams.addRule(RelativeLayout.ALIGN_TOP);
        weatherView.setBackgroundColor(Color.TRANSPARENT);

        weatherView.setY(h1 * 1.7F / 10.0F);
        rootLayout.addView(weatherView);
        Launcher.themeHolder.addListener(weatherView);

        // --- Dial ---
        ViewGroup pq2 = pagerView;
        Launcher launcher3 = Launcher.instance;
        int h11 = launcher3.screenHeight;
        String rr3 = launcher3.getThemeColor();

        int dim = h11 * 17 / 100;
        DialWidget dialWidget = new DialWidget(dim, dim, context, rr3);
        dialWidget.setLayoutParams(new RelativeLayout.LayoutParams(dim, dim));
        dialWidget.setY(h11 * 14 / 100.0F);
        dialWidget.setBackgroundColor(Color.TRANSPARENT);
        pq2.addView(dialWidget);
        Launcher.themeHolder.dialWidget = dialWidget;

        // --- Themed Clock ---
        ViewGroup pq4 = pagerView;
        Launcher launcher4 = Launcher.instance;
        int h13 = launcher4.screenHeight;
        int w8 = launcher4.screenWidth;
        String rr5 = launcher4.getThemeColor();

        int dim2 = w8 * 45 / 100;
        ClockView2 pass = new ClockView2(dim2, dim2, context, rr5);
        RelativeLayout.LayoutParams pp3 = new RelativeLayout.LayoutParams(dim2, dim2);
        pass.setLayoutParams(pp3);
        pp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        pass.setX(w8 / 2.0F - dim2 / 2.0F);
        pass.setY(-h13 * 1.5F / 100.0F);
        pass.setBackgroundColor(Color.parseColor("#00FF00FF"));
        pq4.addView(pass);
        Launcher.themeHolder.clockWidget = pass;

        // --- Temperature dial ---
        ViewGroup pq3 = pagerView;
        String[] dialColors = new String[5];
        dialColors[0] = "ffffff";
        Launcher launcher5 = Launcher.instance;
        int h17 = launcher5.screenHeight;
        dialColors[1] = launcher5.getThemeColor();

        int dim7 = h17 * 17 / 100;
        TemperatureDial defaultView6 = new TemperatureDial(context);
        defaultView6.active = false;
        defaultView6.valueText = "";
        defaultView6.unitText = "";
        defaultView6.titleText = "";
        Launcher.instance.getThemeColor();
        defaultView6.secondaryColor = Launcher.instance.getSecondaryColor();
        String tertiaryColor = Launcher.instance.getTertiaryColor();
        float dialSize = dim7;
        defaultView6.viewWidth = dialSize;
        defaultView6.viewHeight = dialSize;
        defaultView6.preferences = preferences;
        float dialUnit = dialSize / 40.0F;
        defaultView6.unitX = dialUnit;
        defaultView6.unitY = dialUnit;
        dialColors[2] = defaultView6.secondaryColor;
        dialColors[3] = "000000";
        dialColors[4] = tertiaryColor;
        defaultView6.colors = dialColors;
        float dialCenter = dialSize / 2.0F;
        int[] faceColors = {HexColor.parse(new StringBuilder("#26"), defaultView6.colors[3]),
                HexColor.parse(new StringBuilder("#80"), defaultView6.colors[3]),
                HexColor.parse(new StringBuilder("#"), defaultView6.colors[1])};
        defaultView6.faceGradient = new LinearGradient(dialCenter, 0.0F, dialCenter, dim7 * 70 / 100.0F,
                faceColors, new float[]{0.0F, 0.2F, 0.9F}, Shader.TileMode.CLAMP);
        int[] innerColors = {HexColor.parse(new StringBuilder("#26"), defaultView6.colors[3]),
                HexColor.parse(new StringBuilder("#80"), defaultView6.colors[3]),
                HexColor.parse(new StringBuilder("#4D"), defaultView6.colors[4])};
        defaultView6.innerGradient = new LinearGradient(dialCenter, 0.0F, dialCenter, dim7 * 50 / 100.0F,
                innerColors, new float[]{0.0F, 0.1F, 0.9F}, Shader.TileMode.CLAMP);
        int[] rimColors = {HexColor.parse(new StringBuilder("#"), defaultView6.colors[1]),
                HexColor.parse(new StringBuilder("#80"), defaultView6.colors[3])};
        defaultView6.rimGradient = new RadialGradient(dialCenter, dialCenter, dialUnit * 12.5F, rimColors,
                new float[]{0.85F, 1.0F}, Shader.TileMode.CLAMP);
        defaultView6.blurFilter = new BlurMaskFilter(0.5F * dialUnit, BlurMaskFilter.Blur.NORMAL);
        defaultView6.softBlurFilter = new BlurMaskFilter(dialUnit * 0.2F, BlurMaskFilter.Blur.NORMAL);
        defaultView6.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        defaultView6.path = new Path();
        defaultView6.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultView6.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultView6.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        defaultView6.titleText = context.getString(R.string.weather);
        defaultView6.setOnTouchListener(new WidgetTouchAction(defaultView6, context, dim7, dim7, 3));

        RelativeLayout.LayoutParams pp4 = new RelativeLayout.LayoutParams(dim7, dim7);

        defaultView6.setLayoutParams(pp4);
        pp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        defaultView6.setY(h17 * 14 / 100.0F);

        defaultView6.setBackgroundColor(Color.TRANSPARENT);
        pq3.addView(defaultView6);
        ThemeHolder themeHolder = Launcher.themeHolder;
        if (themeHolder.widgetViews == null) {
            themeHolder.widgetViews = new ArrayList<>();
        }
        themeHolder.widgetViews.add(defaultView6);

        // --- Storage gauge ---
        ViewGroup pq8 = pagerView;
        Launcher launcher6 = Launcher.instance;
        int h112 = launcher6.screenHeight;
        launcher6.getThemeColor();

        int dim3 = h112 * 17 / 100;
        int dim4 = dim3 * 90 / 100;
        int dim5 = dim3 * 110 / 100;
        StorageGaugeView storage = new StorageGaugeView(dim4, dim5, context);

        RelativeLayout.LayoutParams pp7 = new RelativeLayout.LayoutParams(dim4, dim5);
        storage.setLayoutParams(pp7);
        pp7.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        pp7.addRule(RelativeLayout.CENTER_IN_PARENT);
        storage.setY(h112 / 100.0F + -dim3 / 2.0F);
        storage.setBackgroundColor(Color.TRANSPARENT);
        pq8.addView(storage);
        Launcher.themeHolder.storageWidget = storage;

        // --- Memory gauge ---
        ViewGroup pq9 = pagerView;
        Launcher launcher7 = Launcher.instance;
        int h15 = launcher7.screenHeight;
        launcher7.getThemeColor();

        int dim8 = h15 * 17 / 100;
        int dim9 = dim8 * 90 / 100;
        int dim10 = dim8 * 110 / 100;
        MemoryGauge defaultView7 = new MemoryGauge(dim9, dim10, context);

        RelativeLayout.LayoutParams pp8 = new RelativeLayout.LayoutParams(dim9, dim10);
        defaultView7.setLayoutParams(pp8);
        pp8.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        pp8.addRule(RelativeLayout.CENTER_IN_PARENT);
        defaultView7.setY(h15 / 100.0F + -dim8 / 2.0F);

        defaultView7.setBackgroundColor(Color.TRANSPARENT);
        pq9.addView(defaultView7);
        Launcher.themeHolder.memoryWidget = defaultView7;

        // --- Battery gauge ---
        ViewGroup pq7 = pagerView;
        Launcher launcher8 = Launcher.instance;
        int h14 = launcher8.screenHeight;
        launcher8.getThemeColor();

        int dim6 = h14 * 27 / 100;
        Typeface tf = Launcher.instance.currentTypeface = Typeface.DEFAULT;
        BatteryGaugeView search = new BatteryGaugeView(dim6, dim6, context, tf);

        RelativeLayout.LayoutParams pp6 = new RelativeLayout.LayoutParams(dim6, dim6);
        pp6.addRule(RelativeLayout.CENTER_IN_PARENT);
        search.setLayoutParams(pp6);

        search.setY(h14 * 7 / 100.0F + -dim6 / 2.0F);

        search.setBackgroundColor(Color.TRANSPARENT);
        pq7.addView(search);
        Launcher.themeHolder.batteryWidget = search;

        // --- app icons and side panels ---
        addHomeWidgets();

        return rootLayout;
    }

    public final IconSpec createViewSpec(int width, int x, int y) {
        IconSpec spec = new IconSpec();
        spec.width = width;
        spec.height = width;

        Launcher launcher = Launcher.instance;
        int cd = launcher.unitMargin;

        spec.iconLayer1Width = 95;
        spec.iconLayer1Height = 95;
        spec.iconLayer2Width = 65;
        spec.iconLayer2Height = 65;
        spec.fontSize = launcher.getFontSize();
        spec.typeface = Launcher.instance.currentTypeface = Typeface.DEFAULT;
        spec.fontColor = Launcher.instance.getThemeColor();
        spec.shadow = false;
        spec.left = x;
        spec.top = y;
        spec.iconLayer3Scale = 65;
        spec.clickable = true;
        spec.focusable = true;
        return spec;
    }
}
