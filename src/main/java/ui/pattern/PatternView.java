/*
 * Paints a fixed decorative picture onto a black background in one colour chosen at construction:
 * dotted rows, bundles of parallel strokes, stepped horizontal bands, traces ending in dots,
 * concentric squares and heavy outlines. The constructor takes that colour either from a
 * caller-supplied value or from an indexed entry of the built-in palette. It also stores the size
 * it was given and derives two spacing steps from it: unit, a sixtieth of the width, and shift, a
 * hundredth of the height. Positions in onDraw are built from width, height, unit and shift, so
 * the picture scales with the size passed in. onDraw reuses one Path and one RectF for every
 * shape, resetting the path between most groups of strokes. It passes the path and canvas through
 * static helpers whose return values feed the next coordinate.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import geometry.PolarMath;
import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * The class is final, so the call to getPossibleColorList from the constructor always runs this
 * class's own palette list and never a subclass override.
 */
public final class PatternView extends PaletteView {
    /**
     * Every branch of the constructor stores a one-element array here, and onDraw reads only index
     * 0. The array is public and its element is re-parsed on every draw, so replacing
     * colorValues[0] changes the colour at the next redraw.
     */
    public final String[] colorValues;
    /**
     * Scratch rectangle reused for every square in onDraw, so no RectF is allocated per frame.
     */
    public final RectF bounds;
    /**
     * Segments accumulate in a Path until reset() is called, so anything added before a drawPath
     * is stroked again by any later drawPath on the same path unless a reset comes in between.
     */
    public final Path wavePath;
    /**
     * Thin stroke for most traces. For a 1080-wide view, unit is 18 and this stroke is 4 wide
     * after integer division.
     */
    public final Paint strokePaint;
    /**
     * Anti-aliased paint used for every dot. In FILL style the stroke width set on it does not
     * change the size of the filled circles.
     */
    public final Paint fillPaint;

    /**
     * Width and height are fixed by the caller, not taken from the view's measured size. Drawing
     * follows these values whatever size the layout gives the view.
     */
    public final int width;
    public final int height;

    /**
     * Stroke twice as wide as strokePaint for most sizes, used for a few heavier outline traces.
     */
    public final Paint outlinePaint;
    /**
     * Horizontal spacing step, width / 60 by integer division: 1080 gives 18 and 1079 gives 17. A
     * width below 60 gives 0, which collapses both dot spacing and dot radius to zero.
     */
    public final int unit;
    /**
     * Vertical step used to stagger parallel bands and end dots, height / 100 by integer division:
     * 1920 gives 19.
     */
    public final int shift;

