/*
 * Draws a badge shape with pointed left and right ends into a cached ARGB bitmap. The body is
 * filled with a vertical gradient made from colorHex. White outline brackets, thicker tips at the
 * points and thin detail lines are drawn mirrored on both sides. onResult updates colorHex,
 * rebuilds the gradient, clears the bitmap and invalidates only while attached, so onDraw renders
 * again with the new colour.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.widget.LinearLayout;

import app.callback.ResultCallback;
import app.util.Helpers;
import com.lw.circuituilauncher.Launcher;

public final class ChevronIcon extends LinearLayout implements ResultCallback {
    /**
     * Integer grid steps: width 500 and height 80 give stepX 10 and stepY 2. Sizes below 50 by 40
     * give a step of 0.
     */
    public final int width, height, stepX, stepY;
    public final Paint strokePaint, fillPaint;
    public final Path path;
    public Bitmap bitmap;
    /**
     * Vertical gradient from opaque black at the top to the value Helpers.parseColorSuffix returns
     * for "#80" and colorHex at the bottom. It is mirrored beyond that range.
     */
    public LinearGradient gradient;
    public final Paint paint;

    public boolean attached = false;
    public String colorHex = Launcher.instance.getThemeColor();

    public ChevronIcon(
            int width,
            int height,
            Launcher launcher
    ) {
        super(launcher);
        this.width = width;
        this.height = height;
        stepX = width / 50;
        stepY = height / 40;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        gradient = new LinearGradient(
                0,
                0,
                0,
                height,
                Color.parseColor("#000000"),
                Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex),
                Shader.TileMode.MIRROR
        );
    }

    private Bitmap getBitmapImg() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // centerY comes from the constructor height, while the bitmap is sized from getHeight().
        float centerY = height / 2f;
        path.reset();
        path.moveTo(stepX, centerY);
        path.lineTo(3 * stepX, 2 * stepY);
        path.lineTo(width - 3 * stepX, 2 * stepY);
        path.lineTo( width - stepX, centerY);
        // Body outline: a point at the left middle, upper corners at 3 stepX in from each side,
        // and a point at the right middle. Helpers.drawClosedPath receives the path along with the
        // two lower corners, which mirror the upper ones at height minus 2 stepY.
        Helpers.drawClosedPath(
                path,
                width - 3 * stepX,
                height - 2 * stepY,
                3 * stepX,
                height - 2 * stepY
        );
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setShader(gradient);
        fillPaint.setDither(true);
        Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, fillPaint);
        canvas.drawPath(path, fillPaint);
        strupStroke:{
            // The outline is always white and one stepY thick, whatever colorHex is.
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(Color.WHITE);
            strokePaint.setStrokeWidth(stepY);
            // part1
            {
                // Outer bracket around the left point. With stepX 10, stepY 2 and height 80 it
                // runs (45,4), (30,4), (10,40), (30,76), (45,76). The next block mirrors it from
                // the right edge.
                path.reset();
                path.moveTo(4.5f * stepX, 2 * stepY);
                path.lineTo(3 * stepX, 2 * stepY);
                path.lineTo(stepX, centerY);
                path.lineTo(3 * stepX, height - 2 * stepY);
                path.lineTo(4.5f * stepX, height - 2 * stepY);
                canvas.drawPath(path, strokePaint);
            }
            // part2
            {
                path.reset();
                path.moveTo(width - 4.5f * stepX, 2 * stepY);
                path.lineTo(width - 3 * stepX, 2 * stepY);
                path.lineTo(width - stepX, centerY);
                path.lineTo(width - 3 * stepX, height - 2 * stepY);
                path.lineTo(width - 4.5f * stepX, height - 2 * stepY);
                canvas.drawPath(path, strokePaint);
            }
            // A thicker 2.5 stepY stroke traces short tips on each point, from 12 stepY below the
            // top to 12 stepY above the bottom.
            strokePaint.setStrokeWidth(2.5f * stepY);
            // inner part
            // part1
            {
                path.reset();
                path.moveTo(2 * stepX, 12 * stepY);
                path.lineTo(stepX, centerY);
                path.lineTo(2 * stepX, height - 12 * stepY);
                canvas.drawPath(path, strokePaint);
            }
            // part2
            {
                path.reset();
                path.moveTo(width - 2 * stepX, 12 * stepY);
                path.lineTo(width - stepX, centerY);
                path.lineTo(width - 2 * stepX, height - 12 * stepY);
                canvas.drawPath(path, strokePaint);
            }
            // Thin half-stepY lines trace a notch along the top edge. The notch drops from 2 to 6
            // stepY between about 4 and 14 stepX, then runs on to 21 stepX, mirrored on the right
            // side.
            strokePaint.setStrokeWidth(stepY / 2f);
            // tiny chevron details
            // part1
            {
                path.reset();
                path.moveTo(4 * stepX, 2 * stepY);
                path.lineTo(4.5f * stepX, 6 * stepY);
                path.lineTo( 14 * stepX, 6 * stepY);
                path.lineTo( 14.5f * stepX, 2 * stepY);
                path.lineTo( 21 * stepX, 2 * stepY);
                canvas.drawPath(path, strokePaint);
            }
            // part2
            {
                path.reset();
                path.moveTo( width - 4 * stepX, 2 * stepY);
                path.lineTo( width - 4.5f * stepX, 6 * stepY);
                path.lineTo( width - 14 * stepX, 6 * stepY);
                path.lineTo( width - 14.5f * stepX, 2 * stepY);
                path.lineTo( width - 21 * stepX, 2 * stepY);
                canvas.drawPath(path, strokePaint);
            }
            {
                // Short tick 6 stepX wide, centred on the bottom edge.
                path.reset();
                path.moveTo( width / 2f - 3 * stepX ,  height - 2 * stepY);
                path.lineTo(width / 2f + 3 * stepX , height - 2 * stepY);
                canvas.drawPath(path, strokePaint);
            }
        }
        
        return bitmap;
    }

    @Override
    public void onResult(String[] result) {
        // An empty result array throws before anything changes. The gradient is rebuilt because
        // the shader holds its colours.
        colorHex = result[0];
        gradient = new LinearGradient(
                0,
                0,
                0,
                height,
                Color.parseColor("#000000"),
                Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex),
                Shader.TileMode.MIRROR
        );
        // Clearing the cache forces a new rendering on the next draw, even for a detached view.
        bitmap = null;
        if (attached) invalidate();

    }

    @Override
    public void onCancel() {
        // do nothing
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // attached is cleared before the superclass detaches, so a colour update no longer
        // invalidates the view.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is built lazily and rebuilt only after onResult. A size change keeps drawing
        // the existing bitmap.
        if (bitmap == null) {
            bitmap = getBitmapImg();
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
