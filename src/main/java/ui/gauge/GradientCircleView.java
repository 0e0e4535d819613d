/*
 * Paints a tinted icon and, over it, a filled circle shaded by a vertical linear gradient whose
 * colors come in through the result callback. Other code sets the public geometry fields (centerX,
 * centerY, radius, level) and the paint. onResult turns the three received colors into a palette
 * and a gradient, and asks for a redraw only while the view is attached. onResult must run before
 * the first draw, because onDraw reads palette and gradient.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;
import androidx.core.graphics.drawable.DrawableCompat;
import geometry.PolarMath;
import app.util.Helpers;

public final class GradientCircleView extends RelativeLayout implements ResultCallback {

    public String color1, color2, color3;
    public Paint paint;
    public float centerX, centerY;
    public float radius;
    public Drawable icon;
    public boolean attached;
    public String[] palette;
    public LinearGradient gradient;

    public float touchX;
    public int level;

    public GradientCircleView(Context context) {
        super(context);
    }

    @Override
    public final void onResult(String[] colors) {
        color1 = colors[0];
        color2 = colors[1];
        color3 = colors[2];
        // Slots 0 and 3 are fixed literals and the callback colors fill slots 1, 2 and 4, so
        // colors needs at least three entries. palette[1] tints the icon and palette[3] feeds both
        // gradient stops.
        palette = new String[]{"ffffff", color1, color2, "000000", color3};
        // The gradient runs down the column x = centerX, from y = 0 to the offset
        // PolarMath.scaledOffset returns for radius and level. Its two stops sit at 0 and 0.7 of
        // that span, and it mirrors beyond the span. It captures the current centerX, radius and
        // level, so changing those later needs another onResult.
        gradient = new LinearGradient(centerX, 0, centerX, PolarMath.scaledOffset(radius, 10, 100, level),
                new int[]{ Helpers.parseColorSuffix(new StringBuilder().append("#"), palette[3]),
                        Helpers.parseColorSuffix(new StringBuilder().append("#00"), palette[3])},
                new float[]{0, 0.7F}, Shader.TileMode.MIRROR);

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
        if (icon != null) {
            // Square bounds of side 2 * radius, centered on (centerX, centerY); the circle below
            // is drawn at 1.5 * radius, so it reaches past the icon.
            icon.setBounds((int) (centerX - radius), (int) (centerY - radius), (int) (centerX + radius), (int) (centerY + radius));
            int color = Helpers.parseColorSuffix(new StringBuilder().append("#"), palette[1]);
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            Drawable drawable = icon.mutate();
            DrawableCompat.setTint(drawable, color);
            drawable.draw(canvas);
        }

        Helpers.appendAndSetColor(new StringBuilder().append("#"), palette[3], paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(gradient);
        canvas.drawCircle(centerX, centerY, (radius * 3 / 2), paint);
        // Resetting clears the shader and style left on the shared paint. Anti-aliasing is turned
        // back on because reset clears it too.
        paint.reset();
        paint.setAntiAlias(true);
    }

}
