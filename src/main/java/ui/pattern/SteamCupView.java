/*
 * Draws on black six nested, off-centre ovals with a blurred halo, two smaller outlined ovals, 36
 * quadratic curves whose points come from PathDrawUtils at angles 10 degrees apart, and a filled
 * oval on top. The constructor derives every length from the width and settles the color array.
 * onDraw changes both paints and the angle and point fields as it goes, so each frame begins by
 * resetting them.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import geometry.PolarMath;
import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

public final class SteamCupView extends PaletteView {

    @Override
    public int getDefaultBrightness() {
        return 50;
    }

    public final String[] colors;

    public final Paint fillPaint;
    public final Paint strokePaint;

    public final RectF bounds;

    public final BlurMaskFilter blurFilter;

    public final float size;
    public final float unit;
    public final float gap;
    public final float protrusion;
    public final float centerX;
    public final float centerY;

    public float angle;
    public float startX;
    public float startY;
    public float controlX;
    public float controlY;
    public float endX;
    public float endY;

    public final Path path;

    public SteamCupView(Context context, float width, float height, int styleIndexSeed, String userColorSeedColorValue) {
        super(context);

        this.size = width;

        this.unit = width / 40f;
        this.centerX = width / 2f;
        this.centerY = height / 2f;

        // For width 1080, unit is 27, gap 108 and protrusion 108; gap and protrusion match up to
        // float rounding, since width/10 equals 4 * width/40.
        this.gap = width / 10f;
        this.protrusion = 4f * unit;

        // -1 with a user color builds four strings through Helpers.appendPrefixed with 20, 30, 50
        // and 10. Otherwise a palette entry is taken, falling back to entry 0 when the index is
        // out of range or -1 comes without a user color.
        if (styleIndexSeed == -1 && userColorSeedColorValue != null) {
            colors = new String[]{
                    Helpers.appendPrefixed(20, new StringBuilder("#"), userColorSeedColorValue),
                    Helpers.appendPrefixed(30, new StringBuilder("#"), userColorSeedColorValue),
                    Helpers.appendPrefixed(50, new StringBuilder("#"), userColorSeedColorValue),
                    Helpers.appendPrefixed(10, new StringBuilder("#"), userColorSeedColorValue),
            };
        } else {
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList != null && styleIndexSeed >= 0 && styleIndexSeed < paletteList.size()) {
                this.colors = paletteList.get(styleIndexSeed);
            } else {
                this.colors = paletteList.get(0);
            }
        }

        this.path = new Path();
        this.bounds = new RectF();

        this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint.setColor(0xFF000000);

        // onDraw replaces the width, color and style set here; dither and the round join and cap
        // persist.
        this.strokePaint = Helpers.createStyledPaint(this.fillPaint, Paint.Style.FILL, Paint.ANTI_ALIAS_FLAG);
        this.strokePaint.setStrokeWidth(2.2f);
        this.strokePaint.setColor(Color.parseColor(colors[1]));
        this.strokePaint.setStyle(Paint.Style.STROKE);
        this.strokePaint.setDither(true);
        this.strokePaint.setStrokeJoin(Paint.Join.ROUND);
        this.strokePaint.setStrokeCap(Paint.Cap.ROUND);

        float radius = 2f * unit;
        // An OUTER blur paints only the halo outside a shape, not its interior. onDraw attaches it
        // to fillPaint, so every fillPaint oval becomes a glow of radius 2 units.
        this.blurFilter = new BlurMaskFilter(radius, BlurMaskFilter.Blur.OUTER);
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#26808000"});
        list.add(new String[]{"#26F0A30A"});
        list.add(new String[]{"#26A04000"});
        list.add(new String[]{"#26CCCCCC"});
        list.add(new String[]{"#2676608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // 设置背景颜色
        canvas.drawColor(0xFF000000);

        fillPaint.setMaskFilter(blurFilter);

        // The end of onDraw leaves strokePaint in FILL style with colors[3]. Without this reset,
        // the next frame's outlines would come out as solid ovals.
        strokePaint.setStyle(Paint.Style.STROKE);
        fillPaint.setStyle(Paint.Style.FILL);

        fillPaint.setColor(Color.parseColor(colors[1]));
        strokePaint.setColor(Color.parseColor(colors[0]));

        strokePaint.setStrokeWidth(unit / 4f);

        float left;
        float top;
        float right;
        float bottom;

        // The left edge moves out by 0.85 protrusion per step and the other three edges by 2
        // protrusion, so the ovals bulge right. With width 1080 and height 1920 the first is
        // 340.2, 636, 864, 1284. Each one is outlined, then given the blurred halo.
        for (int i = 1; i < 7; i++) {
            left = centerX - gap - protrusion * i * 85 / 100;
            top = centerY - gap - protrusion * i * 2;
            right = centerX + gap + protrusion * i * 2;
            bottom = centerY + gap + protrusion * i * 2;
            bounds.set(left, top, right, bottom);
            canvas.drawOval(bounds, strokePaint);
            canvas.drawOval(bounds, fillPaint);
        }

        // Two ovals share the left edge centerX - gap/2 - unit. The right edge grows by protrusion
        // per step and each vertical edge by 0.8 protrusion; these are outlined only.
        for (int i = 1; i < 3; i++) {
            left = centerX - gap / 2f - unit;
            top = centerY - gap / 2f - protrusion * i * 80 / 100;
            right = centerX + gap / 2f - unit + protrusion * i;
            bottom = centerY + gap / 2f + protrusion * i * 80 / 100;
            bounds.set(left, top, right, bottom);
            canvas.drawOval(bounds, strokePaint);
        }

        // angle is a field kept between frames, so it is reset to 0 here. Each of the 36 passes
        // adds 10, covering 0 to 350.
        angle = 0;

        for (int i = 1; i <= 36; i++) {
            // Start, control and end points come from PathDrawUtils at angle, angle - 20 and angle
            // - 40, with second arguments 0, centerX and size. Each is then shifted by (centerX -
            // unit/2, centerY).
            startX = (float) (PathDrawUtils.horizontalOffset(angle, 0.0) + centerX - unit / 2);
            startY = (float) (PathDrawUtils.verticalOffset(angle, 0.0) + centerY);
            controlX = (float) (PathDrawUtils.horizontalOffset(angle - 20, centerX) + centerX - unit / 2);
            controlY = (float) (PathDrawUtils.verticalOffset(angle - 20, centerX) + centerY);
            endX = (float) (PathDrawUtils.horizontalOffset(angle - 40, size) + centerX - unit / 2);
            endY = (float) (PathDrawUtils.verticalOffset(angle - 40, size) + centerY);

            path.reset();
            path.moveTo(startX, startY);
            path.quadTo(controlX, controlY, endX, endY);

            canvas.drawPath(path, strokePaint);

            angle += 10;
        }

        left = PolarMath.scaledOffset(unit, 3f, 2f, centerX - gap / 10);
        top = PolarMath.scaledOffset(protrusion, 80f, 100f, centerY - gap / 10);
        right = gap / 10 + centerX - unit * 3f / 2f + protrusion;
        bottom = Helpers.scaleAndOffset(protrusion, 80f, 100f, gap / 10 + centerY);
        // bounds is reused for the final oval, which is first outlined in colors[0].
        bounds.set(left, top, right, bottom);
        canvas.drawOval(bounds, strokePaint);

        // The opaque black fill hides the curves and ovals under the oval. Then come the blurred
        // halo in colors[2] and a fill in colors[3], since strokePaint is still in FILL style.
        strokePaint.setStyle(Paint.Style.FILL);
        strokePaint.setColor(0xFF000000);
        canvas.drawOval(bounds, strokePaint);

        fillPaint.setColor(Color.parseColor(colors[2]));
        canvas.drawOval(bounds, fillPaint);

        strokePaint.setColor(Color.parseColor(colors[3]));
        canvas.drawOval(bounds, strokePaint);

    }

}
