/*
 * Draws a dial-like rosette on a black background: eight spokes of diamonds, dots and small
 * hexagons at 45-degree steps, then eight petals with offset outlines and outer diamonds placed
 * halfway between those spokes, finishing with two small rings at the center. The constructor
 * picks a color pair, either from a caller-given color or from getPossibleColorList, and fixes the
 * width-derived inset and stroke width. onDraw uses colors[0] and recomputes every radius, angle
 * and point field on each call, so those public fields only hold the values of the last shape
 * drawn.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import geometry.PolarMath;
import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * All radii are fractions of the width given at construction, never of the height, so the pattern
 * scales with width alone; the height only moves the vertical center.
 */
public final class DialView extends PaletteView {
    public final Paint paint;

    public final Path path;
    public final int size;
    public final int height;
    /**
     * Width times 24 percent, added to the petal radii to draw a second petal outline further out;
     * for width 350 it is 84.
     */
    public final int inset;
    /**
     * Integer division by 35, giving 10 for width 350; quarter and sixth fractions of it set the
     * thin strokes, and widths under 35 give 0, which Android draws as a hairline.
     */
    public final int strokeWidth;

    public final String[] colors;

    /**
     * Scratch values overwritten on every onDraw pass; they carry nothing from one frame to the
     * next.
     */
    public int radius1, radius2, radius3, radius4;
    public int centerX, centerY;

    public double angleA, angleB, angleC, angleD, angleE;

    public float x1, y1, x2, y2, x3, y3, x4, y4, x5, y5, x6, y6;

