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
 * Stand-in for the pattern wallpapers whose art is missing from the source (patterns.PatternStyle1..152 and
 * PatternView2, built by IconFactory.createPattern): on the black background it paints one solid shape in the pattern's
 * colour, whose form and size follow the pattern id, so that neighbouring patterns differ. The fields are the ones
 * createPattern sets on the inlined constructors (cases 92, 97, 99, 100).
 */
public final class BlankPattern extends PaletteView {
    /**
     * Only colors[0] is read, and only in onDraw, where a non-null array takes precedence over the
     * colour given to the constructors.
     */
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

    /** The pattern id, which picks the shape's form and size. */
    public final int type;
    /** The chosen colour, or white where none is given; the inlined constructors' colors[0] goes first. */
    private String shapeColor = "#FFFFFF";

    public BlankPattern(int type, Context context) {
        super(context);
        this.type = type;
    }

    /**
     * The width, height, colour index and emphasis arguments are not stored; the shape is sized
     * from the view's own size when drawn.
     */
    public BlankPattern(int type, Context context, int width, int colorIndex, String color) {
        this(type, context, width, width, colorIndex, color);
    }

    public BlankPattern(int type, Context context, int width, int colorIndex, String color, boolean emphasis) {
        this(type, context, width, width, colorIndex, color);
    }

    public BlankPattern(int type, Context context, int width, int height, int colorIndex, String color) {
        this(type, context);
        // A null colour keeps the white default. A non-null one gets "#" prepended, so it must be
        // bare hex digits, or Color.parseColor throws IllegalArgumentException in onDraw.
        if (color != null) {
            shapeColor = "#" + color;
        }
    }

    public BlankPattern(int type, Context context, int width, int height, int colorIndex, String color, boolean emphasis) {
        this(type, context, width, height, colorIndex, color);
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
        // Black is opaque, so this covers whatever super.onDraw painted.
        canvas.drawColor(Color.BLACK);
        Paint shape = new Paint(Paint.ANTI_ALIAS_FLAG);
        shape.setColor(Color.parseColor(colors != null ? colors[0] : shapeColor));
        // type / 3 % 3 gives a factor of 3, 4 or 5 tenths of the shorter side. For example, type 7
        // on 1080x1920 gives 7 / 3 = 2, then 2 % 3 = 2, so size = 1080 * 5 / 10 = 540.
        float size = Math.min(getWidth(), getHeight()) * (3 + type / 3 % 3) / 10f;
        // This centres the square bounding box, so the shape sits in the middle of the view.
        float left = (getWidth() - size) / 2, top = (getHeight() - size) / 2;
        // Remainder 0 gives a circle and 1 a square, because the bounds are square. Remainder 2,
        // and the negative remainders Java gives for negative ids, give a diamond.
        switch (type % 3) {
            case 0:
                canvas.drawOval(left, top, left + size, top + size, shape);
                break;
            case 1:
                canvas.drawRect(left, top, left + size, top + size, shape);
                break;
            default:
                Path diamond = new Path();
                // The four corners are the midpoints of the box's top, right, bottom and left
                // edges.
                diamond.moveTo(left + size / 2, top);
                diamond.lineTo(left + size, top + size / 2);
                diamond.lineTo(left + size / 2, top + size);
                diamond.lineTo(left, top + size / 2);
                diamond.close();
                canvas.drawPath(diamond, shape);
        }
    }
}
