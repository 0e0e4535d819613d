/*
 * Dims its area with translucent black and draws the text "Loading.." centred horizontally on a
 * line near the top.
 */
package allapps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.text.TextPaint;
import android.view.View;

public final class LoadingOverlayView extends View {
    public int topOffset;
    public TextPaint textPaint;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawColor(Color.parseColor("#26000000"));
        topOffset = (getWidth() * 10) / 100;
        int centerX = getWidth() / 2;

        // Example: a 1080 × 1800 view gives topOffset 108 and a line at 300 + 54 = 354. textOffset
        // shifts the baseline so the glyphs are centred on that line.
        int x = (getHeight() / 6) + ((topOffset) / 2); // baseline centred on this line for the text size
        float textHeight = textPaint.descent() - textPaint.ascent();
        float textOffset = (textHeight / 2) - textPaint.descent();

        canvas.drawText("Loading..", centerX, x + textOffset, textPaint);


    }

    public LoadingOverlayView(Context context) {
        super(context);
    }
}
