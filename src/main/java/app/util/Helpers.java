/*
 * Static helpers with no shared state: int-to-label lookups, small arithmetic for canvas geometry,
 * Path segment builders that also return a computed int, string concatenation shortcuts, and a few
 * Paint, TextView and collection setters. Each acts only on its arguments plus a framework or
 * LauncherHelper call, so call order does not matter.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.os.Parcel;
import android.util.Log;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedList;

import app.launcher.util.LauncherHelper;
import values.NamedValue;

public abstract class Helpers {
    /**
     * An unlisted value returns the text "null", not a null reference; 1 maps to SOURCE, 2 to
     * TRANSFORMED and 3 to NONE.
     */
    public static String dataSourceName(int value) {
        if (value == 1)
            return "SOURCE";
        if (value != 2)
            return value != 3 ? "null" : "NONE";
        return "TRANSFORMED";
    }

    /**
     * Same shape as dataSourceName: 1, 2 and 3 map to names, and any other value yields the text
     * "null".
     */
    public static String runReasonName(int value) {
        if (value == 1)
            return "INITIALIZE";
        if (value != 2)
            return value != 3 ? "null" : "DECODE_DATA";
        return "SWITCH_TO_SOURCE_SERVICE";
    }

    public static String stageName(int value) {
        switch (value) {
            case 1:
                return "INITIALIZE";
            case 2:
                return "RESOURCE_CACHE";
            case 3:
                return "DATA_CACHE";
            case 4:
                return "SOURCE";
            case 5:
                return "ENCODE";
            case 6:
                return "FINISHED";
            default:
                return "null";
        }
    }

    public static String anchorName(int value) {

        switch (value) {
            case 1:
                return "UNKNOWN";
            case 2:
                return "HORIZONTAL_DIMENSION";
            case 3:
                return "VERTICAL_DIMENSION";
            case 4:
                return "LEFT";
            case 5:
                return "RIGHT";
            case 6:
                return "TOP";
            case 7:
                return "BOTTOM";
            case 8:
                return "BASELINE";
            default:
                return "null";
        }

    }

    /**
     * Unlike the lookups above, an unknown value returns no text: throw null raises a
     * NullPointerException.
     */
    public static String sizeModeName(int value) {
        switch (value) {
            case 1:
                return "FIXED";
            case 2:
                return "WRAP_CONTENT";
            case 3:
                return "MATCH_CONSTRAINT";
            case 4:
                return "MATCH_PARENT";
            default:
                throw null;
        }
    }

    /**
     * Values outside 1 to 9 leave the switch and reach throw null, which raises a
     * NullPointerException.
     */
    public static String constraintName(int value) {
        switch (value) {
            case 1:
                return "NONE";
            case 2:
                return "LEFT";
            case 3:
                return "TOP";
            case 4:
                return "RIGHT";
            case 5:
                return "BOTTOM";
            case 6:
                return "BASELINE";
            case 7:
                return "CENTER";
            case 8:
                return "CENTER_X";
            case 9:
                return "CENTER_Y";
            default:
                break;
        }
        throw null;
    }

    /**
     * Multiplication happens before division, so scaleAndOffset(10, 3, 4, 1) gives 30 / 4 + 1 =
     * 8.5.
     */
    public static float scaleAndOffset(float value, float factor, float divisor, float offset) {
        return (value * factor / divisor + offset);
    }

    /**
     * With a width of 900, factor 0.25 and offset 50 this returns 275, the x of the slider's
     * second stop.
     */
    public static float offsetByWidthFraction(RectF target, float factor, float offset) {
        return offset + target.width() * factor;
    }

    /**
     * The returned difference is independent of the two points added to the path.
     */
    public static int lineToAndSubtract(Path path, float x1, float y1, float x2, float y2, int minuend, int subtrahend) {
        path.lineTo(x1, y1);
        path.lineTo(x2, y2);
        return minuend - subtrahend;
    }

    /**
     * Adds one segment and returns base minus the product; base 100 with factors 3 and 4 gives 88.
     */
    public static int lineToAndCompute(Path path, float x, float y, int factor1, int factor2, int base) {
        path.lineTo(x, y);
        return base - (factor1 * factor2);
    }

    /**
     * The builder keeps what is appended, so reusing it parses the longer combined text;
     * Color.parseColor throws IllegalArgumentException on text it cannot parse.
     */
    public static int parseColorSuffix(StringBuilder sb, String hex) {
        sb.append(hex);
        return Color.parseColor(sb.toString());
    }

    /**
     * Only the passed paint gets the style; the returned Paint is a new object built from flags
     * with the default style.
     */
    public static Paint createStyledPaint(Paint paint, Paint.Style style, int flags) {
        paint.setStyle(style);
        return new Paint(flags);
    }

    /**
     * Appends whatever LauncherHelper.percentToHexAlpha returns for percent, then content, and
     * returns the builder's whole text, including anything it already held.
     */
    public static String appendPrefixed(int percent, StringBuilder sb, String content) {
        sb.append(LauncherHelper.percentToHexAlpha(percent));
        sb.append(content);
        return sb.toString();
    }

    public static String concatLong(String prefix, long value) {
        return new StringBuilder(prefix).append(value).toString();
    }

    public static String appendIntAndString(StringBuilder sb, int i, String suffix) {
        sb.append(i);
        sb.append(suffix);
        return sb.toString();
    }

    public static String concat3(String a, String b, String c) {
        return a + b + c;
    }

    public static String concat(String a, String b) {
        return a + b;
    }

    public static String appendTwo(StringBuilder sb, String a, String b) {
        sb.append(a);
        sb.append(b);
        return sb.toString();
    }

    public static String concatStrings(String a, String b) {
        return new StringBuilder(a).append(b).toString();
    }

    public static void drawClosedPath(Path path, float ex, float ey, float sx, float sy) {
        path.lineTo(ex, ey);
        path.lineTo(sx, sy);
        path.close();
    }

    /**
     * Integer division truncates: factors 7 and 3 over divisor 4 give 5, and a divisor of 0 throws
     * ArithmeticException.
     */
    public static int lineToScaled(Path path, float cx, float cy, int factor1, int factor2, int divisor) {
        path.lineTo(cx, cy);
        return (factor1 * factor2) / divisor;
    }

    /**
     * The color parsed is the builder's whole accumulated text, not just content.
     */
    public static void appendAndSetColor(StringBuilder sb, String content, Paint paint) {
        sb.append(content);
        paint.setColor(Color.parseColor(sb.toString()));
    }

    public static void setPaintColorAndWidth(String color, Paint paint, float width) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(width);
    }

    public static void setTextFromResource(Launcher launcher, int stringResId, TextView view) {
        view.setText(launcher.getResources().getString(stringResId));
    }

    public static void logDebug(String prefix, int value, String tag) {
        Log.d(tag, prefix + value);

    }

    /**
     * The comparison ignores case, so "Home" matches "HOME".
     */
    public static boolean textEquals(TextView view, String text) {
        return view.getText().toString().equalsIgnoreCase(text);
    }

    /**
     * The entry goes into the passed map, but the returned map is a new empty one.
     */
    public static LinkedHashMap putEntry(LinkedHashMap map, String type, String url) {
        map.put(type, url);
        return new LinkedHashMap();
    }

    public static void addNamedValue(String name, String value, ArrayList list) {
        list.add(new NamedValue(name, value));
    }
}
