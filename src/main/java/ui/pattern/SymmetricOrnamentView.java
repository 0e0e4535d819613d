/*
 * Draws one tile of a symmetric ornament on an Android canvas for the pattern fills: a black
 * background with strokes laid out around the canvas center. Each stroke is drawn twice, first in
 * black and then blurred in the chosen color. The constructor picks that color, either built from
 * a brush color passed in directly or taken from the indexed list that getPossibleColorList
 * builds. It also precomputes most distances as multiples of one hundredth of the width. onDraw
 * reuses two Paint objects and one Path, changing color and style between groups, so the groups
 * must run in the order written.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * This is the View that will draw the background image tiles for the various
 * pattern fills. This one draws symmetric geometric shapes.
 */
public final class SymmetricOrnamentView extends PaletteView {
    /**
     * Used twice: passed to Helpers.appendPrefixed when an opaque brush color is given directly,
     * and returned by getDefaultBrightness. Changing it changes both.
     */
    private static final int DEFAULT_BRIGHTNESS = 30;

    /**
     * Holds exactly one color string, and onDraw only reads element 0. Color.parseColor takes it
     * in #AARRGGBB form and throws IllegalArgumentException during drawing if it can't parse the
     * string.
     */
    public final String[] colorValues;

    /**
     * Starts every draw as a black half-unit stroke. It is switched to a colored fill for the
     * center shape, to a black fill for the inner shape, and then back to a black stroke, so
     * whatever is drawn with it depends on where it sits in onDraw.
     */
    public final Paint outlinePaint;
    /**
     * Always the blurred colored stroke. Its mask filter, style, color and width are set again at
     * the top of every onDraw, and it is drawn after outlinePaint so the color sits on top of the
     * black.
     */
    public final Paint fillPaint;
    /**
     * Shared by every figure in onDraw. Each figure calls reset first because moveTo and lineTo
     * add to the contours already in the path, so skipping a reset would redraw all earlier
     * figures with the current paint.
     */
    public final Path linePath;

    /**
     * Set from the width argument. It is the right-hand x edge the right-side figures run to, and
     * the base for unit.
     */
    public final float size;
    public final float height;
    /**
     * One hundredth of the width. For a width of 400 it is 4, so a figure placed 10 units from the
     * center sits 40 pixels away. Vertical distances use the same width-based unit, not the
     * height.
     */
    public final float unit;
    /**
     * Half the width and half the height. Every figure is positioned relative to this point, not
     * to the canvas edges.
     */
    public final float centerX;
    public final float centerY;
    /**
     * Created once with a fixed radius of 3 that does not scale with unit, so small and large
     * tiles get the same blur in pixels. Only fillPaint uses it.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Each offsetN field equals N times unit, that is N percent of the width. For a width of 400,
     * offset8 is 32 and offset35 is 140. onDraw reads these fields in place of multiplying unit
     * itself; the larger steps 22, 50, 52, 58 and 62 have no field and are multiplied inline.
     */
    public final float offset8;
    public final float offset6;
    public final float offset10;
    public final float offset4;
    public final float offset14;
    public final float offset9;
    public final float offset3;
    public final float offset5;
    public final float offset2;
    public final float offset32;
    public final float offset35;
    public final float offset53;
    public final float offset56;
    public final float offset39;
    public final float offset38;
    public final float offset12;
    public final float offset7;
    public final float offset31;
    public final float offset13;
    public final float offset16;
    public final float offset15;
    public final float offset43;
    public final float offset18;
    public final float offset40;
    public final float offset19;
    public final float offset45;
    public final float offset21;
    public final float offset41;
    public final float offset27;
    public final float offset26;
    public final float offset25;
    public final float offset29;
    public final float offset47;
    public final float offset33;
    public final float offset20;
    public final float offset23;
    public final float offset37;
    public final float offset34;
    public final float offset11;
    public final float offset30;
    public final float offset17;
    /**
     * Half of unit. It is the stroke width of both paints and the smallest step in the inner
     * shape; for a width of 400 it is 2 pixels.
     */
    public final float halfUnit;

