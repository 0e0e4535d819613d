/*
 * Draws a roughly mirror-symmetric figure of filled and stroked polygons over a black background
 * scattered with random dots, all sized from the view's width and height. The constructor picks a
 * colour palette, either built from a caller-supplied hex value or taken from the fixed list in
 * getPossibleColorList. It then precomputes every stroke size and percentage coordinate, so onDraw
 * only combines stored fields. onDraw reuses one Paint and one Path for every shape, so each shape
 * must reset the path and restore any paint settings it depends on. Many shapes are drawn twice:
 * once in a palette colour, then again as a blurred glow in palette[0], or, for the black shapes,
 * passed on to PathGeometry.drawPathInColor with palette[3] and palette[2].
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

/**
 * A PaletteView whose palette is fixed at construction; only dotRadius and centerX change after
 * that, and both are rewritten on every onDraw.
 */
public final class ShapeAvatarView extends PaletteView {

    /**
     * Stored as floats so all later coordinate arithmetic is floating point; for example
     * 88*height/100 with height 200 gives 176.0 with no integer truncation.
     */
    public final float width, height;
    /**
     * One fortieth of the width, the base unit for stroke widths, the corner radius and the blur
     * radius.
     */
    public final float strokeUnit;
    /**
     * Each xPctN is N percent of the width, for example xPct28 = 56 when width is 200; right-hand
     * shapes mirror these as width - xPctN.
     */
    public final float xPct20, xPct22, xPct26, xPct28, xPct30, xPct35, xPct38, xPct40,
            xPct42, xPct45, xPct46, xPct48, xPct60;
    /**
     * Each yPctN is N percent of the height, used as vertical positions measured from the top.
     */
    public final float yPct20, yPct22, yPct28, yPct35, yPct40, yPct60, yPct63, yPct70,
            yPct75, yPct92;

    public final Paint paint;
    /**
     * Indexes 0 to 3 are read in onDraw: 0 for glows, 1 for the main colour, 2 and 3 for the black
     * shapes' follow-up drawing.
     */
    public final String[] palette;
    /**
     * Shared by every shape in onDraw, so each shape begins with path.reset() to drop the previous
     * outline.
     */
    public final Path path;
    public final CornerPathEffect cornerEffect;
    /**
     * Unseeded and kept across draws, so the background dots land in new places on every redraw.
     */
    public final Random random;
    /**
     * Set in onDraw to width / 200, for example 1.5 px for a 300 px wide view.
     */
    public float dotRadius;
    public final BlurMaskFilter blurFilter;
    public float centerX;

