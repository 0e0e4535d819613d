package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.launcher.util.LauncherHelper;
import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * Renders a grid of dots and connecting lines, supporting both solid and outlined dot styles.
 * Automatically chooses color palettes based on a numeric index or a custom attribute.
 */
public final class DotGridView extends PaletteView {
    // Paint objects for dots and line segments
    public final Paint fillPaint;
    public final Paint linePaint;
    public final Paint.Style[] styles;

    // Drawing helpers
    public final float[] pointsX = new float[4];
    /**
     * Scratch buffers used with path. onDraw overwrites all four entries before each use instead
     * of allocating per cell.
     */
    public final float[] pointsY = new float[4];

    public final Path path;
    public final float viewSize;
    public final float strokeUnit;
    public final float rowSpacing;
    public final float cellSize;

    public final String[] palette;

    /**
     * Constructor determines base sizes, palette, and initializes paints.
     *
     * @param baseSize       e.g. width or height of the drawing area
     * @param viewSize       additional reference size (height) for scaling
     * @param index          palette index or -1 for custom
     * @param attr           hex suffix for custom palette when index == -1
     * @param useStrongAlpha if true and custom, use the fixed stronger alpha prefixes
     */
    public DotGridView(Context context,
                       float baseSize,
                       float viewSize,
                       int index,
                       String attr,
                       boolean useStrongAlpha) {
        super(context);

        this.viewSize = viewSize;
        // Derived constants
        strokeUnit = baseSize / 35f;
        cellSize   = baseSize / 20f;
        rowSpacing = viewSize / 16f;

        // Build palette
        if (index == -1 && attr != null) {
            // The custom palette is built only when index is exactly -1 and attr is non-null. It
            // always has three entries.
            if (useStrongAlpha) {
                palette = new String[]{
                        Helpers.concat("#80", attr),
                        Helpers.concat("#59", attr),
                        Helpers.concat("#4D", attr)
                };
            } else {
                palette = new String[]{
                        Helpers.appendPrefixed(35, new StringBuilder("#"), attr),
                        Helpers.appendPrefixed(25, new StringBuilder("#"), attr),
                        Helpers.appendPrefixed(20, new StringBuilder("#"), attr)
                };
            }
        } else {
            // Every other case, including -1 with a null attr or an index past the end, falls back
            // to the first preset. getPossibleColorList reads no fields, so it can run before the
            // paints are set up.
            List<String[]> presets = getPossibleColorList();
            if (presets != null && index >= 0 && index < presets.size()) {
                palette = presets.get(index);
            } else {
                palette = presets.get(0);
            }
        }
        // Reusable Path
        path = new Path();

        // Initialize Paint for fill
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // fillPaint stays opaque black. Each dot is painted with it first, which hides the
        // connecting lines beneath before the outline or fill goes on top.
        fillPaint.setColor(Color.BLACK);

        // Initialize Paint for stroke (lines and outlines)
        linePaint = Helpers.createStyledPaint(fillPaint, Paint.Style.FILL, 1);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setColor(Color.parseColor(palette[0]));
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        linePaint.setStrokeJoin(Paint.Join.ROUND);
        linePaint.setStrokeCap(Paint.Cap.ROUND);

        // Tool mapping for dot styles
        styles = new Paint.Style[]{ Paint.Style.STROKE, Paint.Style.FILL };
    }

    /**
     * Default brightness for this view.
     */
    @Override
    public int getDefaultBrightness() {
        return 35;
    }

    /**
     * Provides all default color palettes for this view.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    /**
     * Draws the grid: background, lines, and dots.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Fill background
        canvas.drawColor(Color.BLACK);

        // Configure line paint
        linePaint.setStrokeWidth(strokeUnit / 8f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(palette[1]));

        // Both bounds are inclusive, giving 17 rows and 19 columns. Odd columns sit at rowSpacing
        // * row + viewSize / 20 and even columns lower, at offset, forming a zigzag. With viewSize
        // 1600, row 0 puts them at 80 and about 131.7.
        int rows = 16, cols = 18;
        for (int row = 0; row <= rows; row++) {
            for (int col = 0; col <= cols; col++) {
                // Create a local reference to the class's viewSize field
                float currentViewSize = this.viewSize;
                float offset  = (rowSpacing * row) + ((currentViewSize / 13f) + (currentViewSize * 0.54f / 100f));
                int   parityRow = row % 2;
                int   parityCol = col % 2;

                // Draw connecting line segments every other row/col
                if (parityRow == 0 && parityCol == 0 && row < rows - 1) {
                    // This runs for even rows 0 to 14 in even columns. The path joins the dot
                    // spots of col-1 at row-1, col at row, col+1 at row, and col+2 at row+1. With
                    // baseSize 700 and viewSize 1600, row 0 col 0 gives (0,-20), (35,131),
                    // (70,80), (105,231).
                    linePaint.setColor(Color.parseColor(palette[2]));
                    linePaint.setStrokeWidth(strokeUnit / 7f);
                    linePaint.setStyle(Paint.Style.STROKE);

                    float[] pX = pointsX;
                    pX[0] = (cellSize * col) + cellSize;
                    pX[1] = (cellSize * (col - 1)) + cellSize;
                    pX[2] = (cellSize * (col + 1)) + cellSize;
                    pX[3] = (cellSize * (col + 2)) + cellSize;

                    float[] pY = pointsY;
                    pY[0] = (rowSpacing * row) + (currentViewSize / 20f);
                    // Truncated to whole pixels. The shift is under one pixel, well inside the dot
                    // radius of strokeUnit / 3.
                    pY[1] = (int) offset;
                    pY[2] = (rowSpacing * (row - 1)) + (currentViewSize / 20f);
                    pY[3] = (int) ((rowSpacing * (row + 1)) + (currentViewSize / 13f + (currentViewSize * 0.54f / 100f)));

                    Path p = path;
                    p.reset();
                    p.moveTo(pX[1], pY[2]);
                    p.lineTo(pX[0], pY[1]);
                    p.lineTo(pX[2], pY[0]);
                    p.lineTo(pX[3], pY[3]);
                    canvas.drawPath(p, linePaint);

                    // Reset width & color for base stroke
                    linePaint.setStrokeWidth(strokeUnit / 8f);
                    linePaint.setColor(Color.parseColor(palette[1]));
                }

                // Apply fill or stroke based on random style
                linePaint.setStyle(styles[LauncherHelper.randomInt(2)]);
                float cx = (cellSize * col) + cellSize;
                float radius = strokeUnit / 3f;
                if (parityCol != 0) {
                    float cy = (rowSpacing * row) + (currentViewSize / 20f);

                    // The black disc goes first so a connecting line does not show through a
                    // STROKE ring.
                    canvas.drawCircle(cx, cy, radius, fillPaint);
                    canvas.drawCircle(cx, cy, radius, linePaint);
                } else {
                    canvas.drawCircle(cx, offset, radius, fillPaint);
                    canvas.drawCircle(cx, offset, radius, linePaint);
                }

                // Special case for first row single dot
                if (row == 0 && parityCol == 0) {
                    // An extra dot sits above the first row in even columns, at 1.7% of viewSize
                    // (27.2 for 1600). It has no black disc beneath it.
                    canvas.drawCircle(cx, 1.7f * currentViewSize / 100f, radius, linePaint);
                }
            }
        }
    }
}