    /**
     * width and height become float fields, but only width sets unit, so a 400 by 600 tile still
     * uses unit 4 on both axes and its figures stay centered at (200, 300). colorListIndex chooses
     * a preset color unless it is -1 and a brushColor is given.
     */
    public SymmetricOrnamentView(Context context, int width, int height,
                                 int colorListIndex, String brushColor,
                                 boolean brushColorHasTransparency) {
        super(context);

        // A direct brush color is used only when the index is exactly -1 and brushColor is
        // non-null. An index of -1 with a null brushColor falls through to the preset list and
        // ends on entry 0.
        if (colorListIndex == -1 && brushColor != null) {
            // The brush color is given directly, prefixed with an alpha value.
            if (brushColorHasTransparency) {
                // A brush color marked as transparent is joined behind the fixed prefix "#73", so
                // brushColor must be a six-digit hex color without its own leading '#' for
                // parseColor to read an eight-digit result.
                this.colorValues = new String[] { Helpers.concat("#73", brushColor) };
            } else {
                // An opaque brush color goes through Helpers.appendPrefixed with
                // DEFAULT_BRIGHTNESS and a builder already holding '#'. The result is the single
                // entry onDraw parses.
                this.colorValues = new String[] {
                    Helpers.appendPrefixed(DEFAULT_BRIGHTNESS, new StringBuilder("#"), brushColor) };
            }
        } else {
            // Pick one of the predefined colors.
            List<String[]> colorList = getPossibleColorList();
            // Range check on the preset list. Index 3 selects the entry "#4D0BD318", while an
            // index of 20 or more, or any negative index that reaches this branch, fails the
            // check.
            if (colorList != null &&
                    colorListIndex >= 0 &&
                    colorListIndex < colorList.size()) {
                this.colorValues = colorList.get(colorListIndex);
            } else {
                // Any index the check rejects falls back to the first preset entry rather than
                // failing.
                this.colorValues = colorList.get(0);
            }
        }
        // Both paints are anti-aliased. Their styles and colors are set in onDraw, not here.
        this.outlinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.linePath = new Path();
        this.size = width;
        this.height = height;
        // Example: width 250 gives unit 2.5, centerX 125 and, with height 250, centerY 125.
        // Non-integer units are kept as floats, so the offsets below can be fractional.
        this.unit = this.size / 100.0f;
        this.centerX = this.size / 2;
        this.centerY = this.height / 2;

        this.blurFilter = new BlurMaskFilter( 3, BlurMaskFilter.Blur.NORMAL);

        // All the offsets are fixed here from unit. Resizing the view after construction does not
        // change them; a new instance with the new size is needed.
        this.offset8 = this.unit * 8;
        this.offset6 = this.unit * 6;
        this.offset10 = this.unit * 10;
        this.offset4 = this.unit * 4;
        this.offset14 = this.unit * 14;
        this.offset9 = this.unit * 9;
        this.offset3 = this.unit * 3;
        this.offset5 = this.unit * 5;
        this.offset2 = this.unit * 2;
        this.offset32 = this.unit * 32;
        this.offset35 = this.unit * 35;
        this.offset53 = this.unit * 53;
        this.offset56 = this.unit * 56;
        this.offset39 = this.unit * 39;
        this.offset38 = this.unit * 38;
        this.offset12 = this.unit * 12;
        this.offset7 = this.unit * 7;
        this.offset31 = this.unit * 31;
        this.offset13 = this.unit * 13;
        this.offset16 = this.unit * 16;
        this.offset15 = this.unit * 15;
        this.offset43 = this.unit * 43;
        this.offset18 = this.unit * 18;
        this.offset40 = this.unit * 40;
        this.offset19 = this.unit * 19;
        this.offset45 = this.unit * 45;
        this.offset21 = this.unit * 21;
        this.offset41 = this.unit * 41;
        this.offset27 = this.unit * 27;
        this.offset26 = this.unit * 26;
        this.offset25 = this.unit * 25;
        this.offset29 = this.unit * 29;
        this.offset47 = this.unit * 47;
        this.offset33 = this.unit * 33;
        this.offset20 = this.unit * 20;
        this.offset23 = this.unit * 23;
        this.offset37 = this.unit * 37;
        this.offset34 = this.unit * 34;
        this.offset11 = this.unit * 11;
        this.offset30 = this.unit * 30;
        this.offset17 = this.unit * 17;
        // Computed last from the already-set unit. For a width of 400 it gives 2.
        this.halfUnit = unit / 2;
    }

