/*
 * Paints a fixed line-art picture as a view background: a solid fill of colors[1], blurred dots
 * scattered along the edges, then several stroked path groups, two filled shapes and an arc, all
 * placed as fractions of the width and height given to the constructor. The constructor picks a
 * three-entry color array, either built from the alpha argument or taken from the palette list,
 * and precomputes the percentage offsets. onDraw reuses one Paint, one Path and one RectF and
 * resets the path between groups. The order of changes to style, color, mask filter and stroke
 * width therefore decides how each group looks. Dot positions come from an unseeded Random, so
 * they change on every draw.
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
import java.util.Random;

// Vonalmintás háttér elmosott, véletlenszerűen szórt pontokkal
public final class PatternBackground extends PaletteView {

    /**
     * Blur radius is width / 180, so a 720 px wide background gets a 4 px blur. onDraw applies it
     * only to the dots, because paint.reset() clears it before any line is drawn.
     */
    public final BlurMaskFilter blurFilter;
    /**
     * Roles follow from onDraw: index 0 is the line and fill color, index 1 the background fill,
     * and index 2 the dot color.
     */
    public final String[] colors;
    /**
     * Shared by every drawing step, so each step inherits whatever style, color and width the
     * previous step left on it.
     */
    public final Paint paint;
    public final float width;
    public final float height;
    /**
     * Each widthAtN holds N percent of width, and each heightAtN holds N percent of height, so a
     * width of 1000 gives widthAt25 = 250.
     */
    public final float widthAt8;
    public final float widthAt9;
    public final float widthAt10;
    public final float widthAt11;
    public final float widthAt12;
    public final float widthAt15;
    public final float widthAt18;
    public final float widthAt20;
    public final float widthAt22;
    public final float widthAt25;
    public final float widthAt27;
    public final float widthAt28;
    public final float widthAt30;
    public final float widthAt32;
    public final float widthAt35;
    public final float widthAt38;
    public final float widthAt40;
    public final float widthAt45;
    public final float widthAt55;
    public final float widthAt60;
    public final float widthAt75;
    /**
     * Not final because onDraw sets it to width / 200 just before the dots. drawDots reads it, so
     * calling drawDots before any onDraw draws dots with radius 0.
     */
    public float dotRadius;
    /**
     * Half the side of the square that bounds the final arc; a width of 700 gives 20, which makes
     * a 40 px square.
     */
    public final float radiusUnit;
    public final Path path;
    public final RectF rect;
    public final float heightAt15;
    public final float heightAt20;
    public final float heightAt22;
    public final float heightAt27;
    public final float heightAt29;
    public final float heightAt30;
    public final float heightAt37;
    public final float heightAt40;
    public final float heightAt41;
    public final float heightAt42;
    public final float heightAt43;
    public final float heightAt45;
    public final float heightAt46;
    public final float heightAt50;
    public final float heightAt57;
    public final float heightAt60;
    public final float heightAt65;
    public final float heightAt69;
    public final float heightAt70;
    public final float heightAt74;
    public final float heightAt75;
    public final float heightAt80;
    /**
     * Unseeded, so the scattered dots land in different spots on each redraw.
     */
    public final Random random;

    public PatternBackground(final Context context, final float width, final float height, final int color, final String alpha, final boolean lineAlpha) {
        super(context);

        final List<String[]> pl;

        // The custom colors are used only when color is -1 and alpha is non-null. Every other
        // combination, including -1 with a null alpha, falls through to the palette list.
        if (color == -1 && alpha != null) {
            colors = new String[3];
            if (lineAlpha) {
                // The alpha argument is appended after the prefix as-is. Color.parseColor later
                // throws IllegalArgumentException if the result is not a valid #RRGGBB or
                // #AARRGGBB string.
                colors[0] = Helpers.concatStrings("#66", alpha);
                colors[1] = "#000000";
                colors[2] = Helpers.concatStrings("#", alpha);
            } else {
                colors[0] = Helpers.appendPrefixed(20, new StringBuilder("#"), alpha);
                colors[1] = "#000000";
                colors[2] = Helpers.appendPrefixed(80, new StringBuilder("#"), alpha);
            }
        } else {
            // The overridden list has exactly one entry, so any index other than 0, such as color
            // 3 against size 1, ends up with entry 0.
            pl = getPossibleColorList();
            if (pl != null && color >= 0 && color < pl.size()) {
                // The array comes straight from the list. getPossibleColorList builds a new list
                // on each call, so no other instance holds this array.
                colors = pl.get(color);
            } else {
                colors = pl.get(0);
            }
        }

        this.width = width;
        this.height = height;
        // Every percentage is computed in float arithmetic because width and height are floats, so
        // nothing is truncated: width 1080 gives widthAt10 = 108.0.
        radiusUnit = width / 35f;
        widthAt10 = width * 10 / 100;
        widthAt8 = width * 8 / 100;
        widthAt9 = width * 9 / 100;
        widthAt12 = width * 12 / 100;
        widthAt15 = width * 15 / 100;
        widthAt18 = width * 18 / 100;
        widthAt20 = width * 20 / 100;
        widthAt22 = width * 22 / 100;
        widthAt25 = width * 25 / 100;
        widthAt27 = width * 27 / 100;
        widthAt28 = width * 28 / 100;
        widthAt30 = width * 30 / 100;
        widthAt32 = width * 32 / 100;
        widthAt35 = width * 35 / 100;
        widthAt38 = width * 38 / 100;
        widthAt40 = width * 40 / 100;
        widthAt45 = width * 45 / 100;
        widthAt55 = width * 55 / 100;
        widthAt60 = width * 60 / 100;
        widthAt75 = width * 75 / 100;
        widthAt11 = width * 11 / 100;
        heightAt15 = height * 15 / 100;
        heightAt20 = height * 20 / 100;
        heightAt22 = height * 22 / 100;
        heightAt27 = height * 27 / 100;
        heightAt29 = height * 29 / 100;
        heightAt30 = height * 30 / 100;
        heightAt37 = height * 37 / 100;
        heightAt40 = height * 40 / 100;
        heightAt41 = height * 41 / 100;
        heightAt42 = height * 42 / 100;
        heightAt43 = height * 43 / 100;
        heightAt45 = height * 45 / 100;
        heightAt46 = height * 46 / 100;
        heightAt50 = height * 50 / 100;
        heightAt57 = height * 57 / 100;
        heightAt60 = height * 60 / 100;
        heightAt65 = height * 65 / 100;
        heightAt69 = height * 69 / 100;
        heightAt70 = height * 70 / 100;
        heightAt74 = height * 74 / 100;
        heightAt75 = height * 75 / 100;
        heightAt80 = height * 80 / 100;

        path = new Path();
        rect = new RectF();
        random = new Random();

        // The color and stroke width set here are replaced in onDraw before anything is drawn.
        // Parsing colors[0] here still makes a malformed color string fail at construction rather
        // than at draw time.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(3f);
        blurFilter = new BlurMaskFilter(width / 180f, BlurMaskFilter.Blur.NORMAL);
    }

    /**
     * Scatters numberOfDots circles at random positions inside a box that starts at
     * (minRandomWidth, minRandomHeight) and spans the two max arguments. The style, blur and color
     * come from whatever onDraw set on the shared paint.
     */
    public final void drawDots(final float maxRandomDiameter, final float maxRandomHeight,
                               final float minRandomWidth, final float minRandomHeight,
                               final int numberOfDots,
                               final Canvas canvas) {
        float x, y;

        for (int i = 0; i < numberOfDots; i++) {
            // The bound is truncated to an int before nextInt, so x ranges over minRandomWidth to
            // minRandomWidth + bound - 1. For a width of 1000, that is 0 to 999. Any span under 1
            // px gives a bound of 0, and nextInt then throws IllegalArgumentException.
            x = random.nextInt((int) (maxRandomDiameter)) + minRandomWidth;
            y = random.nextInt((int) (maxRandomHeight)) + minRandomHeight;
            canvas.drawCircle(x, y, dotRadius, paint);
        }
    }

    @Override
    public int getDefaultBrightness() {
        return 80;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> pl = new LinkedList<>();
        pl.add(new String[]{"#3300ff00", "#000000", "#CC00ff00"});
        return pl;
    }

    /**
     * Draws in layers: background, blurred dots, three stroked path groups, filled shapes, then a
     * black arc. Each later layer paints over the earlier ones.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // "#000000" parses to opaque black, which is the background in every array built here, so
        // this fill sets the base that all later layers sit on.
        canvas.drawColor(Color.parseColor(colors[1]));
        paint.setStyle(Paint.Style.FILL);
        // The blur must be on the paint before the dots are drawn; the reset further down removes
        // it so that the lines stay sharp.
        paint.setMaskFilter(blurFilter);

        paint.setColor(Color.parseColor(colors[2]));
        // Recomputed on each draw from width, so a width of 1000 gives 5 px dots.
        dotRadius = width / 200f;

        // szórt pontok: felső és alsó sáv, jobb oldal, jobb alsó és jobb felső sarok
        drawDots(width, height * 10 / 100, 0, 0, 15, canvas);
        // The bottom band runs from 90% to 100% of the height: with a height of 2000, dot y values
        // fall between 1800 and 1999.
        drawDots(width, height * 10 / 100, 0, height * 90 / 100, 15, canvas);
        // A right-hand strip from 75% to 100% of the width, covering the full height, with more
        // dots than the other bands.
        drawDots(widthAt25, height, widthAt75, 0, 25, canvas);
        // The two corner patches both span 60% to 85% of the width; this one covers the bottom 20%
        // and the next covers the top 20%.
        drawDots(widthAt25, heightAt20, widthAt60, heightAt80, 10, canvas);
        drawDots(widthAt25, heightAt20, widthAt60, 0, 10, canvas);

        // reset() drops the blur, fill style, dot color and also the ANTI_ALIAS_FLAG set in the
        // constructor, which is why anti-aliasing is turned back on right away.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        Helpers.setPaintColorAndWidth(colors[0], paint, 4f);
        path.reset();
        // The PathGeometry helpers receive the path itself and return coordinates for the next
        // points. Java evaluates a nested call before the outer call that uses its result, so the
        // calls run innermost first, in the written order.
        path.moveTo(widthAt22, height * 12 / 100);
        final float pb1X = PathGeometry.scaleBetween(path, widthAt10, heightAt15, height, 17, 100);
        // The inner scaleBetween runs first, and its result becomes the second argument of the
        // outer call.
        final float pb1Y = PathGeometry.scaleBetween(path, 0, PathGeometry.scaleBetween(path, widthAt8, pb1X, height, 18, 100), height, 17, 100);
        path.moveTo(widthAt8, pb1Y);
        final float p2Y = PathGeometry.scaleBetween(path, 0, heightAt22, height, 24, 100);
        path.moveTo(0f, p2Y);
        path.lineTo(width * 14 / 100, heightAt22);
        PathGeometry.lineToRatio(height, 23, 100, path, PathGeometry.scaleBetween(path, 0, heightAt30, width, 6, 100));
        final float p3Y = PathGeometry.scaleBetween(path, widthAt25, heightAt15, height, 14, 100);
        final float p4Y = PathGeometry.scaleBetween(path, widthAt35, p3Y, height, 16, 100);
        final float p5Y = PathGeometry.scaleBetween(path, widthAt40, p4Y, height, 21, 100);
        final float p6Y = PathGeometry.scaleBetween(path, PathGeometry.scaleBetween(path, widthAt35, p5Y, width, 26, 100), heightAt30, height, 24, 100);
        path.lineTo(PathGeometry.scaleBetween(path, widthAt45, p6Y, width, 46, 100), height * 18 / 100);
        PathGeometry.lineToRatio(height, 19, 100, path, width * 37 / 100);
        final float p7X = PathGeometry.scaleBetween(path, widthAt12, heightAt69, width, 14, 100);
        path.lineTo(PathGeometry.scaleBetween(path, p7X, heightAt70, width, 26, 100), heightAt69);
        path.moveTo(widthAt40, heightAt50);
        final float p8X = PathGeometry.scaleBetween(path, widthAt38, heightAt60, width, 31, 100);
        path.lineTo(p8X, heightAt65);
        path.moveTo(0f, heightAt70);
        path.lineTo(widthAt10, heightAt70);
        path.lineTo(widthAt12, heightAt69);
        path.lineTo(0f, heightAt65);
        final float p9Y = PathGeometry.scaleBetween(path, widthAt10, heightAt57, height, 54, 100);
        path.moveTo(0f, PathGeometry.scaleBetween(path, widthAt15, p9Y, height, 52, 100));
        path.lineTo(widthAt10, heightAt57);
        final float p10Y = PathGeometry.scaleBetween(path, 0, PathGeometry.scaleBetween(path, widthAt12, heightAt50, height, 44, 100), height, 49, 100);
        path.lineTo(widthAt12, p10Y);
        final float p11Y = PathGeometry.scaleBetween(path, widthAt11, heightAt40, height, 35, 100);
        path.lineTo(widthAt8, p11Y);
        final float p12Y = PathGeometry.scaleBetween(path, 0, heightAt37, height, 35, 100);
        path.moveTo(widthAt8, p12Y);
        path.lineTo(widthAt10, heightAt29);
        final float p13Y = PathGeometry.scaleBetween(path, widthAt20, heightAt29, height, 32, 100);
        path.lineTo(widthAt9, p13Y);
        final float p14Y = PathGeometry.scaleBetween(path, widthAt22, heightAt37, height, 38, 100);
        path.lineTo(PathGeometry.scaleBetween(path, widthAt35, p14Y, width, 33, 100), heightAt46);
        path.moveTo(widthAt30, heightAt41);
        final float p15Y = PathGeometry.scaleBetween(path, PathGeometry.scaleBetween(path, widthAt30, heightAt42, width, 29, 100), heightAt43, height, 44, 100);
        path.lineTo(PathGeometry.scaleBetween(path, widthAt27, p15Y, width, 24, 100), heightAt45);
        path.lineTo(widthAt15, PathGeometry.scaleBetween(path, widthAt20, heightAt46, height, 47, 100));
        path.lineTo(widthAt10, heightAt46);
        canvas.drawPath(path, paint);
        // Set after the first group is drawn, so the 3 px width applies to the second group and
        // not to the one just drawn.
        paint.setStrokeWidth(3f);

        // The second group starts from an empty path; without the reset, the first group's
        // segments would be drawn again at the new width.
        path.reset();
        path.moveTo(widthAt32, height * 32 / 100);
        path.lineTo(widthAt55, heightAt30);
        path.lineTo(widthAt75, heightAt45);
        path.lineTo(widthAt55, heightAt40);
        path.lineTo(PathGeometry.scaleBetween(path, PathGeometry.scaleBetween(path, widthAt40, height * 39 / 100, width, 67, 100), heightAt43, width, 69, 100), heightAt50);
        path.moveTo(widthAt55, heightAt40);
        path.lineTo(width * 41 / 100, heightAt43);
        path.moveTo(widthAt55, heightAt45);
        path.lineTo(widthAt40, heightAt50);
        path.lineTo(PathGeometry.scaleBetween(path, width * 65 / 100, heightAt57, width, 66, 100), heightAt70);
        path.moveTo(PathGeometry.scaleBetween(path, widthAt38, heightAt60, width, 39, 100), height * 55 / 100);
        final float q1X = PathGeometry.scaleBetween(path, width * 52 / 100, heightAt65, width, 54, 100);
        path.lineTo(q1X, heightAt75);
        path.lineTo(widthAt45, heightAt80);
        path.lineTo(widthAt40, heightAt70);
        path.moveTo(PathGeometry.scaleBetween(path, widthAt27, heightAt69, width, 43, 100), heightAt75);
        path.lineTo(widthAt35, heightAt80);
        path.lineTo(widthAt25, heightAt80);
        final float q2Y = PathGeometry.scaleBetween(path, widthAt28, heightAt75, height, 73, 100);
        path.lineTo(widthAt18, q2Y);
        path.moveTo(widthAt32, heightAt65);
        final float q3Y = PathGeometry.scaleBetween(path, widthAt28, heightAt75, height, 73, 100);
        path.lineTo(widthAt20, PathGeometry.scaleBetween(path, widthAt18, q3Y, height, 86, 100));
        final float q4Y = PathGeometry.scaleBetween(path, widthAt15, heightAt74, height, 84, 100);
        path.lineTo(widthAt20, PathGeometry.scaleBetween(path, widthAt32, q4Y, height, 86, 100));
        path.lineTo(widthAt15, heightAt80);
        path.lineTo(0f, heightAt75);
        path.lineTo(PathGeometry.scaleBetween(path, 0, PathGeometry.scaleBetween(path, widthAt10, PathGeometry.scaleBetween(path, widthAt15, heightAt74, height, 88, 100), height, 88, 100), width, 5, 100), heightAt80);
        path.lineTo(0f, heightAt75);
        path.moveTo(width * 17 / 100, height * 82 / 100);
        path.moveTo(PathGeometry.scaleBetween(path, widthAt11, height * 85 / 100, width, 50, 100), height * 53 / 100);
        PathGeometry.lineToRatio(height, 72, 100, path, PathGeometry.scaleBetween(path, widthAt60, height * 68 / 100, width, 53, 100));
        canvas.drawPath(path, paint);
        // The 8 px width is in place for the next group, which is stroked first in black and then
        // in the base color.
        paint.setStrokeWidth(8f);

        // fekete vonalak, utána ugyanaz az útvonal az alapszínnel
        path.reset();
        path.moveTo(width * 41 / 100, heightAt43);
        PathGeometry.lineToRatio(height, 52, 100, path, PathGeometry.scaleBetween(path, widthAt55, heightAt45, width, 74, 100));
        path.lineTo(widthAt75, heightAt60);
        path.lineTo(widthAt40, heightAt50);
        path.moveTo(widthAt40, heightAt70);
        path.lineTo(widthAt32, heightAt65);
        // The black stroke goes down first, so the base-color pass that follows is drawn on top of
        // it.
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        PathGeometry.drawPathInColor(colors[0], paint, canvas, path, paint);
        paint.setStrokeWidth(8f);

        // The third group starts at the left edge, 30% of the way down, and runs along the
        // figure's outer outline before branching off with moveTo.
        path.reset();
        path.moveTo(0f, heightAt30);
        path.lineTo(widthAt10, heightAt27);
        path.lineTo(widthAt10, heightAt29);
        path.lineTo(widthAt20, heightAt27);
        path.lineTo(widthAt20, heightAt29);
        path.lineTo(PathGeometry.scaleBetween(path, widthAt30, heightAt30, width, 42, 100), heightAt40);
        path.lineTo(widthAt40, heightAt50);
        final float r1Y = PathGeometry.scaleBetween(path, PathGeometry.scaleBetween(path, widthAt30, height * 58 / 100, width, 31, 100), heightAt65, height, 66, 100);
        path.lineTo(widthAt27, r1Y);
        path.lineTo(widthAt27, heightAt69);
        path.lineTo(widthAt15, heightAt74);
        path.lineTo(0f, heightAt75);
        path.lineTo(widthAt9, PathGeometry.scaleBetween(path, widthAt10, heightAt27, height, 25, 100));
        final float r2Y = PathGeometry.scaleBetween(path, widthAt25, heightAt15, height, 12, 100);
        path.lineTo(widthAt22, r2Y);
        path.moveTo(widthAt20, heightAt27);
        path.lineTo(widthAt28, heightAt22);
        path.lineTo(widthAt45, heightAt20);
        final float r3Y = PathGeometry.scaleBetween(path, PathGeometry.scaleBetween(path, PathGeometry.scaleBetween(path, widthAt55, heightAt22, width, 65, 100), heightAt30, width, 48, 100), heightAt30, height, 36, 100);
        path.lineTo(widthAt38, r3Y);
        path.moveTo(widthAt22, heightAt37);
        path.lineTo(widthAt11, heightAt40);
        PathGeometry.lineToRatio(height, 63, 100, path,
                PathGeometry.scaleBetween(path, widthAt25, PathGeometry.scaleBetween(path, widthAt15, PathGeometry.scaleBetween(path, widthAt9, heightAt45, height, 54, 100), height, 55, 100), width, 31, 100));
        paint.setColor(Color.BLACK);
        canvas.drawPath(path, paint);
        PathGeometry.drawPathInColor(colors[0], paint, canvas, path, paint);

        // kitöltött alakzatok az alapszínnel
        paint.setColor(Color.parseColor(colors[0]));
        // From here on, the closed outlines are filled with the base color rather than stroked.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        Helpers.drawClosedPath(path, widthAt9, PathGeometry.scaleBetween(path, 0, heightAt69, height, 68, 100), 0f, heightAt65);
        PathGeometry.lineToRatio(height, 58, 100, path, PathGeometry.scaleBetween(path, 0, PathGeometry.scaleBetween(path, 0, heightAt65, height, 59, 100), width, 2, 100));
        path.lineTo(PathGeometry.scaleBetween(path, widthAt9, PathGeometry.scaleBetween(path, widthAt10, heightAt57, height, 59, 100), width, 5, 100), heightAt60);
        path.lineTo(0f, heightAt65);
        // This outline returns to its starting point at the 10% width, 46% height mark, so its
        // five distinct vertices enclose a filled shape.
        path.moveTo(widthAt10, heightAt46);
        path.lineTo(widthAt15, heightAt42);
        path.lineTo(widthAt18, heightAt41);
        path.lineTo(widthAt25, heightAt40);
        path.lineTo(widthAt30, heightAt41);
        path.lineTo(widthAt10, heightAt46);
        canvas.drawPath(path, paint);

        // Switches back to stroke at 10 px in black for the arc.
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(10f);
        paint.setColor(Color.BLACK);
        // A square of side 2 × radiusUnit centered at 18% of the width and 42% of the height. A
        // width of 700 gives a square 40 px wide.
        rect.set(widthAt18 - radiusUnit, heightAt42 - radiusUnit, widthAt18 + radiusUnit, heightAt42 + radiusUnit);
        // Angles run clockwise from the 3 o'clock direction. The arc starts 50° above it and
        // sweeps 220°, ending at 170°. useCenter is false, so only the curve is stroked and no
        // lines are drawn to the center.
        canvas.drawArc(rect, -50f, 220f, false, paint);
        // Leaves the paint set to the base color. The next onDraw sets its own style, blur and
        // color before drawing the dots, so this state does not leak into them.
        paint.setColor(Color.parseColor(colors[0]));
    }
}
