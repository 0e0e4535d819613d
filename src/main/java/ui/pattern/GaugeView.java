/*
 * Draws an ornamental gauge in one translucent colour on black: full and segmented rings, dashed
 * rings, two filled annular sectors, inner rings, radial spokes with end dots, and columns of
 * short text strings. Every dimension, paint, path, rectangle, colour array, Random and dash
 * effect is read from public fields, which must be assigned before the first onDraw because the
 * constructor only passes the context on. onDraw reuses ovalRect, path and strokePaint for one
 * shape after another, so each step depends on the style, width, colour and path effect the steps
 * before it left. It also writes radius and dotRadius, which later draws then read.
 */
package ui.pattern;

import geometry.PolarMath;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

public final class GaugeView extends PaletteView {
    static final int DEFAULT_BRIGHTNESS = 10;

    @Override
    public int getDefaultBrightness() {
        return GaugeView.DEFAULT_BRIGHTNESS;
    }

    /**
     * Not assigned by the constructor, so each must be non-null before onDraw or the first call on
     * it throws NullPointerException.
     */
    public Paint backgroundPaint, strokePaint, textPaint, accentTextPaint;
    public int size, height;
    public String[] colors;
    public Path path;
    public RectF ovalRect;
    public Random random;
    public DashPathEffect dashEffect;
    /**
     * All dimensions are ints, so derived values such as size * 48 / 100 truncate toward zero.
     */
    public int strokeWidth, titleTextSize, textSize, labelSpacing,
            labelLeftX, labelX, labelInnerX, labelOuterX, labelRightEdge,
            labelGap, centerX, centerY, radius, ringGap, ringInset,
            ringWidth, arcRadius, tickX, tickY, dotRadius, tempSize;
    /**
     * Scratch value in radians for the spoke loop.
     */
    public double angle;

    public GaugeView(Context context) {
        super(context);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // Each entry pairs strings whose leading alpha bytes are 33 and 26, in Color.parseColor's
        // #AARRGGBB form. onDraw reads only the first string of the selected pair.
        colorList.add(new String[]{"#3301FDD7", "#2601FDD7"}); // turquoise
        colorList.add(new String[]{"#33FFCD02", "#26FFCD02"}); // amber
        colorList.add(new String[]{"#330BD318", "#260BD318"}); // emerald
        colorList.add(new String[]{"#3387CEFA", "#2687CEFA"}); // blue
        colorList.add(new String[]{"#33FF0000", "#26FF0000"}); // red
        colorList.add(new String[]{"#33FF2D55", "#26FF2D55"}); // magenta
        colorList.add(new String[]{"#33C86EDF", "#26C86EDF"}); // pink
        colorList.add(new String[]{"#33808000", "#26808000"}); // olive
        colorList.add(new String[]{"#33F0A30A", "#26F0A30A"}); // gold
        colorList.add(new String[]{"#33A04000", "#26A04000"}); // brown
        colorList.add(new String[]{"#33CCCCCC", "#26CCCCCC"}); // gray
        colorList.add(new String[]{"#3376608A", "#2676608A"}); // mauve
        colorList.add(new String[]{"#3387794E", "#2687794E"}); // taupe
        colorList.add(new String[]{"#33D80073", "#26D80073"}); // crimson
        colorList.add(new String[]{"#336D8764", "#266D8764"}); // gray green
        colorList.add(new String[]{"#33825A2C", "#26825A2C"}); // chocolate
        colorList.add(new String[]{"#334d79ff", "#264d79ff"}); // blue1
        colorList.add(new String[]{"#33ff6600", "#26ff6600"}); // orange
        colorList.add(new String[]{"#336A00FF", "#266A00FF"}); // indigo
        colorList.add(new String[]{"#331BA1E2", "#261BA1E2"}); // sky blue
        return colorList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Black goes down first so the full-canvas backgroundPaint fill blends over the same
        // colour on every draw.
        canvas.drawPaint(backgroundPaint);
        // Text
        textPaint.setStyle(Paint.Style.FILL);
        // Both text paints take the same colour and differ only in size: titleTextSize for
        // textPaint and textSize for accentTextPaint.
        textPaint.setColor(Color.parseColor(this.colors[0]));
        textPaint.setTextSize(titleTextSize);
        accentTextPaint.setStyle(Paint.Style.FILL);
        accentTextPaint.setColor(Color.parseColor(this.colors[0]));
        accentTextPaint.setTextSize(textSize);

        // Draw ring
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(textSize / 8f);
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // strokeWidth is the width in force for the two thin rings below.
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        ovalRect.set(centerX - arcRadius, centerY - arcRadius,
                centerX + arcRadius, centerY + arcRadius);
        // A 360-degree sweep with useCenter false draws a full circle outline. The second ring is
        // inset by titleTextSize on every side.
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        ovalRect.set(centerX - arcRadius + titleTextSize, centerY - arcRadius + titleTextSize,
                centerX + arcRadius - titleTextSize, centerY + arcRadius - titleTextSize);
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);

