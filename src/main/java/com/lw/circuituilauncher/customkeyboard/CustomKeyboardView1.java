/*
 * Draws a rounded, gradient-stroked rectangle as a Drawable and sizes it from its current bounds
 * on every draw. A static theme color string is changed through setColor. It feeds both the
 * gradient's start color and the paint color, so every instance picks up a new color on its next
 * draw. A level change only forces a redraw.
 */
package com.lw.circuituilauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.CornerPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import app.util.Helpers;

public class CustomKeyboardView1 extends Drawable {

    /**
     * Static, so every instance shares it. setColor does not invalidate anything, so a change
     * shows only when each drawable next draws.
     */
    static String themeColor = "80FF0000";

    Context context;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    int width, height, borderWidth, borderHeight;
    LinearGradient linearGradient;
    Path path = new Path();
    CornerPathEffect cornerPathEffect = new CornerPathEffect(15f);
    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public void draw(@NonNull Canvas canvas) {

        Rect bounds = getBounds();
        width = bounds.width();
        height = bounds.height();

        // Insets scale with the bounds. For example, bounds of 600x120 give borderHeight 2 through
        // integer division.
        borderWidth = width / 60;
        borderHeight = height / 60;

        // The gradient runs from the origin to the midpoint of the bounds, and MIRROR repeats it
        // reversed beyond that point. The stroke therefore goes from the theme color to white and
        // back along the diagonal.
        linearGradient = new LinearGradient(0, 0, width / 2, height / 2, Helpers.parseColorSuffix(new StringBuilder("#"), themeColor), Color.WHITE, Shader.TileMode.MIRROR);

        paint.setShader(linearGradient);
        paint.setStyle(Paint.Style.STROKE);
        paint.setPathEffect(cornerPathEffect);

        Helpers.appendAndSetColor(new StringBuilder("#"), themeColor, paint);

        // Integer division: a height of 120 gives a 4 px stroke.
        paint.setStrokeWidth(height / 30);
        // Draw the key outline
        path.reset();
        // The horizontal insets also come from borderHeight. With 600x120 the outline runs (18,1)
        // → (582,1) → (582,118) → (18,118) and then closes.
        path.moveTo(borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, borderHeight / 2);
        path.lineTo(width - borderHeight * 9, height - borderHeight);
        path.lineTo(borderHeight * 9, height - borderHeight);
        path.close();
        canvas.drawPath(path, paint);

        // reset clears the shader and stroke style, and also the anti-alias flag set in the
        // constructor, so anti-aliasing is turned on again. The next draw sets shader, style, path
        // effect, color and stroke width again before stroking.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setPathEffect(cornerPathEffect);

        Helpers.appendAndSetColor(new StringBuilder("#55"), themeColor, paint);

        paint.setStrokeWidth(height / 30);

    }

    @Override
    public void setAlpha(int alpha) {


    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {

    }

    @Override
    public int getOpacity() {

        return PixelFormat.OPAQUE;
    }

    @Override
    public boolean onLevelChange(int level) {
        // Schedules a redraw through the drawable's callback. Returning true tells setLevel that
        // the appearance changed.
        invalidateSelf();
        return true;
    }
}