    /**
     * colorArrayResId is an index into getPossibleColorList, or -1 to use customColor. alpha
     * chooses which helper builds the custom colour string. width and height fix the drawing area
     * for the lifetime of the view.
     */
    public PatternView(Context context, int width, int height, int colorArrayResId, String customColor, boolean alpha) {
        super(context);

        // The custom colour is used only when the index is exactly -1 and a customColor is given.
        // Every other combination goes to the palette.
        if (colorArrayResId == -1 && customColor != null) {
            if (alpha) {
                // Combines "#66" with the custom colour through Helpers.concatStrings. The result
                // is first checked when Color.parseColor runs below, and an unparseable string
                // makes the constructor throw IllegalArgumentException there.
                colorValues = new String[]{Helpers.concatStrings("#66", customColor)};
            } else {
                // Builds the string from a "#" builder, the value 20 and customColor through
                // Helpers.appendPrefixed. As in the other branch, the result is only validated
                // when the paints parse it.
                colorValues = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), customColor)};
            }
        } else {
            // Because the class is final, this is the list defined below, built fresh on each
            // call.
            List<String[]> colorLists = getPossibleColorList();
            // Indices 0 to 19 select that palette entry, and anything out of range falls back to
            // the first entry. For example, index 4 picks the fifth entry, while index 25, or -1
            // with no custom colour, picks entry 0.
            colorValues = (colorLists != null && colorArrayResId >= 0 && colorArrayResId < colorLists.size())
                    ? colorLists.get(colorArrayResId)
                    : colorLists.get(0);
        }

        this.width = width;
        this.height = height;
        this.unit = width / 60;
        this.shift = height / 100;

        // Half a unit (9 for a 1080-wide view), used only as the fill paint's stroke width.
        int strokeRadius = unit / 2;
        wavePath = new Path();

        // Anti-aliasing is requested only for the fill paint. The two stroke paints below are
        // created without flags.
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // First parse of the colour string, so an invalid custom colour fails here during
        // construction rather than later during drawing.
        fillPaint.setColor(Color.parseColor(this.colorValues[0]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(strokeRadius);

        strokePaint = new Paint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor(this.colorValues[0]));
        // Quarter unit by integer division: unit 18 gives 4, and any unit below 4 gives 0, which
        // Android draws as a one-pixel hairline.
        strokePaint.setStrokeWidth(unit / 4);

        outlinePaint = new Paint();
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setColor(Color.parseColor(this.colorValues[0]));
        // Half a unit: 9 when unit is 18.
        outlinePaint.setStrokeWidth(unit / 2);

        // Allocated once here so onDraw never creates rectangles.
        bounds = new RectF();
    }

    /**
     * Returns a constant to PaletteView, independent of the chosen colour or the size.
     */
    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    /**
     * Builds a new list on every call: twenty single-colour arrays in a fixed order. The
     * constructor's colorArrayResId indexes into this order, so inserting or reordering entries
     * changes which colour an existing index picks.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        // get(index) on a LinkedList walks from one end, which costs little at twenty entries and
        // happens once per construction.
        LinkedList<String[]> colors = new LinkedList<>();
        // Each string is in the #AARRGGBB form that Color.parseColor reads. Every entry uses the
        // same alpha digits, so entries differ only in their colour channels.
        colors.add(new String[]{"#2600FFFF"});
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#26b3ffb3"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    /**
     * Redraws the whole picture from scratch each frame in a fixed order. The order is:
     * background, top dot rows, right-hand stepped traces, the left bundle of parallel traces,
     * horizontal bands, a fan of traces rising from the bottom, traces rising to the middle row,
     * the top-right staircase, concentric squares, bottom-left outlines and the middle rows of
     * holes. Later shapes paint over earlier ones where they overlap.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // The opaque black fill that follows covers the whole canvas, so anything the base class
        // paints here is hidden.
        super.onDraw(canvas);

        canvas.drawColor(Color.BLACK);

        // Local aliases of the paint fields: the same Paint objects are changed, not copies of
        // them.
        Paint localFill = fillPaint;

        // Colours are re-parsed from colorValues[0] every frame, which keeps all three paints in
        // step with the array even if its element was replaced after construction.
        localFill.setColor(Color.parseColor(colorValues[0]));
        Paint localStroke = strokePaint;
        localStroke.setColor(Color.parseColor(colorValues[0]));
        outlinePaint.setColor(Color.parseColor(colorValues[0]));

        // Top dot rows: dots of radius unit / 3, spaced one unit apart. For a 1080×1920 view, this
        // first row has six dots from x 360 to 450 at y 48, each of radius 6.
        for (int i = 0; i <= 5; i++) {
            canvas.drawCircle(width / 3 + unit * i, height / 40, unit / 3, localFill);
        }

        // Continues the same row after a gap: 14 dots starting 17 units right of width / 3, which
        // is x 666 to 900 in the example.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(width / 3 + (unit * 17) + unit * i, height / 40, unit / 3, localFill);
        }

        // A full row of 31 dots at height / 25, spanning 30 units from width / 3. In the example
        // that is y 76, truncated from 76.8.
        for (int i = 0; i <= 30; i++) {
            canvas.drawCircle(width / 3 + unit * i, height / 25, unit / 3, localFill);
        }

        // Third row at height / 20 (96 in the example): 14 dots whose first x comes from
        // PolarMath.fractionOffset applied to the unit and width / 3.
        for (int i = 0; i <= 13; i++) {
            canvas.drawCircle(unit * i + PolarMath.fractionOffset(unit, 3, 2, width / 3), height / 20, unit / 3, localFill);
        }

        // Four more dots on the third row, again starting 17 units right of width / 3.
        for (int i = 0; i <= 3; i++) {
            canvas.drawCircle(width / 3 + (unit * 17) + unit * i, height / 20, unit / 3, localFill);
        }

        // Single dots just below the third row, at height / 20 + height / 60 (96 + 32 = 128 in the
        // example). The first x comes from PolarMath.multipleOffset, and the others sit 10, 14 and
        // 20 units right of width / 3.
        canvas.drawCircle(PolarMath.multipleOffset(unit, 2, width / 3, unit), height / 20 + height / 60, unit / 3, localFill);
        canvas.drawCircle(width / 3 + (unit * 10), height / 20 + height / 60, unit / 3, localFill);
        canvas.drawCircle(width / 3 + (unit * 14), height / 20 + height / 60, unit / 3, localFill);
        canvas.drawCircle(width / 3 + (unit * 20), height / 20 + height / 60, unit / 3, localFill);
        canvas.drawCircle(width / 3 + (unit * 20), height / 20 + height / 60, unit / 3, localFill);

        // Alias for the reused wavePath. Groups below start with moveTo and, in most cases, end
        // with reset so they do not redraw one another.
        Path path = wavePath;

        // First right-hand trace. It starts on the right edge at height / 5 (384) and works left
        // and down in steps to the row at height * 3 / 4 + height / 15 (1440 + 128 = 1568).
        path.moveTo(width, height / 5);
        // Nested calls run innermost first. The inner PathDrawUtils.lineToAndOffset call receives
        // the point (width - width / 4, height / 3), and its return value becomes the x of the
        // outer call at height / 2. Four units are then added to give x for the next step.
        float x = PathDrawUtils.lineToAndOffset(path, PathDrawUtils.lineToAndOffset(path, width - width / 4, height / 3, width, 4, width), height / 2, width, 4, width) + (unit * 4);
        // Each following step reuses the x returned by the previous one plus a fixed number of
        // units, so changing one step moves every later point of this trace.
        x = PathDrawUtils.lineToAndOffset(path, x, (height / 2) + (height / 40), width, 4, width) + (unit * 4);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 30), width, 4, width) + (unit * 8);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 15), width, 4, width) + (unit * 8);
        // Closing segment to the shared bottom row of this trace family.
        path.lineTo(x, (height * 3 / 4) + (height / 15));
        canvas.drawPath(path, localStroke);

        // End dot placed by formula at width - width / 4 plus eight units (810 + 144 = 954 for a
        // 1080-wide view), on the same bottom row. Its x is not read from the path, so editing the
        // steps above does not move it.
        canvas.drawCircle((width - width / 4) + (unit * 8), (height * 3 / 4) + (height / 15), unit / 3, localFill);
        // Cleared before the next trace so the stroke above is not drawn a second time.
        path.reset();

        // Second right-hand trace: one unit higher at the start and one unit further left at its
        // first bend. Its per-step additions are one unit smaller (3 and 7 instead of 4 and 8), so
        // its end dot sits one unit left of the first.
        path.moveTo(width, (height / 5) - unit);
        path.lineTo((width - width / 4) - unit, height / 3);
        x = PathDrawUtils.lineToAndOffset(path, (width - width / 4) - unit, height / 2, width, 4, width) + (unit * 3);
        x = PathDrawUtils.lineToAndOffset(path, x, (height / 2) + (height / 40), width, 4, width) + (unit * 3);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 30), width, 4, width) + (unit * 7);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 15), width, 4, width) + (unit * 7);
        path.lineTo(x, (height * 3 / 4) + (height / 15));
        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width - width / 4) + (unit * 7), (height * 3 / 4) + (height / 15), unit / 3, localFill);
        path.reset();

        // Third trace, two units higher and further left, with additions of 2 and 6 units. Here
        // two units are subtracted from the inner call's result before it becomes the x of the
        // height / 2 step.
        path.moveTo(width, (height / 5) - (unit * 2));
        x = PathDrawUtils.lineToAndOffset(path, PathDrawUtils.lineToAndOffset(path, (width - width / 4) - (unit * 2), height / 3, width, 4, width) - (unit * 2), height / 2, width, 4, width) + (unit * 2);
        x = PathDrawUtils.lineToAndOffset(path, x, (height / 2) + (height / 40), width, 4, width) + (unit * 2);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 30), width, 4, width) + (unit * 6);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 15), width, 4, width) + (unit * 6);
        path.lineTo(x, (height * 3 / 4) + (height / 15));
        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width - width / 4) + (unit * 6), (height * 3 / 4) + (height / 15), unit / 3, localFill);
        path.reset();

        // Fourth trace, three units up. After the height / 2 point it jumps to a fixed x one unit
        // right of width - width / 4 instead of carrying the returned x forward.
        path.moveTo(width, (height / 5) - (unit * 3));
        path.lineTo(PathDrawUtils.lineToAndOffset(path, (width - width / 4) - (unit * 3), height / 3, width, 4, width) - (unit * 3), height / 2);
        path.lineTo((width - width / 4) + unit, (height / 2) + (height / 40));
        x = PathDrawUtils.lineToAndOffset(path, (width - width / 4) + unit, (height * 3 / 5) + (height / 30), width, 4, width) + (unit * 5);
        x = PathDrawUtils.lineToAndOffset(path, x, (height * 3 / 5) + (height / 15), width, 4, width) + (unit * 5);
        path.lineTo(x, (height * 3 / 4) + (height / 15));
        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width - width / 4) + (unit * 5), (height * 3 / 4) + (height / 15), unit / 3, localFill);
        path.reset();

        // Left bundle, heavy outer trace. With unit 18 it runs from (216, 0) down to (216, 384),
        // right to (306, 512), and down to (306, 768). It then goes right to (396, 896), down to
        // (396, 1344), back left to (135, 1728) and down to the bottom edge at (135, 1920).
        path.moveTo(width / 5, 0);
        path.lineTo(width / 5, height / 5);
        path.lineTo(width / 5, height / 5);
        path.lineTo((width / 5) + (unit * 5), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10), (height * 70 / 100));
        path.lineTo(width / 8, height * 90 / 100);
        path.lineTo(width / 8, height);
        canvas.drawPath(path, outlinePaint);
        path.reset();

        // Parallel copies of that shape follow, appended to the same path without reset. Each copy
        // starts with a moveTo at the top edge, so copies stay separate subpaths, and each lies
        // one unit further right than the last.
        path.moveTo((width / 5) + unit, 0);
        // The value returned by PathGeometry.lineToAndAdvance becomes the x of the point at height
        // / 5.
        path.lineTo(PathGeometry.lineToAndAdvance(path, (width / 5) + unit, height / 5, width, 5, unit), height / 5);
        // The bend x values here come from PolarMath.multipleOffset with multipliers 5 and 10 on
        // width / 5. Later copies write their bends as width / 5 plus 5 or 10 units, plus their
        // own offset.
        path.lineTo(PolarMath.multipleOffset(unit, 5, width / 5, unit), (height / 5) + (height / 15));
        path.lineTo(PolarMath.multipleOffset(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(PolarMath.multipleOffset(unit, 5, width / 5, unit), height * 2 / 5);
        path.lineTo(PolarMath.multipleOffset(unit, 10, width / 5, unit), (height * 2 / 5) + (height / 15));
        path.lineTo(PathGeometry.lineToAndAdvance(path, PathGeometry.lineToAndAdvance(path, PolarMath.multipleOffset(unit, 10, width / 5, unit), height * 70 / 100, width, 8, unit), height * 90 / 100, width, 8, unit), height);
        // PathGeometry.drawSegment receives the canvas, the path and the stroke paint. Its return
        // value plus two units becomes the starting x of the next copy on the top edge, while
        // every later point of that copy uses width / 5 plus the offset directly.
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) + (unit * 2), 0);
        path.lineTo((width / 5) + (unit * 2), height / 5);
        path.lineTo((width / 5) + (unit * 2), height / 5);
        // Each copy bends at the same heights as the outer trace, moved right by its offset. With
        // a two-unit offset this bend lands at (216 + 90 + 36, 512) = (342, 512).
        path.lineTo((width / 5) + (unit * 5) + (unit * 2), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 2), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 2), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 2), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 2), (height * 70 / 100));
        path.lineTo(width / 8 + (unit * 2), height * 90 / 100);
        path.lineTo(width / 8 + (unit * 2), height);
        // The copies at three through eight units follow the same route; only the added offset
        // changes.
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) + (unit * 3), 0);
        path.lineTo((width / 5) + (unit * 3), height / 5);
        path.lineTo((width / 5) + (unit * 3), height / 5);
        path.lineTo((width / 5) + (unit * 5) + (unit * 3), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 3), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 3), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 3), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 3), (height * 70 / 100));
        path.lineTo((width / 8) + (unit * 3), height * 90 / 100);
        path.lineTo((width / 8) + (unit * 3), height);
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) + (unit * 4), 0);
        path.lineTo((width / 5) + (unit * 4), height / 5);
        path.lineTo((width / 5) + (unit * 4), height / 5);
        path.lineTo((width / 5) + (unit * 5) + (unit * 4), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 4), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 4), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 4), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 4), (height * 70 / 100));
        path.lineTo((width / 8) + (unit * 4), height * 90 / 100);
        path.lineTo((width / 8) + (unit * 4), height);
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) + (unit * 5), 0);
        path.lineTo((width / 5) + (unit * 5), height / 5);
        path.lineTo((width / 5) + (unit * 5), height / 5);
        path.lineTo((width / 5) + (unit * 5) + (unit * 5), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 5), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 5), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 5), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 5), (height * 70 / 100));
        path.lineTo((width / 8) + (unit * 5), height * 90 / 100);
        path.lineTo((width / 8) + (unit * 5), height);
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) + (unit * 6), 0);
        path.lineTo((width / 5) + (unit * 6), height / 5);
        path.lineTo((width / 5) + (unit * 6), height / 5);
        path.lineTo((width / 5) + (unit * 5) + (unit * 6), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 6), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 6), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 6), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 6), (height * 70 / 100));
        path.lineTo((width / 8) + (unit * 6), height * 90 / 100);
        path.lineTo((width / 8) + (unit * 6), height);
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) + (unit * 7), 0);
        path.lineTo((width / 5) + (unit * 7), height / 5);
        path.lineTo((width / 5) + (unit * 7), height / 5);
        path.lineTo((width / 5) + (unit * 5) + (unit * 7), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 7), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 7), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 7), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 7), (height * 70 / 100));
        path.lineTo((width / 8) + (unit * 7), height * 90 / 100);
        path.lineTo((width / 8) + (unit * 7), height);
        // For the eight-unit copy the helper is handed outlinePaint instead of the thin stroke
        // paint.
        path.moveTo(PathGeometry.drawSegment(canvas, path, outlinePaint, width, 5) + (unit * 8), 0);
        path.lineTo((width / 5) + (unit * 8), height / 5);
        path.lineTo((width / 5) + (unit * 8), height / 5);
        path.lineTo((width / 5) + (unit * 5) + (unit * 8), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 5) + (unit * 8), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 5) + (unit * 8), (height * 2 / 5));
        path.lineTo((width / 5) + (unit * 10) + (unit * 8), (height * 2 / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 10) + (unit * 8), (height * 70 / 100));
        path.lineTo((width / 8) + (unit * 8), height * 90 / 100);
        path.lineTo((width / 8) + (unit * 8), height);
        // From here the copies lie left of width / 5 and take a different route. Each goes down to
        // height / 5, then right five units while dropping height / 15, then down to height / 3.
        // It then returns to its starting column while dropping height / 12, goes down to height /
        // 2 + height / 12, and ends at the left edge. With a two-unit offset that is (180, 384),
        // (270, 512), (270, 640), (180, 800), (180, 1120).
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) - (unit * 2), 0);
        path.lineTo((width / 5) - (unit * 2), height / 5);
        path.lineTo((width / 5) - (unit * 2), height / 5);
        path.lineTo((width / 5) + (unit * 3), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 3), height / 3);
        path.lineTo((width / 5) - (unit * 2), (height / 3) + (height / 12));
        path.lineTo((width / 5) - (unit * 2), (height / 2) + (height / 12));
        // Helpers.lineToScaled receives the point three units from the left edge at height * 7 /
        // 10, which is (54, 1344) in the example. Its return value is used as the y of the final
        // point on the left edge.
        path.lineTo(0, Helpers.lineToScaled(path, (unit * 3), height * 7 / 10, height, 7, 10));
        // Copies between the whole-unit ones compute their x positions with
        // PathGeometry.fractionScaled and PolarMath.fractionOffset, passing the unit, an odd
        // numerator and 2. The whole-unit copies use explicit unit multiples instead.
        path.moveTo(PathGeometry.fractionScaled(unit, 5, 2, PathGeometry.drawSegment(canvas, path, localStroke, width, 5)), 0);
        path.lineTo(PathGeometry.fractionScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 5, 2, width / 5), height / 5);
        path.lineTo(PolarMath.fractionOffset(unit, 5, 2, width / 5), (height / 5) + (height / 15));
        path.lineTo(PolarMath.fractionOffset(unit, 5, 2, width / 5), height / 3);
        path.lineTo(PathGeometry.fractionScaled(unit, 5, 2, width / 5), (height / 3) + (height / 12));
        path.lineTo(PathGeometry.fractionScaled(unit, 5, 2, width / 5), (height / 2) + (height / 12));
        // This copy's left-edge point pulls in a quarter unit and drops half a unit (50, 1335 in
        // the example), and half a unit more is subtracted from the returned y.
        path.lineTo(0, Helpers.lineToScaled(path, (unit * 3) - (unit / 4), height * 7 / 10 - unit / 2, height, 7, 10) - unit / 2);
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) - (unit * 3), 0);
        path.lineTo((width / 5) - (unit * 3), height / 5);
        path.lineTo((width / 5) - (unit * 3), height / 5);
        path.lineTo((width / 5) + (unit * 2), (height / 5) + (height / 15));
        path.lineTo((width / 5) + (unit * 2), height / 3);
        path.lineTo((width / 5) - (unit * 3), (height / 3) + (height / 12));
        path.lineTo((width / 5) - (unit * 3), (height / 2) + (height / 12));
        // This copy ends with explicit points instead of a helper: (unit * 3 - unit / 2, height *
        // 7 / 10 - unit), which is (45, 1326) in the example, then straight left to the edge at
        // the same height.
        path.lineTo((unit * 3) - unit / 2, height * 7 / 10 - unit);
        path.lineTo(0, height * 7 / 10 - unit);
        path.moveTo(PathGeometry.fractionScaled(unit, 7, 2, PathGeometry.drawSegment(canvas, path, localStroke, width, 5)), 0);
        path.lineTo(PathGeometry.fractionScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 7, 2, width / 5), height / 5);
        path.lineTo(PolarMath.fractionOffset(unit, 3, 2, width / 5), (height / 5) + (height / 15));
        path.lineTo(PolarMath.fractionOffset(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PathGeometry.fractionScaled(unit, 7, 2, width / 5), (height / 3) + (height / 12));
        path.lineTo(PathGeometry.fractionScaled(unit, 7, 2, width / 5), (height / 2) + (height / 12));
        path.lineTo(0, PathGeometry.fractionScaled(unit, 3, 2, Helpers.lineToScaled(path, PathGeometry.fractionScaled(unit, 3, 4, unit * 3), PathGeometry.fractionScaled(unit, 3, 2, height * 7 / 10), height, 7, 10)));
        path.moveTo(PathGeometry.drawSegment(canvas, path, localStroke, width, 5) - (unit * 4), 0);
        path.lineTo((width / 5) - (unit * 4), height / 5);
        // Two nested PathGeometry.lineToAndAdvance calls supply the x for the point at height / 3.
        // The inner call receives the point at height / 5, and the outer one receives the point
        // height / 15 lower.
        path.lineTo(PathGeometry.lineToAndAdvance(path, PathGeometry.lineToAndAdvance(path, (width / 5) - (unit * 4), height / 5, width, 5, unit), (height / 5) + (height / 15), width, 5, unit), height / 3);
        path.lineTo((width / 5) - (unit * 4), (height / 3) + (height / 12));
        path.lineTo((width / 5) - (unit * 4), (height / 2) + (height / 12));
        path.lineTo(0, Helpers.lineToScaled(path, (unit * 3) - unit, (height * 7 / 10) - (unit * 2), height, 7, 10) - (unit * 2));
        path.moveTo(PathGeometry.fractionScaled(unit, 9, 2, PathGeometry.drawSegment(canvas, path, localStroke, width, 5)), 0);
        path.lineTo(PathGeometry.fractionScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 9, 2, width / 5), height / 5);
        path.lineTo((width / 5) + unit / 2, (height / 5) + (height / 15));
        path.lineTo((width / 5) + unit / 2, height / 3);
        path.lineTo(PathGeometry.fractionScaled(unit, 9, 2, width / 5), (height / 3) + (height / 12));
        path.lineTo(PathGeometry.fractionScaled(unit, 9, 2, width / 5), (height / 2) + (height / 12));
        path.lineTo(0, PathGeometry.fractionScaled(unit, 5, 2, Helpers.lineToScaled(path, PathGeometry.fractionScaled(unit, 4, 3, (unit * 3)), PathGeometry.fractionScaled(unit, 5, 2, height * 7 / 10), height, 7, 10)));
        // The last copy of the bundle starts at height / 12 instead of the top edge, and a dot
        // marks that start once the path is stroked.
        path.moveTo(PathGeometry.fractionScaled(unit, 11, 2, PathGeometry.drawSegment(canvas, path, localStroke, width, 5)), height / 12);
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo((width / 5) - (unit / 2), (height / 5) + (height / 15));
        path.lineTo((width / 5) - (unit / 2), height / 3);
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), (height / 3) + (height / 12));
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), (height / 2) + (height / 12));
        path.lineTo(0, PathGeometry.fractionScaled(unit, 7, 2, Helpers.lineToScaled(path, PathGeometry.fractionScaled(unit, 3, 4, (unit * 2)), PathGeometry.fractionScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        // One drawPath strokes every copy appended since the last reset, with the thin stroke
        // paint.
        canvas.drawPath(path, localStroke);
        // Dot at the starting point of the last copy: x from fractionScaled with numerator 11, and
        // y = height / 12 (160 in the example).
        canvas.drawCircle(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 12, unit / 3, localFill);
        path.reset();

        // The same route as the last copy, now in a freshly reset path, stroked and capped with a
        // dot again.
        path.moveTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 12);
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 5);
        path.lineTo((width / 5) - (unit / 2), (height / 5) + (height / 15));
        path.lineTo((width / 5) - (unit / 2), height / 3);
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), (height / 3) + (height / 12));
        path.lineTo(PathGeometry.fractionScaled(unit, 11, 2, width / 5), (height / 2) + (height / 12));
        path.lineTo(0, PathGeometry.fractionScaled(unit, 7, 2, Helpers.lineToScaled(path, PathGeometry.fractionScaled(unit, 3, 4, (unit * 2)), PathGeometry.fractionScaled(unit, 7, 2, height * 7 / 10), height, 7, 10)));
        canvas.drawPath(path, localStroke);
        canvas.drawCircle(PathGeometry.fractionScaled(unit, 11, 2, width / 5), height / 12, unit / 3, localFill);
        path.reset();

        // The remaining left traces each start lower than the one before, at height / 11, / 10, /
        // 9 and / 8 (174, 192, 213 and 240 in the example). Each gets its own drawPath and a dot
        // at its start.
        path.moveTo((width / 5) - (unit * 6), height / 11);
        path.lineTo((width / 5) - (unit * 6), height / 5);
        path.lineTo(PathGeometry.offsetSegment(path, PathGeometry.offsetSegment(path, (width / 5) - (unit * 6), height / 5, width, 5, unit), (height / 5) + (height / 15), width, 5, unit), height / 3);
        path.lineTo((width / 5) - (unit * 6), (height / 3) + (height / 12));
        path.lineTo((width / 5) - (unit * 6), (height / 2) + (height / 12));
        // The left-edge point of this trace sits one unit in from the edge and four units above
        // height * 7 / 10. Four more units come off the y returned by Helpers.lineToScaled.
        path.lineTo(0, Helpers.lineToScaled(path, (unit * 2) - unit, (height * 7 / 10) - (unit * 4), height, 7, 10) - (unit * 4));

        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 5) - (unit * 6), height / 11, unit / 3, localFill);
        path.reset();

        path.moveTo(PathGeometry.fractionScaled(unit, 13, 2, width / 5), height / 10);
        path.lineTo(PathGeometry.fractionScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 13, 2, width / 5), height / 5);
        path.lineTo(PathGeometry.fractionScaled(unit, 3, 2, width / 5), (height / 5) + (height / 15));
        path.lineTo(PathGeometry.fractionScaled(unit, 3, 2, width / 5), height / 3);
        path.lineTo(PathGeometry.fractionScaled(unit, 13, 2, width / 5), (height / 3) + (height / 12));
        // Here the height / 2 + height / 12 point goes through PathDrawUtils.lineToAndOffset with
        // unit, 4 and unit. Its return value is the x handed to Helpers.lineToScaled for the point
        // near height * 7 / 10.
        path.lineTo(0, PathGeometry.fractionScaled(unit, 9, 2, Helpers.lineToScaled(path, PathDrawUtils.lineToAndOffset(path, PathGeometry.fractionScaled(unit, 13, 2, width / 5), (height / 2) + (height / 12), unit, 4, unit), PathGeometry.fractionScaled(unit, 9, 2, height * 7 / 10), height, 7, 10)));

        canvas.drawPath(path, localStroke);
        canvas.drawCircle(PathGeometry.fractionScaled(unit, 13, 2, width / 5), height / 10, unit / 3, localFill);
        path.reset();

        path.moveTo((width / 5) - (unit * 7), height / 9);
        path.lineTo((width / 5) - (unit * 7), height / 5);
        path.lineTo((width / 5) - (unit * 7), height / 5);
        path.lineTo((width / 5) - (unit * 2), (height / 5) + (height / 15));
        path.lineTo((width / 5) - (unit * 2), height / 3);
        path.lineTo((width / 5) - (unit * 7), (height / 3) + (height / 12));
        // As in the trace above, but PathDrawUtils.lineToAndOffset gets 2 instead of 4, and five
        // units come off both the requested and the returned y.
        path.lineTo(0, Helpers.lineToScaled(path, PathDrawUtils.lineToAndOffset(path, (width / 5) - (unit * 7), (height / 2) + (height / 12), unit, 2, unit), (height * 7 / 10) - (unit * 5), height, 7, 10) - (unit * 5));
        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 5) - (unit * 7), height / 9, unit / 3, localFill);
        path.reset();

        // Outermost left trace, eight units left of width / 5, stroked with outlinePaint.
        path.moveTo((width / 5) - (unit * 8), height / 8);
        path.lineTo((width / 5) - (unit * 8), height / 5);
        path.lineTo((width / 5) - (unit * 8), height / 5);
        path.lineTo((width / 5) - (unit * 3), (height / 5) + (height / 15));
        path.lineTo((width / 5) - (unit * 3), height / 3);
        path.lineTo((width / 5) - (unit * 8), (height / 3) + (height / 12));
        // Helpers.lineToScaled is nested here. The inner call gets the height / 2 + height / 12
        // point, six units come off its result, and that becomes the y of the outer call at x 0.
        // Six more units come off the outer result.
        path.lineTo(0, Helpers.lineToScaled(path, 0, Helpers.lineToScaled(path, (width / 5) - (unit * 8), (height / 2) + (height / 12), height, 7, 10) - (unit * 6), height, 7, 10) - (unit * 6));
        canvas.drawPath(path, outlinePaint);
        // The path is not reset after this dot. The next group's first moveTo takes its y from
        // PathDrawUtils.resetAndScale.
        canvas.drawCircle((width / 5) - (unit * 8), height / 8, unit / 3, localFill);

        // First horizontal band, with the heavy outline paint. It starts at the left edge, runs
        // three units out at height * 2 / 5 (768), and passes (width / 3, height * 3 / 5) = (360,
        // 1152) to Helpers.lineToScaled. It then goes up to height / 2 and ends at the right edge
        // at height / 15 + height * 2 / 5 (896).
        path.moveTo(0, PathDrawUtils.resetAndScale(path, height, 2, 5));
        path.lineTo((unit * 3), height * 2 / 5);
        x = PathDrawUtils.lineToAndOffset(path, Helpers.lineToScaled(path, width / 3, (height * 3 / 5), width, 2, 3), (height * 3 / 5), width, 4, width);
        path.lineTo(Helpers.lineToAndCompute(path, x, height / 2, unit, 3, width), height / 2);
        path.lineTo(width, (height / 15) + (height * 2 / 5));
        canvas.drawPath(path, outlinePaint);
        path.reset();

        // Second band, offset by one shift: its right-edge end is at 896 + 19 = 915 in the
        // example. The x of its first segment comes from PathDrawUtils.moveToAndScale.
        path.lineTo(PathDrawUtils.moveToAndScale(path, 0, (height * 2 / 5) + shift, unit, 5, 2), PolarMath.fractionOffset(height, 2, 5, shift));
        // scaledX and offsetX hold the helper results for the height * 3 / 5 stretch. Half a unit
        // is added to each before it is used as the next x.
        int scaledX = Helpers.lineToScaled(path, (width / 3) - (unit / 2), PolarMath.fractionOffset(height, 3, 5, shift), width, 2, 3);
        int offsetX = PathDrawUtils.lineToAndOffset(path, (unit / 2) + scaledX, PolarMath.fractionOffset(height, 3, 5, shift), width, 4, width);
        path.lineTo(Helpers.lineToAndCompute(path, (unit / 2) + offsetX, (height / 2) + shift, unit, 3, width), (height / 2) + shift);
        path.lineTo(width, (height / 15) + (height * 2 / 5) + shift);
        canvas.drawPath(path, localStroke);
        path.reset();

        // Third band. Its heights pass through PolarMath.fractionOffset with shift, 3 and 2, where
        // the band above adds a plain shift.
        path.moveTo(0, PolarMath.fractionOffset(shift, 3, 2, height * 2 / 5));
        path.lineTo(PathGeometry.offsetSegment(path, (unit * 2), PolarMath.fractionOffset(shift, 3, 2, height * 2 / 5), width, 3, unit), PolarMath.fractionOffset(shift, 3, 2, height * 3 / 5));
        path.lineTo((width * 2 / 3) + unit, PolarMath.fractionOffset(shift, 3, 2, height * 3 / 5));
        path.lineTo(Helpers.lineToAndCompute(path, (width - (width / 4)) + unit, PolarMath.fractionOffset(shift, 3, 2, height / 2), unit, 3, width), PolarMath.fractionOffset(shift, 3, 2, height / 2));
        path.lineTo(width, PolarMath.fractionOffset(shift, 3, 2, (height / 15) + (height * 2 / 5)));
        canvas.drawPath(path, localStroke);
        path.reset();

        // Fourth band, raised by half a shift (9 in the example). It starts at (0, 759), and its
        // height / 2 stretch ends at width - unit * 7 / 2 = 1080 - 63 = 1017.
        path.lineTo(PathDrawUtils.moveToAndScale(path, 0, (height * 2 / 5) - (shift / 2), unit, 7, 2), (height * 2 / 5) - (shift / 2));
        path.lineTo(PathDrawUtils.lineToAndOffset(path, Helpers.lineToScaled(path, (unit / 2) + (width / 3), (height * 3 / 5) - (shift / 2), width, 2, 3) - (unit / 2), (height * 3 / 5) - (shift / 2), width, 4, width) - (unit / 2), (height / 2) - (shift / 2));
        path.lineTo((width - ((unit * 7) / 2)), (height / 2) - (shift / 2));
        // The right-edge end sits one full shift above the base line: 896 - 19 = 877.
        path.lineTo(width, ((height / 15) + (height * 2 / 5)) - shift);
        canvas.drawPath(path, localStroke);
        path.reset();

        // Fifth band, raised by one shift. It starts at (0, 749) in the example and reaches four
        // units in before the helper-computed steps.
        path.moveTo(0, (height * 2 / 5) - shift);
        path.lineTo(PathGeometry.lineToAndAdvance(path, (unit * 4), (height * 2 / 5) - shift, width, 3, unit), (height * 3 / 5) - shift);
        x = PathDrawUtils.lineToAndOffset(path, (width * 2 / 3) - unit, (height * 3 / 5) - shift, width, 4, width) - (unit / 2);
        path.lineTo(Helpers.lineToAndCompute(path, x, (height / 2) - shift, unit, 4, width), (height / 2) - shift);
        path.lineTo(width, PathGeometry.fractionScaled(shift, 3, 2, (height / 15) + (height * 2 / 5)));
        canvas.drawPath(path, localStroke);
        path.reset();

        // Sixth band. Every height goes through PathGeometry.fractionScaled with shift, 3 and 2.
        path.lineTo(PathDrawUtils.moveToAndScale(path, 0, PathGeometry.fractionScaled(shift, 3, 2, height * 2 / 5), unit, 9, 2), PathGeometry.fractionScaled(shift, 3, 2, height * 2 / 5));
        path.lineTo(PathGeometry.fractionScaled(unit, 3, 2, Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 3, 2, (width / 3)), PathGeometry.fractionScaled(shift, 3, 2, height * 3 / 5), width, 2, 3)), PathGeometry.fractionScaled(shift, 3, 2, height * 3 / 5));
        path.lineTo((width - (width / 4)) - unit, PathGeometry.fractionScaled(shift, 3, 2, height / 2));
        path.lineTo((width - ((unit * 9) / 2)), PathGeometry.fractionScaled(shift, 3, 2, height / 2));
        path.lineTo(width, PathGeometry.fractionScaled(shift, 5, 2, (height / 15) + (height * 2 / 5)));
        canvas.drawPath(path, localStroke);
        path.reset();
        // Seventh band, raised by two shifts. It starts at (0, 730) and runs flat for five units
        // to (90, 730) in the example.
        path.moveTo(0, (height * 2 / 5) - (shift * 2));
        path.lineTo(unit * 5, (height * 2 / 5) - (shift * 2));
        // Helpers nest four deep here. The result of lineToScaled, less two units, feeds
        // PathDrawUtils.lineToAndOffset. That result goes through fractionScaled, and then
        // Helpers.lineToAndCompute produces the x of the height / 2 point.
        path.lineTo(Helpers.lineToAndCompute(path, PathGeometry.fractionScaled(unit, 3, 2, PathDrawUtils.lineToAndOffset(path, (Helpers.lineToScaled(path, (unit * 2) + width / 3, (height * 3 / 5) - (shift * 2), width, 2, 3) - (unit * 2)), (height * 3 / 5) - (shift * 2), width, 4, width)), (height / 2) - (shift * 2), unit, 5, width), (height / 2) - (shift * 2));
        path.lineTo(width, PathGeometry.fractionScaled(shift, 7, 2, (height / 15) + (height * 2 / 5)));

        canvas.drawPath(path, localStroke);
        path.reset();
        // Fan of traces rising from the bottom edge near width * 3 / 5. The innermost
        // PathDrawUtils.moveToAndScale call gets (width * 3 / 5, height). At each of the next two
        // heights, five units are added to the returned x before it is passed on.
        path.lineTo((unit * 5) + Helpers.lineToScaled(path, (unit * 5) + Helpers.lineToScaled(path, PathDrawUtils.moveToAndScale(path, (width * 3 / 5), height, width, 3, 5), (height - (height / 6)), width, 3, 5), (height - (height / 5)), width, 3, 5), (height - (height / 4)));
        // End dot for the first fan trace at height - height / 4 (1440 in the example). Its x is
        // the return of PathGeometry.drawSegmentScaled plus five units.
        canvas.drawCircle((unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5), (height - (height / 4)), unit / 3, localFill);

        // Each following fan trace starts further right and ends one shift higher, so the end dots
        // climb from y 1440 to 1440 - 190 = 1250 in the example. Whole-unit offsets (unit / 2,
        // then 1 to 5 units) alternate with offsets computed by PolarMath.fractionOffset with odd
        // numerators over 2.
        float blockX = (unit / 2) + PathDrawUtils.resetAndScale(path, width, 3, 5);
        // stepX carries the x returned by each helper into the next call, after half a unit and
        // then five units are added.
        int stepX = PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5);
        stepX = (unit * 5) + Helpers.lineToScaled(path, (unit / 2) + stepX, height - (height / 6), width, 3, 5);
        stepX = (unit * 5) + Helpers.lineToScaled(path, (unit / 2) + stepX, height - (height / 5), width, 3, 5);
        path.lineTo((unit / 2) + stepX, (height - (height / 4)) - shift);
        stepX = (unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5);
        canvas.drawCircle((unit / 2) + stepX, (height - (height / 4)) - shift, unit / 3, localFill);
        path.reset();

        // This trace starts one unit right of width * 3 / 5 and ends two shifts above the first
        // dot. PolarMath.multipleOffset with 5 and unit stands where the trace above adds five
        // units explicitly.
        path.moveTo((width * 3 / 5) + unit, height);
        path.lineTo(PolarMath.multipleOffset(unit, 5, Helpers.lineToScaled(path, PolarMath.multipleOffset(unit, 5, Helpers.lineToScaled(path, (width * 3 / 5) + unit, (height - (height / 6)), width, 3, 5), unit), (height - (height / 5)), width, 3, 5), unit), (height - (height / 4)) - (shift * 2));
        canvas.drawCircle(PolarMath.multipleOffset(unit, 5, PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5), unit), (height - (height / 4)) - (shift * 2), unit / 3, localFill);

        // From here each trace is a single expression: its moveTo, intermediate points and final
        // lineTo all come from nested helper calls, evaluated innermost first.
        blockX = PolarMath.fractionOffset(unit, 3, 2, PathDrawUtils.resetAndScale(path, width, 3, 5));
        path.lineTo(PolarMath.fractionOffset(unit, 3, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 3, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 3, 2, PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5)), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 3));
        canvas.drawCircle(PolarMath.fractionOffset(unit, 3, 2, (unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 3), unit / 3, localFill);

        blockX = (unit * 2) + PathDrawUtils.resetAndScale(path, width, 3, 5);
        path.lineTo((unit * 2) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 2) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 2) + PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 4));
        canvas.drawCircle((unit * 2) + ((unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 4), unit / 3, localFill);

        blockX = PolarMath.fractionOffset(unit, 5, 2, PathDrawUtils.resetAndScale(path, width, 3, 5));
        path.lineTo(PolarMath.fractionOffset(unit, 5, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 5, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 5, 2, PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5)), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 5));
        canvas.drawCircle(PolarMath.fractionOffset(unit, 5, 2, (unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 5), unit / 3, localFill);

        blockX = (unit * 3) + PathDrawUtils.resetAndScale(path, width, 3, 5);
        path.lineTo((unit * 3) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 3) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 3) + PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 6));
        canvas.drawCircle((unit * 3) + ((unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 6), unit / 3, localFill);

        blockX = PolarMath.fractionOffset(unit, 7, 2, PathDrawUtils.resetAndScale(path, width, 3, 5));
        path.lineTo(PolarMath.fractionOffset(unit, 7, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 7, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 7, 2, PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5)), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 7));
        canvas.drawCircle(PolarMath.fractionOffset(unit, 7, 2, (unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 7), unit / 3, localFill);

        blockX = (unit * 4) + PathDrawUtils.resetAndScale(path, width, 3, 5);
        path.lineTo((unit * 4) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 4) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 4) + PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 8));
        canvas.drawCircle((unit * 4) + ((unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 8), unit / 3, localFill);

        blockX = PolarMath.fractionOffset(unit, 9, 2, PathDrawUtils.resetAndScale(path, width, 3, 5));
        path.lineTo(PolarMath.fractionOffset(unit, 9, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 9, 2, (unit * 5) + Helpers.lineToScaled(path, PolarMath.fractionOffset(unit, 9, 2, PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5)), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 9));
        canvas.drawCircle(PolarMath.fractionOffset(unit, 9, 2, (unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 9), unit / 3, localFill);

        blockX = (unit * 5) + PathDrawUtils.resetAndScale(path, width, 3, 5);
        path.lineTo((unit * 5) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 5) + ((unit * 5) + Helpers.lineToScaled(path, (unit * 5) + PathDrawUtils.moveToAndScale(path, blockX, height, width, 3, 5), height - (height / 6), width, 3, 5)), height - (height / 5), width, 3, 5)), (height - (height / 4)) - (shift * 10));
        canvas.drawCircle((unit * 5) + ((unit * 5) + PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 3, 5)), (height - (height / 4)) - (shift * 10), unit / 3, localFill);
        path.reset();

        // Traces rising from the bottom edge left of centre to dots on the height / 2 row. With
        // unit 18 the first goes (450, 1920) up to (450, 1600), then left five units to (360,
        // 1536). It rises to a height given by PathGeometry.fractionScaled, goes left five more to
        // (270, 1280), and rises to the dot at (270, 960).
        path.moveTo((width / 2) - (unit * 5), height);
        path.lineTo((width / 2) - (unit * 5), height - (height / 6));
        path.lineTo((width / 2) - (unit * 10), (height - (height / 5)));

        path.lineTo((width / 2) - (unit * 10), PathGeometry.fractionScaled(height, 29, 100, height));
        path.lineTo((width / 2) - (unit * 15), height - (height / 3));
        path.lineTo((width / 2) - (unit * 15), (height / 2));

        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 2) - (unit * 15), (height / 2), unit / 3, localFill);
        path.reset();
        // Same route as the trace above, drawn again from a reset path.
        path.moveTo((width / 2) - (unit * 5), height);
        path.lineTo((width / 2) - (unit * 5), height - (height / 6));
        path.lineTo((width / 2) - (unit * 10), (height - (height / 5)));

        path.lineTo((width / 2) - (unit * 10), PathGeometry.fractionScaled(height, 29, 100, height));
        path.lineTo((width / 2) - (unit * 15), height - (height / 3));
        path.lineTo((width / 2) - (unit * 15), (height / 2));

        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 2) - (unit * 15), (height / 2), unit / 3, localFill);
        path.reset();
        // Further copies start 7, 9 and then 3 units left of centre, each keeping the two
        // five-unit steps to the left.
        path.moveTo((width / 2) - (unit * 7), height);
        path.lineTo((width / 2) - (unit * 7), height - (height / 6));
        path.lineTo((width / 2) - (unit * 12), (height - (height / 5)));

        path.lineTo((width / 2) - (unit * 12), PathGeometry.fractionScaled(height, 29, 100, height));
        path.lineTo((width / 2) - (unit * 17), height - (height / 3));
        path.lineTo((width / 2) - (unit * 17), (height / 2));

        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 2) - (unit * 17), (height / 2), unit / 3, localFill);
        path.reset();
        path.moveTo((width / 2) - (unit * 9), height);
        path.lineTo((width / 2) - (unit * 9), height - (height / 6));
        path.lineTo((width / 2) - (unit * 14), (height - (height / 5)));

        path.lineTo((width / 2) - (unit * 14), PathGeometry.fractionScaled(height, 29, 100, height));
        path.lineTo((width / 2) - (unit * 19), height - (height / 3));
        path.lineTo((width / 2) - (unit * 19), (height / 2));

        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 2) - (unit * 19), (height / 2), unit / 3, localFill);
        path.reset();
        path.moveTo((width / 2) - (unit * 3), height);
        path.lineTo((width / 2) - (unit * 3), height - (height / 6));

        path.lineTo((width / 2) - (unit * 8), (height - (height / 5)));
        path.lineTo((width / 2) - (unit * 8), PathGeometry.fractionScaled(height, 29, 100, height));
        path.lineTo((width / 2) - (unit * 13), height - (height / 3));
        path.lineTo((width / 2) - (unit * 13), (height / 2));


        canvas.drawPath(path, localStroke);
        canvas.drawCircle((width / 2) - (unit * 13), (height / 2), unit / 3, localFill);
        path.reset();

        // Top-right staircase. The first trace runs from two units inside the right edge at the
        // top down to height / 4, then out to the right edge a shift lower. For 1080×1920 that is
        // (1044, 0), (1062, 38), (1062, 480), (1080, 499).
        path.moveTo((width - (unit * 2)), 0);
        path.lineTo((width - unit), (shift * 2));
        path.lineTo((width - unit), height / 4);
        path.lineTo(width, (height / 4) + shift);
        // PathGeometry.drawAndMeasure receives the canvas, path, stroke paint, the unit and a
        // count that grows by one for each later trace (5 through 12). Its return is the x handed
        // to the next trace's moveTo helper.
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 5, width);
        // The next trace's top point goes through PathDrawUtils.moveToAndOffset and its next point
        // through Helpers.lineToAndCompute. Both get a count from 2 to 9 that grows by one per
        // trace.
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 2, width),
                        (shift * 4),
                        unit, 2, width),
                height / 4
        );
        // Each trace closes on the right edge one shift lower than the last: shift * 2 + height /
        // 4 here (518 in the example), down to shift * 9 + height / 4 (651).
        path.lineTo(width, (shift * 2) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 6, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 3, width),
                        (shift * 4),
                        unit, 3, width),
                height / 4
        );
        path.lineTo(width, (shift * 3) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 7, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 4, width),
                        (shift * 4),
                        unit, 4, width),
                height / 4
        );
        path.lineTo(width, (shift * 4) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 8, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 5, width),
                        (shift * 4),
                        unit, 5, width),
                height / 4
        );
        path.lineTo(width, (shift * 5) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 9, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 6, width),
                        (shift * 4),
                        unit, 6, width),
                height / 4
        );
        path.lineTo(width, (shift * 6) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 10, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 7, width),
                        (shift * 4),
                        unit, 7, width),
                height / 4
        );
        path.lineTo(width, (shift * 7) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 11, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 8, width),
                        (shift * 4),
                        unit, 8, width),
                height / 4
        );
        path.lineTo(width, (shift * 8) + height / 4);
        x = PathGeometry.drawAndMeasure(canvas, path, localStroke, unit, 12, width);
        path.lineTo(
                Helpers.lineToAndCompute(path,
                        PathDrawUtils.moveToAndOffset(path, x, 0, unit, 9, width),
                        (shift * 4),
                        unit, 9, width),
                height / 4
        );
        path.lineTo(width, (shift * 9) + height / 4);

        // concentric squares around one centre, each half a unit larger
        x = PathGeometry.drawSegmentScaled(canvas, path, localStroke, width, 60, 100);
        // Centre row of the squares, 20 % down the view (384 for height 1920). It is computed in
        // integers before being widened to float.
        float y = (height * 20) / 100;
        // Base half-side width / 20, which is 54 for a 1080-wide view. Each later r is this plus a
        // growing part of the unit.
        float r = width / 20;
        RectF rect = bounds;
        // set overwrites the shared bounds rectangle each time, so each drawRect has to run before
        // the next set.
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        // unit / 2 truncates: unit 18 gives 9, so this half-side is 63. An odd unit such as 19
        // also gives 9.
        r = unit / 2 + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = width / 20 + unit;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = PolarMath.fractionOffset(unit, 3, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        // Whole-unit steps are written out directly (r = 54 + 36 = 90 here in the example). The
        // steps in between come from PolarMath.fractionOffset with odd numerators over 2.
        r = unit * 2 + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = PolarMath.fractionOffset(unit, 5, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = unit * 3 + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = PolarMath.fractionOffset(unit, 7, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = unit * 4 + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = PolarMath.fractionOffset(unit, 9, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = unit * 5 + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = PolarMath.fractionOffset(unit, 11, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = unit * 6 + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        r = PolarMath.fractionOffset(unit, 13, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        // Largest whole-unit square: 54 + 126 = 180, so it spans 360 px per side in the example.
        r = (unit * 7) + width / 20;
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        // Last square, sized by PolarMath.fractionOffset with numerator 15.
        r = PolarMath.fractionOffset(unit, 15, 2, width / 20);
        rect.set(x - r, y - r, x + r, y + r);
        canvas.drawRect(rect, localStroke);

        // Clears whatever the staircase and square sections left in the path before the
        // bottom-left outline starts.
        path.reset();
        // Bottom-left heavy outline. It runs from the bottom-left corner to (width / 6, height -
        // height / 8) = (180, 1680), up to (180, 1536), then through seven nested
        // Helpers.lineToScaled calls to the bottom edge.
        path.moveTo(0, height);
        path.lineTo(width / 6, height - (height / 8));
        path.lineTo(width / 6, height - (height / 5));
        // The innermost call runs first and receives (width / 5 + 3 units, height - height / 5 -
        // height / 20) = (270, 1440). Each call's return becomes the x of the next call out, and
        // each call is paired with its own y and a numerator over 100 (44, 60, 75, 80, 80, 85,
        // 85). The outermost result is the x of the final point on the bottom edge.
        path.lineTo(
                Helpers.lineToScaled(path,
                        Helpers.lineToScaled(path,
                                Helpers.lineToScaled(path,
                                        Helpers.lineToScaled(path,
                                                Helpers.lineToScaled(path,
                                                        Helpers.lineToScaled(path,
                                                                Helpers.lineToScaled(path,
                                                                        (((width / 5) + (unit * 3))), height - (height / 5) - (height / 20),
                                                                        width, 44, 100),
                                                                height - height / 4, width, 60, 100),
                                                        (height - height / 3), width, 75, 100),
                                                (height - height / 3), width, 80, 100),
                                        (height - height / 3) + (shift * 3), width, 80, 100),
                                (height - height / 4) + (shift * 2), width, 85, 100),
                        (height - height / 4) + (shift * 6), width, 85, 100),
                height
        );
        canvas.drawPath(path, outlinePaint);

        path.reset();
        // Second bottom-left trace, offset by shift. It starts on the left edge at height - (shift
        // * 3) / 2, which is 1920 - 28 = 1892. From the 80 % column onward it is written as
        // explicit points at 80 % and 85 % of the width plus one unit.
        path.moveTo(0, height - (shift * 3) / 2);
        path.lineTo(PathGeometry.offsetSegment(path, (width / 6) - unit, height - (height / 8), width, 6, unit), height - (height / 5));

        path.lineTo(
                Helpers.lineToScaled(path,
                        Helpers.lineToScaled(path,
                                Helpers.lineToScaled(path,
                                        Helpers.lineToScaled(path,
                                                (((width / 5) + (unit * 3))), (height - (height / 5)) - (height / 20) - shift,
                                                width, 43, 100),
                                        (height - height / 5 - height / 20) - shift, width, 60, 100),
                                (height - height / 3 - shift), width, 75, 100),
                        (height - height / 3 - shift), width, 75, 100),
                (height - height / 3 - shift)
        );
        // (864 + 18, 1280 + 57) = (882, 1337) in the example. The following y values add 1 and
        // then 5 shifts to the three-quarter row (1459, 1535).
        path.lineTo((width * 80 / 100) + unit, (height - height / 3) + (shift * 3));
        path.lineTo((width * 80 / 100) + unit, (height - height / 4) + shift);
        path.lineTo((width * 85 / 100) + unit, (height - height / 4) + (shift * 5));
        path.lineTo((width * 85 / 100) + unit, height);
        // PathGeometry.drawAndMeasure gets the canvas, path and stroke paint with shift, 2 and
        // height. Its return value is the left-edge y where the third trace begins.
        path.moveTo(0, PathGeometry.drawAndMeasure(canvas, path, localStroke, shift, 2, height));


        // Third trace. Its x steps come from fractionScaled with the unit, and its heights from
        // fractionScaled and fractionOffset with the shift.
        path.lineTo(PathGeometry.fractionScaled(unit, 3, 2, width / 6), (height - (height / 8)));
        path.lineTo(
                PathGeometry.fractionScaled(unit, 3, 2, width / 6), height - (height / 5));

        // Six nested Helpers.lineToScaled calls, run innermost first. Two units are added to each
        // of the two outermost results before use, and the final sum is kept in x.
        x = (unit * 2) + Helpers.lineToScaled(path,
                (unit * 2) + Helpers.lineToScaled(path,
                        Helpers.lineToScaled(path,
                                Helpers.lineToScaled(path,
                                        Helpers.lineToScaled(path,
                                                Helpers.lineToScaled(path,
                                                        ((width / 5) + (unit * 3)),
                                                        PathGeometry.fractionScaled(shift, 3, 2, height - (height / 5) - (height / 20)),
                                                        width, 43, 100),
                                                PathGeometry.fractionScaled(shift, 3, 2, height - (height / 5) - (height / 20)),
                                                width, 60, 100),
                                        PathGeometry.fractionScaled(shift, 3, 2, height - (height / 3)),
                                        width, 75, 100),
                                PathGeometry.fractionScaled(shift, 3, 2, height - (height / 3)),
                                width, 75, 100),
                        PathGeometry.fractionScaled(shift, 3, 2, height - (height / 3)),
                        width, 80, 100),
                PolarMath.fractionOffset(shift, 7, 2, height - (height / 3)),
                width, 80, 100);

        // x goes through two more lineToScaled calls at 85 % of the width, each result passed
        // through PolarMath.fractionOffset, and the trace ends on the bottom edge.
        path.lineTo(
                PolarMath.fractionOffset(unit, 3, 2,
                        Helpers.lineToScaled(path,
                                PolarMath.fractionOffset(unit, 3, 2,
                                        Helpers.lineToScaled(path, x, (shift / 2) + (height - (height / 4)), width, 85, 100)),
                                (shift * 5) + (height - (height / 4)) - (shift / 2),
                                width, 85, 100)),
                height);

        canvas.drawPath(path, localStroke);

        // rows of holes
        for (int depth = 0; depth <= 5; depth++) {
            // Middle rows of holes, anchored at width / 8 (135) where the top rows use width / 3.
            // This first row has six holes at y = (960 - 128) + 48 = 880 in the example.
            float holeX = unit * depth + (width / 8);
            float holeY = (height / 2 - height / 15) + (height / 40);
            canvas.drawCircle(holeX, holeY, unit / 3, localFill);
        }
        for (int depth = 0; depth <= 3; depth++) {
            // Four holes starting 17 units further right: 135 + 306 = 441.
            float holeX = unit * depth + ((unit * 17) + (width / 8));
            float holeY = (height / 2 - height / 15) + (height / 40);
            canvas.drawCircle(holeX, holeY, unit / 3, localFill);
        }
        for (int depth = 0; depth <= 20; depth++) {
            // Full row of 21 holes spanning 20 units, at y = 832 + 76 = 908.
            float holeX = unit * depth + (width / 8);
            float holeY = (height / 2 - height / 15) + (height / 25);
            canvas.drawCircle(holeX, holeY, unit / 3, localFill);
        }
        for (int depth = 0; depth <= 13; depth++) {
            // Fourteen holes at y = 832 + 96 = 928, whose first x comes from
            // PolarMath.fractionOffset on width / 8.
            float holeX = unit * depth + PolarMath.fractionOffset(unit, 3, 2, width / 8);
            float holeY = (height / 2 - height / 15) + (height / 20);
            canvas.drawCircle(holeX, holeY, unit / 3, localFill);
        }
        for (int depth = 0; depth <= 3; depth++) {
            // Four holes at the same height, starting 17 units right of width / 8.
            float holeX = unit * depth + ((unit * 17) + (width / 8));
            float holeY = (height / 2 - height / 15) + (height / 20);
            canvas.drawCircle(holeX, holeY, unit / 3, localFill);
        }

    }


}
