/*
 * Draws a circular gauge showing how much of the data partition is in use. The constructor derives
 * most sizes from the view height and prebuilds the paints, gradients and three concentric
 * rectangles. On the first onDraw the static rings, ticks and decorations are rendered once into
 * cachedBitmap; every draw then adds the live number, the label arc and one colored tick per 18
 * degrees of used share. refreshStorage fills percent and sweepAngle from StatFs and runs 350 ms
 * after attach, followed by invalidate so the next draw shows it. Both drawing methods reconfigure
 * the shared strokePaint and path.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Environment;
import android.os.Handler;
import android.os.StatFs;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.io.File;

import dock.DockView;
import geometry.PolarMath;

/**
 * Implements DockView. All fields are public and most are written in the constructor, but pointX,
 * textRadius, path and the paints are also rewritten during drawing.
 */
public final class StorageGaugeView extends RelativeLayout implements DockView {

    public float pointX;
    public float spare;
    public RectF outerRect;
    public RectF midRect;
    public RectF innerRect;
    /**
     * Base size unit, height / 30 with integer division; most radii, stroke widths and offsets are
     * multiples of it. With height 300 it is 10, so the outer tick arc has radius 65.
     */
    public int unit;
    /**
     * Finer unit, height / 50 (6 for height 300), used for dot sizes, the blur radius and the
     * decorative marks.
     */
    public int smallUnit;
    public Paint bitmapPaint;
    /**
     * Gauge center: centerX equals gradientOffset (10 units) and centerY sits the same distance
     * above the bottom edge, for example (100, 200) when height is 300.
     */
    public int centerX;
    public int centerY;
    public LinearGradient circleGradient;
    public LinearGradient verticalGradient;
    public LinearGradient lineGradient;
    public Paint fillPaint;
    public TextPaint textPaint;
    public String primaryColor = "";
    public String secondaryColor = "";
    public int gradientOffset;
    public BlurMaskFilter blurFilter;
    /**
     * Static layer built on the first onDraw and never rebuilt, so it keeps the view size from
     * that first draw.
     */
    public Bitmap cachedBitmap;
    public String label = "";
    public Typeface typeface;
    public Path path;
    public Paint strokePaint;
    /**
     * Used share of the data partition, 0 to 100; sweepAngle is percent * 3.6 degrees, so 75
     * percent gives 270.
     */
    public int percent;
    public float sweepAngle;
    /**
     * Theme colors as hex digits without '#': index 0 primary, 1 secondary, 2 tertiary. Each gets
     * '#' prepended before parsing, and index 2 also gets an alpha prefix, so it must be exactly
     * six digits for parseColor to accept it.
     */
    public String[] colors;
    public float textRadius;
    public float tickInnerRadius;
    /**
     * True while the view is in a window; the delayed refresh checks it so a view detached within
     * 350 ms is not refreshed.
     */
    public boolean attached = false;
    public int width;

