/*
 * Draws a full-view pattern of three stroked paths over a black fill, and restyles both paints
 * from the first palette entry on every draw. The paths, paints and sizes are public fields that
 * onDraw reads but never builds, so pathA, pathB, pathC, paintA and paintB must be assigned before
 * the first draw. addSegment is a static helper that adds one separate straight segment to a given
 * path. getPossibleColorList supplies twenty single-colour palettes to the PaletteView base.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class CurvePattern extends PaletteView {

    public Paint paintA, paintB;
    public int width, height, spacing, lineWidth;
    public Path pathA, pathB, pathC;
    public double angle;
    public String[] colorList;
    public float strokeMod;

    /**
     * Starts a new subpath at (x, yStart) instead of continuing the last one, so each call adds a
     * separate line ending at x = offset + segment; for example, offset 100 and segment 20 end the
     * line at x 120.
     */
    public static void addSegment(int offset, int segment, Path path,
                                   int x, float yStart, float yEnd) {
        path.moveTo(x, yStart);
        path.lineTo(offset + segment, yEnd);
    }

    public final void stylePaint(int lineWidth, Paint paint) {
        // The stroke is a fifth of lineWidth, so lineWidth 10 gives a 2-pixel stroke; round joins
        // and caps soften the segment ends.
        paint.setStrokeWidth(lineWidth / 5f);
        paint.setColor(Color.parseColor(colorList[0]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a one-element array whose string is an #AARRGGBB colour, with the same
        // alpha byte 26 placed before the RGB part.
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26" + "FFCD02"});
        colorList.add(new String[]{"#26" + "FF0000"});
        colorList.add(new String[]{"#26" + "0BD318"});
        colorList.add(new String[]{"#26" + "87CEFA"});
        colorList.add(new String[]{"#26" + "01FDD7"});
        colorList.add(new String[]{"#26" + "FF2D55"});
        colorList.add(new String[]{"#26" + "C86EDF"});
        colorList.add(new String[]{"#26" + "808000"});
        colorList.add(new String[]{"#26" + "F0A30A"});
        colorList.add(new String[]{"#26" + "A04000"});
        colorList.add(new String[]{"#26" + "CCCCCC"});
        colorList.add(new String[]{"#26" + "76608A"});
        colorList.add(new String[]{"#26" + "87794E"});
        colorList.add(new String[]{"#26" + "D80073"});
        colorList.add(new String[]{"#26" + "6D8764"});
        colorList.add(new String[]{"#26" + "825A2C"});
        colorList.add(new String[]{"#26" + "4d79ff"});
        colorList.add(new String[]{"#26" + "ff6600"});
        colorList.add(new String[]{"#26" + "6A00FF"});
        colorList.add(new String[]{"#26" + "1BA1E2"});
        return colorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Both paints are restyled on each frame, so a changed lineWidth or palette shows on the
        // next redraw; pathC reuses paintA.
        stylePaint(lineWidth, paintA);
        stylePaint(lineWidth, paintB);
        // The black fill clears the previous frame before the paths are stroked on top of it.
        canvas.drawColor(Color.BLACK);
        canvas.drawPath(pathA, paintA);
        canvas.drawPath(pathB, paintB);
        canvas.drawPath(pathC, paintA);
    }

    public CurvePattern(Context context) {
        super(context);
    }

}
