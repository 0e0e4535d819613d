/*
 * Draws an arrow-shaped badge tinted by a hex colour string. onDraw builds a closed outline, fills
 * it black, paints the same outline again with a colour built from "#80" and the tint, strokes
 * white edges and finally draws thick chevrons near both ends. onResult swaps the tint and
 * requests a redraw, so any ResultCallback source can recolour the view.
 */
package app.ui;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;
import app.util.Helpers;
import com.lw.circuituilauncher.Launcher;
import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

public final class ArrowIconView extends RelativeLayout implements ResultCallback {
    public final Paint fillPaint;
    public final int height;
    public final int stepX;
    public final int stepY;
    public final Paint strokePaint;
    public String tintHex;
    public final int width;
    public final Path path;


    public ArrowIconView(int width, int height, Launcher context, String tintHex) {
        super(context);
        this.tintHex = tintHex;
        this.width = width;
        this.height = height;
        // Geometry is measured in fiftieths of the width and fortieths of the height using integer
        // division: 500 by 400 pixels gives steps of 10, and a width under 50 gives 0 and
        // collapses the shape.
        this.stepX = width / 50;
        this.stepY = height / 40;
        this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    }

    @Override
    public final void onResult(String[] strArr) {
        // Only the first string is used; an empty array throws ArrayIndexOutOfBoundsException.
        tintHex = strArr[0];
        invalidate();
    }

    @Override
    public final void onCancel() {

    }


    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // One Path and two Paints are kept as fields and reset here, so each frame reuses them
        // instead of allocating new ones.
        Path path = this.path;
        path.reset();
        int stepX = this.stepX;
        int stepY = this.stepY;
        path.moveTo(stepX * 4, stepY * 2);
        int height = this.height;
        path.lineTo(PathGeometry.addPointAndScale(height, 2.0f, path, stepX * 2, stepX, 4), height - (stepY * 2));
        int width = this.width;
        path.lineTo(Helpers.lineToAndCompute(path, width - (stepX * 4), height - (stepY * 2), stepX, 2, width), height / 2.0f);
        path.lineTo(width - (stepX * 4), stepY * 2);
        path.close();
        Paint fillPaint = this.fillPaint;
        Paint.Style style = Paint.Style.FILL;
        fillPaint.setStyle(style);
        fillPaint.setColor(Color.parseColor("#000000"));
        canvas.drawPath(path, fillPaint);
        fillPaint.setStyle(style);
        Helpers.appendAndSetColor(new StringBuilder("#80"), tintHex, fillPaint);
        canvas.drawPath(path, fillPaint);
        Paint paint2 = strokePaint;
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setColor(Color.WHITE);
        paint2.setStrokeWidth(stepY);
        path.reset();
        path.moveTo(stepX * 4, stepY * 2);
        path.lineTo(PathGeometry.addPointAndScale(height, 2.0f, path, stepX * 2, stepX, 4), height - (stepY * 2));
        path.lineTo(PathDrawUtils.moveToAndOffset(path, PathGeometry.drawAndMeasure(canvas, path, paint2, stepX, 4, width), stepY * 2, stepX, 2, width), height / 2.0f);
        path.lineTo(width - (stepX * 4), height - (stepY * 2));
        canvas.drawPath(path, paint2);
        // The chevron strokes are three times as thick as the outline. At 500 by 400 the right
        // chevron runs from (475, 90) to (485, 200) and back to (475, 310).
        paint2.setStrokeWidth(stepY * 3.0f);
        path.reset();
        path.moveTo((stepX * 5) / 2.0f, (height / 2.0f) - (stepY * 11));
        path.lineTo(PathGeometry.addPointAndScale(height, 2.0f, path, (stepX * 3) / 2.0f, stepX, 5) / 2.0f, (height / 2.0f) + (stepY * 11));
        path.moveTo(width - ((stepX * 5) / 2.0f), (height / 2.0f) - (stepY * 11));
        path.lineTo(width - ((stepX * 3) / 2.0f), height / 2.0f);
        path.lineTo(width - ((stepX * 5) / 2.0f), (height / 2.0f) + (stepY * 11));
        canvas.drawPath(path, paint2);
    }
}
