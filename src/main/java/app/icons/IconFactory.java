/*
 * Collects static helpers for the launcher's icon features. A recent-apps list is kept as one
 * delimited string in IconPackSettings. saveRecentApps seeds it from a list of tiles, but only
 * while the setting is absent; appendRecentApps adds records from AppState's app list;
 * parseRecentApps turns the string back into AppInfo objects, first seeding it from
 * LauncherDatabaseHelper's desktop items when nothing is stored. createPattern maps a numeric
 * pattern id to a PaletteView, using either a palette built from a caller color or an entry of the
 * view's own palette list. getDrawable loads drawables from an icon pack's context, and the shared
 * vectorEnabled flag sends every later call straight to plain resource loading once AppCompat
 * classes are found missing.
 */
package app.icons;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.view.ContextThemeWrapper;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.util.Base64;
import android.util.TypedValue;


import com.lw.circuituilauncher.R;

import database.LauncherDatabaseHelper;

import app.util.Helpers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.launcher.util.AppState;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;

import model.AppInfo;

import ui.pattern.ArcRingView;
import ui.pattern.BlurSparkleView;
import ui.pattern.ChainView;
import ui.pattern.ColorPatternView;
import ui.pattern.ColorPatternView2;
import ui.pattern.ColorWheelView;
import ui.pattern.CurvePattern;
import ui.pattern.DiagonalLineView;
import ui.pattern.DialPatternView;
import ui.pattern.DialView;
import ui.pattern.DiamondGridView;
import ui.pattern.DiamondPatternView;
import ui.pattern.DotGridView;
import ui.pattern.DotPattern;
import ui.pattern.GaugeView;
import ui.pattern.GlowPattern;
import ui.pattern.GlyphPreviewView;
import ui.pattern.GlyphView;
import ui.pattern.GlyphView2;
import ui.pattern.GradientPatternView;
import ui.pattern.GridPattern;
import ui.pattern.GridPatternView;
import ui.pattern.HatchPatternView;
import ui.pattern.LatticeView;
import ui.pattern.NeonSymbolView;
import ui.pattern.OrnamentView;
import ui.pattern.PaletteView;
import ui.pattern.PatternBackground;
import ui.pattern.PatternIconView;
import ui.pattern.BlankPattern;
import ui.pattern.PatternView;
import ui.pattern.PatternView3;
import ui.pattern.RadialPolygonPattern;
import ui.pattern.RippleIconView;
import ui.pattern.RotatedLinePattern;
import ui.pattern.ScalePattern;
import ui.pattern.ShapeAvatarView;
import ui.pattern.ShapeGlyphView;
import ui.pattern.SparkleWallpaperView;
import ui.pattern.SpokePattern;
import ui.pattern.SteamCupView;
import ui.pattern.StripeView;
import ui.pattern.StrokeIconView;
import ui.pattern.SwingArcView;
import ui.pattern.SwirlView;
import ui.pattern.SymmetricOrnamentView;
import ui.pattern.TileIconView;
import ui.pattern.TrianglePattern;
import ui.pattern.ZigzagIconView;




/**
 * Holds only static members, so callers use it through the class name; being abstract, it cannot
 * be instantiated directly.
 */
public abstract class IconFactory {
    /**
     * Shared by every getDrawable call across threads, which is why it is volatile. getDrawable
     * clears it after a NoClassDefFoundError, and nothing in this class sets it back to true, so
     * one such failure routes all later loads straight to ResourcesCompat.
     */
    public static volatile boolean vectorEnabled = true;

    /**
     * Parses the stored recent-apps string into AppInfo objects that hold only package and class
     * names, in stored order. The Base64 app name in each record is checked for blankness but is
     * neither decoded nor kept. Returns an empty list when nothing valid is stored and the desktop
     * yields nothing to seed from.
     */
    public static LinkedList<AppInfo> parseRecentApps(IconPackSettings iconPackDesign) {
        String recentAppsValue = iconPackDesign.getRecentApps();
        // A new list is built on every call, so callers may change the result without touching the
        // stored setting.
        LinkedList<AppInfo> recentApps = new LinkedList<>();
        if (recentAppsValue != null) {
            // Records are separated by "//" and fields by "##". Because String.split drops
            // trailing empty strings, "A##p##c//B##q##d//" yields exactly two records, and the
            // trailing separator written by saveRecentApps adds none.
            String[] apps = recentAppsValue.split("//");
            for (String split : apps) {
                String[] details = split.split("##");
                // A record is kept only when it has exactly three fields and none is blank after
                // trimming. So "A##p" (two fields) or "A## ##c" (blank package) is skipped
                // silently instead of failing the whole parse.
                if (details.length == 3 && !(details[2] == null || details[2].isEmpty() || details[2].trim().equals("") || details[1] == null || details[1].isEmpty() || details[1].trim().equals("") || details[0] == null || details[0].isEmpty() || details[0].trim().equals(""))) {
                    AppInfo recentAppInfo = new AppInfo();
                    recentAppInfo.packageName = details[1];
                    recentAppInfo.className = details[2];
                    recentApps.add(recentAppInfo);
                }
            }
        } else {
            // No stored value yet, so the setting is seeded from the database's desktop items. The
            // raw list goes to saveRecentApps, whose loop reads each element as an AppInfo, so the
            // items must be AppInfo instances.
            ArrayList launcherApps = LauncherDatabaseHelper.INSTANCE.getDesktopItems();
            if (launcherApps != null && launcherApps.size() > 0) {
                // saveRecentApps writes only while the setting is still null, which holds on this
                // branch. The setting is then read back and parsed with the same rules as above,
                // so a seeded list comes out in the same form as a stored one.
                saveRecentApps(launcherApps, iconPackDesign);
                String savedValue = iconPackDesign.getRecentApps();
                recentApps = new LinkedList<>();
                if (savedValue != null) {
                    String[] apps = savedValue.split("//");
                    for (String split : apps) {
                        String[] details = split.split("##");
                        if (details.length == 3 && !(details[2] == null || details[2].isEmpty() || details[2].trim().equals("") || details[1] == null || details[1].isEmpty() || details[1].trim().equals("") || details[0] == null || details[0].isEmpty() || details[0].trim().equals(""))) {
                            AppInfo recentAppInfo = new AppInfo();
                            recentAppInfo.packageName = details[1];
                            recentAppInfo.className = details[2];
                            recentApps.add(recentAppInfo);
                        }
                    }
                }
            }
        }
        return recentApps;
    }

