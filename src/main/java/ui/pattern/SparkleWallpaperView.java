/*
 * Draws an animated sparkle wallpaper on a black background: many small random dots, five pulsing
 * sparks, and a fixed set of blurred polylines. The constructor picks a three-color palette and
 * precomputes sizes and path points as fractions of the given width and height. Each onDraw first
 * calls renderBackground, which moves every spark's phase one step and redraws the dots at new
 * random spots. It then draws the decorative segments on top, so the spark fields carry animation
 * state from one frame to the next. Some path coordinates come from PathGeometry helpers, which
 * receive linePath and run before the lineTo that uses their result.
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
 * Renders animated "sparkle" wallpaper with:
 *  - A background of small random dots
 *  - Five animated spark bursts (growing/shrinking with blur effects)
 *  - Decorative line segments drawn with a blur mask filter
 */
public final class SparkleWallpaperView extends PaletteView {

    // View dimensions
    public final float viewWidth;
    public final float viewHeight;
    /**
     * Used as the y coordinate of several path vertices in onDraw, mainly where a segment crosses
     * the vertical middle of the view.
     */
    public final float halfHeight;

    // Scaled helper constants
    public final float strokeUnit;    // base stroke width
    /**
     * A spark's phase climbs by one per frame until it reaches this value. With a width of 1080,
     * strokeUnit is 27 and this is 13.5, so spark one climbs from 0 to 14 in 14 frames.
     */
    public final float cycleLength;   // peak phase value of a spark
    /**
     * Radius of every background dot, e.g. 5.4 pixels for a width of 1080.
     */
    public final float sparkRadius;   // small background dot radius

    // Drawing tools
    public final Paint strokePaint;
    public final Paint fillPaint;
    public final Path linePath;
    public final BlurMaskFilter softBlur;
    public final BlurMaskFilter solidBlur;
    public final Random random;
    /**
     * Written by each drawSpark call as 2 + phase. It sets both the half-length of the two rays
     * and, times 8, their stroke width.
     */
    public float currentRadius;

    // Five spark burst state
    public float sparkOneX, sparkOneY, phaseOne = 0f;
    public float sparkTwoX, sparkTwoY, phaseTwo = -4f;
    public float sparkThreeX, sparkThreeY, phaseThree = -2f;
    public float sparkFourX, sparkFourY, phaseFour = -6f;
    public float sparkFiveX, sparkFiveY, phaseFive = -8f;

    /**
     * False while the phase is rising and true while it is falling. A spark switches to true on
     * reaching cycleLength and back to false on reaching its own floor.
     */
    public Boolean sparkOneGrowing = false;
    public Boolean sparkTwoGrowing = false;
    public Boolean sparkThreeGrowing = false;
    public Boolean sparkFourGrowing = false;
    public Boolean sparkFiveGrowing = false;

    // Predefined path points for decorative line
    public final float pathX1, pathX2, pathX3, pathX4;
    public final float pathX5, pathX6, pathX7, pathX8;
    /**
     * Vertical anchors of the decorative lines, as percentages of the height.
     */
    public final float pathY1, pathY2, pathY3, pathY4, pathY5;

    // Color palette: index 0 = lines and spark rays, 1 = spark core, 2 = background dots
    public final String[] palette;

