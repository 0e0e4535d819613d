/*
 * Draws a fixed ornament on a black canvas, with every size taken from the view width. It draws
 * two thick translucent rings and a thinner circle around the view center, then a grid of black
 * dots, then many thin traces in a second color that end in small filled dots. The constructor
 * picks the two colors, either built from one supplied color or taken from the preset list, and
 * fixes the center and a size unit from the view dimensions. onDraw reuses one Paint, one RectF
 * and one Path for each shape. It writes intermediate sizes into the public float fields as
 * scratch values, which the next drawing call reads back.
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
 * Overrides the brightness default, the color list and the drawing of PaletteView. All geometry is
 * measured from centerX and centerY in fractions of width, so height only moves the center and
 * bounds the dot grid.
 */
public final class OrnamentView extends PaletteView {

    /**
     * Reused for every stroked shape and for the grid. Its style, width and color are reset before
     * each group, so a new group must set all three itself.
     */
    public final Paint strokePaint;
    /**
     * Fills the end dots of the thin traces, always with colors[1].
     */
    public final Paint fillPaint;
    /**
     * Serves as the oval for both drawArc rings and is set again before each one.
     */
    public final RectF bounds;
    /**
     * Shared by every trace and reset before each one; without the reset, a trace would be joined
     * to the one before it.
     */
    public final Path path;
    /**
     * Computed once in the constructor as floats, so it does not follow later changes to width.
     */
    public final float centerX;
    public final float centerY;

    /**
     * Unlike height this is not final, but unit, centerX and centerY are derived from it only
     * once, in the constructor.
     */
    public int width;
    public final int height;
    /**
     * Index 0 colors the rings and index 1 the traces and their dots; each is parsed with
     * Color.parseColor on every draw.
     */
    public final String[] colors;

    /**
     * Integer division width/35, so width 1080 gives 30; the stroke widths in onDraw are multiples
     * or fractions of it.
     */
    public final int unit;
    /**
     * spikeLength and armLength are scratch lengths, set as width percentages and read back by the
     * following path and dot calls.
     */
    public float spikeLength;
    public float armLength;
    public float dotRadius;
    /**
     * Scratch value overwritten throughout onDraw, often inside the argument of the very call that
     * uses it; when onDraw returns it holds 5% of width.
     */
    public float radius;
    /**
     * Records the spacing of the dot grid on each draw.
     */
    public int gridStep;
    /**
     * pointX and pointY hold the last point computed for the angled strokes at the end of onDraw.
     */
    public float pointX;
    public float pointY;

