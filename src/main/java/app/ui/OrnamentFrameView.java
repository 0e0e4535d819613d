/*
 * Renders a themed decorative frame once into an offscreen bitmap, then copies that bitmap on
 * every draw. The bitmap holds a gradient-filled rectangle, bracket-shaped borders left open along
 * the top left and bottom right, six small marks in each opening and solid notched tabs at all
 * four corners. The theme colour comes from the launcher at construction and from onResult
 * afterwards. A change rebuilds the gradient and discards the cached bitmap, and the attached
 * flag, kept by the attach and detach callbacks, decides whether a redraw is requested at once.
 */
package app.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.widget.LinearLayout;

import app.callback.ResultCallback;
import app.util.Helpers;
import com.lw.circuituilauncher.Launcher;
import ui.pattern.PathGeometry;

public final class OrnamentFrameView extends LinearLayout implements ResultCallback {
    public boolean attached;
    public final Paint bitmapPaint;
    /**
     * Null means the bitmap must be rebuilt on the next onDraw; onResult sets it back to null.
     */
    public Bitmap cachedBitmap;
    public final Paint fillPaint;
    public final int height;
    public final int stepX;
    public final int stepY;
    public final Paint strokePaint;
    public final int width;
    public final Path path;
    public LinearGradient gradient;
    public String themeColor;
    public OrnamentFrameView(int width, int height, Context context) {
        super(context);
        this.attached = false;
        this.themeColor = Launcher.instance.getThemeColor();
        this.width = width;
        this.height = height;
        this.stepX = width / 50;
        this.stepY = height / 40;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Runs from black at the top to a colour built from "#80" and the theme at the
        // constructor's height, mirrored beyond it; it captures the colour when created, so a
        // theme change needs a new gradient.
        this.gradient =
                new LinearGradient(
                        0.0f,
                        0.0f,
                        0.0f,
                        height,
                        Color.parseColor("#000000"),
                        Helpers.parseColorSuffix(new StringBuilder("#80"), this.themeColor),
                        Shader.TileMode.MIRROR);
    }



