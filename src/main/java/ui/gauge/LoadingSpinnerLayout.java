/*
 * Draws a decorative spinner made of concentric arc bands, radial ticks and hub shapes, all sized
 * in multiples of unitSize, and shows it through a cached bitmap. onResult takes three color
 * strings and reorders them into the colors palette. It then builds two radial glow shaders and
 * one vertical linear shader from them, drops the cache, and invalidates if the view is attached.
 * onDraw renders drawSpinner into a fresh view-sized bitmap only when the cache is empty, so a new
 * color result is what makes the artwork re-render. strokePaint, path, arcBounds and colors are
 * dereferenced while drawing, so they have to be set before the first draw, and the geometry
 * fields have to be set before onResult because the shaders capture them.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import geometry.PolarMath;
import app.util.Helpers;
import app.callback.ResultCallback;
import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

/**
 * Receives color results for the spinner. Every field is public and read directly by drawSpinner,
 * which reuses one Path, one RectF and one Paint for its shapes instead of allocating per shape.
 */
public final class LoadingSpinnerLayout extends RelativeLayout implements ResultCallback {
    public static final int NO_INDEX = 0;

    /**
     * Scratch angle, reassigned just before each helper pair so the x and y calls for one point
     * see the same radians value.
     */
    public double angleRadians;
    public boolean attached;
    /**
     * Null means the artwork must be rendered again; onResult clears it and onDraw refills it.
     */
    public Bitmap cachedBitmap;
    /**
     * Base length that scales every radius, offset and stroke width: radii of 27.5 to 45 units
     * form the outer rings, and 1.25 to 3 units the inner shapes.
     */
    public int unitSize;
    /**
     * Horizontal center of the ten small segments and the three filled sectors; their vertical
     * center is gradientCenterY.
     */
    public float innerCenterX;
    /**
     * Reused bounds for every addArc and arcTo call; each band sets it twice, once per radius, so
     * after a band it holds the last circle used.
     */
    public RectF arcBounds;
    /**
     * Center of the hub drawn near the end: three filled 90° bands, a filled disc and two stroked
     * outlines.
     */
    public float hubCenterX;
    public float hubCenterY;
    public Paint bitmapPaint;
    public Paint strokePaint;
    /**
     * Horizontal center of the outer rings and of both glow shaders; the outer rings take their
     * vertical center from height / 2, not from gradientCenterY.
     */
    public float gradientCenterX;
    public float gradientCenterY;
    public LinearGradient linearShader;
    public RadialGradient outerGlow;
    public RadialGradient innerGlow;
    public int width;
    public int height;
    /**
     * Palette built by onResult as [third, first, second] input color: index 1 is the main stroke
     * color, index 0 the accent and index 2 the outer glow.
     */
    public String[] colors;
    public String colorOne;
    public String colorTwo;
    public String colorThree;
    /**
     * Shared path; it is reset before a new shape is built, otherwise drawPath strokes the
     * geometry already in it again.
     */
    public Path path;
    /**
     * Scratch x coordinate written by each polar-helper call and read by the moveTo or lineTo that
     * follows.
     */
    public float pointX;

    public LoadingSpinnerLayout(Context context) {
        super(context);
    }

    /**
     * Expects at least three entries; fewer throws ArrayIndexOutOfBoundsException. For input [a,
     * b, c], colors becomes [c, a, b], so outerGlow is built from b and innerGlow and linearShader
     * from a. The shaders copy gradientCenterX, gradientCenterY, unitSize and height at this
     * moment, so later changes to those fields do not reach them until onResult runs again.
     */
    @Override
    public final void onResult(String[] colorList) {
        colorOne = colorList[0];
        colorTwo = colorList[1];
        String colorName = colorList[2];
        colorThree = colorName;
        // The third input color comes first in the palette.
        colors = new String[]{colorName, colorOne, colorTwo};
        // Outer glow spans 45 units. Stops 0 and 0.8 use the '#'-prefixed color and stop 0.9 the
        // '#1A'-prefixed form, so with radius 45 the blend runs from 36 to 40.5 units, and CLAMP
        // holds the last color beyond that.
        outerGlow = new RadialGradient(gradientCenterX, gradientCenterY, unitSize * 45.0f, new int[]{Helpers.parseColorSuffix(new StringBuilder("#"), colors[2]), Helpers.parseColorSuffix(new StringBuilder("#"), colors[2]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[2])}, new float[]{0.0f, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
        // One unit smaller than the outer glow, so its 0.8 and 0.9 stops fall at 35.2 and 39.6
        // units, inside the 34-to-40-unit band drawn with it.
        innerGlow = new RadialGradient(gradientCenterX, gradientCenterY, unitSize * 44.0f, new int[]{Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1])}, new float[]{0.0f, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
        // Vertical gradient from y = 0 to y = height: the '#1A' form at the top, the full form at
        // 15% of the height, and back to the '#1A' form from 90% down. Only the side lines at the
        // end of drawSpinner use it.
        linearShader = new LinearGradient(0.0f, 0.0f, 0.0f, (float) height, new int[]{Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1])}, new float[]{0.0f, 0.15f, 0.9f}, Shader.TileMode.CLAMP);
        // Drop the cached rendering so the next draw uses the new colors.
        cachedBitmap = null;
        // When detached, no invalidate is requested; the null cache still forces a re-render on
        // the next onDraw.
        if (attached) {
            invalidate();
        }
    }

