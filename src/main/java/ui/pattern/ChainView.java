/*
 * Paints a black background and tiles one repeated line-art motif over it on a staggered grid
 * sized from the view width. The constructor fixes the palette and every scale value. onDraw then
 * walks rows top to bottom and cells left to right, rebuilding each motif with the shared paint
 * and path fields. Every part of a motif is drawn twice with the same geometry, first in black and
 * then in the chosen color, so the black copy lies underneath and shows only where it is longer.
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

public final class ChainView extends PaletteView {
    public final int width;
    public final int height;
    public final int unit;
    public final Paint paint;
    public final Path path;
    public final float tickSize;
    public final float spacing;
    public final String[] colors;

    public ChainView(Context context, int width, int height, int colorIndex, String customColor) {
        super(context);
        
        // A custom color applies only when colorIndex is exactly -1 and customColor is non-null.
        // Any other case uses the palette, where -1 is out of range and falls back to 0.
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), customColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // The list has one entry, so every index except 0 (for example 3) is replaced by 0
            // instead of throwing.
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colorIndex = 0;
            }
            colors = colorList.get(colorIndex);
        }

        this.width = width;
        this.height = height;
        // Integer division drops the remainder: width 1080 gives unit 30 (not 30.857), so tickSize
        // is 5 and spacing is 10. Widths below 35 give unit 0, which collapses every length to
        // zero.
        this.unit = this.width / 35;
        tickSize = this.unit / 6f;
        spacing = this.unit / 3f;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        // The entry is in Color.parseColor's #AARRGGBB form, where the first two hex digits are
        // alpha.
        colors.add(new String[]{"#1A00ff00"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // On a black background each black pass cannot be seen by itself and shows only where it
        // covers colored strokes from earlier, overlapping cells.
        canvas.drawColor(Color.BLACK);

        // Starting 13 units above the top lets the first row's lower parts show, since they reach
        // baseY + 11 stroke widths. With unit 30 the row starts at y -390 and its lowest strokes
        // end near y 131.
        float centerY = -unit * 13;
        // Each row starts further to the left by a growing offset.
        float rowOffset = 0f;
        
        while (centerY <= height) {
            float centerX = 0f - rowOffset;
            
            // Cells continue 8.15 units past the right edge, so a motif centred just beyond width,
            // which reaches 4.3 units to the left, is still drawn.
            while ((double) centerX <= 8.15 * (double) unit + (double) width) {
                float baseY = centerY + unit * 6.36f;
                float strokeWidth = (float) unit;
                // Only colors[0] is read, and parseColor throws IllegalArgumentException for a
                // string it cannot parse.
                int activeColor = Color.parseColor(colors[0]);
                
                // reset() discards the previous cell's thin tick stroke and color, and also the
                // anti-alias flag set in the constructor, hence the explicit setAntiAlias(true).
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(strokeWidth / 2f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.BLACK);
                
                float lineBaseY = baseY + 2.5f * strokeWidth;
                // The black vertical line reaches 10.8 stroke widths and the colored one 10.4, so
                // 0.4 stroke widths of black extend past the colored end.
                canvas.drawLine(centerX, lineBaseY, centerX, baseY + 10.8f * strokeWidth, paint);
                paint.setColor(activeColor);
                canvas.drawLine(centerX, lineBaseY, centerX, baseY + 10.4f * strokeWidth, paint);
                paint.setColor(Color.BLACK);
                
                path.reset();
                float angle = centerX + 4.3f * strokeWidth;
                float midAngleY = baseY + 2.6f * strokeWidth;
                path.moveTo(angle, midAngleY);
                
                float innerAngle = centerX + 2f * strokeWidth;
                float innerAngleY = baseY + 4f * strokeWidth;
                path.lineTo(innerAngle, innerAngleY);
                
                // The right-hand segment built so far goes to PathGeometry.drawAndResetMinus with
                // centerX and 2 stroke widths. Its return value is the x of every left-side point
                // whose right-side counterpart uses centerX + 2f * strokeWidth, so the left edges
                // of all passes line up.
                float firstSegXEnd = PathGeometry.drawAndResetMinus(canvas, path, paint, centerX, 2f * strokeWidth);
                float outerHorizontalY = baseY + 4f * strokeWidth;
                path.moveTo(firstSegXEnd, outerHorizontalY);
                
                path.lineTo(centerX - 4.3f * strokeWidth, baseY + 2.6f * strokeWidth);
                canvas.drawPath(path, paint);
                paint.setColor(activeColor);
                
                // Unlike the black pass, the colored outline continues straight down to 9.5 stroke
                // widths on both sides.
                path.reset();
                path.moveTo(centerX + 4.3f * strokeWidth, baseY + 2.6f * strokeWidth);
                path.lineTo(centerX + 2f * strokeWidth, baseY + 4f * strokeWidth);
                path.lineTo(centerX + 2f * strokeWidth, baseY + 9.5f * strokeWidth);
                canvas.drawPath(path, paint);
                
                path.reset();
                path.moveTo(firstSegXEnd, baseY + 9.5f * strokeWidth);
                path.lineTo(firstSegXEnd, baseY + 4f * strokeWidth);
                path.lineTo(centerX - 4.3f * strokeWidth, baseY + 2.6f * strokeWidth);
                canvas.drawPath(path, paint);
                
                paint.setColor(Color.BLACK);
                // This six-point polygon is closed back to its start, and the style is still
                // STROKE, so only its border is drawn.
                path.reset();
                path.moveTo(firstSegXEnd, baseY - strokeWidth);
                path.lineTo(centerX, baseY);
                path.lineTo(centerX + 2f * strokeWidth, baseY - strokeWidth);
                path.lineTo(centerX + strokeWidth * 4f, baseY + strokeWidth / 4f);
                path.lineTo(centerX, lineBaseY);
                path.lineTo(centerX - strokeWidth * 4f, baseY + strokeWidth / 4f);
                path.close();
                canvas.drawPath(path, paint);
                paint.setColor(activeColor);
                
                path.reset();
                path.moveTo(firstSegXEnd, baseY - strokeWidth);
                path.lineTo(centerX, baseY);
                path.lineTo(centerX + 2f * strokeWidth, baseY - strokeWidth);
                path.lineTo(centerX + strokeWidth * 4f, baseY + strokeWidth / 4f);
                // The first four points match the black pass. Its last two vertices go to
                // Helpers.drawClosedPath together with the path.
                Helpers.drawClosedPath(path, centerX, lineBaseY, centerX - strokeWidth * 4f, baseY + strokeWidth / 4f);
                canvas.drawPath(path, paint);
                
                // Ticks use one eighth of a stroke width, and this width stays in force through
                // every tick loop because those loops change only the color.
                paint.setStrokeWidth(strokeWidth / 8f);
                paint.setColor(Color.BLACK);
                float segmentYShift = tickSize;
                int segmentStep = 1;
                
                // Each loop draws five ticks, each spacing further left and tickSize higher than
                // the one before. With unit 30 the start points sit 10, 20, 30, 40 and 50 pixels
                // left of centerX + 4 stroke widths, and 5, 10, 15, 20 and 25 pixels above baseY +
                // 0.1 stroke widths.
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float segOffset = (float) segmentStep * spacing;
                    path.moveTo(centerX + strokeWidth * 4f - segOffset, baseY + 0.1f * strokeWidth - segmentYShift);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 1.8f - segmentYShift, path, centerX - segOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift + tickSize;
                }
                paint.setColor(activeColor);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float segOffset = (float) segmentStep * spacing;
                    path.moveTo(centerX + strokeWidth * 4f - segOffset, baseY + 0.1f * strokeWidth - segmentYShift);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 1.8f - segmentYShift, path, centerX - segOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift + tickSize;
                }
                paint.setColor(Color.BLACK);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float segOffset = (float) segmentStep * spacing;
                    path.moveTo(centerX - strokeWidth * 4f + segOffset, baseY + 0.1f * strokeWidth - segmentYShift);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 0.9f - segmentYShift, path, centerX - strokeWidth * 1.6f + segOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift + tickSize;
                }
                paint.setColor(activeColor);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float segOffset = (float) segmentStep * spacing;
                    path.moveTo(centerX - strokeWidth * 4f + segOffset, baseY + 0.1f * strokeWidth - segmentYShift);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 0.9f - segmentYShift, path, centerX - strokeWidth * 1.6f + segOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift + tickSize;
                }
                paint.setColor(Color.BLACK);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                // Ticks beside the vertical line step left by spacing from just left of centerX
                // and rise by tickSize from lineBaseY. They use PathGeometry.lineToBy instead of
                // lineToAt.
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX - strokeWidth * 0.02f - spacing * (float) segmentStep;
                    path.moveTo(negOffset, lineBaseY - segmentYShift);
                    PathGeometry.lineToBy(tickSize, 3.0f, baseY + strokeWidth * 11.0f - segmentYShift, path, negOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift + tickSize;
                }
                paint.setColor(activeColor);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX - strokeWidth * 0.02f - spacing * (float) segmentStep;
                    path.moveTo(negOffset, lineBaseY - segmentYShift);
                    PathGeometry.lineToBy(tickSize, 3.0f, baseY + strokeWidth * 11.0f - segmentYShift, path, negOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift + tickSize;
                }
                paint.setColor(Color.BLACK);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                // Here segmentYShift is decreased after each tick, so the ticks step downward.
                // With tickSize 5 the shifts are 5, 0, -5, -10 and -15 pixels.
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX + strokeWidth * 2.022f - spacing * (float) segmentStep;
                    path.moveTo(negOffset, baseY + strokeWidth * 1.8f - segmentYShift);
                    PathGeometry.lineToBy(tickSize, 3.0f, baseY + strokeWidth * 10.5f - segmentYShift, path, negOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift - tickSize;
                }
                paint.setColor(activeColor);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX + strokeWidth * 2.022f - spacing * (float) segmentStep;
                    path.moveTo(negOffset, baseY + strokeWidth * 1.8f - segmentYShift);
                    PathGeometry.lineToBy(tickSize, 3.0f, baseY + strokeWidth * 10.5f - segmentYShift, path, negOffset);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = segmentYShift - tickSize;
                }
                paint.setColor(Color.BLACK);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                // Ticks on the right angled edge keep a fixed x while the shift grows by 2.3
                // tickSize per step, computed in double and cast back to float. With tickSize 5
                // the shifts are 5, 16.5, 28, 39.5 and 51.
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX + strokeWidth * 4.1f;
                    path.moveTo(negOffset, baseY + strokeWidth * 2.55f - segmentYShift - tickSize);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 3.3f - segmentYShift, path, centerX + strokeWidth * 1.7f);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = (float) ((double) segmentYShift + (double) tickSize * 2.3);
                }
                paint.setColor(activeColor);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX + strokeWidth * 4.1f;
                    path.moveTo(negOffset, baseY + strokeWidth * 2.55f - segmentYShift - tickSize);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 3.3f - segmentYShift, path, centerX + strokeWidth * 1.7f);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = (float) ((double) segmentYShift + (double) tickSize * 2.3);
                }
                paint.setColor(Color.BLACK);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX - strokeWidth * 4.1f;
                    path.moveTo(negOffset, baseY + strokeWidth * 2.55f - segmentYShift - tickSize);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 3.3f - segmentYShift, path, centerX - strokeWidth * 1.7f);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = (float) ((double) segmentYShift + (double) tickSize * 2.3);
                }
                paint.setColor(activeColor);
                segmentYShift = tickSize;
                segmentStep = 1;
                
                while ((float) segmentStep <= 5.0f) {
                    path.reset();
                    float negOffset = centerX - strokeWidth * 4.1f;
                    path.moveTo(negOffset, baseY + strokeWidth * 2.55f - segmentYShift - tickSize);
                    PathGeometry.lineToAt(tickSize, 3.0f, baseY + strokeWidth * 3.3f - segmentYShift, path, centerX - strokeWidth * 1.7f);
                    canvas.drawPath(path, paint);
                    segmentStep++;
                    segmentYShift = (float) ((double) segmentYShift + (double) tickSize * 2.3);
                }
                // Cells are 12.5 units apart, which is 375 pixels with unit 30.
                centerX = (float) (12.5 * (double) unit + (double) centerX);
            }
            // The row offset grows by 6.25 units, half a cell, so adjacent rows are staggered and
            // every second row lines up with row 0's columns. With unit 30, rows start at x 0,
            // -187.5, -375 and so on. The offset never wraps, so lower rows begin further off the
            // left edge.
            rowOffset = (float) (6.25 * (double) unit + (double) rowOffset);
            centerY = (float) (5.3 * (double) unit + (double) centerY);
        }
    }
}
