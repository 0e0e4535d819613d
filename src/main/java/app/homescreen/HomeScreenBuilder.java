/*
 * Builds the launcher's home screen in code. A root RelativeLayout holds a full-width pager, three
 * top widgets and three side panels, while a bottom arc panel and a set of dials and gauges sit on
 * the pager. The constructor writes default icon-pack preferences and, when the launcher has no
 * app list yet, seeds up to ten launchable apps as home slots 0 to 9 and saves them.
 * createHomeLayout must run first, because it creates rootLayout and pagerView and only then calls
 * addHomeWidgets, which adds views into both. Every size and offset is derived from
 * Launcher.instance's screen size, and createViewSpec supplies the placement and style for each
 * app icon.
 */
package app.homescreen;

import geometry.PolarMath;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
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

import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboardView1;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboardSkin;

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

import model.AppInfo;

import pager.PagerView;

import app.launcher.util.IconPackSettings;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.util.ViewRefresher;

/**
 * Carries the preference store, the context that views are built with, and the two containers that
 * createHomeLayout creates; the final int and String fields are fixed values set at construction.
 */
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
    /**
     * The Launcher handed to the constructor; every view created here is built with it.
     */
    public final Context context;
    /**
     * Null until createHomeLayout assigns it; the top widgets and the three side panels from
     * addHomeWidgets are added directly to it.
     */
    public RelativeLayout rootLayout;
    /**
     * Null until createHomeLayout assigns it; the dials, the gauges and the bottom arc panel are
     * added to it.
     */
    public PagerView pagerView;
    public final String accentColorHex = "01b3e9";
    /**
     * Read from the static Launcher.instance while the object is being built, so Launcher.instance
     * must already be set when a builder is constructed, or construction fails with a
     * NullPointerException.
     */
    public final String themeName = Launcher.instance.themeName;
    public final int fontSize = 12;

    /**
     * Writes the preference defaults on every construction and then seeds the home slots, but only
     * when the launcher's app list is null or empty.
     */
    public HomeScreenBuilder(Launcher launcher, IconPackSettings prefs) {
        this.context = launcher;
        this.preferences = prefs;
        String databaseName = LauncherDatabaseHelper.DATABASE_NAME;
        // The app name comes from the launcher's own string resource; the icon-pack name, icon
        // colours and colour flags are literal values.
        prefs.putString(R.string.pref_key__app_name, launcher.getString(R.string.app_name));
        prefs.putString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        prefs.putColorHex(R.string.pref_key__white_icon_color, "ffffff");
        prefs.putBoolean(R.string.pref_key__is_color_set_on_line_icon, true);
        prefs.putColorHex(R.string.pref_key__line_icon_color, "ffffff");
        // The app-list cell (chooser, locked and hidden apps) in percent of the screen width: 15 wide, 20 high.
        prefs.putInt(R.string.pref_key__icon_base_width_per, paddingPercent);
        prefs.putInt(R.string.pref_key__icon_base_height_per, baseSize);
        // A fresh install has no saved home layout: fill the home slots (0..9) with the installed apps and save them.
        if (launcher.appList == null || launcher.appList.isEmpty()) {
            // An ACTION_MAIN intent with CATEGORY_LAUNCHER matches the activities a launcher
            // lists, and the order queryIntentActivities returns decides which apps take the first
            // slots.
            Intent intent = new Intent(Intent.ACTION_MAIN, null);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            List<ResolveInfo> activities = launcher.getPackageManager().queryIntentActivities(intent, 0);
            ArrayList<AppInfo> apps = new ArrayList<>();
            for (ResolveInfo info : activities) {
                // Stops at ten apps, the number of slots (0 to 9) that addHomeWidgets reads.
                if (apps.size() >= 10) {
                    break;
                }
                // Skips activities of this launcher's own package, so it never places itself on
                // its home screen, and a skipped entry uses up no slot.
                if (info.activityInfo.packageName.equals(launcher.getPackageName())) {
                    continue;
                }
                // The slot index is apps.size() before the add, so indices stay contiguous from 0
                // even after skips. If the first activity belongs to this launcher, the second one
                // still gets slot 0.
                AppInfo app = new AppInfo(apps.size(), info.activityInfo.packageName, info.activityInfo.name, "ICON", null, null);
                app.appName = info.loadLabel(launcher.getPackageManager()).toString(); // saved as APP_NAME; the recent apps need it
                apps.add(app);
            }
            // When no activity qualifies, nothing is saved and launcher.appList is left as it was.
            if (!apps.isEmpty()) {
                // The same list is stored through prefs and also becomes the launcher's app list,
                // so this run uses the seeded apps without reading them back.
                LauncherDatabaseHelper.INSTANCE.saveDesktopLayout(apps, prefs);
                launcher.appList = apps;
            }
        }
    }

    /**
     * Places app slots 0 to 9 and the three side panels. It needs pagerView and rootLayout to be
     * set, so it is only safe to call from createHomeLayout or after it; called earlier, the first
     * pagerView.addView throws a NullPointerException.
     */
    public final void addHomeWidgets() {
        Launcher launcher = Launcher.instance;
        // Raw list. Each slot below is added only when LauncherHelper.isValidIndex accepts its
        // index for this list, so a list shorter than ten places only what it has.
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
        // The rule is added after setLayoutParams, but to the same params object the view holds,
        // so it still takes effect at the next layout.
        panelLp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        pagerView.addView(panel);
        Launcher.themeHolder.addListener(panel);

        // Shared metrics, worked for 1080 x 2400: iconSize 120, marginY 60, marginX 27 and
        // ringStep 108.
        int iconSize = maxW / 9;
        int marginY = maxH / 40;
        int marginX = maxW / 40;
        int ringStep = maxW / 10;
        float panelHeight = panelH;
        float step = ringStep;
        // The arc centre is at 44.5% of the width and at the panel's bottom edge, in panel
        // coordinates: 480.6 and 744 on that screen.
        double arcCenterX = maxW * 44.5F / 100.0F;
        double arcCenterY = panelHeight;

        // app icons placed on arcs of three radii around the centre button
        double outerRadius = step * 5.0F;
        // Each icon offset is PolarMath's result for one angle constant, the radius and the arc
        // centre, truncated to int. The same constant goes to polarX and polarY for a given icon.
        IconSpec spec = createViewSpec(iconSize,
                (int) PolarMath.polarX(4.71238898038469, outerRadius, arcCenterX),
                (int) PolarMath.polarY(4.71238898038469, outerRadius, arcCenterY));
        // Icons are added in the order 0, 3, 4, 1, 2. A ViewGroup draws later children on top, so
        // this order decides which icon covers another where they overlap.
        if (LauncherHelper.isValidIndex(0, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 0, spec, 1));
        }

        double middleRadius = 4.9F * step;
        IconSpec spec2 = createViewSpec(iconSize,
                (int) PolarMath.polarX(5.2578043716329175, middleRadius, arcCenterX),
                (int) PolarMath.polarY(5.2578043716329175, middleRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(3, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 3, spec2, 1));
        }

        double innerRadius = step * 4.65F;
        IconSpec spec3 = createViewSpec(iconSize,
                (int) PolarMath.polarX(5.820673055401088, innerRadius, arcCenterX),
                (int) PolarMath.polarY(5.820673055401088, innerRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(4, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 4, spec3, 1));
        }

        IconSpec spec4 = createViewSpec(iconSize,
                (int) PolarMath.polarX(4.162610266006476, middleRadius, arcCenterX),
                (int) PolarMath.polarY(4.162610266006476, middleRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(1, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 1, spec4, 1));
        }

        IconSpec spec5 = createViewSpec(iconSize,
                (int) PolarMath.polarX(3.6041049053682905, innerRadius, arcCenterX),
                (int) PolarMath.polarY(3.6041049053682905, innerRadius, arcCenterY));
        if (LauncherHelper.isValidIndex(2, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 2, spec5, 1));
        }

        // --- centre button ---
        GradientCircleView iconView = new GradientCircleView(context);
        iconView.color1 = "";
        iconView.color2 = "";
        iconView.color3 = "";
        iconView.attached = false;
        iconView.level = iconSize;
        // iconSize is 0 only when the screen is narrower than 9 px (maxW / 9). In that case the
        // view gets no paint, gradient or icon.
        if (iconSize != 0) {
            float size = iconSize;
            // Worked for iconSize 120: unit 4, centerX 60, radius 60 - 12 = 48, and centerY 120 *
            // 48 / 100 = 57.6.
            float unit = size / 30.0F;
            iconView.color1 = Launcher.instance.getThemeColor();
            iconView.color2 = Launcher.instance.getSecondaryColor();
            iconView.color3 = Launcher.instance.getTertiaryColor();
            // The assignment inside the expression sets centerX first, and the radius is then
            // derived from it.
            iconView.radius = (iconView.centerX = size / 2.0F) - unit * 3.0F;
            iconView.centerY = iconSize * 48 / 100.0F;
            iconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Palette slots 1, 2 and 4 carry the three theme colours; slot 3 (black) is the only
            // one the shade gradient below reads.
            iconView.palette = new String[]{"ffffff", iconView.color1, iconView.color2, "000000",
                    iconView.color3};
            float center = iconView.centerX;
            // The shade runs straight down from y 0 to shadeEnd, computed by
            // PolarMath.scaledOffset from the radius, 10, 100 and the size. Colour stops sit at 0
            // and 0.7, and MIRROR repeats the gradient reversed past its end.
            float shadeEnd = PolarMath.scaledOffset(iconView.radius, 10.0F, 100.0F, size);
            int[] shadeColors = {Helpers.parseColorSuffix(new StringBuilder("#"), iconView.palette[3]),
                    Helpers.parseColorSuffix(new StringBuilder("#00"), iconView.palette[3])};
            iconView.gradient = new LinearGradient(center, 0.0F, center, shadeEnd, shadeColors,
                    new float[]{0.0F, 0.7F}, Shader.TileMode.MIRROR);
            iconView.icon = ResourcesCompat.getDrawable(iconView.getResources(), R.drawable.apps,
                    context.getTheme());
        }
        // The touch handler gets the view and its square size; the trailing number differs from
        // handler to handler and is passed through as it stands.
        iconView.setOnTouchListener(new WidgetTouchAction(iconView, context, iconSize, iconSize, 0));
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        iconView.setLayoutParams(iconParams);
        iconView.setPadding(unitPad, unitPad, unitPad, unitPad);
        iconView.setBackgroundColor(Color.TRANSPARENT);
        // Before layout a view's top is still 0, so setY here acts as an offset added to the
        // laid-out position: 744 * 3.75 / 10 = 279 px below where CENTER_IN_PARENT puts it.
        iconView.setY(panelHeight * 3.75F / 10.0F);
        panel.addView(iconView);
        Launcher.themeHolder.addListener(iconView);

        // --- left side panel ---
        int svW = maxW * 35 / 100;
        int svH = maxH * 15 / 100;
        RadarDialView defaultView = new RadarDialView(context);
        defaultView.attached = false;
        // Configuration is skipped only when both sides are 0; otherwise the radar gets its
        // paints, path and shaders here.
        if (svW != 0 || svH != 0) {
            defaultView.width = svW;
            defaultView.height = svH;
            // These are integer divisions, so fractions are dropped: radius 378 / 48 = 7 and unit
            // 360 / 30 = 12.
            defaultView.radius = svW / 48;
            defaultView.unit = svH / 30;
            defaultView.colorOne = Launcher.instance.getThemeColor();
            defaultView.colorTwo = Launcher.instance.getSecondaryColor();
            defaultView.colorThree = Launcher.instance.getTertiaryColor();
            defaultView.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            defaultView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            defaultView.path = new Path();
            defaultView.bounds = new RectF();
            // On that screen the radar centre is (253.26, 180), the hub is (75.6, 120) and the
            // pivot is (340.2, 324).
            defaultView.centerX = svW * 67 / 100.0F;
            float radarHeight = svH;
            defaultView.centerY = radarHeight / 2.0F;
            float radarWidth = svW;
            defaultView.hubX = radarWidth / 5.0F;
            defaultView.hubY = radarHeight / 3.0F;
            defaultView.pivotX = radarWidth * 90.0F / 100.0F;
            defaultView.pivotY = radarHeight * 90.0F / 100.0F;
            // The palette reorders the three theme colours so that index 1 holds the theme colour;
            // all three shaders are built from index 1.
            defaultView.palette = new String[]{defaultView.colorThree, defaultView.colorOne,
                    defaultView.colorTwo};
            // The outer glow reaches 4 radius units (28 px) and the inner ring 13 units (91 px).
            // The inner ring uses stops 0, 0.8 and 0.9 with CLAMP, so its last colour fills
            // everything past 90% of that radius.
            defaultView.outerGradient = new RadialGradient(defaultView.centerX, defaultView.centerY,
                    defaultView.radius * 4,
                    Helpers.parseColorSuffix(new StringBuilder("#"), defaultView.palette[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), defaultView.palette[1]),
                    Shader.TileMode.MIRROR);
            int[] ringColors = {Helpers.parseColorSuffix(new StringBuilder("#"), defaultView.palette[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), defaultView.palette[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), defaultView.palette[1])};
            defaultView.innerGradient = new RadialGradient(defaultView.centerX, defaultView.centerY,
                    defaultView.radius * 13.0F, ringColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            // A horizontal gradient from x 0 to half the width (189 px); CLAMP keeps the end
            // colours outside that span.
            defaultView.sweepGradient = new LinearGradient(0.0F, 0.0F, radarWidth / 2.0F, 0.0F,
                    Helpers.parseColorSuffix(new StringBuilder("#33"), defaultView.palette[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), defaultView.palette[1]),
                    Shader.TileMode.CLAMP);
        }
        defaultView.setOnTouchListener(new LauncherGestureHandler(defaultView, context, 4));
        RelativeLayout.LayoutParams swp = new RelativeLayout.LayoutParams(svW, svH);
        defaultView.setLayoutParams(swp);
        swp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        float screenHeight = maxH;
        // The left and right panels share this offset of 52% of the height (1248 px); the centre
        // panel uses 53.5% (1284 px).
        float sideY = 52.0F * screenHeight / 100.0F;
        defaultView.setY(sideY);
        defaultView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(defaultView);
        Launcher.themeHolder.addListener(defaultView);

        // icon in left side panel
        double screenWidth = maxW;
        int halfIcon = iconSize / 2;
        // iconY = 180 - 60 = 120 centres the icon on 7.5% of the screen height. The left icon x is
        // (int) 253.26 - 60 = 193, which centres it on 23.45% of the width, close to the radar's
        // centerX of 253.26.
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
        // Set before layout, so it shifts the panel 7% of the width (75.6 px) to the right of the
        // horizontally centred position.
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
        if (LauncherHelper.isValidIndex(7, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 7, spec, 1)); // left
        }

        spec = createViewSpec(iconSize, maxW - halfX - iconSize, halfY);
        if (LauncherHelper.isValidIndex(8, allApps)) {
            panel.addView(LauncherHelper.createAppIconView(allApps, 8, spec, 1)); // right
        }
    }

    /**
     * Builds the whole home tree and returns it: root layout, pager, the three top widgets, then
     * the dials and gauges on the pager, and addHomeWidgets last. Each call creates new views and
     * replaces rootLayout and pagerView.
     */
    public final RelativeLayout createHomeLayout() {
        RelativeLayout layout = rootLayout = new RelativeLayout(context);
        // A height of -1 is ViewGroup.LayoutParams.MATCH_PARENT, while the width is fixed to the
        // screen width.
        layout.setLayoutParams(new RelativeLayout.LayoutParams(Launcher.instance.screenWidth, -1));
        // The static keyboard colours are set from the theme colour before any view is created.
        CustomKeyboardView1.setColor(Launcher.instance.getThemeColor());
        CustomKeyboardSkin.setColor(Launcher.instance.getThemeColor());

        Launcher launcher = Launcher.instance;
        int w1 = launcher.screenWidth, h1 = launcher.screenHeight;

        String primaryColor = launcher.getThemeColor();

        String secondaryColor = Launcher.instance.getThemeColor();

        Launcher launcher1 = Launcher.instance;
        int width = launcher1.screenWidth, height = launcher1.screenHeight;

        // --- Pager View ---
        PagerView pager = new PagerView(context);
        pager.pressed = false;
        pager.setOnTouchListener(new LauncherGestureHandler(pager, context, 2));
        // frameSize is the shorter screen side: 1080 on a 1080 x 2400 portrait screen.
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
        // In #AARRGGBB form the alpha byte 00 makes the pager fully transparent; the clock's
        // "#00FF00FF" below is transparent for the same reason.
        pagerView.setBackgroundColor(Color.parseColor("#00800000"));
        rootLayout.addView(pagerView);
        Launcher.themeHolder.addListener(pagerView);

        // --- top left view ---
        Launcher launcher2 = Launcher.instance;
        // The top-left and top-right views share this size of 35% x 16%: 378 x 384 on 1080 x 2400.
        int clipboardWidth = launcher2.screenWidth * 35 / 100;
        int clipboardHeight = launcher2.screenHeight * 16 / 100;
        LoadingSpinnerLayout clipboardView = new LoadingSpinnerLayout(context);
        clipboardView.attached = false;
        if (clipboardWidth != 0 || clipboardHeight != 0) {
            clipboardView.width = clipboardWidth;
            clipboardView.height = clipboardHeight;
            // 378 / 32 = 11 in integer division, and the glow radii below are multiples of this
            // unit.
            clipboardView.unitSize = clipboardWidth / 32;
            clipboardView.colorOne = Launcher.instance.getThemeColor();
            clipboardView.colorTwo = Launcher.instance.getSecondaryColor();
            clipboardView.colorThree = Launcher.instance.getTertiaryColor();
            clipboardView.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clipboardView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            clipboardView.path = new Path();
            clipboardView.arcBounds = new RectF();
            clipboardView.innerCenterX = clipboardWidth * 22 / 100.0F;
            float clipH = clipboardHeight;
            clipboardView.gradientCenterY = clipH / 2.0F;
            float clipW = clipboardWidth;
            clipboardView.hubCenterX = clipW / 5.0F;
            clipboardView.hubCenterY = clipboardHeight * 3 / 4.0F;
            // The glow centre sits at 1.5 times the width and half the height, (567, 192), which
            // lies past the view's right edge. With radii of 45 and 44 units (495 and 484 px),
            // only the outer part of each glow disc reaches into the view.
            clipboardView.gradientCenterX = clipW * 1.5F;
            clipboardView.colors = new String[]{clipboardView.colorThree, clipboardView.colorOne,
                    clipboardView.colorTwo};
            // The outer glow uses palette index 2 and the inner glow index 1. The bar shader runs
            // vertically from the top to the full height with stops 0, 0.15 and 0.9.
            int[] outerColors = {Helpers.parseColorSuffix(new StringBuilder("#"), clipboardView.colors[2]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), clipboardView.colors[2]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), clipboardView.colors[2])};
            clipboardView.outerGlow = new RadialGradient(clipboardView.gradientCenterX, clipboardView.gradientCenterY,
                    clipboardView.unitSize * 45.0F, outerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] innerColors = {Helpers.parseColorSuffix(new StringBuilder("#"), clipboardView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), clipboardView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), clipboardView.colors[1])};
            clipboardView.innerGlow = new RadialGradient(clipboardView.gradientCenterX, clipboardView.gradientCenterY,
                    clipboardView.unitSize * 44.0F, innerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] barColors = {Helpers.parseColorSuffix(new StringBuilder("#1A"), clipboardView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), clipboardView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), clipboardView.colors[1])};
            clipboardView.linearShader = new LinearGradient(0.0F, 0.0F, 0.0F, clipH, barColors,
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
        downloadView.attached = false;
        if (clipboardWidth != 0 || clipboardHeight != 0) {
            downloadView.graphWidth = clipboardWidth;
            downloadView.graphHeight = clipboardHeight;
            downloadView.unit = clipboardWidth / 32;
            downloadView.firstColor = Launcher.instance.getThemeColor();
            downloadView.secondColor = Launcher.instance.getSecondaryColor();
            downloadView.thirdColor = Launcher.instance.getTertiaryColor();
            downloadView.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            downloadView.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            downloadView.arcPath = new Path();
            downloadView.bounds = new RectF();
            downloadView.ringCenterX = clipboardWidth * 78 / 100.0F;
            float downloadH = clipboardHeight;
            downloadView.ringCenterY = downloadH / 2.0F;
            downloadView.centerX = -clipboardWidth * 5.0F / 10.0F;
            downloadView.dialCenterX = clipboardWidth * 8 / 10.0F;
            downloadView.dialCenterY = clipboardHeight * 3 / 4.0F;
            downloadView.colors = new String[]{downloadView.thirdColor, downloadView.firstColor,
                    downloadView.secondColor};
            int[] outerColors = {Helpers.parseColorSuffix(new StringBuilder("#"), downloadView.colors[2]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), downloadView.colors[2]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), downloadView.colors[2])};
            downloadView.outerShader = new RadialGradient(downloadView.centerX, downloadView.ringCenterY,
                    downloadView.unit * 45.0F, outerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] innerColors = {Helpers.parseColorSuffix(new StringBuilder("#"), downloadView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), downloadView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), downloadView.colors[1])};
            downloadView.innerShader = new RadialGradient(downloadView.centerX, downloadView.ringCenterY,
                    downloadView.unit * 44.0F, innerColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] barColors = {Helpers.parseColorSuffix(new StringBuilder("#1A"), downloadView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), downloadView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), downloadView.colors[1])};
            downloadView.linearShader = new LinearGradient(0.0F, 0.0F, 0.0F, downloadH, barColors,
                    new float[]{0.0F, 0.15F, 0.9F}, Shader.TileMode.CLAMP);
        }
        downloadView.setOnTouchListener(new LauncherGestureHandler(downloadView, context, 7));
        RelativeLayout.LayoutParams dvParams = new RelativeLayout.LayoutParams(clipboardWidth, clipboardHeight);
        downloadView.setLayoutParams(dvParams);

        // ALIGN_PARENT_RIGHT places this view opposite the top-left one, which uses
        // ALIGN_PARENT_LEFT.
        dvParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadView.setBackgroundColor(Color.TRANSPARENT);
        rootLayout.addView(downloadView);
        Launcher.themeHolder.addListener(downloadView);

        // --- top centre view ---
        int weatherW = w1 * 30 / 100;
        int weatherH = h1 * 12 / 100;
        RadialGaugeView weatherView = new RadialGaugeView(context);
        weatherView.attached = false;
        if (weatherW != 0 || weatherH != 0) {
            weatherView.width = weatherW;
            weatherView.height = weatherH;
            weatherView.unit = weatherW / 60;
            weatherView.title = Launcher.instance.getThemeColor();
            Launcher.instance.getSecondaryColor();
            weatherView.subtitle = Launcher.instance.getTertiaryColor();
            weatherView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            weatherView.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            weatherView.path = new Path();
            weatherView.arcBounds = new RectF();
            // Centre (162, 86.4); the glow around it has a radius of 13 units, 65 px.
            weatherView.centerX = weatherW * 2 / 4.0F;
            float gaugeH = weatherH;
            weatherView.centerY = gaugeH * 1.5F / 5.0F;
            // Index 0 is the tertiary colour and index 1 the theme colour. The background runs
            // from the top to half the height between the two literal colours at indices 2 and 3.
            weatherView.colors = new String[]{weatherView.subtitle, weatherView.title, "1b1b1b", "000300"};
            weatherView.backgroundGradient = new LinearGradient(0.0F, 0.0F, 0.0F, gaugeH / 2.0F,
                    Helpers.parseColorSuffix(new StringBuilder("#"), weatherView.colors[2]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), weatherView.colors[3]),
                    Shader.TileMode.CLAMP);
            int[] barColors = {Helpers.parseColorSuffix(new StringBuilder("#1A"), weatherView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), weatherView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#1A"), weatherView.colors[1])};
            weatherView.overlayGradient = new LinearGradient(0.0F, 0.0F, 0.0F, gaugeH, barColors,
                    new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            int[] glowColors = {Helpers.parseColorSuffix(new StringBuilder("#"), weatherView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#"), weatherView.colors[1]),
                    Helpers.parseColorSuffix(new StringBuilder("#03"), weatherView.colors[1])};
            weatherView.glowGradient = new RadialGradient(weatherView.centerX, weatherView.centerY,
                    weatherView.unit * 13.0F, glowColors, new float[]{0.0F, 0.8F, 0.9F}, Shader.TileMode.CLAMP);
            weatherView.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        }
        // Set outside the size check, so even a zero-size view gets its typeface.
        // Typeface.createFromAsset throws a RuntimeException if the font asset is missing.
        weatherView.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        weatherView.setOnTouchListener(new WidgetTouchAction(weatherView, context, weatherW, weatherH, 2));
        RelativeLayout.LayoutParams wvParams = new RelativeLayout.LayoutParams(weatherW, weatherH);
        weatherView.setLayoutParams(wvParams);
        wvParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        wvParams.addRule(RelativeLayout.ALIGN_TOP);
        weatherView.setBackgroundColor(Color.TRANSPARENT);

        // Offset 17% of the height (408 px), applied on top of the CENTER_HORIZONTAL and ALIGN_TOP
        // rules.
        weatherView.setY(h1 * 1.7F / 10.0F);
        rootLayout.addView(weatherView);
        Launcher.themeHolder.addListener(weatherView);

        // --- Dial ---
        ViewGroup pq2 = pagerView;
        Launcher launcher3 = Launcher.instance;
        int h11 = launcher3.screenHeight;
        String rr3 = launcher3.getThemeColor();

        // A square of 17% of the height, 408 px, offset down by 14% (336 px). It is stored in
        // themeHolder.grid rather than added through addListener.
        int dim = h11 * 17 / 100;
        DialWidget dialWidget = new DialWidget(dim, dim, context, rr3);
        dialWidget.setLayoutParams(new RelativeLayout.LayoutParams(dim, dim));
        dialWidget.setY(h11 * 14 / 100.0F);
        dialWidget.setBackgroundColor(Color.TRANSPARENT);
        pq2.addView(dialWidget);
        Launcher.themeHolder.grid = dialWidget;

        // --- Themed Clock ---
        ViewGroup pq4 = pagerView;
        Launcher launcher4 = Launcher.instance;
        int h13 = launcher4.screenHeight;
        int w8 = launcher4.screenWidth;
        String rr5 = launcher4.getThemeColor();

        // A square of 45% of the width, 486 px. The x offset 540 - 243 = 297 centres it when its
        // laid-out left is 0, and the y offset -36 lifts it slightly above the top.
        int dim2 = w8 * 45 / 100;
        ClockView2 pass = new ClockView2(dim2, dim2, context, rr5);
        RelativeLayout.LayoutParams pp3 = new RelativeLayout.LayoutParams(dim2, dim2);
        pass.setLayoutParams(pp3);
        pp3.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        pass.setX(w8 / 2.0F - dim2 / 2.0F);
        pass.setY(-h13 * 1.5F / 100.0F);
        pass.setBackgroundColor(Color.parseColor("#00FF00FF"));
        pq4.addView(pass);
        Launcher.themeHolder.drawer = pass;

        // --- Temperature dial ---
        ViewGroup pq3 = pagerView;
        // Five colours read by index in the gradients below: white, theme, secondary, black and
        // tertiary.
        String[] dialColors = new String[5];
        dialColors[0] = "ffffff";
        Launcher launcher5 = Launcher.instance;
        int h17 = launcher5.screenHeight;
        dialColors[1] = launcher5.getThemeColor();

        int dim7 = h17 * 17 / 100;
        TemperatureDial defaultView6 = new TemperatureDial(context);
        defaultView6.attached = false;
        defaultView6.tempText = "";
        defaultView6.tempUnit = "";
        defaultView6.label = "";
        Launcher.instance.getThemeColor();
        defaultView6.accentHex = Launcher.instance.getSecondaryColor();
        String tertiaryColor = Launcher.instance.getTertiaryColor();
        float dialSize = dim7;
        defaultView6.viewWidth = dialSize;
        defaultView6.viewHeight = dialSize;
        defaultView6.prefs = preferences;
        // 408 / 40 = 10.2, and the same value is used for both density and textScale.
        float dialUnit = dialSize / 40.0F;
        defaultView6.density = dialUnit;
        defaultView6.textScale = dialUnit;
        dialColors[2] = defaultView6.accentHex;
        dialColors[3] = "000000";
        dialColors[4] = tertiaryColor;
        defaultView6.colors = dialColors;
        // Centre 204. The front gradient ends at 70% of the size (285.6) and the back gradient at
        // 50% (204). The glow has a radius of 127.5 with stops 0.85 and 1.0, so its colour changes
        // only over the outer 15% of that radius.
        float dialCenter = dialSize / 2.0F;
        int[] faceColors = {Helpers.parseColorSuffix(new StringBuilder("#26"), defaultView6.colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#80"), defaultView6.colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#"), defaultView6.colors[1])};
        defaultView6.frontGradient = new LinearGradient(dialCenter, 0.0F, dialCenter, dim7 * 70 / 100.0F,
                faceColors, new float[]{0.0F, 0.2F, 0.9F}, Shader.TileMode.CLAMP);
        int[] innerColors = {Helpers.parseColorSuffix(new StringBuilder("#26"), defaultView6.colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#80"), defaultView6.colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#4D"), defaultView6.colors[4])};
        defaultView6.backGradient = new LinearGradient(dialCenter, 0.0F, dialCenter, dim7 * 50 / 100.0F,
                innerColors, new float[]{0.0F, 0.1F, 0.9F}, Shader.TileMode.CLAMP);
        int[] rimColors = {Helpers.parseColorSuffix(new StringBuilder("#"), defaultView6.colors[1]),
                Helpers.parseColorSuffix(new StringBuilder("#80"), defaultView6.colors[3])};
        defaultView6.glowGradient = new RadialGradient(dialCenter, dialCenter, dialUnit * 12.5F, rimColors,
                new float[]{0.85F, 1.0F}, Shader.TileMode.CLAMP);
        // Blur radii are 0.5 and 0.2 units, that is 5.1 and 2.04 px at a unit of 10.2.
        defaultView6.blurWide = new BlurMaskFilter(0.5F * dialUnit, BlurMaskFilter.Blur.NORMAL);
        defaultView6.blurNarrow = new BlurMaskFilter(dialUnit * 0.2F, BlurMaskFilter.Blur.NORMAL);
        defaultView6.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        defaultView6.path = new Path();
        defaultView6.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultView6.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        defaultView6.typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
        // The empty label set earlier is replaced here with the localized weather string.
        defaultView6.label = context.getString(R.string.weather);
        defaultView6.setOnTouchListener(new WidgetTouchAction(defaultView6, context, dim7, dim7, 3));

        RelativeLayout.LayoutParams pp4 = new RelativeLayout.LayoutParams(dim7, dim7);

        defaultView6.setLayoutParams(pp4);
        pp4.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The same 14% offset (336 px) as the dial widget, but right-aligned.
        defaultView6.setY(h17 * 14 / 100.0F);

        defaultView6.setBackgroundColor(Color.TRANSPARENT);
        pq3.addView(defaultView6);
        ViewRefresher themeHolder = Launcher.themeHolder;
        // The list is created lazily on first use and appended to, so repeated calls to
        // createHomeLayout add one more entry each time.
        if (themeHolder.refreshables == null) {
            themeHolder.refreshables = new ArrayList<>();
        }
        themeHolder.refreshables.add(defaultView6);

        // --- Storage gauge ---
        ViewGroup pq8 = pagerView;
        Launcher launcher6 = Launcher.instance;
        int h112 = launcher6.screenHeight;
        launcher6.getThemeColor();

        // Worked for height 2400: dim3 408, width 90% = 367, height 110% = 448, and y offset 24 -
        // 204 = -180, which pulls the gauge up from its laid-out position.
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
        Launcher.themeHolder.dock = storage;

        // --- Memory gauge ---
        ViewGroup pq9 = pagerView;
        Launcher launcher7 = Launcher.instance;
        int h15 = launcher7.screenHeight;
        launcher7.getThemeColor();

        // The same arithmetic as the storage gauge, mirrored with ALIGN_PARENT_RIGHT; the result
        // is stored in themeHolder.folder.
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
        Launcher.themeHolder.folder = defaultView7;

        // --- Battery gauge ---
        ViewGroup pq7 = pagerView;
        Launcher launcher8 = Launcher.instance;
        int h14 = launcher8.screenHeight;
        launcher8.getThemeColor();

        // A square of 27% of the height, 648 px, with y offset 168 - 324 = -156. The line also
        // resets Launcher.instance.currentTypeface to Typeface.DEFAULT, as createViewSpec does.
        int dim6 = h14 * 27 / 100;
        Typeface tf = Launcher.instance.currentTypeface = Typeface.DEFAULT;
        BatteryGaugeView search = new BatteryGaugeView(dim6, dim6, context, tf);

        RelativeLayout.LayoutParams pp6 = new RelativeLayout.LayoutParams(dim6, dim6);
        pp6.addRule(RelativeLayout.CENTER_IN_PARENT);
        search.setLayoutParams(pp6);

        search.setY(h14 * 7 / 100.0F + -dim6 / 2.0F);

        search.setBackgroundColor(Color.TRANSPARENT);
        pq7.addView(search);
        Launcher.themeHolder.search = search;

        // --- app icons and side panels ---
        addHomeWidgets();

        return rootLayout;
    }

    /**
     * Returns a square spec of the given width placed at offset (x, y) within the icon's parent.
     * It uses a 95 box, 65% icon size, no label, a visible icon and a notification dot. Font size
     * and shape colour are read from the launcher on every call, and each call resets
     * Launcher.instance.currentTypeface to Typeface.DEFAULT.
     */
    public final IconSpec createViewSpec(int width, int x, int y) {
        IconSpec spec = new IconSpec();
        spec.width = width;
        spec.height = width;

        Launcher launcher = Launcher.instance;
        int cd = launcher.unitMargin;

        spec.boxWidth = 95;
        spec.boxHeight = 95;
        spec.iconWidthPercent = 65;
        spec.iconHeightPercent = 65;
        spec.fontSize = launcher.getFontSize();
        spec.typeface = Launcher.instance.currentTypeface = Typeface.DEFAULT;
        spec.shapeColor = Launcher.instance.getThemeColor();
        spec.showLabel = false;
        spec.offsetX = x;
        spec.offsetY = y;
        spec.folderIconPercent = 65;
        spec.showIcon = true;
        spec.showNotificationDot = true;
        return spec;
    }
}
