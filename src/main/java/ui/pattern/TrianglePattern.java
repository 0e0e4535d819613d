/*
 * Tiles the view with rows of triangle motifs on black. Each motif is a small filled triangle, a
 * black stroked outline, and a coloured stroked outline drawn over it. The tile size comes from
 * unit = width / 35, and alternate rows are shifted sideways. drawTriangle shares the one Path
 * field and changes the passed paint's style and colour as it goes. It restores the colour to
 * colors[0] at the end, so the next call fills with that colour again.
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

public final class TrianglePattern extends PaletteView {

    public final int width, height, unit;
    public final String[] colors;
    public final Paint paint;
    public final Path path;

    public TrianglePattern(Context context, int width, int height,
                    int selectedIndex, String fgColor) {
        super(context);
        if (selectedIndex == -1 && fgColor != null) {
            // Index -1 with a colour passes the number 10 to Helpers; any other case takes a
            // palette, with palette 0 as the fallback.
            colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), fgColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            colors = colorList == null || (selectedIndex < 0 || selectedIndex >= colorList.size())
                    ? colorList.get(0)
                    : colorList.get(selectedIndex);
        }

        this.width = width;
        this.height = height;
        unit = width / 35;
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    /**
     * size is the cell unit. With x 0, y 0 and size 40, the filled triangle has corners (20, 40)
     * and (60, 40) and its apex at (40, 80).
     */
    public final void drawTriangle(Canvas canvas, int x, int y, int size, Paint paint) {
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(x + (size / 2f), y + size);
        path.lineTo(x + (size * 3 / 2f), y + size);
        path.lineTo(x + size, y + (size * 2));
        path.close();
        canvas.drawPath(path, paint);
        // The black outline is stroked first, at whatever stroke width the paint already carries.
        // A coloured outline through mostly the same points is then stroked over it.
        paint.setColor(Color.BLACK);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + size, y);
        path.lineTo(x + (size * 3 / 2f), y + size);
        // h1 and h2 come from Helpers, which receives the path and a point. The returned values
        // become coordinates of later vertices in both outlines.
        float h1 = Helpers.lineToAndSubtract(path, x + (size / 2f), y + size, x, y + (size * 2), x, size);
        path.lineTo(h1, y + (size * 2));
        float h2 = Helpers.lineToAndSubtract(path, x - (size / 2f), y + size, h1, y, y, size);
        path.lineTo(x - (size / 2f), h2);
        path.lineTo(x, y);
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colors[0]));
        path.reset();
        path.moveTo(x, y);
        path.lineTo(x + size, y);

        path.lineTo(x + (size * 3 / 2f), y + size);
        path.lineTo(x + (size / 2f), y + size);

        path.lineTo(x, y + (size * 2));
        path.lineTo(h1, y + (size * 2));

        path.lineTo(x - (size / 2f), y + size);
        path.lineTo(h1, y);

        path.lineTo(x - (size / 2f), h2);
        path.lineTo(x, y);
        canvas.drawPath(path, paint);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        // Only one palette exists, so every case falls back to it; its second string is never read
        // by this class.
        colorList.add(new String[]{"#33" + "00ff00", "#1A" + "00ff00"});
        return colorList;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        paint.setStyle(Paint.Style.FILL);
        // This unit / 6 width is the one both outlines in drawTriangle use, since drawTriangle
        // changes only style and colour.
        paint.setStrokeWidth(unit / 6f);
        paint.setColor(Color.parseColor(colors[0]));
        int y = 0;
        int count = 0;
        // Rows and columns step by 4 * unit and run past the edges, with columns from -4 * unit
        // and rows up to height + 4 * unit, so partial tiles cover the borders. Odd rows shift
        // right by 2 * unit, which is half a step.
        while (y < (height + (unit * 4))) {
            int x = -unit * 4;
            while (x < (width + (unit * 8))) {
                //every other row is shifted by half a cell
                if (count % 2 == 0) drawTriangle(canvas, x, y, unit * 2, paint);
                if (count % 2 == 1) drawTriangle(canvas, x + (unit * 2), y, unit * 2, paint);
                x += (unit * 4);
            }
            y += unit * 4;
            count++;
        }
    }

}
