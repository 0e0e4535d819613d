/*
 * Paints a black background with 50 concentric circles centred two-thirds of the way across and
 * down the view, and lays a 210-degree arc over every circle but the innermost. Each arc starts 20
 * degrees further round than the one inside it, so together they step round like a spiral. The
 * constructor settles the color array and precomputes the cell size, centre, paints and the
 * innermost circle's square. onDraw reads only colors[0] and reuses one RectF for every larger
 * ring.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class ArcRingView extends PaletteView {

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    public String[] colors;

    public final Paint ringPaint;
    public final Paint arcPaint;

    public final int cellSize;
    public final int centerX;
    public final int centerY;

    public final RectF outerRect;
    public final RectF innerRect;

    public ArcRingView(Context context, int width, int height,
                       int styleIndex, String userColorHex, boolean forceDualTone) {
        super(context);


        // A style index of -1 with a user hex string selects the user color; forceDualTone
        // replaces that entry with two strings, each a fixed prefix joined to the hex. Any other
        // index picks a palette entry, and an out-of-range index, or -1 without a user color,
        // falls back to entry 0.
        if (styleIndex == -1 && userColorHex != null) {
            this.colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder("#"), userColorHex)};
            if (forceDualTone) {
                this.colors = new String[]{Helpers.concatStrings("#73", userColorHex),
                        Helpers.concatStrings("#66", userColorHex)};
            }
        } else {
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList != null && styleIndex >= 0 && styleIndex < paletteList.size()) {
                this.colors = paletteList.get(styleIndex);
            } else {
                this.colors = paletteList.get(0);
            }
        }

        // Integer division: a width of 1080 gives cellSize 27 and centerX 720 (1080 - 360).
        this.cellSize = width / 40;

        this.centerX = width - width / 3;
        this.centerY = height - height / 3;

        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ringPaint.setColor(Color.parseColor(colors[0]));
        // 27 / 5 gives 5. ringPaint keeps Paint's default FILL style, so its drawArc calls paint
        // filled discs, and this width does not outline them.
        this.ringPaint.setStrokeWidth(cellSize / 5);

        this.arcPaint = Helpers.createStyledPaint(this.ringPaint, Paint.Style.STROKE, Paint.ANTI_ALIAS_FLAG);
        this.arcPaint.setColor(Color.parseColor(colors[0]));
        // Color, width and style are set after the helper returns, so arcs are stroked at cellSize
        // / 3, which is 9 px for a cell of 27.
        this.arcPaint.setStrokeWidth(cellSize / 3);
        this.arcPaint.setStyle(Paint.Style.STROKE);

        this.outerRect = new RectF();
        // Square of side about cellSize around the centre, 707 to 733 across for the example,
        // holding the smallest disc.
        this.outerRect.set(centerX - cellSize / 2, centerY - cellSize / 2,
                centerX + cellSize / 2, centerY + cellSize / 2);

        this.innerRect = new RectF();
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318", "#1A0BD318"});
        list.add(new String[]{"#26FFCD02", "#1AFFCD02"});
        list.add(new String[]{"#26FF0000", "#1AFF0000"});
        list.add(new String[]{"#2687CEFA", "#1A87CEFA"});
        list.add(new String[]{"#2601FDD7", "#1A01FDD7"});
        list.add(new String[]{"#26FF2D55", "#1AFF2D55"});
        list.add(new String[]{"#26C86EDF", "#1AC86EDF"});
        list.add(new String[]{"#26808000", "#1A808000"});
        list.add(new String[]{"#26F0A30A", "#1AF0A30A"});
        list.add(new String[]{"#26A04000", "#1AA04000"});
        list.add(new String[]{"#26CCCCCC", "#1ACCCCCC"});
        list.add(new String[]{"#2676608A", "#1A76608A"});
        list.add(new String[]{"#2687794E", "#1A87794E"});
        list.add(new String[]{"#26D80073", "#1AD80073"});
        list.add(new String[]{"#266D8764", "#1A6D8764"});
        list.add(new String[]{"#26825A2C", "#1A825A2C"});
        list.add(new String[]{"#264d79ff", "#1A4d79ff"});
        list.add(new String[]{"#26ff6600", "#1Aff6600"});
        list.add(new String[]{"#266A00FF", "#1A6A00FF"});
        list.add(new String[]{"#261BA1E2", "#1A1BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置背景颜色
        canvas.drawColor(0xFF000000);

        ringPaint.setColor(Color.parseColor(colors[0]));
        canvas.drawArc(this.outerRect, 0, 360, false, this.ringPaint);

        int arcSweepAngle = -210;

        arcPaint.setColor(Color.parseColor(colors[0]));

        int rotateDegree = 0;
        // i runs 2, 4 ... 98, giving 49 rings of radius cellSize * i, from 54 to 2646 px for a
        // cell of 27. rotateDegree grows by 20 per ring, so arc starts go 100, 80, 60 and keep
        // falling into negative angles.
        for (int i = 2; i < 100; i += 2, rotateDegree += 20) {
            innerRect.set(centerX - cellSize * i, centerY - cellSize * i,
                    centerX + cellSize * i, centerY + cellSize * i);
            canvas.drawArc(innerRect, 0, 360, false, ringPaint);
            // The negative sweep draws 210 degrees counter-clockwise from the start, measured
            // clockwise from three o'clock.
            canvas.drawArc(innerRect, 100 - rotateDegree, arcSweepAngle, false, arcPaint);
        }
    }

}
