/*
 * Paints a black background with a fan of straight lines in one palette color, each joining a
 * point on the top edge to its mirror point on the bottom edge.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import java.util.LinkedList;
import java.util.List;

public final class StripeView extends PaletteView {

    /**
     * Read by onDraw but not set by the constructor, so all must be assigned before the first
     * draw, and step must be positive for the loop to advance.
     */
    public Paint paint;
    public int width;
    public int height;
    public String[] palette;
    public int step;

    public StripeView(Context context) {
        super(context);
    }

    @Override
    public int getDefaultBrightness() {
        return 25;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#2601FDD7"});
        paletteList.add(new String[]{"#26FFCD02"});
        paletteList.add(new String[]{"#260BD318"});
        paletteList.add(new String[]{"#2687CEFA"});
        paletteList.add(new String[]{"#26FF0000"});
        paletteList.add(new String[]{"#26b3ffb3"});
        paletteList.add(new String[]{"#26C86EDF"});
        paletteList.add(new String[]{"#26808000"});
        paletteList.add(new String[]{"#26F0A30A"});
        paletteList.add(new String[]{"#26A04000"});
        paletteList.add(new String[]{"#26CCCCCC"});
        paletteList.add(new String[]{"#2676608A"});
        paletteList.add(new String[]{"#2687794E"});
        paletteList.add(new String[]{"#26D80073"});
        paletteList.add(new String[]{"#266D8764"});
        paletteList.add(new String[]{"#26825A2C"});
        paletteList.add(new String[]{"#264d79ff"});
        paletteList.add(new String[]{"#26ff6600"});
        paletteList.add(new String[]{"#266A00FF"});
        paletteList.add(new String[]{"#261BA1E2"});
        return paletteList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        // Only the first color of the entry is used; each built-in entry has one.
        paint.setColor(Color.parseColor(palette[0]));

        // Line i runs from (i, 0) to (width - i, height), so every line crosses the center. With
        // width 1080 and step 40 there are 27 lines, i = 0 to 1040.
        for (int i = 0; i < width; i += step) {
            canvas.drawLine(i, 0, width - i, height, paint);
        }
    }
}
