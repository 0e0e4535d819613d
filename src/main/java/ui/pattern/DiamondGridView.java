/*
 * Paints a black background covered by two overlapping grids of matching ornamental tiles, each
 * built around one center point (x, y). The constructor fixes the palette and every length once,
 * all as multiples of unit, one hundredth of the screen width, so the pattern scales with the
 * screen. For each tile of the first grid, onDraw fills two crossed four-corner shapes, draws a
 * bordered square with four pointed arms, then strokes an outer and an inner star outline; the
 * second, offset grid repeats every step except the inner star. One Path and two Paints are reused
 * for every shape, so each step sets the style, color, width and effect it needs before drawing.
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
import geometry.PolarMath;

import java.util.LinkedList;
import java.util.List;

/**
 * Extends PaletteView with its own palette list and a default brightness of 10; the constructor
 * chooses which palette entry is used.
 */
public final class DiamondGridView extends PaletteView {

    /**
     * Shared by every shape of every tile. Their style, color, width and path effect change step
     * by step, and both are reset at the end of each tile so the next tile starts from plain
     * anti-aliased paints.
     */
    public final Paint fillPaint, strokePaint;
    /**
     * One path reused for every outline, so each shape must start from a reset path or its
     * segments would join the previous shape's.
     */
    public final Path path;
    public final BlurMaskFilter blurFilter;
    /**
     * Rounds path corners with a radius of two units; it is set on fillPaint for the crossed
     * shapes and on both paints for the star outlines.
     */
    public final CornerPathEffect cornerEffect;
    public final float size, height;
    /**
     * One hundredth of the screen width; every length below is a multiple of it. For a 1080 px
     * wide screen, unit is 10.8 px, halfUnit 5.4, fiveUnit 54 and eighteenUnit 194.4.
     */
    public final float unit;
    public final float halfUnit, quarterUnit;
    public final float threeHalfUnit;
    public final float fourUnit, fiveUnit, sixUnit, sevenUnit, nineUnit, tenUnit, twelveUnit, fifteenUnit, eighteenUnit;
    /**
     * Two color strings: index 0 colors the square border and the star strokes, index 1 the
     * crossed shapes and the four arms. Both are parsed with Color.parseColor on every tile.
     */
    public final String[] palette;

    /**
     * Scratch values for the corner being placed; each corner overwrites angle, radius and pointX,
     * while pointY is a local of the loop body.
     */
    public double angle;
    public float radius;
    public float pointX;

    public DiamondGridView(Context context, int screenWidth, int screenHeight, int color, String custom) {
        super(context);

        // A color of -1 together with a custom string builds a two-entry palette from that string
        // through Helpers.appendPrefixed, passing 10 for index 0 and 0 for index 1.
        if (color == -1 && custom != null) {
            palette = new String[]{
                    Helpers.appendPrefixed(10, new StringBuilder("#"), custom),
                    Helpers.appendPrefixed(0, new StringBuilder("#"), custom)
            };
        } else {
            // Any other color is an index into the built-in list; a value outside 0 to size-1,
            // including -1 with a null custom string, falls back to entry 0. Example: color 3
            // picks the fourth pair, color 25 the first.
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList != null && color >= 0 && color < paletteList.size()) {
                palette = paletteList.get(color);
            } else {
                palette = paletteList.get(0);
            }
        }
        size = screenWidth;
        height = screenHeight;
        // Derived from the width only, so tile proportions do not depend on the height; height
        // only limits how far the rows run.
        unit = size / 100.0f;

        blurFilter = new BlurMaskFilter(5, BlurMaskFilter.Blur.NORMAL);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        cornerEffect = new CornerPathEffect(unit * 2);
        path = new Path();

