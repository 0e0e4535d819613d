/*
 * Draws a circular temperature gauge as a custom layout view. The static dial (rings, tick marks,
 * arc segments and wedge markers) is painted once into an offscreen bitmap by getBitmapImg and
 * cached in dialBitmap. onDraw then draws the live parts over it each frame: the temperature text,
 * one highlighted tick per unit of the stored value, and the label along the upper arc.
 * applyColors builds the palette and gradients and drops the cache, refresh reloads the value, and
 * both redraw only while the attached flag is set.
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
import android.graphics.RadialGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.R;

import androidx.activity.WidgetDataLoader;
import geometry.PolarMath;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import refresh.Refreshable;

public final class TemperatureDial extends RelativeLayout implements Refreshable {

    /**
     * Display strings; tempText is rebuilt by updateTemperature and label is upper-cased and drawn
     * in onDraw.
     */
    public String tempText, tempUnit, label, accentHex;
    /**
     * centerX, centerY, radius, pointAngle and pointX are shared scratch values that the drawing
     * methods overwrite at each step; viewWidth and viewHeight place the centre and size the
     * gradients.
     */
    public float textScale, viewWidth, viewHeight, density, pointAngle,
            arcSpan, centerX, centerY, radius, pointX;
    public int tempValue;
    public boolean attached;
    public IconPackSettings prefs;
    public Bitmap dialBitmap;
    public BlurMaskFilter blurWide, blurNarrow;
    public Typeface typeface;
    public LinearGradient frontGradient, backGradient;
    public RadialGradient glowGradient;
    public Path path;
    public Paint bitmapPaint, ringPaint;
    public TextPaint textPaint;
    /**
     * Five-slot palette built by applyColors: 0 white, 1 and 2 and 4 from the caller, 3 black.
     * Drawing reads it unguarded, so applyColors must run before the first draw.
     */
    public String[] colors;
    /**
     * Zero, used both as a loop start angle and to clear letter spacing.
     */
    public static final int UNSET = 0;

    /**
     * Paints the dial from the outer ring inward, each stage reusing ringPaint and path. The
     * bitmap takes its size from getWidth/getHeight, but the centre comes from
     * viewWidth/viewHeight, so those fields must already hold the view size.
     */
    private Bitmap getBitmapImg() {
        float startAngle;
        float pointY;
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint p = ringPaint;
        p.setColor(Color.parseColor("#" + colors[1]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(density / 3);
        p.setShader(frontGradient);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        radius = 19.5F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        // reset clears the stroke, shader and mask filter of the previous stage; without it, the
        // filled disc below would inherit frontGradient and the stroke style.
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#" + colors[3]));
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        radius = 18.50F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        p.setColor(Color.parseColor("#" + colors[4]));
        p.setStyle(Paint.Style.FILL);
        // With a shader set, backGradient supplies the fill colour, and blurWide softens the
        // disc's edge.
        p.setShader(backGradient);
        p.setMaskFilter(blurWide);
        centerX = viewWidth / 2;
        centerY = viewHeight / 2;
        radius = 18.50F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#" + colors[1]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(density / 3);
        // Outer scale: a radial tick from 13 to 15 density units every 3.6 degrees, a hundredth of
        // a turn, so the live ticks drawn in onDraw fall between 13.2 and 15 on the same spacing.
        for (float angle = UNSET; angle < 360.0F; angle += 3.6F) {
            path.reset();
            radius = 13.0F * density;
            pointAngle = angle;
            pointX = (float) PolarMath.pointXDegrees(angle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.moveTo(pointX, pointY);
            radius = 15.0F * density;
            pointX = (float) PolarMath.pointXDegrees(pointAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, p);
        }
        p.setStrokeWidth(density / 3);
        radius = 13.0F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        p.setColor(Color.parseColor("#" + colors[3]));
        p.setStyle(Paint.Style.FILL);
        p.setMaskFilter(blurWide);
        radius = 12.50F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        p.setColor(Color.parseColor("#" + colors[3]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(1.40F * density);
        p.setMaskFilter(blurNarrow);
        radius = 11.0F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#" + colors[1]));
        p.setStyle(Paint.Style.STROKE);
        // startAngle2 / 2.5 gives a 36 degree sweep, so with 40 degree steps the next loop draws
        // nine outlined segments separated by 4 degree gaps.
        float arc = 40.0f, startAngle2 = 90.0f;
        p.setStrokeWidth(density / 4);
        p.setShader(glowGradient);
        for (startAngle = 0F; startAngle < 360; startAngle += arc) {
            path.reset();
            radius = 11.75F * density;
            pointAngle = startAngle;
            pointX = (float) PolarMath.pointXDegrees(startAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.moveTo(pointX, pointY);
            radius = 10.25F * density;
            pointAngle = startAngle;
            pointX = (float) PolarMath.pointXDegrees(startAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            // Segment outline: out from radius 11.75 to 10.25, along 36 degrees of the inner arc,
            // then back out to 11.75 at the far end.
            path.arcTo(centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius, startAngle,
                    startAngle2 / 2.5F, false);
            radius = 11.75F * density;
            pointAngle = startAngle2 / 2.5F + startAngle;
            pointX = (float) PolarMath.pointXDegrees(pointAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, p);
        }
        p.setColor(Color.parseColor("#" + colors[1]));
        p.setStyle(Paint.Style.FILL);
        // Filled wedge markers centred in each gap: starting at 18 degrees and stepping by 40 puts
        // them at 18, 58, 98 and so on, each spanning startAngle minus 5 to plus 5.
        for (startAngle = 18.0F; startAngle < 360.0F; startAngle += arc) {
            path.reset();
            radius = 11.75F * density;
            pointAngle = startAngle - 5.0F;
            pointX = (float) PolarMath.pointXDegrees(startAngle - 5F, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.moveTo(pointX, pointY);
            radius = 10.25F * density;
            pointAngle = startAngle - 5;
            pointX = (float) PolarMath.pointXDegrees(startAngle - 5F, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            path.arcTo(centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius, startAngle - 5F,
                    5.0F * 2.0F, false);
            radius = 11.75F * density;
            pointAngle = startAngle + 5.0F;
            pointX = (float) PolarMath.pointXDegrees(startAngle + 5F, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            path.close();
            canvas.drawPath(path, p);
        }
        p.reset();
        p.setAntiAlias(true);
        p.setColor(Color.parseColor("#" + colors[3]));
        p.setStyle(Paint.Style.FILL);
        radius = 10.0F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        p.setColor(Color.parseColor("#" + colors[1]));
        p.setStyle(Paint.Style.STROKE);
        p.setStrokeWidth(density / 6);
        // Inner ring of nine cells: out to radius 8.5, 33 degrees along it, in to 7.5, then an arc
        // starting at startAngle + 30 and sweeping -30 back toward the start.
        for (startAngle = UNSET; startAngle < 360.0F; startAngle += 40.0F) {
            path.reset();
            radius = 7.5F * density;
            pointAngle = startAngle;
            pointX = (float) PolarMath.pointXDegrees(startAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.moveTo(pointX, pointY);
            radius = 8.5F * density;
            pointAngle = startAngle;
            pointX = (float) PolarMath.pointXDegrees(startAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            path.arcTo(centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius, startAngle, 33, false);
            radius = 7.5F * density;
            pointAngle = startAngle + 33.0F;
            pointX = (float) PolarMath.pointXDegrees(startAngle + 33.0F, radius,
                    centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            path.arcTo(centerX - radius, centerY - radius,
                    centerX + radius, centerY + radius, startAngle + 30.0F,
                    -30.0F, false);
            canvas.drawPath(path, p);
        }
        // Solid black hub of radius 6.75 covers the centre where the temperature text is drawn.
        p.setColor(Color.parseColor("#" + colors[3]));
        p.setStyle(Paint.Style.FILL);
        radius = 6.75F * density;
        canvas.drawCircle(centerX, centerY, radius, p);
        return bitmap;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (dialBitmap == null) {
            dialBitmap = getBitmapImg();
            canvas.drawBitmap(dialBitmap, 0F, 0F, bitmapPaint);
        } else {
            canvas.drawBitmap(dialBitmap, 0F, 0F, bitmapPaint);
        }
        TextPaint p = textPaint;
        // -1 is 0xFFFFFFFF, opaque white.
        p.setColor((-1));
        p.setTextAlign(Paint.Align.CENTER);
        p.setTypeface(typeface);
        float text_size = 5F * textScale;
        p.setTextSize(text_size);
        path.reset();
        // A horizontal line through the centre gives drawTextOnPath a baseline; with centre
        // alignment the text sits mid-view, and the vertical offset of a third of the text size
        // pushes the glyphs down so they look vertically centred.
        path.moveTo(0F, viewHeight / 2);
        path.lineTo(viewWidth, viewHeight / 2);
        canvas.drawTextOnPath(tempText, path, 0F, text_size / 3, p);

        // ringPaint is shared with getBitmapImg, so it is reset here to drop any shader or filter
        // left from building the bitmap.
        Paint paint = ringPaint;
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#" + colors[3]));
        paint.setStyle(Paint.Style.STROKE);
        float startAngle = 270.0F;
        paint.setStrokeWidth(density / 3);
        // One tick per unit of the current value; the last tick uses the accent colour
        for (; startAngle < 270 + (3.6F * tempValue); startAngle += 3.6F) {
            if (startAngle < 270 + (3.6F * (tempValue - 1)))
                paint.setColor(Color.parseColor("#" + colors[4]));
            else
                paint.setColor(Color.parseColor("#" + colors[2]));
            path.reset();
            radius = 13.20F * density;
            pointAngle = startAngle;
            pointX = (float) PolarMath.pointXDegrees(startAngle, radius, centerX);
            float pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.moveTo(pointX, pointY);
            radius = 15.0F * density;
            pointX = (float) PolarMath.pointXDegrees(pointAngle, radius, centerX);
            pointY = (float) PolarMath.pointYDegrees(pointAngle, radius, centerY);
            path.lineTo(pointX, pointY);
            canvas.drawPath(path, paint);
        }
        // Label path: an arc of radius 18 from 180 degrees sweeping -180 passes over 270, the top
        // of the circle, so the text reads left to right across the upper edge.
        radius = 18F * density;
        float spacing = 0.5F;
        p.setLetterSpacing(spacing);
        text_size = 3.0F * density;
        p.setTextSize(text_size);
        path.reset();
        path.arcTo(centerX - radius, centerY - radius,
                centerX + radius, centerY + radius, 180F, -180.0F, false);
        String lab = label.toUpperCase();
        canvas.drawTextOnPath(lab, path, 0F, 0F, p);
        // textPaint is shared across frames, so the 0.5 letter spacing is cleared here, or the
        // temperature text in the next frame would be spaced out too.
        p.setLetterSpacing(UNSET);
    }

    /**
     * Reads the unit and current value from prefs, with 7 passed as the fallback value. The value
     * is shown as is when the unit is C in any case, and converted through LauncherHelper
     * otherwise. The tick count in onDraw always uses the stored value, not the converted one.
     */
    public final void updateTemperature() {
        tempUnit = prefs.getTempUnit();
        tempValue = prefs.getInt(R.string.pref_key__temp_current, 7);
        if ("C".equalsIgnoreCase(tempUnit))
            tempText = (tempValue) + "°";
        else
            tempText = LauncherHelper.celsiusToFahrenheit(tempValue) + "°";
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        if (attached)
            invalidate();
    }

    @Override
    public final void refresh() {
        updateTemperature();
        if (attached)
            invalidate();
    }

    @Override
    public final void applyColors(final String[] colors) {
        this.colors = new String[5];
        this.colors[0] = "ffffff";
        this.colors[1] = colors[0];
        this.colors[2] = accentHex = colors[1];
        this.colors[3] = "000000";
        this.colors[4] = colors[2];
        float gradientDepth = 70F;
        frontGradient = new LinearGradient(this.viewWidth / 2, 0, this.viewWidth / 2,
                gradientDepth * viewHeight / 100F, new int[]
                {
                        Color.parseColor("#26" + this.colors[3]),
                        Color.parseColor("#80" + this.colors[3]),
                        Color.parseColor("#" + this.colors[1])
                }, new float[]
                {
                        0F, 0.2F, 0.9F
                }, Shader.TileMode.CLAMP);

        backGradient = new LinearGradient(this.viewWidth / 2, 0, this.viewWidth / 2,
                50F * viewHeight / 100F, new int[]
                {
                        Color.parseColor("#26" + this.colors[3]),
                        Color.parseColor("#80" + this.colors[3]),
                        Color.parseColor("#4D" + this.colors[4])
                }, new float[]
                {
                        0F, 0.1F, 0.9F
                }, Shader.TileMode.CLAMP);

        // The radial glow stays solid from the centre out to 85 percent of radius 12.5, then fades
        // to half-opaque black by the edge; getBitmapImg uses it for the segment outlines.
        glowGradient = new RadialGradient(this.viewWidth / 2, viewHeight / 2, density * 12.5f,
                new int[] { Color.parseColor("#" + this.colors[1]),
                        Color.parseColor("#80" + this.colors[3]) },
                new float[] { 0.85F, 1 }, Shader.TileMode.CLAMP);

        // Drops the cached dial so the next onDraw rebuilds it with the new palette and gradients.
        dialBitmap = null;
        if (attached)
            invalidate();
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached)
            new Handler().postDelayed(new WidgetDataLoader(this, 19), 350);
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        // Clearing the flag stops refresh, setTypeface and applyColors from invalidating a view
        // that is off screen.
        attached = false;
        super.onDetachedFromWindow();
    }

    public TemperatureDial(Context context) {
        super(context);
    }
}
