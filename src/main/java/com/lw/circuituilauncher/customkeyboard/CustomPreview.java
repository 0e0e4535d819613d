/*
 * A text view that draws its text normally and then strokes a white rounded-corner outline just
 * inside its own edges. Sizes come from the view's current width and height on every draw. They
 * are kept as floats, so small views do not truncate to zero.
 */
package com.lw.circuituilauncher.customkeyboard;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class CustomPreview extends androidx.appcompat.widget.AppCompatTextView {

    private Context context;
    private Paint paint;
    private Path path;
    private float width, height, borderWidth, borderHeight;

    private CornerPathEffect cornerPathEffect;

    public CustomPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        // Both constructors set up the same paint, path and 12 px corner rounding. A change to one
        // must be copied to the other.
        cornerPathEffect = new CornerPathEffect(12f);
    }

    public CustomPreview(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();

        cornerPathEffect = new CornerPathEffect(12f);
    }

    @Override
    public void onDraw(Canvas canvas) {
        // The outline is drawn after the text, so it sits on top of it.
        super.onDraw(canvas);

        width = getWidth();
        height = getHeight();

        borderWidth = width / 60;
        borderHeight = height / 60;

        paint.setStyle(Paint.Style.STROKE);

        paint.setPathEffect(cornerPathEffect);

        paint.setColor(Color.WHITE);
        // Stroke width and inset both scale with height. A 120x60 view gives borderHeight 1 and
        // stroke 1, with the outline at (1,0.5) → (119,0.5) → (119,59) → (1,59).
        paint.setStrokeWidth(height / 60);
        // Draw the key outline
        path.reset();
        path.moveTo(borderHeight, borderHeight / 2);
        path.lineTo(width - borderHeight, borderHeight / 2);
        path.lineTo(width - borderHeight, height - borderHeight);
        path.lineTo(borderHeight, height - borderHeight);
        path.close();
        canvas.drawPath(path, paint);
    }
}
