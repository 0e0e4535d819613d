/*
 * Draws a fixed decorative dial in one translucent colour on black: concentric outer rings,
 * angular polyline figures, solid dots on many of their end points, and fans of chevron lines
 * above and below the rings. The constructor picks the colour string and sets unit to one
 * hundredth of the width, then precomputes multiples of unit as span fields. onDraw reuses one
 * Paint and one Path and switches stroke width and style between sections. Some figures are built
 * through PathGeometry helpers, and their float results become coordinates of the next path call.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class DialPatternView extends PaletteView {
    static final int DEFAULT_BRIGHTNESS = 20;

    /**
     * Fixed once from the constructor's w and h, and onDraw never reads the view's laid-out size,
     * so the drawing keeps these dimensions even if the view is measured differently later. For w
     * = 1080 and h = 1920, unit is 10.8, centerX 540 and centerY 960.
     */
    public final float width, height, unit, centerX, centerY;
    /**
     * Each spanN is N times unit, so span46 is 496.8 when unit is 10.8. Horizontal and vertical
     * offsets both use the width-based unit, so the figures keep their shape as the width changes,
     * and the height only moves centerY and the grid. Only the multiples the drawing uses exist,
     * so a new offset needs its own field and assignment.
     */
    public final float span2, span3, span4, span5, span6, span7, span8, span9, span11,
            span12, span13, span14, span15, span16, span17, span18, span19, span20, span21, span22,
            span23, span24, span25, span26, span27, span28, span29, span30, span31, span32, span33,
            span34, span36, span37, span39, span45, span46;
    /**
     * Shared by every section of onDraw, and each section sets only the style or width it changes,
     * so reordering sections can leave the wrong setting in effect.
     */
    public final Paint paint;
    /**
     * Reused for every figure, so it must be reset before a new figure or the earlier segments are
     * drawn again.
     */
    public final Path path;
    /**
     * Only the first element is read, in onDraw, and it must be a string Color.parseColor accepts
     * or drawing throws IllegalArgumentException.
     */
    public final String[] colors;

    public DialPatternView(Context context, int w, int h, int colorIdx, String name) {
        super(context);
        // A custom colour is used only when colorIdx is exactly -1 and a name is given. If
        // colorIdx is -1 and the name is null, control falls to the palette branch, where -1 is
        // out of range and selects entry 0.
        if (colorIdx == -1 && name != null) {
            // Built by Helpers.appendPrefixed on a builder that already holds the hash sign, and
            // wrapped in a one-element array like the palette entries.
            colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), name)};
        } else {
            List<String[]> listColor = getPossibleColorList();
            // Any index outside 0 to size-1 selects the first entry, so with the 20-entry palette
            // colorIdx 25 and colorIdx -3 both give cyan.
            if ((listColor == null) || colorIdx < 0 || colorIdx >= listColor.size()) {
                colors = listColor.get(0);
            } else {
                colors = listColor.get(colorIdx);
            }
        }
        width = w;
        height = h;
        // Base length for every coordinate, radius and stroke width in onDraw. The outer circle,
        // 50 units in radius, therefore spans exactly the full width.
        unit = width / 100;
        centerX = width / 2;
        centerY = height / 2;
        // Initialize with antialias
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        span2 = 2 * unit;
        span3 = 3 * unit;
        span4 = 4 * unit;
        span5 = 5 * unit;
        span6 = 6 * unit;
        span7 = 7 * unit;
        span8 = 8 * unit;
        span9 = 9 * unit;
        span11 = 11 * unit;
        span12 = 12 * unit;
        span13 = 13 * unit;
        span14 = 14 * unit;
        span15 = 15 * unit;
        span16 = 16 * unit;
        span17 = 17 * unit;
        span18 = 18 * unit;
        span19 = 19 * unit;
        span20 = 20 * unit;
        span21 = 21 * unit;
        span22 = 22 * unit;
        span23 = 23 * unit;
        span24 = 24 * unit;
        span25 = 25 * unit;
        span26 = 26 * unit;
        span27 = 27 * unit;
        span28 = 28 * unit;
        span29 = 29 * unit;
        span30 = 30 * unit;
        span31 = 31 * unit;
        span32 = 32 * unit;
        span33 = 33 * unit;
        span34 = 34 * unit;
        span36 = 36 * unit;
        span37 = 37 * unit;
        span39 = 39 * unit;
        span45 = 45 * unit;
        span46 = 46 * unit;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new list and new arrays are built on every call, so changing the result does not
        // affect later calls. Each entry is one string whose leading byte, 26, is alpha in
        // Color.parseColor's #AARRGGBB form, so every palette colour draws at the same
        // translucency.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2600FFFF"}); // cyan
        colorList.add(new String[]{"#26FF0000"}); // red
        colorList.add(new String[]{"#26FFCD02"}); // amber
        colorList.add(new String[]{"#260BD318"}); // emerald
        colorList.add(new String[]{"#2687CEFA"}); // blue
        colorList.add(new String[]{"#26b3ffb3"}); // green
        colorList.add(new String[]{"#26C86EDF"}); // pink
        colorList.add(new String[]{"#26808000"}); // olive
        colorList.add(new String[]{"#26F0A30A"}); // gold
        colorList.add(new String[]{"#26A04000"}); // brown
        colorList.add(new String[]{"#26CCCCCC"}); // gray
        colorList.add(new String[]{"#2676608A"}); // mauve
        colorList.add(new String[]{"#2687794E"}); // taupe
        colorList.add(new String[]{"#26D80073"}); // magenta
        colorList.add(new String[]{"#266D8764"}); // gray green
        colorList.add(new String[]{"#26825A2C"}); // chocolate
        colorList.add(new String[]{"#264d79ff"}); // blue1
        colorList.add(new String[]{"#26ff6600"}); // orange
        colorList.add(new String[]{"#266A00FF"}); // indigo
        colorList.add(new String[]{"#261BA1E2"}); // sky blue
        return colorList;
    }

    @Override
    public int getDefaultBrightness() {
        return DEFAULT_BRIGHTNESS;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Black is painted after the superclass draw so the translucent colour always blends
        // against the same background.
        canvas.drawColor(Color.BLACK);

        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.STROKE);
        // A one-unit stroke makes line thickness scale with the width, like the geometry does.
        paint.setStrokeWidth(unit);

        // Draw outer circle
        canvas.drawCircle(centerX, centerY, unit * 50f, paint);
        // Radii of 50, 48 and 46 units with a one-unit stroke leave a one-unit gap between
        // neighbouring rings.
        canvas.drawCircle(centerX, centerY, unit * 48f, paint);
        canvas.drawCircle(centerX, centerY, span46, paint);
        canvas.drawCircle(centerX, centerY, span46, paint);
        // Initial Triangle
        path.reset();
        // Starting point (centerX - 2u, centerY - 24u), where a dot is drawn later.
        path.moveTo(centerX - span2, centerY - span24);
        // Java evaluates arguments first, so the helper runs before this lineTo and anything it
        // adds to path comes before this segment. Its return value is the x of the point at
        // centerY - 36 units.
        path.lineTo(PathGeometry.lineUpThenRight(centerY, span27, path, centerX + unit, centerX, unit),
                centerY - span36);
        PathGeometry.lineToOffset(unit, 42f, centerY, path, centerX - span7);
        path.lineTo(centerX - span15, centerY - span36);
        path.lineTo(centerX - span15, centerY - span27);
        path.lineTo(PathGeometry.lineUpThenLeft(centerY, span24, path, centerX - span11, centerX, span11),
                centerY - span15);
        // The four nested helper calls run innermost first, and each result becomes the x argument
        // of the enclosing call. The outermost result is the x of the end point at centerY + 36
        // units.
        path.lineTo(PathGeometry.lineDownThenRight(centerY, span30, path,
                PathGeometry.lineDownThenRight(centerY, span20, path,
                        PathGeometry.lineDownThenRight(centerY, span11, path,
                                PathGeometry.lineDownThenRight(centerY, unit, path, centerX + span9, centerX, span9),
                                centerX, span2), centerX, span2), centerX, span9), centerY + span36);
        path.lineTo(centerX + span14, centerY + span36);
        // Middle V zoom 1
        path.moveTo(PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, span2), centerY - span32);
        path.lineTo(centerX - span2, centerY - span28);
        path.lineTo(centerX - span5, centerY - span25);
        path.lineTo(PathGeometry.lineUpThenRight(centerY, span17, path, centerX - span5, centerX, span14),
                centerY - span3);
        // Middle V zoom 2
        path.moveTo(PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, span11), centerY - span32);
        path.lineTo(centerX - span11, centerY - span28);
        path.lineTo(centerX - span8, centerY - span25);
        path.lineTo(centerX - span8, centerY - span16);
        path.lineTo(PathGeometry.lineDownThenRight(centerY, span23, path,
                PathGeometry.lineDownThenRight(centerY, span8, path, centerX + span23, centerX, span23),
                centerX, span28), centerY + span29);
        // Reverse V
        path.moveTo(PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, span11), centerY - span11);
        path.lineTo(centerX + span6, centerY + span3);
        path.lineTo(centerX + span6, centerY + 10f * unit);
        path.lineTo(PathGeometry.lineDownThenLeft(centerY, span19, path, centerX - unit, centerX, unit),
                centerY + span28);
        // Middle V zoom 3 left
        path.moveTo(centerX, PathGeometry.drawAndResetPlus(canvas, path, paint, centerY, span32));
        path.lineTo(centerX + span9, centerY + span39);
        path.lineTo(PathGeometry.lineDownThenRight(centerY, span39, path, centerX + span18, centerX, span20),
                centerY + span36);
        // Middle V zoom 3 right
        path.moveTo(PathGeometry.drawAndResetPlus(canvas, path, paint, centerX, span20), centerY + span17);
        path.lineTo(centerX + span20, centerY + span9);
        path.lineTo(PathGeometry.lineDownThenRight(centerY, span12, path,
                PathGeometry.lineDownThenRight(centerY, span3, path, centerX + span12, centerX, span12),
                centerX, span7), centerY + span18);
        canvas.drawPath(path, paint);
        // One small axe
        path.reset();
        path.moveTo(centerX + span31, centerY + span19);
        path.lineTo(centerX + span26, centerY + span22);
        path.lineTo(centerX + span33, centerY + span24);

        // The three axe points above have no drawPath of their own before this helper call.
        path.moveTo(PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, span2), centerY - span20);
        path.lineTo(centerX - span2, centerY - span18);
        path.lineTo(PathGeometry.lineUpThenRight(centerY, span12, path,
                PathGeometry.lineUpThenRight(centerY, span12, path, centerX + span6, centerX, span12),
                centerX, span25), centerY - span22);
        canvas.drawPath(path, paint);
        // One small hook
        path.reset();
        path.moveTo(centerX + span16, centerY - span11);
        path.lineTo(centerX + span23, centerY - span17);
        path.lineTo(centerX + span29, centerY - span13);
        canvas.drawPath(path, paint);
        // Right stroke
        canvas.drawLine(centerX + span17, centerY - span24, centerX + span17, centerY - span20, paint);
        // One small hook L
        path.reset();
        path.moveTo(centerX - span13, centerY - span14);
        path.lineTo(centerX - span21, centerY - span14);
        path.lineTo(centerX - span34, centerY - span22);

        path.moveTo(PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, span24), centerY - span12);
        path.lineTo(centerX - span31, centerY - span17);
        path.lineTo(centerX - span37, centerY - span13);
        canvas.drawPath(path, paint);
        // Left stroke
        canvas.drawLine(centerX - span27, centerY - span25, centerX - span27, centerY - span21, paint);
        // Mini axe
        path.reset();
        path.moveTo(centerX - span5, centerY - span3);
        path.lineTo(PathGeometry.lineUpThenLeft(centerY, span3, path, centerX - span17, centerX, span27),
                centerY + span7);
        path.lineTo(centerX - span33, centerY + span7);
        path.moveTo(PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, span2), centerY);
        path.lineTo(centerX - span15, centerY);
        path.lineTo(centerX - span23, centerY + span7);
        canvas.drawPath(path, paint);
        // Down + part 1 part2
        path.reset();
        path.moveTo(centerX - span30, centerY - unit);
        path.lineTo(centerX - span28, centerY + span4);
        path.lineTo(centerX - span26, centerY - span2);
        path.moveTo(PathGeometry.drawAndResetPlus(canvas, path, paint, centerX, unit), centerY + span2);
        path.lineTo(centerX + span4, centerY + span4);
        path.lineTo(PathGeometry.lineDownThenLeft(centerY, span18, path,
                PathGeometry.lineDownThenLeft(centerY, span9, path, centerX + span4, centerX, span3),
                centerX, span3), centerY + span23);
        canvas.drawPath(path, paint);
        // Dots main
        paint.setStyle(Paint.Style.FILL);
        // The style is FILL, so each circle of radius one unit is a solid dot. The centres repeat
        // end points of the polylines, such as (centerX + 14u, centerY + 36u) where the initial
        // figure ends.
        canvas.drawCircle(centerX - span3, centerY + span23, unit, paint);
        canvas.drawCircle(centerX + unit, centerY + span2, unit, paint);
        canvas.drawCircle(centerX - span26, centerY - span2, unit, paint);
        canvas.drawCircle(centerX - span30, centerY - unit, unit, paint);
        canvas.drawCircle(centerX - span23, centerY + span7, unit, paint);
        canvas.drawCircle(centerX - span2, centerY, unit, paint);

        canvas.drawCircle(centerX - span5, centerY - span3, unit, paint);
        canvas.drawCircle(centerX - span33, centerY + span7, unit, paint);
        canvas.drawCircle(centerX - span37, centerY - span13, unit, paint);
        canvas.drawCircle(centerX - span24, centerY - span12, unit, paint);
        canvas.drawCircle(centerX - span34, centerY - span22, unit, paint);
        canvas.drawCircle(centerX - span13, centerY - span14, unit, paint);

        canvas.drawCircle(centerX + span17, centerY - span24, unit, paint);
        canvas.drawCircle(centerX + span17, centerY - span20, unit, paint);
        canvas.drawCircle(centerX - span27, centerY - span25, unit, paint);
        canvas.drawCircle(centerX - span27, centerY - span21, unit, paint);
        canvas.drawCircle(centerX + span16, centerY - span11, unit, paint);
        canvas.drawCircle(centerX + span29, centerY - span13, unit, paint);
        canvas.drawCircle(centerX - span2, centerY - span20, unit, paint);

        canvas.drawCircle(centerX + span25, centerY - span22, unit, paint);
        canvas.drawCircle(centerX + span33, centerY + span24, unit, paint);
        canvas.drawCircle(centerX + span31, centerY + span19, unit, paint);
        canvas.drawCircle(centerX + span20, centerY + span17, unit, paint);
        canvas.drawCircle(centerX + span7, centerY + span18, unit, paint);
        canvas.drawCircle(centerX, centerY + span32, unit, paint);
        canvas.drawCircle(centerX + span20, centerY + span36, unit, paint);
        canvas.drawCircle(centerX - span11, centerY - span32, unit, paint);
        canvas.drawCircle(centerX + span28, centerY + span29, unit, paint);

        canvas.drawCircle(centerX + span14, centerY - span3, unit, paint);
        canvas.drawCircle(centerX - span2, centerY - span32, unit, paint);
        canvas.drawCircle(centerX - span2, centerY - span24, unit, paint);
        canvas.drawCircle(centerX + span14, centerY + span36, unit, paint);
        // Draw grid
        paint.setStyle(Paint.Style.STROKE);
        // The dot section left the paint on FILL, so the style must return to STROKE here or the
        // chevrons would be filled. Grid lines are half a unit thick.
        paint.setStrokeWidth(unit / 2);
        // The upper fan starts 45 units above the centre and moves up one unit per chevron while
        // stepY stays at or above 0. With unit 10.8 and centerY 960 it starts at 474 and draws 44
        // chevrons. If centerY is under 45 units, none are drawn, and a width of 0 makes unit 0,
        // so the loop would not end.
        float stepY = centerY - span45;
        while (stepY >= 0) {
            path.reset();
            path.moveTo(0, stepY);
            // Each chevron runs from the left edge at stepY to the top centre and down to the
            // right edge at the same height, so successive chevrons nest inside one another.
            path.lineTo(centerX, 0);
            path.lineTo(width, stepY);
            canvas.drawPath(path, paint);
            stepY -= unit;
        }
        // Mirror of the upper fan: it starts 45 units below the centre, steps down, has its apex
        // at the bottom centre and stops once it passes height.
        stepY = centerY + span45;
        while (stepY <= height) {
            path.reset();
            path.moveTo(0, stepY);
            path.lineTo(centerX, height);
            path.lineTo(width, stepY);
            canvas.drawPath(path, paint);
            stepY += unit;
        }
    }
}
