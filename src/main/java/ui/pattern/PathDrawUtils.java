/*
 * Static helpers that each perform one Canvas or Path step, sometimes folding in an unrelated
 * integer calculation, plus pure trigonometric offsets and lookups from int codes to names. They
 * keep no state. The path helpers change the caller's Path in place. Each returned int is computed
 * only from the extra int arguments and never from the drawing.
 */
package ui.pattern;

import android.graphics.Canvas;
import android.graphics.Path;

import ui.gauge.DialWidget;

public abstract class PathDrawUtils {

    public static int drawScaledPart(float partA, float scale, GlyphView2 glyph, Canvas canvas, float y, int geometry, int offset) {
        glyph.drawDot(canvas, y, partA / scale);
        return geometry * offset;
    }

    public static void moveToOffset(float expression, float scale, float unit, Path path, float y) {
        path.moveTo((float) y, unit - expression * scale);
    }

    public static void moveToScaled(float delta, float unit, float scale, Path path, float x) {
        path.moveTo(x, delta * unit + scale);
    }

    public static void lineToScaled(float scale, float delta, float offset, Path path, float x) {
        path.lineTo((float) x, (float) (scale / delta - offset));
    }

    public static int drawAtAndReset(GlyphView2 glyph, Canvas canvas, float y, float offset, Path path, int geometry, int offsetY) {
        glyph.drawFilledDot(canvas, y, offset);
        path.reset();
        return offsetY * geometry;
    }

    /**
     * Multiplication happens before the integer division, so 7, 3, 2 gives 21 / 2 = 10. An amount
     * of 0 throws ArithmeticException, and by then the path has already been reset.
     */
    public static int resetAndScale(Path path, int bits, int scale, int amount) {
        path.reset();
        return bits * scale / amount;
    }

    public static int lineToAndOffset(Path path, float x, float y, int bits, int order, int amount) {
        path.lineTo(x, y);
        return amount - bits / order;
    }

    public static int moveToAndScale(Path path, float x, float y, int flags, int count, int offset) {
        path.moveTo(x, y);
        return flags * count / offset;
    }

    public static int moveToAndOffset(Path path, float x, float y, int flags, int count, int offset) {
        path.moveTo(x, y);
        return offset - flags * count;
    }

    public static int drawPartAndReset(GlyphView2 glyph, Canvas canvas, float y, float offset, Path path, int geometry, int offsetY) {
        glyph.drawDot(canvas, y, offset);
        path.reset();
        return offsetY * geometry;
    }

    public static void appendAndDrawText(StringBuilder builder, String label, DialWidget dial, Canvas canvas, float angle) {
        dial.drawTick(canvas, builder.append(label).toString(), angle);
    }

    /**
     * Codes 1 to 3 give false and 4 and 5 give true. Any other value reaches throw null, which
     * raises a NullPointerException.
     */
    public static boolean isTerminalStatus(int status) {
        switch (status) {
            case 1:
            case 2:
            case 3:
                return false;
            case 4:
            case 5:
                return true;
        }
        throw null;
    }

    public static double horizontalOffset(double expression, double scale) {
        return Math.cos(Math.toRadians(expression)) * scale;
    }

    /**
     * unit is taken as radians, while horizontalOffset and verticalOffset convert from degrees
     * first. For example, unit 0, scaleDiff 2 and offset 5 gives 5 - 1 * 2 = 3.
     */
    public static double cosineOffsetFrom(double unit, double scaleDiff, double offset) {
        return offset - Math.cos(unit) * scaleDiff;
    }

    public static double verticalOffset(double expression, double scaleDiff) {
        return Math.sin(Math.toRadians(expression)) * scaleDiff;
    }

    public static String concatStrings(String first, String item, String second) {
        return new StringBuilder(first).append(item).append(second).toString();
    }

    /**
     * 1 maps to RUN_AS_NON_EXPEDITED_WORK_REQUEST and 2 maps to DROP_WORK_REQUEST. Any other code
     * yields the four-letter string "null", not a null reference.
     */
    public static String getOutOfQuotaPolicyName(int policyOutOfQuota) {
        if (policyOutOfQuota != 1) {
            return policyOutOfQuota != 2 ? "null" : "DROP_WORK_REQUEST";
        }
        return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
    }

    /**
     * The nested ternaries give EXPONENTIAL for 1, LINEAR for 2 and the string "null" for anything
     * else.
     */
    public static String getBackoffPolicyName(int policyBackoff) {
        return policyBackoff != 1 ? policyBackoff != 2 ? "null" : "LINEAR" : "EXPONENTIAL";
    }
}
