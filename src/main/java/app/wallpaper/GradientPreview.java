/*
 * Rounded rectangle preview filled with a vertical gradient from a theme-derived start color to
 * black. onResult replaces the current color, rebuilds the gradient and redraws, but only while
 * the view is attached. The attached flag tracks this through the window attach and detach
 * callbacks.
 */
package app.wallpaper;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;
import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;

public final class GradientPreview extends RelativeLayout implements ResultCallback {
    public boolean attached;
    public LinearGradient gradient;
    public final int height;
    public final Paint paint;
    public final int radius;
    public final int width;
    public String color = Launcher.instance.getThemeColor();

    public GradientPreview(int width, int height, Launcher launcher) {
        super(launcher);
        this.attached = false;
        this.width = width;
        this.height = height;
        // The corner radius is width/60 and is doubled when drawing, e.g. width 600 gives 10 and
        // corners of 20.
        this.radius = width / 60;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Both end points share x, so the gradient runs only top to bottom over the height. MIRROR
        // only affects points outside 0..height.
        this.gradient = new LinearGradient(width, 0.0f, width, height, Helpers.parseColorSuffix(new StringBuilder("#80"), this.color), Color.parseColor("#000000"), Shader.TileMode.MIRROR);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDetachedFromWindow() {
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint paint = this.paint;
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(this.gradient);
        paint.setDither(true);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.color, paint);
        float right = this.width;
        float bottom = this.height;
        int cornerRadius = this.radius;
        canvas.drawRoundRect(0.0f, 0.0f, right, bottom, cornerRadius << 1, cornerRadius << 1, paint);
    }

    @Override
    public final void onResult(String[] values) {
        // Only the first element is read, so an empty array throws ArrayIndexOutOfBoundsException.
        String newColor = values[0];
        this.color = newColor;
        this.gradient = new LinearGradient(this.width, 0.0f, this.width, this.height, Helpers.parseColorSuffix(new StringBuilder("#80"), newColor), Color.parseColor("#000000"), Shader.TileMode.MIRROR);
        if (this.attached) {
            invalidate();
        }
    }
}
