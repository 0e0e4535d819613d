/*
 * Fills the view with two offset grids of rounded squares on black. The first grid has three
 * columns of five near the top-left. The second has four columns of six, shifted left and up so
 * its dots fall between and beyond the first set. Sizes and steps come from public fields set by
 * the caller, and onDraw reuses originX, originY and the shared RectF as scratch state.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

public final class DotPattern extends PaletteView {

    public String[] colors;
    public int width, height, radius, originX, originY;
    public int dotSize, colStep, rowStep, gap;
    public Paint paint;
    public RectF rect;

    public final void drawDot(Canvas canvas, int x, int y, int size) {
        // The square extends size pixels on each side of (x, y), so size is a half-width; the
        // radius field rounds the corners.
        rect.set(x - size, y - size, x + size, y + size);
        canvas.drawRoundRect(rect, radius, radius, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"008000"});//greens
        colorList.add(new String[]{"008000"});
        colorList.add(new String[]{"0D" + "000000"});
        return colorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));
        // For width 1000, the first grid starts at x 100 and each column moves right by colStep +
        // 66, since 1000 / 15 is 66 in integer division.
        originX = width / 10;
        for (int column = 0; column < 3; column++) {
            originY = height / 14;
            for (int i = 0; i < 5; i++) {
                drawDot(canvas, originX, originY, dotSize);
                originY += rowStep;
            }
            originX = colStep + originX + width / 15;
        }
        // The second grid starts at negative coordinates, so its first column and first row are
        // partly clipped at the view's left and top edges.
        originX = -width / 10;
        for (int column = 0; column < 4; column++) {
            originY = -height / 27;
            for (int i = 0; i < 6; i++) {
                drawDot(canvas, originX, originY, dotSize);
                originY += rowStep;
            }
            originX = colStep + originX + width / 15;
        }
    }

    public DotPattern(Context context) {
        super(context);
    }

}
