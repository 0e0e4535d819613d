/*
 * Draws a glowing glyph on black in a single palette colour: a curved base, a folded band across
 * it, two mirrored side wings and a tapered central stem. The constructor picks the colour and
 * precomputes every measurement as a fraction of the given canvas size, so onDraw only builds
 * paths. Each shape reuses the one path and both paints: textPaint outlines the shape and for some
 * shapes fills it black, then fillPaint paints it again with an outer blur mask. onDraw changes
 * paint styles, colours and effects as it goes, so each shape depends on the order of drawing.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import geometry.PolarMath;
import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class GlyphPreviewView extends PaletteView {
    public final String[] palette;
    public final float width;
    public final float height;
    public final float unit;
    public final float sixthWidth;
    public final float quarterWidth;
    public final float halfWidth;
    public final Paint textPaint;
    public final float topY;
    public final float bodyY;
    public final float tinyHeight;
    public final Path path;
    public final float thirdHeight;
    public final float halfHeight;
    public final float blurRadius;
    public final float halfUnit;
    public final CornerPathEffect cornerEffect;
    public final float midY;
    public final float cornerOffset2;
    public final float lowerY;
    public final float smallHeight;
    public final float halvedUnit;
    public final Paint fillPaint;
    public final CornerPathEffect strokeEffect;
    /**
     * This field is not final because onDraw hands the current filter to fillPaint and then
     * replaces the field with a 10-unit blur. The first draw therefore starts with the 2-unit blur
     * set in the constructor, and later draws use the wider one throughout.
     */
    public BlurMaskFilter blurFilter;

    public GlyphPreviewView(Context context, float canvasWidth, float canvasHeight, int index, String hex) {
        super(context);
        // An index of -1 with a non-null hex builds a single-entry palette from hex. Any other
        // index selects from getPossibleColorList, and an out-of-range index falls back to the
        // first entry.
        if (index == -1 && hex != null) {
            this.palette = new String[]{Helpers.appendPrefixed(30, new StringBuilder("#"), hex)};
        } else {
            List<String[]> colours = getPossibleColorList();
            if (colours == null || index < 0 || index >= colours.size()) {
                this.palette = colours.get(0);
            } else {
                this.palette = colours.get(index);
            }
        }
        this.width = canvasWidth;
        this.height = canvasHeight;
        // All geometry scales with the canvas. For example, with width 300 and height 600: unit
        // 10, sixthWidth 50, quarterWidth 75, halfWidth 150, topY 360, bodyY 390, tinyHeight 10,
        // thirdHeight 20, midY 200, lowerY 30, smallHeight 40, blurRadius 20, halvedUnit 25.
        this.unit = canvasWidth / 30f;
        this.sixthWidth = canvasWidth / 6f;
        this.quarterWidth = canvasWidth / 4f;
        this.halfWidth = canvasWidth / 2f;
        this.topY = canvasHeight * 3f / 5f;
        this.bodyY = canvasHeight * 65f / 100f;
        this.tinyHeight = canvasHeight / 60f;
        this.textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.thirdHeight = canvasHeight / 30f;
        this.halfHeight = canvasHeight / 2f;
        this.blurRadius = unit * 2f;
        this.halfUnit = unit / 2f;
        // A corner radius of a quarter of the width rounds the side wings heavily.
        this.cornerEffect = new CornerPathEffect(quarterWidth);
        this.midY = canvasHeight / 3f;
        this.cornerOffset2 = canvasWidth / 20f;
        this.lowerY = canvasHeight / 20f;
        this.smallHeight = canvasHeight / 15f;
        this.halvedUnit = unit * 5f / 2f;

        this.blurFilter = new BlurMaskFilter(blurRadius, BlurMaskFilter.Blur.OUTER);
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.parseColor(palette[0]));
        // PolarMath receives fillPaint and the FILL style, and its returned effect is kept for the
        // folded band, which is drawn second.
        this.strokeEffect = PolarMath.createCornerEffect(fillPaint, Paint.Style.FILL, cornerOffset2);
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colours = new LinkedList<>();
        colours.add(new String[]{"#26FFCD02"});
        colours.add(new String[]{"#26FF0000"});
        colours.add(new String[]{"#260BD318"});
        colours.add(new String[]{"#2687CEFA"});
        colours.add(new String[]{"#2601FDD7"});
        colours.add(new String[]{"#26b3ffb3"});
        colours.add(new String[]{"#26C86EDF"});
        colours.add(new String[]{"#26808000"});
        colours.add(new String[]{"#26F0A30A"});
        colours.add(new String[]{"#26A04000"});
        colours.add(new String[]{"#26CCCCCC"});
        colours.add(new String[]{"#2676608A"});
        colours.add(new String[]{"#2687794E"});
        colours.add(new String[]{"#26D80073"});
        colours.add(new String[]{"#266D8764"});
        colours.add(new String[]{"#26825A2C"});
        colours.add(new String[]{"#264d79ff"});
        colours.add(new String[]{"#26ff6600"});
        colours.add(new String[]{"#266A00FF"});
        colours.add(new String[]{"#261BA1E2"});
        return colours;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Clears to black so the palette colours, the black fills and the blur glows below all
        // draw over a dark ground.
        canvas.drawColor(Color.BLACK);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.parseColor(palette[0]));
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(unit / 8f);

        // The mask set here is whichever filter the field holds before the next line replaces it.
        fillPaint.setMaskFilter(blurFilter);

        blurFilter = new BlurMaskFilter(unit * 10f, BlurMaskFilter.Blur.OUTER);

        // Base curve: three quadratics run from the left point to its mirror image, dipping to 90%
        // of the height at the centre. With the example sizes, the end points sit at (50, 350) and
        // (250, 350).
        path.reset();
        path.moveTo(sixthWidth, topY + tinyHeight - thirdHeight);
        path.quadTo(quarterWidth, bodyY + tinyHeight, halfWidth - cornerOffset2, height * 70f / 100f);
        path.quadTo(halfWidth, height * 90f / 100f, halfWidth + cornerOffset2, height * 70f / 100f);
        path.quadTo(width - quarterWidth, bodyY + tinyHeight, width - sixthWidth, topY + tinyHeight - thirdHeight);
        // The thin outline is drawn first, then the blurred fill over the same path.
        canvas.drawPath(path, textPaint);
        canvas.drawPath(path, fillPaint);

        textPaint.setPathEffect(strokeEffect);
        path.reset();
        path.moveTo(sixthWidth + halfUnit, topY + tinyHeight - thirdHeight);
        path.lineTo(quarterWidth + unit, bodyY);
        path.lineTo(halfWidth - blurRadius, bodyY);
        float cornerOffset3 = halfWidth;
        float cornerOffset4 = halfWidth;
        // Each PathGeometry helper receives the path, and its float result becomes the x of the
        // following lineTo. Java runs these calls before the enclosing lineTo adds its point.
        path.lineTo(PathGeometry.lineUpThenRight(bodyY, lowerY, path, cornerOffset3, cornerOffset4, blurRadius), bodyY);
        path.lineTo(width - quarterWidth - unit, bodyY);
        path.lineTo(width - sixthWidth - halfUnit, topY + tinyHeight - thirdHeight);
        path.lineTo(width - sixthWidth - blurRadius, topY + tinyHeight - thirdHeight);
        path.lineTo(PolarMath.scaledOffset(unit, 3f, 2f, width - quarterWidth), bodyY - tinyHeight);
        // Nested helpers run innermost first, each result feeding the next call as its x argument.
        path.lineTo(PathGeometry.lineUpThenLeft(bodyY, lowerY, path, PathGeometry.lineUpThenRight(bodyY, tinyHeight, path, halfWidth + halvedUnit, halfWidth, blurRadius), halfWidth, blurRadius), bodyY - lowerY);
        path.lineTo(halfWidth - halvedUnit, bodyY - tinyHeight);
        path.lineTo(PathGeometry.lineUpThenRight(bodyY, tinyHeight, path, quarterWidth + unit * 3f / 2f, sixthWidth, blurRadius), topY + tinyHeight - thirdHeight);
        path.lineTo(sixthWidth + halfUnit, topY + tinyHeight - thirdHeight);
        // The band is filled black to hide the base curve beneath it, then outlined in the palette
        // colour, then given the blurred fill.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, textPaint);
        textPaint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[0], textPaint, canvas, path, textPaint);
        // fillPaint keeps strokeEffect until the left wing replaces it with cornerEffect.
        fillPaint.setPathEffect(strokeEffect);
        canvas.drawPath(path, fillPaint);

        path.reset();
        // Left wing: both paints now round corners with cornerEffect, and fillPaint still carries
        // the blur mask.
        textPaint.setPathEffect(cornerEffect);
        fillPaint.setPathEffect(cornerEffect);
        float cornerOffset7 = sixthWidth;
        path.moveTo(halfWidth - blurRadius, midY);
        path.lineTo(PathGeometry.lineUpThenLeft(midY, smallHeight, path, cornerOffset7 - blurRadius, sixthWidth, blurRadius), midY - height / 50f);
        path.lineTo(PathGeometry.lineUpThenLeft(midY, thirdHeight, path, sixthWidth + unit, halfWidth, blurRadius), midY + height / 40f);
        float cornerOffset8 = quarterWidth;
        path.lineTo(PathGeometry.lineDownThenRight(midY, smallHeight, path, halfWidth - blurRadius, cornerOffset8, unit), midY + lowerY - thirdHeight);
        path.lineTo(sixthWidth, midY + lowerY);
        path.lineTo(sixthWidth - blurRadius, midY);
        // Three helper calls are nested here; the innermost lineDownThenLeft runs first, and its
        // result is passed outward as the x argument.
        path.lineTo(PathGeometry.lineDownThenRight(midY, thirdHeight, path, PathGeometry.lineDownThenLeft(midY, smallHeight, path, PathGeometry.lineDownThenLeft(midY, thirdHeight, path, sixthWidth - unit, sixthWidth, blurRadius), sixthWidth, unit), quarterWidth, unit), midY + height / 10f);
        PathGeometry.lineToAt(height, 12f, midY, path, halfWidth - unit * 3f);
        canvas.drawPath(path, textPaint);
        canvas.drawPath(path, fillPaint);

        path.reset();
        textPaint.setPathEffect(cornerEffect);
        float cornerOffset10 = halfWidth;
        // Right wing: mirrors the left one by taking x as width minus an offset. fillPaint keeps
        // cornerEffect from the left wing, so only textPaint is set again.
        path.moveTo(width - cornerOffset10 + blurRadius, midY);
        float cornerOffset14 = sixthWidth;
        path.lineTo(PathGeometry.lineToMirrored(midY, smallHeight, path, width - cornerOffset14 + blurRadius, width, cornerOffset14, blurRadius), midY - height / 50f);
        path.lineTo(PathGeometry.lineToMirrored(midY, thirdHeight, path, width - cornerOffset14 - unit, width, cornerOffset10, blurRadius), height / 40f + midY);
        path.lineTo(width - halfWidth + blurRadius, smallHeight + midY);
        path.lineTo(width - quarterWidth - unit, midY + lowerY - thirdHeight);
        path.lineTo(width - sixthWidth, midY + lowerY);
        path.lineTo(width - sixthWidth + blurRadius, midY);
        path.lineTo(width - sixthWidth + unit, midY + thirdHeight);
        path.lineTo(width - sixthWidth + blurRadius, midY + smallHeight);
        path.lineTo(width - sixthWidth + unit, midY + thirdHeight);
        path.lineTo(width - quarterWidth - unit, midY + height / 10f);
        PathGeometry.lineToAt(height, 12f, midY, path, width - halfWidth + unit * 3f);
        canvas.drawPath(path, textPaint);
        canvas.drawPath(path, fillPaint);

        // Switches fillPaint to the 10-unit blur created earlier in this draw, which gives the
        // stem a wider glow.
        fillPaint.setMaskFilter(blurFilter);
        path.reset();
        // The stem is a narrow quadratic outline from halfWidth - blurRadius to halfWidth +
        // blurRadius, bulging down to halfHeight + height / 10 + tinyHeight at the centre.
        path.moveTo(halfWidth - blurRadius, midY + lowerY);
        float cornerOffset = midY;
        path.quadTo(halfWidth - halfUnit, cornerOffset + height / 12f, halfWidth - blurRadius, smallHeight + halfHeight + tinyHeight);
        path.quadTo(halfWidth, halfHeight + height / 10f + tinyHeight, halfWidth + blurRadius, smallHeight + halfHeight + tinyHeight);
        // This local shadows the field of the same name and holds midY, not width / 20.
        float cornerOffset2 = midY;
        path.quadTo(halfWidth + halfUnit, cornerOffset2 + height / 12f, halfWidth + blurRadius, midY + lowerY);
        canvas.drawPath(path, textPaint);
        // As with the band, the stem is stroked, then filled black, then given the blurred fill.
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, textPaint);
        canvas.drawPath(path, fillPaint);
        // textPaint goes back to a palette-coloured stroke, and the path is reset so that nothing
        // carries over to the next shape.
        textPaint.setColor(Color.parseColor(palette[0]));
        textPaint.setStyle(Paint.Style.STROKE);
        path.reset();
    }
}
