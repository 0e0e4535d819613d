/*
 * Paints a black background tiled with short stroked bars, three bar pairs per grid cell: one
 * level and two turned to -61 and 59 degrees. The constructor settles one color string and a grid
 * unit taken from the width. onDraw steps through rows and columns in multiples of that unit and
 * hands each pair to drawSlashPair, which resets the shared paint and path fields before drawing.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import app.util.Helpers;

public final class DiagonalLineView extends PaletteView {

    public final Paint paint;
    public final String[] colors;
    public final Path path;
    public final int width, height;
    public final int unit;


    public DiagonalLineView(final Context context, final int dimension, final int dimensionHeight, final int index, final String hexCode) {

        super(context);
        // Only index -1 with a non-null hexCode builds the color from the code; any other index
        // outside the palette, including -1 with a null code, falls back to palette entry 0.
        if(index == -1 && hexCode != null) {

            colors = new String[1];
            colors[0] = Helpers.appendPrefixed(10, new StringBuilder().append('#'), hexCode);
        }
        else {

            final List<String[]> palette = getPossibleColorList();
            if(palette != null && index >= 0 && index < palette.size()) {

                colors = palette.get(index);
            }
            else {

                colors = palette.get(0);
            }
        }

        width = dimension;
        height = dimensionHeight;
        // Integer division by 35: a width of 700 gives unit 20, while widths under 35 give 0, so
        // onDraw needs a width of at least 35 for its loops to advance.
        unit = dimension / ((int) (65 - 30));
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }


    @Override
    public List<String[]> getPossibleColorList() {

        final List<String[]> buffer = new LinkedList<>();
        buffer.add(new String[] {"#1Affffff"});
        return buffer;
    }


    /**
     * Draws two horizontal strokes of width size/4 after rotating the canvas about (cx, cy): the
     * upper at cy - 1.7*size and the lower at cy + 1.8*size, shifted further left. restore undoes
     * the rotation before the next pair.
     */
    public final void drawSlashPair(final float cx, final float cy, final float size, final Canvas canvas, final int rotation, final int color) {

        canvas.save();
        canvas.rotate(rotation, cx, cy);

        final Paint scratchPaint = paint;
        final Path scratchPath = path;

        scratchPaint.reset();
        scratchPaint.setAntiAlias(true);
        scratchPaint.setStrokeWidth(size / 4f);
        scratchPaint.setStyle(Paint.Style.STROKE);
        scratchPaint.setColor(color);

        scratchPath.reset();
        final float topSlashY = cy - 1.7f * size;
        scratchPath.moveTo(cx + 3.9f * size, topSlashY);
        scratchPath.lineTo(cx - 4.05f * size, topSlashY);
        canvas.drawPath(scratchPath, scratchPaint);

        scratchPath.reset();
        final float bottomSlashY = cy + 1.8f * size;
        scratchPath.moveTo(cx - 5.85f * size, bottomSlashY);
        scratchPath.lineTo(cx + 1.97f * size, bottomSlashY);
        canvas.drawPath(scratchPath, scratchPaint);

        canvas.restore();
    }


    @Override
    public int getDefaultBrightness() {

        return 10;
    }


    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        final int linSize = unit;
        // each row starts a further 5.9 units to the left
        float rowShift = 0f;

        // With unit 20, rows sit at y = -100, 112, 324 and so on, 212 apart; starting above the
        // top edge lets tilted bars cover the first strip too.
        for (float originY = (-5f * linSize); originY <= height; originY += (10.6 * linSize)) {

            // With unit 20 the first row starts at x = 100 and the second at 100 - 118 = -18.
            for (float originX = (5 * linSize) - rowShift; originX <= width; originX += (12.1 * linSize)) {

                // colors[0] is parsed again for every pair, and a malformed string makes
                // Color.parseColor throw in the middle of drawing.
                drawSlashPair(originX, (originY + (6.36f * linSize)), linSize, canvas, 0, Color.parseColor(colors[0]));
                drawSlashPair((originX + (5.5f * linSize)), (originY + (5.5f * linSize)), linSize, canvas, -61, Color.parseColor(colors[0]));
                drawSlashPair((originX + (2.6f * linSize)), (originY + (12.6f * linSize)), linSize, canvas, 59, Color.parseColor(colors[0]));
            }
            rowShift += (5.9 * linSize);
        }
    }
}
