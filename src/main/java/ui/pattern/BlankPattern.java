package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

/**
 * Placeholder for the pattern wallpapers whose art is missing from the source (patterns.PatternStyle1..152 and
 * PatternView2, built by IconFactory.createPattern): it paints only the black background. The fields are the ones
 * createPattern sets on the inlined constructors (cases 92, 97, 99, 100).
 */
public final class BlankPattern extends PaletteView {
    public String[] colors;
    public int width;
    public int height;
    public int unit;
    public int shift;
    public double radius;
    public Path path;
    public Paint paint;
    public Paint dotPaint;
    public Paint linePaint;
    public Paint accentPaint;
    public Paint fillPaint;
    public RectF rect;
    public RadialGradient gradient;

    public BlankPattern(Context context) {
        super(context);
    }

    public BlankPattern(Context context, int width, int colorIndex, String color) {
        super(context);
    }

    public BlankPattern(Context context, int width, int colorIndex, String color, boolean emphasis) {
        super(context);
    }

    public BlankPattern(Context context, int width, int height, int colorIndex, String color) {
        super(context);
    }

    public BlankPattern(Context context, int width, int height, int colorIndex, String color, boolean emphasis) {
        super(context);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#33FFFFFF", "#000000", "#101010"});
        return list;
    }

    @Override
    public int getDefaultBrightness() {
        return 20;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
    }
}
