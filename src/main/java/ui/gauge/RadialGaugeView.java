/*
 * Draws a round gauge face (a filled disc, ten ring segments, ten dots, mirrored side lines and a
 * "G") into an offscreen bitmap and copies that bitmap to the screen in onDraw. onResult takes the
 * reply strings as colors, rebuilds the three gradients and clears the cached bitmap, so the next
 * onDraw repaints it once through getBitmapImg. The shared paint, path and arcBounds are reused by
 * every drawing step, so each step reconfigures or resets them first. unit, width, height, centerX
 * and centerY feed both the gradients and the drawing, so they need their values before onResult
 * runs.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.widget.RelativeLayout;
import geometry.PolarMath;
import app.callback.ResultCallback;
import app.util.Helpers;
import ui.pattern.PathGeometry;

public final class RadialGaugeView extends RelativeLayout implements ResultCallback {

    public static final int ZERO_INDEX = 0;

    public String subtitle, title;

    public Paint paint, bitmapPaint;

    public int unit, width, height;


    public Path path;

    public double angleRad;

    public float dotX, centerX, centerY;

    /**
     * Index 1 is the main drawing color, index 0 comes from result[2], and indexes 2 and 3 are the
     * fixed background gradient colors; within this class it is only assigned in onResult, so
     * onResult must run before the first onDraw.
     */
    public String[] colors;
    public LinearGradient overlayGradient;
    public LinearGradient backgroundGradient;

    /**
     * Tracked so that onResult only calls invalidate while the view is in a window.
     */
    public boolean attached;
    /**
     * Null means the face must be redrawn; onDraw rebuilds it lazily and onResult clears it.
     */
    public Bitmap cachedBitmap;

    public RadialGradient glowGradient;
    public RectF arcBounds;

    public TextPaint textPaint;
    public Typeface typeface;

    public RadialGaugeView(Context context) {
        super(context);
    }

    /**
     * draws the gauge decoration into a new bitmap
     * @return the resulting bitmap
     */
    private Bitmap getBitmapImg() {
        // Sized from getWidth and getHeight at the time of the call; within this class the cache
        // is only cleared by onResult, so a later size change does not rebuild it.
        Bitmap overlay = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(overlay);



        paint.setStrokeWidth(unit / 5f);
        paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], paint);
        paint.setStyle(Paint.Style.FILL);

        paint.setShader(backgroundGradient);
        // Background disc of radius 15 units, for example 150 px when unit is 10.
        canvas.drawCircle(centerX, centerY, unit * 15, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(glowGradient);
        Helpers.appendAndSetColor(new StringBuilder("#99"), colors[1], paint);
        // Steps of 36 degrees give ten segments, at 0, 36, and so on up to 324.
        int i = ZERO_INDEX;
        while (i < 360) {
            paint.setStrokeWidth(unit / 3f);
            arcBounds.set(this.centerX - unit * 11.5f, this.centerY - unit * 11.5f, this.centerX + unit * 11.5f, this.centerY + unit * 11.5f);
            path.reset();
            // The outer arc on radius 11.5 units covers i-12 to i+12, arcTo comes back along
            // radius 9.5 units with a negative sweep, and close joins the ends into one band; for
            // i = 36 it covers 24 to 48 degrees, measured clockwise from the positive x axis.
            final float start = (float) i - 12;
            final float sweep = 24;
            path.addArc(arcBounds, start, sweep);
            arcBounds.set(this.centerX - unit * 9.5f, this.centerY - unit * 9.5f, this.centerX + unit * 9.5f, this.centerY + unit * 9.5f);
            path.arcTo(arcBounds, i + 12, -sweep);
            path.close();
            canvas.drawPath(path, paint);
            // The 12-degree arc on radius 10.15 units sits inside the band and is stroked a full
            // unit wide.
            paint.setStrokeWidth(unit);

            arcBounds.set(this.centerX - unit * 10.15f, this.centerY - unit * 10.15f, this.centerX + unit * 10.15f, this.centerY + unit * 10.15f);
            path.reset();
            path.addArc(arcBounds, (float) i - 6, 12);
            canvas.drawPath(path, paint);
            i = i + 36;
        }
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#99"), colors[1], paint);
        int j = ZERO_INDEX;

        while (j < 360) {
            // Converts degrees to radians; the angles match the segments, so each dot sits outside
            // its band at radius 13.5 units.
            angleRad = Math.PI * (double) j / 180.0;
            dotX = (float) PolarMath.polarX(angleRad, unit * 13.5, this.centerX);
            float dotY = (float) PolarMath.polarY(angleRad, unit * 13.5, this.centerY);
            canvas.drawCircle(dotX, dotY, unit / 3f, paint);
            canvas.drawPath(path, paint);
            j = j + 36;
        }

        paint.setShader(overlayGradient);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], paint);
        paint.setStrokeWidth(unit / 3f);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        // Left decoration at 15% of the width (x = 150 when width is 1000), ending in a ring just
        // below 40% of the height.
        path.moveTo(15 * width / 100f, 0);
        PathGeometry.lineToBy(unit, 2f, 4 * height / 10f, this.path, 15 * width / 100f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 2f);
        canvas.drawCircle(15 * width / 100f, 4 * height / 10f + unit / 2f, unit, paint);

        paint.setStrokeWidth(unit / 3f);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(7 * width / 100f, 0);
        PathGeometry.lineToAt(unit, 2f, 7.5f * height / 10f, this.path, 7 * width / 100f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 2f);
        canvas.drawCircle(7 * width / 100f, 7.5f * height / 10f + 15 * unit / 10f, unit, paint);

        paint.setStrokeWidth(unit / 3f);
        // Runs down at 10% of the width to 55% of the height, steps diagonally to 20% at 65%, then
        // goes on to the bottom edge.
        path.moveTo(10 * width / 100f, 0);
        path.lineTo(10 * width / 100f, 55 * height / 100f);
        path.lineTo(20 * width / 100f, 65 * height / 100f);
        path.lineTo(20 * width / 100f, height);
        canvas.drawPath(path, paint);

        canvas.drawCircle(7 * width / 100f, 7.5f * height / 10f + 15 * unit / 10f, 3 * unit, paint);

        paint.setStrokeWidth(unit / 3f);
        paint.setStyle(Paint.Style.STROKE);

        // Mirrors the left side: each x is 100% minus its left-side percentage (85 for 15, 93 for
        // 7, 90 and 80 for 10 and 20).
        path.reset();
        path.moveTo(85 * width / 100f, 0);
        PathGeometry.lineToBy(unit, 2f, 4 * height / 10f, this.path, 85 * width / 100f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 2f);
        canvas.drawCircle(85 * width / 100f, 4 * height / 10f + unit / 2f, unit, paint);

        paint.setStrokeWidth(unit / 3f);
        paint.setStyle(Paint.Style.STROKE);

        path.reset();
        path.moveTo(93 * width / 100f, 0);
        PathGeometry.lineToAt(unit, 2f, 7.5f * height / 10f, this.path, 93 * width / 100f);
        canvas.drawPath(path, paint);
        paint.setStrokeWidth(unit / 2f);
        canvas.drawCircle(93 * width / 100f, 7.5f * height / 10f + 15 * unit / 10f, unit, paint);

        paint.setStrokeWidth(unit / 3f);
        path.moveTo(90 * width / 100f, 0);
        path.lineTo(90 * width / 100f, 55 * height / 100f);
        path.lineTo(80 * width / 100f, 65 * height / 100f);
        path.lineTo(80 * width / 100f, height);
        canvas.drawPath(path, paint);

        canvas.drawCircle(93 * width / 100f, 7.5f * height / 10f + 15 * unit / 10f, 3 * unit, paint);

        paint.reset();
        paint.setAntiAlias(true);

        textPaint.setColor(Color.parseColor("#" + colors[1]));
        textPaint.setTypeface(typeface);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(unit * 8);

        // A full-width horizontal line through centerY with centered alignment puts the "G" at the
        // middle; the vertical offset of a third of the text size (about 26.7 px when unit is 10)
        // moves its baseline below the line.
        path.reset();
        path.moveTo(0, centerY);
        path.lineTo(width, centerY);

        canvas.drawTextOnPath("G", path, 0, unit * 8 / 3f, textPaint);

        return overlay;
    }

    @Override
    public final void onResult(String[] result) {
        title = result[0];
        String subtitle = result[1];
        this.subtitle = result[2];
        colors  = new String[]{this.subtitle, title, "1b1b1b", "000300"};

        // Vertical gradient from the top to half the height; CLAMP keeps the last color over the
        // lower half.
        backgroundGradient = new LinearGradient(0, 0, 0, height / 2f, Helpers.parseColorSuffix(new StringBuilder("#"), colors[2]), Helpers.parseColorSuffix(new StringBuilder("#"), colors[3]), Shader.TileMode.CLAMP);
        // Both ends use the "#1A" prefix and the stop at 80% uses the plain color, so the lines
        // are strongest near the lower part of the view.
        overlayGradient =  new LinearGradient(0, 0, 0, height, new int[]{Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1])}, new float[]{0, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
        // Built from the current centerX, centerY and unit, so later changes to those only take
        // effect after the next onResult.
        glowGradient = new RadialGradient(centerX, centerY, unit * 13, new int[]{Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#03"), colors[1])}, new float[]{0, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
        // Dropping the cache makes the next onDraw repaint with the new colors and gradients.
        cachedBitmap = null;
        if(attached) invalidate();
    }

    @Override
    public final void onCancel() {
        // NO-OP
    }


    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // call draw once per cache invalidation
        if(cachedBitmap == null) cachedBitmap = getBitmapImg();
        // The whole face is one bitmap drawn at the origin, so onDraw does no shape drawing after
        // the cache is built.
        canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);

    }


}
