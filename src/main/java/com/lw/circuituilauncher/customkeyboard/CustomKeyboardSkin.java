package com.lw.circuituilauncher.customkeyboard;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

import app.util.Helpers;

/**
 * Stand-in for the keyboard skin art (CustomKeyboard1..51 and CustomKeyboardView2 are not in the source): one solid,
 * half-transparent shape of the skin colour behind the keys, whose form follows the skin number, so that neighbouring
 * skins differ.
 */
public class CustomKeyboardSkin extends Drawable {

    static String themeColor = "FF0000";

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final int number;

    public CustomKeyboardSkin(int number, boolean fill) {
        this.number = number;
    }

    public static void setColor(String color) {
        themeColor = color;
    }

    @Override
    public void draw(Canvas canvas) {
        paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#55"), themeColor, paint);
        RectF bounds = new RectF(getBounds());
        switch (number % 3) {
            case 0:
                canvas.drawOval(bounds, paint);
                break;
            case 1:
                canvas.drawRect(bounds, paint);
                break;
            default:
                canvas.drawRoundRect(bounds, bounds.height() / 4, bounds.height() / 4, paint);
        }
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
