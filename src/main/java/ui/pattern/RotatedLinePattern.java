/*
 * Draws a wallpaper of hatched triangles on black: the whole canvas is turned 30 degrees about its
 * center and a grid of cells is laid over it, each holding a large triangle and a smaller inner
 * one. Every triangle side is built from short parallel strokes; one side is drawn directly and
 * the other two by rotating the canvas 120 degrees about successive pivot points. The constructor
 * derives the cell size from the width and fixes the color, and onDraw shares one paint and one
 * path across all strokes, then logs how long the frame took.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import java.util.LinkedList;
import java.util.List;

import app.util.Helpers;

public final class RotatedLinePattern extends PaletteView {

    public final String[] colors;
    public final int width;
    public final int height;

    public RotatedLinePattern(Context context, int width, int height, int paletteIndex, String singleColor) {
        super(context);
        // The color is chosen as in the other patterns: -1 plus a color gives one-color mode,
        // otherwise a palette index falling back to entry 0. The 10 passed here matches
        // getDefaultBrightness.
        if (paletteIndex == -1 && singleColor != null) {
            colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), singleColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
                colors = colorList.get(paletteIndex);
            } else {
                colors = colorList.get(0);
            }
        }
        this.width = width;
        this.height = height;
        // This uses integer division: a width of 1080 gives a blockSize of 27, so side is 216 and
        // both offsets are -432.
        int blockSize = width / 40;
        p = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        side = blockSize * 8;
        // The negative offsets make the cells start two sides above and left of each x, y grid
        // position.
        offsetX = -side * 2f;
        offsetY = -side * 2f;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#3300ff00", "#1A00ff00"});
        colorList.add(new String[]{"#26FFCD02", "#000000"});
        colorList.add(new String[]{"#260BD318", "#000000"});
        colorList.add(new String[]{"#2687CEFA", "#000000"});
        colorList.add(new String[]{"#26FF0000", "#000000"});
        colorList.add(new String[]{"#26b3ffb3", "#000000"});
        colorList.add(new String[]{"#26C86EDF", "#000000"});
        colorList.add(new String[]{"#26808000", "#000000"});
        colorList.add(new String[]{"#26F0A30A", "#000000"});
        colorList.add(new String[]{"#26A04000", "#000000"});
        colorList.add(new String[]{"#26CCCCCC", "#000000"});
        colorList.add(new String[]{"#2676608A", "#000000"});
        colorList.add(new String[]{"#2687794E", "#000000"});
        colorList.add(new String[]{"#26D80073", "#000000"});
        colorList.add(new String[]{"#266D8764", "#000000"});
        colorList.add(new String[]{"#26825A2C", "#000000"});
        colorList.add(new String[]{"#264d79ff", "#000000"});
        colorList.add(new String[]{"#26ff6600", "#000000"});
        colorList.add(new String[]{"#266A00FF", "#000000"});
        colorList.add(new String[]{"#261BA1E2", "#000000"});
        return colorList;
    }

    public final Paint paint;
    public final Path p;
    public final float side;
    public final float offsetX;
    public final float offsetY;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long time = System.currentTimeMillis();
        canvas.drawColor(Color.BLACK);
        paint.setColor(Color.parseColor(colors[0]));

        // The canvas state is saved so the 30° rotation is undone after all cells are drawn.
        canvas.save();
        canvas.rotate(30, width / 2f, height / 2f);
        // The column step is side·1.732 (√3·side) plus a gap of side/10, about 395.7 for a side of
        // 216. Columns start at -5·side so cells also begin outside the left edge before rotation.
        for (float x = -side * 5f; x <= height; x = (float) (side * 1.732 + side / 10f + x)) {
            // The row step is 1.5·side plus side/10, about 345.6 for a side of 216. Rows run to
            // height + width so the rotated grid reaches past the bottom.
            for (float y = 0; y <= height + width; y = side / 10f + 3f * side / 2f + y) {
                float originX = offsetX + x;
                float originY = offsetY + y;

                // The outer hatch uses 11 steps per side horizontally and 19 vertically. The
                // stroke width is 45% of the horizontal step, about 8.8 px for a side of 216.
                float stepX = side / 11f;
                float stepY = side / 19f;
                paint.setStrokeWidth(45f * stepX / 100f);

                // outer triangle: three hatched sides, each rotated by 120 degrees
                double limit = side * 1.732 / 2.0;
                // limit is the triangle height √3/2·side, about 187 for a side of 216, giving
                // about 10 strokes at a step of side/11. In the first half each stroke starts a
                // full side above the row; from halfway on, it starts only half a side above.
                for (float dx = 0, dy = 0; dx <= limit; dx += stepX, dy += stepY) {
                    if (dx >= limit / 2.0) {
                        p.reset();
                        p.moveTo(originX - dx, originY - side / 2f + dy);
                        PathGeometry.lineToBy(stepX, 2f, originY + dy, p, originX - dx);
                        canvas.drawPath(p, paint);
                    } else {
                        p.reset();
                        p.moveTo(originX - dx, originY - side + dy);
                        PathGeometry.lineToBy(stepX, 2f, originY + dy, p, originX - dx);
                        canvas.drawPath(p, paint);
                    }
                }

                // The pivot lies half a step right of and above the origin. Rotating about it lays
                // the same hatch along a second side turned 120°.
                float half = stepX / 2f;
                float pivotX = originX + half;
                float pivotY = originY - half;

                // One save covers both rotations. The second rotate about pivot2 adds to the
                // first, so the third side is turned 240° in all, and the single restore undoes
                // both.
                canvas.save();
                canvas.rotate(120, pivotX, pivotY);
                for (float dx = 0, dy = 0; dx <= limit; dx += stepX, dy += stepY) {
                    if (dx >= limit / 2.0) {
                        p.reset();
                        p.moveTo(pivotX - dx, pivotY - side / 2f + dy);
                        // The rotated copies end half a step above the row with a plain lineTo,
                        // where the first side uses PathGeometry.lineToBy.
                        p.lineTo(pivotX - dx, pivotY + dy - half);
                        canvas.drawPath(p, paint);
                    } else {
                        p.reset();
                        p.moveTo(pivotX - dx, pivotY - side + dy);
                        p.lineTo(pivotX - dx, pivotY + dy - half);
                        canvas.drawPath(p, paint);
                    }
                }

                float pivot2X = pivotX + half;
                float pivot2Y = pivotY - half;

                canvas.rotate(120, pivot2X, pivot2Y);
                for (float dx = 0, dy = 0; dx <= limit; dx += stepX, dy += stepY) {
                    if (dx >= limit / 2.0) {
                        p.reset();
                        p.moveTo(pivot2X - dx, pivot2Y - side / 2f + dy);
                        p.lineTo(pivot2X - dx, pivot2Y + dy - half);
                        canvas.drawPath(p, paint);
                    } else {
                        p.reset();
                        p.moveTo(pivot2X - dx, pivot2Y - side + dy);
                        p.lineTo(pivot2X - dx, pivot2Y + dy - half);
                        canvas.drawPath(p, paint);
                    }
                }
                canvas.restore();

                // inner, smaller triangle
                float innerX = offsetX + side + x - side / 13f;
                // The inner triangle sits at the same grid position, shifted right by side -
                // side/13 and up by side/2 + side/22 relative to the outer origin.
                float innerY = offsetY - side / 2f - side / 22f + y;

                // innerSide is 0.475·side, which is 102.6 for a side of 216. Its steps are twice
                // innerSide/11 and twice innerSide/19, and the stroke is 42% of the horizontal
                // step, about 7.8 px.
                float innerSide = side / 2f - side / 40f;
                float innerStepX = innerSide / 11f * 2f;
                float innerStepY = innerSide / 19f * 2f;
                paint.setStrokeWidth(42f * innerStepX / 100f);

                // Unlike the outer triangle, every inner stroke starts a full innerSide above the
                // row; there is no split at half the limit.
                double innerLimit = innerSide * 1.732 / 2.0;
                for (float dx = 0, dy = 0; dx <= innerLimit; dx += innerStepX, dy += innerStepY) {
                    p.reset();
                    p.moveTo(innerX - dx, innerY - innerSide + dy);
                    PathGeometry.lineToBy(innerStepX, 2f, innerY + dy, p, innerX - dx);
                    canvas.drawPath(p, paint);
                }

                float innerHalf = innerStepX / 2f;
                float innerPivotX = innerX + innerHalf;
                float innerPivotY = innerY - innerHalf;

                // Same save, rotate, rotate, restore scheme as the outer triangle, here about the
                // inner pivots.
                canvas.save();
                canvas.rotate(120, innerPivotX, innerPivotY);

                for (float dx = 0, dy = 0; dx <= innerLimit; dx += innerStepX, dy += innerStepY) {
                    p.reset();
                    p.moveTo(innerPivotX - dx, innerPivotY - innerSide + dy);
                    p.lineTo(innerPivotX - dx, innerPivotY + dy - innerHalf);
                    canvas.drawPath(p, paint);
                }

                float innerPivot2X = innerPivotX + innerHalf;
                float innerPivot2Y = innerPivotY - innerHalf;

                canvas.rotate(120, innerPivot2X, innerPivot2Y);

                for (float dx = 0, dy = 0; dx <= innerLimit; dx += innerStepX, dy += innerStepY) {
                    p.reset();
                    p.moveTo(innerPivot2X - dx, innerPivot2Y - innerSide + dy);
                    p.lineTo(innerPivot2X - dx, innerPivot2Y + dy - innerHalf);
                    canvas.drawPath(p, paint);
                }
                canvas.restore();
            }
        }
        canvas.restore();
        // Logs the frame's drawing time in milliseconds under the wallpaperTime tag.
        Log.d("wallpaperTime", RotatedLinePattern.class.getSimpleName() + "-" + (System.currentTimeMillis() - time));
    }
}