    /**
     * Builds a new list of twenty single-color arrays on each call. The position in this list is
     * what colorListIndex selects, so reordering or inserting entries changes which color an
     * existing index gives. Every entry carries the same alpha prefix before its six hex color
     * digits.
     */
    @Override
    public List<String[]> getPossibleColorList() {

        // Each entry holds a single color with a fixed alpha prefix.

        List<String[]> colorList = new LinkedList<>();

        // [0]
        colorList.add( new String[] { "#4D6e52ec" } ); // Periwinkle
        colorList.add( new String[] { "#4DFF0000" } ); // Red
        colorList.add( new String[] { "#4DFFCD02" } ); // Yellow
        colorList.add( new String[] { "#4D0BD318" } ); // Green
        colorList.add( new String[] { "#4D87CEFA" } ); // Sky Blue
        // [5]
        colorList.add( new String[] { "#4Db3ffb3" } ); // Aquamarine
        colorList.add( new String[] { "#4DC86EDF" } ); // Purple
        colorList.add( new String[] { "#4D808000" } ); // Olive
        colorList.add( new String[] { "#4DF0A30A" } ); // Amber
        colorList.add( new String[] { "#4DA04000" } ); // Brown
        // [10]
        colorList.add( new String[] { "#4DCCCCCC" } ); // Light Gray
        colorList.add( new String[] { "#4D76608A" } ); // Cool Gray
        colorList.add( new String[] { "#4D87794E" } ); // Wheat
        colorList.add( new String[] { "#4DD80073" } ); // Crimson
        colorList.add( new String[] { "#4D6D8764" } ); // Sage
        // [15]
        colorList.add( new String[] { "#4D825A2C" } ); // Rust
        colorList.add( new String[] { "#4D4d79ff" } ); // Blue
        colorList.add( new String[] { "#4Dff6600" } ); // Orange
        colorList.add( new String[] { "#4D6A00FF" } ); // Violet
        colorList.add( new String[] { "#4D1BA1E2" } ); // Sky

        // Each call returns fresh arrays, so the array the constructor keeps is held by this
        // instance alone.
        return colorList;
    }

    /**
     * Returns the same constant the constructor passes to appendPrefixed for an opaque brush
     * color.
     */
    @Override
    public int getDefaultBrightness() {
        return DEFAULT_BRIGHTNESS;
    }

