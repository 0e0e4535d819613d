/*
 * Renders a glowing emblem on black: a softly lit trapezoid, stacked elliptical rings near the top
 * and bottom, and fans of lines converging on two points either side of the center. The
 * constructor picks a three-color record, turns the view size into a float unit of width/35 plus
 * percentage offsets, and builds two blur filters and a dash effect from that unit. onDraw reuses
 * the single paint, path and bounds fields throughout, so an attribute set in one stage carries
 * into the next until a paint reset() clears it.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import geometry.PolarMath;
import app.util.Helpers;

public final class NeonSymbolView extends PaletteView {

    public final BlurMaskFilter softBlur; // unit * 1f
    public final BlurMaskFilter sharpBlur;
    public final DashPathEffect dashEffect;
    public final Paint paint;
    public final Path path;
    public final RectF bounds;
    public final String[] colors;
    public final float size, height;
    public final float unit;
    public final float halfUnit;
    public final float centerX;
    public final float smallRadius, tinyRadius, mediumRadius;
    public final float wideOffset, narrowOffset, midOffset, rightOffset;
    public final float topOffset, lowerOffset, bottomOffset, strokeBottom;


    public NeonSymbolView(final Context context, final float dimension, final float dimensionHeight, final int index, final String hexCode) {

        super(context);
        String[] record;
        // Only index -1 with a non-null hexCode builds the three entries, via
        // Helpers.appendPrefixed with 20, 80 and 10. Any other index outside the one-entry palette
        // falls back to entry 0.
        if(index == -1 && hexCode != null) {

            record = new String[3];
            record[0] = Helpers.appendPrefixed(20, new StringBuilder("#"), hexCode);
            record[1] = Helpers.appendPrefixed(80, new StringBuilder("#"), hexCode);
            record[2] = Helpers.appendPrefixed(10, new StringBuilder("#"), hexCode);
        }
        else {

            final List<String[]> palette = getPossibleColorList();
            if(palette != null && index >= 0 && index < palette.size()) {

                record = palette.get(index);
            }
            else {

                record = palette.get(0);
            }
        }
        colors = record;
        size = dimension;
        height = dimensionHeight;
        // Float division, so nothing truncates. A 700 x 1400 view gives unit 20, halfUnit 10,
        // centerX 350, smallRadius 140, tinyRadius 70, mediumRadius 126, narrowOffset 56,
        // wideOffset 308, midOffset 301, rightOffset 392, topOffset 182, lowerOffset 210,
        // bottomOffset 1260 and strokeBottom 154.
        unit = (dimension / ((float) (50 - 15)));
        halfUnit = (unit / 2f);
        centerX = (dimension / 2f);
        smallRadius = ((dimension * 20f) / 100f);
        tinyRadius = ((dimension * 10f) / 100f);
        mediumRadius = ((dimension * 18f) / 100f);
        // wideOffset and rightOffset lie 6% of the width either side of centerX, where the left
        // and right line fans meet.
        wideOffset = ((dimension * 44f) / 100f);
        narrowOffset = ((dimension * 8f) / 100f);
        midOffset = ((dimension * 43f) / 100f);
        rightOffset = ((dimension * 56f) / 100f);
        topOffset = ((dimensionHeight * 13f) / 100f);
        lowerOffset = ((dimensionHeight * 15f) / 100f);
        bottomOffset = ((dimensionHeight * 90f) / 100f);
        strokeBottom = ((dimensionHeight * 11f) / 100f);
        path = new Path();
        bounds = new RectF();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Blur radii follow the unit (20 and 10 at unit 20); the dashes are halfUnit on and
        // halfUnit off, with a quarter-unit phase.
        softBlur = new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL);
        sharpBlur = new BlurMaskFilter(halfUnit, BlurMaskFilter.Blur.NORMAL);
        dashEffect = new DashPathEffect(new float[] {halfUnit, halfUnit}, unit / 4f);
    }


    /**
     * Draws a full 360-degree arc without center wedges inside the box reaching rx sideways and ry
     * up and down from (cx, cy). A stroke paint therefore outlines an ellipse, and a fill paint
     * fills it. The shared bounds field is overwritten on every call.
     */
    public final void drawArcRect(final float cx, final float cy, final float rx, final float ry, final Canvas canvas, final Paint paint) {

        final RectF scratchBounds = bounds;
        scratchBounds.set((cx - rx), (cy - ry), (cx + rx), (cy + ry));
        canvas.drawArc(scratchBounds, 0f, 360f, false, paint);
    }


    @Override
    public List<String[]> getPossibleColorList() {

        final List<String[]> buffer = new LinkedList<>();
        buffer.add(new String[] {"#3300ff00", "#CC00ff00", "#1A00ff00"});
        return buffer;
    }


    @Override
    public int getDefaultBrightness() {

        return 80;
    }


    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        final Paint scratchPaint = paint;
        final Path scratchPath = path;
        final String[] palette = colors;

        // A closed trapezoid runs from 33% and 67% of the width at 10% of the height down to both
        // bottom corners and is filled in the third color.
        scratchPaint.setStyle(Paint.Style.FILL);

        scratchPaint.setColor(Color.parseColor(palette[2]));

        scratchPath.reset();
        scratchPath.moveTo((33f * size / 100f), (10f * height / 100f));
        scratchPath.lineTo(0f, (90f * height / 100f));
        scratchPath.lineTo(0f, height);
        scratchPath.lineTo(size, height);
        scratchPath.lineTo(size, (90f * height / 100f));
        scratchPath.lineTo((67f * size / 100f), (10f * height / 100f));
        scratchPath.close();

        // The path is handed to PathGeometry and Helpers.drawClosedPath before it is drawn, so
        // anything those calls append becomes part of the glowing shape; ridgeLeftX only feeds the
        // nested arguments.
        final float ridgeLeftX = PathGeometry.scaleBetween(scratchPath, 0f,
                PathGeometry.moveToAndPercent(scratchPath, 0f, 0f, height, 5f, 100f), size, 40f, 100f);
        Helpers.drawClosedPath(scratchPath, size, PathGeometry.scaleBetween(scratchPath,
                PathGeometry.scaleBetween(scratchPath, ridgeLeftX, lowerOffset, size, 60f, 100f), lowerOffset, height, 5f, 100f), size, 0f);

        // The shape is drawn blurred, then again in translucent black while the blur is still set.
        scratchPaint.setMaskFilter(softBlur);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.setColor(Color.parseColor("#4D000000"));
        canvas.drawPath(scratchPath, scratchPaint);

        // reset() clears the blur, color and style, so each later stage rebuilds the paint from
        // defaults.
        scratchPaint.reset();

        scratchPaint.setAntiAlias(true);
        scratchPaint.setColor(Color.parseColor("#4D000000"));
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeWidth(unit / 4f);
        scratchPaint.setMaskFilter(softBlur);

        // The top ring is stroked black first and then in the second color, both blurred, so the
        // colored glow sits on a dark base.
        scratchPaint.setColor(Color.BLACK);

        drawArcRect(centerX, topOffset, smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.setColor(Color.parseColor(palette[1]));

        drawArcRect(centerX, topOffset, smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.reset();
        scratchPaint.setAntiAlias(true);
        scratchPaint.setColor(Color.parseColor(palette[1]));

        scratchPaint.setStrokeWidth(unit / 6f);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setColor(Color.parseColor(palette[1]));
        scratchPaint.setMaskFilter(softBlur);

        // Three rings share the top center: 20 by 10, 18 by 8 and 14 by 6 percent of the width,
        // which is 140x70, 126x56 and 98x42 at width 700. Every radius here, vertical ones
        // included, comes from the width.
        drawArcRect(centerX, topOffset, smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, topOffset, mediumRadius, narrowOffset, canvas, scratchPaint);
        drawArcRect(centerX, topOffset, (14f * size / 100f), (6f * size / 100f), canvas, scratchPaint);

        // After the reset the style is back to FILL with no blur, so the same three nested
        // ellipses are filled in the first color, and the innermost area is painted three times.
        scratchPaint.reset();

        scratchPaint.setAntiAlias(true);
        scratchPaint.setColor(Color.parseColor(palette[1]));
        scratchPaint.setColor(Color.parseColor(palette[0]));

        drawArcRect(centerX, topOffset, smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, topOffset, mediumRadius, narrowOffset, canvas, scratchPaint);
        drawArcRect(centerX, topOffset, (14f * size / 100f), (6f * size / 100f), canvas, scratchPaint);

        // The bottom ring at bottomOffset gets the same blurred black-then-color stroke as the top
        // ring.
        scratchPaint.setStyle(Paint.Style.STROKE);

        scratchPaint.setStrokeWidth(unit / 4f);

        scratchPaint.setMaskFilter(softBlur);
        scratchPaint.setColor(Color.BLACK);

        drawArcRect(centerX, bottomOffset, smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.setColor(Color.parseColor(palette[1]));

        drawArcRect(centerX, bottomOffset, smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.reset();

        scratchPaint.setAntiAlias(true);
        scratchPaint.setStrokeWidth(unit / 4f);
        scratchPaint.setStyle(Paint.Style.FILL);
        // Solid black ellipses are filled one and two units above the bottom ring. Each is painted
        // over the earlier shapes and covers their upper parts, leaving only lower rims visible.
        scratchPaint.setColor(Color.BLACK);

        drawArcRect(centerX, (bottomOffset - (1f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, (bottomOffset - (2f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.setStrokeWidth(halfUnit);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setMaskFilter(softBlur);
        scratchPaint.setColor(Color.BLACK);
        // The center of this ellipse comes from PolarMath.scaledOffset with unit, 7, 2 and
        // bottomOffset. It is stroked black, then in the second color with the soft blur, and
        // after the reset filled in the first color.
        drawArcRect(centerX, PolarMath.scaledOffset(unit, 7f, 2f, bottomOffset), smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.setColor(Color.parseColor(palette[1]));
        drawArcRect(centerX, PolarMath.scaledOffset(unit, 7f, 2f, bottomOffset), smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.reset();

        scratchPaint.setAntiAlias(true);

        scratchPaint.setColor(Color.parseColor(palette[0]));
        drawArcRect(centerX, PolarMath.scaledOffset(unit, 7f, 2f, bottomOffset), smallRadius, tinyRadius, canvas, scratchPaint);
        scratchPaint.setStyle(Paint.Style.FILL);
        scratchPaint.setColor(Color.BLACK);

        // Three more unblurred black fills sit 4, 5 and 6 units above bottomOffset, at y = 1180,
        // 1160 and 1140 in the example size.
        drawArcRect(centerX, (bottomOffset - (4f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, (bottomOffset - (5f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, (bottomOffset - (6f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);

        scratchPaint.setStrokeWidth(unit / 6f);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setColor(Color.parseColor(palette[1]));
        scratchPaint.setMaskFilter(softBlur);

        // The top of the stack gets the small and medium rings in the second color with the soft
        // blur. After the reset, the same rings are drawn in the first color as hairlines, because
        // a reset stroke width of 0 draws one-pixel lines.
        drawArcRect(centerX, (bottomOffset - (6f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, (bottomOffset - (6f * unit)), mediumRadius, narrowOffset, canvas, scratchPaint);

        scratchPaint.reset();
        scratchPaint.setAntiAlias(true);

        scratchPaint.setStyle(Paint.Style.STROKE);

        scratchPaint.setColor(Color.parseColor(palette[0]));

        drawArcRect(centerX, (bottomOffset - (6f * unit)), smallRadius, tinyRadius, canvas, scratchPaint);
        drawArcRect(centerX, (bottomOffset - (6f * unit)), mediumRadius, narrowOffset, canvas, scratchPaint);

        // After the reset the current point is (0, 0), so the first lineTo runs from the top-left
        // corner. A moveTo followed directly by another moveTo adds no visible segment.
        scratchPath.reset();

        scratchPath.lineTo(PathGeometry.moveToAndPercent(scratchPath, smallRadius, height, size, 45f, 100f), lowerOffset);
        scratchPath.moveTo(tinyRadius, height);

        scratchPath.moveTo(0f, PathGeometry.scaleBetween(scratchPath, wideOffset, lowerOffset, height, 95f, 100f));
        scratchPath.moveTo(0f, PathGeometry.scaleBetween(scratchPath, midOffset, lowerOffset, height, 45f, 100f));
        scratchPath.lineTo(midOffset, lowerOffset);

        // Lines from the left edge at 40% and 35% of the height converge on (midOffset,
        // lowerOffset), which is (301, 210) in the example size.
        scratchPath.moveTo(0f, 40f * height / 100f);
        scratchPath.lineTo(midOffset, lowerOffset);

        scratchPath.moveTo(0f, 35f * height / 100f);
        scratchPath.lineTo(midOffset, lowerOffset);

        scratchPath.moveTo(

                PathGeometry.scaleBetween(scratchPath, PathGeometry.moveToAndPercent(scratchPath, (80f * size / 100f), height, size, 55f, 100f), lowerOffset, size, 90f, 100f),

                        height
        );

        scratchPath.lineTo(

                PathGeometry.moveToAndPercent(scratchPath, size, PathGeometry.scaleBetween(scratchPath, PathGeometry.moveToAndPercent(scratchPath, size, PathGeometry.scaleBetween(scratchPath, rightOffset, lowerOffset,
                        height, 95f, 100f), size, 57f, 100f), lowerOffset, height, 50f, 100f), size, 57f, 100f), lowerOffset

        );

        // The paint still has STROKE style and zero width from the stage before and now gains the
        // dash effect. Every path drawn until the reset after the white overlay is therefore
        // dashed.
        scratchPaint.setColor(Color.BLACK);

        scratchPaint.setPathEffect(dashEffect);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.setColor(Color.parseColor(palette[0]));

        canvas.drawPath(scratchPath, scratchPaint);

        scratchPath.reset();
        // A mirrored pair: one line from the left edge at 72% of the height to the left meeting
        // point, and one from a unit past the right edge to the right meeting point.
        scratchPath.moveTo(0f, 72f * height / 100f);
        scratchPath.lineTo(wideOffset, lowerOffset);

        scratchPath.moveTo((size + unit), 72f * height / 100f);
        scratchPath.lineTo(rightOffset, lowerOffset);

        scratchPaint.setColor(Color.parseColor(palette[0]));

        canvas.drawPath(scratchPath, scratchPaint);

        scratchPath.reset();

        // This line starts a unit past the left edge, so its end lies off-canvas. The lines from
        // the top edge end at strokeBottom, 154 in the example size. The set is stroked at
        // halfUnit and then again in translucent white with the soft blur.
        scratchPath.moveTo(-unit, 68f * height / 100f);
        scratchPath.lineTo(wideOffset, lowerOffset);

        scratchPath.moveTo(narrowOffset, 0f);
        scratchPath.lineTo(wideOffset, strokeBottom);

        scratchPath.moveTo((size + unit), 68f * height / 100f);

        scratchPath.moveTo(PathGeometry.scaleBetween(scratchPath, rightOffset, lowerOffset, size, 92f, 100f), 0f);
        scratchPath.lineTo(rightOffset, strokeBottom);

        scratchPaint.setStrokeWidth(halfUnit);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.setColor(Color.parseColor("#4DFFFFFF"));
        scratchPaint.setMaskFilter(softBlur);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.reset();

        scratchPaint.setAntiAlias(true);
        scratchPaint.setStrokeWidth(halfUnit);
        scratchPaint.setColor(Color.parseColor("#4DFFFFFF"));

        scratchPath.reset();
        // With a fresh paint, the 58% pair is drawn solid: first in the first color at a quarter
        // unit, then in translucent white with the blur on top.
        scratchPath.moveTo(-unit, 58f * height / 100f);
        scratchPath.lineTo(wideOffset, lowerOffset);

        scratchPath.moveTo((size + unit), 58f * height / 100f);
        scratchPath.lineTo(rightOffset, lowerOffset);

        scratchPaint.setStyle(Paint.Style.STROKE);

        scratchPaint.setColor(Color.parseColor(palette[0]));
        scratchPaint.setStrokeWidth(unit / 4f);

        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.setColor(Color.parseColor("#4DFFFFFF"));
        scratchPaint.setMaskFilter(softBlur);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.reset();
        scratchPaint.setAntiAlias(true);
        scratchPaint.setStyle(Paint.Style.STROKE);

        scratchPaint.setStrokeWidth(halfUnit);
        scratchPaint.setColor(Color.parseColor("#4DFFFFFF"));

        scratchPath.reset();
        // The final fan is stroked at a sixth of a unit in the second color with the sharp blur.
        // It has lines from both side edges at 80% of the height to the meeting points, and lines
        // from the top edge, including both top corners, down to strokeBottom.
        scratchPath.moveTo(0f, 80f * height / 100f);
        scratchPath.lineTo(wideOffset, lowerOffset);

        scratchPath.moveTo(-unit, 60f * height / 100f);
        scratchPath.moveTo(PathGeometry.scaleBetween(scratchPath, wideOffset, lowerOffset, size, 15f, 100f), 0f);
        scratchPath.lineTo(wideOffset, strokeBottom);

        scratchPath.moveTo(0f, 0f);
        scratchPath.lineTo(wideOffset, strokeBottom);

        scratchPath.moveTo(size, 80f * height / 100f);
        scratchPath.lineTo(rightOffset, lowerOffset);

        scratchPath.moveTo((size + unit), 60f * height / 100f);
        scratchPath.moveTo(PathGeometry.scaleBetween(scratchPath, rightOffset, lowerOffset, size, 85f, 100f), 0f);
        scratchPath.lineTo(rightOffset, strokeBottom);

        scratchPath.moveTo(size, 0f);
        scratchPath.lineTo(rightOffset, strokeBottom);
        scratchPaint.setStrokeWidth(unit / 6f);

        scratchPaint.setColor(Color.parseColor(palette[1]));
        scratchPaint.setMaskFilter(sharpBlur);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPaint.reset();
        scratchPaint.setAntiAlias(true);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setStrokeWidth(unit / 6f);

        scratchPaint.setColor(Color.parseColor(palette[1]));
    }
}
