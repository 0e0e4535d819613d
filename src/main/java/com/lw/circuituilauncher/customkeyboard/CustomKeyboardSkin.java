package com.lw.circuituilauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.util.Helpers;

/**
 * Blank placeholder for the keyboard skin art (CustomKeyboard1..51 and CustomKeyboardView2 are not in the source):
 * a flat, half-transparent fill of the skin colour.
 */
public class CustomKeyboardSkin extends Drawable {

    static String themeColor = "FF0000";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomKeyboardSkin(boolean fill) {
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#55"), themeColor, paint);
        canvas.drawRect(getBounds(), paint);
    }

    @Override
    public void setAlpha(int alpha) {
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
