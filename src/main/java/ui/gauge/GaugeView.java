/*
 * Draws a fixed decorative gauge made of ring segments, circles, two lines and a small gem, using
 * three theme colors. The constructor reads the colors from Launcher, derives layout units and
 * anchor points from the given size, and builds three gradient shaders. Drawing happens once into
 * a bitmap that onDraw keeps and reuses. When onResult delivers new colors, it rebuilds the
 * shaders and clears that bitmap, so the next onDraw paints it again with the new colors.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;

import app.callback.ResultCallback;
import app.launcher.events.LauncherGestureHandler;
import app.util.Helpers;
import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

// ─────────────────────────────────────────────────────────────────
//  GaugeView — theme-aware decorative view, drawn once into a
//  cached bitmap and redrawn when the theme colors change.
// ─────────────────────────────────────────────────────────────────

public final class GaugeView extends RelativeLayout implements ResultCallback {

    // ── Layout ────────────────────────────────────────────────────
    public static final int ZERO_OFFSET = 0;
    /**
     * Horizontal layout unit, the constructor width divided by 48 with integer truncation. For
     * example, a width of 960 gives 20 and a width of 100 gives 2, so every radius and offset
     * scales in whole-number steps.
     */
    public int unit;
    public int vertUnit;

    // ── Theme colors ──────────────────────────────────────────────
    public String primary, secondary, accent;
    /**
     * Holds the colors in the order accent, primary, secondary. Index 1 (primary) feeds all three
     * shaders and the ring strokes, index 2 (secondary) colors the spiked ring, and index 0
     * (accent) colors the gem.
     */
    public String[] themeColors;

    // ── Reusable paints ───────────────────────────────────────────
    public Paint    gaugePaint;
    /**
     * Used only to blit the cached bitmap in onDraw.
     */
    public Paint    canvasPaint;
    /**
     * Shared by every shape in the bitmap builder, so each shape calls reset before it is rebuilt.
     */
    public Path     framePath;
    // reusable rect — avoids allocation in draw loops
    public RectF    tmpRect;

    // ── Static gradient shaders ───────────────────────────────────
    public RadialGradient glowShader;
    /**
     * Centered on the gem point with a radius of 13 units and stops at 0, 0.8 and 0.9. With a unit
     * of 20 that is 260 px, so the color change falls between about 208 and 234 px, which is the
     * outer part of the 190 to 230 px ring it paints.
     */
    public RadialGradient accentShader;
    /**
     * Runs horizontally from mid-width to the right edge and clamps, so anything left of mid-width
     * takes the start color. It paints the two lines drawn from the right edge.
     */
    public LinearGradient fadeShader;

    // ── Cached bitmap ─────────────────────────────────────────────
    public Bitmap cachedCanvas;

    // ── Size & geometry ───────────────────────────────────────────
    public int width, height;
    /**
     * Anchor of the three segment rings and of the two radial shaders, at 30% of the width and
     * half the height.
     */
    public float centerGemX, centerGemY;
    /**
     * Anchor of the gem, at 10% of the width and 90% of the height.
     */
    public float marginX, marginY;
    /**
     * Anchor of the right-hand circle group, at 80% of the width and one third of the height.
     */
    public float hubRightX, hubRightY;

    // ── Attached state ────────────────────────────────────────────
    public boolean attached = false;

    // ─────────────────────────────────────────────────────────────
    public GaugeView(int width, int height, Context context) {
        super(context);
        // Fields are set only when at least one dimension is nonzero. With 0×0 the colors, paints,
        // path and shaders all stay null, and only the touch listener is installed.
        if (width != 0 || height != 0) {
            this.width  = width;
            this.height = height;
            this.unit   = width/48;
            this.vertUnit = height/30;   // vertical layout unit

            // The colors are read once here and afterwards change only through onResult.
            primary   = Launcher.instance.getThemeColor();
            secondary = Launcher.instance.getSecondaryColor();
            accent    = Launcher.instance.getTertiaryColor();

            gaugePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            canvasPaint  = new Paint(Paint.ANTI_ALIAS_FLAG);
            framePath   = new Path();
            tmpRect     = new RectF();

            // geometry
            centerGemX   = width  * 30  / 100f;
            centerGemY   = height / 2f;
            hubRightX    = width  * 80  / 100f;

            hubRightY = height/3f;
            
            marginX  = width  * 10 / 100f;
            marginY  = height * 90  / 100f;

            themeColors = new String[]{accent, primary, secondary};

            // Each color argument passes a prefix StringBuilder and the primary color to
            // Helpers.parseColorSuffix. The same three shader definitions are repeated in onResult
            // and must stay in sync with these.
            glowShader = new RadialGradient(centerGemX, centerGemY, unit * 4,
                Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), themeColors[1]), Shader.TileMode.MIRROR);
            accentShader = new RadialGradient(centerGemX, centerGemY, unit * 13f,
                new int[]{Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), themeColors[1])},
                new float[]{0f, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
            fadeShader = new LinearGradient((float) width / 2, 0, width, 0, Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#33"), themeColors[1]), Shader.TileMode.CLAMP);
        }
        // Registered whether or not the size was nonzero.
        setOnTouchListener(new LauncherGestureHandler(this, context, 5));
    }

    // ── Bitmap builder ────────────────────────────────────────────
    private Bitmap getBitmapImg() {
        // The bitmap takes the laid-out view size from getWidth and getHeight, while all shapes
        // are placed with the constructor width and height. Anything outside the laid-out size is
        // clipped.
        Bitmap canvas = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas gc = new Canvas(canvas);

        float ux = unit;

        // ================= SPIKED RING =================
        gaugePaint.setStrokeWidth(ux / 5f);
        gaugePaint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#99"), themeColors[2], gaugePaint);

        // A step of 360/10 = 36 degrees gives ten iterations, at 0, 36, …, 324.
        int spikes = 10;

        for (int i = 0; i < 360; i += 360 / spikes) {

            // ----- outer segment -----
            gaugePaint.setStrokeWidth(ux / 5f);
            Helpers.appendAndSetColor(new StringBuilder("#66"), themeColors[2], gaugePaint);
            tmpRect.set(centerGemX - unit * 8, centerGemY - unit * 8, centerGemX + unit * 8, centerGemY + unit * 8);
            framePath.reset();
            // The outer arc (radius 8 units) runs from i−12 for 24 degrees. arcTo then traces the
            // inner arc (radius 6 units) back from i+12 for −24 degrees, and close joins them,
            // which outlines one 24-degree annular wedge.
            framePath.addArc(tmpRect, i - 12, 24);

            tmpRect.set(centerGemX - unit * 6, centerGemY - unit * 6, centerGemX + unit * 6, centerGemY + unit * 6);
            framePath.arcTo(tmpRect, i + 12, -24);
            framePath.close();
            gc.drawPath(framePath, gaugePaint);

            // ----- inner segment -----
            gaugePaint.setStrokeWidth(ux * 13.5f / 10f);
            Helpers.appendAndSetColor(new StringBuilder("#CC"), themeColors[2], gaugePaint);
            tmpRect.set(centerGemX - unit * 7.25f, centerGemY - unit * 7.25f, centerGemX + unit * 7.25f, centerGemY + unit * 7.25f);
            framePath.reset();
            framePath.addArc(tmpRect, i - 6, 12);
            gc.drawPath(framePath, gaugePaint);
        }

        // ===============  pinwheel ring =====================
        gaugePaint.setShader(glowShader);

        int vanes = 10;
        Helpers.appendAndSetColor(new StringBuilder("#99"), themeColors[1], gaugePaint);

        // Starting at 18 degrees, half of the 36-degree step, places each vane between two spikes
        // of the inner ring. The ring spans radii 8.5 to 10.5 units.
        for (int i = 18; i < 18 + 360; i += 360 / vanes) {

            gaugePaint.setStrokeWidth(ux / 4f);

            tmpRect.set(centerGemX - unit * 10.5f, centerGemY - unit * 10.5f, centerGemX + unit * 10.5f, centerGemY + unit * 10.5f);

            framePath.reset();
            framePath.addArc(tmpRect, i - 12, 24);

            tmpRect.set(centerGemX - unit * 8.5f, centerGemY - unit * 8.5f, centerGemX + unit * 8.5f, centerGemY + unit * 8.5f);

            framePath.arcTo(tmpRect, i + 12, -24);

            framePath.close();

            gc.drawPath(framePath, gaugePaint);
        }

        // ================= OUTER RING STROKE GLOW =================
        gaugePaint.setShader(accentShader);

        Helpers.appendAndSetColor(new StringBuilder("#99"), themeColors[1], gaugePaint);

        // Uses the same angles as the spiked ring, 0 to 324 degrees, with radii 9.5 to 11.5 units.
        for (int i = 0; i < 360; i += 360 / 10) {

            gaugePaint.setStrokeWidth(ux / 3f);

            tmpRect.set(centerGemX - unit * 11.5f, centerGemY - unit * 11.5f, centerGemX + unit * 11.5f, centerGemY + unit * 11.5f);

            framePath.reset();

            framePath.addArc(tmpRect, i - 12, 24);

            tmpRect.set(centerGemX - unit * 9.5f, centerGemY - unit * 9.5f, centerGemX + unit * 9.5f, centerGemY + unit * 9.5f);

            framePath.arcTo(tmpRect, i + 12, -24);

            framePath.close();

            gc.drawPath(framePath, gaugePaint);
        }

        // reset clears the shader, style, stroke width and the anti-alias flag, so anti-aliasing
        // is turned back on explicitly before the next group.
        gaugePaint.reset();

        gaugePaint.setAntiAlias(true);

        // ================= LARGE RING FACE =================
        gaugePaint.setStyle(Paint.Style.STROKE);
        gaugePaint.setStrokeCap(Paint.Cap.ROUND);

        Helpers.appendAndSetColor(new StringBuilder("#99"), themeColors[1], gaugePaint);
        gaugePaint.setStrokeWidth(unit/3f);
        // The ring has a radius of 4 units around the hub and a stroke one third of a unit wide.
        gc.drawCircle(hubRightX, hubRightY, unit * 4, gaugePaint);



        Helpers.appendAndSetColor(new StringBuilder("#CC"), themeColors[1], gaugePaint);
        gaugePaint.setStrokeWidth(unit *8/10f);
        gc.drawCircle(hubRightX, hubRightY, unit * 1.5f, gaugePaint);


        Helpers.appendAndSetColor(new StringBuilder("#CC"), themeColors[1], gaugePaint);
        gaugePaint.setStrokeWidth(unit *8/10f);

        // These two small rings sit 4 units left and right of the hub and 8 vertical units below
        // it. With the example size that is (688, 360) and (848, 360).
        gc.drawCircle(hubRightX-unit *4, hubRightY+vertUnit*8, unit * 1.5f, gaugePaint);
        gc.drawCircle(hubRightX+unit *4, hubRightY+vertUnit*8, unit * 1.5f, gaugePaint);

        // With the example size this ring lands at (548, 510), which is 85% of the height.
        gc.drawCircle(hubRightX-unit *11, height * 8.5f / 10f, unit * 1.5f, gaugePaint);
        
        // ================= NECK STRINGS =================

        gaugePaint.setShader(fadeShader);

        gaugePaint.setStrokeWidth(unit * 3.5f / 10);
        framePath.reset();
        // Both lines start at the right edge, at 85% and then 95% of the height. Their further
        // points come from PathGeometry.
        framePath.moveTo(width, height * 8.5f / 10f);
        PathGeometry.lineToRatio(height, 8.5f, 10, framePath, width * 6.5f / 10f);

        gc.drawPath(framePath, gaugePaint);

        gaugePaint.setStrokeWidth(unit * 3.0f / 10f);

        framePath.reset();
        framePath.moveTo(width, height * 9.5f / 10f);
        PathGeometry.lineToRatio(height, 9.5f, 10, framePath, width * 6.25f / 10f);
        PathGeometry.lineToRatio(height, 8.95f, 10, framePath, width * 5.85f / 10f);

        gc.drawPath(framePath, gaugePaint);
        // Clears the fade shader before the gem is drawn.
        gaugePaint.reset();

        gaugePaint.setAntiAlias(true);

        // ================= GEM =================
        Helpers.appendAndSetColor(new StringBuilder("#"), themeColors[0], gaugePaint);

        // With FILL style the stroke width set inside the loop does not change the filled wedges.
        gaugePaint.setStyle(Paint.Style.FILL);
        // The angles 30, 150 and 270 give three 90-degree wedges between radii 2.25 and 3 units,
        // separated by 30-degree gaps.
        for (int i = 30; i < 30 + 360; i += 360/3) {

            gaugePaint.setStrokeWidth((float) unit / 10);

            tmpRect.set(marginX - unit * 3, marginY - unit * 3, marginX + unit * 3, marginY + unit * 3);

            framePath.reset();

            framePath.addArc(tmpRect, i - 45, 90);

            tmpRect.set(marginX - unit * 2.25f, marginY - unit * 2.25f, marginX + unit * 2.25f, marginY + unit * 2.25f);

            framePath.arcTo(tmpRect, i + 45, -90);

            framePath.close();

            gc.drawPath(framePath, gaugePaint);

        }
        // Filled with the same accent color as the wedges.
        gc.drawCircle(marginX, marginY, unit * 1.5f, gaugePaint);

        gaugePaint.setStrokeWidth(ux / 6);
        // The strokes that follow are built with the PathDrawUtils and PathGeometry helpers,
        // relative to the gem anchor.
        gaugePaint.setStyle(Paint.Style.STROKE);

        framePath.reset();
        PathDrawUtils.moveToOffset(unit, 0.75f, marginY, framePath, marginX - unit * 2.5f);

        PathGeometry.lineToOffset(unit, 2.25f, marginY, framePath, marginX - unit * 3);
        PathGeometry.lineToOffset(unit, 2.25f, marginY, framePath, marginX + unit * 3);
        PathGeometry.lineToOffset(unit, 0.75f, marginY, framePath, marginX + unit * 2.5f);

        gc.drawPath(framePath, gaugePaint);

        framePath.reset();

        PathDrawUtils.moveToScaled(unit, 2.5f, marginY, framePath, marginX - unit * 0.75f);

        PathGeometry.lineToScaled(unit, 3.25f, marginY, framePath, marginX);
        PathGeometry.lineToScaled(unit, 2.5f, marginY, framePath, marginX + unit * 0.75f);

        gc.drawPath(framePath, gaugePaint);
        // Leaves gaugePaint reset with anti-aliasing on, ready for the next rebuild.
        gaugePaint.reset();

        gaugePaint.setAntiAlias(true);

        return canvas;
    }

    @Override
    public final void onResult(String[] colors) {
        primary   = colors[0];
        secondary = colors[1];
        accent    = colors[2];

        themeColors = new String[]{accent, primary, secondary};

        // Rebuilds the shaders with the geometry computed in the constructor, which does not
        // change here.
        glowShader = new RadialGradient(centerGemX, centerGemY, unit * 4,
            Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), themeColors[1]), Shader.TileMode.MIRROR);
        accentShader = new RadialGradient(centerGemX, centerGemY, unit * 13f,
            new int[]{Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), themeColors[1])},
            new float[]{0f, 0.8f, 0.9f}, Shader.TileMode.CLAMP);
        fadeShader = new LinearGradient((float) width / 2, 0, width, 0, Helpers.parseColorSuffix(new StringBuilder("#"), themeColors[1]), Helpers.parseColorSuffix(new StringBuilder("#33"), themeColors[1]), Shader.TileMode.CLAMP);

        cachedCanvas = null; // force rebuild on next draw
        // When the view is detached no invalidate is requested, but the null cache still forces a
        // rebuild on the next onDraw.
        if (attached) invalidate();
    }

    @Override public final void onCancel() {}
    @Override public final void onAttachedToWindow() { super.onAttachedToWindow(); attached = true; }
    /**
     * attached is cleared before the superclass call. It only decides whether onResult requests a
     * redraw.
     */
    @Override public final void onDetachedFromWindow() { attached = false; super.onDetachedFromWindow(); }
    @Override public final void onDraw(Canvas gc) {
        super.onDraw(gc);
        // The bitmap is built lazily on the first draw and again after onResult clears it.
        // Otherwise the same bitmap is reused on every frame.
        if (cachedCanvas == null) cachedCanvas = getBitmapImg();
        gc.drawBitmap(cachedCanvas, 0, 0, canvasPaint);
    }
}