        strokePaint.setStrokeWidth(textSize);

        ovalRect.set(centerX - arcRadius + titleTextSize, centerY - arcRadius + titleTextSize,
                centerX + arcRadius - titleTextSize, centerY + arcRadius - titleTextSize);

        // Arc angles are in degrees, measured clockwise from the 3 o'clock direction. These five
        // segments cover 135 to 195, 210 to 270, 285 to 305, 320 to 20 and 50 to 110, which leaves
        // gaps of 15, 15, 15, 30 and 25 degrees.
        canvas.drawArc(ovalRect, 135, 60, false, strokePaint);
        canvas.drawArc(ovalRect, 210, 60, false, strokePaint);
        canvas.drawArc(ovalRect, 285, 20, false, strokePaint);
        canvas.drawArc(ovalRect, 320, 60, false, strokePaint);
        canvas.drawArc(ovalRect, 50, 60, false, strokePaint);

        strokePaint.setStrokeWidth(titleTextSize);
        // A black band, titleTextSize wide on a rectangle inset by textSize, paints over colour
        // drawn earlier where it overlaps the rings above.
        strokePaint.setColor(Color.BLACK);

        ovalRect.set(centerX - arcRadius + textSize, centerY - arcRadius + textSize,
                centerX + arcRadius - textSize, centerY + arcRadius - textSize);
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        canvas.drawArc(ovalRect, 110, 180, false, strokePaint);
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        // For centerX 500 and textSize 20, this is 460.
        tempSize = centerX - textSize * 2;
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(textSize);
        // The oval's half-size is tempSize - strokeWidth. The arcs cover 330 through 130 and 150
        // through 310 degrees, which leaves two 20-degree gaps.
        ovalRect.set(centerX - tempSize + strokeWidth, centerY - tempSize + strokeWidth,
                centerX + tempSize - strokeWidth, centerY + tempSize - strokeWidth);
        canvas.drawArc(ovalRect, 330, 160, false, strokePaint);
        canvas.drawArc(ovalRect, 150, 160, false, strokePaint);
        tempSize = centerX - ringInset + ringGap - strokeWidth;
        ovalRect.set(centerX - tempSize + strokeWidth, centerY - tempSize + strokeWidth,
                centerX + tempSize - strokeWidth, centerY + tempSize - strokeWidth);
        strokePaint.setStrokeWidth(ringGap);
        // The dash effect stays on strokePaint until the reset below, so only this ring is dashed
        // in this stretch.
        strokePaint.setPathEffect(dashEffect);
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        // Center icon start here
        // Draw odd shape
        tempSize = centerX - textSize * 2;
        // The half-size is tempSize/2 + tempSize/5 in float, so a tempSize of 460 gives 230 + 92 =
        // 322.
        ovalRect.set(centerX - tempSize / 2f - tempSize / 5f, centerY - tempSize / 2f - tempSize / 5f,
                centerX + tempSize / 2f + tempSize / 5f, centerY + tempSize / 2f + tempSize / 5f);
        // Paint.reset clears the dash effect and every other setting, including anti-aliasing and
        // colour, so those are set again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(titleTextSize);
        // Arcs from 310 to 150 and from 180 to 280 leave 30-degree gaps at 150 to 180 and at 280
        // to 310.
        canvas.drawArc(ovalRect, 310, 200, false, strokePaint);
        canvas.drawArc(ovalRect, 180, 100, false, strokePaint);
        // Draw hand
        path.reset();
        ovalRect.set(centerX - tempSize + strokeWidth, centerY - tempSize + strokeWidth,
                centerX + tempSize - strokeWidth, centerY + tempSize - strokeWidth);
        // The path was just reset, so the outer arc from 5 to 85 degrees starts it.
        path.arcTo(ovalRect, 5, 80);
        ovalRect.set(centerX - tempSize / 2f, centerY - tempSize / 2f,
                centerX + tempSize / 2f, centerY + tempSize / 2f);
        // The negative sweep runs the inner arc back from 85 to 5 degrees. arcTo joins it to the
        // outer arc with a straight line, and close() joins the end back to the start, giving an
        // annular sector.
        path.arcTo(ovalRect, 85, -80);
        path.close();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(titleTextSize);
        // The sector is filled first, then outlined with a fixed 5-pixel stroke that does not
        // scale with size.
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(path, strokePaint);
        // Draw hand 2
        path.reset();
        ovalRect.set(centerX - tempSize + strokeWidth, centerY - tempSize + strokeWidth,
                centerX + tempSize - strokeWidth, centerY + tempSize - strokeWidth);
        // Same construction as the first hand, over 215 degrees from 120 to 335, coming back along
        // the inner arc.
        path.arcTo(ovalRect, 120, 215);
        ovalRect.set(centerX - tempSize / 2f, centerY - tempSize / 2f,
                centerX + tempSize / 2f, centerY + tempSize / 2f);
        path.arcTo(ovalRect, 335, -215);
        path.close();
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(5);
        canvas.drawPath(path, strokePaint);
        // Draw circle inside
        tempSize = radius - textSize * 3 + ringGap;
        ovalRect.set(centerX - tempSize / 2f, centerY - tempSize / 2f,
                centerX + tempSize / 2f, centerY + tempSize / 2f);
        strokePaint.setStrokeWidth(textSize / 3f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(dashEffect);
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        // Draw ring during
        tempSize = radius - textSize * 12;
        // The half-size is 1.5 times tempSize, so with radius 480 and textSize 20, tempSize is 240
        // and the half-size is 360.
        ovalRect.set(centerX - tempSize - tempSize / 2f, centerY - tempSize - tempSize / 2f,
                centerX + tempSize + tempSize / 2f, centerY + tempSize + tempSize / 2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ringGap);
        // The reset discards the dash effect from the dashed circle and the two settings just
        // made, which is why the style and width are set again.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(this.colors[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(ringGap);
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        // circle ring inside
        tempSize = radius - textSize * 12;
        ovalRect.set(centerX - tempSize, centerY - tempSize,
                centerX + tempSize, centerY + tempSize);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(titleTextSize + ringGap);
        // Same tempSize, so this thicker ring lies at two thirds of the previous ring's radius.
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        // Draw the heart
        ovalRect.set(centerX - strokeWidth, centerY - strokeWidth,
                centerX + strokeWidth, centerY + strokeWidth);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(titleTextSize);
        canvas.drawArc(ovalRect, 0, 360, false, strokePaint);
        // Radial ticks around the center
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(ringWidth / 50f);
        // With integer arithmetic, size 1000 gives radius 480 and dotRadius 10, and size 250 gives
        // 120 and 2.
        radius = size * 48 / 100;
        ovalRect.set(centerX - radius, centerY - radius, centerX + radius, centerY + radius);
        dotRadius = size / 100;
        // 36 spokes, one every 10 degrees from 0 to 350, converted to radians for PolarMath, with
        // their end points truncated to ints.
        for (int i = 0; i <= 350; i += 10) {
            angle = i * Math.PI / 180;
            tickX = (int) PolarMath.polarX(angle, radius, centerX);
            tickY = (int) PolarMath.polarY(angle, radius, centerY);
            canvas.drawLine(centerX, centerY, tickX, tickY, strokePaint);
            // Angles from 90 through 260 get no dot, so only the 18 spokes at 0 to 80 and 270 to
            // 350 end in a dot.
            if (i > 80 && i < 270) continue;
            canvas.drawCircle(tickX, tickY, dotRadius, strokePaint);
        }
        // Each column draws one string per row, produced by PathGeometry.extra from the shared
        // Random, at baselines 0, titleTextSize, 2 * titleTextSize and so on while below height.
        // With height 800 and titleTextSize 40 that is 20 rows. titleTextSize must be positive or
        // y never advances, and the baseline at 0 leaves most of the first row's glyphs above the
        // top edge.
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), 0, y, textPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelOuterX, y, textPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelGap, y, accentTextPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelRightEdge - labelSpacing, y, textPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelInnerX + strokeWidth, y, textPaint);

        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelLeftX, y, textPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelLeftX + titleTextSize, y, accentTextPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelLeftX + textSize * 4, y, accentTextPaint);

        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelX, y, accentTextPaint);

        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), labelX + titleTextSize - strokeWidth, y, textPaint);

        // These x positions are measured back from size rather than from 0, placing columns toward
        // the right edge at offsets that reuse the left-side label fields.
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), size - labelLeftX - titleTextSize, y, textPaint);

        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), size - labelLeftX + strokeWidth, y, textPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), size - labelInnerX, y, accentTextPaint);
        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), size - labelGap - textSize - strokeWidth, y, accentTextPaint);

        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), size - labelGap + strokeWidth, y, textPaint);

        for (int y = 0; y < height; y += titleTextSize)
            canvas.drawText(PathGeometry.extra(this.random, 2, new StringBuilder("")), size - labelOuterX, y, textPaint);
    }
}
