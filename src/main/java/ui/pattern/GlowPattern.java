/*
 * Paints a layered glow scene on black. It draws a fan of thin diagonal lines, then a black
 * polygon covering part of them, a second set of crossing lines, a blurred filled shape, a dim
 * translucent circle and a final stroked curve. All geometry scales from the view width through
 * unit (width / 40) and step (unit / 2), both fixed in the constructor. The two paints and the one
 * Path are reused at every stage of onDraw, so each stage resets the path and sets the paint state
 * it needs. onDraw reads both colors[1] and colors[0].
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class GlowPattern extends PaletteView {
    public final float width, height, unit, step;
    public final String[] colors;
    public final Paint linePaint, fillPaint;
    public final Path path;
    public final BlurMaskFilter outerBlur, innerBlur;

    public GlowPattern(Context context, float width, float height,
                int selectedIndex, String fgColor, boolean forWebView) {
        super(context);
        this.width = width;
        this.height = height;
        // For width 800, unit is 20 and step is 10, so both blur radii below become 40.
        unit = width / 40f;
        step = unit / 2f;
        if (selectedIndex == -1 && fgColor != null) {
            if (forWebView) {
                colors = new String[]{fgColor, Helpers.concat("#73", fgColor)};
            } else {
                colors = new String[]{fgColor, Helpers.appendPrefixed(20, new StringBuilder("#"), fgColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            colors = colorList == null || (selectedIndex < 0 || selectedIndex >= colorList.size())
                    ? colorList.get(0)
                    : colorList.get(selectedIndex);
        }
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setColor(Color.BLACK);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setStrokeWidth(2.2f);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setDither(true);
        // NORMAL blurs both sides of a shape's edge, while OUTER keeps the shape sharp and blurs
        // only outside it; both filters are built once here and swapped in by onDraw.
        outerBlur = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.NORMAL);
        innerBlur = new BlurMaskFilter(unit * 2, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26" + "FF0000"});
        colorList.add(new String[]{"#26" + "FFCD02"});
        colorList.add(new String[]{"#26" + "0BD318"});
        colorList.add(new String[]{"#26" + "87CEFA"});
        colorList.add(new String[]{"#26" + "01FDD7"});
        colorList.add(new String[]{"#26" + "FF2D55"});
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
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //--------------------------------------------------------------
        //Clear the canvas first to remove anything drawn before
        canvas.drawColor(Color.BLACK);
        //--------------------------------------------------------------


        //BACKGROUND STRIPES
        fillPaint.setMaskFilter(outerBlur);
        fillPaint.setColor(Color.parseColor(colors[1]));
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.STROKE);
        linePaint.setColor(Color.parseColor(colors[1]));
        linePaint.setStrokeWidth((unit / 6f));
        for (int i = 0; i < 25; i++) {
            float startX = -step * i;
            float startY = (height / 2f) - (i * step * 2f);
            float stopX = width;
            float stopY = (height * 3f / 4f) - (i * step * 2f);
            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        }
        //BACKGROUND SHAPE1
        //black
        fillPaint.setColor(Color.BLACK);
        // This black quadrilateral is drawn after the stripes, so it hides them inside its area;
        // the outerBlur filter still set on fillPaint softens its edges.
        fillPaint.setStyle(Paint.Style.FILL);
        path.reset();
        path.moveTo(-unit * 2, height / 2f);
        path.lineTo(width * 90 / 100f, height * 40 / 100f);
        path.lineTo(width * 70 / 100f, height / 6f);
        path.lineTo(-unit * 2, height / 6f);
        path.close();
        canvas.drawPath(path, fillPaint);
        // These 31 lines use linePaint, which still has colors[1] and the unit / 6 width set for
        // the stripes.
        for (int i = 0; i < 31; i++) {
            float startX = -width / 8f + step * i;
            float startY = height + (step * i * 2f);
            float stopX = 95 * width / 100f + step * i;
            float stopY = -height / 10f + step * i;
            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        }
        //SHAPE 2
        fillPaint.setMaskFilter(outerBlur);
        path.reset();
        // After path.reset the current point is the origin, so the first lineTo starts this shape
        // from (0, 0).
        path.lineTo(PathGeometry.scaleBetween(path, width / 16f, height, width, 80, 100), height * 70 / 100f);
        path.lineTo(85 * width / 100f, height * 75 / 100f);
        path.lineTo(90 * width / 100f, height);
        path.close();
        canvas.drawPath(path, fillPaint);
        //translucent dark circle
        fillPaint.setColor(Color.parseColor("#66000000"));
        // The circle is centred past the right edge at 1.5 * width, so only its left part shows;
        // fillPaint is still in FILL style with the blur filter.
        canvas.drawCircle(width * 3 / 2f, height / 4f, width * 2 / 3f, fillPaint);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[0], fillPaint);
        //glowing outlined curve
        fillPaint.setMaskFilter(innerBlur);
        // For the last curve the paint switches to the OUTER blur and a unit / 2 stroke, so the
        // stroke stays sharp and a halo spreads outside it.
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(unit / 2f);
        path.reset();
        path.moveTo(Helpers.scaleAndOffset(unit, 3, 2, width / 4f), (unit / 2f) + height * 57 / 100f);
        PathGeometry.lineToAt(unit, 4, height * 45 / 100f, path, width);
        canvas.drawPath(path, fillPaint);
    }

}
