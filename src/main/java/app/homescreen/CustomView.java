package app.homescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.lw.circuituilauncher.Launcher;

/** Base of the drawer cells: the themed icon frame and the font-size aware text size. */
public class CustomView extends View {
    /** Corner radius of the icon frame as a fraction of the icon size; the cells multiply it by their icon size. */
    public float scale = 0.2f;
    /** Stroke width of the last frame drawn: the icon is drawn inside it. */
    public float frameStrokeWidth;

    public CustomView(Context context) {
        super(context);
    }

    /** Draws the icon frame (white rounded square) in rect with paint's stroke width. */
    public final void drawFrame(Canvas canvas, Paint paint, RectF rect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        this.frameStrokeWidth = paint.getStrokeWidth();
        canvas.drawRoundRect(rect, this.scale, this.scale, paint);
    }

    /** Sets the paint's text size to sizeDp plus the user's extra font size. */
    public final void applyTextSize(TextPaint paint, int sizeDp) {
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeDp + Launcher.instance.getFontSize(), getResources().getDisplayMetrics()));
    }
}