    public StorageGaugeView(int width, int height, Context context) {
        super(context);

        // When both sizes are zero none of the paints, gradients or rectangles are built; only the
        // touch listener below is set.
        if (width == 0 && height == 0) {

        } else {
            this.width = width;
            // Integer division drops the remainder: height 310 still gives unit 10 and smallUnit
            // 6.
            this.unit = height / 30;
            this.smallUnit = height / 50;
            primaryColor = Launcher.instance.getThemeColor();
            secondaryColor = Launcher.instance.getSecondaryColor();
            colors = new String[]{primaryColor, secondaryColor, Launcher.instance.getTertiaryColor()};
            gradientOffset = unit * 10;
            outerRect = new RectF();
            midRect = new RectF();
            innerRect = new RectF();


            typeface = Typeface.createFromAsset(context.getAssets(), "fonts/Roboto-Regular.ttf");
            label = context.getString(R.string.memory);
            path = new Path();
            strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            strokePaint.setColor(Color.parseColor("#" + primaryColor));
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(unit + unit / 2f);
            bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            fillPaint.setStyle(Paint.Style.FILL);
            textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
            textPaint.setStyle(Paint.Style.FILL);

            centerX = gradientOffset;
            centerY = height - centerX;
            // Each gradient runs between primary and transparent with stops at 10% and 90%, and
            // MIRROR reflects the ramp beyond its ends. circleGradient spans x from 0 to 20 units,
            // verticalGradient spans from the top to 10 units above the center, and lineGradient
            // runs along the bar toward the right edge.
            circleGradient = new LinearGradient(0, centerY, centerX + gradientOffset, centerY, new int[]{
                    Color.parseColor("#" + primaryColor),
                    Color.parseColor("#00000000")}, new float[]{0.1f, 0.9f}, Shader.TileMode.MIRROR);
            verticalGradient = new LinearGradient(centerX, 0, centerX, centerY - gradientOffset, new int[]{
                    Color.parseColor("#00000000"),
                    Color.parseColor("#" + primaryColor)}, new float[]{0.1f, 0.9f}, Shader.TileMode.MIRROR);
            lineGradient = new LinearGradient(centerX + gradientOffset, centerY, width - unit * 4, centerY,
                    new int[]{
                            Color.parseColor("#" + primaryColor),
                            Color.parseColor("#00000000")}, new float[]{0.1f, 0.9f}, Shader.TileMode.MIRROR);

            blurFilter = new BlurMaskFilter(smallUnit, BlurMaskFilter.Blur.NORMAL);

            // Three concentric rectangles share the center: the outer one at 6.5 units holds the
            // thin tick arcs, while the mid one at 5.5 and the inner one at 4.5 bound the outlined
            // tick segments.
            float arcRadius = unit * 6.5f;
            outerRect.set(
                    centerX - arcRadius,
                    this.centerY - arcRadius,
                    centerX + arcRadius,
                    centerY + arcRadius);

            textRadius = unit * 5.5f;
            midRect.set(
                    centerX - textRadius,
                    this.centerY - textRadius,
                    centerX + textRadius,
                    centerY + textRadius);

            tickInnerRadius = unit * 4.5f;
            innerRect.set(
                    centerX - tickInnerRadius,
                    centerY - tickInnerRadius,
                    centerX + tickInnerRadius,
                    centerY + tickInnerRadius);

        }

        // Touch handling goes to ClockActions in both branches.
        setOnTouchListener(new ClockActions(this, context, context, 0));
    }

    /**
     * Paints the static part of the gauge into a new ARGB_8888 bitmap of the current view size,
     * using the paints and rectangles built in the constructor's sized branch.
     */
    private Bitmap getBitmapImg() {
        Bitmap bitmap2 = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap2);