    private Bitmap getBitmapImg() {
        // The bitmap takes the view's laid-out size while the drawing uses the constructor's width
        // and height; Bitmap.createBitmap rejects a zero size, so this can run only after layout,
        // as it does from onDraw.
        Bitmap createBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = this.fillPaint;
        paint.setDither(true);
        // With the gradient set as shader, the fill follows it from top to bottom; the shader
        // stays on this shared paint until the reset at the end.
        paint.setShader(this.gradient);
        Paint.Style style = Paint.Style.FILL;
        paint.setStyle(style);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.themeColor, paint);
        int stepX = this.stepX;
        int stepY = this.stepY;
        // The body is inset one horizontal step and two vertical steps: with steps of 10 on 500 by
        // 400 it covers 10 to 490 across and 20 to 380 down.
        canvas.drawRect(stepX, stepY * 2, this.width - stepX, this.height - (stepY * 2), paint);
        Paint paint2 = this.strokePaint;
        paint2.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.themeColor, paint2);
        paint2.setStrokeWidth(stepY / 2.0f);
        Path path = this.path;
        path.reset();
        // The top border is left open between 6 and 13 steps from the left, and the bottom border
        // between 13 and 6 steps from the right, where the marks below go.
        path.moveTo(stepX * 6, stepY * 2);
        path.lineTo(stepX, stepY * 2);
        path.lineTo(stepX, stepY * 16);
        path.moveTo(stepX * 13, stepY * 2);
        path.lineTo(this.width - stepX, stepY * 2);
        path.lineTo(this.width - stepX, stepY * 9);
        path.moveTo(this.width - (stepX * 6), this.height - (stepY * 2));
        path.lineTo(this.width - stepX, this.height - (stepY * 2));
        path.lineTo(this.width - stepX, this.height - (stepY * 16));
        path.moveTo(this.width - (stepX * 13), this.height - (stepY * 2));
        path.lineTo(stepX, this.height - (stepY * 2));
        path.lineTo(stepX, this.height - (stepY * 9));
        canvas.drawPath(path, paint2);
        // Six marks one step apart at 7 to 12 steps fill the top opening; with stepX 10 they sit
        // at x 70 to 120 on the line y 20.
        drawCorner(stepX * 7, stepY * 2, stepY, canvas);
        drawCorner(stepX * 8, stepY * 2, stepY, canvas);
        drawCorner(stepX * 9, stepY * 2, stepY, canvas);
        drawCorner(stepX * 10, stepY * 2, stepY, canvas);
        drawCorner(stepX * 11, stepY * 2, stepY, canvas);
        drawCorner(stepX * 12, stepY * 2, stepY, canvas);
        // The bottom row mirrors them from the right edge, at x 430 down to 380 on y 380 for the
        // same size.
        drawCorner(this.width - (this.stepX * 7), this.height - (this.stepY * 2), this.stepY, canvas);
        drawCorner(this.width - (this.stepX * 8), this.height - (this.stepY * 2), this.stepY, canvas);
        drawCorner(this.width - (this.stepX * 9), this.height - (this.stepY * 2), this.stepY, canvas);
        drawCorner(this.width - (this.stepX * 10), this.height - (this.stepY * 2), this.stepY, canvas);
        drawCorner(this.width - (this.stepX * 11), this.height - (this.stepY * 2), this.stepY, canvas);
        drawCorner(this.width - (this.stepX * 12), this.height - (this.stepY * 2), this.stepY, canvas);
        // drawCorner left strokePaint in fill mode with width 0 and took over the shared path, so
        // the paint is set up again here before the corner tabs.
        paint2.setStyle(style);
        paint2.setStrokeWidth(2.0f);
        PathGeometry.applyPathColor(new StringBuilder("#"), this.themeColor, paint2, path);
        float left = stepX;
        float top = stepY * 2;
        float right = this.width - stepX;
        float bottom = this.height - (stepY * 2);
        float upperEnd = stepY * 9;
        float lowerEnd = this.height - (stepY * 9);
        float notchY = stepY * 4;
        float tipY = stepY * 7;
        // Each tab has a notch four steps down and a tip seven steps down; innerX sits two
        // vertical steps in from the left edge, so steps of 10 give notchY 40, tipY 70 and innerX
        // 30.
        float innerX = (stepY * 2) + stepX;
        path.moveTo(left, upperEnd);
        path.lineTo(left, top);
        path.lineTo(stepX * 3, top);
        path.lineTo((stepX * 3) - stepY, notchY);
        path.lineTo(innerX, notchY);
        path.lineTo(innerX, tipY);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(right, upperEnd);
        path.lineTo(right, top);
        float rightNotchX = this.width - (stepX * 3);
        path.lineTo(rightNotchX, top);
        float rightSlantX = (this.width - (stepX * 3)) + stepY;
        path.lineTo(rightSlantX, notchY);
        float rightInnerX = (this.width - stepX) - (stepY * 2);
        Helpers.drawClosedPath(path, rightInnerX, notchY, rightInnerX, tipY);
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(right, lowerEnd);
        float lowerNotchY = Helpers.lineToAndSubtract(path, right, bottom, rightNotchX, bottom, this.height, stepY * 4);
        float lowerTipY = Helpers.lineToAndSubtract(path, rightSlantX, lowerNotchY, rightInnerX, lowerNotchY, this.height, stepY * 7);
        path.lineTo(rightInnerX, lowerTipY);
        path.close();
        canvas.drawPath(path, paint2);
        path.reset();
        path.moveTo(left, lowerEnd);
        path.lineTo(left, bottom);
        path.lineTo(stepX * 3, bottom);
        path.lineTo((stepX * 3) - stepY, lowerNotchY);
        Helpers.drawClosedPath(path, innerX, lowerNotchY, innerX, lowerTipY);
        canvas.drawPath(path, paint2);
        // Paint.reset clears the shader and the anti-alias flag given in the constructor, so
        // anti-aliasing is turned back on for the next rebuild.
        paint.reset();
        paint.setAntiAlias(true);
        return createBitmap;
    }

    @Override
    public final void onResult(String[] strArr) {
        // Only the first string is read; the gradient is rebuilt because it holds the old colour.
        this.themeColor = strArr[0];
        this.gradient = new LinearGradient(0.0f, 0.0f, 0.0f, this.height, Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), this.themeColor), Shader.TileMode.MIRROR);
        this.cachedBitmap = null;
        if (this.attached) {
            // While detached no redraw is requested; the null cache still forces a rebuild at the
            // next onDraw.
            invalidate();
        }
    }

    @Override
    public final void onCancel() {
        // No implementation required
    }

    /**
     * Fills one small closed shape whose first point lies two units above y, in the theme colour;
     * it resets the shared path and leaves strokePaint in fill mode with width 0, so callers must
     * set both up again.
     */
    public final void drawCorner(float x, float y, int unit, Canvas canvas) {
        Paint paint = this.strokePaint;
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0.0f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.themeColor, paint);
        Path path = this.path;
        path.reset();
        float singleUnit = unit;
        float doubleUnit = unit * 2;
        float startY = y - doubleUnit;
        path.moveTo(x - singleUnit, startY);
        float endY = PathGeometry.addPointAndReturn(x, singleUnit, path, startY, y, doubleUnit);
        path.lineTo(x, endY);
        path.lineTo(x - doubleUnit, endY);
        path.close();
        canvas.drawPath(path, paint);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is built on the first draw and after each theme change; other redraws only
        // copy its pixels.
        if (this.cachedBitmap == null) {
            this.cachedBitmap = getBitmapImg();
        }
        canvas.drawBitmap(this.cachedBitmap, 0.0f, 0.0f, this.bitmapPaint);
    }
}
