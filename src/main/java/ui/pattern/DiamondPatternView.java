package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

/**
 * Custom View that renders a wallpaper of layered diamond motifs at increasing insets,
 * laid out in two offset grids, each crossed by a vertical and a horizontal line.
 */
public final class DiamondPatternView extends PaletteView {


    /**
     * Every field is assigned from outside before the first draw. onDraw reads gridColors,
     * gridPaint and gridPath without null checks.
     */
    public int gridWidth;
    public int gridHeight;
    /**
     * gridUnit sets every size and both loop steps of 20 * gridUnit, so it must be positive or the
     * loops never advance.
     */
    public int gridUnit;
    public int gridLineWidth;
    public int gridTickLength;

    public String[] gridColors;
    public Paint gridPaint;
    public Path gridPath;

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    /**
     * Returns three default color options.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();

        //black and white pattern
        list.add(new String[]{"000000", "ffffff"});

        //green and white pattern
        list.add(new String[]{"008000", "ffffff"});

        //transparent and white pattern
        list.add(new String[]{"0D000000", "ffffff"});

        return list;
    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The motifs are strokes and small fills, so this black fill is the only background
        // between them.
        canvas.drawColor(Color.BLACK);
        // Both loops run to 1.5 times the view size, so motifs cut by the right and bottom edges
        // are still drawn. The pitch of 20 units equals a diamond's full diagonal, so neighbours
        // meet tip to tip. For example, gridUnit 6 gives a 120 px pitch and a 60 px half-diagonal.
        for (int y = -gridUnit / 2; y <= 3 * gridHeight / 2; y+= 20 * gridUnit){
            for (int x = (int)(9.5 * gridUnit); x <= 3 * gridWidth / 2; x+= 20 * gridUnit){
                // Integer division. gridUnit 6 gives 20, so the rings sit at half-diagonals 60, 40
                // and 20, and the crossing lines reach 20 / 2 + 60 = 70, which is 10 px past the
                // outer tip. The color must be set again on every pass because the previous pass
                // left the paint black. Only gridColors[0] is read.
                gridLineWidth = 10 * gridUnit / 3;
                /* half-length of the crossing lines */
                gridTickLength = (int)((double)gridLineWidth / (double)2 + (double)gridUnit * 10);
                /* draw the diamond box */
                gridPaint.setColor(Color.parseColor(gridColors[0]));
                // The stroke is a third of the ring spacing, about 6.7 px for gridUnit 6, so a gap
                // stays between neighbouring rings.
                gridPaint.setStrokeWidth(gridLineWidth / 3f);
                gridPaint.setStyle(Paint.Style.STROKE);
                gridPath.reset();
                gridPath.moveTo(x, y - 10 * gridUnit);
                gridPath.lineTo(x - 10 * gridUnit, y);
                gridPath.lineTo(x, y + 10 * gridUnit);
                gridPath.lineTo(x + 10 * gridUnit, y);
                gridPath.lineTo(x, y - 10 * gridUnit);
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                /* draw the 2nd path of the diamond */
                gridPath.reset();
                // Each ring is inset by one more gridLineWidth. 10u - 2w stays positive because w
                // is at most 10u / 3.
                gridPath.moveTo(x, y - (10 * gridUnit - gridLineWidth));
                gridPath.lineTo(x - (10 * gridUnit - gridLineWidth), y);
                gridPath.lineTo(x, y + (10 * gridUnit - gridLineWidth));
                gridPath.lineTo(x + (10 * gridUnit - gridLineWidth), y);
                gridPath.lineTo(x, y - (10 * gridUnit - gridLineWidth));
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                /* draw the 3rd path of the diamond */
                gridPath.reset();
                gridPath.moveTo(x, y - (10 * gridUnit - (2 * gridLineWidth)));
                gridPath.lineTo(x - (10 * gridUnit - (2 * gridLineWidth)), y);
                gridPath.lineTo(x, y + (10 * gridUnit - (2 * gridLineWidth)));
                gridPath.lineTo(x + (10 * gridUnit - (2 * gridLineWidth)), y);
                gridPath.lineTo(x, y - (10 * gridUnit - (2 * gridLineWidth)));
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                //compute a gap to subtract
                int gap = PathGeometry.fractionScaled(gridLineWidth, 3, 4, 10 * gridUnit - (2 * gridLineWidth));
                //draw the diamond middle
                gridPaint.setStyle(Paint.Style.FILL);
                // Only the style changes, so the middle is filled with gridColors[0] like the
                // rings.
                gridPath.reset();
                gridPath.moveTo(x, y - gap);
                gridPath.lineTo(x - gap, y);
                gridPath.lineTo(x, y + gap);
                gridPath.lineTo(x + gap, y);
                gridPath.lineTo(x, y - gap);
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                //draw the vertical line
                gridPaint.setStyle(Paint.Style.STROKE);
                // The crosses are drawn last so they lie over the rings and the filled middle.
                gridPaint.setColor(Color.parseColor("#000000"));
                gridPaint.setStrokeWidth(2f);
                canvas.drawLine(x, y - gridTickLength, x, y + gridTickLength, gridPaint);
                //draw the horizontal line
                canvas.drawLine(x - gridTickLength, y, x + gridTickLength, y, gridPaint);
            }
        }
        // This grid is shifted 9.5 units left and 10 units down from the first, about half a pitch
        // each way, so its diamonds fall between the first grid's. Only the two inner rings are
        // drawn here, without the outer box.
        for (int y = (int)(9.5 * gridUnit); y <= 3 * gridHeight / 2; y+= 20 * gridUnit){
            for (int x = 0; x <= 3 * gridWidth / 2; x+= 20 * gridUnit){
                gridLineWidth = 10 * gridUnit / 3;
                /* half-length of the crossing lines */
                gridTickLength = (int)((double)gridLineWidth / (double)2 + (double)gridUnit * 10);
                /* draw the diamond box */
                gridPaint.setColor(Color.parseColor(gridColors[0]));
                gridPaint.setStrokeWidth(gridLineWidth / 3f);
                gridPaint.setStyle(Paint.Style.STROKE);
                /* draw the 2nd (inside) path of the diamond then the 3rd (center) path of the diamond */
                int innerPath1Offset = 10 * gridUnit - gridLineWidth;
                int innerPath2Offset = 10 * gridUnit - (2 * gridLineWidth);
                gridPath.reset();
                gridPath.moveTo(x, y - innerPath1Offset);
                gridPath.lineTo(x - innerPath1Offset, y);
                gridPath.lineTo(x, y + innerPath1Offset);
                gridPath.lineTo(x + innerPath1Offset, y);
                gridPath.lineTo(x, y - innerPath1Offset);
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                gridPath.reset();
                gridPath.moveTo(x, y - innerPath2Offset);
                gridPath.lineTo(x - innerPath2Offset, y);
                gridPath.lineTo(x, y + innerPath2Offset);
                gridPath.lineTo(x + innerPath2Offset, y);
                gridPath.lineTo(x, y - innerPath2Offset);
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                //compute a gap to subtract
                int gap = PathGeometry.fractionScaled(gridLineWidth, 3, 4, innerPath2Offset);
                //draw the diamond middle
                gridPaint.setStyle(Paint.Style.FILL);
                gridPath.reset();
                gridPath.moveTo(x, y - gap);
                gridPath.lineTo(x - gap, y);
                gridPath.lineTo(x, y + gap);
                gridPath.lineTo(x + gap, y);
                gridPath.lineTo(x, y - gap);
                gridPath.close();
                canvas.drawPath(gridPath, gridPaint);
                //draw the vertical line
                gridPaint.setStyle(Paint.Style.STROKE);
                gridPaint.setColor(Color.parseColor("#000000"));
                gridPaint.setStrokeWidth(2f);
                canvas.drawLine(x, y - gridTickLength, x, y + gridTickLength, gridPaint);
                //draw the horizontal line
                canvas.drawLine(x - gridTickLength, y, x + gridTickLength, y, gridPaint);
            }
        }
    }

    /**
     * Creates the view; the drawing fields are assigned from outside.
     */
    public DiamondPatternView(Context context) {
        super(context);
    }
}
