/*
 * Draws a tile: a black background with ten thin filled wedges and twelve dots, all in one
 * translucent colour chosen at construction. The constructor picks the colour string and turns the
 * view's width and height into fixed lengths once. onDraw reuses those lengths, both Paints and
 * both Paths on every call, resetting the paths before rebuilding them. strokePaint never draws
 * directly: it is configured and then copied into fillPaint, which draws every wedge and dot.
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

public final class TileIconView extends PaletteView {

    public final Paint strokePaint;
    public final Paint fillPaint;

    public final float margin;
    public final float halfWidth;
    public final float thirdWidth;
    public final float quarterHeight;
    public final float seventhHeight;
    public final float eighthHeight;
    public final float tenthHeight;
    public final float twelfthHeight;
    public final float halfHeight;
    public final float width;
    public final float height;
    public final float quadUnit;
    public final float sextUnit;
    public final float dotRadius;

    public final String[] colors;
    public final Path fillPath;
    public final Path outlinePath;

    public TileIconView(Context context, int viewWidth, int viewHeight, int preset, String customHex) {
        super(context);

        // A preset of -1 with a non-null customHex builds a single colour with
        // Helpers.appendPrefixed from a "#" builder. Any other preset outside the palette's range
        // falls back to entry 0. For example, preset 25, or -1 with no hex, both give the first
        // entry.
        if (preset == -1 && customHex != null) {
            colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), customHex)};
        } else {
            List<String[]> c = getPossibleColorList();
            if (c != null && preset >= 0 && preset < c.size()) {
                colors = c.get(preset);
            } else {
                colors = c.get(0);
            }
        }

        width = viewWidth;
        height = viewHeight;
        // viewWidth / 35 is integer division before widening to float. A width of 100 gives s = 2,
        // not 2.86, so margin is 4, quadUnit 8, sextUnit 12 and dotRadius 1. Any width under 35
        // makes all four zero.
        final float s = viewWidth / 35;
        margin = 2f * s;
        quadUnit = 4f * s;
        sextUnit = 6f * s;
        dotRadius = s / 2f;
        // These also divide ints, so odd sizes round down. A width of 101 gives halfWidth 50 and
        // thirdWidth 33, and a height of 700 gives eighthHeight 87.
        halfWidth = viewWidth / 2;
        thirdWidth = viewWidth / 3;
        halfHeight = viewHeight / 2;
        quarterHeight = viewHeight / 4;
        seventhHeight = viewHeight / 7;
        eighthHeight = viewHeight / 8;
        tenthHeight = viewHeight / 10;
        twelfthHeight = viewHeight / 12;

        // The paints and paths are built once here and are reconfigured or reset in onDraw rather
        // than allocated per frame.
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        outlinePath = new Path();
        fillPath = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // preset indexes this list by position, so inserting or reordering entries changes which
        // colour a given preset yields. Each entry is a one-element array holding an #AARRGGBB
        // string for Color.parseColor, and all share alpha 26 hex, i.e. 38 of 255.
        LinkedList<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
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

    @Override
    public final void onDraw(Canvas c) {
        super.onDraw(c);
        // Clears the whole canvas to opaque black first, so the translucent shapes are blended
        // over black rather than over the previous frame.
        c.drawColor(Color.BLACK);

        strokePaint.setDither(true);
        // A customHex that is not a valid colour makes Color.parseColor throw
        // IllegalArgumentException here, at draw time rather than in the constructor.
        strokePaint.setColor(Color.parseColor(colors[0]));
        strokePaint.setStrokeWidth(2f);
        strokePaint.setStyle(Paint.Style.STROKE);

        // fillPaint.set copies all of strokePaint's settings, including dither and anti-aliasing,
        // and then colour, width and style are overridden. The STROKE settings above therefore
        // matter only as the starting point of this copy.
        fillPaint.set(strokePaint);
        fillPaint.setColor(Color.parseColor(colors[0]));
        fillPaint.setStrokeWidth(10f);
        fillPaint.setStyle(Paint.Style.FILL);

        // The reset is required because the Path is a field reused on every draw. Without it, each
        // frame would append six more wedges to the old ones.
        outlinePath.reset();
        // Each block is one closed triangle: move to an anchor, line to two nearby points, and
        // line back to the anchor. With FILL this draws a thin wedge. For a 350 by 700 view this
        // first wedge runs from (20, 20) to (155, 263) and (135, 263).
        outlinePath.moveTo(margin, margin);
        outlinePath.lineTo(halfWidth - margin, halfHeight - eighthHeight);
        outlinePath.lineTo(halfWidth - quadUnit, halfHeight - eighthHeight);
        outlinePath.lineTo(margin, margin);

        outlinePath.moveTo(thirdWidth, margin);
        outlinePath.lineTo(width, halfHeight + margin);
        outlinePath.lineTo(width, halfHeight + sextUnit);
        outlinePath.lineTo(thirdWidth, margin);

        outlinePath.moveTo(margin, height - quarterHeight);
        outlinePath.lineTo(thirdWidth, halfHeight + tenthHeight);
        outlinePath.lineTo(thirdWidth - margin, halfHeight + tenthHeight - quadUnit);
        outlinePath.lineTo(margin, height - quarterHeight);

        outlinePath.moveTo(width - margin, height - quarterHeight);
        outlinePath.lineTo(width - thirdWidth, halfHeight + tenthHeight);
        outlinePath.lineTo(width - thirdWidth + margin, halfHeight + tenthHeight - quadUnit);
        outlinePath.lineTo(width - margin, height - quarterHeight);

        outlinePath.moveTo(thirdWidth, height - margin);
        outlinePath.lineTo(width, seventhHeight);
        outlinePath.lineTo(width, seventhHeight + quadUnit);
        outlinePath.lineTo(thirdWidth, height - margin);

        outlinePath.moveTo(margin, height - margin);
        outlinePath.lineTo(width, halfHeight + twelfthHeight);
        outlinePath.lineTo(width, halfHeight + twelfthHeight + quadUnit);
        outlinePath.lineTo(margin, height - margin);
        c.drawPath(outlinePath, fillPaint);

        // fillPath mirrors four of outlinePath's wedges across the vertical centre, with x =
        // thirdWidth becoming width - thirdWidth and width becoming 0. The other two outline
        // wedges, anchored at height - quarterHeight, are already a mirrored pair.
        fillPath.reset();
        fillPath.moveTo(width - thirdWidth, margin);
        fillPath.lineTo(0f, halfHeight + margin);
        fillPath.lineTo(0f, halfHeight + sextUnit);
        fillPath.lineTo(width - thirdWidth, margin);

        fillPath.moveTo(width - margin, margin);
        fillPath.lineTo(halfWidth + margin, halfHeight - eighthHeight);
        fillPath.lineTo(halfWidth + quadUnit, halfHeight - eighthHeight);
        fillPath.lineTo(width - margin, margin);

        fillPath.moveTo(width - thirdWidth, height - margin);
        fillPath.lineTo(0f, seventhHeight);
        fillPath.lineTo(0f, seventhHeight + quadUnit);
        fillPath.lineTo(width - thirdWidth, height - margin);

        fillPath.moveTo(width - margin, height - margin);
        fillPath.lineTo(0f, halfHeight + twelfthHeight);
        fillPath.lineTo(0f, halfHeight + twelfthHeight + quadUnit);
        fillPath.lineTo(width - margin, height - margin);
        c.drawPath(fillPath, fillPaint);

        // draw points
        c.drawCircle(margin, margin, dotRadius, fillPaint);
        // Together with the circle just above, these twelve dots sit on the wedge anchors, except
        // the pair at quarterHeight on the left and right margins, where no wedge starts. They are
        // drawn last so they lie on top of the wedges.
        c.drawCircle(thirdWidth, margin, dotRadius, fillPaint);
        c.drawCircle(width - thirdWidth, margin, dotRadius, fillPaint);
        c.drawCircle(width - margin, margin, dotRadius, fillPaint);
        c.drawCircle(margin, quarterHeight, dotRadius, fillPaint);
        c.drawCircle(width - margin, quarterHeight, dotRadius, fillPaint);
        c.drawCircle(margin, height - quarterHeight, dotRadius, fillPaint);
        c.drawCircle(thirdWidth, height - margin, dotRadius, fillPaint);
        c.drawCircle(width - thirdWidth, height - margin, dotRadius, fillPaint);
        c.drawCircle(width - margin, height - quarterHeight, dotRadius, fillPaint);
        c.drawCircle(margin, height - margin, dotRadius, fillPaint);
        c.drawCircle(width - margin, height - margin, dotRadius, fillPaint);
    }
}