        halfUnit = unit / 2;
        threeHalfUnit = 3 * unit / 2;
        fiveUnit = unit * 5;
        sixUnit = unit * 6;
        sevenUnit = unit * 7;
        fourUnit = unit * 4;
        nineUnit = unit * 9;
        quarterUnit = unit / 4;
        twelveUnit = unit * 12;
        tenUnit = unit * 10;
        fifteenUnit = unit * 15;
        eighteenUnit = unit * 18;
    }

    @Override
    public int getDefaultBrightness() {
        return 10;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Builds a new list of 20 two-color pairs on each call; the constructor reads it once and
        // keeps the chosen array in palette.
        List<String[]> paletteList = new LinkedList<>();
        paletteList.add(new String[]{"#4D6e52ec","#336e52ec"});
        paletteList.add(new String[]{"#4DFF0000","#33FF0000"});
        paletteList.add(new String[]{"#4DFFCD02","#33FFCD02"});
        paletteList.add(new String[]{"#4D0BD318","#330BD318"});
        paletteList.add(new String[]{"#4D87CEFA","#3387CEFA"});
        paletteList.add(new String[]{"#33b3ffb3","#4Db3ffb3"});
        paletteList.add(new String[]{"#33C86EDF","#4DC86EDF"});
        paletteList.add(new String[]{"#4D808000","#33808000"});
        paletteList.add(new String[]{"#4DF0A30A","#33F0A30A"});
        paletteList.add(new String[]{"#4DA04000","#33A04000"});
        paletteList.add(new String[]{"#4DCCCCCC","#33CCCCCC"});
        paletteList.add(new String[]{"#4D76608A","#3376608A"});
        paletteList.add(new String[]{"#4D87794E","#3387794E"});
        paletteList.add(new String[]{"#4DD80073","#33D80073"});
        paletteList.add(new String[]{"#4D6D8764","#336D8764"});
        paletteList.add(new String[]{"#4D825A2C","#33825A2C"});
        paletteList.add(new String[]{"#4D4d79ff","#334d79ff"});
        paletteList.add(new String[]{"#4Dff6600","#33ff6600"});
        paletteList.add(new String[]{"#4D6A00FF","#336A00FF"});
        paletteList.add(new String[]{"#4D1BA1E2","#331BA1E2"});
        return paletteList;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Paints the whole canvas black first, so the tiles are drawn over black rather than over
        // the previous frame.
        canvas.drawColor(Color.BLACK);
        fillPaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStrokeWidth(halfUnit);
        strokePaint.setMaskFilter(blurFilter);
        // First grid: centers start 14 units left of and above the origin and step 37 units both
        // ways, until x passes twice the width and y twice the height. With unit 10.8 the x
        // centers are -151.2, 248.4, 648, 1047.6, 1447.2 and 1846.8; the next, 2246.4, exceeds
        // 2160, so each row has six tiles.
        float y = -unit * 14;
        for (; y <= height*2; y += unit * 37) {
            float x = -unit * 14;
            for (; x <= size*2; x += unit * 37) {

                /* Fill BG */
                fillPaint.setStyle(Paint.Style.FILL);
                // The corner effect rounds the tips of both crossed shapes and stays on fillPaint
                // until the reset after the second shape.
                fillPaint.setPathEffect(cornerEffect);
                path.reset();
                fillPaint.setColor(Color.parseColor(palette[1]));
                // Each corner is the point PolarMath gives for this angle and radius about the
                // center. Angles step by 90 degrees and radii alternate threeHalfUnit and
                // fiveUnit, so the far corners lie at 315 and 135 degrees; the fifth point repeats
                // the first before close().
                angle = 225.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                float pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.moveTo(pointX, pointY);
                angle = 315.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 45.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 135.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 225.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, fillPaint);
                // Second shape: the same corners turned one step, so the far corners lie at 225
                // and 45 degrees and the two shapes cross at the center.
                path.reset();
                angle = 135.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.moveTo(pointX, pointY);
                angle = 225.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 315.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 45.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 135.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, fillPaint);
                // Paint.reset() also clears the anti-alias flag, so it is turned back on here.
                fillPaint.reset();
                fillPaint.setAntiAlias(true);

                /* Calc */
                fillPaint.setColor(Color.BLACK);
                // Both paints stroke one unit wide: black from fillPaint, palette[0] from
                // strokePaint.
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(palette[0]));
                strokePaint.setStrokeWidth(unit);

                // Offsets from the center for the square and arms. With unit 10.8 and center (0,
                // 0), the square spans -54 to 54, arms start at startXY = -59.4 and are 21.6 wide
                // (xStartXD -10.8 to xEndXU 10.8), and xStart, xEnd, yStart and yEnd sit at ±64.8.
                float startX = x - fiveUnit;
                float yStartX = y - fiveUnit;
                float endX = x + fiveUnit;
                float yEndX = y + fiveUnit;
                float startXY = yStartX - halfUnit;

                float xStartXD = x - unit;
                float xEndXU = x + unit;
                float xStart = x - sixUnit;
                float xEnd = x + sixUnit;
                float yStart = y - sixUnit;
                float yEnd = y + sixUnit;

                /* Fill and Border */
                canvas.drawRect(startX, yStartX, endX, yEndX, fillPaint);
                // The square's border is stroked twice on the same rectangle, black first and then
                // palette[0] on top.
                canvas.drawRect(startX, yStartX, endX, yEndX, strokePaint);

                // The four arms are filled with palette[1].
                fillPaint.setColor(Color.parseColor(palette[1]));
                fillPaint.setStyle(Paint.Style.FILL);

                /* Up */
                path.reset();
                // Up arm: a two-unit-wide shaft from half a unit beyond the square's top edge out
                // to yStart - halfUnit, ending in a point at y - 7.5 units. With unit 10.8 and y =
                // 0 the shaft runs from -59.4 to -70.2 and the tip is at -81.
                path.moveTo(xStartXD, startXY);
                path.lineTo(xStartXD, yStart - halfUnit);
                path.lineTo(x, y - sevenUnit - halfUnit);
                path.lineTo(xEndXU, yStart - halfUnit);
                path.lineTo(xEndXU, startXY);

                /* Down */
                float downStartY = PathGeometry.drawAndResetPlus(canvas, path, fillPaint, yEndX, halfUnit);
                // The up arm path is passed to PathGeometry.drawAndResetPlus with yEndX and
                // halfUnit before the down arm is built on the same path; the value it returns is
                // the down arm's starting y.
                path.moveTo(xStartXD, downStartY);
                path.lineTo(xStartXD, yEnd + halfUnit);
                path.lineTo(x, y + sevenUnit + halfUnit);
                path.lineTo(xEndXU, yEnd + halfUnit);
                path.lineTo(xEndXU, downStartY);

                /* Left */
                float leftStartX = PathGeometry.drawAndResetMinus(canvas, path, fillPaint, startX, halfUnit);
                // Left arm: the same shape turned sideways, starting at the x that
                // drawAndResetMinus returns for startX and halfUnit, with its tip at x - 7.5
                // units.
                path.moveTo(leftStartX, y - unit);
                path.lineTo(xStart - halfUnit, y - unit);
                path.lineTo(x - sevenUnit - halfUnit, y);
                path.lineTo(xStart - halfUnit, y + unit);
                path.lineTo(leftStartX, y + unit);

                /* Right */
                float rightStartX = PathGeometry.drawAndResetPlus(canvas, path, fillPaint, endX, halfUnit);
                // Right arm mirrors the left one about x, starting at the x that drawAndResetPlus
                // returns for endX.
                path.moveTo(rightStartX, y - unit);
                path.lineTo(xEnd + halfUnit, y - unit);
                path.lineTo(x + sevenUnit + halfUnit, y);
                path.lineTo(xEnd + halfUnit, y + unit);
                path.lineTo(rightStartX, y + unit);
                // Only the right arm is drawn by an explicit drawPath here; the up, down and left
                // arm paths are passed to the PathGeometry calls above.
                canvas.drawPath(path, fillPaint);

                /* Cross */
                fillPaint.setColor(Color.BLACK);
                // Star outline settings: both paints stroke one unit wide with rounded corners,
                // black under palette[0], as for the square border.
                fillPaint.setPathEffect(cornerEffect);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);
                strokePaint.setPathEffect(cornerEffect);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);
                path.reset();
                // Outer star: 24 points around the center, starting at (x - 6u, y - 5u). Each axis
                // gets a spike out to 12 units whose tip is two points half a unit apart, such as
                // (x + quarterUnit, y - twelveUnit) and (x - quarterUnit, y - twelveUnit), which
                // the corner effect rounds off. Between spikes the outline steps in to points at
                // ±5 and ±6 units beside the square's corners.
                path.moveTo(xStart, yStartX);
                path.lineTo(x - fourUnit, y - nineUnit);
                path.lineTo(x + quarterUnit, y - twelveUnit);
                path.lineTo(x - quarterUnit, y - twelveUnit);
                path.lineTo(x + fourUnit, y - nineUnit);
                path.lineTo(xEnd, yStartX);
                path.lineTo(endX, yStart);
                path.lineTo(x + nineUnit, y - fourUnit);
                path.lineTo(x + twelveUnit, y + quarterUnit);
                path.lineTo(x + twelveUnit, y - quarterUnit);
                path.lineTo(x + nineUnit, y + fourUnit);
                path.lineTo(endX, yEnd);
                path.lineTo(xEnd, yEndX);
                path.lineTo(x + fourUnit, y + nineUnit);
                path.lineTo(x - quarterUnit,y + twelveUnit);
                path.lineTo(x + quarterUnit, y + twelveUnit);
                path.lineTo(x - fourUnit, y + nineUnit);
                path.lineTo(xStart, yEndX);
                path.lineTo(startX, yEnd);
                path.lineTo(x - nineUnit, y + fourUnit);
                path.lineTo(x - twelveUnit, y - quarterUnit);
                path.lineTo(x - twelveUnit, y + quarterUnit);
                path.lineTo(x - nineUnit, y - fourUnit);
                path.lineTo(startX, yStart);
                canvas.drawPath(path, fillPaint);
                // Black pass first, then palette[0] over the same outline.
                canvas.drawPath(path, strokePaint);

                /* Inner Cross */
                strokePaint.setStrokeWidth(threeHalfUnit);
                // The inner star keeps color and corner effect but uses 1.5-unit strokes for both
                // passes.
                fillPaint.setStrokeWidth(threeHalfUnit);
                path.reset();
                // Inner star: laid out like the outer one but larger, with spike tips at 18 units,
                // shoulders at 15 units and notches at (±9, ±10) and (±10, ±9) units. With unit
                // 10.8 the top tip is 194.4 px above the center. Only the first grid draws it.
                path.moveTo(x - tenUnit, y - nineUnit);
                path.lineTo(startX, y - fifteenUnit);
                path.lineTo(x + quarterUnit, y - eighteenUnit);
                path.lineTo(x - quarterUnit, y - eighteenUnit);
                path.lineTo(endX, y - fifteenUnit);
                path.lineTo(x + tenUnit, y - nineUnit);
                path.lineTo(x + nineUnit, y - tenUnit);
                path.lineTo(x + fifteenUnit, yStartX);
                path.lineTo(x + eighteenUnit, y + quarterUnit);
                path.lineTo(x + eighteenUnit, y - quarterUnit);
                path.lineTo(x + fifteenUnit, yEndX);
                path.lineTo(x + nineUnit, y + tenUnit);
                path.lineTo(x + tenUnit, y + nineUnit);
                path.lineTo(endX, y + fifteenUnit);
                path.lineTo(x - quarterUnit, y + eighteenUnit);
                path.lineTo(x + quarterUnit, y + eighteenUnit);
                path.lineTo(startX, y + fifteenUnit);
                path.lineTo(x - tenUnit, y + nineUnit);
                path.lineTo(x - nineUnit, y + tenUnit);
                path.lineTo(x - fifteenUnit, yEndX);
                path.lineTo(x - eighteenUnit, y - quarterUnit);
                path.lineTo(x - eighteenUnit, y + quarterUnit);
                path.lineTo(x - fifteenUnit, yStartX);
                path.lineTo(x - nineUnit, y - tenUnit);
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);
                // Both paints are reset and re-flagged for anti-alias so the next tile does not
                // inherit the inner star's width or the corner effect.
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                strokePaint.reset();
                strokePaint.setAntiAlias(true);
            }
        }

        // Second, offset grid of tiles without the inner cross
        for (y = -unit * 30 - halfUnit; y <= height*2; y += unit * 36 + halfUnit) {
            // Second grid: centers start 30.5 units before the origin in both directions and step
            // 36 units across and 36.5 units down. With unit 10.8 the first center is (-329.4,
            // -329.4) and the next column is at x = 59.4.
            for (float x = -unit * 30 - halfUnit; x <= size*2; x += unit * 36) {

                /* Fill BG*/
                fillPaint.setStyle(Paint.Style.FILL);
                fillPaint.setPathEffect(cornerEffect);
                path.reset();
                // Same two crossed shapes as in the first grid, from the same corner angles and
                // radii.
                fillPaint.setColor(Color.parseColor(palette[1]));
                angle = 225.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                float pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.moveTo(pointX, pointY);
                angle = 315.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 45.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 135.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 225.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, fillPaint);
                path.reset();
                angle = 135.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.moveTo(pointX, pointY);
                angle = 225.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 315.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 45.0D;
                radius = fiveUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                angle = 135.0D;
                radius = threeHalfUnit;
                pointX = (float) PolarMath.offsetX(angle, radius, x);
                pointY = (float) PolarMath.offsetY(angle, radius, y);
                path.lineTo(pointX, pointY);
                path.close();
                canvas.drawPath(path, fillPaint);
                // Clears the corner effect and fill style from fillPaint before the square border;
                // anti-alias is restored after reset().
                fillPaint.reset();
                fillPaint.setAntiAlias(true);

                /* Calc */
                fillPaint.setColor(Color.BLACK);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setColor(Color.parseColor(palette[0]));
                strokePaint.setStrokeWidth(unit);

                // Same offsets as in the first grid, now about this grid's center.
                float startX = x - fiveUnit;
                float yStartX = y - fiveUnit;
                float endX = x + fiveUnit;
                float yEndX = y + fiveUnit;
                float startXY = yStartX - halfUnit;

                float xStartXD = x - unit;
                float xEndXU = x + unit;
                float xStart = x - sixUnit;
                float xEnd = x + sixUnit;
                float yStart = y - sixUnit;
                float yEnd = y + sixUnit;

                /* Fill and Border */
                canvas.drawRect(startX, yStartX, endX, yEndX, fillPaint);
                canvas.drawRect(startX, yStartX, endX, yEndX, strokePaint);

                fillPaint.setColor(Color.parseColor(palette[1]));
                fillPaint.setStyle(Paint.Style.FILL);

                /* Up */
                path.reset();
                path.moveTo(xStartXD, startXY);
                path.lineTo(xStartXD, yStart - halfUnit);
                path.lineTo(x, y - sevenUnit - halfUnit);
                path.lineTo(xEndXU, yStart - halfUnit);
                path.lineTo(xEndXU, startXY);

                /* Down */
                float downStartY = PathGeometry.drawAndResetPlus(canvas, path, fillPaint, yEndX, halfUnit);
                // As in the first grid, the up arm goes to drawAndResetPlus and the returned value
                // starts the down arm.
                path.moveTo(xStartXD, downStartY);
                path.lineTo(xStartXD, yEnd + halfUnit);
                path.lineTo(x, y + sevenUnit + halfUnit);
                path.lineTo(xEndXU, yEnd + halfUnit);
                path.lineTo(xEndXU, downStartY);

                /* Left */
                float leftStartX = PathGeometry.drawAndResetMinus(canvas, path, fillPaint, startX, halfUnit);
                path.moveTo(leftStartX, y - unit);
                path.lineTo(xStart - halfUnit, y - unit);
                path.lineTo(x - sevenUnit - halfUnit, y);
                path.lineTo(xStart - halfUnit, y + unit);
                path.lineTo(leftStartX, y + unit);

                /* Right */
                float rightStartX = PathGeometry.drawAndResetPlus(canvas, path, fillPaint, endX, halfUnit);
                path.moveTo(rightStartX, y - unit);
                path.lineTo(xEnd + halfUnit, y - unit);
                path.lineTo(x + sevenUnit + halfUnit, y);
                path.lineTo(xEnd + halfUnit, y + unit);
                path.lineTo(rightStartX, y + unit);
                // The right arm is drawn here; the other three went through the PathGeometry
                // calls.
                canvas.drawPath(path, fillPaint);

                /* Cross */
                fillPaint.setColor(Color.BLACK);
                fillPaint.setPathEffect(cornerEffect);
                fillPaint.setStyle(Paint.Style.STROKE);
                fillPaint.setStrokeWidth(unit);
                strokePaint.setPathEffect(cornerEffect);
                strokePaint.setStyle(Paint.Style.STROKE);
                strokePaint.setStrokeWidth(unit);
                // Outer star only; this grid has no inner star.
                path.reset();
                path.moveTo(xStart, yStartX);
                path.lineTo(x - fourUnit, y - nineUnit);
                path.lineTo(x + quarterUnit, y - twelveUnit);
                path.lineTo(x - quarterUnit, y - twelveUnit);
                path.lineTo(x + fourUnit, y - nineUnit);
                path.lineTo(xEnd, yStartX);
                path.lineTo(endX, yStart);
                path.lineTo(x + nineUnit, y - fourUnit);
                path.lineTo(x + twelveUnit, y + quarterUnit);
                path.lineTo(x + twelveUnit, y - quarterUnit);
                path.lineTo(x + nineUnit, y + fourUnit);
                path.lineTo(endX, yEnd);
                path.lineTo(xEnd, yEndX);
                path.lineTo(x + fourUnit, y + nineUnit);
                path.lineTo(x - quarterUnit,y + twelveUnit);
                path.lineTo(x + quarterUnit, y + twelveUnit);
                path.lineTo(x - fourUnit, y + nineUnit);
                path.lineTo(xStart, yEndX);
                path.lineTo(startX, yEnd);
                path.lineTo(x - nineUnit, y + fourUnit);
                path.lineTo(x - twelveUnit, y - quarterUnit);
                path.lineTo(x - twelveUnit, y + quarterUnit);
                path.lineTo(x - nineUnit, y - fourUnit);
                path.lineTo(startX, yStart);
                canvas.drawPath(path, fillPaint);
                canvas.drawPath(path, strokePaint);
                // End of a second-grid tile: both paints go back to a plain anti-aliased state.
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                strokePaint.reset();
                strokePaint.setAntiAlias(true);
            }
        }
    }
}