    /**
     * Cancellation changes nothing: the previous palette, shaders and cached bitmap stay in use.
     */
    @Override
    public final void onCancel() {
    }

    /**
     * Paints each layer in a fixed order, with later layers over earlier ones. strokePaint's
     * width, style, color and shader carry from one block to the next unless a block resets them,
     * so moving a block changes how it and the blocks after it look. It reads colors[0] to
     * colors[2], so onResult must have run first.
     */
    public final void drawSpinner(Canvas canvas) {
        strokePaint.setStrokeWidth(((float) unitSize) / 5.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
        // Outer ring: bands every 14° from 155°, i.e. 155, 169, … 351, fifteen in all. Each is a
        // closed 12° slice between radii 30 and 29 units: addArc traces the outer edge forward,
        // arcTo with a negative sweep traces the inner edge back, and close joins them.
        for (int angle = 155; angle < 360; angle += 14) {
            arcBounds.set(gradientCenterX - ((float) (unitSize * 30)), (((float) height) / 2.0f) - ((float) (unitSize * 30)), gradientCenterX + ((float) (unitSize * 30)), (((float) height) / 2.0f) + ((float) (unitSize * 30)));
            path.reset();
            path.addArc(arcBounds, (float) angle, 12.0f);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 29)), (((float) height) / 2.0f) - ((float) (unitSize * 29)), gradientCenterX + ((float) (unitSize * 29)), (((float) height) / 2.0f) + ((float) (unitSize * 29)));
            path.arcTo(arcBounds, (float) (angle + 12), -12.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
        }
        // The step adds 10.5 and truncates through the int cast, so the angle really advances by
        // 10: 140 → 150.5 → 150 → 160.5 → 160. That gives 140 to 260, thirteen 8° slices between
        // radii 28 and 27.5.
        for (int angle2 = 140; angle2 < 270; angle2 = (int) (((double) ((float) angle2)) + 10.5d)) {
            arcBounds.set(gradientCenterX - ((float) (unitSize * 28)), (((float) height) / 2.0f) - ((float) (unitSize * 28)), gradientCenterX + ((float) (unitSize * 28)), (((float) height) / 2.0f) + ((float) (unitSize * 28)));
            path.reset();
            path.addArc(arcBounds, (float) angle2, 8.0f);
            arcBounds.set(gradientCenterX - (((float) unitSize) * 27.5f), (((float) height) / 2.0f) - (((float) unitSize) * 27.5f), gradientCenterX + (((float) unitSize) * 27.5f), (((float) height) / 2.0f) + (((float) unitSize) * 27.5f));
            path.arcTo(arcBounds, (float) (angle2 + 8), -8.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
        }
        // reset clears style, color and antialias, so all three are set again before the next
        // ring.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStrokeWidth(((float) unitSize) / 5.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
        // Eight passes at 165, 179, … 263. Each draws a 12° slice between radii 31 and 33, three
        // radial ticks across the same band, and a short accent arc on radius 32.
        for (int angle3 = 165; angle3 < 270; angle3 += 14) {
            // Width and color are set again at the top of each pass because the previous pass
            // ended with width u/5 and colors[0].
            strokePaint.setStrokeWidth(((float) unitSize) / 5.0f);
            Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 31)), (((float) height) / 2.0f) - ((float) (unitSize * 31)), gradientCenterX + ((float) (unitSize * 31)), (((float) height) / 2.0f) + ((float) (unitSize * 31)));
            path.reset();
            path.addArc(arcBounds, (float) angle3, 12.0f);
            // Captured once per pass and used as the horizontal center for all six polar-helper
            // calls below.
            double centerX = (double) gradientCenterX;
            arcBounds.set(gradientCenterX - ((float) (unitSize * 33)), (((float) height) / 2.0f) - ((float) (unitSize * 33)), gradientCenterX + ((float) (unitSize * 33)), (((float) height) / 2.0f) + ((float) (unitSize * 33)));
            path.arcTo(arcBounds, (float) (angle3 + 12), -12.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
            Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
            strokePaint.setStrokeWidth(((float) unitSize) * 1.75f);
            path.reset();
            // Tick angles run opposite to the slice start: for angle3 = 165 the three ticks sit at
            // 264 − 165 = 99°, 95° and 103°, converted to radians and passed with radii 31 and 33
            // units.
            double angRad = (3.141592653589793d * ((double) (264 - angle3))) / 180.0d;
            angleRadians = angRad;
            // Each tick endpoint takes x from PolarMath.polarPointX and y from
            // PathDrawUtils.cosineOffsetFrom, both fed the same angle and radius, around centerX
            // and height / 2.
            pointX = (float) PolarMath.polarPointX(angRad, unitSize * 31, centerX);
            double firstStartY = (double) (((float) height) / 2.0f);
            int firstStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstStartUnit * 31), firstStartY));
            angleRadians = angRad;
            pointX = (float) PolarMath.polarPointX(angRad, unitSize * 33, centerX);
            double firstEndY = (double) (((float) height) / 2.0f);
            int firstEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstEndUnit * 33), firstEndY));
            canvas.drawPath(path, strokePaint);
            Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
            strokePaint.setStrokeWidth(((float) unitSize) / 4.0f);
            path.reset();
            double angRad2 = (3.141592653589793d * ((double) (260 - angle3))) / 180.0d;
            angleRadians = angRad2;
            pointX = (float) PolarMath.polarPointX(angRad2, unitSize * 31, centerX);
            double secondStartY = (double) (((float) height) / 2.0f);
            int secondStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (secondStartUnit * 31), secondStartY));
            angleRadians = angRad2;
            pointX = (float) PolarMath.polarPointX(angRad2, unitSize * 33, centerX);
            double secondEndY = (double) (((float) height) / 2.0f);
            int secondEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (secondEndUnit * 33), secondEndY));
            canvas.drawPath(path, strokePaint);
            path.reset();
            // This third tick keeps the u/4 width and colors[1] left by the second.
            double angRad3 = (3.141592653589793d * ((double) (268 - angle3))) / 180.0d;
            angleRadians = angRad3;
            pointX = (float) PolarMath.polarPointX(angRad3, unitSize * 31, centerX);
            double thirdStartY = (double) (((float) height) / 2.0f);
            int thirdStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (thirdStartUnit * 31), thirdStartY));
            angleRadians = angRad3;
            pointX = (float) PolarMath.polarPointX(angRad3, unitSize * 33, centerX);
            double thirdEndY = (double) (((float) height) / 2.0f);
            int thirdEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (thirdEndUnit * 33), thirdEndY));
            canvas.drawPath(path, strokePaint);
            // Accent: a 4° open arc starting 4° into the band, stroked in colors[0] at u/5; that
            // width also carries into the glow ring below.
            strokePaint.setStrokeWidth(((float) unitSize) / 5.0f);
            Helpers.appendAndSetColor(new StringBuilder("#"), colors[0], strokePaint);
            path.reset();
            arcBounds.set(gradientCenterX - (((float) unitSize) * 32.0f), (((float) height) / 2.0f) - (((float) unitSize) * 32.0f), gradientCenterX + (((float) unitSize) * 32.0f), (((float) height) / 2.0f) + (((float) unitSize) * 32.0f));
            path.reset();
            path.addArc(arcBounds, (float) (angle3 + 4), 4.0f);
            canvas.drawPath(path, strokePaint);
        }
        // With a shader set, the stroke takes its colors from innerGlow rather than from the paint
        // color left by the previous pass.
        strokePaint.setShader(innerGlow);
        // Seven passes at 170, 185, … 260. Each draws a 4° slice between radii 34 and 40, plus
        // three radial lines from 34 to 40 at 268, 267 and 269 minus the angle; for 170 those are
        // 98°, 97° and 99°.
        for (int angle4 = 170; angle4 < 270; angle4 += 15) {
            arcBounds.set(gradientCenterX - ((float) (unitSize * 34)), (((float) height) / 2.0f) - ((float) (unitSize * 34)), gradientCenterX + ((float) (unitSize * 34)), (((float) height) / 2.0f) + ((float) (unitSize * 34)));
            path.reset();
            path.addArc(arcBounds, (float) angle4, 4.0f);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 40)), (((float) height) / 2.0f) - ((float) (unitSize * 40)), gradientCenterX + ((float) (unitSize * 40)), (((float) height) / 2.0f) + ((float) (unitSize * 40)));
            path.arcTo(arcBounds, (float) (angle4 + 4), -4.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
            path.reset();
            double angRad4 = (3.141592653589793d * ((double) (268 - angle4))) / 180.0d;
            angleRadians = angRad4;
            pointX = (float) PolarMath.polarPointX(angRad4, unitSize * 34, gradientCenterX);
            double firstStartY = (double) (((float) height) / 2.0f);
            int firstStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstStartUnit * 34), firstStartY));
            angleRadians = angRad4;
            pointX = (float) PolarMath.polarPointX(angRad4, unitSize * 40, gradientCenterX);
            double firstEndY = (double) (((float) height) / 2.0f);
            int firstEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstEndUnit * 40), firstEndY));
            canvas.drawPath(path, strokePaint);
            path.reset();
            double angRad5 = (3.141592653589793d * ((double) (267 - angle4))) / 180.0d;
            angleRadians = angRad5;
            pointX = (float) PolarMath.polarPointX(angRad5, unitSize * 34, gradientCenterX);
            double secondStartY = (double) (((float) height) / 2.0f);
            int secondStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (secondStartUnit * 34), secondStartY));
            angleRadians = angRad5;
            pointX = (float) PolarMath.polarPointX(angRad5, unitSize * 40, gradientCenterX);
            double secondEndY = (double) (((float) height) / 2.0f);
            int secondEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (secondEndUnit * 40), secondEndY));
            canvas.drawPath(path, strokePaint);
            path.reset();
            double angRad6 = (3.141592653589793d * ((double) (269 - angle4))) / 180.0d;
            angleRadians = angRad6;
            pointX = (float) PolarMath.polarPointX(angRad6, (double) (unitSize * 34), (double) gradientCenterX);
            double thirdStartY = (double) (((float) height) / 2.0f);
            int thirdStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (thirdStartUnit * 34), thirdStartY));
            angleRadians = angRad6;
            pointX = (float) PolarMath.polarPointX(angRad6, unitSize * 40, gradientCenterX);
            double thirdEndY = (double) (((float) height) / 2.0f);
            int thirdEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (thirdEndUnit * 40), thirdEndY));
            canvas.drawPath(path, strokePaint);
        }
        // Switches to the outer glow; the shader, not the paint color set next, supplies the
        // stroke's colors.
        strokePaint.setShader(outerGlow);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[2], strokePaint);
        // Seven passes at 177, 192, … 267. Each draws a 5° slice between radii 34 and 36, then two
        // ticks of width u/2 at 270 − angle − 0.5 and 270 − angle − 4.5 degrees; for 177 those are
        // 92.5° and 88.5°.
        for (int angle5 = 177; angle5 < 270; angle5 += 15) {
            // Restored to u/5 each pass because the ticks below leave the width at u/2.
            strokePaint.setStrokeWidth(((float) unitSize) / 5.0f);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 34)), (((float) height) / 2.0f) - ((float) (unitSize * 34)), gradientCenterX + ((float) (unitSize * 34)), (((float) height) / 2.0f) + ((float) (unitSize * 34)));
            path.reset();
            path.addArc(arcBounds, (float) angle5, 5.0f);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 36)), (((float) height) / 2.0f) - ((float) (unitSize * 36)), gradientCenterX + ((float) (unitSize * 36)), (((float) height) / 2.0f) + ((float) (unitSize * 36)));
            path.arcTo(arcBounds, (float) (angle5 + 5), -5.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
            strokePaint.setStrokeWidth(((float) unitSize) / 2.0f);
            path.reset();
            double angRad7 = (((double) ((270.0f - ((float) angle5)) - 0.5f)) * 3.141592653589793d) / 180.0d;
            angleRadians = angRad7;
            pointX = (float) PolarMath.polarPointX(angRad7, (double) (unitSize * 34), (double) gradientCenterX);
            double firstStartY = (double) (((float) height) / 2.0f);
            int firstStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstStartUnit * 34), firstStartY));
            angleRadians = angRad7;
            pointX = (float) PolarMath.polarPointX(angRad7, unitSize * 36, gradientCenterX);
            double firstEndY = (double) (((float) height) / 2.0f);
            int firstEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstEndUnit * 36), firstEndY));
            canvas.drawPath(path, strokePaint);
            path.reset();
            double angRad8 = (((double) ((270.0f - ((float) angle5)) - 4.5f)) * 3.141592653589793d) / 180.0d;
            angleRadians = angRad8;
            pointX = (float) PolarMath.polarPointX(angRad8, (double) (unitSize * 34), (double) gradientCenterX);
            double secondStartY = (double) (((float) height) / 2.0f);
            int secondStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (secondStartUnit * 34), secondStartY));
            angleRadians = angRad8;
            pointX = (float) PolarMath.polarPointX(angRad8, unitSize * 36, gradientCenterX);
            double secondEndY = (double) (((float) height) / 2.0f);
            int secondEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (secondEndUnit * 36), secondEndY));
            canvas.drawPath(path, strokePaint);
        }
        // Seven passes at 176, 191, … 266, still with outerGlow. Each draws a 7° slice between
        // radii 37 and 39 and one tick of width u at 270 − angle − 3.5; for 176 that is 90.5°.
        for (int angle6 = 176; angle6 < 270; angle6 += 15) {
            strokePaint.setStrokeWidth(((float) unitSize) / 5.0f);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 37)), (((float) height) / 2.0f) - ((float) (unitSize * 37)), gradientCenterX + ((float) (unitSize * 37)), (((float) height) / 2.0f) + ((float) (unitSize * 37)));
            path.reset();
            path.addArc(arcBounds, (float) angle6, 7.0f);
            arcBounds.set(gradientCenterX - ((float) (unitSize * 39)), (((float) height) / 2.0f) - ((float) (unitSize * 39)), gradientCenterX + ((float) (unitSize * 39)), (((float) height) / 2.0f) + ((float) (unitSize * 39)));
            path.arcTo(arcBounds, (float) (angle6 + 7), -7.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
            strokePaint.setStrokeWidth((float) unitSize);
            path.reset();
            double angRad9 = (((double) ((270.0f - ((float) angle6)) - 3.5f)) * 3.141592653589793d) / 180.0d;
            angleRadians = angRad9;
            pointX = (float) PolarMath.polarPointX(angRad9, (double) (unitSize * 37), (double) gradientCenterX);
            double firstStartY = (double) (((float) height) / 2.0f);
            int firstStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstStartUnit * 37), firstStartY));
            angleRadians = angRad9;
            pointX = (float) PolarMath.polarPointX(angRad9, unitSize * 39, gradientCenterX);
            double firstEndY = (double) (((float) height) / 2.0f);
            int firstEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstEndUnit * 39), firstEndY));
            canvas.drawPath(path, strokePaint);
        }
        // Resetting drops the outerGlow shader, so the inner shapes use plain colors[1].
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
        // Ten segments every 36° around innerCenterX and gradientCenterY, each a 24° slice between
        // radii 3 and 2 units plus a tick at angle + 6°. Unlike the outer rings, this tick angle
        // runs in the same sense as the slice start.
        for (int angle7 = 0; angle7 < 360; angle7 += 36) {
            strokePaint.setStrokeWidth(((float) unitSize) / 10.0f);
            arcBounds.set(innerCenterX - ((float) (unitSize * 3)), gradientCenterY - ((float) (unitSize * 3)), innerCenterX + ((float) (unitSize * 3)), gradientCenterY + ((float) (unitSize * 3)));
            path.reset();
            path.addArc(arcBounds, (float) angle7, 24.0f);
            arcBounds.set(innerCenterX - ((float) (unitSize * 2)), gradientCenterY - ((float) (unitSize * 2)), innerCenterX + ((float) (unitSize * 2)), gradientCenterY + ((float) (unitSize * 2)));
            path.arcTo(arcBounds, (float) (angle7 + 24), -24.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
            strokePaint.setStrokeWidth(((float) unitSize) / 3.0f);
            path.reset();
            double angRad10 = (((double) (angle7 + 6)) * 3.141592653589793d) / 180.0d;
            angleRadians = angRad10;
            pointX = (float) PolarMath.polarPointX(angRad10, (double) (unitSize * 3), (double) innerCenterX);
            double firstStartY = (double) gradientCenterY;
            int firstStartUnit = unitSize;
            path.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstStartUnit * 3), firstStartY));
            angleRadians = angRad10;
            pointX = (float) PolarMath.polarPointX(angRad10, (double) (unitSize * 2), (double) innerCenterX);
            double firstEndY = (double) gradientCenterY;
            int firstEndUnit = unitSize;
            path.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRadians, (double) (firstEndUnit * 2), firstEndY));
            canvas.drawPath(path, strokePaint);
        }
        // FILL makes the stroke width below irrelevant. The three 100° sectors between radii 1.75
        // and 1.25 are solid, with 20° gaps at 100–120, 220–240 and 340–360.
        strokePaint.setStyle(Paint.Style.FILL);
        for (int angle8 = 0; angle8 < 360; angle8 += 120) {
            strokePaint.setStrokeWidth(((float) unitSize) / 10.0f);
            arcBounds.set(innerCenterX - (((float) unitSize) * 1.75f), gradientCenterY - (((float) unitSize) * 1.75f), innerCenterX + (((float) unitSize) * 1.75f), gradientCenterY + (((float) unitSize) * 1.75f));
            path.reset();
            path.addArc(arcBounds, (float) angle8, 100.0f);
            arcBounds.set(innerCenterX - (((float) unitSize) * 1.25f), gradientCenterY - (((float) unitSize) * 1.25f), innerCenterX + (((float) unitSize) * 1.25f), gradientCenterY + (((float) unitSize) * 1.25f));
            path.arcTo(arcBounds, (float) (angle8 + 100), -100.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
        }
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[0], strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        // Three hub bands at 30, 150 and 270, each spanning angle − 45 to angle + 45 between radii
        // 3 and 2.25 units. Each band is centered on its angle with 30° gaps between them; the
        // bound 390 lets 270 be the last value.
        for (int angle9 = 30; angle9 < 390; angle9 += 120) {
            strokePaint.setStrokeWidth(((float) unitSize) / 10.0f);
            arcBounds.set(hubCenterX - ((float) (unitSize * 3)), hubCenterY - ((float) (unitSize * 3)), hubCenterX + ((float) (unitSize * 3)), hubCenterY + ((float) (unitSize * 3)));
            path.reset();
            path.addArc(arcBounds, (float) (angle9 - 45), 90.0f);
            arcBounds.set(hubCenterX - (((float) unitSize) * 2.25f), hubCenterY - (((float) unitSize) * 2.25f), hubCenterX + (((float) unitSize) * 2.25f), hubCenterY + (((float) unitSize) * 2.25f));
            path.arcTo(arcBounds, (float) (angle9 + 45), -90.0f);
            path.close();
            canvas.drawPath(path, strokePaint);
        }
        // Filled disc of 1.5 units at the hub, still in colors[0] and FILL style.
        canvas.drawCircle(hubCenterX, hubCenterY, ((float) unitSize) * 1.5f, strokePaint);
        strokePaint.setStrokeWidth(((float) unitSize) / 6.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Two stroked outlines built through the PathDrawUtils and PathGeometry helpers. They use
        // hub-relative x positions of ±2.5 and ±3 units, then −0.75, 0 and +0.75 units, with the
        // factors 0.75, 2.25, 2.5 and 3.25 passed alongside unitSize and hubCenterY.
        PathDrawUtils.moveToOffset((float) unitSize, 0.75f, hubCenterY, path, hubCenterX - (((float) unitSize) * 2.5f));
        PathGeometry.lineToOffset((float) unitSize, 2.25f, hubCenterY, path, hubCenterX - (((float) unitSize) * 3.0f));
        PathGeometry.lineToOffset((float) unitSize, 2.25f, hubCenterY, path, hubCenterX + (((float) unitSize) * 3.0f));
        PathGeometry.lineToOffset((float) unitSize, 0.75f, hubCenterY, path, hubCenterX + (((float) unitSize) * 2.5f));
        canvas.drawPath(path, strokePaint);
        path.reset();
        PathDrawUtils.moveToScaled((float) unitSize, 2.5f, hubCenterY, path, hubCenterX - (((float) unitSize) * 0.75f));
        PathGeometry.lineToScaled((float) unitSize, 3.25f, hubCenterY, path, hubCenterX);
        PathGeometry.lineToScaled((float) unitSize, 2.5f, hubCenterY, path, hubCenterX + (((float) unitSize) * 0.75f));
        canvas.drawPath(path, strokePaint);
        // The side decoration takes its colors from linearShader, so its strokes change along the
        // view's height.
        strokePaint.setShader(linearShader);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
        strokePaint.setStrokeWidth(((float) unitSize) / 3.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // x = 7.5% of width; for a 400-pixel width that is 30 pixels. A line runs down from the
        // top toward height / 10 and ends in a ring of radius one unit, centered half a unit below
        // height / 10.
        path.moveTo((((float) width) * 7.5f) / 100.0f, 0.0f);
        PathGeometry.lineToBy((float) unitSize, 2.0f, ((float) height) / 10.0f, path, (((float) width) * 7.5f) / 100.0f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStrokeWidth(((float) unitSize) / 2.0f);
        canvas.drawCircle((((float) width) * 7.5f) / 100.0f, (((float) height) / 10.0f) + (((float) unitSize) / 2.0f), (float) unitSize, strokePaint);
        strokePaint.setStrokeWidth(((float) unitSize) / 3.0f);
        strokePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Counterpart of the upper line: it runs up from the bottom toward 3 × height / 10 and
        // ends in a ring centered half a unit above that level.
        path.moveTo((((float) width) * 7.5f) / 100.0f, (float) height);
        PathGeometry.lineToAt((float) unitSize, 2.0f, ((float) (height * 3)) / 10.0f, path, (((float) width) * 7.5f) / 100.0f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStrokeWidth(((float) unitSize) / 2.0f);
        canvas.drawCircle((((float) width) * 7.5f) / 100.0f, (((float) (height * 3)) / 10.0f) - (((float) unitSize) / 2.0f), (float) unitSize, strokePaint);
        strokePaint.setStrokeWidth(((float) unitSize) / 3.0f);
        // Polyline at 12.5% of width down to 15% of height, slanting to 2.5% at 25% of height,
        // then dropping to the bottom. The two middle y values use integer division, so for a
        // height of 999 they are 149 and 249.
        path.moveTo((((float) width) * 12.5f) / 100.0f, 0.0f);
        path.lineTo((((float) width) * 12.5f) / 100.0f, (height * 15) / 100.0f);
        path.lineTo((((float) width) * 2.5f) / 100.0f, (height * 25) / 100.0f);
        path.lineTo((((float) width) * 2.5f) / 100.0f, (float) height);
        canvas.drawPath(path, strokePaint);
        // Ends with a reset so the shared paint carries no shader or style out of this method.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
    }

    /**
     * attached is set after the superclass attach, so onResult only invalidates a view that is in
     * a window.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    /**
     * Cleared before the superclass detach, so a result arriving during or after detach skips
     * invalidate.
     */
    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    /**
     * Draws the cached bitmap at the top-left corner. The bitmap has the view size from when it
     * was rendered, and only onResult empties the cache.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The spinner artwork is rendered once and reused until the colors change.
        if (cachedBitmap == null) {
            cachedBitmap = getBitmapImg();
        }
        canvas.drawBitmap(cachedBitmap, 0.0f, 0.0f, bitmapPaint);
    }

    /**
     * Renders drawSpinner into a new ARGB_8888 bitmap of the current view size. createBitmap
     * throws IllegalArgumentException if either dimension is zero, so the first draw has to come
     * after layout. Shapes are placed with the width and height fields, so anything they put
     * beyond getWidth() × getHeight() is cut off.
     */
    private Bitmap getBitmapImg() {
        Bitmap temp = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        drawSpinner(new Canvas(temp));
        return temp;
    }
}
