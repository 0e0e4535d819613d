/*
 * Draws a rounded rectangle filled with a vertical gradient from black at the top to a colour
 * built from colorCode, and redraws it when onResult delivers a new colour code. The gradient is
 * rebuilt whenever colorCode changes, and the attached flag limits invalidate to times when the
 * view is in a window.
 */
package app.weather;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;

import app.callback.ResultCallback;
import app.util.Helpers;

public final class GradientView extends RelativeLayout implements ResultCallback {
    public final int width;
    public final int height;
    public String colorCode;
    public final int cornerRadius;
    public boolean attached = false;
    public LinearGradient gradient;
    public final Paint paint;

    public GradientView(int width, int height, Launcher launcher) {
        super(launcher);
        this.width = width;
        this.height = height;
        colorCode = Launcher.instance.getThemeColor();
        // Integer division scales the corner with width: width 600 gives 10 and a drawn radius of
        // 20, while any width under 60 gives 0 and square corners.
        this.cornerRadius = width / 60;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The start and end points share x = width, so the gradient runs straight down from y 0 to
        // y height; MIRROR repeats it reflected outside that span.
        gradient =
                new LinearGradient(width, 0f, width, height,
                        Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), colorCode),
                        Shader.TileMode.MIRROR);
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
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);
        paint.setDither(true);
        Helpers.appendAndSetColor(new StringBuilder("#"), colorCode, paint);
        canvas.drawRoundRect(0, 0, (float) width, (float) height, (float) (cornerRadius * 2),
                (float) (cornerRadius * 2), paint);
    }

    @Override
    public final void onResult(String[] values) {
        // Only the first element is read, so values must hold at least one entry; onDraw reads the
        // shader from the gradient field, so the new LinearGradient takes effect at the next draw.
        colorCode = values[0];
        gradient = new LinearGradient(width, 0f, width, height,
                Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), colorCode),
                Shader.TileMode.MIRROR);
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onCancel() {
    }
}
