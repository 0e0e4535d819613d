package geometry;

import android.graphics.CornerPathEffect;
import android.graphics.Paint;

/**
 * Static geometry and arithmetic helpers of the home widgets and pattern wallpapers (one class; it was imported from
 * several packages). Points on a circle: polarX/polarY take radians, pointXDegrees/pointYDegrees take degrees.
 */
public final class PolarMath {
    private PolarMath() {
    }

    // x of the point at angle (radians, clockwise from 3 o'clock on screen) on a circle of the given radius.
    public static double polarX(double angle, double radius, double center) {
        return center + Math.cos(angle) * radius;
    }

    // y of the point at angle (radians) on a circle of the given radius.
    public static double polarY(double angle, double radius, double center) {
        return center + Math.sin(angle) * radius;
    }

    // ClockView's name of polarX (radians).
    public static double xAt(double angle, double radius, double center) {
        return polarX(angle, radius, center);
    }

    // ClockView's name of polarY (radians).
    public static double yAt(double angle, double radius, double center) {
        return polarY(angle, radius, center);
    }

    // x of the point at angle (degrees) on a circle of the given radius.
    public static double pointXDegrees(double degrees, double radius, double center) {
        return polarX(Math.toRadians(degrees), radius, center);
    }

    // y of the point at angle (degrees) on a circle of the given radius.
    public static double pointYDegrees(double degrees, double radius, double center) {
        return polarY(Math.toRadians(degrees), radius, center);
    }

    // ClockView2's name of pointXDegrees.
    public static double xAtDegrees(double degrees, double radius, double center) {
        return pointXDegrees(degrees, radius, center);
    }

    // ClockView2's name of pointYDegrees.
    public static double yAtDegrees(double degrees, double radius, double center) {
        return pointYDegrees(degrees, radius, center);
    }

    // DiamondGridView's name of pointXDegrees.
    public static double offsetX(double degrees, double radius, double center) {
        return pointXDegrees(degrees, radius, center);
    }

    // DiamondGridView's name of pointYDegrees.
    public static double offsetY(double degrees, double radius, double center) {
        return pointYDegrees(degrees, radius, center);
    }

    // x of a point whose angle (radians) is counted counter-clockwise from 12 o'clock; its y partner is
    // PathDrawUtils.cosineOffsetFrom (center - cos(angle) * radius). Used by the mirrored frame dials.
    public static double circleX(double angle, double radius, double center) {
        return center - Math.sin(angle) * radius;
    }

    // LoadingSpinnerLayout's name of circleX.
    public static double polarPointX(double angle, double radius, double center) {
        return circleX(angle, radius, center);
    }

    // x of a point whose angle (radians) is counted clockwise from 12 o'clock; its y partner is
    // PathDrawUtils.cosineOffsetFrom (center - cos(angle) * radius).
    public static double sinePointX(double angle, double radius, double center) {
        return center + Math.sin(angle) * radius;
    }

    // base - a * b / c: a length taken back from base (e.g. the shade gradient's end a tenth of the radius above
    // the bottom edge).
    public static float scaledOffset(float a, float b, float c, float base) {
        return base - a * b / c;
    }

    // base + a * b / c in whole numbers.
    public static int fractionOffset(int a, int b, int c, int base) {
        return base + a * b / c;
    }

    // a * b + c + d in whole numbers.
    public static int multipleOffset(int a, int b, int c, int d) {
        return a * b + c + d;
    }

    // Sets the paint's style and returns a corner effect of the given radius.
    public static CornerPathEffect createCornerEffect(Paint paint, Paint.Style style, float radius) {
        paint.setStyle(style);
        return new CornerPathEffect(radius);
    }

    // Quote rotation (LauncherPeriodicTask): a quote widget of AppConfig.items redraws, reading the new quote index.
    public static void process(Object quoteWidget) {
        if (quoteWidget instanceof android.view.View) {
            ((android.view.View) quoteWidget).invalidate();
        }
    }

    // Photo slideshow (PhotoSlideshow.advancePhoto): a photo widget of PhotoSlideshow.photoList redraws, reading the new
    // photos_index.
    public static void update(Object photoWidget) {
        if (photoWidget instanceof android.view.View) {
            ((android.view.View) photoWidget).invalidate();
        }
    }

    // MenuClickListener action 2 (no caller builds it): fails on the unexpected target before its "throw null".
    public static void reportInvalid(Object target) {
        throw new IllegalStateException("Unexpected menu action target: " + target);
    }
}
