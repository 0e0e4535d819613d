/*
 * Draws two fans of straight lines over black, one from the top-left corner and one from the
 * bottom-left corner. It then draws six dots and an outline joining them near the left side. Every
 * position is an integer fraction of width or height fixed in the constructor. The outline path is
 * built once there, while the fan paths are rebuilt for each line in onDraw. Both the fan lines
 * and the dots use dotPaint; linePaint strokes only the outline.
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

public final class SpokePattern extends PaletteView {
    public final Paint linePaint, dotPaint;
    public final int width, height, centerX, topY, spacing;
    public final String[] colors;
    public final Path pathH, pathV, pathArc;
    public final int radius, offset, centerY;
    public final int rightX, smallOffset;

    public SpokePattern(Context context, int width, int height,
                 int selectedIndex, String fgColor) {
        super(context);
        long start = System.currentTimeMillis();
        // When selectedIndex is -1 and fgColor is given, the single colour comes from Helpers with
        // the number 20. Otherwise a palette is chosen, with palette 0 used for an out-of-range
        // index.
        if (selectedIndex == -1 && fgColor != null) {
            colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), fgColor)};
        } else {
            List<String[]> colorList = getPossibleColorList();
            colors = colorList == null || (selectedIndex < 0 || selectedIndex >= colorList.size())
                    ? colorList.get(0)
                    : colorList.get(selectedIndex);
        }

        this.width = width;
        this.height = height;
        // For width 700, unit is 20, the left dots sit at x 40 and the right dot at x 233. The
        // inner right dot sits at 233 - 87 = 146, and the dot radius is 10.
        int unit = width / 35;
        centerX = unit * 2;
        radius = unit / 2;
        rightX = width / 3;
        offset = width / 8;

        // For height 560, centerY is 280, topY 140, spacing 80 and smallOffset 70.
        centerY = height / 2;
        topY = height / 4;

        spacing = height / 7;
        smallOffset = height / 8;

        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        Helpers.setPaintColorAndWidth(colors[0], linePaint, 2f);
        dotPaint = Helpers.createStyledPaint(linePaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        // Paint.set copies linePaint in full, so dotPaint differs from it only by what is applied
        // afterwards: the width 10 and the FILL_AND_STROKE style.
        dotPaint.set(linePaint);
        Helpers.setPaintColorAndWidth(colors[0], dotPaint, 10f);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        pathH = new Path();
        pathV = new Path();
        pathArc = new Path();
        //outline shape through the dot positions
        pathArc.moveTo(centerX, topY);
        // The first subpath runs through the three outer dots (top, bottom and right) and returns
        // to its start. moveTo then begins an open V through the three inner dots, so the two
        // pieces are not joined.
        pathArc.lineTo(centerX, height - topY);
        pathArc.lineTo(rightX, centerY);
        pathArc.lineTo(centerX, topY);
        pathArc.moveTo(centerX, topY + smallOffset);
        pathArc.lineTo(rightX - offset, centerY);
        pathArc.lineTo(centerX, (height - topY - smallOffset));
    }

    @Override
    public List<String[]> getPossibleColorList() {
        LinkedList<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#26" + "0BD318"});
        colorList.add(new String[]{"#26" + "FFCD02"});
        colorList.add(new String[]{"#26" + "FF0000"});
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
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //lines
        linePaint.setColor(Color.parseColor(colors[0]));
        dotPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawColor(Color.BLACK);
        // Eight lines fan out from (0, 0) to the right edge at y 0, spacing, up to 7 * spacing;
        // with spacing = height / 7, the last ends at or just above the bottom.
        for (int i = 0; i < 8; i++) {
            pathH.reset();
            pathH.moveTo(0, 0);
            pathH.lineTo(width, spacing * i);
            canvas.drawPath(pathH, dotPaint);
        }
        // Counting down from 8 to 1, the lines fan out from (0, height) to the right edge at y 8 *
        // spacing down to spacing, so the first may end just below the bottom edge.
        for (int x = 8; x > 0; x--) {
            pathV.reset();
            pathV.moveTo(0, height);
            pathV.lineTo(width, spacing * x);
            canvas.drawPath(pathV, dotPaint);
        }
        //dots
        canvas.drawCircle(centerX, topY, radius, dotPaint);
        // The six dots sit on the vertices of the outline built in the constructor; they are drawn
        // before the outline, so the thinner outline lies on top.
        canvas.drawCircle(centerX, height - topY, radius, dotPaint);
        canvas.drawCircle(centerX, topY + smallOffset, radius, dotPaint);
        canvas.drawCircle(centerX, height - topY - smallOffset, radius, dotPaint);
        canvas.drawCircle(rightX, centerY, radius, dotPaint);
        canvas.drawCircle(rightX - offset, centerY, radius, dotPaint);
        //outline shape
        canvas.drawPath(pathArc, linePaint);
    }

}
