/*
 * Draws a fixed composition on black: nine lines hanging from the top edge, each stroked once
 * dashed and once with fillPaint, plus thirteen hexagon outlines of several sizes. The constructor
 * picks a two-color record, then precomputes a unit of width/35 and integer fractions of the
 * width, the height and an inner span, so onDraw only combines stored numbers. onDraw configures
 * the three paints from the record, draws the lines, and passes each hexagon center and size to
 * drawHexagon, which strokes the outline with cornerPaint.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import geometry.PolarMath;
import app.util.Helpers;

public final class LatticeView extends PaletteView {

    public final Paint dashPaint;
    public final Paint fillPaint;
    public final Paint cornerPaint;
    public final String[] colors;
    public final int width, height;
    public final int unit;
    public final int  twoUnits, threeUnits, halfUnit;
    public final int halfWidth, thirdWidth, quarterWidth, fifthWidth, seventhWidth, tenthWidth;
    public final int halfHeight, thirdHeight, quarterHeight, fifthHeight, seventhHeight, tenthHeight;
    public final int innerQuarter, innerFifth, innerSeventh, innerEighth, innerTenth;


    public LatticeView(final Context context, final int dimension, final int dimensionHeight, final int index, final String hexCode) {

        super(context);

        String[] record;
        // Only index -1 with a non-null hexCode builds both entries from the code, with
        // Helpers.appendPrefixed given 20 and 30. Otherwise, any index outside the 20-entry
        // palette falls back to entry 0.
        if(index == -1 && hexCode != null) {

            record = new String[2];
            record[0] = Helpers.appendPrefixed(20, new StringBuilder("#"), hexCode);
            record[1] = Helpers.appendPrefixed(30, new StringBuilder("#"), hexCode);
        }
        else {

            final List<String[]> palette = getPossibleColorList();
            if(palette != null && index >= 0 && index < palette.size()) {

                record = palette.get(index);
            }
            else {

                record = palette.get(0);
            }
        }
        colors = record;
        width = dimension;
        height = dimensionHeight;
        // Integer division: a width of 700 gives unit 20, so twoUnits is 40, threeUnits 60 and
        // halfUnit 10. Widths under 35 make every unit-based value 0.
        unit = dimension / ((int) (50 - 15));
        twoUnits = (2 * unit);
        threeUnits = (3 * unit);
        halfUnit = (unit / 2);
        // All fractions truncate; for example, a width of 700 gives quarterWidth 175 and
        // seventhWidth 100.
        halfWidth = dimension / 2;
        thirdWidth = dimension / 3;
        quarterWidth = dimension / 4;
        fifthWidth = dimension / 5;
        seventhWidth = dimension / 7;
        tenthWidth = dimension / 10;
        halfHeight = dimensionHeight / 2;
        thirdHeight = dimensionHeight / 3;
        quarterHeight = dimensionHeight / 4;
        fifthHeight = dimensionHeight / 5;
        seventhHeight = dimensionHeight / 7;
        tenthHeight = dimensionHeight / 10;
        // The inner span is half the width minus 1.5 units, with the half unit truncated. A width
        // of 700 gives 350 - (20 + 10) = 320, so innerQuarter is 80, innerFifth 64, innerSeventh
        // 45, innerEighth 40 and innerTenth 32; these become the hexagon sizes.
        final int innerSpacing = (halfWidth - (unit + (unit / 2)));
        innerQuarter = innerSpacing / 4;
        innerFifth = innerSpacing / 5;
        innerSeventh = innerSpacing / 7;
        innerEighth = innerSpacing / 8;
        innerTenth = innerSpacing / 10;
        dashPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Dashes are 3 px drawn and 5 px skipped, with the pattern starting 10 px in.
        dashPaint.setPathEffect(new DashPathEffect(new float[] {3f, 5f}, 10f));
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerPaint.setPathEffect(new CornerPathEffect(0f));
    }


    @Override
    public List<String[]> getPossibleColorList() {

        final List<String[]> buffer = new LinkedList<>();
        buffer.add(new String[] {"#2687CEFA", "#4087CEFA"});
        buffer.add(new String[] {"#26FFCD02", "#40FFCD02"});
        buffer.add(new String[] {"#260BD318", "#400BD318"});
        buffer.add(new String[] {"#26FF0000", "#40FF0000"});
        buffer.add(new String[] {"#2601FDD7", "#4001FDD7"});
        buffer.add(new String[] {"#26FF2D55", "#40FF2D55"});
        buffer.add(new String[] {"#26C86EDF", "#40C86EDF"});
        buffer.add(new String[] {"#26808000", "#40808000"});
        buffer.add(new String[] {"#26F0A30A", "#40F0A30A"});
        buffer.add(new String[] {"#26A04000", "#40A04000"});
        buffer.add(new String[] {"#26CCCCCC", "#40CCCCCC"});
        buffer.add(new String[] {"#2676608A", "#4076608A"});
        buffer.add(new String[] {"#2687794E", "#4087794E"});
        buffer.add(new String[] {"#26D80073", "#40D80073"});
        buffer.add(new String[] {"#266D8764", "#406D8764"});
        buffer.add(new String[] {"#26825A2C", "#40825A2C"});
        buffer.add(new String[] {"#264d79ff", "#404d79ff"});
        buffer.add(new String[] {"#26ff6600", "#40ff6600"});
        buffer.add(new String[] {"#266A00FF", "#406A00FF"});
        buffer.add(new String[] {"#261BA1E2", "#401BA1E2"});
        return buffer;
    }


    @Override
    public int getDefaultBrightness() {

        return 30;
    }


    /**
     * Moves to the vertex at angle 0, then adds vertices at steps of π/3 radians, each from
     * PolarMath given the angle, size and a center coordinate. The outline is closed and stroked
     * with cornerPaint as onDraw last configured it. A new Path is built on each call, so every
     * frame creates thirteen.
     */
    public final void drawHexagon(final float cx, final float cy, final int size, final Canvas canvas) {

        final Path hexPath = new Path();
        final double angleStep = Math.PI * 2f / 6;
        hexPath.reset();
        hexPath.moveTo(
                (float) PolarMath.polarX(0, size, cx),
                (float) PolarMath.polarY(0, size, cy)
        );

        // The moveTo above set vertex 0, so the loop adds vertices 1 to 5 and close() supplies the
        // edge back to the start.
        for (int i = 1; i < 6; i++) {

            final double angle = angleStep * i;
            hexPath.lineTo(
                    (float) PolarMath.polarX(angle, size, cx),
                    (float) PolarMath.polarY(angle, size, cy)
            );
        }

        hexPath.close();
        canvas.drawPath(hexPath, cornerPaint);
    }


    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // dashPaint strokes in colors[0] at halfUnit width, and fillPaint is handed colors[0] and
        // 30 through Helpers.setPaintColorAndWidth; both are set again on every draw.
        dashPaint.setColor(Color.parseColor(colors[0]));
        dashPaint.setStyle(Paint.Style.STROKE);
        dashPaint.setStrokeWidth(halfUnit);
        Helpers.setPaintColorAndWidth(colors[0], fillPaint, 30F);

        cornerPaint.setStyle(Paint.Style.STROKE);
        // Hexagon outlines use the second color at a tenth of a unit, which is 2 px at unit 20.
        // The float division keeps small units from truncating to 0.
        cornerPaint.setStrokeWidth((float) unit / 10F);
        cornerPaint.setColor(Color.parseColor(colors[1]));

        // Each line runs from the top edge down to its own fraction of the height; in a 700 x 1400
        // view the first sits at x = 70 and ends at y = 700.
        canvas.drawLine(tenthWidth, 0f, tenthWidth, halfHeight, dashPaint);
        canvas.drawLine(fifthWidth, 0f, fifthWidth, (height - seventhHeight), dashPaint);
        canvas.drawLine(thirdWidth - unit, 0f, thirdWidth - unit, seventhHeight, dashPaint);
        canvas.drawLine(thirdWidth + threeUnits, 0f, thirdWidth + threeUnits, quarterHeight, dashPaint);
        canvas.drawLine(halfWidth + unit, 0f, halfWidth + unit, thirdHeight, dashPaint);
        canvas.drawLine(width - thirdWidth - unit, 0f, width - thirdWidth - unit, (halfHeight + threeUnits), dashPaint);
        canvas.drawLine(width - quarterWidth, 0f, width - quarterWidth, (height - quarterHeight), dashPaint);
        canvas.drawLine(width - seventhWidth, 0f, width - seventhWidth, (halfHeight - threeUnits), dashPaint);
        // This dashed line starts at the x returned by PathGeometry.fractionScaled and ends at
        // width minus 1.5 units (670 at width 700), the column where its fillPaint twin below is
        // drawn.
        canvas.drawLine(PathGeometry.fractionScaled(unit, 3, 2, width), 0f, (width - unit - halfUnit), fifthHeight, dashPaint);
        // The nine lines are stroked again with fillPaint over their dashed copies; here the ninth
        // one is vertical as well.
        canvas.drawLine(tenthWidth, 0f, tenthWidth, halfHeight, fillPaint);
        canvas.drawLine(fifthWidth, 0f, fifthWidth, (height - seventhHeight), fillPaint);
        canvas.drawLine(thirdWidth - unit, 0f, thirdWidth - unit, seventhHeight, fillPaint);
        canvas.drawLine(thirdWidth + threeUnits, 0f, thirdWidth + threeUnits, quarterHeight, fillPaint);
        canvas.drawLine(halfWidth + unit, 0f, halfWidth + unit, thirdHeight, fillPaint);
        canvas.drawLine(width - thirdWidth - unit, 0f, width - thirdWidth - unit, (halfHeight + threeUnits), fillPaint);
        canvas.drawLine(width - quarterWidth, 0f, width - quarterWidth, (height - quarterHeight), fillPaint);
        canvas.drawLine(width - seventhWidth, 0f, width - seventhWidth, (halfHeight - threeUnits), fillPaint);
        canvas.drawLine(width - unit - halfUnit, 0f, width - unit - halfUnit, fifthHeight, fillPaint);

        // Centers come from width and height fractions, and sizes come from the inner span. At
        // width 700, seven hexagons get size 40 and the two drawn at thirdWidth and at the view
        // center get 80.
        drawHexagon((width - threeUnits), halfHeight, innerEighth, canvas);
        drawHexagon((width - seventhWidth - unit), (height - thirdHeight), innerEighth, canvas);
        drawHexagon((width - quarterWidth - unit), quarterHeight, innerEighth, canvas);
        drawHexagon(threeUnits,(halfHeight + twoUnits), innerEighth, canvas);
        drawHexagon(fifthWidth, (halfHeight - unit), innerEighth, canvas);
        drawHexagon(fifthWidth, (halfHeight + tenthHeight - halfUnit), innerEighth, canvas);
        drawHexagon(thirdWidth, (halfHeight + fifthHeight), innerQuarter, canvas);
        drawHexagon((halfWidth + twoUnits), (halfHeight + seventhHeight), innerSeventh, canvas);
        drawHexagon(halfWidth, halfHeight, innerQuarter, canvas);
        drawHexagon(halfWidth, tenthHeight, innerTenth, canvas);
        drawHexagon(quarterWidth, fifthHeight, innerFifth, canvas);
        drawHexagon((width - fifthWidth), tenthHeight, innerFifth, canvas);
        drawHexagon((halfWidth - twoUnits), thirdHeight, innerEighth, canvas);
    }
}