    /**
     * Paints the whole ornament in one pass. It is a fixed sequence of groups: the central frame
     * of bars, a colored center diamond, a black inner shape, then paired branch figures running
     * out to the top, bottom, left and right edges. Every figure with a left or upper copy has a
     * matching right or lower copy built with the Right or Down variant of the PathGeometry helper
     * and the sign of the offset flipped.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // pos is the loop coordinate for the bar groups. midX and midY are local copies of the
        // center used by every coordinate below.
        float pos, midX, midY;

        // The superclass draws first. The drawColor call that follows paints over the whole clip,
        // so the black background is what the ornament sits on.
        super.onDraw(canvas);

        // Fill the canvas with black.
        canvas.drawColor(Color.BLACK);

        // Black outline underneath, blurred colored stroke on top.
        outlinePaint.setStyle(Paint.Style.STROKE);
        // Black and colored strokes share the half-unit width; the blur on the colored one spreads
        // past the black edge and gives a glow.
        outlinePaint.setColor(Color.BLACK);
        outlinePaint.setStrokeWidth(halfUnit);

        // These settings are applied on every draw, so each frame starts from the same paint state
        // however the previous frame ended.
        fillPaint.setMaskFilter(blurFilter);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setColor(Color.parseColor(colorValues[0]));
        fillPaint.setStrokeWidth(halfUnit);

        midX = centerX;
        midY = centerY;

        // Draws horizontal lines one unit apart from 8 to 6 units above the center, each spanning
        // 10 units either side. For width 400 and height 400, pos takes 168, 172 and 176, giving
        // three lines from x 160 to x 240.
        for (pos = midY - offset8; pos <= midY - offset6; pos += unit) {
            canvas.drawLine(midX - offset10, pos, midX + offset10, pos, outlinePaint);
            canvas.drawLine(midX - offset10, pos, midX + offset10, pos, fillPaint);
        }
        // Same band mirrored below the center, counting down. For the 400 by 400 example pos takes
        // 232, 228 and 224.
        for (pos = midY + offset8; pos >= midY + offset6; pos -= unit) {
            canvas.drawLine(midX - offset10, pos, midX + offset10, pos, outlinePaint);
            canvas.drawLine(midX - offset10, pos, midX + offset10, pos, fillPaint);
        }

        // Vertical lines close the frame on the left between 10 and 8 units from the center, each
        // running from 8 units above to 8 units below. In the example that gives x 160, 164 and
        // 168 from y 168 to y 232.
        for (pos = midX - offset10; pos <= midX - offset8; pos += unit) {
            canvas.drawLine(pos, midY - offset8, pos, midY + offset8, outlinePaint);
            canvas.drawLine(pos, midY - offset8, pos, midY + offset8, fillPaint);
        }

        // Right side of the frame, counting inward from 10 to 8 units right of the center.
        for (pos = midX + offset10; pos >= midX + offset8; pos -= unit) {
            canvas.drawLine(pos, midY - offset8, pos, midY + offset8, outlinePaint);
            canvas.drawLine(pos, midY - offset8, pos, midY + offset8, fillPaint);
        }

        // Top ornament of the frame. The inner helper call runs first because Java evaluates
        // arguments before the outer call. Its returned float becomes an x argument to the outer
        // call, and the outer result is the x of the final point, 8 units above the center.
        linePath.reset();
        linePath.moveTo(midX - offset10, midY - offset8);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset14, linePath,
                PathGeometry.lineUpThenRight(midY, offset14, linePath,
                        midX - offset4, midX, offset4), midX, offset10),
                midY - offset8);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        // Small rings of radius one unit mark both ends of the top ornament. Both black rings are
        // drawn before both colored ones.
        canvas.drawCircle(midX - offset9, midY - offset8, unit, outlinePaint);
        canvas.drawCircle(midX + offset9, midY - offset8, unit, outlinePaint);
        canvas.drawCircle(midX - offset9, midY - offset8, unit, fillPaint);
        canvas.drawCircle(midX + offset9, midY - offset8, unit, fillPaint);

        // From here outlinePaint fills with the chosen color, so the closed center shape below is
        // painted solid rather than stroked.
        outlinePaint.setColor(Color.parseColor(colorValues[0]));
        outlinePaint.setStyle(Paint.Style.FILL);

        // Center diamond around the middle. Three nested helper calls run innermost first, the
        // Up-then-Right one before the two Down-then-Left ones, and the last returned value gives
        // the x of the closing point 5 units above the center.
        linePath.reset();
        linePath.moveTo(midX - offset3, midY - offset5);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset5, linePath,
                PathGeometry.lineDownThenLeft(midY, offset5, linePath,
                PathGeometry.lineUpThenRight(midY, offset5, linePath,
                        midX + offset3, midX, offset3),
                        midX, offset3), midX, offset3),
                        midY - offset5);
        // Solid colored fill first, then the blurred colored stroke around it. Reversing the order
        // would let the fill cover the inner half of the glow.
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawPath(linePath, fillPaint);

        // Black fill from here on, so the inner shape is cut out of the colored diamond drawn just
        // before.
        outlinePaint.setColor(Color.BLACK);
        linePath.reset();
        // Inner shape points, for unit 4 around (200, 200): (196, 188), (198, 196), (192, 216),
        // (208, 216), then the helper's point and a final point 3 units above the center. A filled
        // path is closed implicitly, so no closing segment is needed.
        linePath.moveTo(midX - unit, midY - offset3);
        linePath.lineTo(midX - halfUnit, midY - unit);
        linePath.lineTo(midX - offset2, midY + offset4);
        linePath.lineTo(midX + offset2, midY + offset4);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, unit, linePath, midX + halfUnit, midX, unit), midY - offset3);
        canvas.drawPath(linePath, outlinePaint);
        // Black disc of radius one unit at the top point of the inner shape, drawn with the same
        // fill paint. There is no colored pass for this shape.
        canvas.drawCircle(midX, midY - offset3, unit, outlinePaint);

        // Back to stroke style; without this every later open branch path would be filled in
        // black. The color is still black from the earlier switch.
        outlinePaint.setStyle(Paint.Style.STROKE);
        outlinePaint.setStrokeWidth(halfUnit);

        // Hold the x values returned by chained helper calls so each one starts where the previous
        // one ended.
        float a2, a1;
        linePath.reset();
        // Upper-left branch. It starts 4 units left and 14 above the center, then three helper
        // calls follow at depths 32, 35 and 53 above the center, each fed the previous return
        // value as its starting x. The branch ends at x 10 units left of center on the top edge, y
        // 0.
        linePath.moveTo(midX - offset4, midY - offset14);
        a1 = PathGeometry.lineUpThenLeft(midY, offset32, linePath, midX - offset4, midX, offset6);
        a2 = PathGeometry.lineUpThenLeft(midY, offset35, linePath, a1, midX, offset6);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset53, linePath, a2, midX, offset10), midY - (58 * unit));
        // Running the stroke to y 0 makes the branch reach the top edge of the tile.
        linePath.lineTo(midX - offset10, 0);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset5, midY - offset53, unit, outlinePaint);
        // Colored pass for the same branch and its end ring, drawn after the black pass so the
        // glow lies over the black.
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset5, midY - offset53, unit, fillPaint);

        // Mirror of the upper-left branch: same depths, positive x offsets and the Up-then-Right
        // helper.
        linePath.reset();
        linePath.moveTo(midX + offset4, midY - offset14);
        a1 = PathGeometry.lineUpThenRight(midY, offset32, linePath, midX + offset4, midX, offset6);
        a2 = PathGeometry.lineUpThenRight(midY, offset35, linePath, a1, midX, offset6);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset53, linePath, a2, midX, offset10), midY - (58 * unit));
        linePath.lineTo(midX + offset10, 0);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset5, midY - offset53, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset5, midY - offset53, unit, fillPaint);

        // Branch that comes down from the top edge at 9 units left, turns at 62 units above the
        // center and ends 39 above it. Its ring sits 4 units left and 38 above the center.
        linePath.reset();
        linePath.moveTo(midX - offset9, 0);
        linePath.lineTo(midX - offset9, midY - (62 * unit));
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset56, linePath, midX - offset3, midX, offset3), midY - offset39);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset4, midY - offset38, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset4, midY - offset38, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset9, 0);
        linePath.lineTo(midX + offset9, midY - (62 * unit));
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset56, linePath, midX + offset3, midX, offset3), midY - offset39);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset4, midY - offset38, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset4, midY - offset38, unit, fillPaint);

        // Starts on the top edge 12 units left of the center. One helper call at depth 38 leads to
        // an end 32 units above the center, marked by a ring at (-7, -31) units from the center.
        linePath.reset();
        linePath.moveTo(midX - offset12, 0);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset38, linePath, midX - offset12, midX, offset8), midY - offset32);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset7, midY - offset31, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset7, midY - offset31, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset12, 0);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset38, linePath, midX + offset12, midX, offset8), midY - offset32);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset7, midY - offset31, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset7, midY - offset31, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX - offset13, 0);
        linePath.lineTo(midX - offset13, midY - (22 * unit));
        linePath.lineTo(midX - offset7, midY - offset16);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset6, midY - offset15, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset6, midY - offset15, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset13, 0);
        linePath.lineTo(midX + offset13, midY - (22 * unit));
        linePath.lineTo(midX + offset7, midY - offset16);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset6, midY - offset15, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset6, midY - offset15, unit, fillPaint);

        // Left copy built with plain lineTo calls, while its right partner below reaches the same
        // end point, 18 units out and 40 above the center, through a helper call.
        linePath.reset();
        linePath.moveTo(midX - offset15, 0);
        linePath.lineTo(midX - offset15, midY - offset43);
        linePath.lineTo(midX - offset18, midY - offset40);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset19, midY - offset39, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset19, midY - offset39, unit, fillPaint);

        // Right partner of the previous figure. The helper starts at x 15 units right of the
        // center at depth 43, and its result is the x paired with 40 units above the center.
        linePath.reset();
        linePath.moveTo(midX + offset15, 0);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset43, linePath, midX + offset15, midX, offset18), midY - offset40);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset19, midY - offset39, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset19, midY - offset39, unit, fillPaint);

        // Outermost upper branch: down from the top edge at 16 units left to 45 above the center,
        // out to 21 left and 41 above, then one helper call at depth 27 to an end 26 above.
        linePath.reset();
        linePath.moveTo(midX - offset16, 0);
        linePath.lineTo(midX - offset16, midY - offset45);
        linePath.lineTo(midX - offset21, midY - offset41);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset27, linePath, midX - offset21, midX, offset19), midY - offset26);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset18, midY - offset25, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset18, midY - offset25, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset16, 0);
        linePath.lineTo(midX + offset16, midY - offset45);
        linePath.lineTo(midX + offset21, midY - offset41);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset27, linePath, midX + offset21, midX, offset19), midY - offset26);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset18, midY - offset25, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset18, midY - offset25, unit, fillPaint);

        // Lower-left branch, the counterpart of the upper-left one. Its depths 8, 26, 29, 47 and
        // 52 below the center are each 6 units smaller than the upper values 14, 32, 35, 53 and
        // 58, so the lower half sits closer to the center.
        linePath.reset();
        linePath.moveTo(midX - offset4, midY + offset8);
        a1 = PathGeometry.lineDownThenLeft(midY, offset26, linePath, midX - offset4, midX, offset6);
        a2 = PathGeometry.lineDownThenLeft(midY, offset29, linePath, a1, midX, offset6);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset47, linePath, a2, midX, offset10), midY + (52 * unit));
        // Ends on the bottom edge, y equal to the height, matching the upper branch that ends on y
        // 0.
        linePath.lineTo(midX - offset10, height);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset5, midY + offset47, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset5, midY + offset47, unit, fillPaint);

        // Mirror of the lower-left branch using the Down-then-Right helper and positive x offsets.
        linePath.reset();
        linePath.moveTo(midX + offset4, midY + offset8);
        a1 = PathGeometry.lineDownThenRight(midY, offset26, linePath, midX + offset4, midX, offset6);
        a2 = PathGeometry.lineDownThenRight(midY, offset29, linePath, a1, midX, offset6);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset47, linePath, a2, midX, offset10), midY + (52 * unit));
        linePath.lineTo(midX + offset10, height);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset5, midY + offset47, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset5, midY + offset47, unit, fillPaint);

        // Starts on the bottom edge at 9 units left. The helper at depth 56 gives the x of a point
        // 50 below the center, then a plain segment leads to 3 left and 33 below.
        linePath.reset();
        linePath.moveTo(midX - offset9, height);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset56, linePath, midX - offset9, midX, offset3), midY + (50 * unit));
        linePath.lineTo(midX - offset3, midY + offset33);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset4, midY + offset32, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset4, midY + offset32, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset9, height);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset56, linePath, midX + offset9, midX, offset3), midY + (50 * unit));
        linePath.lineTo(midX + offset3, midY + offset33);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset4, midY + offset32, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset4, midY + offset32, unit, fillPaint);

        // Bottom-edge branch at 12 units left. One helper call at depth 32 leads to an end 26
        // below the center, with its ring one unit higher at 25 below.
        linePath.reset();
        linePath.moveTo(midX - offset12, height);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset32, linePath, midX - offset12, midX, offset8), midY + offset26);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset7, midY + offset25, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset7, midY + offset25, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset12, height);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset32, linePath, midX + offset12, midX, offset8), midY + offset26);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset7, midY + offset25, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset7, midY + offset25, unit, fillPaint);

        // Shortest bottom branch: from the edge at 13 units left through one helper call at depth
        // 16 to an end 10 units below the center.
        linePath.reset();
        linePath.moveTo(midX - offset13, height);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset16, linePath, midX - offset13, midX, offset7), midY + offset10);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset6, midY + offset9, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset6, midY + offset9, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset13, height);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset16, linePath, midX + offset13, midX, offset7), midY + offset10);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset6, midY + offset9, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset6, midY + offset9, unit, fillPaint);

        // From the bottom edge at 15 units left, the helper at depth 43 gives the x for the end 40
        // units below the center.
        linePath.reset();
        linePath.moveTo(midX - offset15, height);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset43, linePath, midX - offset15, midX, offset18), midY + offset40);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset19, midY + offset39, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset19, midY + offset39, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset15, height);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset43, linePath, midX + offset15, midX, offset18), midY + offset40);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset19, midY + offset39, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset19, midY + offset39, unit, fillPaint);

        // Outermost lower branch, the counterpart of the outermost upper one, with the same depths
        // 45, 41, 27 and 26 measured below the center.
        linePath.reset();
        linePath.moveTo(midX - offset16, height);
        linePath.lineTo(midX - offset16, midY + offset45);
        linePath.lineTo(midX - offset21, midY + offset41);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset27, linePath, midX - offset21, midX, offset19), midY + offset26);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset18, midY + offset25, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset18, midY + offset25, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset16, height);
        linePath.lineTo(midX + offset16, midY + offset45);
        linePath.lineTo(midX + offset21, midY + offset41);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset27, linePath, midX + offset21, midX, offset19), midY + offset26);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset18, midY + offset25, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset18, midY + offset25, unit, fillPaint);

        // Horizontal branches on the left begin here. This one starts at the frame's left side, 10
        // units left and 3 above the center, runs out to 20 left, goes through one helper call,
        // and ends on the left edge at x 0.
        linePath.reset();
        linePath.moveTo(midX - offset10, midY - offset3);
        linePath.lineTo(midX - offset20, midY - offset3);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset5, linePath, midX - offset23, midX, offset33), midY - offset5);
        // Here the helper's result is used as the y of the final point, and midY is passed in the
        // position where other calls give midX.
        linePath.lineTo(0, PathGeometry.lineUpThenLeft(midY, offset7, linePath, midX - offset37, midY, offset7));
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset33, midY - offset4, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset33, midY - offset4, unit, fillPaint);

        // Lower copy of the previous branch. Its last call uses the Down-then-Right helper, whose
        // result again becomes the y of the point on the left edge.
        linePath.reset();
        linePath.moveTo(midX - offset10, midY + offset3);
        linePath.lineTo(midX - offset20, midY + offset3);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset5, linePath, midX - offset23, midX, offset33), midY + offset5);
        // The returned float is the y coordinate at x 0 for this lower branch.
        linePath.lineTo(0, PathGeometry.lineDownThenRight(midY, offset7, linePath, midX - offset37, midY, offset7));
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset33, midY + offset4, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset33, midY + offset4, unit, fillPaint);

        // Comes in from the left edge 6 units above the center to 40 units left. A helper call
        // starting at 34 left then gives the x of the end 2 units above the center.
        linePath.reset();
        linePath.moveTo(0, midY - offset6);
        linePath.lineTo(midX - offset40, midY - offset6);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset2, linePath, midX - offset34, midX, offset25), midY - offset2);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset25, midY - offset3, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset25, midY - offset3, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(0, midY + offset6);
        linePath.lineTo(midX - offset40, midY + offset6);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset2, linePath, midX - offset34, midX, offset25), midY + offset2);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset25, midY + offset3, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset25, midY + offset3, unit, fillPaint);

        // From the left edge 9 units above the center, a single helper call starting at 25 left
        // gives the x of an end 6 units above the center; the ring sits at 18 left, 5 above.
        linePath.reset();
        linePath.moveTo(0, midY - offset9);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset9, linePath, midX - offset25, midX, offset18), midY - offset6);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset18, midY - offset5, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset18, midY - offset5, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(0, midY + offset9);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset9, linePath, midX - offset25, midX, offset18), midY + offset6);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset18, midY + offset5, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset18, midY + offset5, unit, fillPaint);

        // Plain two-segment branch: along y 10 units above the center from the left edge to 18
        // units left, then inward and down to 11 left and 7 above.
        linePath.reset();
        linePath.moveTo(0, midY - offset10);
        linePath.lineTo(midX - offset18, midY - offset10);
        linePath.lineTo(midX - offset11, midY - offset7);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset11, midY - offset6, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset11, midY - offset6, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(0, midY + offset10);
        linePath.lineTo(midX - offset18, midY + offset10);
        linePath.lineTo(midX - offset11, midY + offset7);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset11, midY + offset6, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset11, midY + offset6, unit, fillPaint);

        // Along y 12 units above the center to 33 units left, then up to 30 left and 14 above; its
        // ring sits at 29 left, 15 above.
        linePath.reset();
        linePath.moveTo(0, midY - offset12);
        linePath.lineTo(midX - offset33, midY - offset12);
        linePath.lineTo(midX - offset30, midY - offset14);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset29, midY - offset15, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset29, midY - offset15, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(0, midY + offset12);
        linePath.lineTo(midX - offset33, midY + offset12);
        linePath.lineTo(midX - offset30, midY + offset14);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset29, midY + offset15, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset29, midY + offset15, unit, fillPaint);

        // Longest left branch: in to 35 units left, diagonally to 29 left and 17 above, then a
        // helper call starting at 21 left leads to the end 15 units above the center.
        linePath.reset();
        linePath.moveTo(0, midY - offset13);
        linePath.lineTo(midX - offset35, midY - offset13);
        linePath.lineTo(midX - offset29, midY - offset17);
        linePath.lineTo(PathGeometry.lineUpThenLeft(midY, offset17, linePath, midX - offset21, midX, offset19), midY - offset15);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset19, midY - offset14, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset19, midY - offset14, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(0, midY + offset13);
        linePath.lineTo(midX - offset35, midY + offset13);
        linePath.lineTo(midX - offset29, midY + offset17);
        linePath.lineTo(PathGeometry.lineDownThenLeft(midY, offset17, linePath, midX - offset21, midX, offset19), midY + offset15);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX - offset19, midY + offset14, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX - offset19, midY + offset14, unit, fillPaint);

        // Right-side horizontal branches begin here, mirroring the left ones with positive x
        // offsets, Right helpers and the right edge at x equal to size.
        linePath.reset();
        linePath.moveTo(midX + offset10, midY - offset3);
        linePath.lineTo(midX + offset20, midY - offset3);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset5, linePath, midX + offset23, midX, offset33), midY - offset5);
        // The right copy ends with two plain segments, to 37 units right and 7 above and then
        // along that line to the right edge. It returns no y value from a helper, as its left
        // partner does.
        linePath.lineTo(midX + offset37, midY - offset7);
        // Runs the stroke to x equal to size, the tile's right edge.
        linePath.lineTo(size, midY - offset7);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset33, midY - offset4, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset33, midY - offset4, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(midX + offset10, midY + offset3);
        linePath.lineTo(midX + offset20, midY + offset3);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset5, linePath, midX + offset23, midX, offset33), midY + offset5);
        linePath.lineTo(midX + offset37, midY + offset7);
        linePath.lineTo(size, midY + offset7);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset33, midY + offset4, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset33, midY + offset4, unit, fillPaint);

        // From the right edge 6 units above the center in to 40 units right, then a helper call
        // from 34 right to an end 2 units above.
        linePath.reset();
        linePath.moveTo(size, midY - offset6);
        linePath.lineTo(midX + offset40, midY - offset6);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset2, linePath, midX + offset34, midX, offset25), midY - offset2);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset25, midY - offset3, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset25, midY - offset3, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(size, midY + offset6);
        linePath.lineTo(midX + offset40, midY + offset6);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset2, linePath, midX + offset34, midX, offset25), midY + offset2);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset25, midY + offset3, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset25, midY + offset3, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(size, midY - offset9);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset9, linePath, midX + offset25, midX, offset18), midY - offset6);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset18, midY - offset5, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset18, midY - offset5, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(size, midY + offset9);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset9, linePath, midX + offset25, midX, offset18), midY + offset6);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset18, midY + offset5, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset18, midY + offset5, unit, fillPaint);

        // Plain two-segment branch from the right edge at 10 units above the center, mirroring the
        // left one.
        linePath.reset();
        linePath.moveTo(size, midY - offset10);
        linePath.lineTo(midX + offset18, midY - offset10);
        linePath.lineTo(midX + offset11, midY - offset7);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset11, midY - offset6, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset11, midY - offset6, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(size, midY + offset10);
        linePath.lineTo(midX + offset18, midY + offset10);
        linePath.lineTo(midX + offset11, midY + offset7);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset11, midY + offset6, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset11, midY + offset6, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(size, midY - offset12);
        linePath.lineTo(midX + offset33, midY - offset12);
        linePath.lineTo(midX + offset30, midY - offset14);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset29, midY - offset15, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset29, midY - offset15, unit, fillPaint);

        linePath.reset();
        linePath.moveTo(size, midY + offset12);
        linePath.lineTo(midX + offset33, midY + offset12);
        linePath.lineTo(midX + offset30, midY + offset14);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset29, midY + offset15, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset29, midY + offset15, unit, fillPaint);

        // Longest right branch, the mirror of the longest left one, ending 15 units above the
        // center after a helper call that starts 21 units right.
        linePath.reset();
        linePath.moveTo(size, midY - offset13);
        linePath.lineTo(midX + offset35, midY - offset13);
        linePath.lineTo(midX + offset29, midY - offset17);
        linePath.lineTo(PathGeometry.lineUpThenRight(midY, offset17, linePath, midX + offset21, midX, offset19), midY - offset15);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset19, midY - offset14, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset19, midY - offset14, unit, fillPaint);

        // Last figure: the lower copy of the longest right branch. It is followed by no further
        // paint changes, so the paints keep their current settings until the next draw resets
        // them.
        linePath.reset();
        linePath.moveTo(size, midY + offset13);
        linePath.lineTo(midX + offset35, midY + offset13);
        linePath.lineTo(midX + offset29, midY + offset17);
        linePath.lineTo(PathGeometry.lineDownThenRight(midY, offset17, linePath, midX + offset21, midX, offset19), midY + offset15);
        canvas.drawPath(linePath, outlinePaint);
        canvas.drawCircle(midX + offset19, midY + offset14, unit, outlinePaint);
        canvas.drawPath(linePath, fillPaint);
        canvas.drawCircle(midX + offset19, midY + offset14, unit, fillPaint);
    }
}
