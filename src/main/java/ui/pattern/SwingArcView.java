/*
 * Fills the view black and tiles a small glyph on a grid: an arc above each grid point, an
 * arch-shaped stroke with a left leg, and a filled rounded tab at the center. Each stroked shape
 * is drawn three times with the same geometry: in black, then in colors[0] through a blur mask,
 * then in colors[1]. The blurred pass spreads a glow around the sharp strokes. All lengths are
 * multiples of unit, which is one hundredth of size.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class SwingArcView extends PaletteView {
    public final float size;
    public final float height;
    public final float unit;
    public final BlurMaskFilter glowFilter;
    public final Paint shadowPaint;
    public final Paint accentPaint;
    public final Paint highlightPaint;
    public final RectF bounds;
    public final Path path;
    public final float arcSize;
    public final float xOffset;
    public final float halfUnit;
    public final float arcRadius;
    public final float smallRadius;
    public final String[] colors;

    public SwingArcView(Context context, int size, int height, int colorIndex, String customColor) {
        super(context);
        
        // A custom color yields two entries, built by Helpers.appendPrefixed with 20 and 15.
        // onDraw needs both because it reads colors[0] and colors[1].
        if (colorIndex == -1 && customColor != null) {
            colors = new String[]{
                Helpers.appendPrefixed(20, new StringBuilder("#"), customColor),
                Helpers.appendPrefixed(15, new StringBuilder("#"), customColor)
            };
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colorIndex = 0;
            }
            colors = colorList.get(colorIndex);
        }

        this.size = size;
        this.height = height;
        // unit is a float here, so nothing is truncated. Size 1080 gives unit 10.8, arcs of radius
        // 108, and cells 140.4 apart horizontally and 172.8 vertically.
        unit = this.size / 100f;
        glowFilter = new BlurMaskFilter(5f, BlurMaskFilter.Blur.NORMAL);
        shadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        accentPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        path = new Path();
        arcSize = 10f * unit;
        xOffset = 7f * unit;
        halfUnit = unit / 2f;
        arcRadius = 6f * unit;
        smallRadius = 2f * unit;
        highlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        // Each pair shares its last six hex digits and differs only in the leading alpha byte, 33
        // versus 26, in parseColor's #AARRGGBB form.
        colors.add(new String[]{"#336e52ec", "#266e52ec"});
        colors.add(new String[]{"#33FF0000", "#26FF0000"});
        colors.add(new String[]{"#33FFCD02", "#26FFCD02"});
        colors.add(new String[]{"#330BD318", "#260BD318"});
        colors.add(new String[]{"#3387CEFA", "#2687CEFA"});
        colors.add(new String[]{"#33b3ffb3", "#26b3ffb3"});
        colors.add(new String[]{"#33C86EDF", "#26C86EDF"});
        colors.add(new String[]{"#33808000", "#26808000"});
        colors.add(new String[]{"#33F0A30A", "#26F0A30A"});
        colors.add(new String[]{"#33A04000", "#26A04000"});
        colors.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        colors.add(new String[]{"#3376608A", "#2676608A"});
        colors.add(new String[]{"#3387794E", "#2687794E"});
        colors.add(new String[]{"#33D80073", "#26D80073"});
        colors.add(new String[]{"#336D8764", "#266D8764"});
        colors.add(new String[]{"#33825A2C", "#26825A2C"});
        colors.add(new String[]{"#334d79ff", "#264d79ff"});
        colors.add(new String[]{"#33ff6600", "#26ff6600"});
        colors.add(new String[]{"#336A00FF", "#266A00FF"});
        colors.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        float x = 0f;
        float y = 0f;
        
        // Columns run to twice size: with size 1080, x goes from 0 to 2106 in 16 steps.
        while (y <= height) {
            x = 0f;
            while (x <= size * 2f) {
                // shadowPaint's style and color are set again for every cell because the tab fill
                // at the end of the previous cell switched it to FILL and colors[1].
                shadowPaint.setStyle(Paint.Style.STROKE);
                shadowPaint.setColor(Color.BLACK);
                shadowPaint.setStrokeWidth(unit);
                
                highlightPaint.setStyle(Paint.Style.STROKE);
                highlightPaint.setColor(Color.parseColor(colors[1]));
                highlightPaint.setStrokeWidth(unit);
                
                accentPaint.setMaskFilter(glowFilter);
                accentPaint.setStyle(Paint.Style.STROKE);
                accentPaint.setColor(Color.parseColor(colors[0]));
                accentPaint.setStrokeWidth(unit);
                
                // Android measures angles clockwise from the positive x axis with y pointing down,
                // so the 230 to 310 degree arc is centred on 270 degrees, directly above (x, y).
                bounds.set(x - arcSize, y - arcSize, x + arcSize, y + arcSize);
                canvas.drawArc(bounds, 230f, 80f, false, shadowPaint);
                canvas.drawArc(bounds, 230f, 80f, false, accentPaint);
                canvas.drawArc(bounds, 230f, 80f, false, highlightPaint);
                
                path.reset();
                // The left leg rises 8.5 units to y. The arch below starts at this same point, so
                // the two join even though forceMoveTo opens a new contour.
                path.moveTo(x - xOffset + halfUnit, 9f * unit + y - halfUnit);
                path.lineTo(x - xOffset + halfUnit, y);
                
                // The arch is a half-ellipse 13 units wide and 12 tall, swept clockwise from its
                // left end over the top.
                bounds.set(x - xOffset + halfUnit, y - arcRadius, x + xOffset - halfUnit, y + arcRadius);
                path.arcTo(bounds, 180f, 180f, true);
                
                canvas.drawPath(path, shadowPaint);
                canvas.drawPath(path, accentPaint);
                canvas.drawPath(path, highlightPaint);
                
                shadowPaint.setStyle(Paint.Style.FILL);
                shadowPaint.setColor(Color.parseColor(colors[1]));
                
                path.reset();
                // The tab is filled. forceMoveTo starts the arc as a new contour at (x - 2 units,
                // y + 0.5 unit), and the fill closes that contour from its bottom-left corner back
                // to that point.
                path.moveTo(x - smallRadius, y + arcRadius);
                path.lineTo(x - smallRadius, y + unit);
                bounds.set(x - smallRadius, y - unit, x + smallRadius, y + smallRadius);
                path.arcTo(bounds, 180f, 180f, true);
                path.lineTo(x + smallRadius, y + arcRadius);
                path.lineTo(x - smallRadius, y + arcRadius);
                
                canvas.drawPath(path, shadowPaint);
                x = x + unit * 13f;
            }
            y = y + unit * 16f;
        }
    }
}