        //strokePaint
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setDither(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colors[0]));
        // The shader overrides the color's RGB, so the bar fades from primary to transparent along
        // lineGradient.
        strokePaint.setShader(lineGradient);
        strokePaint.setStrokeWidth(unit * 2);
        // Thick bar from 8 units right of the center to 4 units short of the right edge, flanked
        // by two thin rails 2 units above and below it.
        canvas.drawLine(centerX + unit * 8, centerY, width - unit * 4, centerY, strokePaint);
        strokePaint.setStrokeWidth(unit / 4f);
        canvas.drawLine(centerX + unit * 8, centerY - unit * 2, width - unit * 4, centerY - unit * 2, strokePaint);
        canvas.drawLine(centerX + unit * 8, centerY + unit * 2, width - unit * 4, centerY + unit * 2, strokePaint);

        //strokePaint
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colors[0]));
        strokePaint.setStrokeWidth(unit / 5f);
        strokePaint.setDither(true);
        strokePaint.setShader(circleGradient);
        canvas.drawCircle(centerX, centerY, unit * 9, strokePaint);

        //strokePaint
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit * 1.8f);
        strokePaint.setColor(Color.BLACK);
        // The ring at 7.8 units is drawn opaque black first, then in the tertiary color at 0x4D
        // alpha, so the tint sits on black rather than on whatever lies beneath.
        canvas.drawCircle(centerX, centerY, unit * 7.8f, strokePaint);
        strokePaint.setColor(Color.parseColor("#4D" + colors[2]));
        canvas.drawCircle(centerX, centerY, unit * 7.8f, strokePaint);

        //fillPaint
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);
        // Nine white dots at angles 150 to 390 in steps of 30, each 7.5 units from the center,
        // with positions computed by PolarMath.
        for (int i = 150; i < 400; i += 30) {
            pointX = (float) PolarMath.pointXDegrees((float) i, unit * 7.5f, centerX);
            float ry = (float) PolarMath.pointYDegrees((float) i, unit * 7.5f, centerY);
            canvas.drawCircle(pointX, ry, smallUnit / 4f, fillPaint);
        }

        //strokePaint
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 6f);
        strokePaint.setColor(Color.parseColor("#" + colors[0]));
        // Background ring of 20 segments from 270 (the top in Canvas angles, which grow clockwise)
        // up to 630, each drawn over 9 degrees followed by a 9-degree gap.
        for (int a = 270; a < 630; a += 18) {
            float arcStart = a;
            float arcSweep = 9;
            canvas.drawArc(outerRect, arcStart, arcSweep, false, strokePaint);

            pointX = (float) PolarMath.pointXDegrees(a, textRadius, centerX);
            Math.sin(Math.toRadians(a));

            path.reset();
            // forceMoveTo true starts a new contour at the mid arc. The path then lines in to the
            // inner radius at a + 9, runs the inner arc back by -9 degrees and closes, outlining
            // one segment between 4.5 and 5.5 units.
            path.arcTo(midRect, arcStart, arcSweep, true);

            pointX = (float) PolarMath.pointXDegrees(a + 9, tickInnerRadius, centerX);
            float ry1 = (float) PolarMath.pointYDegrees(a + 9, tickInnerRadius, centerY);
            path.lineTo(pointX, ry1);
            path.arcTo(innerRect, arcStart + arcSweep, -1 * arcSweep);
            path.close();
            canvas.drawPath(path, strokePaint);
        }

        //strokePaint
        strokePaint.setMaskFilter(blurFilter);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 3f);
        strokePaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, unit * 6, strokePaint);
        //strokePaint
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 6f);
        strokePaint.setColor(Color.WHITE);
        canvas.drawCircle(centerX, centerY, unit * 6, strokePaint);

        //strokePaint
        strokePaint.setDither(true);
        strokePaint.setShader(verticalGradient);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        strokePaint.setStrokeWidth(unit);
        // Vertical bar and two rails run from smallUnit below the top to 1.5 smallUnit above the
        // 9-unit ring; with height 300 that is y 6 to 101.
        canvas.drawLine(centerX, smallUnit, centerX, centerY - unit * 9 - smallUnit * 3 / 2f, strokePaint);
        strokePaint.setStrokeWidth(unit / 4f);
        canvas.drawLine(centerX - unit, smallUnit, centerX - unit, centerY - unit * 9 - smallUnit * 3 / 2f, strokePaint);
        canvas.drawLine(centerX + unit, smallUnit, centerX + unit, centerY - unit * 9 - smallUnit * 3 / 2f, strokePaint);

        //strokePaint
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.parseColor("#" + colors[0]));
        strokePaint.setStrokeWidth(smallUnit / 2f);
        // Fixed marks placed in unit and smallUnit coordinates measured from the top-left corner,
        // independent of the gauge center.
        canvas.drawCircle(unit * 3, smallUnit * 6, smallUnit, strokePaint);
        canvas.drawCircle(unit * 3, smallUnit * 13, smallUnit, strokePaint);
        canvas.drawCircle(unit * 3, smallUnit * 20, smallUnit, strokePaint);
        strokePaint.setStrokeWidth(smallUnit / 3f);
        canvas.drawCircle(unit * 3, smallUnit * 13, smallUnit * 3, strokePaint);
        path.reset();
        path.moveTo(unit * 16, smallUnit * 5);
        path.lineTo(unit * 16, smallUnit * 15);
        path.lineTo(unit * 19, smallUnit * 20);
        path.moveTo(unit * 18, smallUnit * 3);
        path.lineTo(unit * 18, smallUnit * 13);
        canvas.drawPath(path, strokePaint);
        canvas.drawCircle(unit * 19 + smallUnit / 2f, smallUnit * 20 + smallUnit / 2f, smallUnit * 3, strokePaint);
        strokePaint.setStrokeWidth(smallUnit / 2f);
        canvas.drawCircle(unit * 19 + smallUnit / 2f, smallUnit * 20 + smallUnit / 2f, smallUnit, strokePaint);
        strokePaint.setStrokeWidth(smallUnit / 3f);
        canvas.drawCircle(unit * 19 + smallUnit / 2f, smallUnit * 48, smallUnit * 3, strokePaint);
        strokePaint.setStrokeWidth(smallUnit / 2f);
        canvas.drawCircle(unit * 19 + smallUnit / 2f, smallUnit * 48, smallUnit, strokePaint);

        return bitmap2;
    }

    /**
     * Reads the total and available size of the data partition from StatFs block counts and turns
     * them into percent and sweepAngle. It does not invalidate, so the caller must.
     */
    public final void refreshStorage() {
        File baseDir = Environment.getDataDirectory();
        StatFs statFs = new StatFs(baseDir.getPath());

        long blockSize = statFs.getBlockSize();
        long blockCount = statFs.getBlockCount();
        // Multiplying as long keeps sizes above 2 GB from overflowing.
        long totalSize = blockSize * blockCount;

        File baseDir2 = Environment.getDataDirectory();
        StatFs statFs2 = new StatFs(baseDir2.getPath());
        long blockSize2 = statFs2.getBlockSize();
        long availableBlocks2 = statFs2.getAvailableBlocks();
        long availableSize2 = blockSize2 * availableBlocks2;

        // Free space in whole percent, then the used share shown on the gauge
        int freePercent = (int) (Math.round(100 / (float) totalSize * (float) availableSize2 * 100.0) / 100d);
        percent = (int) (Math.round((100 - freePercent) * 100.0) / 100d);
        sweepAngle = (percent * 3.6f);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Handler() binds to the calling thread's looper, so the refresh and invalidate run there
        // after 350 ms.
        new Handler().postDelayed(() -> {
            if (attached) {
                refreshStorage();
                invalidate();
            }
        }, 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Built lazily because getWidth and getHeight are only known after layout.
        if (cachedBitmap == null) {
            cachedBitmap = getBitmapImg();
        }
        canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);

        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(unit * 3.5f);
        textPaint.setTypeface(typeface);
        path.reset();
        // Percent digits centered on a 6-unit horizontal path through the center; the vertical
        // offset of a third of the text size lowers the baseline so the digits sit around the
        // center line.
        path.moveTo(centerX - unit * 3, centerY);
        path.lineTo(centerX + unit * 3, centerY);
        canvas.drawTextOnPath(percent + "", path, 0, unit * 3.5f / 3, textPaint);
        textPaint.setTextSize(unit * 1.4f);
        textPaint.setLetterSpacing(0.7f);
        textRadius = smallUnit * 14.5f;
        path.reset();
        // Label circle of 14.5 smallUnit (87 for height 300), starting at 180 degrees and sweeping
        // -180 counter-clockwise through 90, the bottom in Canvas angles, to 0. The spaced label
        // therefore follows the lower half from left to right.
        path.arcTo(centerX - textRadius, centerY - textRadius, centerX + textRadius, centerY + textRadius, 180, -180, false);
        canvas.drawTextOnPath(label.toUpperCase(), path, 0, 0, textPaint);
        // Letter spacing goes back to 0 so the next frame's percent digits are drawn unspaced.
        textPaint.setLetterSpacing(0);

        float dashArcRadius = smallUnit * 12.7f;
        // textRadius is overwritten during each draw, but the rectangles were fixed in the
        // constructor, so the tick arcs do not move.
        textRadius = dashArcRadius;
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(unit / 6f);
        strokePaint.setColor(Color.parseColor("#" + colors[1]));
        // Highlights the used share over the background ring. With sweepAngle 270 the loop runs
        // for a = 270 to 522, drawing 15 segments in the secondary color; percent 0 draws none and
        // 100 draws all 20.
        for (int a = 270; a < 270 + sweepAngle; a += 18) {
            float arcStart = a;
            float arcSweep = 9;
            canvas.drawArc(outerRect, arcStart, arcSweep, false, strokePaint);

            pointX = (float) PolarMath.pointXDegrees(a, textRadius, centerX);
            Math.sin(Math.toRadians(a));

            path.reset();
            path.arcTo(midRect, arcStart, arcSweep, true);
            pointX = (float) PolarMath.pointXDegrees(a + 9, tickInnerRadius, centerX);
            float ry1 = (float) PolarMath.pointYDegrees(a + 9, tickInnerRadius, centerY);
            path.lineTo(pointX, ry1);
            path.arcTo(innerRect, arcStart + arcSweep, -1 * arcSweep);
            path.close();
            canvas.drawPath(path, strokePaint);
        }
    }
}
