package app.icons;

import a0.l_2;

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
import android.os.Looper;
import android.util.Base64;
import android.util.Log;
import android.util.TypedValue;

import androidx.fragment.app.t_2;

import com.lw.circuituilauncher.R;

import database.LauncherDatabaseHelper;

import drawing.PaintUtils;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.launcher.util.AppSetup;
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
import patterns.PatternStyle1;
import patterns.PatternStyle10;
import patterns.PatternStyle100;
import patterns.PatternStyle101;
import patterns.PatternStyle102;
import patterns.PatternStyle104;
import patterns.PatternStyle105;
import patterns.PatternStyle106;
import patterns.PatternStyle107;
import patterns.PatternStyle108;
import patterns.PatternStyle109;
import patterns.PatternStyle11;
import patterns.PatternStyle111;
import patterns.PatternStyle114;
import patterns.PatternStyle115;
import patterns.PatternStyle117;
import patterns.PatternStyle118;
import patterns.PatternStyle122;
import patterns.PatternStyle123;
import patterns.PatternStyle124;
import patterns.PatternStyle126;
import patterns.PatternStyle127;
import patterns.PatternStyle128;
import patterns.PatternStyle129;
import patterns.PatternStyle13;
import patterns.PatternStyle130;
import patterns.PatternStyle132;
import patterns.PatternStyle133;
import patterns.PatternStyle136;
import patterns.PatternStyle139;
import patterns.PatternStyle14;
import patterns.PatternStyle141;
import patterns.PatternStyle142;
import patterns.PatternStyle144;
import patterns.PatternStyle146;
import patterns.PatternStyle147;
import patterns.PatternStyle148;
import patterns.PatternStyle150;
import patterns.PatternStyle151;
import patterns.PatternStyle152;
import patterns.PatternStyle16;
import patterns.PatternStyle18;
import patterns.PatternStyle19;
import patterns.PatternStyle2;
import patterns.PatternStyle21;
import patterns.PatternStyle22;
import patterns.PatternStyle23;
import patterns.PatternStyle25;
import patterns.PatternStyle27;
import patterns.PatternStyle28;
import patterns.PatternStyle30;
import patterns.PatternStyle31;
import patterns.PatternStyle32;
import patterns.PatternStyle33;
import patterns.PatternStyle34;
import patterns.PatternStyle35;
import patterns.PatternStyle36;
import patterns.PatternStyle37;
import patterns.PatternStyle38;
import patterns.PatternStyle4;
import patterns.PatternStyle40;
import patterns.PatternStyle41;
import patterns.PatternStyle43;
import patterns.PatternStyle46;
import patterns.PatternStyle47;
import patterns.PatternStyle48;
import patterns.PatternStyle50;
import patterns.PatternStyle51;
import patterns.PatternStyle54;
import patterns.PatternStyle55;
import patterns.PatternStyle57;
import patterns.PatternStyle58;
import patterns.PatternStyle59;
import patterns.PatternStyle60;
import patterns.PatternStyle62;
import patterns.PatternStyle64;
import patterns.PatternStyle65;
import patterns.PatternStyle66;
import patterns.PatternStyle67;
import patterns.PatternStyle7;
import patterns.PatternStyle70;
import patterns.PatternStyle71;
import patterns.PatternStyle72;
import patterns.PatternStyle73;
import patterns.PatternStyle74;
import patterns.PatternStyle75;
import patterns.PatternStyle78;
import patterns.PatternStyle79;
import patterns.PatternStyle8;
import patterns.PatternStyle81;
import patterns.PatternStyle82;
import patterns.PatternStyle83;
import patterns.PatternStyle84;
import patterns.PatternStyle85;
import patterns.PatternStyle86;
import patterns.PatternStyle88;
import patterns.PatternStyle89;
import patterns.PatternStyle90;
import patterns.PatternStyle93;
import patterns.PatternStyle94;
import patterns.PatternStyle96;
import patterns.PatternStyle97;
import patterns.PatternStyle98;
import patterns.PatternStyle99;
import ui.pattern.PatternView;
import ui.pattern.PatternView2;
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

import q7.p_2;

import app.icons.d_2;
import app.icons.i_2;

import y7.c0_2;
import y7.m_2;
import y7.n_2;
import y7.q_2;
import y7.r0_2;
import y7.r_2;
import y7.z_2;

public abstract class IconFactory {
    public static volatile boolean vectorEnabled = true;
    public static Thread loaderThread;
    public static ClassLoader cachedClassLoader;

