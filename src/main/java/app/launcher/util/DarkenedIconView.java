/*
 * A custom RelativeLayout that draws sourceBitmap scaled into a width-by-height rectangle, then
 * covers it with black whose alpha comes from the two-hex-digit darknessColor. sourceBitmap,
 * width, height, bounds and paint are public fields that must be set before the first draw, since
 * onDraw uses them without null checks. setDarknessColor changes the shade and redraws.
 */
package app.launcher.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.widget.RelativeLayout;

import app.util.Helpers;

public final class DarkenedIconView extends RelativeLayout {

    public String darknessColor;
    public String strokeColor;
    public Bitmap maskBitmap;
    public Bitmap sourceBitmap;
    public int width;
    public int height;
    public RectF bounds;
    public Paint paint;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        bounds.set(0f, 0f, width, height);

        // The masked bitmap is built once and reused on later draws
        if (maskBitmap == null) {
            // The source is first scaled into bounds on a bitmap of the source's own size, so any
            // part of bounds beyond that size is cut off.
            final Bitmap bitmap = Bitmap.createBitmap(sourceBitmap.getWidth(), sourceBitmap.getHeight(), Bitmap.Config.ARGB_4444);
            new Canvas(bitmap).drawBitmap(
                    sourceBitmap,
                    new Rect(0, 0, sourceBitmap.getWidth(), sourceBitmap.getHeight()),
                    bounds, paint);
            maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_4444);

            Canvas canvas1 = new Canvas(maskBitmap);
            canvas1.drawRect(bounds, paint);
            // SRC_IN keeps the scaled image only inside the rectangle just drawn. The mode stays
            // on paint until the reset below.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
            canvas1.drawBitmap(bitmap, 0f, 0f, paint);
        }

        paint.reset();
        canvas.drawBitmap(maskBitmap, 0f, 0f, paint);
        paint.setAntiAlias(true);
        // darknessColor is the alpha byte, e.g. "80" yields #80000000, which is black at about 50%
        // opacity.
        paint.setColor(Color.parseColor("#" + darknessColor + "000000"));
        paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(bounds, paint);
        paint.reset();
        paint.setAntiAlias(true);

        Helpers.appendAndSetColor(new StringBuilder("#"), strokeColor, paint);

        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1.5f * 0);
    }

    /**
     * Only the shade changes; the cached maskBitmap is reused on the next draw.
     */
    public void setDarknessColor(String darknessColor) {
        this.darknessColor = darknessColor;
        invalidate();
    }

    public DarkenedIconView(Context context) {
        super(context);
    }
}
