/*
 * Draws a repeating pattern of nested zigzag outlines in one translucent colour on black, with
 * every length scaled from a single size argument. The constructor picks the colour and derives
 * each length as a multiple of unit, one sixtieth of size. onDraw walks two grids of cells, the
 * second offset against the first, builds each cell's outlines in the one reused linePath, and
 * strokes them with strokePaint. Many vertices come from PathGeometry and Helpers calls whose
 * returned float becomes a coordinate, so the evaluation order of those calls fixes the order of
 * the path's points.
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

public final class ZigzagIconView extends PaletteView {

    public final Paint strokePaint;
    public final Path linePath;
    /**
     * unit is size / 60 in float arithmetic, so sizes not divisible by 60 keep their fraction:
     * size 90 gives 1.5.
     */
    public final float unit;

    /**
     * rowTop (2 units) is only the first grid's starting y. In onDraw the second grid declares a
     * loop variable with the same name that shadows this field.
     */
    public final float rowTop;
    public final float widthA;
    public final float widthB;
    public final float spanWidth;
    public final float bodyHeight;
    public final float halfBody;
    public final float lowMid;
    public final float halfSpanA;
    public final float halfSpanB;
    public final float midLine;
    public final float upperLine;
    public final float lowerLine;
    public final float lowStep;
    public final float midStep;
    public final float stepA;
    public final float stepB;
    public final float minorGap;
    public final float wideStep;
    public final float narrowStep;
    public final float narrowLine;
    public final float tallStep;
    public final float fullHeight;
    public final float halfWidthL;
    public final float halfStepK;
    public final float halfStepL;
    public final float tinyGap;
    public final float tinyStep;
    public final float smallStep;
    public final float upperStep;

    public final String[] colors;

    /**
     * Colour selection matches the other palette views. A preset of -1 with a non-null customHex
     * builds one colour through Helpers.appendPrefixed, any other out-of-range preset falls back
     * to entry 0, and an in-range preset picks that palette entry.
     */
    public ZigzagIconView(Context context, int size, int preset, String customHex) {
        super(context);

        if (preset == -1 && customHex != null) {
            colors = new String[]{Helpers.appendPrefixed(30, new StringBuilder("#"), customHex)};
        } else {
            List<String[]> c = getPossibleColorList();
            if (c != null && preset >= 0 && preset < c.size()) {
                colors = c.get(preset);
            } else {
                colors = c.get(0);
            }
        }

        unit = size / 60f;

        // Many of the vertical offsets used directly in onDraw pair up around halfBody (26.5
        // units), and each pair sums to 53: 9 and 44, 11 and 42, 19 and 34, 22 and 31, 25 and 28,
        // 16 and 37, 6 and 47, 3 and 50, 0 and 53. This pairing is what makes the outlines largely
        // symmetric top to bottom.
        rowTop = 2f * unit;
        widthA = 27f * unit;
        widthB = 47f * unit;
        spanWidth = 23f * unit;
        bodyHeight = 28f * unit;
        smallStep = 6f * unit;
        tinyStep = 5f * unit;
        // totalHeight stays local. Both halfBody (26.5 units) and fullHeight (53 units) come from
        // it, so changing it moves the mirror line and the bottom edge together.
        float totalHeight = 53f * unit;
        halfBody = totalHeight / 2f;
        lowMid = 25f * unit;
        halfSpanA = 67f * unit / 2f;
        halfSpanB = 73f * unit / 2f;
        midLine = 44f * unit;
        upperLine = 34f * unit;
        upperStep = 21f * unit;
        lowerLine = 31f * unit;
        lowStep = 22f * unit;
        midStep = 37f * unit;
        stepA = 30f * unit;
        stepB = 19f * unit;
        tinyGap = 4f * unit;
        minorGap = 3f * unit;
        wideStep = 50f * unit;
        narrowStep = 17f * unit;
        narrowLine = 16f * unit;
        tallStep = 38f * unit;
        fullHeight = totalHeight;
        halfWidthL = widthB / 2f;
        halfStepK = 39f * unit / 2f;
        halfStepL = 35f * unit / 2f;

        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The single Path is reused for every outline of every cell. Each shape must therefore
        // start with a reset, or with a helper call that precedes the next moveTo.
        linePath = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // preset indexes this list by position, so reordering or inserting entries changes which
        // colour an existing preset number gives.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#2600FFFF"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#26b3ffb3"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        c.drawColor(Color.BLACK);
        // The stroke width follows unit, so lines scale with the view: size 120 gives unit 2 and a
        // 1 px line.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 2f);

        // Fields are copied into locals. Only mainRowTop changes; lowMid and halfBody shadow
        // fields with the same values, and mid stands for midLine in both grids.
        float mainRowTop = rowTop;
        final float lowMid = this.lowMid;
        final float halfBody = this.halfBody;
        Path linePath = this.linePath;
        float narrowStep = this.narrowStep;
        float stepB = this.stepB;
        float lowStep = this.lowStep;
        float minorGap = this.minorGap;
        float smallStep = this.smallStep;
        float midStep = this.midStep;
        float lowerLine = this.lowerLine;
        float mid = this.midLine;
        float bodyHeight = this.bodyHeight;
        float upperLine = this.upperLine;
        // first set of rows
        while (mainRowTop <= 83f * unit) {
            // Rows start at 2 and 82 units, because the next one, 162, passes the 83-unit bound.
            // Within a row, x starts at -20 units and steps by 50 up to the 30-unit bound, so part
            // of the left cell lies off-canvas. For size 600 (unit 10), cells begin at x -200 and
            // 300 and at y 20 and 820.
            for (float x = -20f * unit; x <= 30f * unit; x += 50f * unit) {
                // The reset is required because linePath still holds the previous cell's last
                // outline.
                linePath.reset();
                // First outline: a notch with its left tip at x + 3.5 units on the line rowTop +
                // halfBody, running out to x + 33.5 and 36.5 units and back in to a right tip at x
                // + 26 units.
                linePath.moveTo(x + spanWidth, mainRowTop + bodyHeight);
                linePath.lineTo(x + 9 * unit / 2f, mainRowTop + bodyHeight);
                linePath.lineTo(x + 7 * unit / 2f, mainRowTop + halfBody);
                linePath.lineTo(x + 9 * unit / 2f, mainRowTop + lowMid);
                linePath.lineTo(x + spanWidth, mainRowTop + lowMid);
                linePath.lineTo(x + halfSpanA, mainRowTop + 9 * unit);
                PathGeometry.lineToScaled(unit, 9f, mainRowTop, linePath, x + 71 * unit / 2f);
                linePath.lineTo(x + halfSpanB, mainRowTop + 11 * unit);
                linePath.lineTo(x + 26 * unit, mainRowTop + halfBody);
                linePath.lineTo(x + halfSpanB, mainRowTop + 42 * unit);
                // Java evaluates the helper before this lineTo. Anything the helper appends to
                // linePath therefore comes first, and its return value is used as this point's x.
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, mid, linePath, x + 71 * unit / 2f, x, upperLine),
                        mainRowTop + mid);
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, bodyHeight, linePath, x + spanWidth, x, smallStep),
                        mainRowTop + bodyHeight);
                c.drawPath(linePath, strokePaint);

                linePath.reset();
                linePath.moveTo(x + upperStep, mainRowTop + lowerLine);
                linePath.lineTo(x + 3 * unit, mainRowTop + lowerLine);
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, halfBody, linePath, x - unit / 2f, x, minorGap),
                        mainRowTop + lowStep);
                // Nested calls run innermost first: the lineToAndStep with 32, then 38, then 40,
                // and finally lineToScaled with 11. Flattening or reordering this chain changes
                // the order of the path's points.
                PathGeometry.lineToScaled(unit, 11f, mainRowTop, linePath,
                        PathGeometry.lineToAndStep(mainRowTop, smallStep, linePath,
                                PathGeometry.lineToAndStep(mainRowTop, smallStep, linePath,
                                        PathGeometry.lineToAndStep(mainRowTop, lowStep, linePath, x + upperStep, unit, 32f, x),
                                        unit, 38f, x),
                                unit, 40f, x));
                linePath.lineTo(PathGeometry.lineToAndStep(mainRowTop, halfBody, linePath, x + stepA, unit, 40f, x),
                        mainRowTop + 41 * unit);
                linePath.lineTo(PathGeometry.lineToAndStep(mainRowTop, widthB, linePath, x + 38f * unit, unit, 32f, x),
                        mainRowTop + widthB);
                linePath.lineTo(x + upperStep, mainRowTop + lowerLine);
                linePath.lineTo(x + tinyStep, mainRowTop + lowerLine);

                // drawAndResetPlus receives the canvas, path and paint and is evaluated before
                // moveTo. Whatever it draws or resets therefore happens before the second outline
                // starts at y rowTop + upperLine.
                linePath.moveTo(PathGeometry.drawAndResetPlus(c, linePath, strokePaint, x, stepB), mainRowTop + upperLine);
                linePath.lineTo(x + 3 * unit / 2f, mainRowTop + upperLine);
                linePath.lineTo(x - 4 * unit, mainRowTop + halfBody);
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, stepB, linePath, x + 3f * unit / 2f, x, stepB),
                        mainRowTop + stepB);
                linePath.lineTo(PathGeometry.lineToAndStep(mainRowTop, minorGap, linePath, x + stepA, unit, 40f, x),
                        mainRowTop + minorGap);
                linePath.lineTo(x + 87 * unit / 2f, mainRowTop + 12 * unit);
                linePath.lineTo(x + upperLine, mainRowTop + halfBody);
                linePath.lineTo(x + 87 * unit / 2f, mainRowTop + 40 * unit);
                linePath.lineTo(x + 40 * unit, mainRowTop + wideStep);
                // stepEnd simply names x + stepA (30 units) for the call below.
                float stepEnd = x + stepA;
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, wideStep, linePath, stepEnd, x, stepB),
                        mainRowTop + upperLine);
                linePath.lineTo(x + tinyGap, mainRowTop + upperLine);

                // The same pattern opens the third outline, this time at y rowTop + midStep with
                // the left tip pushed out to x - 8 units.
                linePath.moveTo(PathGeometry.drawAndResetPlus(c, linePath, strokePaint, x, narrowStep), mainRowTop + midStep);
                linePath.lineTo(x, mainRowTop + midStep);
                linePath.lineTo(x - 8 * unit, mainRowTop + halfBody);
                // lowerX feeds the next helper as its x argument, so these two calls must stay in
                // this order.
                float lowerX = PathGeometry.lineDownThenRight(mainRowTop, narrowLine, linePath, x, x, narrowStep);
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, narrowLine, linePath, lowerX, x, bodyHeight),
                        mainRowTop);
                linePath.lineTo(x + 42 * unit, mainRowTop);
                linePath.lineTo(x + 95 * unit / 2f, Helpers.scaleAndOffset(unit, 25f, 2f, mainRowTop));
                linePath.lineTo(x + tallStep, mainRowTop + halfBody);
                linePath.lineTo(x + 95 * unit / 2f, Helpers.scaleAndOffset(unit, 79f, 2f, mainRowTop));
                // upperX chains the same way into the nested call below, which runs innermost
                // first: the fullHeight call, then the midStep call.
                float upperX = PathGeometry.lineDownThenRight(mainRowTop, fullHeight, linePath, x + 42 * unit, x, bodyHeight);
                linePath.lineTo(PathGeometry.lineDownThenRight(mainRowTop, midStep, linePath,
                                PathGeometry.lineDownThenRight(mainRowTop, fullHeight, linePath, upperX, x, narrowStep),
                                x, minorGap),
                        mainRowTop + midStep);
                // The next cell resets linePath at its start, so any of this outline that is not
                // stroked here is discarded.
                c.drawPath(linePath, strokePaint);
            }
            // The 80-unit row pitch is shared with the second grid, which keeps the two grids
            // aligned vertically.
            mainRowTop += 80f * unit;
        }

        // second set of rows, shifted against the first
        for (float rowTop = -tallStep; rowTop <= 84f * unit; rowTop += 80f * unit) {
            // Here rowTop is the loop variable, not the field. Rows start at -38 and 42 units,
            // because 122 passes 84. x steps by 48.5 units from -42, giving -42, 6.5 and 55 before
            // 103.5 passes 100, so each row has three cells against the first grid's two. For unit
            // 10 that is x -420, 65 and 550.
            for (float x = -42f * unit; x <= 100f * unit; x += 97 * unit / 2f) {
                linePath.reset();
                // Same layered recipe as the first grid, but with halfWidthL (23.5 units) where
                // the first grid uses spanWidth (23).
                linePath.moveTo(x + halfWidthL, rowTop + bodyHeight);
                linePath.lineTo(x + tinyStep, rowTop + bodyHeight);
                linePath.lineTo(x + 7f * unit / 2f, rowTop + halfBody);
                linePath.lineTo(x + tinyStep, rowTop + lowMid);
                linePath.lineTo(x + halfWidthL, rowTop + lowMid);
                // 159 * unit / 5 is 31.8 units, and narrowStep / 2 puts this point 8.5 units below
                // rowTop.
                linePath.lineTo(x + 159 * unit / 5f, rowTop + narrowStep / 2f);
                linePath.lineTo(x + 34 * unit, rowTop + narrowStep / 2f);
                linePath.lineTo(x + 35 * unit, Helpers.scaleAndOffset(unit, 21f, 2f, rowTop));
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, halfBody, linePath, x + 26 * unit, unit, 35f, x),
                        rowTop + 42 * unit);
                linePath.lineTo(x + 34 * unit, rowTop + mid);
                linePath.lineTo(x + 159 * unit / 5f, rowTop + mid);
                float halfEnd = x + halfWidthL;
                linePath.lineTo(PathGeometry.lineDownThenRight(rowTop, bodyHeight, linePath, halfEnd, x, smallStep),
                        rowTop + bodyHeight);
                // As in the first grid, drawAndResetPlus is evaluated before moveTo, and then the
                // second outline starts at y rowTop + lowerLine.
                linePath.moveTo(PathGeometry.drawAndResetPlus(c, linePath, strokePaint, x, lowStep), rowTop + lowerLine);
                linePath.lineTo(x, PathGeometry.lineDownThenRight(rowTop, lowerLine, linePath, x + tinyGap, rowTop, halfBody));
                float lowX = PathGeometry.lineDownThenRight(rowTop, lowStep, linePath, x + tinyGap, x, lowStep);
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, lowStep, linePath, lowX, unit, 29f, x),
                        rowTop + smallStep);
                PathGeometry.lineToScaled(unit, 11f, rowTop, linePath,
                        PathGeometry.lineToAndStep(rowTop, smallStep, linePath, x + 71f * unit / 2f, unit, 39f, x));
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, halfBody, linePath, x + stepA, unit, 39f, x),
                        rowTop + 41 * unit);
                // lowerEnd is the x passed into the following call, so the two helper calls must
                // stay in this order.
                float lowerEnd = PathGeometry.lineToAndStep(rowTop, widthB, linePath, x + 71f * unit / 2f, unit, 29f, x);
                linePath.lineTo(PathGeometry.lineDownThenRight(rowTop, widthB, linePath, lowerEnd, x, lowStep),
                        rowTop + lowerLine);
                linePath.lineTo(x + tinyStep, rowTop + lowerLine);
                // From here each outline is stroked and reset explicitly instead of going through
                // drawAndResetPlus.
                c.drawPath(linePath, strokePaint);
                linePath.reset();
                // The second shape uses the mirrored pairs 19 and 34 (stepB and upperLine) and 3
                // and 50 (minorGap and wideStep), with widthA (27 units) at its upper and lower
                // corners.
                linePath.moveTo(x + halfStepK, rowTop + upperLine);
                linePath.lineTo(x + 5f * unit / 2f, rowTop + upperLine);
                linePath.lineTo(x - 7f * unit / 2f, rowTop + halfBody);
                linePath.lineTo(x + 5f * unit / 2f, rowTop + stepB);
                linePath.lineTo(x + halfStepK, rowTop + stepB);
                linePath.lineTo(x + widthA, rowTop + minorGap);
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, minorGap, linePath, x + 75f * unit / 2f, unit, 43f, x),
                        rowTop + 12 * unit);
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, halfBody, linePath, x + upperLine, unit, 43f, x),
                        rowTop + 40 * unit);
                linePath.lineTo(x + 75f * unit / 2f, rowTop + wideStep);
                linePath.lineTo(x + widthA, rowTop + wideStep);
                linePath.lineTo(x + halfStepK, rowTop + upperLine);
                linePath.lineTo(x + tinyGap, rowTop + upperLine);
                c.drawPath(linePath, strokePaint);
                linePath.reset();
                // The third outline spans the cell's full 0 to 53 units of height, from rowTop to
                // rowTop + fullHeight. Its left tip comes from the helper called with x - 7 units.
                linePath.moveTo(x + halfStepL, rowTop + midStep);
                linePath.lineTo(x + unit, rowTop + midStep);
                linePath.lineTo(PathGeometry.lineDownThenRight(rowTop, halfBody, linePath, x - 7 * unit, x, unit),
                        rowTop + narrowLine);
                linePath.lineTo(x + halfStepL, rowTop + narrowLine);
                linePath.lineTo(x + 49f * unit / 2f, rowTop);
                linePath.lineTo(x + 39 * unit, rowTop);
                // lineToScaled's return value is unused here; it only receives linePath and the x
                // for this point.
                PathGeometry.lineToScaled(unit, 13f, rowTop, linePath, x + 95 * unit / 2f);
                linePath.lineTo(x + tallStep, rowTop + halfBody);
                linePath.lineTo(x + 95 * unit / 2f, Helpers.scaleAndOffset(unit, 79f, 2f, rowTop));
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, fullHeight, linePath, x + 39 * unit, unit, 24.5f, x),
                        rowTop + fullHeight);
                linePath.lineTo(PathGeometry.lineToAndStep(rowTop, midStep, linePath, x + halfStepL, unit, 3f, x),
                        rowTop + midStep);
                // Stroking here finishes the cell. The next iteration's reset then discards the
                // path.
                c.drawPath(linePath, strokePaint);
            }
        }
    }

}
