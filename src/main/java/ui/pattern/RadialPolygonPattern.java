/*
 * Draws a wallpaper of concentric octagon outlines in one translucent color on black. The
 * constructor fixes the color, the ring limit and the center, and prepares one stroke paint and
 * one reusable path. The color is either built from a single caller color or taken from the
 * palette by index, falling back to the first entry. onDraw then traces every ring with that
 * shared state.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import geometry.PolarMath;
import app.util.Helpers;

public final class RadialPolygonPattern extends PaletteView {

    public final String[] colors;
    public final float maxRadius;
    public final float halfWidth;
    public final float halfHeight;

    public RadialPolygonPattern(Context context, int width, int height, int paletteIndex, String singleColor) {
        super(context);

        // An index of -1 together with a non-null color selects single-color mode; any other case
        // uses the palette. The number passed to Helpers.appendPrefixed is the same value
        // getDefaultBrightness returns.
        if (paletteIndex == -1 && singleColor != null) {
            colors = new String[]{Helpers.appendPrefixed(30, new StringBuilder("#"), singleColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            // An index outside 0..size-1, including -1 when no single color was given, falls back
            // to the first palette entry.
            if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
                colors = colorList.get(paletteIndex);
            } else {
                colors = colorList.get(0);
            }
        }
        // The height serves both as the ring limit (rings grow to 1.2 times it in onDraw) and,
        // halved, as the vertical center.
        maxRadius = height;
        halfWidth = width / 2f;
        halfHeight = maxRadius / 2f;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setDither(true);
        Helpers.setPaintColorAndWidth(colors[0], strokePaint, 2f);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeJoin(Paint.Join.ROUND);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        path = new Path();
    }

    @Override
    public int getDefaultBrightness() {
        return 30;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each entry is a one-color array in the #AARRGGBB form read by Color.parseColor, so the
        // shared 26 prefix gives every palette color the same low alpha.
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#2687CEFA"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#2601FDD7"});
        colorList.add(new String[]{"#26FF2D55"});
        colorList.add(new String[]{"#26C86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    public final Paint strokePaint;
    public Path path;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Re-applies the selected color on every frame, replacing the color set through Helpers in
        // the constructor.
        strokePaint.setColor(Color.parseColor(colors[0]));
        // concentric octagons with geometrically growing radius
        for (float r = 1f; r < maxRadius * 1.2; r += 0.09f * r) {
            // The radius starts at 1 and grows by 9 percent per ring until it reaches 1.2 ×
            // maxRadius. For a height of 1000 that is about 83 rings (ln 1200 / ln 1.09). The step
            // is 2π/8, so the vertices are 45° apart.
            double step = 6.283185307179586 / 8;
            // The one path is reused, so it must be cleared before each ring or the earlier rings
            // would be drawn again with it.
            path.reset();
            // The vertex at angle 0 starts the contour, the loop adds vertices 1 to 7, and close()
            // adds the eighth edge back to the start. PolarMath places each point from the angle,
            // the radius and the half dimensions.
            path.moveTo((float) PolarMath.polarX(0.0, r, halfWidth), (float) PolarMath.polarY(0.0, r, halfHeight));
            for (int i = 1; i < 8; i++) {
                double angle = step * i;
                path.lineTo((float) PolarMath.polarX(angle, r, halfWidth), (float) PolarMath.polarY(angle, r, halfHeight));
            }
            path.close();
            canvas.drawPath(path, strokePaint);
        }
    }
}
