/*
 * Draws a square grid of thin lines over black, with the cell size fixed at one 35th of the view
 * width. The constructor picks a single colour string and prepares two paints from it. That colour
 * is either derived from the caller's colour when selectedIndex is -1, or taken from a palette.
 * onDraw resets both paints' colours from colors[0] but strokes every line with strokePaint.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class GridPattern extends PaletteView {

    public final int width, height, cellSize;
    public final String[] colors;
    public final Paint linePaint, strokePaint;

    public GridPattern(Context context, int width, int height,
                int selectedIndex, String color) {
        super(context);

        long start = System.currentTimeMillis();

        // A non-null color with index -1 is passed to Helpers together with the number 20 and a
        // "#" builder. Every other case uses palette selectedIndex, or palette 0 when the index is
        // outside 0 to size - 1.
        if (selectedIndex == -1 && color != null) {
            colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), color)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            colors = colorList == null || (selectedIndex < 0 || selectedIndex >= colorList.size())
                    ? colorList.get(0)
                    : colorList.get(selectedIndex);
        }

        this.width = width;
        this.height = height;
        // This is integer division, so width 700 gives 20-pixel cells; a width below 35 gives 0,
        // and the loops in onDraw need a positive cellSize to advance.
        cellSize = width / 35;
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Helpers.setPaintColorAndWidth(colors[0], linePaint, 4f);
        strokePaint = Helpers.createStyledPaint(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies every attribute of linePaint, replacing whatever createStyledPaint
        // configured; the colour and width 3 are then applied again.
        strokePaint.set(linePaint);
        Helpers.setPaintColorAndWidth(colors[0], strokePaint, 3f);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26" + "87CEFA"});
        colorList.add(new String[]{"#26" + "FFCD02"});
        colorList.add(new String[]{"#26" + "0BD318"});
        colorList.add(new String[]{"#26" + "FF0000"});
        colorList.add(new String[]{"#26" + "01FDD7"});
        colorList.add(new String[]{"#26" + "b3ffb3"});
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
        canvas.drawColor(Color.BLACK);
        linePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setColor(Color.parseColor(colors[0]));
        int x = 0;
        // Lines are drawn at 0, cellSize, 2 * cellSize and so on while x stays below width. With
        // width 700 and 20-pixel cells this gives 35 vertical lines and none at x 700 itself.
        while (x < width) {
            canvas.drawLine(x, 0, x, height, strokePaint);
            x += cellSize;
        }
        int y = 0;
        while (y < height) {
            canvas.drawLine(0, y, width, y, strokePaint);
            y += cellSize;
        }
    }

}