    /**
     * If paletteIndex == -1 and we have a custom hex in 'color', build a 3-color palette
     * from that custom hex; otherwise pick from presets via getPossibleColorList().
     */
    public SparkleWallpaperView(Context context,
                                int width,
                                int height,
                                int paletteIndex,
                                String color) {
        // With paletteIndex -1 and a color, entry 1 is "#" plus the color itself. Entries 0 and 2
        // are built by Helpers.appendPrefixed with 20 and 50. Entry 0 colors the lines and rays,
        // entry 1 the spark cores, entry 2 the dots.
        super(context);

        // --- Build our palette ---
        if (paletteIndex == -1 && color != null) {
            palette = new String[]{
                    Helpers.appendPrefixed(20, new StringBuilder("#"), color),
                    Helpers.concat("#", color),
                    Helpers.appendPrefixed(50, new StringBuilder("#"), color)
            };
        } else {
            // Any index outside the preset range falls back to the first preset. This includes -1
            // with a null color.
            List<String[]> presets = getPossibleColorList();
            if (presets != null &&
                    paletteIndex >= 0 &&
                    paletteIndex < presets.size()) {
                palette = presets.get(paletteIndex);
            } else {
                palette = presets.get(0);
            }
        }

        // Dimensions
        viewWidth = width;
        viewHeight = height;

        // Tools
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The wide NORMAL blur softens the spark rays. The SOLID blur is applied to the decorative
        // lines in onDraw.
        softBlur = new BlurMaskFilter(30, BlurMaskFilter.Blur.NORMAL);
        solidBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.SOLID);
        random = new Random();

        // Default stroke settings
        strokePaint.setStrokeWidth(3);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setPathEffect(new CornerPathEffect(30));

        // Prepare path and constants
        linePath = new Path();
        halfHeight = viewHeight / 2f;
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // For a width of 1080: dots of radius 5.4, strokeUnit 27, cycleLength 13.5.
        sparkRadius = viewWidth / 200f;
        strokeUnit = viewWidth / 40f;
        cycleLength = strokeUnit / 2f;

        // Define decorative line path points
        pathX1 = (48 * width) / 100f;
        pathX2 = (51 * width) / 100f;
        pathX3 = (45 * width) / 100f;
        pathX4 = (47 * width) / 100f;
        pathX5 = (55 * width) / 100f;
        pathX6 = (60 * width) / 100f;
        pathX7 = (35 * width) / 100f;
        pathX8 = (90 * width) / 100f;

