/*
 * Draws a fixed pattern on a black background. First comes a field of thin vertical lines, then
 * filled polygons built around the view center: a notched central shape, extensions below it, and
 * four wing shapes drawn under a 180-degree rotation. All geometry scales with an integer unit of
 * one thirty-fifth of the width, and every shape is filled with colors[0]. One Paint and one Path
 * are shared by all steps, so each step resets and reconfigures both and draws before the next
 * step reuses them. The two wing methods save and restore the canvas around their rotation.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * 网格样板的几何图案
 */
public final class GridPatternView extends PaletteView {

    /**
     * Holds either a one-element custom color or the single five-element built-in entry; drawing
     * reads only index 0.
     */
    public final String[] colors;
    public final Paint paint;
    /**
     * Integer division truncates: a width of 500 gives 14, and any width under 35 gives 0, which
     * zeroes every zoom-based offset and disables the line loop.
     */
    public final int unit;
    public final int width;
    public final int height;
    /**
     * Reused by every polygon; each drawing step calls reset before adding points.
     */
    public final Path path;

    /**
     * 初始化图腾形象。
     * @param context 上下文
     * @param sizeFinal 画布大小
     */
    public GridPatternView(final Context context, final int sizeFinal,final  int heightFinal, int selectedColor, String hex) {
        super(context);

        // The custom color is used only when selectedColor is -1 and hex is non-null; the built-in
        // list has one entry, so any other index, such as 3, fails the bounds check and falls back
        // to entry 0.
        if (selectedColor == -1 && hex != null) {
            // 使用自定义颜色
            this.colors = new String[]{Helpers.appendPrefixed(5, new StringBuilder("#"), hex)};
        } else {
            List<String[]> colorList = getPossibleColorList();
                if (colorList != null && selectedColor >= 0 && selectedColor < colorList.size()) {
                    this.colors = colorList.get(selectedColor);
                } else {
                    this.colors = colorList.get(0); // 默认颜色
                }
        }
        this.width = sizeFinal;
        this.height = heightFinal;
        this.unit = sizeFinal / 35;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
    }
    @Override
    public int getDefaultBrightness() {
        return 5;
    }
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorArrayList = new LinkedList<>();
        colorArrayList.add(new String[]{"#ff66ff", "#ff66ff", "#ffff00", "#ffff00", "#ffff00"});
        return colorArrayList;
    }


    /**
     * 绘制绕 (x, y) 旋转 180 度的翅膀。
     */
    public final void drawRotatedWingLeft(final int x, final int y,
                                       final int zoom, final int color,
                                       final Canvas canvas) {

        // Rotating 180 degrees about (x, y) maps each point (px, py) to (2x - px, 2y - py), so the
        // region built below the notch ends up above it; the restore at the end keeps the rotation
        // from affecting later draws.
        canvas.save();
        canvas.rotate(180, x, y);

        final Paint paint = this.paint;
        // reset clears whatever the previous step left on the shared paint, so every property
        // needed here is set again, anti-aliasing included.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setPathEffect(new CornerPathEffect(zoom * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(zoom / 4f);

        final Path workset = this.path;
        workset.reset();
        // With width 500, height 800, unit 14 and pivot (348, 400), the bottom edge at 912 maps to
        // -112 and the span -56 to 710 maps to 752 through -14, so the rotated fill reaches past
        // the top and both sides.
        workset.moveTo(-this.unit * 4, y - zoom * 10);
        workset.lineTo(x - zoom * 14, y - zoom * 13);
        // The two points 2.5 zoom either side of x at y + 10 zoom form the notch tip, which sits
        // 10 zoom above y after rotation.
        workset.lineTo(x - zoom * 2.5f, y + zoom * 10);
        workset.lineTo(x + zoom * 2.5f, y + zoom * 10);
        workset.lineTo(x + zoom * 14, y - zoom * 13);
        workset.lineTo(this.width + this.unit * 15, y - zoom * 10);
        workset.lineTo(this.width + this.unit * 15, y - zoom * 10);
        workset.lineTo(this.width + this.unit * 15, this.height + this.unit * 8);
        workset.lineTo(this.width + this.unit * 15, this.height + this.unit * 8);
        workset.lineTo(-this.unit * 4, this.height + this.unit * 8);
        workset.lineTo(-this.unit * 4, this.height + this.unit * 8);
        workset.lineTo(-this.unit * 4, y - zoom * 10);

        canvas.drawPath(workset, paint);
        canvas.restore();
    }

    /**
     * 绘制绕 (x, y) 旋转 180 度的翅膀。
     */
    public final void drawRotatedWingRight(final int x, final int y,
                                       final int zoom, final int color,
                                       final Canvas canvas) {

        canvas.save();
        canvas.rotate(180, x, y);

        final Paint paint = this.paint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(color);
        paint.setPathEffect(new CornerPathEffect(zoom * 5));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(zoom / 4f);

        final Path workset = this.path;
        workset.reset();
        // This shape is built upward to y 0, so after rotation it covers from the notch down past
        // the bottom; for pivot (334, 428) with unit 14, the top edge at 0 maps to 856 and the
        // span 0 to 710 maps to 668 through -42.
        workset.moveTo(0, y - zoom * 8);
        workset.lineTo(x - zoom * 14, y - zoom * 11);
        workset.lineTo(x - zoom * 3, y + zoom * 8);
        workset.lineTo(x + zoom * 3, y + zoom * 8);
        workset.lineTo(x + zoom * 14, y - zoom * 11);
        workset.lineTo(this.width + this.unit * 15, y - zoom * 10);
        workset.lineTo(this.width + this.unit * 15, y - zoom * 10);
        workset.lineTo(this.width + this.unit * 15, 0);
        workset.lineTo(this.width + this.unit * 15, 0);
        workset.lineTo(0, 0);
        workset.lineTo(0, 0);
        workset.lineTo(0, y - zoom * 8);

        canvas.drawPath(workset, paint);
        canvas.restore();
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // A solid black fill covers the whole canvas before any line or shape is drawn.
        canvas.drawColor(Color.BLACK);

        // 竖线组
        final Paint paint = this.paint;
        // The shared paint is not reset here, so apart from width and color it keeps whatever the
        // previous frame's last wing call left on it.
        paint.setStrokeWidth(this.unit / 16f);
        paint.setColor(Color.parseColor(this.colors[0]));
        // Lines start at x 1 and advance by an eighth of a unit, for example 1.75 px for unit 14,
        // each running the full height.
        float i = 1;
        // unit 为 0 时步长为 0，跳过以免死循环
        while (this.unit > 0 && i <= this.width) {
            canvas.drawLine(i, 0, i, this.height, paint);
            i += this.unit / 8f;
        }

        // 中心图腾
        final int cx1 = this.width / 2;
        // cx1 and cy1 are integer halves, so an odd width or height rounds the center down.
        final int cy1 = this.height / 2;
        {
            final int zoom = this.unit;
            final int color = Color.parseColor(this.colors[0]);
            final Paint paint2 = this.paint;
            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setColor(color);
            paint2.setPathEffect(new CornerPathEffect(zoom * 5));
            paint2.setStyle(Paint.Style.FILL);
            paint2.setStrokeWidth(zoom / 4f);

            final Path workset = this.path;
            // Points A to F form a top edge that dips to a flat-bottomed notch 10 units below the
            // center, 540 for height 800 and unit 14; the rest close the area down to the bottom
            // corners.
            workset.reset();
            workset.moveTo(0, cy1 - zoom * 8);       // A (Top Left)
            workset.lineTo(cx1 - zoom * 16, cy1 - zoom * 6.8f); // B (Upper Left Wing)
            workset.lineTo(cx1 - zoom * 2.5f, cy1 + zoom * 10); // C (Center Bottom Left)
            workset.lineTo(cx1 + zoom * 2.5f, cy1 + zoom * 10); // D (Center Bottom Right)
            workset.lineTo(cx1 + zoom * 16, cy1 - zoom * 8); // E (Upper Right Wing)
            workset.lineTo(this.width, cy1 - zoom * 8);       // F (Top Right)
            workset.lineTo(this.width, cy1 - zoom * 8);
            workset.lineTo(this.width, this.height);
            workset.lineTo(this.width, this.height);
            workset.lineTo(0, this.height);
            workset.lineTo(0, this.height);
            workset.lineTo(0, cy1 - zoom * 8);

            canvas.drawPath(workset, paint2);
        }

        // 下方图腾
        {
            final int zoom = this.unit;
            final int color = Color.parseColor(this.colors[0]);
            final Paint paint2 = this.paint;
            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setColor(color);
            paint2.setPathEffect(new CornerPathEffect(zoom * 5));
            paint2.setStyle(Paint.Style.FILL);
            paint2.setStrokeWidth(zoom / 4f);

            final Path workset = this.path;
            workset.reset();
            // This path shares A and B with the central shape and adds points C to F below the
            // center, extending the left side of the notch downward.
            workset.moveTo(0, cy1 - zoom * 8);                   // A (Top Left)
            workset.lineTo(cx1 - zoom * 16, cy1 - zoom * 6.8f);  // B (Upper Left Wing)
            workset.lineTo(cx1 - zoom * 4.5f, cy1 + zoom * 8);   // C (Lower Wing 1)
            workset.lineTo(cx1 - zoom * 2, cy1 + zoom * 9.6f);   // D (Lower Wing 2)
            workset.lineTo(cx1 - zoom * 2, cy1 + zoom * 9.6f);   // D (Lower Wing 2)
            workset.lineTo(cx1 - zoom * 3, cy1 + zoom * 12.3f);  // E (Lower Wing 3)
            workset.lineTo(cx1 - zoom * 3, cy1 + zoom * 12.3f);  // E (Lower Wing 3)
            workset.lineTo(cx1 - zoom * 12, cy1 + zoom * 8);     // F (Lower Left Wing)
            workset.lineTo(0, cy1 - zoom * 8);

            canvas.drawPath(workset, paint2);
        }

        // 图腾反向倒影翅膀
        {
            final int zoom = this.unit;
            final int color = Color.parseColor(this.colors[0]);
            final Paint paint2 = this.paint;
            paint2.reset();
            paint2.setAntiAlias(true);
            paint2.setColor(color);
            paint2.setPathEffect(new CornerPathEffect(zoom * 5));
            paint2.setStyle(Paint.Style.FILL);
            paint2.setStrokeWidth(zoom / 4f);

            final Path workset = this.path;
            workset.reset();
            // This path starts and ends at E, meets the right edge between cy1 - 8 units and cy1 +
            // 1 unit, and returns through a point 4 units right of center and 13 below.
            workset.moveTo(cx1 - zoom * 3, cy1 + zoom * 12.3f);    // E
            workset.lineTo(cx1 - zoom * 2, cy1 + zoom * 9.6f);      // D
            workset.lineTo(cx1 - zoom * 2, cy1 + zoom * 9.6f);      // D
            workset.lineTo(cx1 + zoom * 2.5f, cy1 + zoom * 10);    // C
            workset.lineTo(cx1 + zoom * 16, cy1 - zoom * 8);  // B
            workset.lineTo(this.width, cy1 - zoom * 8);        // F
            workset.lineTo(this.width, cy1 - zoom * 8);        // F
            workset.lineTo(this.width, cy1 + zoom);
            workset.lineTo(this.width, cy1 + zoom);
            workset.lineTo(cx1 + zoom * 4, cy1 + zoom * 13);
            workset.lineTo(cx1 - zoom * 3, cy1 + zoom * 12.3f);  // E
            canvas.drawPath(workset, paint2);
        }

        // 右侧翅膀
        this.drawRotatedWingLeft(cx1 + this.unit * 7, cy1,
                this.unit, Color.parseColor(this.colors[0]), canvas);

        // Each wing call uses its own pivot, offset from the center in whole units, so the rotated
        // shapes overlap at shifted positions; all pass unit as zoom.
        this.drawRotatedWingRight(cx1 + this.unit * 6, cy1 + this.unit * 2,
                this.unit, Color.parseColor(this.colors[0]), canvas);

        // 左侧翅膀
        this.drawRotatedWingRight(cx1 + this.unit * 2, cy1 + this.unit * 5,
                this.unit, Color.parseColor(this.colors[0]), canvas);

        // This last call pivots one unit left of center and paints over everything drawn before
        // it.
        this.drawRotatedWingLeft(cx1 - this.unit, cy1 + this.unit * 5,
                this.unit, Color.parseColor(this.colors[0]), canvas);
    }
}