    /**
     * index selects an entry of getPossibleColorList; index -1 together with a non-null manualHex
     * builds a palette from that hex instead.
     */
    public ShapeAvatarView(Context context, int width, int height, int index, String manualHex)
    {
        super(context);

        // Any other index, or -1 with a null manualHex, falls through to the fixed list.
        if (index == -1 && manualHex != null) {
            // Build the palette from the manual hex color
            palette = new String[]{
                    Helpers.concatStrings("#", manualHex),
                    Helpers.appendPrefixed(50, new StringBuilder("#"), manualHex),
                    Helpers.appendPrefixed(30, new StringBuilder("#"), manualHex),
                    Helpers.appendPrefixed(10, new StringBuilder("#"), manualHex)};
        } else {
            // Use the palette at index, or the first one if the index is out of range
            List<String[]> possibles = getPossibleColorList();
            // Out-of-range indexes fall back to entry 0; with 20 entries, index 25 or -3 both give
            // the first colour.
            if (possibles != null && index >= 0 &&
                    index < possibles.size())
                palette = possibles.get(index);
            else
                palette = possibles.get(0);
        }

        // Width and height must be assigned before the percentage fields, which all derive from
        // them.
        this.width = width;
        this.height = height;

        // For a width of 200 this is 5, so main strokes are 5/6 px wide and thin strokes 0.5 px
        // wide.
        strokeUnit = this.width / 40;

        // The x fractions are fixed at construction; if the view is laid out at another size, the
        // drawing keeps using these values.
        xPct20 = this.width * 20 / 100;
        xPct22 = this.width * 22 / 100;
        xPct26 = this.width * 26 / 100;
        xPct28 = this.width * 28 / 100;
        xPct30 = this.width * 30 / 100;
        xPct35 = this.width * 35 / 100;
        xPct38 = this.width * 38 / 100;
        xPct40 = this.width * 40 / 100;
        xPct42 = this.width * 42 / 100;
        xPct45 = this.width * 45 / 100;
        xPct46 = this.width * 46 / 100;
        xPct48 = this.width * 48 / 100;
        xPct60 = this.width * 60 / 100;

        yPct20 = this.height * 20 / 100;
        yPct22 = this.height * 22 / 100;
        yPct28 = this.height * 28 / 100;
        yPct35 = this.height * 35 / 100;
        yPct40 = this.height * 40 / 100;
        yPct60 = this.height * 60 / 100;
        yPct63 = this.height * 63 / 100;
        yPct70 = this.height * 70 / 100;
        yPct75 = this.height * 75 / 100;
        yPct92 = this.height * 92 / 100;

        // Anti-aliasing is set here, but every paint.reset() in onDraw clears it, so onDraw turns
        // it back on after each reset.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        // Corner radius is half a stroke unit, 2.5 px for a width of 200; the effect is only
        // applied to the paint in the middle section of onDraw.
        cornerEffect = new CornerPathEffect(strokeUnit / 2);
        random = new Random();
        // Blur radius equals strokeUnit; attached to the paint to draw the soft glow copy of a
        // shape.
        blurFilter = new BlurMaskFilter(strokeUnit, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Constant brightness value returned to PaletteView; nothing in this class reads it.
     */
    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    /**
     * Builds a new list on each call, holding 20 single-colour arrays in #AARRGGBB form with alpha
     * 0x26, roughly 15 percent opacity.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> mList = new LinkedList<>();

        mList.add(new String[]{"#26FFCD02"});   // orange/yellow
        mList.add(new String[]{"#26FF0000"});
        mList.add(new String[]{"#260BD318"});
        mList.add(new String[]{"#2687CEFA"});   // skyblue
        mList.add(new String[]{"#2601FDD7"});

        mList.add(new String[]{"#26b3ffb3"});
        mList.add(new String[]{"#26C86EDF"});   // purple
        mList.add(new String[]{"#26808000"});   // olive
        mList.add(new String[]{"#26F0A30A"});   // gold
        mList.add(new String[]{"#26A04000"});   // #a04000 orange


        mList.add(new String[]{"#26CCCCCC"});   // grey
        mList.add(new String[]{"#2676608A"});
        mList.add(new String[]{"#2687794E"});
        mList.add(new String[]{"#26D80073"});
        mList.add(new String[]{"#266D8764"});

        mList.add(new String[]{"#26825A2C"});
        mList.add(new String[]{"#264d79ff"});
        mList.add(new String[]{"#26ff6600"});
        mList.add(new String[]{"#266A00FF"});
        mList.add(new String[]{"#261BA1E2"});

        return mList;
    }

    @Override
    public final void onDraw(Canvas canvas)
    {
        // The superclass draws first; the black fill below then covers the whole canvas.
        super.onDraw(canvas);
        // Palette index used as the main shape colour throughout the drawing.
        int definiteColorIndex = 1;
        // Clears the previous frame, because the random dots and shapes are all drawn fresh each
        // time.
        canvas.drawColor(Color.BLACK);

        // Dots and the first shapes share this colour in FILL style.
        paint.setColor(Color.parseColor(palette[definiteColorIndex]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);

        // radius of the scattered background dots
        dotRadius = width / 200;

        // scratch coordinate reused across the shapes
        float coord;

        // The local variable refers to the same Path object as the field, so reset calls here
        // clear the shared path.
        Path path = this.path;
        // Dot count scales with width, for example 100 dots for a 300 px width; width and height
        // must be at least 1, or Random.nextInt throws for a bound of zero.
        for (int i = 0; i < width/3; i++) {
            canvas.drawCircle(
                random.nextInt((int) width),
                random.nextInt((int) height),
                dotRadius, paint);
        }


        paint.setColor(Color.parseColor(palette[definiteColorIndex]));

        // Center Vertical Axis
        centerX = width/2;

        /////////////////////////////////////////////////////
        // Paint bottom triangle

        paint.setStyle(Paint.Style.FILL);
        // Bottom triangle: the apex sits on the centre axis at 92 percent of the height, and the
        // base runs along the bottom edge.
        path.reset();
        path.moveTo(centerX, yPct92);
        // PathGeometry helpers both add to the path and return a coordinate, which the next call
        // or lineTo uses as its x or y.
        coord = PathGeometry.scaleBetween(
                path, xPct28, height, width, 72, 100);
        path.lineTo(coord, height);
        path.lineTo(centerX, yPct92);
        path.close();
        canvas.drawPath(path, paint);

        // Second pass of the same path in palette[0] with the blur mask, drawn over the solid
        // shape as a glow.
        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        // Clears the mask filter so later shapes are not blurred; this also drops the colour,
        // style and anti-aliasing, which are restored next.
        paint.reset();

        // Stroked shapes from here on use a width of one sixth of a stroke unit.
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[definiteColorIndex]));
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeUnit / 6);

        // bottom left
        path.reset();
        // Bottom-left outline: an open stroked path from 38 percent of the width at the 92 percent
        // line, with points between 75 and 92 percent of the height.
        path.moveTo(xPct38, yPct92);
        coord = PathGeometry.scaleBetween(
                path, xPct42, yPct75, width, 62, 100);
        coord = PathGeometry.moveToAndPercent(
                path, coord, yPct92, width, 58, 100);
        path.lineTo(coord, yPct75);
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();

        ///////////////////////////////////////////////////////

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[definiteColorIndex]));
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.FILL);

        // middle_center
        path.reset();
        // Filled band just above the bottom edge, running from the centre axis across to 65
        // percent of the width.
        path.moveTo(centerX, 88*height/100);
        coord = PathGeometry.scaleBetween(
                path, xPct35, 93*height/100, height, 95, 100);
        path.lineTo(xPct35, coord);
        path.lineTo(centerX, 90*height/100);
        path.lineTo(65*width/100, 95*height/100);
        path.lineTo(65*width/100, 93*height/100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawPath(path, paint);
        paint.reset();

        ///////////////////////////////////////////////////////

        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);

        // middle
        paint.setColor(Color.BLACK);
        // The corner effect rounds this middle shape's joins and stays on the paint until the
        // reset after the left intersector.
        paint.setPathEffect(cornerEffect);
        path.reset();
        // The middle shape is filled black to cut out whatever is under it, then outlined in the
        // main colour using the same path.
        path.moveTo(xPct60, yPct70);
        coord = PathGeometry.scaleBetween(
                path, xPct40, yPct70, height, 76, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct40, coord, height, 84, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct48, coord, width, 52, 100);

        path.lineTo(coord, 84*height/100);
        path.lineTo(xPct60, 76*height/100);
        path.close();
        canvas.drawPath(path, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(palette[definiteColorIndex]));
        canvas.drawPath(path, paint);

        // A thinner V-shaped line from 40 to 60 percent of the width dipping to 75 percent of the
        // height, drawn as a stroke because STROKE style is still set.
        paint.setStrokeWidth(strokeUnit / 10);
        path.reset();
        path.moveTo(xPct40, yPct70);
        path.lineTo(50*width/100, yPct75);
        path.lineTo(xPct60, yPct70);
        canvas.drawPath(path, paint);

        // shape-intersector left
        paint.setColor(Color.parseColor(palette[2]));
        // Left intersector, a small filled shape in palette[2] followed by its palette[0] glow.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        coord = PathGeometry.moveToAndPercent(
                path, xPct40, 71*height/100, height, 76, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct48, coord, height, 76, 100);
        path.lineTo(xPct40, coord);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(palette[0]));
        canvas.drawPath(path, paint);
        // This reset also removes the corner effect, so shapes after this point have sharp joins.
        paint.reset();

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[2]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 10);

        // shape-intersector right
        path.reset();
        // Mirror of the left intersector: width - xPct40 gives 120 when the left side used 80 for
        // a width of 200.
        path.moveTo(width - xPct40, 71*height/100);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 76, 100, path, width - xPct48, width, xPct40);
        path.lineTo(coord, 76*height/100);
        path.close();
        canvas.drawPath(path, paint);
        paint.setMaskFilter(blurFilter);
        paint.setColor(Color.parseColor(palette[0]));
        canvas.drawPath(path, paint);
        paint.reset();

        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[definiteColorIndex]));
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setStyle(Paint.Style.STROKE);

        // shape-intersector line
        path.reset();
        // Stroked zigzag joining both intersectors, from 40 percent of the width down to 80
        // percent of the height and back up to 60 percent.
        path.moveTo(xPct40, 71*height/100);
        coord = PathGeometry.scaleBetween(
                path, xPct48, 76*height/100, height, 80, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct48, coord, width, 52, 100);
        path.lineTo(coord, 80*height/100);
        path.lineTo(52*width/100, 76*height/100);
        path.lineTo(xPct60, 71*height/100);
        canvas.drawPath(path, paint);

        ///////////////////////////////////////////////////////



        // bottom-shape line
        path.reset();
        // Java evaluates arguments before the call, so the nested PathGeometry call adds its
        // segments to the freshly reset path before this lineTo runs.
        path.lineTo(
                PathGeometry.moveToAndPercent(path, xPct40, 72*height/100, width, 36, 100),
                yPct70);

        // ice-shape
        coord =
                PathGeometry.scaleBetween(
                        path, xPct22, yPct70, width, 32, 100);
        // Helpers.drawClosedPath adds the remaining points of the ice shape, which is then stroked
        // with the still-active STROKE paint.
        Helpers.drawClosedPath(path, coord, yPct75, xPct40, yPct75);
        canvas.drawPath(path, paint);


        path.reset();
        // Right-hand counterpart of the ice shape; the innermost moveToAndPercent runs first, then
        // the two scaleBetween calls outward, and the final lineTo last.
        path.lineTo(
                PathGeometry.scaleBetween(
                        path,
                        PathGeometry.scaleBetween(
                                path,
                                PathGeometry.moveToAndPercent(path, xPct60, 72*height/100, width, 64, 100),
                                yPct70, width, 78, 100),
                        yPct70, width, 68, 100),
                yPct75);
        path.lineTo(xPct60, yPct75);
        path.close();
        canvas.drawPath(path, paint);


        // Drop holes dem be
        paint.reset();
        // The "drop holes" shapes are first filled black, then passed on with palette[3] and
        // palette[2].
        paint.setAntiAlias(true);
        paint.setStrokeWidth(strokeUnit / 6);
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // top shape-intersector-left

        path.reset();
        // The nested calls run innermost first, so the path begins at the upper-left intersector
        // near 20 percent of the height before this lineTo adds its point.
        path.lineTo(xPct40,
                PathGeometry.scaleBetween(
                        path,
                        xPct42,
                        PathGeometry.moveToAndPercent(path, xPct42, yPct20, height, 10, 100),
                        height, 9, 100));
        // close it
        coord = yPct20;
        // Returning to x at 40 percent and y at 20 percent, then closing, makes the outline a
        // closed polygon suitable for FILL.
        path.lineTo(xPct40, coord);
        path.close();
        canvas.drawPath(path, paint);
        // shape-intersector-left fill
        paint.setStyle(Paint.Style.FILL);
        // The style set just before each drawPathInColor call is the one that call receives
        // through the shared paint: FILL for palette[3], STROKE for palette[2].
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // Upper-left shape spanning 26 to 46 percent of the width and 17 to 40 percent of the
        // height.
        path.moveTo(xPct28, yPct40);
        coord = PathGeometry.scaleBetween(
                path, xPct28, yPct28, height, 18, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct46, coord, height, 17, 100);
        path.lineTo(xPct46, coord);
        Helpers.drawClosedPath(path, xPct26, yPct28, xPct26, yPct40);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);




        ///////////////////////////////////////////////////////

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // outer-rim dem be

        path.reset();
        // Outer left rim: the path starts inside the nested argument call, before the lineTo to x
        // at 40 percent.
        path.lineTo(xPct40,
                PathGeometry.moveToAndPercent(path, xPct30, 45*height/100, height, 42, 100));
        coord = PathGeometry.scaleBetween(
                path, xPct40, yPct35, height, 32, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct45, coord, height, 31, 100);
        path.lineTo(xPct45, coord);
        path.lineTo(xPct30,
                PathGeometry.scaleBetween(
                        path,
                        xPct38,
                        PathGeometry.scaleBetween(path, xPct38, yPct35, height, 41, 100),
                        height, 43, 100));
        // close it
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // top shape-intersector-right

        path.reset();
        // Upper-right counterpart of the top intersector, built from mirrored x values such as
        // width - xPct42.
        path.moveTo(width - xPct42, yPct20);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 10, 100, path, width - xPct42, width, xPct40);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 9, 100, path, coord, width, xPct40);
        path.lineTo(coord, yPct20);
        // close it
        path.close();
        canvas.drawPath(path, paint);
        // shape-intersector-right fill
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);


        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();
        // top-half

        path.moveTo(width - xPct28, yPct40);
        path.lineTo(width - xPct28, yPct28);
        // lineToRatio's return value is not used; only the segment it adds to the path matters
        // here.
        PathGeometry.lineToRatio(height, 18, 100, path, width - xPct46);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 17, 100, path, width - xPct46, width, xPct26);
        path.lineTo(coord, yPct28);
        coord = width - xPct26;
        path.lineTo(coord, yPct40);

        // close it
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // outer-rim dem be

        path.reset();
        // Outer right rim, mirroring the outer left rim around the centre axis.
        path.moveTo(width - xPct30, 45*height/100);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 42, 100, path, width - xPct40, width, xPct40);
        path.lineTo(coord, yPct35);
        PathGeometry.lineToRatio(height, 32, 100, path, width - xPct45);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 31, 100, path, width - xPct45, width, xPct38);
        path.lineTo(coord, yPct35);
        // The last point sits at 43.5 percent of the height, written with float literals so the
        // half percent is kept.
        coord = 43.5f * height / 100f;
        path.lineTo(PathGeometry.lineToRatioThenLeft(
                height, 41, 100, path, width - xPct38, width, xPct30), coord);

        // close it
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);






        ///////////////////////////////////////////////////////


        ///////////////////////////////////////////////////////

        // Drop holes
        path.reset();

        // lower rim yala
        coord = xPct38;
        // Lower-left rim: the arguments are evaluated innermost first, so moveToAndPercent at 48
        // percent of the width and 70 percent of the height starts the path, and drawClosedPath
        // adds its points last.
        Helpers.drawClosedPath(
                path,
                coord,
                PathGeometry.scaleBetween(
                        path,
                        coord,
                        PathGeometry.scaleBetween(
                                path,
                                xPct42,
                                PathGeometry.scaleBetween(
                                        path,
                                        xPct42,
                                        PathGeometry.moveToAndPercent(
                                                path,
                                                xPct48,
                                                yPct70,
                                                height,
                                                67, 100),
                                        height, 50, 100),
                                height, 52, 100),
                        height, 69, 100),
                xPct40,
                yPct70);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // lower rim yala symmetrical

        path.reset();
        // Mirror of the lower-left rim; each lineToRatioThenLeft call is given the x that the call
        // inside it returned.
        path.moveTo(width - xPct48, yPct70);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 69, 100, path,
                PathGeometry.lineToRatioThenLeft(
                        height, 52, 100, path,
                        PathGeometry.lineToRatioThenLeft(
                                height, 50, 100, path,
                                PathGeometry.lineToRatioThenLeft(
                                        height, 67, 100, path,
                                        width - xPct42, width, xPct42),
                                width, xPct38),
                        width, xPct38),
                width, xPct40);
        path.lineTo(coord, yPct70);
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        path.reset();

        // middle-rim dem

        coord = PathGeometry.moveToAndPercent(
                path, xPct38, yPct60, height, 55, 100);
        // Middle-left rim: a tall polygon from 60 percent of the height up to 14 percent, between
        // 20 and 38 percent of the width.
        path.lineTo(xPct30, coord);
        path.lineTo(xPct30, yPct40);
        path.lineTo(xPct22, yPct35);
        coord = PathGeometry.scaleBetween(
                path, xPct22, yPct22, height, 15, 100);
        coord = PathGeometry.scaleBetween(
                path, xPct35, coord, height, 14, 100);
        path.lineTo(xPct35, coord);
        coord = PathGeometry.scaleBetween(
                path, xPct20, yPct22, height, 36, 100);
        path.lineTo(xPct20, coord);
        path.lineTo(xPct26, yPct40);
        path.lineTo(xPct26, 56*height/100);
        path.lineTo(xPct38, yPct63);
        // close it
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        // Drop holes dem be
        paint.setColor(Color.parseColor("#000000"));
        paint.setStyle(Paint.Style.FILL);

        // middle-rim dem symm

        path.reset();
        // Mirror of the middle-left rim, built point by point with width - xPctN in place of each
        // left-side x.
        path.moveTo(width - xPct38, yPct60);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 55, 100, path, width - xPct30, width, xPct30);
        path.lineTo(coord, yPct40);
        // coord receives the same value twice because the two points share an x and differ only in
        // y.
        coord = width - xPct22;
        path.lineTo(coord, yPct35);
        coord = width - xPct22;
        path.lineTo(coord, yPct22);
        // Both lineToRatio results are discarded; each call only adds its own segment.
        PathGeometry.lineToRatio(
                height, 15, 100, path, width - xPct35);
        PathGeometry.lineToRatio(
                height, 14, 100, path, width - xPct35);
        coord = width - xPct20;
        path.lineTo(coord, yPct22);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 36, 100,
                path, width - xPct20, width, xPct26);
        path.lineTo(coord, yPct40);
        coord = PathGeometry.lineToRatioThenLeft(
                height, 56, 100,
                path, width - xPct26, width, xPct38);
        path.lineTo(coord, yPct63);
        // close it
        path.close();
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        PathGeometry.drawPathInColor(palette[3], paint, canvas, path, paint);
        paint.setStyle(Paint.Style.STROKE);
        PathGeometry.drawPathInColor(palette[2], paint, canvas, path, paint);

        ///////////////////////////////////////////////////////

        // Drop holes
        paint.setStyle(Paint.Style.FILL);
        // Central dot at 60 percent of the height with a radius of 5 percent of the width, 10 px
        // for a width of 200, in whatever colour the paint was left with.
        canvas.drawCircle(centerX, yPct60, 5*width/100, paint);

        // Blurred palette[0] copy of the dot, matching the glow pass used for the other shapes.
        paint.setColor(Color.parseColor(palette[0]));
        paint.setMaskFilter(blurFilter);
        canvas.drawCircle(centerX, yPct60, 5*width/100, paint);
        paint.reset();

        // Leaves the paint anti-aliased, filled and in palette[0] after the reset; the next onDraw
        // sets its own colour and style again before drawing.
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor(palette[0]));
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeUnit / 6);
    }

}