    public static LinkedList<AppInfo> parseRecentApps(IconPackSettings iconPackDesign) {
        String recentAppsValue = iconPackDesign.getRecentApps();
        LinkedList<AppInfo> recentApps = new LinkedList<>();
        if (recentAppsValue != null) {
            String[] apps = recentAppsValue.split("//");
            for (String split : apps) {
                String[] details = split.split("##");
                if (details.length == 3 && !(details[2] == null || details[2].isEmpty() || details[2].trim().equals("") || details[1] == null || details[1].isEmpty() || details[1].trim().equals("") || details[0] == null || details[0].isEmpty() || details[0].trim().equals(""))) {
                    AppInfo recentAppInfo = new AppInfo();
                    recentAppInfo.label = details[1];
                    recentAppInfo.target = details[2];
                    recentApps.add(recentAppInfo);
                }
            }
        } else {
            ArrayList launcherApps = LauncherDatabaseHelper.INSTANCE.getDesktopItems();
            if (launcherApps != null && launcherApps.size() > 0) {
                saveRecentApps(launcherApps, iconPackDesign);
                String savedValue = iconPackDesign.getRecentApps();
                recentApps = new LinkedList<>();
                if (savedValue != null) {
                    String[] apps = savedValue.split("//");
                    for (String split : apps) {
                        String[] details = split.split("##");
                        if (details.length == 3 && !(details[2] == null || details[2].isEmpty() || details[2].trim().equals("") || details[1] == null || details[1].isEmpty() || details[1].trim().equals("") || details[0] == null || details[0].isEmpty() || details[0].trim().equals(""))) {
                            AppInfo recentAppInfo = new AppInfo();
                            recentAppInfo.label = details[1];
                            recentAppInfo.target = details[2];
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
        switch (type) {
            case 1:
                return new PatternStyle1(context, width, height, colorIndex, color);
            case 2:
                return new PatternStyle2(context, width, height, colorIndex, color, emphasis);
            case 3:
                return new SteamCupView(context, width, height, colorIndex, color);
            case 4:
                return new PatternStyle4(context, width, height, colorIndex, color, emphasis);
            case 5:
                return new GlyphView(context, width, height, colorIndex, color, emphasis);
            case 6:
                return new PatternView3(context, width, height, colorIndex, color, emphasis);
            case 7:
                return new PatternStyle7(context, width, height, colorIndex, color, emphasis);
            case 8:
                return new PatternStyle8(context, width, height, colorIndex, color, emphasis);
            case 9:
                return new GlyphView2(context, width, height, colorIndex, color, emphasis);
            case 10:
                return new PatternStyle10(context, width, height, colorIndex, color, emphasis);
            case 11:
                return new PatternStyle11(context, width, height, colorIndex, color, emphasis);
            case 12:
                return new TileIconView(context, width, height, colorIndex, color);
            case 13:
                return new PatternStyle13(context, width, height, colorIndex, color);
            case 14:
                return new PatternStyle14(context, width, height, colorIndex, color);
            case 15:
                return new ZigzagIconView(context, width, colorIndex, color);
            case 16:
                return new PatternStyle16(context, width, height, colorIndex, color);
            case 17:
                return new ArcRingView(context, width, height, colorIndex, color, emphasis);
            case 18:
                return new PatternStyle18(context, width, height, colorIndex, color, emphasis);
            case 19:
                return new PatternStyle19(context, width, height, colorIndex, color, emphasis);
            case 20:
                return new RadialPolygonPattern(context, width, height, colorIndex, color);
            case 21:
                return new PatternStyle21(context, width, height, colorIndex, color);
            case 22:
                return new PatternStyle22(context, width, height, colorIndex, color);
            case 23:
                return new PatternStyle23(context, width, height, colorIndex, color, emphasis);
            case 24:
                return new ColorPatternView2(context, width, height, colorIndex, color, emphasis);
            case 25:
                return new PatternStyle25(context, width, height, colorIndex, color, emphasis);
            case 26:
                return new SymmetricOrnamentView(context, width, height, colorIndex, color, emphasis);
            case 27:
                return new PatternStyle27(context, width, height, colorIndex, color, emphasis);
            case 28:
                return new PatternStyle28(context, width, height, colorIndex, color, emphasis);
            case 29:
                return new LatticeView(context, width, height, colorIndex, color);
            case 30:
                return new PatternStyle30(context, width, height, colorIndex, color);
            case 31:
                return new PatternStyle31(context, width, height, colorIndex, color);
            case 32:
                return new PatternStyle32(context, width, height, colorIndex, color, emphasis);
            case 33:
                return new PatternStyle33(context, width, height, colorIndex, color);
            case 34:
                return new PatternStyle34(context, width, height, colorIndex, color);
            case 35:
                return new PatternStyle35(context, width, height, colorIndex, color, emphasis);
            case 36:
                return new PatternStyle36(context, width, height, colorIndex, color);
            case 37:
                return new PatternStyle37(context, width, height, colorIndex, color);
            case 38:
                return new PatternStyle38(context, width, height, colorIndex, color, emphasis);
            case 39:
                return new PatternView(context, width, height, colorIndex, color, emphasis);
            case 40:
                return new PatternStyle40(context, width, height, colorIndex, color, emphasis);
            case 41:
                return new PatternStyle41(context, width, height, colorIndex, color);
            case 42:
                return new GlyphPreviewView(context, width, height, colorIndex, color);
            case 43:
                return new PatternStyle43(context, width, height, colorIndex, color, emphasis);
            case 44:
                return new GridPattern(context, width, height, colorIndex, color);
            case 45:
                return new SpokePattern(context, width, height, colorIndex, color);
            case 46:
                return new PatternStyle46(context, width, colorIndex, color, emphasis);
            case 47:
                return new PatternStyle47(context, width, colorIndex, color, emphasis);
            case 48:
                return new PatternStyle48(context, width, height, colorIndex, color);
            case 49:
                return new DotGridView(context, width, height, colorIndex, color, emphasis);
            case 50:
                return new PatternStyle50(context, width, height, colorIndex, color, emphasis);
            case 51:
                return new PatternStyle51(context, width, height, colorIndex, color, emphasis);
            case 52:
                return new ShapeGlyphView(context, width, height, colorIndex, color, emphasis);
            case 53:
                return new PatternBackground(context, width, height, colorIndex, color, emphasis);
            case 54:
                return new PatternStyle54(context, width, height, colorIndex, color);
            case 55:
                return new PatternStyle55(context, width, height, colorIndex, color, emphasis);
            case 56:
                return new DialView(context, width, height, colorIndex, color);
            case 57:
                return new PatternStyle57(context, width, height, colorIndex, color);
            case 58:
                return new PatternStyle58(context, width, height, colorIndex, color);
            case 59:
                return new PatternStyle59(context, width, height, colorIndex, color, emphasis);
            case 60:
                return new PatternStyle60(context, width, height, colorIndex, color, emphasis);
            case 61:
                return new OrnamentView(context, width, height, colorIndex, color, emphasis);
            case 62:
                return new PatternStyle62(context, width, height, colorIndex, color, emphasis);
            case 63:
                return new DiamondGridView(context, width, height, colorIndex, color);
            case 64:
                return new PatternStyle64(context, width, height, colorIndex, color, emphasis);
            case 65:
                return new PatternStyle65(context, width, height, colorIndex, color);
            case 66:
                return new PatternStyle66(context, width, height, colorIndex, color, emphasis);
            case 67:
                return new PatternStyle67(context, width, height, colorIndex, color);
            case 68:
                return new GlowPattern(context, width, height, colorIndex, color, emphasis);
            case 69:
                return new SwirlView(context, width, height, colorIndex, color, emphasis);
            case 70:
                return new PatternStyle70(context, width, height, colorIndex, color);
            case 71:
                return new PatternStyle71(context, width, height, colorIndex, color, emphasis);
            case 72:
                return new PatternStyle72(context, width, height, colorIndex, color);
            case 73:
                return new PatternStyle73(context, width, height, colorIndex, color, emphasis);
            case 74:
                return new PatternStyle74(context, width, height, colorIndex, color);
            case 75:
                return new PatternStyle75(context, width, height, colorIndex, color);
            case 76:
                return new BlurSparkleView(context, width, height, colorIndex, color, emphasis);
            case 77:
                return new DialPatternView(context, width, height, colorIndex, color);
            case 78:
                return new PatternStyle78(context, width, height, colorIndex, color, emphasis);
            case 79:
                return new PatternStyle79(context, width, height, colorIndex, color, emphasis);
            case 80:
                return new ShapeAvatarView(context, width, height, colorIndex, color);
            case 81:
                return new PatternStyle81(context, width, height, colorIndex, color, emphasis);
            case 82:
                return new PatternStyle82(context, width, height, colorIndex, color);
            case 83:
                return new PatternStyle83(context, width, height, colorIndex, color);
            case 84:
                return new PatternStyle84(context, width, height, colorIndex, color);
            case 85:
                return new PatternStyle85(context, width, height, colorIndex, color);
            case 86:
                return new PatternStyle86(context, width, height, colorIndex, color, emphasis);
            case 87: {
                StripeView stripeHolder = new StripeView(context);
                System.currentTimeMillis();
                if (colorIndex == -1 && color != null) {
                    stripeHolder.palette = new String[]{PaintUtils.appendAlphaColor(25, new StringBuilder("#"), color)};
                } else {
                    List palette = stripeHolder.getPossibleColorList();
                    if (palette == null || colorIndex < 0 || colorIndex >= palette.size()) {
                        stripeHolder.palette = (String[]) palette.get(0);
                    } else {
                        stripeHolder.palette = (String[]) palette.get(colorIndex);
                    }
                }
                stripeHolder.width = width;
                stripeHolder.height = height;
                stripeHolder.step = width / 35;
                Paint paint = new Paint(1);
                stripeHolder.paint = paint;
                PaintUtils.setPaintColorAndWidth(stripeHolder.palette[0], paint, 3.0f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeJoin(Paint.Join.ROUND);
                paint.setStrokeCap(Paint.Cap.ROUND);
                paint.setPathEffect(new CornerPathEffect(3.0f));
                paint.setAntiAlias(true);
                return stripeHolder;
            }
            case 88:
                return new PatternStyle88(context, width, height, colorIndex, color);
            case 89:
                return new PatternStyle89(context, width, height, colorIndex, color);
            case 90:
                return new PatternStyle90(context, width, height, colorIndex, color);
            case 91: {
                CurvePattern curveHolder = new CurvePattern(context);
                if (colorIndex == -1 && color != null) {
                    curveHolder.colors = new String[]{PaintUtils.appendAlphaColor(20, new StringBuilder("#"), color)};
                    if (emphasis) {
                        curveHolder.colors = new String[]{"#73".concat(color)};
                    }
                } else {
                    List possibleColorList = curveHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        curveHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        curveHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                int lineWidth = width / 35;
                curveHolder.lineWidth = lineWidth;
                int halfWidth = curveHolder.height = width / 2;
                curveHolder.strokeScale = height / 2;
                curveHolder.spacing = halfWidth - lineWidth * 10;
                Paint paintA = curveHolder.paintA = new Paint(1);
                Paint paintB = curveHolder.paintB = new Paint(1);
                curveHolder.pathA = new Path();
                curveHolder.pathC = new Path();
                curveHolder.pathB = new Path();
                curveHolder.stylePaint(lineWidth, paintA);
                curveHolder.stylePaint(lineWidth, paintB);
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    float cy = curveHolder.strokeScale;
                    int radius = curveHolder.spacing;
                    double radians = curveHolder.angle = degrees * 0.017453292519943295;
                    double radiusValue = radius;
                    curveHolder.width = (int) (Math.cos(radians) * radiusValue);
                    int offsetY = (int) (Math.sin(curveHolder.angle) * radiusValue);
                    CurvePattern.addSegment(cx, curveHolder.width, curveHolder.pathA, cx, cy, offsetY + cy);
                }
                for (int degrees = 15; degrees <= 360; degrees += 15) {
                    int cx = curveHolder.height;
                    int step = curveHolder.lineWidth;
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
                    float cy = curveHolder.strokeScale;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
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
                    float cy = curveHolder.strokeScale;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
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
                    float cy = curveHolder.strokeScale;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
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
                    float cy = curveHolder.strokeScale;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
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
                    float cy = curveHolder.strokeScale;
                    CurvePattern.addSegment(segmentX, outerX, path, innerX + segmentX, innerY + cy, outerY + cy);
                }
                return curveHolder;
            }
            case 92: {
                PatternView2 patternViewHolder = new PatternView2(context);
                System.currentTimeMillis();
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        patternViewHolder.colors = new String[]{"#66".concat(color)};
                    } else {
                        patternViewHolder.colors = new String[]{PaintUtils.appendAlphaColor(20, new StringBuilder("#"), color)};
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
                int unit = width / 60;
                patternViewHolder.unit = unit;
                patternViewHolder.shift = height / 100;
                int halfUnit = unit / 2;
                patternViewHolder.path = new Path();
                Paint dotPaint = new Paint(1);
                patternViewHolder.dotPaint = dotPaint;
                dotPaint.setColor(Color.parseColor(patternViewHolder.colors[0]));
                dotPaint.setStyle(Paint.Style.FILL);
                float halfUnitWidth = halfUnit;
                dotPaint.setStrokeWidth(halfUnitWidth);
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
                return new PatternStyle93(context, width, height, colorIndex, color, emphasis);
            case 94:
                return new PatternStyle94(context, width, colorIndex, color);
            case 95: {
                StrokeIconView strokeIconHolder = new StrokeIconView(context);
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        strokeIconHolder.colors = new String[]{"#59".concat(color), "#4D".concat(color)};
                    } else {
                        strokeIconHolder.colors = new String[]{PaintUtils.appendAlphaColor(15, new StringBuilder("#"), color), "#" + LauncherHelper.percentToHexAlpha(10) + color + color};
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
                strokeIconHolder.paint = new Paint(1);
                strokeIconHolder.path = new Path();
                strokeIconHolder.unit = width / 40;
                strokeIconHolder.centerX = width / 2;
                strokeIconHolder.baseY = height / 2;
                return strokeIconHolder;
            }
            case 96:
                return new PatternStyle96(context, width, height, colorIndex, color);
            case 97: {
                PatternStyle97 singleColorIconHolder = new PatternStyle97(context);
                if (colorIndex == -1 && color != null) {
                    singleColorIconHolder.colors = new String[]{PaintUtils.appendAlphaColor(50, new StringBuilder("#"), color), "#000000", "#101010"};
                } else {
                    List possibleColorList = singleColorIconHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        singleColorIconHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        singleColorIconHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                singleColorIconHolder.path = new Path();
                Paint paint = new Paint(1);
                singleColorIconHolder.paint = paint;
                singleColorIconHolder.width = width;
                singleColorIconHolder.height = height;
                float halfHeight = height / 2;
                RadialGradient gradient = singleColorIconHolder.gradient = new RadialGradient(width / 2, halfHeight, halfHeight,
                        Color.parseColor(singleColorIconHolder.colors[0]), Color.parseColor(singleColorIconHolder.colors[1]), Shader.TileMode.CLAMP);
                Paint fillPaint = new Paint();
                singleColorIconHolder.fillPaint = fillPaint;
                fillPaint.setDither(true);
                fillPaint.setShader(gradient);
                paint.setColor(Color.parseColor(singleColorIconHolder.colors[2]));
                paint.setStyle(Paint.Style.FILL);
                singleColorIconHolder.radius = 60.0d;
                return singleColorIconHolder;
            }
            case 98:
                return new PatternStyle98(context, width, height, colorIndex, color, emphasis);
            case 99: {
                PatternStyle99 variantHolder = new PatternStyle99(context);
                System.currentTimeMillis();
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        variantHolder.colors = new String[]{"#73".concat(color)};
                    } else {
                        variantHolder.colors = new String[]{PaintUtils.appendAlphaColor(20, new StringBuilder("#"), color)};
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
                int unit = variantHolder.unit = width / 40;
                variantHolder.radius = width / 7;
                Paint paint = new Paint(1);
                variantHolder.paint = paint;
                paint.setColor(Color.parseColor(variantHolder.colors[0]));
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(unit / 3);
                variantHolder.rect = new RectF();
                return variantHolder;
            }
            case 100: {
                PatternStyle100 variantHolder2 = new PatternStyle100(context);
                System.currentTimeMillis();
                if (colorIndex == -1 && color != null) {
                    variantHolder2.colors = new String[]{PaintUtils.appendAlphaColor(20, new StringBuilder("#"), color)};
                } else {
                    List possibleColorList = variantHolder2.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        variantHolder2.colors = (String[]) possibleColorList.get(0);
                    } else {
                        variantHolder2.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                return variantHolder2;
            }
            case 101:
                return new PatternStyle101(context, width, height, colorIndex, color);
            case 102:
                return new PatternStyle102(context, width, height, colorIndex, color, emphasis);
            case 103:
                return new ColorPatternView(context, width, height, colorIndex, color);
            case 104:
                return new PatternStyle104(context, width, height, colorIndex, color);
            case 105:
                return new PatternStyle105(context, width, height, colorIndex, color, emphasis);
            case 106:
                return new PatternStyle106(context, width, height, colorIndex, color, emphasis);
            case 107:
                return new PatternStyle107(context, width, height, colorIndex, color, emphasis);
            case 108:
                return new PatternStyle108(context, width, height, colorIndex, color, emphasis);
            case 109:
                return new PatternStyle109(context, width, height, colorIndex, color, emphasis);
            case 110:
                return new ScalePattern(context, width, height, colorIndex, color, emphasis);
            case 111:
                return new PatternStyle111(context, width, height, colorIndex, color, emphasis);
            case 112: {
                DotPattern dynamicDateHolder = new DotPattern(context);
                if (width != 0 && height != 0) {
                    dynamicDateHolder.width = width;
                    dynamicDateHolder.height = height;
                    int gap = width / 60;
                    dynamicDateHolder.gap = gap;
                    dynamicDateHolder.radius = gap * 2;
                    dynamicDateHolder.rowStep = height / 4 - gap * 4;
                    dynamicDateHolder.colStep = width / 3;
                    dynamicDateHolder.dotSize = width / 6;
                    dynamicDateHolder.rect = new RectF();
                    new Path();
                    (dynamicDateHolder.paint = new Paint(1)).setStyle(Paint.Style.STROKE);
                    dynamicDateHolder.paint.setStrokeWidth(dynamicDateHolder.gap * 3 / 4.0f);
                }
                if (colorIndex == -1 && color != null) {
                    dynamicDateHolder.colors = new String[]{PaintUtils.appendAlphaColor(30, new StringBuilder("#"), color)};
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
                return new PatternStyle114(context, width, height, colorIndex, color);
            case 115:
                return new PatternStyle115(context, width, height, colorIndex, color, emphasis);
            case 116:
                return new SparkleWallpaperView(context, width, height, colorIndex, color);
            case 117:
                return new PatternStyle117(context, width, height, colorIndex, color, emphasis);
            case 118:
                return new PatternStyle118(context, width, height, colorIndex, color, emphasis);
            case 119:
                return new NeonSymbolView(context, width, height, colorIndex, color);
            case 120:
                return new PatternIconView(context, width, height, colorIndex, color, emphasis);
            case 121: {
                GaugeView variantAHolder = new GaugeView(context);
                System.currentTimeMillis();
                if (colorIndex == -1 && color != null) {
                    if (emphasis) {
                        variantAHolder.colors = new String[]{"#4D".concat(color)};
                    } else {
                        variantAHolder.colors = new String[]{PaintUtils.appendAlphaColor(10, new StringBuilder("#"), color)};
                    }
                } else {
                    List possibleColorList = variantAHolder.getPossibleColorList();
                    if (possibleColorList == null || colorIndex < 0 || colorIndex >= possibleColorList.size()) {
                        variantAHolder.colors = (String[]) possibleColorList.get(0);
                    } else {
                        variantAHolder.colors = (String[]) possibleColorList.get(colorIndex);
                    }
                }
                variantAHolder.width = width;
                variantAHolder.height = height;
                int textSize = width / 35;
                variantAHolder.textSize = textSize;
                int titleTextSize = textSize * 2;
                variantAHolder.titleTextSize = titleTextSize;
                variantAHolder.ringInset = textSize * 3;
                int strokeWidth = variantAHolder.strokeWidth = textSize / 2;
                variantAHolder.labelSpacing = textSize / 4;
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
                Paint backgroundPaint = variantAHolder.backgroundPaint = new Paint(1);
                Paint.Style fill = Paint.Style.FILL;
                Paint textPaint = PaintUtils.styleAndNewPaint(backgroundPaint, fill, 1);
                variantAHolder.textPaint = textPaint;
                textPaint.setStyle(fill);
                textPaint.setColor(Color.parseColor(variantAHolder.colors[0]));
                textPaint.setTextSize(titleTextSize);
                Paint accentTextPaint = new Paint(1);
                variantAHolder.accentTextPaint = accentTextPaint;
                accentTextPaint.setStyle(fill);
                accentTextPaint.setColor(Color.parseColor(variantAHolder.colors[0]));
                accentTextPaint.setTextSize(textSize);
                variantAHolder.random = new Random();
                variantAHolder.strokePaint = new Paint(1);
                variantAHolder.path = new Path();
                variantAHolder.ovalRect = new RectF();
                variantAHolder.centerX = labelX;
                variantAHolder.centerY = i14;
                variantAHolder.ringWidth = variantAHolder.radius / 2;
                new DashPathEffect(new float[]{10.0f, 10.0f}, 0.0f);
                variantAHolder.titleTextSize = titleTextSize;
                variantAHolder.strokeWidth = strokeWidth;
                variantAHolder.arcRadius = (int) ((width - textSize) / 2.0f);
                variantAHolder.ringGap = textSize / 3;
                variantAHolder.dashEffect = new DashPathEffect(new float[]{5.0f, 10.0f}, 2.0f);
                return variantAHolder;
            }
            case 122:
                return new PatternStyle122(context, width, height, colorIndex, color, emphasis);
            case 123:
                return new PatternStyle123(context, width, height, colorIndex, color, emphasis);
            case 124:
                return new PatternStyle124(context, width, height, colorIndex, color, emphasis);
            case 125:
                return new GradientPatternView(context, width, height, colorIndex, color, emphasis);
            case 126:
                return new PatternStyle126(context, width, colorIndex, color);
            case 127:
                return new PatternStyle127(context, width, height, colorIndex, color, emphasis);
            case 128:
                return new PatternStyle128(context, width, height, colorIndex, color, emphasis);
            case 129:
                return new PatternStyle129(context, width, height, colorIndex, color);
            case 130:
                return new PatternStyle130(context, width, height, colorIndex, color);
            case 131:
                return new HatchPatternView(context, width, height, colorIndex, color);
            case 132:
                return new PatternStyle132(context, width, colorIndex, color);
            case 133:
                return new PatternStyle133(context, width, height, colorIndex, color);
            case 134: {
                ColorWheelView colorWheelHolder = new ColorWheelView(context);
                if (width != 0 && height != 0) {
                    colorWheelHolder.width = width;
                    colorWheelHolder.height = height;
                    colorWheelHolder.unit = width / 60;
                    colorWheelHolder.path = new Path();
                    colorWheelHolder.paint = new Paint(1);
                }
                if (colorIndex == -1 && color != null) {
                    colorWheelHolder.colors = new String[]{PaintUtils.appendAlphaColor(10, new StringBuilder("#"), color)};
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
                return new PatternStyle136(context, width, height, colorIndex, color);
            case 137:
                return new TrianglePattern(context, width, height, colorIndex, color);
            case 138:
                return new ChainView(context, width, height, colorIndex, color);
            case 139:
                return new PatternStyle139(context, width, height, colorIndex, color);
            case 140: {
                DiamondPatternView diamondPatternHolder = new DiamondPatternView(context);
                if (width != 0 && height != 0) {
                    diamondPatternHolder.gridWidth = width;
                    diamondPatternHolder.gridHeight = height;
                    diamondPatternHolder.gridUnit = width / 60;
                    diamondPatternHolder.gridPath = new Path();
                    (diamondPatternHolder.gridPaint = new Paint(1)).setStyle(Paint.Style.STROKE);
                    diamondPatternHolder.gridPaint.setStrokeWidth(diamondPatternHolder.gridUnit * 3 / 4.0f);
                }
                if (colorIndex == -1 && color != null) {
                    diamondPatternHolder.gridColors = new String[]{PaintUtils.appendAlphaColor(10, new StringBuilder("#"), color)};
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
                return new PatternStyle141(context, width, height, colorIndex, color);
            case 142:
                return new PatternStyle142(context, width, height, colorIndex, color);
            case 143:
                return new DiagonalLineView(context, width, height, colorIndex, color);
            case 144:
                return new PatternStyle144(context, width, height, colorIndex, color);
            case 145:
                return new RippleIconView(context, width, height, colorIndex, color);
            case 146:
                return new PatternStyle146(context, width, height, colorIndex, color);
            case 147:
                return new PatternStyle147(context, width, height, colorIndex, color);
            case 148:
                return new PatternStyle148(context, width, height, colorIndex, color);
            case 149:
                return new GridPatternView(context, width, height, colorIndex, color);
            case 150:
                return new PatternStyle150(context, width, height, colorIndex, color);
            case 151:
                return new PatternStyle151(context, width, height, colorIndex, color);
            case 152:
                return new PatternStyle152(context, width, height, colorIndex, color);
            default:
                return new PatternStyle1(context, width, height, colorIndex, color);
        }
    }

    public static void saveRecentApps(List<AppInfo> appinfos, IconPackSettings iconPackSettings) {
        if (iconPackSettings.getRecentApps() == null) {
            StringBuilder buffer = new StringBuilder();
            int cnt = 0;
            int i = 0;
            while (i < appinfos.size() && cnt < 8) {
                if (appinfos.get(i).kind.equals("ICON") && appinfos.get(i).target != null && !appinfos.get(i).target.isEmpty() && !appinfos.get(i).target.trim().equals("") && appinfos.get(i).label != null && !appinfos.get(i).label.isEmpty() && !appinfos.get(i).label.trim().equals("") && appinfos.get(i).getPayload() != null && !appinfos.get(i).getPayload().isEmpty() && !appinfos.get(i).getPayload().trim().equals("")) {
                    byte[] encoded = Base64.encode(appinfos.get(i).getPayload().getBytes(), 0);
                    String appLabel = appinfos.get(i).label;
                    String appTarget = appinfos.get(i).target;
                    buffer.append(new String(encoded));
                    buffer.append("##");
                    buffer.append(appLabel);
                    buffer.append("##");
                    buffer.append(appTarget);
                    buffer.append("//");
                    cnt++;
                }
                i++;
            }
            iconPackSettings.setString(R.string.pref_key__recent_apps, buffer.toString());
        }
    }

    public static void appendRecentApps(HashSet dupFilter, StringBuilder buffer, HashSet keys) {
        if (keys == null) {
            keys = new HashSet();
        }
        if (AppSetup.getInstance().iconDatabase.apps != null) {
            for (int i = 0; i < AppSetup.getInstance().iconDatabase.apps.size(); i++) {
                if (!dupFilter.contains(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).getKey()) && !keys.contains(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).getKey())) {
                    String payload = new String(Base64.encode(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).getPayload().getBytes(), 0));
                    if (!(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).target == null || ((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).target.isEmpty() || ((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).target.trim().equals("") || ((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).label == null || ((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).label.isEmpty() || ((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).label.trim().equals("") || payload.isEmpty() || payload.trim().equals(""))) {
                        buffer.append(payload);
                        buffer.append("##");
                        buffer.append(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).label);
                        buffer.append("##");
                        buffer.append(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).target);
                        buffer.append("//");
                        dupFilter.add(((AppInfo) AppSetup.getInstance().iconDatabase.apps.get(i)).getKey());
                        if (dupFilter.size() >= 8) {
                            return;
                        }
                    }
                }
            }
        }
    }

    public static Drawable getDrawable(Context launcherContext, Context packContext, int id, Resources.Theme theme) {
        if (vectorEnabled) {
            try {
                return getVectorDrawable(packContext, id, theme);
            } catch (NoClassDefFoundError e) {
                vectorEnabled = false;
            } catch (IllegalStateException e2) {
                if (launcherContext.getPackageName().equals(packContext.getPackageName())) {
                    throw e2;
                }
                return z.a_2.b(packContext, id);
            } catch (Resources.NotFoundException e4) {
                // falls back to the resources drawable below
            }
        }
        if (theme == null) {
            theme = packContext.getTheme();
        }
        Resources resources = packContext.getResources();
        ThreadLocal threadLocal = a0.t_2.a;
        return l_2.a(resources, id, theme);
    }

    public static Drawable getVectorDrawable(Context packContext, int id, Resources.Theme themeResId) {
        if (themeResId != null) {
            j.e_2 themeOverlayContext = new j.e_2(packContext, themeResId);
            themeOverlayContext.a(themeResId.getResources().getConfiguration());
            packContext = themeOverlayContext;
        }
        return y7.v_2.e(packContext, id);
    }

    public static int growCapacity(int minCapacity) {
        boolean nonNegative = true;
        if (minCapacity < 0) {
            nonNegative = false;
        }
        if (!nonNegative) {
            return minCapacity;
        }
        if (minCapacity < 3) {
            return minCapacity + 1;
        }
        if (minCapacity >= 1073741824) {
            return Integer.MAX_VALUE;
        }
        return (int) ((((float) minCapacity) / 0.75f) + 1.0f);
    }

    public static boolean isUnsafeMethod(String method) {
        return !method.equals("GET") && !method.equals("HEAD");
    }

    public static TypedValue resolveAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        return context.getTheme().resolveAttribute(attr, value, true) ? value : null;
    }

    public static boolean getBooleanAttr(Context context, int attr, boolean fallback) {
        TypedValue booleanSymbolVisible = resolveAttr(context, attr);
        return (booleanSymbolVisible == null || booleanSymbolVisible.type != 18) ? fallback : booleanSymbolVisible.data != 0;
    }

    public static TypedValue requireAttr(Context context, String caller, int attr) {
        TypedValue value = resolveAttr(context, attr);
        if (value != null) {
            return value;
        }
        throw new IllegalArgumentException(String.format("%1$s requires a value for the %2$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).", new Object[]{caller, context.getResources().getResourceName(attr)}));
    }

    public static final a8.c_2 withDefaultContext(q_2 context) {
        return new a8.c_2(context.n(r_2.j) == null ? i_2.w(context, new r0_2(null)) : context);
    }

    public static z_2 startCoroutine(a8.c_2 scope, p_2 block) {
        k7.k_2 emptyContext = k7.k_2.i;
        Boolean falseValue = Boolean.FALSE;
        m_2 foldOperation = m_2.k;
        k7.j_2 scopeContext = scope.i;
        boolean booleanValue = (Boolean) scopeContext.i(falseValue, foldOperation);
        boolean booleanValue1 = falseValue;
        k7.j_2 combinedContext;
        if (!booleanValue && !booleanValue1) {
            combinedContext = scopeContext.m(emptyContext);
        } else {
            combinedContext = ((k7.j_2) scopeContext.i(emptyContext, new n_2(2))).m((k7.j_2) emptyContext);
        }
        b8.d_2 defaultDispatcher = c0_2.a;
        k7.j_2 newContext = combinedContext != defaultDispatcher && combinedContext.n(k7.f_2.i) == null
                ? combinedContext.m(defaultDispatcher) : combinedContext;
        z_2 continuationImpl = new z_2(newContext, true);
        int startMode = p.h_2.a(1);
        i7.f_2 unitValue = i7.f_2.a;
        if (startMode != 0) {
            if (startMode != 1) {
                if (startMode != 2) {
                    if (startMode != 3) {
                        throw new t_2();
                    }
                    Object result;
                    try {
                        k7.j_2 coroutineContext = continuationImpl.k;
                        Object oldValue = a8.a_2.c(coroutineContext, null);
                        try {
                            i_2.a(block);
                            result = block.d(continuationImpl, continuationImpl);
                        } finally {
                            a8.a_2.a(coroutineContext, oldValue);
                        }
                    } catch (Throwable e) {
                        continuationImpl.c(failure(e));
                        return continuationImpl;
                    }
                    if (result != l7.a_2.COROUTINE_SUSPENDED) {
                        continuationImpl.c(result);
                    }
                } else {
                    i_2.p(i_2.d(continuationImpl, continuationImpl, block)).c(unitValue);
                }
            }
        } else {
            try {
                a8.a_2.b(i_2.p(i_2.d(continuationImpl, continuationImpl, block)), null);
            } catch (Throwable e) {
                continuationImpl.c(failure(e));
                throw e;
            }
        }
        return continuationImpl;
    }

    public static final i7.b_2 failure(Throwable exception) {
        com.google.android.gms.common.internal.p_2.g(exception, "exception");
        return new i7.b_2(exception);
    }

    public static k7.h_2 get(k7.h_2 element, k7.i_2 key) {
        com.google.android.gms.common.internal.p_2.g(key, "key");
        return !com.google.android.gms.common.internal.p_2.c(element.getKey(), key) ? null : element;
    }

    public static k7.j_2 minusKey(k7.h_2 element, k7.i_2 key) {
        com.google.android.gms.common.internal.p_2.g(key, "key");
        return com.google.android.gms.common.internal.p_2.c(element.getKey(), key) ? k7.k_2.i : element;
    }

    public static k7.j_2 plusContext(k7.h_2 element, k7.j_2 context) {
        com.google.android.gms.common.internal.p_2.g(context, "context");
        return i_2.w(element, context);
    }

    public static final void throwOnFailure(Object result) {
        if (result instanceof i7.b_2) {
            throw sneakyThrow(((i7.b_2) result).i);
        }
    }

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

    public static RectF pointsToBounds(float[] corners) {
        RectF bounds = new RectF(Float.POSITIVE_INFINITY, Float.POSITIVE_INFINITY, Float.NEGATIVE_INFINITY, Float.NEGATIVE_INFINITY);
        for (int i = 1; i < corners.length; i += 2) {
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
        bounds.sort();
        return bounds;
    }

    public static synchronized ClassLoader getDynamiteClassLoader() {
        if (cachedClassLoader == null) {
            Thread thread = loaderThread;
            ClassLoader classLoader = null;
            if (thread == null) {
                ThreadGroup tg = Looper.getMainLooper().getThread().getThreadGroup();
                if (tg != null) {
                    synchronized (Void.class) {
                        Thread threadInGroup = null;
                        try {
                            int numGroups = tg.activeGroupCount();
                            ThreadGroup[] listGroups = new ThreadGroup[numGroups];
                            tg.enumerate(listGroups);
                            ThreadGroup gLoader = null;
                            for (ThreadGroup next : listGroups) {
                                if ("dynamiteLoader".equals(next.getName())) {
                                    gLoader = next;
                                    break;
                                }
                            }
                            if (gLoader == null) {
                                gLoader = new ThreadGroup(tg, "dynamiteLoader");
                            }
                            int numThreads = gLoader.activeCount();
                            Thread[] listThreads = new Thread[numThreads];
                            gLoader.enumerate(listThreads);
                            Thread tLoader = null;
                            int index = 0;
                            while (true) {
                                if (index >= numThreads) {
                                    break;
                                }
                                Thread next2 = listThreads[index];
                                if ("GmsDynamite".equals(next2.getName())) {
                                    tLoader = next2;
                                    break;
                                }
                                index++;
                            }
                            if (tLoader == null) {
                                threadInGroup = new d_2(gLoader);
                                threadInGroup.setContextClassLoader(null);
                                threadInGroup.start();
                            } else {
                                threadInGroup = tLoader;
                            }
                        } catch (SecurityException e) {
                            Log.w("DynamiteLoaderV2CL", "Failed to enumerate thread/threadgroup " + e.getMessage());
                        }
                        thread = threadInGroup;
                    }
                }
                loaderThread = thread;
            }
            if (thread != null) {
                synchronized (thread) {
                    try {
                        classLoader = loaderThread.getContextClassLoader();
                    } catch (SecurityException se) {
                        Log.w("DynamiteLoaderV2CL", "Failed to get thread context classloader " + se.getMessage());
                    }
                }
            }
            cachedClassLoader = classLoader;
        }
        return cachedClassLoader;
    }

    public abstract Object handle(e1.a_2 input, k7.e_2 continuation);

    // Throws a checked throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