    public DialView(Context context, int width, int height, int pos, String color){
        super(context);

        // A pos of -1 with a non-null color builds a two-entry palette from that color and black.
        // Any other combination uses the built-in list, where an out-of-range pos selects the
        // first entry.
        if (pos == -1 && color != null) {
            String c1 = Helpers.appendPrefixed(
                    20, new StringBuilder("#"), color);
            String c2 = "#000000";
            colors = new String[]{c1, c2};
        } else {
            List<String[]> list = getPossibleColorList();
            if (list == null || pos < 0 || pos >= list.size()) {
                colors = list.get(0);
            } else {
                colors = list.get(pos);
            }
        }

        this.size = width;
        this.height = height;
        inset = width * 24 / 100;
        strokeWidth = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness(){
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList(){
        // A new single-entry list is built on each call, so index 0 is the only entry the
        // constructor can select from it.
        List<String[]> l = new LinkedList<>();
        String c1 = "#3300ff00";
        String c2 = "#000000";
        l.add(new String[]{c1, c2});
        return l;
    }

    @Override
    public final void onDraw(Canvas canvas){
        super.onDraw(canvas);
        // Filling the whole canvas with black after the superclass draws means each frame starts
        // from a blank background.
        canvas.drawColor(Color.BLACK);
        final Paint p = paint;
        p.setStyle(Paint.Style.STROKE);
        String[] colors = this.colors;
        p.setColor(Color.parseColor(colors[0]));
        final int size = this.size;
        final int sw = strokeWidth;
        final Path path = this.path;
        centerX = size/2;
        centerY = height/2;
        // Angles are in degrees and are reset here so repeated draws start from the same spoke;
        // angleB and angleC sit 15 degrees either side of angleA to form the diamond's side
        // corners.
        angleA = 0;
        angleB = 15;
        angleC = -15;
        // Eight passes with a 45-degree step cover the full circle: i runs from 0 to 7 inclusive,
        // and 8 × 45 = 360.
        for (int i = 0; i<=7; i++){
            p.setStrokeWidth(sw/4);
            // diamond
            radius1 = size * 30 / 100;
            radius2 = size * 35 / 100;
            radius3 = size * 52 / 100;
            x1 = (float) (PathDrawUtils.horizontalOffset(angleA, radius1) + centerX);
            y1 = (float) (PathDrawUtils.verticalOffset(angleA, radius1) + centerY);
            x2 = (float) (PathDrawUtils.horizontalOffset(angleB, radius2) + centerX);
            y2 = (float) (PathDrawUtils.verticalOffset(angleB, radius2) + centerY);
            x3 = (float) (PathDrawUtils.horizontalOffset(angleC, radius2) + centerX);
            y3 = (float) (PathDrawUtils.verticalOffset(angleC, radius2) + centerY);
            x4 = (float) (PathDrawUtils.horizontalOffset(angleA, radius3) + centerX);
            y4 = (float) (PathDrawUtils.verticalOffset(angleA, radius3) + centerY);

            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x4, y4);
            path.lineTo(x3, y3);
            path.close();
            canvas.drawPath(path, p);
            // dot inside the diamond
            p.setStyle(Paint.Style.FILL);
            // The dot uses the same radius as the diamond's side corners but lies on the spoke
            // angle, so it lands between them, inside the outline.
            radius1 = size * 35 / 100;
            x1 = (float) (PathDrawUtils.horizontalOffset(angleA, radius1) + centerX);
            y1 = (float) (PathDrawUtils.verticalOffset(angleA, radius1) + centerY);
            canvas.drawCircle(x1, y1, sw / 4, p);

            // small hexagon near the center
            p.setStyle(Paint.Style.STROKE);
            p.setStrokeWidth(sw / 6);
            radius1 = size * 14 / 100;
            x1 = (float) (PathDrawUtils.horizontalOffset(angleA, radius1) + centerX);
            y1 = (float) (PathDrawUtils.verticalOffset(angleA, radius1) + centerY);
            final float x = x1;
            final float y = y1;
            // For width 350 the hexagon radius is 17 and its center lies 49 from the dial center.
            final float radius = size * 5 / 100;
            p.setStyle(Paint.Style.STROKE);
            // Float division keeps a fractional width: 1.67 for stroke width 10, where the integer
            // sw/6 above gives 1.
            p.setStrokeWidth(sw/6f);
            path.reset();
            path.moveTo(
                    (float) PolarMath.polarX(0, radius, x),
                    (float) PolarMath.polarY(0, radius, y));
            // Vertices follow at 60-degree steps from angle 0, converted to radians as i2 × 60 × π
            // / 180; five lineTo calls plus close make six sides.
            for (int i2 = 1;i2< 6;i2++){
                double a = (i2 * 60 * Math.PI) / 180;
                path.lineTo(
                        (float) PolarMath.polarX(a, radius, x),
                        (float) PolarMath.polarY(a, radius, y));
            }
            path.close();
            PathGeometry.drawPathInColor(colors[0], p, canvas, path, p);
            // All three angles advance together, so the next spoke is the same shape rotated by 45
            // degrees.
            angleA += 45;
            angleB += 45;
            angleC += 45;
        }
        // Petals start at 22.5 degrees, halfway between the first loop's spokes. The corners lean
        // 8 and 7 degrees to one side and 6.5 degrees to the other.
        angleA = 22.5;
        angleB = 22.5 + 8;
        angleC = 16;
        angleD = 22.5 + 7;
        angleE = 16;
        for (int i = 0; i<=7;i++){
            p.setStrokeWidth(sw/4);
            p.setStyle(Paint.Style.FILL);
            // filled six-point petal
            radius1 = size * 38 / 100;
            radius2 = size * 45 / 100;
            radius3 = size * 53 / 100;
            radius4 = size * 60 / 100;
            x1 = (float) (PathDrawUtils.horizontalOffset(angleA, radius1) + centerX);
            y1 = (float) (PathDrawUtils.verticalOffset(angleA, radius1) + centerY);
            x2 = (float) (PathDrawUtils.horizontalOffset(angleB, radius2) + centerX);
            y2 = (float) (PathDrawUtils.verticalOffset(angleB, radius2) + centerY);
            x4 = (float) (PathDrawUtils.horizontalOffset(angleD, radius3) + centerX);
            y4 = (float) (PathDrawUtils.verticalOffset(angleD, radius3) + centerY);
            x6 = (float) (PathDrawUtils.horizontalOffset(angleA, radius4) + centerX);
            y6 = (float) (PathDrawUtils.verticalOffset(angleA, radius4) + centerY);
            x5 = (float) (PathDrawUtils.horizontalOffset(angleE, radius3) + centerX);
            y5 = (float) (PathDrawUtils.verticalOffset(angleE, radius3) + centerY);
            x3 = (float) (PathDrawUtils.horizontalOffset(angleC, radius2) + centerX);
            y3 = (float) (PathDrawUtils.verticalOffset(angleC, radius2) + centerY);
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x4, y4);
            path.lineTo(x6, y6);
            path.lineTo(x5, y5);
            path.lineTo(x3, y3);
            path.close();
            canvas.drawPath(path, p);
            // the same outline, shifted outward by the inset
            p.setStrokeWidth(sw);
            p.setStyle(Paint.Style.STROKE);

            // Only radius1 is computed inline here. The other three come from
            // PolarMath.fractionOffset with the same percentages and the inset, so for width 350
            // the inner tip moves out from 133 to 217.
            radius1 = size * 38 / 100 + inset;
            radius2 = PolarMath.fractionOffset(size, 45, 100, inset);
            radius3 = PolarMath.fractionOffset(size, 53, 100, inset);
            radius4 = PolarMath.fractionOffset(size, 60, 100, inset);
            x1 = (float) (PathDrawUtils.horizontalOffset(angleA, radius1) + centerX);
            y1 = (float) (PathDrawUtils.verticalOffset(angleA, radius1) + centerY);
            x2 = (float) (PathDrawUtils.horizontalOffset(angleB, radius2) + centerX);
            y2 = (float) (PathDrawUtils.verticalOffset(angleB, radius2) + centerY);
            x4 = (float) (PathDrawUtils.horizontalOffset(angleD, radius3) + centerX);
            y4 = (float) (PathDrawUtils.verticalOffset(angleD, radius3) + centerY);
            x6 = (float) (PathDrawUtils.horizontalOffset(angleA, radius4) + centerX);
            y6 = (float) (PathDrawUtils.verticalOffset(angleA, radius4) + centerY);
            x5 = (float) (PathDrawUtils.horizontalOffset(angleE, radius3) + centerX);
            y5 = (float) (PathDrawUtils.verticalOffset(angleE, radius3) + centerY);
            x3 = (float) (PathDrawUtils.horizontalOffset(angleC, radius2) + centerX);
            y3 = (float) (PathDrawUtils.verticalOffset(angleC, radius2) + centerY);
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x4, y4);
            path.lineTo(x6, y6);
            path.lineTo(x5, y5);
            path.lineTo(x3, y3);
            path.close();
            canvas.drawPath(path, p);

            // outer diamond
            p.setStrokeWidth(sw/4);
            // The outer diamond reuses the petal's angleB and angleC for its side corners. Its
            // radii are 262, 297 and 332 for width 350, so it reaches well beyond half the width
            // from the center.
            radius1 = size * 75 / 100;
            radius2 = size * 85 / 100;
            radius3 = size * 95 / 100;
            x1 = (float) (PathDrawUtils.horizontalOffset(angleA, radius1) + centerX);
            y1 = (float) (PathDrawUtils.verticalOffset(angleA, radius1) + centerY);
            // This corner is computed with cos and sin directly, at angleB minus one degree,
            // instead of through the offset helpers used for the other corners.
            x2 = (float) (radius2 * Math.cos(Math.toRadians(angleB - 1)) + centerX);
            y2 = (float) (radius2 * Math.sin(Math.toRadians(angleB - 1)) + centerY);
            x3 = (float) (PathDrawUtils.horizontalOffset(angleC, radius2) + centerX);
            y3 = (float) (PathDrawUtils.verticalOffset(angleC, radius2) + centerY);
            x4 = (float) (PathDrawUtils.horizontalOffset(angleA, radius3) + centerX);
            y4 = (float) (PathDrawUtils.verticalOffset(angleA, radius3) + centerY);
            path.reset();
            path.moveTo(x1, y1);
            path.lineTo(x2, y2);
            path.lineTo(x4, y4);
            path.lineTo(x3, y3);
            path.close();
            // The paint stays black unless drawPathInColor changes it. The next pass's filled
            // petal and the final center rings are drawn with whatever color the paint holds at
            // that point.
            p.setColor(Color.BLACK);
            canvas.drawPath(path, p);
            PathGeometry.drawPathInColor(colors[0], p, canvas, path, p);
            angleA += 45;
            angleB += 45;
            angleC += 45;
            angleD += 45;
            angleE += 45;
        }
        p.setStrokeWidth(sw/4);
        p.setStyle(Paint.Style.STROKE);
        // Two concentric rings at the center, with radius 5 and 2 for stroke width 10, are drawn
        // after both loops so they sit on top of everything else.
        canvas.drawCircle(centerX, centerY, strokeWidth/2, p);
        canvas.drawCircle(centerX, centerY, strokeWidth/4, p);
    }
}
