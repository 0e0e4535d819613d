/*
 * Draws a decorative pattern of filled and outlined four-point shapes over a background rectangle,
 * using the width and height passed to the constructor. The constructor chooses one color string,
 * either from a custom hex value or from the built-in list. It also precomputes a width-based and
 * a height-based unit. onDraw then makes a fixed sequence of drawTriangle calls, placing shapes by
 * percentages of those units. X positions and sizes scale with the width unit, while y positions
 * scale with the height unit. Later calls paint over earlier ones, so the call order in onDraw is
 * the layering.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/*
纵向渐变 + 三角形图腾
*/
public final class GradientPatternView extends PaletteView {

    /**
     * Always holds exactly one color string, because both custom branches build one-element arrays
     * and every built-in entry has one element; every colored shape in onDraw reads index 0.
     */
    public final String[] colors;
    public final Paint paint;
    public final CornerPathEffect cornerEffect;
    /**
     * One percent of the width in pixels, used for x positions, shape sizes and stroke widths; for
     * example, a width of 500 gives 5.
     */
    public final float unit;
    public final float unitHeight; // 用于纵向缩放
    public int size;
    public final int height;
    public Paint shaderPaint;

    /**
     * These values are fixed at construction; with width 500 and height 800 they are offsetA 125,
     * centerX 350, radius 275, radiusSmall 225, cornerRadius 15 and offsetY 96.
     */
    public final float offsetA;
    public final float centerX;
    public final float radius;
    public final float radiusSmall;
    public final float offsetY;
    public final float cornerRadius;

    public GradientPatternView(final Context context, final int sizeFinal, final int heightFinal, int selectedColor, String hex, boolean isTranslusent) {
        super(context);

        // The custom-color path runs only when selectedColor is -1 and hex is non-null; any other
        // combination uses the built-in list.
        if (selectedColor == -1 && hex != null) {
            // 使用自定义颜色
            if (isTranslusent) {
                // Color.parseColor only accepts six or eight hex digits, so hex must be six RGB
                // digits to form a valid eight-digit ARGB string here.
                this.colors = new String[]{"#4D" + hex}; // 30% opacity
            } else {
                this.colors = new String[]{Helpers.appendPrefixed(10, new StringBuilder("#"), hex)};
            }
        } else {
            // A fresh list is built on each call; an out-of-range selectedColor, such as 25
            // against the 20 entries, fails the bounds check and falls back to entry 0.
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && selectedColor >= 0 && selectedColor < colorList.size()) {
                this.colors = colorList.get(selectedColor);
            } else {
                this.colors = colorList.get(0); // 默认颜色
            }
        }
        this.size = sizeFinal;

        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.size = sizeFinal;
        this.height = heightFinal;
        shaderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Float division keeps fractional units, so a width of 250 gives 2.5 instead of truncating
        // to 2.
        this.unit = sizeFinal / 100f;
        this.unitHeight = heightFinal / 100f; // 计算纵向单位

        float ux = this.unit;

        // The corner rounding radius is 3 percent of the width, and every shape gets it through
        // drawTriangle.
        this.cornerEffect = new CornerPathEffect(ux * 3f);
        this.cornerRadius = ux * 3f;

