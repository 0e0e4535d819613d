/*
 * Paints a decorative frame into an offscreen ARGB bitmap, then has onDraw copy that bitmap to the
 * screen and reuse it. The layout uses grid units taken from the constructor's width and height,
 * and the gradients are built from colorHex. onResult swaps in a new colorHex, rebuilds the three
 * gradients and drops the cached bitmap, so the next onDraw renders again in the new colour. The
 * Paint and Path fields are scratch objects shared by getBitmapImg and drawSegment. Each step
 * resets or reconfigures them, so the order of the steps decides which style, width, colour and
 * shader each shape is drawn with.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.LinearLayout;

import app.callback.ResultCallback;
import app.util.Helpers;
import com.lw.circuituilauncher.Launcher;
import ui.pattern.PathGeometry;

public final class BezelFrame extends LinearLayout implements ResultCallback {
    /**
     * Scratch paints shared by every drawing step. Their style, width, colour and shader carry
     * over from one step to the next unless a step resets them.
     */
    public final Paint strokePaint, fillPaint;
    public final Path path;
    /**
     * Cached rendering of the frame. Null means the next onDraw builds it again.
     */
    public Bitmap bitmap;
    public final Paint paint;
    public final RectF bounds, innerBounds;
    /**
     * Grid units in pixels, from integer division. A view smaller than 36 px wide or 50 px tall
     * gets a unit of 0, which collapses the geometry.
     */
    public final int unitX, unitY;
    public LinearGradient borderGradient, topGradient, bottomGradient;

    /**
     * True only between onAttachedToWindow and onDetachedFromWindow. onResult checks it so that it
     * invalidates only a view that is in a window.
     */
    public boolean attached = false;
    /**
     * Field initializers run before the constructor body, so colorHex is already set when the
     * constructor builds the gradients.
     */
    public String colorHex = Launcher.instance.getThemeColor();

    public BezelFrame(
            int width,
            int height,
            Launcher launcher
    ) {
        super(launcher);
        // Example: width 720 and height 1000 give unitX 20 and unitY 20.
        unitX = width / 36;
        unitY = height / 50;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bounds = new RectF();
        innerBounds = new RectF();
        // Both rectangles are inset by unitY on every side, horizontal ones included. With unitY
        // 20 on a 720x1000 view, bounds is (40,40,680,960) and innerBounds is (80,80,640,920).
        bounds.set(2f * unitY, 2f * unitY, width - 2f * unitY, height - 2f * unitY);
        innerBounds.set(4f * unitY, 4f * unitY, width - 4f * unitY, height - 4f * unitY);
        // Vertical gradient from opaque black at bounds.top to the value Helpers.parseColorSuffix
        // returns for "#80" and colorHex at bounds.bottom. MIRROR reflects the gradient beyond
        // those two points.
        borderGradient = new LinearGradient(
                bounds.left,
                bounds.top,
                bounds.left,
                bounds.bottom,
                Color.parseColor("#000000"),
                Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex),
                Shader.TileMode.MIRROR
        );
        // Diagonal gradient across the upper half of the left strip, with stops at 0.2, 0.5 and
        // 0.8 for translucent black, the theme colour and translucent white.
        topGradient = new LinearGradient(
                innerBounds.left,
                innerBounds.top,
                innerBounds.left + 6 * unitX,
                innerBounds.centerY(),
                new int[]{
                        Color.parseColor("#4D000000"),
                        Helpers.parseColorSuffix(new StringBuilder("#"), colorHex),
                        Color.parseColor("#80FFFFFF")},
                new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.MIRROR
        );
        // The stop order is reversed from topGradient, so the white end of each half lies toward
        // the shared centerY edge.
        bottomGradient = new LinearGradient(
                innerBounds.left,
                innerBounds.centerY(),
                innerBounds.left + 6 * unitX,
                innerBounds.bottom,
                new int[]{
                        Color.parseColor("#80FFFFFF"),
                        Helpers.parseColorSuffix(new StringBuilder("#"), colorHex),
                        Color.parseColor("#4D000000")},
                new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.MIRROR
        );
    }

    /**
     * The bitmap takes the laid-out getWidth() and getHeight(), while all coordinates come from
     * the constructor's width and height, so the two are assumed to match. Bitmap.createBitmap
     * rejects a zero width or height, so this must run only after layout.
     */
    private Bitmap getBitmapImg() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(),
                getHeight(),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // background fill
        {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setStrokeWidth(2);
            strokePaint.setColor(Color.RED);
            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setDither(true);
            // When a Paint has a shader, Android takes the fill's colours from the shader and uses
            // only the alpha of the paint's own colour.
            fillPaint.setShader(borderGradient);
            Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, fillPaint);
            canvas.drawRect(
                    innerBounds,
                    fillPaint
            );
        }
        // border drawings
        {
            strokePaint.setStyle(Paint.Style.STROKE);
            // Border lines are half a unit thick here, and the width doubles to one unitY further
            // down.
            strokePaint.setStrokeWidth(unitY / 2f);
            Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, strokePaint);
            path.reset();
            {
                // Corner bracket at the top left: it runs from 2 unitX along the top edge to the
                // corner, then 8 unitY down the left edge.
                path.moveTo(bounds.left + 2 * unitX, bounds.top);
                path.lineTo(bounds.left, bounds.top);
                path.lineTo(bounds.left, bounds.top + 8 * unitY);
                canvas.drawPath(path, strokePaint);
                path.reset();
                // Stepped line down the right side, first unitY outside bounds.right and then 2
                // unitY inside it. It goes to PathGeometry.drawAndBuildColor with the canvas and
                // strokePaint. colorHex is appended to the StringBuilder that call returns, and
                // the result is parsed as the next stroke colour.
                path.moveTo(bounds.right + unitY, bounds.top + 12 * unitY);
                path.lineTo(bounds.right + unitY, bounds.centerY() + 5 * unitY);
                path.lineTo(bounds.right - 2 * unitY, bounds.centerY() + 8 * unitY);
                path.lineTo(bounds.right - 2 * unitY, bounds.bottom - 5 * unitY);
                strokePaint.setColor(Color.parseColor(PathGeometry.drawAndBuildColor(canvas, path, strokePaint, "#").append(colorHex).toString()));
                // The thicker width applies to the bottom and top border segments that follow.
                strokePaint.setStrokeWidth(unitY);
                path.reset();
            }
            // draw the path for the bottom border
            {
                // Bottom border segment from 1 to 11 unitX right of bounds.left.
                path.moveTo(bounds.left + unitX, bounds.bottom);
                path.lineTo(bounds.left + 11 * unitX, bounds.bottom);
                canvas.drawPath(path, strokePaint);
                path.reset();
                // draw path for top border
                path.moveTo(bounds.left + 18 * unitX, bounds.top);
                path.lineTo(bounds.left + 28 * unitX, bounds.top);
                PathGeometry.applyPathColor(PathGeometry.drawAndBuildColor(canvas, path, strokePaint, "#"), colorHex, strokePaint, path);
            }
            // top right corner
            // draw corner rectangle/ trapezoid [right]
            {
                // Filled trapezoid at the top right. It spans 8 unitX left of bounds.right and
                // runs from innerBounds.top down to 3 unitY above centerY, with an inner edge 3
                // unitY in. strokePaint switches to FILL so the shape is solid.
                path.moveTo(bounds.right - 8 * unitX, innerBounds.top);
                path.lineTo(bounds.right, innerBounds.top);
                path.lineTo(bounds.right, innerBounds.centerY() - 3 * unitY);
                path.lineTo(bounds.right - 3f * unitY, innerBounds.centerY());
                path.lineTo(bounds.right - 3 * unitY, innerBounds.top + 3 * unitY);
                path.lineTo(bounds.right - (8 * unitX) + 3 * unitY, innerBounds.top + 3 * unitY);
                path.close();
                strokePaint.setStyle(Paint.Style.FILL);
                canvas.drawPath(
                        path, strokePaint);
            }
            // draw small segment marks on the top
            {
                // Four marks along the top edge at 3 to 6 unitX. side is integer-divided: unitY 20
                // gives 30, and unitY 3 gives 4.
                drawSegment((float) (bounds.left + 3 * unitX), (float) bounds.top, 3 * unitY / 2, canvas);
                drawSegment((float) (bounds.left + 4 * unitX), (float) bounds.top, 3 * unitY / 2, canvas);
                drawSegment((float) (bounds.left + 5 * unitX), (float) bounds.top, 3 * unitY / 2, canvas);
                drawSegment((float) (bounds.left + 6 * unitX), (float) bounds.top, 3 * unitY / 2, canvas);
            }
            // draw small segment marks on the bottom
            {
                // Four marks at 7 to 10 unitX left of bounds.right, placed 4 unitY above
                // innerBounds.bottom.
                drawSegment((float) (bounds.right - (7 * unitX)), (float) (innerBounds.bottom - 4f * unitY), 3 * unitY / 2, canvas);
                drawSegment((float) (bounds.right - (8 * unitX)), (float) (innerBounds.bottom - 4f * unitY), 3 * unitY / 2, canvas);
                drawSegment((float) (bounds.right - (9 * unitX)), (float) (innerBounds.bottom - 4f * unitY), 3 * unitY / 2, canvas);
                drawSegment((float) (bounds.right - (10 * unitX)), (float) (innerBounds.bottom - 4f * unitY), 3 * unitY / 2, canvas);
            }
            // draw the left bezel strip
            {
                // Base of the left strip: a quadrilateral 6 unitX wide at the top and 5 unitX wide
                // at the bottom. Paint.reset() also clears the borderGradient shader and the
                // anti-alias flag, which is why anti-aliasing is turned back on.
                path.reset();
                path.moveTo(innerBounds.left, innerBounds.top);
                path.lineTo(innerBounds.left + 6f * unitX, innerBounds.top);
                path.lineTo(innerBounds.left + 5f * unitX, innerBounds.bottom);
                path.lineTo(innerBounds.left, innerBounds.bottom);
                path.close();
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                fillPaint.setDither(true);
                fillPaint.setStyle(Paint.Style.FILL);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, fillPaint);
                canvas.drawPath(path, fillPaint);
            }
            // draw upper half of the left bezel strip
            {
                // The upper half overlays the base strip using topGradient. Its right edge at
                // centerY is 5.5 unitX, the midpoint of the slanted edge that runs from 6 down to
                // 5. With unitX 20 that is 120 at the top, 110 at the centre and 100 at the
                // bottom, so the two halves exactly cover the base.
                path.reset();
                path.moveTo(innerBounds.left, innerBounds.top);
                path.lineTo(innerBounds.left + 6 * unitX, innerBounds.top);
                path.lineTo(innerBounds.left + 6 * unitX - unitX / 2f, innerBounds.centerY());
                path.lineTo(innerBounds.left, innerBounds.centerY());
                path.close();
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                fillPaint.setDither(true);
                fillPaint.setShader(topGradient);
                fillPaint.setStyle(Paint.Style.FILL);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, fillPaint);
                canvas.drawPath(path, fillPaint);
            }
            // draw lower half of the left bezel strip
            {
                // The lower half starts at the same 5.5 unitX point and uses bottomGradient.
                // fillPaint is reset again so the topGradient shader does not carry over.
                path.reset();
                path.moveTo(innerBounds.left, innerBounds.centerY());
                path.lineTo(innerBounds.left + 6 * unitX - unitX / 2f, innerBounds.centerY());
                path.lineTo(innerBounds.left + 5f * unitX, innerBounds.bottom);
                path.lineTo(innerBounds.left, innerBounds.bottom);
                path.close();
                fillPaint.reset();
                fillPaint.setAntiAlias(true);
                fillPaint.setDither(true);
                fillPaint.setShader(bottomGradient);
                fillPaint.setStyle(Paint.Style.FILL);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, fillPaint);
                canvas.drawPath(path, fillPaint);
            }
        }
        // onDraw stores the returned bitmap and reuses it until onResult clears it.
        return bitmap;
    }

    @Override
    public void onResult(String[] result) {
        // The first element becomes the new colour. An empty array throws
        // ArrayIndexOutOfBoundsException before any state changes. The gradients are rebuilt
        // because each shader holds the colours it was created with.
        colorHex = result[0];
        borderGradient = new LinearGradient(
                bounds.left,
                bounds.top,
                bounds.left,
                bounds.bottom,
                Color.parseColor("#000000"),
                Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex),
                Shader.TileMode.MIRROR
        );
        topGradient = new LinearGradient(
                innerBounds.left,
                innerBounds.top,
                innerBounds.left + 6 * unitX,
                innerBounds.centerY(),
                new int[]{
                        Color.parseColor("#4D000000"),
                        Helpers.parseColorSuffix(new StringBuilder("#"), colorHex),
                        Color.parseColor("#80FFFFFF")},
                new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.MIRROR
        );
        bottomGradient = new LinearGradient(
                innerBounds.left,
                innerBounds.centerY(),
                innerBounds.left + 6 * unitX,
                innerBounds.bottom,
                new int[]{
                        Color.parseColor("#80FFFFFF"),
                        Helpers.parseColorSuffix(new StringBuilder("#"), colorHex),
                        Color.parseColor("#4D000000")},
                new float[]{0.2f, 0.5f, 0.8f},
                Shader.TileMode.MIRROR
        );
        // Clearing the cache means a detached view also re-renders the next time it draws. Only an
        // attached view is invalidated right away.
        bitmap = null;
        if (attached) invalidate();
    }

    /**
     * A cancel leaves colorHex, the gradients and the cached bitmap as they were.
     */
    @Override
    public void onCancel() {
        // do nothing
    }

    /**
     * @param x x position in which to draw the segment
     * @param y y position in which to draw the segment
     * @param side half the height of the segment
     * @param canvas canvas in which to draw the segment
     */
    public void drawSegment(float x, float y, int side, Canvas canvas) {
        // Leaves the shared strokePaint in FILL style with width 0 and the theme colour. The shape
        // is a parallelogram whose top edge spans x-2s to x+2s at y-s and whose bottom edge spans
        // x to x+4s at y+s. For example, x 100, y 40 and side 30 give a top from 40 to 160 at y 10
        // and a bottom from 100 to 220 at y 70.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setStrokeWidth(0);
        Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, strokePaint);
        path.reset();
        path.moveTo(x - 2 * side, y - side);
        path.lineTo(x + 2 * side, y - side);
        path.lineTo(x + 2 * side, y - side);
        path.lineTo(x + 4 * side, y + side);
        path.lineTo(x, y + side);
        path.close();
        canvas.drawPath(path, strokePaint);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
    }

    @Override
    public void onDetachedFromWindow() {
        // attached is cleared before the superclass detaches, so an onResult arriving during
        // detach does not invalidate.
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The bitmap is built lazily on the first draw and again after each onResult. A later size
        // change keeps drawing the bitmap that already exists.
        if (bitmap == null) {
            bitmap = getBitmapImg();
        }
        canvas.drawBitmap(bitmap, 0, 0, paint);
    }
}
