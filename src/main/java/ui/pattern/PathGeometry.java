package ui.pattern;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

/** Static path-outline helpers of the pattern wallpapers. */
public final class PathGeometry {
    private PathGeometry() {
    }

    // ArrowIconView: a line to (x, height / divisor), the chevron's side point; returns the next x (a * b).
    public static float addPointAndScale(int height, float divisor, Path path, float x, int a, int b) {
        path.lineTo(x, height / divisor);
        return a * b;
    }

    // ArrowIconView: strokes the path so far and starts a new one; returns base - a * b.
    public static float drawAndMeasure(Canvas canvas, Path path, Paint paint, int a, int b, int base) {
        canvas.drawPath(path, paint);
        path.reset();
        return base - a * b;
    }

    // BezelFrame: strokes the path and returns a colour builder starting with the prefix ("#").
    public static StringBuilder drawAndBuildColor(Canvas canvas, Path path, Paint paint, String prefix) {
        canvas.drawPath(path, paint);
        return new StringBuilder(prefix);
    }

    // BezelFrame, OrnamentFrameView: sets the paint colour to prefix + hex and resets the path.
    public static void applyPathColor(StringBuilder sb, String hex, Paint paint, Path path) {
        sb.append(hex);
        paint.setColor(android.graphics.Color.parseColor(sb.toString()));
        path.reset();
    }

    // OrnamentFrameView.drawCorner: the slanted top edge of a tick mark; returns its bottom y (top + height).
    public static float addPointAndReturn(float x, float dx, Path path, float top, float y, float height) {
        path.lineTo(x + dx, top);
        return top + height;
    }

    // WeatherView: the temperature graph's next point, a line to (x, a * b + c); the lineTo twin of PathDrawUtils.moveToScaled.
    public static void lineToScaled(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b + c);
    }

    // ---- Pattern wallpapers (ui/pattern). Points are given as (a, b, c, path, x) and end at (x, y). ----

    // A line to (x, c + a / b).
    public static void lineToAt(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c + a / b);
    }

    // A line to (x, c - a / b).
    public static void lineToBy(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a / b);
    }

    // A line to (x, c - a * b).
    public static void lineToOffset(float a, float b, float c, Path path, float x) {
        path.lineTo(x, c - a * b);
    }

    // A line to (x, a * b / c), e.g. a height share: (height, 23, 100) is 23 % of the height.
    public static void lineToRatio(float a, float b, float c, Path path, float x) {
        path.lineTo(x, a * b / c);
    }

    // A line to (x, a * b / c); returns the next x, x0 - dx.
    public static float lineToRatioThenLeft(float a, float b, float c, Path path, float x, float x0, float dx) {
        path.lineTo(x, a * b / c);
        return x0 - dx;
    }

    // Starts a new sub-path at (x, c + a / b).
    public static void moveToStart(float a, float b, float c, Path path, float x) {
        path.moveTo(x, c + a / b);
    }

    // A line down to (x, y + dy); returns the next x, x0 + dx.
    public static float lineDownThenRight(float y, float dy, Path path, float x, float x0, float dx) {
        path.lineTo(x, y + dy);
        return x0 + dx;
    }

    // A line down to (x, y + dy); returns the next x, x0 - dx.
    public static float lineDownThenLeft(float y, float dy, Path path, float x, float x0, float dx) {
        path.lineTo(x, y + dy);
        return x0 - dx;
    }

    // A line up to (x, y - dy); returns the next x, x0 + dx.
    public static float lineUpThenRight(float y, float dy, Path path, float x, float x0, float dx) {
        path.lineTo(x, y - dy);
        return x0 + dx;
    }

    // A line up to (x, y - dy); returns the next x, x0 - dx.
    public static float lineUpThenLeft(float y, float dy, Path path, float x, float x0, float dx) {
        path.lineTo(x, y - dy);
        return x0 - dx;
    }

    // A line up to (x, y - dy); returns the mirrored next x, right - x0 + dx.
    public static float lineToMirrored(float y, float dy, Path path, float x, float right, float x0, float dx) {
        path.lineTo(x, y - dy);
        return right - x0 + dx;
    }

    // A line down to (x, y + dy); returns the next y, base + unit * n.
    public static float lineToAndStep(float y, float dy, Path path, float x, float unit, float n, float base) {
        path.lineTo(x, y + dy);
        return unit * n + base;
    }

    // Strokes the path so far and starts a new one; returns a - b.
    public static float drawAndResetMinus(Canvas canvas, Path path, Paint paint, float a, float b) {
        canvas.drawPath(path, paint);
        path.reset();
        return a - b;
    }

    // Strokes the path so far and starts a new one; returns a + b.
    public static float drawAndResetPlus(Canvas canvas, Path path, Paint paint, float a, float b) {
        canvas.drawPath(path, paint);
        path.reset();
        return a + b;
    }

    // A line to (x, y); returns value * n / d (a share of a length, e.g. (width, 14, 100)).
    public static float scaleBetween(Path path, float x, float y, float value, float n, float d) {
        path.lineTo(x, y);
        return value * n / d;
    }

    // Starts a new sub-path at (x, y); returns value * n / d.
    public static float moveToAndPercent(Path path, float x, float y, float value, float n, float d) {
        path.moveTo(x, y);
        return value * n / d;
    }

    // Starts a new sub-path at (x, a / b); returns the next x, c * d (callers divide it by 100).
    public static float moveToAndScale(float a, float b, Path path, float x, int c, int d) {
        path.moveTo(x, a / b);
        return c * d;
    }

    // A line to (x, y); returns width / n + unit.
    public static int lineToAndAdvance(Path path, int x, int y, int width, int n, int unit) {
        path.lineTo(x, y);
        return width / n + unit;
    }

    // A line to (x, y); returns width / n - unit.
    public static int offsetSegment(Path path, int x, int y, int width, int n, int unit) {
        path.lineTo(x, y);
        return width / n - unit;
    }

    // Sets the paint's colour and draws the path with the second paint (the same paint at every call site).
    public static void drawPathInColor(String color, Paint paint, Canvas canvas, Path path, Paint drawPaint) {
        paint.setColor(android.graphics.Color.parseColor(color));
        canvas.drawPath(path, drawPaint);
    }

    // base - a * b / c in whole numbers (a length taken back from base, e.g. width - 1.5 units).
    public static int fractionScaled(int a, int b, int c, int base) {
        return base - a * b / c;
    }

    // Strokes the path so far and starts a new one; returns width / n.
    public static int drawSegment(Canvas canvas, Path path, Paint paint, int width, int n) {
        canvas.drawPath(path, paint);
        path.reset();
        return width / n;
    }

    // Strokes the path so far and starts a new one; returns width * n / d.
    public static int drawSegmentScaled(Canvas canvas, Path path, Paint paint, int width, int n, int d) {
        canvas.drawPath(path, paint);
        path.reset();
        return width * n / d;
    }

    // One random digit below bound ("0"/"1" for 2) appended to the builder.
    public static String extra(java.util.Random random, int bound, StringBuilder sb) {
        sb.append(random.nextInt(bound));
        return sb.toString();
    }
}
