/*
 * Paints a repeating line-art motif over a black background. It draws a column of upright copies
 * at 40% of the width, then a grid of copies turned 180 degrees about each grid point. onDraw
 * reads the public fields path, paint, colors, width, height and unit but does not set them, so
 * they must be assigned before the first draw. unit scales every coordinate and is the step of
 * each loop, so it must be positive or the loops never advance. Only colors[0] is used, as the
 * stroke colour.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

public final class ColorWheelView extends PaletteView {
    public Path path;
    public Paint paint;
    public String[] colors;
    public int width, height, unit;

    public ColorWheelView(Context context) {
        super(context);
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colours = new LinkedList<>();
        colours.add(new String[]{"000000", "ffffff"});
        colours.add(new String[]{"008000", "ffffff"});
        colours.add(new String[]{"0D000000", "ffffff"});
        return colours;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fills the whole canvas first, so each frame starts from black before any stroke is laid
        // over it.
        canvas.drawColor(Color.BLACK);

        paint.setStyle(Paint.Style.STROKE);
        // unit * 3 is integer arithmetic and dividing by 4f makes it a float width. Inside the
        // loop it is replaced by unit / 2f before anything is drawn.
        paint.setStrokeWidth(unit * 3 / 4f);
        // One upright motif per row, with rows 36 units apart, starting 12 units above the top so
        // a partial motif covers the upper edge. With unit 10 and height 1000, j takes -120, 240,
        // 600 and 960, giving four rows.
        for (int j = -unit * 12; j <= height; j += unit * 36) {
            int baseX = width * 40 / 100;
            // save and restore bracket each motif so any canvas transform stays local to it.
            canvas.save();
            canvas.rotate(0, baseX, j);

            paint.setStrokeWidth(unit / 2f);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(Color.parseColor(colors[0]));

            // The shared path is reset before each polyline; without the reset, each drawPath
            // would redraw every earlier segment as well. From one of these four nested chevrons
            // to the next, the start point moves 2.5 units right and 1.5 units down.
            path.reset();
            path.moveTo((float) (baseX - unit * 7.5), (float) (j - unit * 10.5));
            path.lineTo((float) (baseX - unit * 17.5), j - unit * 5);
            path.lineTo((float) (baseX - unit * 17.5), (float) (j + unit * 7.5));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(baseX - unit * 5, j - unit * 9);
            path.lineTo(baseX - unit * 15, j - unit * 4);
            path.lineTo(baseX - unit * 15, j + unit * 9);
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo((float) (baseX - unit * 2.5), (float) (j - unit * 7.5));
            path.lineTo((float) (baseX - unit * 12.5), (float) (j - unit * 2.5));
            path.lineTo((float) (baseX - unit * 12.5), (float) (j + unit * 10.5));
            canvas.drawPath(path, paint);

            path.reset();
            path.moveTo(baseX, j - unit * 6);
            path.lineTo(baseX - unit * 10, j - unit);
            path.lineTo(baseX - unit * 10, j + unit * 12);
            canvas.drawPath(path, paint);

            // This polyline joins the inner chevron's corner to the long vertical at baseX, which
            // ends 30 units below j.
            path.reset();
            path.moveTo(baseX - unit * 10, j - unit);
            path.lineTo(baseX, j + unit * 6);
            path.lineTo(baseX, j + unit * 30);
            canvas.drawPath(path, paint);

            // Four diagonals rise to the right from the chevron area, forming the motif's upper
            // face.
            canvas.drawLine(baseX, j + unit * 6, baseX + unit * 20, j - unit * 6, paint);
            canvas.drawLine(baseX - unit * 8, j + unit * 3 / 4f, (float) (baseX + unit * 12.5), (float) (j - unit * 10.5), paint);
            canvas.drawLine(baseX - unit * 5, (float) (j + unit * 2.75), baseX + unit * 15, j - unit * 9, paint);
            canvas.drawLine((float) (baseX - unit * 2.5), (float) (j + unit * 4.5), (float) (baseX + unit * 17.5), (float) (j - unit * 7.5), paint);

            // Hatching on the left face: m starts at (int)(2.75 * unit) and steps 3 units while it
            // is at most 22 units. With unit 10, m is 27, 57, ..., 207, which draws seven lines.
            for (int m = (int) (unit * 2.75); m <= 22 * unit; m += unit * 3) {
                canvas.drawLine(baseX - unit * 10, j + m, baseX, (float) (j + m + unit * 6.25), paint);
            }

            // With unit 10, m runs -25, 5, 35, which draws three strokes on the right face.
            for (int m = (int) (-unit * 2.5); m <= 6 * unit; m += unit * 3) {
                // unit / 2 is integer division, so an odd unit is truncated here while the other
                // coordinates keep their halves.
                canvas.drawLine(baseX + unit * 20, j + m - unit / 2, baseX + unit * 10, (float) (j + m + unit * 5.5), paint);
            }

            // Vertical edges: one 10 units right of baseX, then three at 7.5, 5 and 2.5 units,
            // whose ends move 1.5 units down at each step.
            canvas.drawLine(baseX + unit * 10, j + unit * 12, baseX + unit * 10, j, paint);

            canvas.drawLine((float) (baseX + unit * 7.5), (float) (j + unit * 25.5), (float) (baseX + unit * 7.5), (float) (j + unit * 1.5), paint);
            canvas.drawLine(baseX + unit * 5, j + unit * 27, baseX + unit * 5, j + unit * 3, paint);
            canvas.drawLine((float) (baseX + unit * 2.5), (float) (j + unit * 28.5), (float) (baseX + unit * 2.5), (float) (j + unit * 4.5), paint);

            canvas.restore();
        }

        // The second pass tiles the same motif as a grid. Columns are 60 units apart, from 6 units
        // left of the edge up to 1.5 times the width. Rows are 36 units apart, starting 6 units
        // down.
        for (int x = -unit * 6; x <= width * 3 / 2; x += unit * 60) {
            for (int y = unit * 6; y <= height; y += unit * 36) {
                canvas.save();
                // Rotating 180 degrees about (x, y) turns the copy upside down around its anchor.
                // The offsets below match the first pass, with x and y in place of baseX and j.
                canvas.rotate(180, x, y);

                paint.setStrokeWidth(unit / 2f);
                paint.setStyle(Paint.Style.STROKE);
                paint.setColor(Color.parseColor(colors[0]));

                path.reset();
                path.moveTo((float) (x - unit * 7.5), (float) (y - unit * 10.5));
                path.lineTo((float) (x - unit * 17.5), y - unit * 5);
                path.lineTo((float) (x - unit * 17.5), (float) (y + unit * 7.5));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(x - unit * 5, y - unit * 9);
                path.lineTo(x - unit * 15, y - unit * 4);
                path.lineTo(x - unit * 15, y + unit * 9);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo((float) (x - unit * 2.5), (float) (y - unit * 7.5));
                path.lineTo((float) (x - unit * 12.5), (float) (y - unit * 2.5));
                path.lineTo((float) (x - unit * 12.5), (float) (y + unit * 10.5));
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(x, y - unit * 6);
                path.lineTo(x - unit * 10, y - unit);
                path.lineTo(x - unit * 10, y + unit * 12);
                canvas.drawPath(path, paint);

                path.reset();
                path.moveTo(x - unit * 10, y - unit);
                path.lineTo(x, y + unit * 6);
                path.lineTo(x, y + unit * 30);
                canvas.drawPath(path, paint);

                canvas.drawLine(x, y + unit * 6, x + unit * 20, y - unit * 6, paint);
                canvas.drawLine(x - unit * 8, y + unit * 3 / 4f, (float) (x + unit * 12.5), (float) (y - unit * 10.5), paint);
                canvas.drawLine(x - unit * 5, (float) (y + unit * 2.75), x + unit * 15, y - unit * 9, paint);
                canvas.drawLine((float) (x - unit * 2.5), (float) (y + unit * 4.5), (float) (x + unit * 17.5), (float) (y - unit * 7.5), paint);

                for (int m = (int) (unit * 2.75); m <= 22 * unit; m += unit * 3) {
                    canvas.drawLine(x - unit * 10, y + m, x, (float) (y + m + unit * 6.25), paint);
                }

                for (int m = (int) (-unit * 2.5); m <= 6 * unit; m += unit * 3) {
                    canvas.drawLine(x + unit * 20, y + m - unit / 2, x + unit * 10, (float) (y + m + unit * 5.5), paint);
                }

                canvas.drawLine(x + unit * 10, y + unit * 12, x + unit * 10, y, paint);

                canvas.drawLine((float) (x + unit * 7.5), (float) (y + unit * 25.5), (float) (x + unit * 7.5), (float) (y + unit * 1.5), paint);
                canvas.drawLine(x + unit * 5, y + unit * 27, x + unit * 5, y + unit * 3, paint);
                canvas.drawLine((float) (x + unit * 2.5), (float) (y + unit * 28.5), (float) (x + unit * 2.5), (float) (y + unit * 4.5), paint);

                // Restoring after each cell keeps the rotations from compounding across the grid.
                canvas.restore();
            }
        }
    }
}
