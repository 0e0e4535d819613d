/*
 * Renders a decorative dial into an offscreen bitmap and draws that bitmap on every onDraw: three
 * rings of ten segments, hub circles, two polylines, and a three-blade glyph around a pivot.
 * onResult maps the three received colors into a palette, builds the radial and linear gradients
 * from the current center, radius and width, and clears the cached bitmap so the next onDraw
 * rebuilds it. Geometry fields, paints, path and bounds are public and set by other code. They,
 * and a first onResult, must be in place before the first draw, because getBitmapImg reads all of
 * them. Only onResult drops the cache, so a change of size or geometry alone keeps the old image.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;
import app.util.Helpers;
import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

public final class RadarDialView extends RelativeLayout implements ResultCallback {
    public static final int STATE_IDLE = 0;
    public float pivotY;
    public float pivotX;
    public int radius;
    public int width;
    public int height;
    public int unit;
    public float centerX, centerY;
    public float hubY;
    public float hubX;
    public String[] palette;
    public Paint fillPaint;
    public Paint strokePaint;
    public Path path;
    public boolean attached;
    public Bitmap cachedBitmap;
    public RadialGradient outerGradient, innerGradient;
    public LinearGradient sweepGradient;
    public RectF bounds;
    public String colorOne, colorTwo, colorThree;

    public RadarDialView(Context context) {
        super(context);
    }

    /**
     * Draws the whole dial once, at the view's current size; Bitmap.createBitmap throws if either
     * dimension is zero, so this must not run before layout. All sizes scale with radius: with
     * radius 10 the first ring lies between 60 and 80 pixels from center. Arc angles follow
     * Android's convention, in degrees clockwise from the positive x axis.
     */
    private Bitmap getBitmapImg() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        int repeat;

        strokePaint.setStrokeWidth((radius / 5f));
        strokePaint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder().append("#99"), palette[2], strokePaint);
        repeat = 0;
        // repeat steps through 0, 36, ... 324, giving ten segments. Each one is an outer arc at 8
        // * radius spanning repeat ± 12 degrees, joined by arcTo to an inner arc at 6 * radius
        // traced backwards, then closed into a 24-degree ring wedge. For repeat 36 the outer arc
        // runs from 24 to 48 degrees and the inner one from 48 back to 24.
        while (repeat < 360) {
            Helpers.appendAndSetColor(new StringBuilder().append("#66"), palette[2], strokePaint);
            strokePaint.setStrokeWidth(radius / 5f);

            bounds.set(centerX - (radius * 8), centerY - (radius * 8), centerX + (radius * 8), centerY + (radius * 8));
            path.reset();
            path.addArc(bounds, repeat - 12, 24);
            bounds.set(centerX - (radius * 6f), centerY - (radius * 6f), centerX + (radius * 6f), centerY + (radius * 6f));
            path.arcTo(bounds, repeat + 12, -24f);
            path.close();
            canvas.drawPath(path, strokePaint);

            // A thicker 12-degree arc at 7.25 * radius, midway between the wedge's radii, overlays
            // the middle of each wedge.
            strokePaint.setStrokeWidth((radius * 13.5f) / 10f);
            Helpers.appendAndSetColor(new StringBuilder().append("#CC"), palette[2], strokePaint);
            bounds.set(centerX - ((radius * 7.25f)), centerY - ((radius * 7.25f)), centerX + ((radius * 7.25f)), centerY + ((radius * 7.25f)));
            path.reset();
            path.addArc(bounds, repeat - 6, 12);
            canvas.drawPath(path, strokePaint);
            repeat += 36;
        }

        // The second ring is shaded by the outer gradient; once a shader is set, it supplies the
        // stroke colors instead of the plain paint color.
        strokePaint.setShader(outerGradient);
        Helpers.appendAndSetColor(new StringBuilder().append("#99"), palette[1], strokePaint);
        // Starting at 18 and stopping before 378 again gives ten segments, offset by half a step
        // so they fall between those of the first ring. They span 8.5 to 10.5 times radius.
        repeat = 18;
        while (repeat < 378) {
            strokePaint.setStrokeWidth(radius / 4f);

            bounds.set(centerX - (radius * 10.5f), centerY - (radius * 10.5f), centerX + (radius * 10.5f), centerY + (radius * 10.5f));
            path.reset();
            path.addArc(bounds, repeat - 12, 24);
            bounds.set(centerX - (radius * 8.5f), centerY - (radius * 8.5f), centerX + (radius * 8.5f), centerY + (radius * 8.5f));
            path.arcTo(bounds, repeat + 12, -24f);
            path.close();
            canvas.drawPath(path, strokePaint);
            repeat += 36;
        }

        strokePaint.setShader(innerGradient);
        Helpers.appendAndSetColor(new StringBuilder().append("#99"), palette[1], strokePaint);
        // Third ring: ten segments at the first ring's angles, between 9.5 and 11.5 times radius,
        // shaded by the inner gradient.
        repeat = 0;
        while (repeat < 360) {
            strokePaint.setStrokeWidth(radius / 3f);

            bounds.set(centerX - (radius * 11.5f), centerY - (radius * 11.5f), centerX + (radius * 11.5f), centerY + (radius * 11.5f));
            path.reset();
            path.addArc(bounds, repeat - 12, 24);
            bounds.set(centerX - (radius * 9.5f), centerY - (radius * 9.5f), centerX + (radius * 9.5f), centerY + (radius * 9.5f));
            path.arcTo(bounds, repeat + 12, -24f);
            path.close();
            canvas.drawPath(path, strokePaint);
            repeat += 36;
        }

        // reset() drops the ring shader, stroke width and style, so every setting the hub circles
        // need is applied again after it.
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeCap(Paint.Cap.ROUND);
        Helpers.appendAndSetColor(new StringBuilder().append("#99"), palette[1], strokePaint);
        strokePaint.setStrokeWidth(radius / 3f);
        canvas.drawCircle(hubX, hubY, (radius * 4f), strokePaint);

        Helpers.appendAndSetColor(new StringBuilder().append("#CC"), palette[1], strokePaint);
        strokePaint.setStrokeWidth((radius * 8) / 10f);
        canvas.drawCircle(hubX, hubY, (radius * 1.5f), strokePaint);

        Helpers.appendAndSetColor(new StringBuilder().append("#CC"), palette[1], strokePaint);
        strokePaint.setStrokeWidth((radius * 8) / 10f);
        // Two side circles sit 4 * radius left and right of the hub and 8 * unit below it. The
        // last circle's y is 85 percent of the view height rather than hub-based.
        canvas.drawCircle(hubX - (radius * 4), (hubY + (unit * 8)), (radius * 1.5f), strokePaint);
        canvas.drawCircle(hubX + (radius * 4), (hubY + (unit * 8)), (radius * 1.5f), strokePaint);
        canvas.drawCircle(hubX + (radius * 11), (height * 8.5f) / 10f, (radius * 1.5f), strokePaint);

        // The sweep gradient runs from x = 0 to half the width. Both polylines start at the left
        // edge, so they change color along the first half and keep the end color beyond it.
        strokePaint.setShader(sweepGradient);
        strokePaint.setStrokeWidth((radius * 3.5f) / 10f);
        path.reset();
        path.moveTo(0, (height * 8.5f) / 10f);
        PathGeometry.lineToRatio(height, 8.5f, 10, path, (width * 3.25f) / 10f);
        canvas.drawPath(path, strokePaint);
        strokePaint.setStrokeWidth((radius * 3f) / 10f);
        path.reset();
        path.moveTo(0, (height * 9.5f) / 10f);
        PathGeometry.lineToRatio(height, 9.5f, 10, path, (width * 3.75f) / 10f);
        PathGeometry.lineToRatio(height, 8.95f, 10, path, (width * 4.15f) / 10f);
        canvas.drawPath(path, strokePaint);

        // This second reset clears the sweep shader before the solid pivot glyph is filled with
        // palette[0].
        strokePaint.reset();
        strokePaint.setAntiAlias(true);
        Helpers.appendAndSetColor(new StringBuilder().append("#"), palette[0], strokePaint);
        strokePaint.setStyle(Paint.Style.FILL);
        // repeat takes 30, 150 and 270, giving three 90-degree blades evenly spaced around the
        // pivot, between 2.25 and 3 times radius.
        repeat = 30;
        while (repeat < 390) {
            strokePaint.setStrokeWidth(radius / 10f);

            bounds.set(pivotX - (radius * 3), pivotY - (radius * 3), pivotX + (radius * 3), pivotY + (radius * 3));
            path.reset();
            path.addArc(bounds, repeat - 45, 90);
            bounds.set(pivotX - (radius * 2.25f), pivotY - (radius * 2.25f), pivotX + (radius * 2.25f), pivotY + (radius * 2.25f));
            path.arcTo(bounds, repeat + 45, -90f);
            path.close();
            canvas.drawPath(path, strokePaint);
            repeat += 120;
        }

        // Still in FILL style, this draws a solid disc at the pivot; the paint then switches to
        // STROKE for the two open paths after it.
        canvas.drawCircle(pivotX, pivotY, (radius * 1.5f), strokePaint);
        strokePaint.setStrokeWidth(radius / 6f);
        strokePaint.setStyle(Paint.Style.STROKE);
        path.reset();
        PathDrawUtils.moveToOffset(radius, 0.75f, pivotY, path, (pivotX - (radius * 2.5f)));
        PathGeometry.lineToOffset(radius, 2.25f, pivotY, path, pivotX - (radius * 3f));
        PathGeometry.lineToOffset(radius, 2.25f, pivotY, path, pivotX + (radius * 3f));
        PathGeometry.lineToOffset(radius, 0.75f, pivotY, path, pivotX + (radius * 2.5f));
        canvas.drawPath(path, strokePaint);

        path.reset();
        PathDrawUtils.moveToScaled(radius, 2.5f, pivotY, path, pivotX - (radius * 0.75f));
        PathGeometry.lineToScaled(radius, 3.25f, pivotY, path, pivotX);
        PathGeometry.lineToScaled(radius, 2.5f, pivotY, path, pivotX + (radius * 0.75f));
        canvas.drawPath(path, strokePaint);

        return bitmap;
    }

    @Override
    public final void onResult(String[] colors) {
        colorOne = colors[0];
        colorTwo = colors[1];
        colorThree = colors[2];
        // Reorders the callback colors: palette[0] is colors[2], palette[1] is colors[0] and
        // palette[2] is colors[1]; colors needs at least three entries.
        palette = new String[]{colorThree, colorOne, colorTwo};
        // Both radial gradients are centered on the current centerX and centerY, so those must be
        // set before the colors arrive.
        outerGradient = new RadialGradient(centerX, centerY, radius * 4, Helpers.parseColorSuffix(new StringBuilder().append("#"), palette[1]), Helpers.parseColorSuffix(new StringBuilder().append("#1A"), palette[1]), Shader.TileMode.MIRROR);
        // The first two stops share one color, so the shading is uniform out to 0.8 of 13 * radius
        // and reaches the #1A-prefixed color by 0.9. With radius 10 that is uniform to 104 pixels
        // and blended by 117, then clamped.
        innerGradient = new RadialGradient(centerX, centerY, radius * 13f, new int[]{Helpers.parseColorSuffix(new StringBuilder().append("#"), palette[1]), Helpers.parseColorSuffix(new StringBuilder().append("#"), palette[1]), Helpers.parseColorSuffix(new StringBuilder().append("#1A"), palette[1])}, new float[]{0f, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
        // Built from the width field, not getWidth(), so width must be set before this runs.
        sweepGradient = new LinearGradient(0, 0, width / 2f, 0, Helpers.parseColorSuffix(new StringBuilder().append("#33"), palette[1]), Helpers.parseColorSuffix(new StringBuilder().append("#"), palette[1]), Shader.TileMode.CLAMP);
        // Dropping the cache is what makes new colors show; otherwise onDraw would keep drawing
        // the bitmap built from the old palette.
        cachedBitmap = null;
        if (attached) invalidate();
    }

    @Override
    public final void onCancel() {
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
        // The dial is rendered once into a bitmap and reused until the colors change
        if (cachedBitmap == null) cachedBitmap = getBitmapImg();
        canvas.drawBitmap(cachedBitmap, 0, 0, fillPaint);
    }
}
