/*
 * Fills a black background with a hatched tile pattern rotated 60 degrees about the view centre,
 * every line drawn with paint in colors[0]. The constructor derives a grid spacing of five cells
 * from the width. onDraw walks a skewed lattice of tile origins and draws four groups of parallel
 * segments at each one, reusing one Path. It then logs how many milliseconds the frame took.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class HatchPatternView extends PaletteView {

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    public final String[] colors;

    public final Paint paint;

    public final Path path;

    public final int width;
    public final int height;
    public final int cellSize;
    public final float spacing;
    public final float phaseX;
    public final float phaseY;

    public HatchPatternView(Context context, int width, int height,
                            int styleIndex, String userRgbColor) {
        super(context);

        // -1 with a user color builds one entry via Helpers.appendPrefixed. Any other index, or -1
        // without a user color, takes a palette entry, and an index out of range falls back to
        // entry 0.
        if (styleIndex == -1 && userRgbColor != null) {
            this.colors = new String[]{Helpers.appendPrefixed(15, new StringBuilder("#"), userRgbColor)};
        } else {
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList != null && styleIndex >= 0 && styleIndex < paletteList.size()) {
                this.colors = paletteList.get(styleIndex);
            } else {
                this.colors = paletteList.get(0);
            }
        }

        this.width = width;
        this.height = height;
        this.cellSize = width / 40;

        this.path = new Path();

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.paint.setStyle(Paint.Style.STROKE);

        // For a width of 1080, cellSize is 27 and spacing 135. Both phases equal the spacing and
        // shift every tile origin by it.
        this.spacing = cellSize * 5;
        this.phaseX = this.spacing;
        this.phaseY = phaseX;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#3300ff00", "#1A00ff00"});
        list.add(new String[]{"#26FFCD02", "#000000"});
        list.add(new String[]{"#260BD318", "#000000"});
        list.add(new String[]{"#2687CEFA", "#000000"});
        list.add(new String[]{"#26FF0000", "#000000"});
        list.add(new String[]{"#26b3ffb3", "#000000"});
        list.add(new String[]{"#26C86EDF", "#000000"});
        list.add(new String[]{"#26808000", "#000000"});
        list.add(new String[]{"#26F0A30A", "#000000"});
        list.add(new String[]{"#26A04000", "#000000"});
        list.add(new String[]{"#26CCCCCC", "#000000"});
        list.add(new String[]{"#2676608A", "#000000"});
        list.add(new String[]{"#2687794E", "#000000"});
        list.add(new String[]{"#26D80073", "#000000"});
        list.add(new String[]{"#266D8764", "#000000"});
        list.add(new String[]{"#26825A2C", "#000000"});
        list.add(new String[]{"#264d79ff", "#000000"});
        list.add(new String[]{"#26ff6600", "#000000"});
        list.add(new String[]{"#266A00FF", "#000000"});
        list.add(new String[]{"#261BA1E2", "#000000"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        long startTimeMillis = System.currentTimeMillis();

        // 设置背景颜色
        canvas.drawColor(0xFF000000);

        paint.setColor(Color.parseColor(colors[0]));

        canvas.save();

        int width = this.width;
        int height = this.height;
        // restore() after the loops undoes this rotation, so later drawing on the canvas is
        // unaffected.
        canvas.rotate(60, width / 2f, height / 2f);

        float spacing = this.spacing;
        int cellSize = this.cellSize;

        // Rows start five spacings above the top and end one below the bottom, and columns start
        // four cells left of the edge, so the lattice reaches past the view before rotation.
        float startY = -spacing * 5;
        float endY = height + spacing;

        for (float row = startY; row <= endY; row += spacing * 2) {
            for (float col = -cellSize * 4; col <= width; col += spacing) {
                // Origins lie on a skewed lattice: with spacing 135 and cell 27, the first (row
                // -675, col -108) is i = 135 - 216 + 337.5 = 256.5 and j = 135 - 675 - 108 = -648.
                float i = phaseX + col * 2 - row / 2;
                float j = phaseY + row + col;

                paint.setStrokeWidth(cellSize / 2f);

                // strokeWidth is the step between neighbouring lines, and the drawn line is a
                // third of it: about 19.29 and 6.43 px for spacing 135.
                float strokeWidth = spacing / 7;
                paint.setStrokeWidth(strokeWidth / 3);
                // A fan of about fifteen segments: starts slide right along a line just above j +
                // spacing while ends climb the diagonal (i + k/2, j + k/2).
                for (float k = 0; k <= spacing * 2; k += strokeWidth) {
                    path.reset();
                    path.moveTo(i - spacing + k + strokeWidth / 2, j + spacing - strokeWidth / 2);
                    path.lineTo(i + k / 2, j + k / 2);
                    canvas.drawPath(path, paint);
                }

                float straightStroke = spacing / 10f;
                // About nine vertical lines at x = i - spacing + k in spacing/10 steps. Each hangs
                // from j - spacing and is shorter than the last, filling a triangle left of the
                // origin.
                for (float k = straightStroke; k < spacing; k += straightStroke) {
                    path.reset();
                    path.moveTo(i - spacing + k, j - spacing);
                    path.lineTo(i - spacing + k, j + spacing - straightStroke - k);
                    canvas.drawPath(path, paint);
                }

                // About seven 45-degree segments for spacing 135. Each runs spacing right and down
                // from a point on x = i.
                for (float k = 0; k < spacing; k += strokeWidth) {
                    path.reset();
                    path.moveTo(i, j - spacing + k);
                    path.lineTo(i + spacing, j + k);
                    canvas.drawPath(path, paint);
                }

                // Horizontal lines stepping down from j - spacing, each starting one step further
                // right, so they shorten toward the fixed end x = i + 2 * spacing.
                for (float k = 0; k < spacing; k += straightStroke) {
                    path.reset();
                    path.moveTo(i + straightStroke + k, j - spacing + k);
                    path.lineTo(i + spacing * 2, j - spacing + k);
                    canvas.drawPath(path, paint);
                }
            }
        }

        canvas.restore();

        long endTimeMillis = System.currentTimeMillis();
        // Wall-clock time of the whole draw, logged under the tag wallpaperTime with the class
        // name.
        long cost = endTimeMillis - startTimeMillis;
        Log.d("wallpaperTime", HatchPatternView.class.getSimpleName() + "-" + cost);
    }

}