        pathY1 = (48 * height) / 100f;
        pathY2 = (46 * height) / 100f;
        pathY3 = (54 * height) / 100f;
        pathY4 = (49 * height) / 100f;
        pathY5 = (51 * height) / 100f;
    }

    /**
     * Draws background sparks and animated spark bursts.
     */
    private void renderBackground(Canvas canvas) {
        // Every phase moves by exactly one unit per onDraw call, so animation speed depends on how
        // often the view redraws.
        final float fixedSpeed = 1f;
        // Style for the background dots
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(3);

        fillPaint.setColor(Color.parseColor(palette[2]));
        // Draws viewWidth / 3 dots, e.g. 360 for a width of 1080, at fresh random positions on
        // every frame. Random.nextInt needs a positive bound, so width and height must each be at
        // least 1.
        for (int i = 0; i < (viewWidth / 3); i++) {
            Float randomX = (float) random.nextInt((int) viewWidth);
            Float randomY = (float) random.nextInt((int) viewHeight);
            canvas.drawCircle(randomX, randomY, sparkRadius, fillPaint);
        }
        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setStrokeWidth(strokeUnit / 2);

        // Phase updates...
        if (!sparkOneGrowing) {
            phaseOne += fixedSpeed;
            if (phaseOne >= cycleLength) sparkOneGrowing = true;
        } else {
            phaseOne -= fixedSpeed;
            if (phaseOne <= 0) {
                sparkOneGrowing = false;
                // The spark moves to a random point only at the bottom of its cycle, when it is
                // drawn smallest.
                sparkOneX = (float) random.nextInt((int) viewWidth);
                sparkOneY = (float) random.nextInt((int) viewHeight);
            }
        }

        if (!sparkTwoGrowing) {
            phaseTwo += fixedSpeed;
            if (phaseTwo >= cycleLength) sparkTwoGrowing = true;
        } else {
            phaseTwo -= fixedSpeed;
            if (phaseTwo <= -2) {
                sparkTwoGrowing = false;
                sparkTwoX = (float) random.nextInt((int) viewWidth);
                sparkTwoY = (float) random.nextInt((int) viewHeight);
            }
        }

        if (!sparkThreeGrowing) {
            phaseThree += fixedSpeed;
            if (phaseThree >= cycleLength) sparkThreeGrowing = true;
        } else {
            phaseThree -= fixedSpeed;
            if (phaseThree <= -5) {
                sparkThreeGrowing = false;
                sparkThreeX = (float) random.nextInt((int) viewWidth);
                sparkThreeY = (float) random.nextInt((int) viewHeight);
            }
        }

        if (!sparkFourGrowing) {
            phaseFour += fixedSpeed;
            if (phaseFour >= cycleLength) sparkFourGrowing = true;
        } else {
            phaseFour -= fixedSpeed;
            if (phaseFour <= -6) {
                sparkFourGrowing = false;
                sparkFourX = (float) random.nextInt((int) viewWidth);
                sparkFourY = (float) random.nextInt((int) viewHeight);
            }
        }

        if (!sparkFiveGrowing) {
            phaseFive += fixedSpeed;
            if (phaseFive >= cycleLength) sparkFiveGrowing = true;
        } else {
            phaseFive -= fixedSpeed;
            if (phaseFive <= -8) {
                sparkFiveGrowing = false;
                sparkFiveX = (float) random.nextInt((int) viewWidth);
                sparkFiveY = (float) random.nextInt((int) viewHeight);
            }
        }

        // Draw each spark
        drawSpark(sparkOneX, sparkOneY, phaseOne, strokeUnit, canvas, fillPaint);
        drawSpark(sparkTwoX, sparkTwoY, phaseTwo, strokeUnit, canvas, fillPaint);
        drawSpark(sparkThreeX, sparkThreeY, phaseThree, strokeUnit, canvas, fillPaint);
        drawSpark(sparkFourX, sparkFourY, phaseFour, strokeUnit, canvas, fillPaint);
        drawSpark(sparkFiveX, sparkFiveY, phaseFive, strokeUnit, canvas, fillPaint);
    }

    public final void drawSpark(float sparkX,
                                float sparkY,
                                float phase,
                                float strokeUnit,
                                Canvas canvas,
                                Paint fillPaint) {
        // For example, phase 10 gives currentRadius 12: a core circle of radius 10, plus two rays
        // 24 long and 96 wide.
        currentRadius = 2 + phase;
        // Reset removes the softBlur left on the paint by the previous spark, so the core circle
        // is drawn unblurred. It also drops the dot settings made in renderBackground.
        fillPaint.reset();
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(Color.parseColor(palette[1]));
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setDither(true);
        fillPaint.setStrokeJoin(Paint.Join.ROUND);
        fillPaint.setStrokeCap(Paint.Cap.ROUND);
        fillPaint.setStrokeWidth(3);
        canvas.drawCircle(sparkX, sparkY, phase, fillPaint);

        fillPaint.setColor(Color.parseColor(palette[0]));
        fillPaint.setStrokeWidth(8 * currentRadius);
        // The blur stays on fillPaint after this call ends and is cleared only by the next reset.
        fillPaint.setMaskFilter(softBlur);
        canvas.drawLine(sparkX - currentRadius, sparkY, sparkX + currentRadius, sparkY, fillPaint);
        canvas.drawLine(sparkX, sparkY - currentRadius, sparkX, sparkY + currentRadius, fillPaint);
        fillPaint.setStrokeWidth(strokeUnit / 3);
    }

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // Each inner array is { lineHex, coreHex, dotHex }
        LinkedList<String[]> list = new LinkedList<>();
        // Each preset is {lines, core, dots}. Its leading pair is the alpha byte read by
        // Color.parseColor: lines use 26, dots use 73, and the six-digit core is fully opaque.
        list.add(new String[]{"#2687CEFA", "#87CEFA", "#7387CEFA"});
        list.add(new String[]{"#26FFCD02", "#FFCD02", "#73FFCD02"});
        list.add(new String[]{"#260BD318", "#0BD318", "#730BD318"});
        list.add(new String[]{"#26FF0000", "#FF0000", "#73FF0000"});
        list.add(new String[]{"#2601FDD7", "#01FDD7", "#7301FDD7"});
        list.add(new String[]{"#26FF2D55", "#FF2D55", "#73FF2D55"});
        list.add(new String[]{"#26C86EDF", "#C86EDF", "#73C86EDF"});
        list.add(new String[]{"#26808000", "#808000", "#73808000"});
        list.add(new String[]{"#26F0A30A", "#F0A30A", "#73F0A30A"});
        list.add(new String[]{"#26A04000", "#A04000", "#73A04000"});
        list.add(new String[]{"#26CCCCCC", "#CCCCCC", "#73CCCCCC"});
        list.add(new String[]{"#2676608A", "#76608A", "#7376608A"});
        list.add(new String[]{"#2687794E", "#87794E", "#7387794E"});
        list.add(new String[]{"#26D80073", "#D80073", "#73D80073"});
        list.add(new String[]{"#266D8764", "#6D8764", "#736D8764"});
        list.add(new String[]{"#26825A2C", "#825A2C", "#73825A2C"});
        list.add(new String[]{"#264d79ff", "#4d79ff", "#734d79ff"});
        list.add(new String[]{"#26ff6600", "#ff6600", "#73ff6600"});
        list.add(new String[]{"#266A00FF", "#6A00FF", "#736A00FF"});
        list.add(new String[]{"#261BA1E2", "#1BA1E2", "#731BA1E2"});
        return list;
    }

    /**
     * Main draw routine.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        // Order sets the layering: black fill, then dots and sparks, then the decorative lines on
        // top. Calling renderBackground also advances the animation, so each onDraw is one
        // animation step.
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);
        renderBackground(canvas);

        // Decorative line
        strokePaint.reset();
        // Reset clears every earlier setting on strokePaint, including the constructor's
        // CornerPathEffect. The lines are drawn only with the settings that follow.
        strokePaint.setAntiAlias(true);
        strokePaint.setColor(Color.parseColor(palette[0]));
        strokePaint.setStyle(Paint.Style.STROKE);
        // Line width scales with the view, e.g. 7.2 pixels for a width of 1080.
        strokePaint.setStrokeWidth(viewWidth / 150f);
        strokePaint.setMaskFilter(solidBlur);

        // Segment 1
        linePath.reset();
        // This segment uses only precomputed anchors.
        linePath.moveTo(pathX1, pathY1);
        linePath.lineTo(pathX2, pathY2);
        linePath.lineTo(pathX2, pathY3);
        linePath.lineTo(pathX3, halfHeight);
        linePath.lineTo(pathX4, pathY4);
        canvas.drawPath(linePath, strokePaint);

        // Segment 2
        linePath.reset();
        // The last vertex's x comes from scaleBetween, which is called with the point at 57% of
        // the width and halfHeight, the width, 53 and 100. Its y is pathY1.
        linePath.moveTo(((49f * viewWidth) / 100f), ((47f * viewHeight) / 100f));
        linePath.lineTo(pathX4, pathY2);
        linePath.lineTo(pathX4, pathY3);
        linePath.lineTo(
                PathGeometry.scaleBetween(
                        linePath,
                        (57f * viewWidth / 100f),
                        halfHeight,
                        viewWidth, 53f, 100f
                ),
                pathY1
        );
        canvas.drawPath(linePath, strokePaint);

        // Segment 3
        linePath.reset();
        linePath.moveTo(((50f * viewWidth) / 100f), ((45f * viewHeight) / 100f));
        // The nested calls run innermost first. Each result becomes a coordinate argument of the
        // next call, and the outermost result gives the x of the single lineTo.
        linePath.lineTo(
                PathGeometry.scaleBetween(
                        linePath,
                        PathGeometry.scaleBetween(
                                linePath,
                                pathX5,
                                PathGeometry.scaleBetween(
                                        linePath,
                                        pathX5,
                                        ((43f * viewHeight) / 100f),
                                        viewHeight, 57f, 100f
                                ),
                                viewWidth, 40f, 100f
                        ),
                        halfHeight,
                        viewWidth, 42f, 100f
                ),
                pathY4
        );
        canvas.drawPath(linePath, strokePaint);

        // Segment 4
        linePath.reset();
        // No moveTo follows the reset. The segment starts from linePath's current point after the
        // nested helper calls, which run before this lineTo.
        linePath.lineTo(
                pathX3,
                PathGeometry.scaleBetween(
                        linePath,
                        PathGeometry.scaleBetween(
                                linePath,
                                pathX3,
                                PathGeometry.moveToAndPercent(
                                        linePath,
                                        pathX3,
                                        ((42f * viewHeight) / 100f),
                                        viewHeight, 40f, 100f
                                ),
                                viewWidth, 65f, 100f
                        ),
                        halfHeight,
                        viewHeight, 60f, 100f
                )
        );
        // Ends this segment at 45% of the width and 51% of the height.
        linePath.lineTo(pathX3, pathY5);
        canvas.drawPath(linePath, strokePaint);

        // Segment 5
        linePath.reset();
        // Same pattern as segment 4: one lineTo whose x comes from three nested scaleBetween calls
        // built on a moveToAndPercent result, ending at pathY5.
        linePath.lineTo(
                PathGeometry.scaleBetween(
                        linePath,
                        PathGeometry.scaleBetween(
                                linePath,
                                pathX6,
                                PathGeometry.scaleBetween(
                                        linePath,
                                        pathX6,
                                        PathGeometry.moveToAndPercent(
                                                linePath,
                                                pathX3,
                                                ((56f * viewHeight) / 100f),
                                                viewHeight, 63f, 100f
                                        ),
                                        viewHeight, 37f, 100f
                                ),
                                viewWidth, 30f, 100f
                        ),
                        halfHeight,
                        viewWidth, 32f, 100f
                ),
                pathY5
        );
        canvas.drawPath(linePath, strokePaint);

        // Segment 6
        linePath.reset();
        // Unlike segments 4, 5 and 7, this one sets its own start point below the middle, at 38%
        // by 69%.
        linePath.moveTo(
                ((38f * viewWidth) / 100f),
                ((69f * viewHeight) / 100f)
        );
        linePath.lineTo(
                pathX1,
                PathGeometry.scaleBetween(
                        linePath,
                        PathGeometry.scaleBetween(
                                linePath,
                                pathX7,
                                PathGeometry.scaleBetween(
                                        linePath,
                                        pathX7,
                                        ((70f * viewHeight) / 100f),
                                        viewHeight, 30f, 100f
                                ),
                                viewWidth, 93f, 100f
                        ),
                        halfHeight,
                        viewHeight, 65f, 100f
                )
        );
        canvas.drawPath(linePath, strokePaint);

        // Segment 7
        linePath.reset();
        // The y comes from moveToAndPercent, which receives linePath before this lineTo uses its
        // result.
        linePath.lineTo(
                pathX8,
                PathGeometry.moveToAndPercent(
                        linePath,
                        pathX8,
                        ((90f * viewHeight) / 100f),
                        viewHeight, 95f, 100f
                )
        );
        // A negative x puts this vertex 10% of the width past the left edge, so the line runs
        // off-screen there.
        linePath.lineTo(
                (-viewWidth * 10f / 100f), halfHeight
        );
        // The segment returns to the 90% column, with its y computed by scaleBetween from the 5%
        // height point.
        linePath.lineTo(
                pathX8,
                PathGeometry.scaleBetween(
                        linePath,
                        pathX8,
                        ((5f * viewHeight) / 100f),
                        viewHeight, 55f, 100f
                )
        );
        canvas.drawPath(linePath, strokePaint);
    }
}
