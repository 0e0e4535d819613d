/*
 * Draws a themed dialog frame as a LinearLayout that paints its own background. Three round rects
 * share one inset rect. A dark fill goes first, then a blurred, half-transparent stroke in the
 * theme colour, then a thin solid stroke in the same colour. A ResultCallback result replaces the
 * theme hex and triggers a redraw.
 */
package app.actions;

import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.widget.LinearLayout;

import com.lw.circuituilauncher.Launcher;

import app.callback.ResultCallback;
import app.util.Helpers;

/** The themed dialog frame: a dark rounded panel with a glowing border in the theme colour (hex without '#'). */
public final class GlowIconView extends LinearLayout implements ResultCallback {
    public final int width;
    public final int height;
    public final int unit;
    public String themeHex;
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint glowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final RectF rect = new RectF();

    public GlowIconView(int width, int height, Launcher launcher, String themeHex) {
        super(launcher);
        this.width = width;
        this.height = height;
        // Scales strokes, blur and corners with the width, for example 600 px gives a unit of 10,
        // and never drops below 1.
        this.unit = Math.max(1, width / 60);
        this.themeHex = themeHex;
        // A ViewGroup skips onDraw by default, so without this the frame would not be painted.
        setWillNotDraw(false);
    }

    @Override
    public final void onResult(String[] colors) {
        // Only the first entry of the result is used.
        themeHex = colors[0];
        invalidate();
    }

    @Override
    public final void onCancel() {
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 1.5 units leaves room for half the glow stroke (0.5 unit) plus the blur radius (1 unit),
        // so the glow is not clipped at the view edges.
        float inset = unit * 1.5f;
        rect.set(inset, inset, getWidth() - inset, getHeight() - inset);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#E6000000"));
        // Corner radius is 2 units, for example 20 px when the unit is 10.
        canvas.drawRoundRect(rect, unit * 2, unit * 2, fillPaint);
        glowPaint.setStyle(Paint.Style.STROKE);
        glowPaint.setStrokeWidth(unit);
        glowPaint.setMaskFilter(new BlurMaskFilter(unit, BlurMaskFilter.Blur.NORMAL));
        // The "#80" prefix in front of the theme hex gives the glow a half alpha byte, while the
        // border below uses the plain hex.
        Helpers.appendAndSetColor(new StringBuilder("#80"), themeHex, glowPaint);
        canvas.drawRoundRect(rect, unit * 2, unit * 2, glowPaint);
        borderPaint.setStyle(Paint.Style.STROKE);
        // With a unit of 10 the border is about 4.3 px; the +1 keeps it visible when the unit is
        // small.
        borderPaint.setStrokeWidth(unit / 3f + 1);
        Helpers.appendAndSetColor(new StringBuilder("#"), themeHex, borderPaint);
        canvas.drawRoundRect(rect, unit * 2, unit * 2, borderPaint);
    }
}