    /**
     * Colors are chosen before sizes. A paletteIndex of -1 with a non-null singleColor builds a
     * two-color array from singleColor; otherwise a preset is used, falling back to preset 0 when
     * the index is out of range.
     */
    public OrnamentView(Context context, int width, int height, int paletteIndex, String singleColor, boolean isWallpaper) {
        super(context);

        if (paletteIndex == -1 && singleColor != null) {

            // The wallpaper variant puts "#4D" before singleColor and uses a fixed translucent
            // white as its second color. The other variant passes "#" builders with 10 and 5 to
            // Helpers.appendPrefixed.
            if (isWallpaper) colors = new String[]{Helpers.concatStrings("#4D", singleColor), "#25ffffff"};
            else colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), singleColor), Helpers.appendPrefixed(5, new StringBuilder("#"), "ffffff")};

        } else {
            // getPossibleColorList builds a new list and new arrays on each call, and the class is
            // final, so the chosen array is not shared with later calls.
            List<String[]> presets = getPossibleColorList();
            if (presets != null && paletteIndex >= 0 && paletteIndex < presets.size()) {
                colors = presets.get(paletteIndex);
            } else {
                colors = presets.get(0);
            }
        }

        this.width = width;
        this.unit = width / 35;
        this.path = new Path();
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.width = width;
        this.height = height;
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Float division keeps the half pixel for odd sizes; a width of 1081 gives 540.5.
        this.centerX = width / 2f;
        this.centerY = height / 2f;
        this.bounds = new RectF();

    }

    @Override
    public int getDefaultBrightness() {
        // A fixed 10 for this pattern, whatever colors were chosen.
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> result = new LinkedList<>();
        // Each #AARRGGBB string has alpha 0x30, about 19% opacity, so the rings stay dim over the
        // black background.
        result.add(new String[]{"#30FFCD02"});
        result.add(new String[]{"#30FF0000"});
        result.add(new String[]{"#300BD318"});
        result.add(new String[]{"#3087CEFA"});
        result.add(new String[]{"#3001FDD7"});
        result.add(new String[]{"#30b3ffb3"});
        result.add(new String[]{"#30C86EDF"});
        result.add(new String[]{"#30808000"});
        result.add(new String[]{"#30F0A30A"});
        result.add(new String[]{"#30A04000"});
        result.add(new String[]{"#30CCCCCC"});
        result.add(new String[]{"#3076608A"});
        result.add(new String[]{"#3087794E"});
        result.add(new String[]{"#30D80073"});
        result.add(new String[]{"#306D8764"});
        result.add(new String[]{"#30825A2C"});
        result.add(new String[]{"#304d79ff"});
        result.add(new String[]{"#30ff6600"});
        result.add(new String[]{"#306A00FF"});
        result.add(new String[]{"#301BA1E2"});

        return result;
    }

    /**
     * Draws in a fixed order: background, thick ring, dot grid, outer ring and circle, thin
     * traces, then angled strokes. Later shapes paint over earlier ones.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        Paint paint = this.strokePaint;
        paint.setStyle(Paint.Style.STROKE);
        int unit = this.unit;
        float unitF = unit;
        // With width 1080 the unit is 30, so the first ring is stroked 360 wide.
        final float initialStrokeWidth = 12f * unitF;
        paint.setStrokeWidth(initialStrokeWidth);

        String[] colors = this.colors;
        paint.setColor(Color.parseColor(colors[0]));

        // thick ring just inside the horizontal center
        int width = this.width;
        float centerX = this.centerX;
        // width*8 is integer math done before the float division. For width 1080 this gives 540 -
        // 86.4, a ring radius of 453.6.
        float ringRadius = centerX - width * 8 / 100f;
        this.radius = ringRadius;

        RectF bounds1 = this.bounds;
        float centerY = this.centerY;
        // The stroke is centered on this radius, so the ring extends half the stroke width to each
        // side of it.
        bounds1.set(centerX - ringRadius, centerY - ringRadius, centerX + ringRadius, ringRadius + centerY);
        canvas.drawArc(bounds1, 0f, 360f, false, paint);

        // dotted background grid
        paint.setColor(Color.BLACK);
        // Black dots on the black background show only where they fall on the ring drawn just
        // before, cutting holes into it, so these two steps must keep their order.
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(unitF / 15f);
        float radiusDot = width / 140f;
        this.radius = radiusDot;
        // Integer percent, 43 for width 1080. The loops advance only when the step is positive,
        // which needs a width of at least 25.
        final int step = gridStep = width * 4 / 100;

        // The grid starts at the top-left corner and includes the right and bottom edges when they
        // land on a step.
        for (int x = 0; x <= width; x += step) {
            for (int y = 0; y <= this.height; y += step) {
                canvas.drawCircle(
                        x,
                        y,
                        this.radius,
                        paint
                );
            }
        }

        Paint.Style style = Paint.Style.STROKE;
        paint.setStyle(style);
        paint.setStrokeWidth(unitF * 5f);
        paint.setColor(Color.parseColor(colors[0]));

        // The radius is 10% of width beyond centerX, 648 for width 1080, so with a centered view
        // this ring reaches past the left and right edges.
        float newCircleRadius = width * 10 / 100f + centerX;
        this.radius = newCircleRadius;
        bounds1.set(centerX - newCircleRadius, centerY - newCircleRadius, centerX + newCircleRadius, newCircleRadius + centerY);
        canvas.drawArc(bounds1, 0f, 360f, false, paint);

        // 40% of width, 432 for width 1080, stroked at 2.5 units.
        this.radius = width * 40 / 100f;
        paint.setStrokeWidth(unitF * 2.5f);
        canvas.drawCircle(
                centerX,
                centerY,
                this.radius,
                paint
        );

        // thin traces ending in filled dots
        float widthF = width;
        // Radius of every end dot, about 9.8 for width 1080.
        this.dotRadius = widthF / 110f;
        paint.setStyle(style);
        paint.setStrokeWidth(unit / 8f);
        paint.setColor(Color.parseColor(colors[1]));

        Paint fill = this.fillPaint;
        fill.setStyle(Paint.Style.FILL);
        fill.setStrokeWidth(unit / 8f);
        fill.setColor(Color.parseColor(colors[1]));

        // Five percent of width, the inner start distance for most traces around the center.
        float fivePercent = width * 5 / 100f;
        this.radius = fivePercent;
        Path dotPath = this.path;
        dotPath.reset();
        // The first trace runs straight down from 5% below center to 35%, then jogs 8% right to
        // 39%. It continues down to 50%, comes back to the center line at 54% and ends at 57%.
        dotPath.moveTo(centerX, this.radius + centerY);
        dotPath.lineTo(centerX, (this.radius = width * 35 / 100f) + centerY);
        float eightPercent = width * 8 / 100f;
        armLength = eightPercent;
        dotPath.lineTo(centerX + eightPercent, (this.radius = width * 39 / 100f) + centerY);
        float halfWidth = this.radius = width * 50 / 100f;
        dotPath.lineTo(armLength + centerX, halfWidth + centerY);
        dotPath.lineTo(centerX, (this.radius = width * 54 / 100f) + centerY);
        dotPath.lineTo(centerX, centerY + (this.radius = width * 57 / 100f));
        canvas.drawPath(dotPath, paint);
        // Reads this.radius as last set inside the lineTo above, 57% of width, so the dot sits on
        // the trace's end.
        canvas.drawCircle(centerX, this.radius + centerY, dotRadius, fill);

        // Marks the trace's start, 5% below center.
        this.radius = fivePercent;
        float belowCenter = centerY + fivePercent;
        canvas.drawCircle(centerX, belowCenter, dotRadius, fill);

        this.radius = fivePercent;
        float quarterWidth = armLength = width * 25 / 100f;
        dotPath.reset();
        float start = this.radius;
        // Starts 5% right and 5% below center, passes 11% right and 25% below, and ends 19% right
        // and 29% below.
        dotPath.moveTo(centerX + start, start + centerY);
        dotPath.lineTo((this.radius = width * 11 / 100f) + centerX, armLength + centerY);
        dotPath.lineTo((this.radius = width * 19 / 100f) + centerX, centerY + (armLength = width * 29 / 100f));
        canvas.drawPath(dotPath, paint);
        // Uses the 19% and 29% left in radius and armLength by the lineTo calls above.
        canvas.drawCircle(this.radius + centerX, armLength + centerY, dotRadius, fill);

        this.radius = fivePercent;
        canvas.drawCircle(centerX + fivePercent, belowCenter, dotRadius, fill);

        // The same 5% as fivePercent, but computed in float from widthF.
        this.radius = widthF * 5f / 100f;
        spikeLength = width * 17 / 100f;
        dotPath.reset();
        dotPath.moveTo(spikeLength + centerX, this.radius + centerY);
        // The three calls receive the same radius and centerY with factors 2.5, 7 and 9. The end
        // dot below is written with the last factor and x, so the call and the dot must change
        // together.
        PathGeometry.lineToScaled(this.radius, 2.5f, centerY, dotPath, spikeLength * 1.6f + centerX);
        PathGeometry.lineToScaled(this.radius, 7f, centerY, dotPath, spikeLength * 1.6f + centerX);
        PathGeometry.lineToScaled(this.radius, 9f, centerY, dotPath, spikeLength / 0.9f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(spikeLength + centerX, this.radius + centerY, dotRadius, fill);
        canvas.drawCircle(spikeLength / 0.9f + centerX, this.radius * 9f + centerY, dotRadius, fill);

        // A horizontal trace from 5% right of center out to 30%, followed by two points at 1.5
        // radii below center.
        this.radius = fivePercent;
        float thirtyPercent = width * 30 / 100f;
        spikeLength = thirtyPercent;
        dotPath.reset();
        dotPath.moveTo(this.radius + centerX, centerY);
        dotPath.lineTo(spikeLength + centerX, centerY);
        PathGeometry.lineToScaled(this.radius, 1.5f, centerY, dotPath, spikeLength * 1.2f + centerX);
        PathGeometry.lineToScaled(this.radius, 1.5f, centerY, dotPath, spikeLength * 1.5f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(this.radius + centerX, centerY, dotRadius, fill);
        canvas.drawCircle(spikeLength * 1.5f + centerX, this.radius * 1.5f + centerY, dotRadius, fill);

        // Repeats the preceding block with identical values, stroking the same trace and dots over
        // it again.
        this.radius = fivePercent;
        spikeLength = thirtyPercent;
        dotPath.reset();
        dotPath.moveTo(this.radius + centerX, centerY);
        dotPath.lineTo(spikeLength + centerX, centerY);
        PathGeometry.lineToScaled(this.radius, 1.5f, centerY, dotPath, spikeLength * 1.2f + centerX);
        PathGeometry.lineToScaled(this.radius, 1.5f, centerY, dotPath, spikeLength * 1.5f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(this.radius + centerX, centerY, dotRadius, fill);
        canvas.drawCircle(spikeLength * 1.5f + centerX, this.radius * 1.5f + centerY, dotRadius, fill);

        this.radius = width * 6 / 100f;
        float twentyEightPercent = spikeLength = width * 28 / 100f;
        dotPath.reset();
        // Here radius is 6% and spikeLength 28% of width; the start sits a quarter of spikeLength
        // above center.
        dotPath.moveTo(this.radius + centerX, centerY - spikeLength / 4f);
        PathGeometry.lineToBy(spikeLength, 2f, centerY, dotPath, this.radius * 4f + centerX);
        PathGeometry.lineToBy(spikeLength, 2f, centerY, dotPath, this.radius * 7f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(this.radius + centerX, centerY - spikeLength / 4f, dotRadius, fill);
        // The end dot uses centerY minus spikeLength/2 and the same x as the last lineToBy call,
        // which received factor 2.
        canvas.drawCircle(this.radius * 7f + centerX, centerY - spikeLength / 2f, dotRadius, fill);

        this.radius = fivePercent;
        spikeLength = thirtyPercent;
        dotPath.reset();
        // Radius is back to 5% and spikeLength to 30%; the start is a third of spikeLength above
        // center.
        dotPath.moveTo(this.radius + centerX, centerY - spikeLength / 3f);
        dotPath.lineTo(this.radius * 4f + centerX, centerY - spikeLength);
        dotPath.lineTo(this.radius * 7f + centerX, centerY - spikeLength);
        PathGeometry.lineToBy(spikeLength, 1.5f, centerY, dotPath, this.radius * 9f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(this.radius + centerX, centerY - spikeLength / 3f, dotRadius, fill);
        canvas.drawCircle(this.radius * 9f + centerX, centerY - spikeLength / 1.5f, dotRadius, fill);

        // Radius stays 5% from the block above. This trace starts 5% above center and rises
        // straight to 28%.
        spikeLength = twentyEightPercent;
        dotPath.reset();
        dotPath.moveTo(centerX, centerY - this.radius);
        dotPath.lineTo(centerX, centerY - spikeLength);
        PathGeometry.lineToOffset(spikeLength, 1.3f, centerY, dotPath, this.radius * 2f + centerX);
        PathGeometry.lineToOffset(spikeLength, 1.8f, centerY, dotPath, this.radius * 2f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX, centerY - this.radius, dotRadius, fill);
        // The end dot repeats the x and the 1.8 factor of the last lineToOffset call.
        canvas.drawCircle(this.radius * 2f + centerX, centerY - spikeLength * 1.8f, dotRadius, fill);

        // Radius is still 5%; spikeLength grows to 32% for this trace, which starts just left of
        // center.
        spikeLength = width * 32 / 100f;
        dotPath.reset();
        dotPath.moveTo(centerX - this.radius / 1.2f, centerY - this.radius);
        dotPath.lineTo(centerX - this.radius * 2f, centerY - spikeLength);
        PathGeometry.lineToOffset(spikeLength, 1.5f, centerY, dotPath, this.radius / 3f + centerX);
        PathGeometry.lineToOffset(spikeLength, 1.8f, centerY, dotPath, this.radius / 3f + centerX);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX - this.radius / 1.2f, centerY - this.radius, dotRadius, fill);
        canvas.drawCircle(this.radius / 3f + centerX, centerY - spikeLength * 1.8f, dotRadius, fill);

        // Reuses the 25% saved earlier as quarterWidth.
        spikeLength = quarterWidth;
        dotPath.reset();
        dotPath.moveTo(centerX - this.radius * 1.8f, centerY - this.radius);
        dotPath.lineTo(centerX - this.radius * 4f, centerY - spikeLength);
        PathGeometry.lineToOffset(spikeLength, 2.5f, centerY, dotPath, centerX - this.radius);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX - 1.8f * this.radius, centerY - this.radius, dotRadius, fill);
        canvas.drawCircle(centerX - this.radius, centerY - spikeLength * 2.5f, dotRadius, fill);

        // Switches radius to 8% of width for the next two traces, which run left and up from near
        // the center.
        this.radius = eightPercent;
        spikeLength = width * 24 / 100f;
        dotPath.reset();
        dotPath.moveTo(centerX - this.radius * 1.9f, centerY - this.radius);
        PathGeometry.lineToOffset(this.radius, 4f, centerY, dotPath, centerX - spikeLength * 1.2f);
        PathGeometry.lineToOffset(this.radius, 3f, centerY, dotPath, centerX - spikeLength * 1.9f);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX - this.radius * 1.9f, centerY - this.radius, dotRadius, fill);
        canvas.drawCircle(centerX - spikeLength * 1.9f, centerY - this.radius * 3f, dotRadius, fill);

        // Radius is still 8%; the trace bends left at 28% and ends 42% left of center.
        spikeLength = width * 14 / 100f;
        dotPath.reset();
        dotPath.moveTo(centerX - this.radius * 2.5f, centerY - this.radius / 2f);
        dotPath.lineTo(centerX - spikeLength * 2f, centerY - this.radius);
        dotPath.lineTo(centerX - spikeLength * 3f, centerY - this.radius);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX - 2.5f * this.radius, centerY - this.radius / 2f, dotRadius, fill);
        canvas.drawCircle(centerX - spikeLength * 3f, centerY - this.radius, dotRadius, fill);

        // Back to 5%. A straight horizontal trace runs left from 1.9 radii to 40% of width.
        this.radius = fivePercent;
        spikeLength = width * 20 / 100f;
        dotPath.reset();
        dotPath.moveTo(centerX - this.radius * 1.9f, centerY);
        dotPath.lineTo(centerX - spikeLength * 2f, centerY);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX - this.radius * 1.9f, centerY, dotRadius, fill);
        canvas.drawCircle(centerX - spikeLength * 2f, centerY, dotRadius, fill);

        // Radius stays 5%; this trace steps left and down through factors 2, 3 and 4, ending 9
        // radii left.
        dotPath.reset();
        dotPath.moveTo(centerX - this.radius * 1.2f, centerY + this.radius);
        dotPath.lineTo(centerX - 5f * this.radius, centerY + this.radius);
        PathGeometry.lineToScaled(this.radius, 2f, centerY, dotPath, centerX - this.radius * 6f);
        PathGeometry.lineToScaled(this.radius, 3f, centerY, dotPath, centerX - this.radius * 6f);
        PathGeometry.lineToScaled(this.radius, 4f, centerY, dotPath, centerX - 7f * this.radius);
        PathGeometry.lineToScaled(this.radius, 4f, centerY, dotPath, centerX - this.radius * 9f);
        canvas.drawPath(dotPath, paint);
        canvas.drawCircle(centerX - 1.2f * this.radius, this.radius + centerY, dotRadius, fill);
        canvas.drawCircle(centerX - 9f * this.radius, this.radius * 4f + centerY, dotRadius, fill);

        dotPath.reset();
        float doubleRadius = this.radius * 2f;
        dotPath.moveTo(centerX - doubleRadius, doubleRadius + centerY);
        PathGeometry.lineToScaled(this.radius, 3.5f, centerY, dotPath, centerX - this.radius * 2.9f);
        PathGeometry.lineToScaled(this.radius, 6f, centerY, dotPath, centerX - this.radius * 2.9f);
        PathGeometry.lineToScaled(this.radius, 7.5f, centerY, dotPath, centerX - this.radius * 4f);
        PathGeometry.lineToScaled(this.radius, 9.5f, centerY, dotPath, centerX - this.radius * 4f);
        PathGeometry.lineToScaled(this.radius, 11f, centerY, dotPath, centerX - this.radius * 2.9f);
        canvas.drawPath(dotPath, paint);
        // Recomputed with the same value, since radius is unchanged by the calls above.
        doubleRadius = this.radius * 2f;
        canvas.drawCircle(centerX - doubleRadius, doubleRadius + centerY, dotRadius, fill);
        canvas.drawCircle(centerX - 2.9f * this.radius, this.radius * 11f + centerY, dotRadius, fill);

        // These two paths get no end dots. The first uses 15% and the second 16.5% of width, each
        // with factors 3.7 to 3.9.
        float fifteenPercent = width * 15 / 100f;
        spikeLength = fifteenPercent;
        dotPath.reset();
        PathDrawUtils.moveToOffset(spikeLength, 3.7f, centerY, dotPath, centerX - this.radius * 1.5f);
        PathGeometry.lineToOffset(spikeLength, 3.7f, centerY, dotPath, this.radius * 1.5f + centerX);
        PathGeometry.lineToOffset(spikeLength, 3.9f, centerY, dotPath, this.radius * 1.5f + centerX);
        PathGeometry.lineToOffset(spikeLength, 3.8f, centerY, dotPath, this.radius * 4f + centerX);
        canvas.drawPath(dotPath, paint);

        // Float math, 178.2 for width 1080.
        spikeLength = 16.5f * widthF / 100f;
        dotPath.reset();
        PathDrawUtils.moveToOffset(spikeLength, 3.7f, centerY, dotPath, centerX - this.radius * 1.3f);
        PathGeometry.lineToOffset(spikeLength, 3.7f, centerY, dotPath, this.radius * 1.3f + centerX);
        PathGeometry.lineToOffset(spikeLength, 3.9f, centerY, dotPath, this.radius * 1.3f + centerX);
        PathGeometry.lineToOffset(spikeLength, 3.8f, centerY, dotPath, this.radius * 3f + centerX);
        canvas.drawPath(dotPath, paint);

        // stepped strokes around the center at fixed angles (radians)
        spikeLength = fifteenPercent;
        // Each stroke below moves to a start angle at one radius and goes along to the next angle
        // at that radius. It then changes radius at that angle and steps once more to a third
        // angle. Neighboring angles differ by about 0.1745 radians.
        double cx = centerX;
        // fifteenPercent*4 equals spikeLength*4 here, 60% of width, which is 648 for width 1080;
        // the 3.8 factor gives 615.6.
        pointX = (float) PolarMath.polarX(5.1487212933832724, fifteenPercent * 4f, cx);
        double cy = centerY;
        pointY = (float) PolarMath.polarY(5.1487212933832724, spikeLength * 4f, cy);
        dotPath.reset();
        dotPath.moveTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(5.323254218582705, spikeLength * 4f, cx);
        pointY = (float) PolarMath.polarY(5.323254218582705, spikeLength * 4f, cy);
        dotPath.lineTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(5.323254218582705, spikeLength * 3.8f, cx);
        pointY = (float) PolarMath.polarY(5.323254218582705, spikeLength * 3.8f, cy);
        dotPath.lineTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(5.497787143782138, spikeLength * 3.8f, cx);
        pointY = (float) PolarMath.polarY(5.497787143782138, spikeLength * 3.8f, cy);
        dotPath.lineTo(pointX, pointY);
        canvas.drawPath(dotPath, paint);

        // The second stroke uses the same two radii, 4 then 3.8 times spikeLength, on a different
        // angle range.
        pointX = (float) PolarMath.polarX(0.6981317007977318, spikeLength * 4f, cx);
        pointY = (float) PolarMath.polarY(0.6981317007977318, spikeLength * 4f, cy);
        dotPath.reset();
        dotPath.moveTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(0.8726646259971648, spikeLength * 4f, cx);
        pointY = (float) PolarMath.polarY(0.8726646259971648, spikeLength * 4f, cy);
        dotPath.lineTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(0.8726646259971648, spikeLength * 3.8f, cx);
        pointY = (float) PolarMath.polarY(0.8726646259971648, spikeLength * 3.8f, cy);
        dotPath.lineTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(1.0471975511965976, spikeLength * 3.8f, cx);
        pointY = (float) PolarMath.polarY(1.0471975511965976, spikeLength * 3.8f, cy);
        dotPath.lineTo(pointX, pointY);
        canvas.drawPath(dotPath, paint);

        // The third stroke goes outward instead, from 3.7 to 3.9 times spikeLength.
        pointX = (float) PolarMath.polarX(1.9198621771937625, spikeLength * 3.7f, cx);
        pointY = (float) PolarMath.polarY(1.9198621771937625, spikeLength * 3.7f, cy);
        dotPath.reset();
        dotPath.moveTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(2.0943951023931953, spikeLength * 3.7f, cx);
        pointY = (float) PolarMath.polarY(2.0943951023931953, spikeLength * 3.7f, cy);
        dotPath.lineTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(2.0943951023931953, spikeLength * 3.9f, cx);
        pointY = (float) PolarMath.polarY(2.0943951023931953, spikeLength * 3.9f, cy);
        dotPath.lineTo(pointX, pointY);
        pointX = (float) PolarMath.polarX(2.2689280275926285, spikeLength * 3.9f, cx);
        pointY = (float) PolarMath.polarY(2.2689280275926285, spikeLength * 3.9f, cy);
        dotPath.lineTo(pointX, pointY);
        canvas.drawPath(dotPath, paint);

    }

}