        this.offsetA = ux * 25f;
        this.centerX = ux * 70f;
        this.radius = ux * 55f;
        this.radiusSmall = ux * 45f;
        this.offsetY = this.unitHeight * 12f; // 垂直偏移使用纵向单位
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Twenty single-color entries whose positions are what selectedColor indexes, so
        // reordering them changes which color a given index picks.
        List<String[]> colorArrayList = new LinkedList<>();
        colorArrayList.add(new String[]{"#30FFCD02"});
        colorArrayList.add(new String[]{"#30FF0000"});
        colorArrayList.add(new String[]{"#300BD318"});
        colorArrayList.add(new String[]{"#3087CEFA"});
        colorArrayList.add(new String[]{"#3001FDD7"});
        colorArrayList.add(new String[]{"#30b3ffb3"});
        colorArrayList.add(new String[]{"#30C86EDF"});
        colorArrayList.add(new String[]{"#30808000"});
        colorArrayList.add(new String[]{"#30F0A30A"});
        colorArrayList.add(new String[]{"#30A04000"});
        colorArrayList.add(new String[]{"#30CCCCCC"});
        colorArrayList.add(new String[]{"#3076608A"});
        colorArrayList.add(new String[]{"#3087794E"});
        colorArrayList.add(new String[]{"#30D80073"});
        colorArrayList.add(new String[]{"#306D8764"});
        colorArrayList.add(new String[]{"#30825A2C"});
        colorArrayList.add(new String[]{"#304d79ff"});
        colorArrayList.add(new String[]{"#30ff6600"});
        colorArrayList.add(new String[]{"#306A00FF"});
        colorArrayList.add(new String[]{"#301BA1E2"});
        return colorArrayList;
    }

    /**
     * 以 (x, y) 为中心、用圆角路径效果绘制图形。
     */
    public final void drawTriangle(final Canvas canvas, final Paint paint,
                              float x, float y, final float radius,
                              final String fillColorHex) {

        // 设置效果和颜色
        final Path path = new Path();
        // The corner effect and fill color are set on the caller's paint and stay on it after
        // return; style and stroke width stay as the caller set them.
        final CornerPathEffect effect = this.cornerEffect;
        paint.setPathEffect(effect);
        paint.setColor(Color.parseColor(fillColorHex));

        // 定义顶点
        final float side = (int) (radius / 2f);


        // side is half the radius truncated to a whole number: with radius 275 it is 137, so
        // centered at (15, 440) the points are top (15, 303), left (-122, 440), right (152, 440)
        // and bottom (15, 577).
        final float topY = y - side;
        final float leftX = x - side;
        final float rightX = x + side;
        final float cornerY = y + side;  // 底部顶点 y 坐标
        final float cornerX = x;         // 底部顶点 x 坐标

        // The path starts at the bottom point and runs through the left and top points; the right
        // and bottom points go to Helpers.drawClosedPath before the path is drawn.
        path.moveTo(x, cornerY);
        path.lineTo(leftX, y);

        path.lineTo(x, topY);
        Helpers.drawClosedPath(path, rightX, y, cornerX, cornerY);
        canvas.drawPath(path, paint);
        paint.setPathEffect(effect);
    }

    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // The background covers the whole size-by-height area and is drawn first, so every shape
        // lands on top of it.
        Shader shader2 = new LinearGradient((this.size / 2), 0f,(this.size / 2),
                (this.height),new int[] { Color.parseColor("#000000"), Color.parseColor("#000000") },
                new float[] { 1f, 1f }, Shader.TileMode.CLAMP);
        shaderPaint = new Paint();
        shaderPaint.setDither(true);
        shaderPaint.setShader(shader2);
        shaderPaint.setStyle(Paint.Style.FILL);
        canvas.drawRect(0, 0, this.size, (this.height), shaderPaint);

        final Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);

        float leftX;
        float bottomY;
        float topY = 0;
        float rightX = 0;

        // 垂直单位
        final float ux = this.unitHeight; // 使用纵向单位进行 Y 轴布局

        // b1 left
        leftX = this.cornerRadius; bottomY = ux * 55f;
        // Y uses the height unit while x and the size use the width unit; with height 800, ux * 55
        // puts this center at y 440.
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                this.colors[0]);

        // Each black copy is drawn before a colored shape at the same or a nearby center, so the
        // colored fill paints over it and only the black copy's parts outside that shape remain.
        bottomY = ux * 52f;
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                 "#000000");

        bottomY = ux * 50.5f;
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                "#000000");

        bottomY = ux * 50.5f;
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                this.colors[0]);

        // r1 b
        leftX = this.cornerRadius; bottomY = ux * 40f;
        // A larger shape, 68 percent of the width, on the same left-edge x as the first group.
        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 68f,
                "#000000");

        leftX = this.cornerRadius; bottomY = ux * 40f;
        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 68f,
                this.colors[0]);

        // b2
        leftX = this.unit * 24f; bottomY = ux * 45f;
        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 20f,
                "#000000");

        bottomY = ux * 45f;
        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 20f,
                this.colors[0]);


        // b3
        leftX = this.cornerRadius; bottomY = ux * 30f;
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                "#000000");


        bottomY = ux * 24f;
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                "#000000");

        bottomY = ux * 24f;
        drawTriangle(canvas, paint, leftX, bottomY, this.radius * 1f,
                this.colors[0]);
        // 主色 big right outliner

        paint.setStyle(Paint.Style.STROKE);
        // From here on the shapes are outlines; the paint keeps STROKE until a later section sets
        // FILL again, so each section must set its own style.
        paint.setStrokeWidth(this.unit * 0.4f);

        // Six outlines share the center (offsetA, offsetY) with sizes from 75 to 99 percent of the
        // width, giving nested rings; with width 500 their half sizes run from 187 to 247.
        topY = this.offsetY; rightX = this.offsetA;
        drawTriangle(canvas, paint, rightX, topY, this.unit * 75f,
                this.colors[0]);

        drawTriangle(canvas, paint, rightX, topY, this.unit * 79f,
                this.colors[0]);

        drawTriangle(canvas, paint, rightX, topY, this.unit * 84f,
                this.colors[0]);

        drawTriangle(canvas, paint, rightX, topY, this.unit * 89f,
                this.colors[0]);

        drawTriangle(canvas, paint, rightX, topY, this.unit * 94f,
                this.colors[0]);

        drawTriangle(canvas, paint, rightX, topY, this.unit * 99f,
                this.colors[0]);

        // A thicker stroke of 4 percent of the width, used for the black-then-colored outline
        // pair.
        paint.setStrokeWidth(this.unit * 4f);
        leftX = this.unit * 67f; topY = ux * 15f;
        drawTriangle(canvas, paint, leftX, topY, this.unit * 69f,
                "#000000");

        drawTriangle(canvas, paint, leftX, topY, this.unit * 69f,
                this.colors[0]);
        // big right inner
        paint.setStyle(Paint.Style.FILL);

        // Back to fill for shapes anchored at the left edge, one black copy at 16 percent of the
        // height and the pair at offsetY.
        leftX = this.cornerRadius; topY = ux * 16f;
        drawTriangle(canvas, paint, leftX, topY, this.radius * 1f,
                "#000000");

        topY = this.offsetY;
        drawTriangle(canvas, paint, leftX, topY, this.radius * 1f,
                "#000000");

        topY = this.offsetY;
        drawTriangle(canvas, paint, leftX, topY, this.radius * 1f,
                this.colors[0]);

        // slim right top corner
        topY = ux * 3f;
        drawTriangle(canvas, paint, leftX, topY, this.unit * 65f,
                "#000000");

        topY = ux * 3f;
        drawTriangle(canvas, paint, leftX, topY, this.unit * 65f,
                this.colors[0]);

        // 大三角 outside bottom
        bottomY = this.height;
        // These outlines are centered on the bottom edge, so the lower half of each falls below
        // the view; sizes step through 45, 50, 55, 60, 66 and 72 percent of the width.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit * 0.3f);

        // base1 equals radiusSmall, 45 percent of the width, and is reused by most of the
        // right-edge shapes below.
        final float base1 = this.radiusSmall;
        leftX = this.centerX;
        drawTriangle(canvas, paint, leftX, bottomY, base1,
                this.colors[0]);

        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 50f,
                this.colors[0]);

        drawTriangle(canvas, paint, leftX, bottomY, this.radius,
                this.colors[0]);

        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 60f,
                this.colors[0]);

        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 66f,
                this.colors[0]);

        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 72f,
                this.colors[0]);

        // blob below R1
        paint.setStyle(Paint.Style.FILL);
        // Centering on x = size puts half of each following shape past the right edge; y values
        // stepping from 93 down to 51 percent of the height stack a column along that edge.
        rightX = this.size;
        bottomY = ux * 93f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        bottomY = ux * 93f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                this.colors[0]);

        // 分片 big R2 col1
        bottomY = ux * 90f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        // outliner
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(this.unit * 4f);
        // A thick outline pair centered at centerX, drawn over the right-edge fills already placed
        // at 93 and 90 percent of the height.
        leftX = this.centerX; bottomY = ux * 90f;
        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 43f,
                "#000000");

        drawTriangle(canvas, paint, leftX, bottomY, this.unit * 43f,
                this.colors[0]);

        // middle
        // 分片 big R2 col2
        paint.setStyle(Paint.Style.FILL);
        rightX = this.size;
        bottomY = ux * 89f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        bottomY = ux * 89f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                this.colors[0]);


        // 主色 column
        bottomY = ux * 79f;
        drawTriangle(canvas, paint, rightX, bottomY, this.unit * 65f,
                "#000000");
        drawTriangle(canvas, paint, rightX, bottomY, this.unit * 65f,
                this.colors[0]);
        // row 3 R3
        bottomY = ux * 72f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        bottomY = ux * 68f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        bottomY = ux * 68f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                this.colors[0]);

        // row 4 R4
        bottomY = ux * 62f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        bottomY = ux * 59f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                "#000000");

        bottomY = ux * 59f;
        drawTriangle(canvas, paint, rightX, bottomY, base1,
                this.colors[0]);

        // row 5 R5
        bottomY = ux * 51f;
        // This pair is drawn last, so it sits above everything else in the right column.
        drawTriangle(canvas, paint, rightX, bottomY, this.unit * 49f,
                "#000000");

        bottomY = ux * 51f;
        drawTriangle(canvas, paint, rightX, bottomY, this.unit * 49f,
                this.colors[0]);
    }
}