    // Builds the pattern view registered under the given type id; unknown ids fall back to type 1.
    public static PaletteView createPattern(int type, Context context, int width, int height, String color, int colorIndex, boolean emphasis) {
        // Each call builds a new view. Most ids construct a view class directly and differ only in
        // which constructor overload they use: with or without the emphasis flag, with or without
        // height. Ids 87, 91, 92, 95, 97, 99, 100, 112, 121, 134 and 140 instead create an empty
        // view and fill its palette, sizes and paints inline here.
        switch (type) {
            case 1:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 2:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 3:
                return new SteamCupView(context, width, height, colorIndex, color);
            case 4:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 5:
                return new GlyphView(context, width, height, colorIndex, color, emphasis);
            case 6:
                return new PatternView3(context, width, height, colorIndex, color, emphasis);
            case 7:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 8:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 9:
                return new GlyphView2(context, width, height, colorIndex, color, emphasis);
            case 10:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 11:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 12:
                return new TileIconView(context, width, height, colorIndex, color);
            case 13:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 14:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 15:
                // ZigzagIconView receives only the width; height is not passed to it.
                return new ZigzagIconView(context, width, colorIndex, color);
            case 16:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 17:
                return new ArcRingView(context, width, height, colorIndex, color, emphasis);
            case 18:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 19:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 20:
                return new RadialPolygonPattern(context, width, height, colorIndex, color);
            case 21:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 22:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 23:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 24:
                return new ColorPatternView2(context, width, height, colorIndex, color, emphasis);
            case 25:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 26:
                return new SymmetricOrnamentView(context, width, height, colorIndex, color, emphasis);
            case 27:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 28:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 29:
                return new LatticeView(context, width, height, colorIndex, color);
            case 30:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 31:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 32:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 33:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 34:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 35:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 36:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 37:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 38:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 39:
                return new PatternView(context, width, height, colorIndex, color, emphasis);
            case 40:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 41:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 42:
                return new GlyphPreviewView(context, width, height, colorIndex, color);
            case 43:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 44:
                return new GridPattern(context, width, height, colorIndex, color);
            case 45:
                return new SpokePattern(context, width, height, colorIndex, color);
            case 46:
                // Ids 46, 47, 94, 126 and 132 use the BlankPattern overloads without a height
                // argument.
                return new BlankPattern(type, context, width, colorIndex, color, emphasis);
            case 47:
                return new BlankPattern(type, context, width, colorIndex, color, emphasis);
            case 48:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 49:
                return new DotGridView(context, width, height, colorIndex, color, emphasis);
            case 50:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 51:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 52:
                return new ShapeGlyphView(context, width, height, colorIndex, color, emphasis);
            case 53:
                return new PatternBackground(context, width, height, colorIndex, color, emphasis);
            case 54:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 55:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 56:
                return new DialView(context, width, height, colorIndex, color);
            case 57:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 58:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 59:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 60:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 61:
                return new OrnamentView(context, width, height, colorIndex, color, emphasis);
            case 62:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 63:
                return new DiamondGridView(context, width, height, colorIndex, color);
            case 64:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 65:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 66:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 67:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 68:
                return new GlowPattern(context, width, height, colorIndex, color, emphasis);
            case 69:
                return new SwirlView(context, width, height, colorIndex, color, emphasis);
            case 70:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 71:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 72:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 73:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 74:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 75:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 76:
                return new BlurSparkleView(context, width, height, colorIndex, color, emphasis);
            case 77:
                return new DialPatternView(context, width, height, colorIndex, color);
            case 78:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 79:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 80:
                return new ShapeAvatarView(context, width, height, colorIndex, color);
            case 81:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 82:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 83:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 84:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 85:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 86:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 87: {
                StripeView stripeHolder = new StripeView(context);
                // Palette rule shared by all inline cases. A colorIndex of -1 together with a
                // non-null color selects a palette built from that color, which is placed after a
                // '#' prefix and so is passed without one. Any other combination, including -1
                // with a null color, indexes the view's own palette list.
                if (colorIndex == -1 && color != null) {
                    stripeHolder.palette = new String[]{Helpers.appendPrefixed(25, new StringBuilder("#"), color)};
                } else {
                    List palette = stripeHolder.getPossibleColorList();
                    // An index outside the list falls back to entry 0, for example 5 when
                    // getPossibleColorList holds three entries, or any negative index. Each entry
                    // is cast to String[], so the list must hold string arrays.
                    if (palette == null || colorIndex < 0 || colorIndex >= palette.size()) {
                        stripeHolder.palette = (String[]) palette.get(0);
                    } else {
                        stripeHolder.palette = (String[]) palette.get(colorIndex);
                    }
                }
                // Sizes are assigned after the palette, and the paint below reads palette[0], so
                // the palette has to be chosen first.
                stripeHolder.width = width;
                stripeHolder.height = height;
                // Stripe spacing scales with the width and truncates: width 350 gives step 10, and
                // any width under 35 gives 0.
                stripeHolder.step = width / 35;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                stripeHolder.paint = paint;
                // The first palette color and a 3.0f width set up the stroke paint. Round joins,
                // round caps and a 3-pixel CornerPathEffect soften the corners of the drawn paths.
                Helpers.setPaintColorAndWidth(stripeHolder.palette[0], paint, 3.0f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setPathEffect(new CornerPathEffect(3.0f));
                paint.setAntiAlias(true);
                return stripeHolder;
            }
            case 88:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 89:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 90:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 91: {
                CurvePattern curveHolder = new CurvePattern(context);
                if (colorIndex == -1 && color != null) {
                    curveHolder.colorList = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), color)};
                    if (emphasis) {
                        // With emphasis, the palette built just above is replaced by the color
                        // behind a fixed "#73" prefix, so emphasis wins over the appendPrefixed
                        // result.
                        curveHolder.colorList = new String[]{"#73".concat(color)};
                    }
                } else {
                    List possibleColorList = curveHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        curveHolder.colorList = (String[]) possibleColorList.get(0);
                    } else {
                        curveHolder.colorList = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                // Geometry for the concentric rings. lineWidth is width/35; the field named height
                // holds the x origin (width/2); strokeMod holds the y origin (height/2); spacing
                // is reused as the current ring radius. With width and height 700, lineWidth is
                // 20, the origin is (350, 350), and the first radius is 350 - 200 = 150.
                int lineWidth = width / 35;
                curveHolder.lineWidth = lineWidth;
                int halfWidth = curveHolder.height = width / 2;
                curveHolder.strokeMod = height / 2;
                curveHolder.spacing = halfWidth - lineWidth * 10;
                Paint paintA = curveHolder.paintA = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint paintB = curveHolder.paintB = new Paint(Paint.ANTI_ALIAS_FLAG);
                curveHolder.pathA = new Path();
                curveHolder.pathC = new Path();
                curveHolder.pathB = new Path();
                // Both paints are styled with the same lineWidth by stylePaint before any path is
                // built.
                curveHolder.stylePaint(lineWidth, paintA);
                curveHolder.stylePaint(lineWidth, paintB);
                // Each ring loop visits 24 angles, from 15° through 360° inclusive, and converts
                // degrees to radians with the π/180 factor. This first loop adds one segment per
                // angle to pathA, at the radius held in spacing.
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    float cy = curveHolder.strokeMod;
                    int radius = curveHolder.spacing;
                    double radians = curveHolder.angle = degrees * 0.017453292519943295;
                    double radiusValue = radius;
                    // The width and angle fields serve as scratch storage here. After the loop,
                    // width no longer holds the view width but the x offset computed at 360°,
                    // which is close to the radius (about 150 in the example).
                    curveHolder.width = (int) (Math.cos(radians) * radiusValue);
                    int offsetY = (int) (Math.sin(curveHolder.angle) * radiusValue);
                    CurvePattern.addSegment(cx, curveHolder.width, curveHolder.pathA, cx, cy, offsetY + cy);
                }
                // Radial bands alternate between pathB and pathC. This loop spans radius cx -
                // 10·lineWidth to cx - 5·lineWidth, which is 150 to 250 in the example, and goes
                // into pathB. Each call passes CurvePattern.addSegment the inner and outer points
                // at the same angle.
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    int step = curveHolder.lineWidth;
                    // spacing is overwritten with each band's inner radius, so after the last loop
                    // it holds cx + 10·lineWidth (550 in the example).
                    int innerRadius = curveHolder.spacing = cx - step * 10;
                    double radians = degrees * 0.017453292519943295;
                    double inner = innerRadius;
                    int innerX = (int) (Math.cos(radians) * inner);
                    int innerY = (int) (Math.sin(radians) * inner);
                    double outer = (float) (cx - step * 5);
                    int outerX = (int) (Math.cos(radians) * outer);
                    int outerY = (int) (Math.sin(radians) * outer);
                    int segmentX = curveHolder.height;
                    Path path = curveHolder.pathB;
                    float cy = curveHolder.strokeMod;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
                // The next band, cx - 5·lineWidth to cx (250 to 350), goes into pathC.
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    int innerRadius = curveHolder.spacing = cx - curveHolder.lineWidth * 5;
                    double radians = degrees * 0.017453292519943295;
                    double inner = innerRadius;
                    int innerX = (int) (Math.cos(radians) * inner);
                    int innerY = (int) (Math.sin(radians) * inner);
                    double outer = (float) cx;
                    int outerX = (int) (Math.cos(radians) * outer);
                    int outerY = (int) (Math.sin(radians) * outer);
                    int segmentX = curveHolder.height;
                    Path path = curveHolder.pathC;
                    float cy = curveHolder.strokeMod;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
                // The band from cx to cx + 5·lineWidth (350 to 450) goes back into pathB.
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    curveHolder.spacing = cx;
                    float outerRadius = curveHolder.lineWidth * 5 + cx;
                    double radians = degrees * 0.017453292519943295;
                    double inner = cx;
                    int innerX = (int) (Math.cos(radians) * inner);
                    int innerY = (int) (Math.sin(radians) * inner);
                    double outer = outerRadius;
                    int outerX = (int) (Math.cos(radians) * outer);
                    int outerY = (int) (Math.sin(radians) * outer);
                    int segmentX = curveHolder.height;
                    Path path = curveHolder.pathB;
                    float cy = curveHolder.strokeMod;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
                // The band from cx + 5·lineWidth to cx + 10·lineWidth (450 to 550) goes into
                // pathC.
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    int step = curveHolder.lineWidth;
                    int innerRadius = curveHolder.spacing = step * 5 + cx;
                    double radians = degrees * 0.017453292519943295;
                    double inner = innerRadius;
                    int innerX = (int) (Math.cos(radians) * inner);
                    int innerY = (int) (Math.sin(radians) * inner);
                    double outer = (float) (step * 10 + cx);
                    int outerX = (int) (Math.cos(radians) * outer);
                    int outerY = (int) (Math.sin(radians) * outer);
                    int segmentX = curveHolder.height;
                    Path path = curveHolder.pathC;
                    float cy = curveHolder.strokeMod;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
                // The last band, cx + 10·lineWidth to cx + 15·lineWidth (550 to 650), goes into
                // pathB, so pathB collects three bands and pathC two.
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    int step = curveHolder.lineWidth;
                    int innerRadius = curveHolder.spacing = step * 10 + cx;
                    double radians = degrees * 0.017453292519943295;
                    double inner = innerRadius;
                    int innerX = (int) (Math.cos(radians) * inner);
                    int innerY = (int) (Math.sin(radians) * inner);
                    double outer = (float) (step * 15 + cx);
                    int outerX = (int) (Math.cos(radians) * outer);
                    int outerY = (int) (Math.sin(radians) * outer);
                    int segmentX = curveHolder.height;
                    Path path = curveHolder.pathB;
                    float cy = curveHolder.strokeMod;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
                return curveHolder;
            }
            case 92: {
                BlankPattern patternViewHolder = new BlankPattern(type, context);
                if (colorIndex == -1 && color != null) {
                    // With emphasis, the single color uses a fixed "#66" prefix; otherwise the
                    // prefix comes from Helpers.appendPrefixed with 20.
                    if (emphasis) {
                        patternViewHolder.colors = new String[]{"#66".concat(color)};
                    } else {
                        patternViewHolder.colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), color)};
                    }
                } else {
                    List possibleColorList = patternViewHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        patternViewHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        patternViewHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                patternViewHolder.width = width;
                patternViewHolder.height = height;
                // Sizes come from width/60 with integer truncation. Width 600 gives unit 10 and
                // halfUnit 5 (used for the dot and accent strokes), and unit/4 = 2 for the line
                // stroke. Widths under 60 make all of them 0.
                int unit = width / 60;
                patternViewHolder.unit = unit;
                patternViewHolder.shift = height / 100;
                int halfUnit = unit / 2;
                patternViewHolder.path = new Path();
                Paint dotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                patternViewHolder.dotPaint = dotPaint;
                // All three paints take colors[0]; Color.parseColor throws
                // IllegalArgumentException if that string is not a valid color.
                dotPaint.setColor(Color.parseColor(patternViewHolder.colors[0]));
                dotPaint.setStyle(Paint.Style.FILL);
                float halfUnitWidth = halfUnit;
                dotPaint.setStrokeWidth(halfUnitWidth);
                // Unlike dotPaint, the line and accent paints are created without the anti-alias
                // flag.
                Paint linePaint = new Paint();
                patternViewHolder.linePaint = linePaint;
                Paint.Style stroke = Paint.Style.STROKE;
                linePaint.setStyle(stroke);
                linePaint.setColor(Color.parseColor(patternViewHolder.colors[0]));
                linePaint.setStrokeWidth(unit / 4);
                Paint accentPaint = new Paint();
                patternViewHolder.accentPaint = accentPaint;
                accentPaint.setStyle(stroke);
                accentPaint.setColor(Color.parseColor(patternViewHolder.colors[0]));
                accentPaint.setStrokeWidth(halfUnitWidth);
                patternViewHolder.rect = new RectF();
                return patternViewHolder;
            }
            case 93:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 94:
                return new BlankPattern(type, context, width, colorIndex, color);
            case 95: {
                StrokeIconView strokeIconHolder = new StrokeIconView(context);
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        // This view keeps two colors. With emphasis, both come from the caller
                        // color behind two different fixed prefixes.
                        strokeIconHolder.colors = new String[]{"#59".concat(color), "#4D".concat(color)};
                    } else {
                        strokeIconHolder.colors = new String[]{Helpers.appendPrefixed(15, new StringBuilder("#"), color), "#" + LauncherHelper.percentToHexAlpha(10) + color + color};
                    }
                } else {
                    List possibleColorList = strokeIconHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        strokeIconHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        strokeIconHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                strokeIconHolder.width = width;
                strokeIconHolder.height = height;
                strokeIconHolder.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                strokeIconHolder.path = new Path();
                // unit is width/40, and the anchor point sits at the center. For example, width
                // 400 and height 300 give unit 10, centerX 200 and baseY 150.
                strokeIconHolder.unit = width / 40;
                strokeIconHolder.centerX = width / 2;
                strokeIconHolder.baseY = height / 2;
                return strokeIconHolder;
            }
            case 96:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 97: {
                BlankPattern singleColorIconHolder = new BlankPattern(type, context);
                if (colorIndex == -1 && color != null) {
                    // Indices 0 to 2 are read below. So a custom color gets fixed second and third
                    // entries, and any palette taken from the list must hold at least three
                    // colors.
                    singleColorIconHolder.colors = new String[]{Helpers.appendPrefixed(50, new StringBuilder("#"), color), "#000000", "#101010"};
                } else {
                    List possibleColorList = singleColorIconHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        singleColorIconHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        singleColorIconHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                singleColorIconHolder.path = new Path();
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                singleColorIconHolder.paint = paint;
                singleColorIconHolder.width = width;
                singleColorIconHolder.height = height;
                // height / 2 is integer division done before the float conversion, so an odd
                // height such as 301 gives 150.0. The center x, width / 2, truncates the same way.
                float halfHeight = height / 2;
                // The gradient runs from colors[0] at the center to colors[1] at radius height/2,
                // and CLAMP repeats colors[1] beyond that radius. The gradient is stored on
                // fillPaint, while paint fills with colors[2].
                RadialGradient gradient = singleColorIconHolder.gradient = new RadialGradient(width / 2, halfHeight, halfHeight,
                        Color.parseColor(singleColorIconHolder.colors[0]), Color.parseColor(singleColorIconHolder.colors[1]), Shader.TileMode.CLAMP);
                Paint fillPaint = new Paint();
                singleColorIconHolder.fillPaint = fillPaint;
                fillPaint.setDither(true);
                fillPaint.setShader(gradient);
                paint.setColor(Color.parseColor(singleColorIconHolder.colors[2]));
                paint.setStyle(Paint.Style.FILL);
                // A fixed radius of 60 that does not scale with width or height.
                singleColorIconHolder.radius = 60.0d;
                return singleColorIconHolder;
            }
            case 98:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 99: {
                BlankPattern variantHolder = new BlankPattern(type, context);
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        variantHolder.colors = new String[]{"#73".concat(color)};
                    } else {
                        variantHolder.colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), color)};
                    }
                } else {
                    List possibleColorList = variantHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        variantHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        variantHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                variantHolder.width = width;
                // Sizes scale with width: 280 gives unit 7, radius 40, and a stroke width of 7/3 =
                // 2 after integer division.
                int unit = variantHolder.unit = width / 40;
                variantHolder.radius = width / 7;
                Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                variantHolder.paint = paint;
                paint.setColor(Color.parseColor(variantHolder.colors[0]));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 3);
                variantHolder.rect = new RectF();
                return variantHolder;
            }
            case 100: {
                BlankPattern variantHolder2 = new BlankPattern(type, context);
                if (colorIndex == -1 && color != null) {
                    variantHolder2.colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), color)};
                } else {
                    List possibleColorList = variantHolder2.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        variantHolder2.colors = (String[]) possibleColorList.get(0);
                    } else {
                        variantHolder2.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                // Only the palette is set for id 100; no size, path or paint is assigned here.
                return variantHolder2;
            }
            case 101:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 102:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 103:
                return new ColorPatternView(context, width, height, colorIndex, color);
            case 104:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 105:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 106:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 107:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 108:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 109:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 110:
                return new ScalePattern(context, width, height, colorIndex, color, emphasis);
            case 111:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 112: {
                DotPattern dynamicDateHolder = new DotPattern(context);
                // Geometry and the paint are set only when both dimensions are non-zero. With a
                // zero width or height, those fields keep whatever the DotPattern constructor
                // left.
                if (width != 0 && height != 0) {
                    dynamicDateHolder.width = width;
                    dynamicDateHolder.height = height;
                    // With width 600 and height 800: gap 10, radius 20, rowStep 800/4 - 40 = 160,
                    // colStep 200, dotSize 100, and a stroke width of 30/4.0 = 7.5.
                    int gap = width / 60;
                    dynamicDateHolder.gap = gap;
                    dynamicDateHolder.radius = gap * 2;
                    dynamicDateHolder.rowStep = height / 4 - gap * 4;
                    dynamicDateHolder.colStep = width / 3;
                    dynamicDateHolder.dotSize = width / 6;
                    dynamicDateHolder.rect = new RectF();
                    (dynamicDateHolder.paint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
                    dynamicDateHolder.paint.setStrokeWidth(dynamicDateHolder.gap * 3 / 4.0f);
                }
                // Unlike the geometry, the palette is always assigned, even when a dimension is
                // zero.
                if (colorIndex == -1 && color != null) {
                    dynamicDateHolder.colors = new String[]{Helpers.appendPrefixed(30, new StringBuilder("#"), color)};
                } else {
                    List possibleColorList = dynamicDateHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        dynamicDateHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        dynamicDateHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                return dynamicDateHolder;
            }
            case 113:
                return new SwingArcView(context, width, height, colorIndex, color);
            case 114:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 115:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 116:
                return new SparkleWallpaperView(context, width, height, colorIndex, color);
            case 117:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 118:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 119:
                return new NeonSymbolView(context, width, height, colorIndex, color);
            case 120:
                return new PatternIconView(context, width, height, colorIndex, color, emphasis);
            case 121: {
                GaugeView variantAHolder = new GaugeView(context);
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        // Emphasis uses a fixed "#4D" prefix; otherwise the prefix comes from
                        // Helpers.appendPrefixed with 10.
                        variantAHolder.colors = new String[]{"#4D".concat(color)};
                    } else {
                        variantAHolder.colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), color)};
                    }
                } else {
                    List possibleColorList = variantAHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        variantAHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        variantAHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                // size holds the width, and every text and stroke size below derives from textSize
                // = width/35.
                variantAHolder.size = width;
                variantAHolder.height = height;
                // With width 700: textSize 20, titleTextSize 40, ringInset 60, strokeWidth 10,
                // labelSpacing 5, arcRadius (700 - 20)/2 = 340, and ringGap 20/3 = 6.
                int textSize = width / 35;
                variantAHolder.textSize = textSize;
                int titleTextSize = textSize * 2;
                variantAHolder.titleTextSize = titleTextSize;
                variantAHolder.ringInset = textSize * 3;
                int strokeWidth = variantAHolder.strokeWidth = textSize / 2;
                variantAHolder.labelSpacing = textSize / 4;
                // Label positions are fixed fractions of the width; labelX also becomes centerX
                // below, and height / 2 becomes centerY.
                int labelX = variantAHolder.labelX = width / 2;
                variantAHolder.labelLeftX = width / 3;
                variantAHolder.labelInnerX = width / 4;
                variantAHolder.labelRightEdge = width / 5;
                variantAHolder.labelGap = width / 7;
                variantAHolder.labelOuterX = width / 15;
                int i14 = height / 2;
                int i15 = height / 3;
                int i16 = height / 4;
                int i17 = height / 5;
                int i18 = height / 6;
                int i19 = height / 7;
                Paint backgroundPaint = variantAHolder.backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                Paint.Style fill = Paint.Style.FILL;
                // Helpers.createStyledPaint receives the background paint with FILL and returns
                // the title text paint, which is then set to colors[0] at titleTextSize.
                // accentTextPaint uses the same color at the smaller textSize.
                Paint textPaint = Helpers.createStyledPaint(backgroundPaint, fill, 1);
                variantAHolder.textPaint = textPaint;
                textPaint.setStyle(fill);
                textPaint.setColor(Color.parseColor(variantAHolder.colors[0]));
                textPaint.setTextSize(titleTextSize);
                Paint accentTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                variantAHolder.accentTextPaint = accentTextPaint;
                accentTextPaint.setStyle(fill);
                accentTextPaint.setColor(Color.parseColor(variantAHolder.colors[0]));
                accentTextPaint.setTextSize(textSize);
                variantAHolder.random = new Random();
                variantAHolder.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                variantAHolder.path = new Path();
                variantAHolder.ovalRect = new RectF();
                variantAHolder.centerX = labelX;
                variantAHolder.centerY = i14;
                // ringWidth is half of the radius field's current value. radius is not assigned in
                // this case, so it comes from the GaugeView itself.
                variantAHolder.ringWidth = variantAHolder.radius / 2;
                variantAHolder.titleTextSize = titleTextSize;
                variantAHolder.strokeWidth = strokeWidth;
                variantAHolder.arcRadius = (int) ((width - textSize) / 2.0f);
                variantAHolder.ringGap = textSize / 3;
                // Dashes run 5 pixels on and 10 off, starting 2 pixels into the pattern.
                variantAHolder.dashEffect = new DashPathEffect(new float[]{5.0f, 10.0f}, 2.0f);
                return variantAHolder;
            }
            case 122:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 123:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 124:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 125:
                return new GradientPatternView(context, width, height, colorIndex, color, emphasis);
            case 126:
                return new BlankPattern(type, context, width, colorIndex, color);
            case 127:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 128:
                return new BlankPattern(type, context, width, height, colorIndex, color, emphasis);
            case 129:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 130:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 131:
                return new HatchPatternView(context, width, height, colorIndex, color);
            case 132:
                return new BlankPattern(type, context, width, colorIndex, color);
            case 133:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 134: {
                ColorWheelView colorWheelHolder = new ColorWheelView(context);
                // As with id 112, size, path and paint are set only when both dimensions are
                // non-zero. unit is width/60, for example 10 for width 600; the palette below is
                // assigned in every case.
                if (width != 0 && height != 0) {
                    colorWheelHolder.width = width;
                    colorWheelHolder.height = height;
                    colorWheelHolder.unit = width / 60;
                    colorWheelHolder.path = new Path();
                    colorWheelHolder.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                }
                if (colorIndex == -1 && color != null) {
                    colorWheelHolder.colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), color)};
                } else {
                    List possibleColorList = colorWheelHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        colorWheelHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        colorWheelHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                return colorWheelHolder;
            }
            case 135:
                return new RotatedLinePattern(context, width, height, colorIndex, color);
            case 136:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 137:
                return new TrianglePattern(context, width, height, colorIndex, color);
            case 138:
                return new ChainView(context, width, height, colorIndex, color);
            case 139:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 140: {
                DiamondPatternView diamondPatternHolder = new DiamondPatternView(context);
                if (width != 0 && height != 0) {
                    diamondPatternHolder.gridWidth = width;
                    diamondPatternHolder.gridHeight = height;
                    diamondPatternHolder.gridUnit = width / 60;
                    diamondPatternHolder.gridPath = new Path();
                    (diamondPatternHolder.gridPaint = new Paint(Paint.ANTI_ALIAS_FLAG)).setStyle(Paint.Style.STROKE);
                    // The grid stroke width is three quarters of gridUnit: width 600 gives
                    // gridUnit 10 and a stroke of 7.5, and widths under 60 give 0.
                    diamondPatternHolder.gridPaint.setStrokeWidth(diamondPatternHolder.gridUnit * 3 / 4.0f);
                }
                if (colorIndex == -1 && color != null) {
                    // This view keeps its palette in gridColors rather than colors; the selection
                    // rule is the same as in the other inline cases.
                    diamondPatternHolder.gridColors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), color)};
                } else {
                    List possibleColorList = diamondPatternHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        diamondPatternHolder.gridColors = (String[]) possibleColorList.get(0);
                    } else {
                        diamondPatternHolder.gridColors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                return diamondPatternHolder;
            }
            case 141:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 142:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 143:
                return new DiagonalLineView(context, width, height, colorIndex, color);
            case 144:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 145:
                return new RippleIconView(context, width, height, colorIndex, color);
            case 146:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 147:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 148:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 149:
                return new GridPatternView(context, width, height, colorIndex, color);
            case 150:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 151:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            case 152:
                return new BlankPattern(type, context, width, height, colorIndex, color);
            // Ids outside 1 to 152 build a BlankPattern carrying the requested id itself, using
            // the overload without emphasis.
            default:
                return new BlankPattern(type, context, width, height, colorIndex, color);
        }
    }

    /**
     * Seeds the recent-apps setting from the given tiles, but only while no value is stored, so an
     * existing list is never overwritten here. It walks the list in order and stops after 8
     * qualifying entries or at the end. An entry qualifies when its tileType is "ICON" and its
     * class name, package name and app name are all non-blank. If nothing qualifies, an empty
     * string is still stored.
     */
    public static void saveRecentApps(List<AppInfo> appinfos, IconPackSettings iconPackSettings) {
        if (iconPackSettings.getRecentApps() == null) {
            StringBuilder buffer = new StringBuilder();
            int cnt = 0;
            int i = 0;
            while (i < appinfos.size() && cnt < 8) {
                if (appinfos.get(i).tileType.equals("ICON") && appinfos.get(i).className != null && !appinfos.get(i).className.isEmpty() && !appinfos.get(i).className.trim().equals("") && appinfos.get(i).packageName != null && !appinfos.get(i).packageName.isEmpty() && !appinfos.get(i).packageName.trim().equals("") && appinfos.get(i).getAppName() != null && !appinfos.get(i).getAppName().isEmpty() && !appinfos.get(i).getAppName().trim().equals("")) {
                    // Each record is the app name's bytes, Base64-encoded with flag 0
                    // (Base64.DEFAULT), followed by the package and class names. The fields are
                    // joined by "##" and the record ends with "//", which is the layout
                    // parseRecentApps splits on.
                    byte[] encoded = Base64.encode(appinfos.get(i).getAppName().getBytes(), 0);
                    String appLabel = appinfos.get(i).packageName;
                    String appTarget = appinfos.get(i).className;
                    buffer.append(new String(encoded));
                    buffer.append("##");
                    buffer.append(appLabel);
                    buffer.append("##");
                    buffer.append(appTarget);
                    buffer.append("//");
                    // cnt counts written records while i advances over every tile, so skipped
                    // tiles do not use up the limit of 8.
                    cnt++;
                }
                i++;
            }
            // The whole buffer is stored in one write under pref_key__recent_apps.
            iconPackSettings.putString(R.string.pref_key__recent_apps, buffer.toString());
        }
    }

    /**
     * Appends records in the recent-apps layout for apps in AppState's icon database list,
     * skipping any whose key is already in dupFilter or keys. dupFilter doubles as the running
     * total: each appended key is added to it, and the method returns once it holds 8 or more
     * keys. Keys already present at the call count toward that limit. With 5 present, at most 3
     * records are added; with 8 or more present, one qualifying record is still appended before
     * the check returns.
     */
    public static void appendRecentApps(HashSet dupFilter, StringBuilder buffer, HashSet keys) {
        // A null keys set is treated as empty; the new set is local and never reaches the caller.
        if (keys == null) {
            keys = new HashSet();
        }
        // A null app list appends nothing and leaves dupFilter unchanged.
        if (AppState.getInstance().iconDatabase.appList != null) {
            for (int i = 0; i < AppState.getInstance().iconDatabase.appList.size(); i++) {
                // Both filters compare getKey() values, so callers must fill dupFilter and keys
                // with the same kind of key objects.
                if (!dupFilter.contains(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).getKey()) && !keys.contains(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).getKey())) {
                    // The app name is encoded before the blank checks, so getAppName() must be
                    // non-null for every app whose key passes the filters.
                    String payload = new String(Base64.encode(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).getAppName().getBytes(), 0));
                    // Apps with a blank class name, package name or encoded name are skipped
                    // without being added to dupFilter, so they do not count toward the limit.
                    if (!(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).className == null || ((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).className.isEmpty() || ((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).className.trim().equals("") || ((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).packageName == null || ((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).packageName.isEmpty() || ((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).packageName.trim().equals("") || payload.isEmpty() || payload.trim().equals(""))) {
                        buffer.append(payload);
                        buffer.append("##");
                        buffer.append(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).packageName);
                        buffer.append("##");
                        buffer.append(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).className);
                        buffer.append("//");
                        dupFilter.add(((AppInfo) AppState.getInstance().iconDatabase.appList.get(i)).getKey());
                        if (dupFilter.size() >= 8) {
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * Loads the drawable with the given id from the icon pack's context. While vectorEnabled is
     * set, it tries AppCompat first. Otherwise, or when that attempt fails with a missing class or
     * a missing resource, it falls back to ResourcesCompat with the given theme, or with the pack
     * context's own theme if none is given.
     */
    public static Drawable getDrawable(Context launcherContext, Context packContext, int id, Resources.Theme theme) {
        if (vectorEnabled) {
            try {
                return getVectorDrawable(packContext, id, theme);
            } catch (NoClassDefFoundError e) {
                // AppCompat classes are missing at runtime, so vector loading is turned off for
                // every later call through the shared flag, and this call falls through to
                // ResourcesCompat.
                vectorEnabled = false;
            } catch (IllegalStateException e2) {
                // An IllegalStateException raised for the launcher's own package is rethrown. For
                // another package, the drawable is loaded through ContextCompat without applying
                // the given theme.
                if (launcherContext.getPackageName().equals(packContext.getPackageName())) {
                    throw e2;
                }
                return ContextCompat.getDrawable(packContext, id);
            } catch (Resources.NotFoundException e4) {
                // falls back to the resources drawable below
            }
        }
        // On the fallback path, a null theme is replaced by the pack context's theme so that theme
        // attributes inside the drawable can resolve.
        if (theme == null) {
            theme = packContext.getTheme();
        }
        Resources resources = packContext.getResources();
        return ResourcesCompat.getDrawable(resources, id, theme);
    }

    /**
     * With a theme, wraps the pack context in a ContextThemeWrapper for that theme and applies the
     * theme's resource configuration, so AppCompatResources resolves the drawable against it. With
     * a null theme, the pack context is used as is.
     */
    public static Drawable getVectorDrawable(Context packContext, int id, Resources.Theme themeResId) {
        if (themeResId != null) {
            ContextThemeWrapper themeOverlayContext = new ContextThemeWrapper(packContext, themeResId);
            // applyOverrideConfiguration must run before the wrapper's resources are first used.
            // ContextThemeWrapper throws IllegalStateException when it is called afterwards, and
            // getDrawable catches that exception type.
            themeOverlayContext.applyOverrideConfiguration(themeResId.getResources().getConfiguration());
            packContext = themeOverlayContext;
        }
        return AppCompatResources.getDrawable(packContext, id);
    }

    /**
     * Returns a hash table capacity that holds minCapacity entries under the 0.75 load factor. For
     * example, 12 gives 12/0.75 + 1 = 17, and 100 gives 134.
     */
    public static int growCapacity(int minCapacity) {
        boolean nonNegative = true;
        // Negative input is returned unchanged rather than rejected.
        if (minCapacity < 0) {
            nonNegative = false;
        }
        if (!nonNegative) {
            return minCapacity;
        }
        // Sizes 0, 1 and 2 just add one, giving 1, 2 and 3.
        if (minCapacity < 3) {
            return minCapacity + 1;
        }
        // From 2^30 (1073741824) upward, the result is capped at Integer.MAX_VALUE.
        if (minCapacity >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        // The cast truncates the fraction: 3 gives 3/0.75 + 1 = 5, and 10 gives 14.33, which
        // becomes 14.
        return (int) ((((float) minCapacity) / 0.75f) + 1.0f);
    }

    /**
     * Any method other than exactly "GET" or "HEAD" counts as unsafe, including lowercase "get";
     * method must be non-null.
     */
    public static boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    /**
     * Resolves attr against the context's theme, following references to their final value;
     * returns null when the theme does not define it.
     */
    public static TypedValue resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    /**
     * Reads a boolean theme attribute. Type 18 is TypedValue.TYPE_INT_BOOLEAN, and any non-zero
     * data means true. An unset attribute, or one of another type such as a color, yields
     * fallback.
     */
    public static boolean getBooleanAttr(Context context, int attr, boolean fallback) {
        TypedValue booleanSymbolVisible = resolveAttr(context, attr);
        return (booleanSymbolVisible == null || booleanSymbolVisible.type != 18) ? fallback : booleanSymbolVisible.data != 0;
    }

    /**
     * Works like resolveAttr but throws instead of returning null. The message names the caller
     * and the attribute's resource name, and looking up that name can itself throw
     * Resources.NotFoundException for an unknown id.
     */
    public static TypedValue requireAttr(Context context, String caller, int attr) {
        TypedValue value = resolveAttr(context, attr);
        if (value != null) {
            return value;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{caller, context.getResources().getResourceName(attr)}));
    }

    /**
     * Expands a rectangle into its four corners as x,y pairs, in the order top-left, top-right,
     * bottom-right, bottom-left. RectF(0, 0, 10, 5) gives [0,0, 10,0, 10,5, 0,5]; pointsToBounds
     * reverses the conversion.
     */
    public static float[] rectToCorners(RectF rect) {
        float[] result = new float[8];
        result[2] = rect.right;
        result[3] = rect.top;
        result[4] = rect.right;
        result[5] = rect.bottom;
        result[6] = rect.left;
        result[7] = rect.bottom;
        result[0] = rect.left;
        result[1] = rect.top;
        return result;
    }

    /**
     * Computes the smallest rectangle that contains the x,y pairs in corners, with each coordinate
     * rounded to one decimal place.
     */
    public static RectF pointsToBounds(float[] corners) {
        // Starting from an inverted infinite rectangle lets the first point set all four edges
        // without a special case.
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        // i indexes the y of each pair. An odd trailing element has no partner and is ignored, so
        // a 7-element array yields 3 points.
        for (int i = 1; i < corners.length; i += 2) {
            // Rounding to tenths absorbs small float error; for example, 3.14159 becomes 3.1.
            float px = Math.round(corners[i - 1] * 10.0f) / 10.0f;
            float py = Math.round(corners[i] * 10.0f) / 10.0f;
            float left = bounds.left;
            if (px < left) {
                left = px;
            }
            bounds.left = left;
            float top = bounds.top;
            if (py < top) {
                top = py;
            }
            bounds.top = top;
            float right = bounds.right;
            // px and py are reused: after the left and top updates, each is replaced by the larger
            // of itself and the current right or bottom edge.
            if (!(px > right)) {
                px = right;
            }
            bounds.right = px;
            float bottom = bounds.bottom;
            if (!(py > bottom)) {
                py = bottom;
            }
            bounds.bottom = py;
        }
        // For non-empty input the edges are already in order. For an empty array no point is read,
        // so sort swaps the infinite edges and returns left and top of negative infinity, right
        // and bottom of positive infinity.
        bounds.sort();
        return bounds;
    }
}
