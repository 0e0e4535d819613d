/*
 * Paints a black background covered by a staggered grid of tilted, rounded capsules in one colour.
 * The constructor fixes the palette and a dot size of width / 35. onDraw walks rows and columns
 * spaced in multiples of that size, rotating the canvas about each capsule's centre and restoring
 * it afterwards.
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

public final class RippleIconView extends PaletteView {
    
    public final String[] colors;
    
    public final int width;
    public final int height;
    /**
     * Integer division: width 350 gives 10 and width 34 gives 0; both draw loops step by multiples
     * of this value, so they end only when it is at least 1.
     */
    public final int dotSize;
    public final Paint paint;
    public final Path path;
    
    public RippleIconView(Context context, int width, int height,
                          int color_index, String color) {
        super(context);
        
        // Index -1 with a non-null colour gives one entry built from that colour; an index inside
        // the list picks that entry, and any other index falls back to the first.
        colors = (color_index == -1 && color != null)
                 ? new String[] {
                 Helpers.appendPrefixed(
                     10, new StringBuilder("#"), color)
             }
                 : getPossibleColorList() != null
                 &&  0 <= color_index &&  color_index <
                 getPossibleColorList().size()
                 ?  getPossibleColorList().get(color_index)
                 :  getPossibleColorList().get(0);
        this.width = width;
        this.height = height;
        dotSize = width / 35;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
    
    /**
     * Builds a new one-entry list on each call.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<String[]>();
        
        ret.add(new String[] {"#1A00ff00"
                             });
        
        return (ret);
    }
    
    @Override
    public int getDefaultBrightness() {
        return 10;
    }
    
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(0xFF000000);
        
        /* Rows of rotated capsules; every row starts further left and every
         * column sits higher, which staggers the grid. */
        float rowShift = 0;
        // With width 350 and height 700 (dotSize 10), rows start at y = -50 and step by 45 up to
        // 920, so drawing begins above the top edge and runs past the bottom.
        for (float y = -dotSize * 5; y <= (dotSize * 4.5) + (width / 2.0f +
                height); y = (float)(dotSize * 4.5 + y)) {
            // Grows by 2 × dotSize per column, so within a row each capsule is drawn 20 higher
            // (for dotSize 10) than the one to its left.
            float previousLeft = 0;
            // Columns are 7 × dotSize apart (70) and start at 3.5 × dotSize minus rowShift, which
            // grows by 2.9 × dotSize per row and pushes each row further left.
            for (float x = dotSize * 3.5f - rowShift; x <= (dotSize * 7 +
                        width); x += (float)(dotSize * 7)) {
                float left, right, top, bottom;
                float rotation = -15;
                
                final float y1 = dotSize * 6.36f + y - previousLeft;
                float radius = dotSize;
                int color = Color.parseColor(colors[0]);
                
                // The -15 degree rotation is about the capsule's own centre (x, y1), and restore
                // undoes it before the next capsule.
                canvas.save();
                canvas.rotate(rotation, x, y1);
                
                // reset clears the anti-alias flag set in the constructor, so it is switched back
                // on right after.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setStrokeWidth(radius / 4.0f);
                paint.setStyle(Paint.Style.FILL);
                paint.setColor(color);
                
                path.reset();
                // The capsule has semicircles of radius dotSize centred at x ± 2 × dotSize, joined
                // by straight top and bottom edges; it is 6 × dotSize long and 2 × dotSize tall
                // overall.
                float halfLength = radius * 2.0f;
                left = x - halfLength;
                top = y1 - radius;
                bottom = y1 + radius;
                path.addArc(left - radius, top, left + radius, bottom,
                            90.0f, 180.0f);
                path.lineTo(left, top);
                right = halfLength + x;
                path.lineTo(right, top);
                path.addArc(right - radius, top, right + radius, bottom,
                            270.0f, 180.0f);
                path.lineTo(left, bottom);

                canvas.drawPath(path, paint);
                
                canvas.restore();
                
                previousLeft += (float)(dotSize * 2);
            }
            rowShift = (float)(dotSize * 2.9 + rowShift);
        }
    }
}
