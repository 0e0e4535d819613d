/*
 * Fills the view black, draws a glowing disc at the center, and surrounds it with fourteen
 * concentric rings of curved strokes. Each ring holds nine quadratic curves, one per 40-degree
 * sector. Each curve runs from a point just outside the ring radius to a point 40 degrees further
 * back, bent inward by a control point at a smaller radius. Even rings place their points through
 * PathDrawUtils and PolarMath, and odd rings use inline trigonometry with an extra rotation.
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

public final class SwirlView extends PaletteView {
    public final String[] colors;
    public final BlurMaskFilter glowFilter;
    public final float dotRadius;
    public final float armLength;
    public final float step;
    public final float ringRadius;
    public final float curveOffset;
    public final float centerX;
    public final float centerY;
    public final float unit;
    public final RectF bounds;
    public final Paint paint;
    public final Path path;
    public float angleStep;
    public float pointX;
    public float pointY;
    public float controlX;
    public float controlY;

    public SwirlView(Context context, float canvasWidth, float canvasHeight, int colorIndex, String customColor, boolean isModeChanged) {
        super(context);

        // With width 1080, unit is 27, ringGap 72, step 108, dotRadius 135, armLength 20.25,
        // ringRadius 144 and curveOffset 9.
        unit = canvasWidth / 40f;
        centerX = canvasWidth / 2f;
        centerY = canvasHeight / 2f;
        
        float ringGap = canvasWidth / 15f;
        step = unit * 4f;
        dotRadius = canvasWidth / 8f;
        armLength = 3f * unit / 4f;
        ringRadius = 2f * ringGap;
        curveOffset = ringGap / 8f;

        if (colorIndex == -1 && customColor != null) {
            // Both branches give a single entry, which is the only one onDraw reads. isModeChanged
            // picks a literal "#4D" prefix over Helpers.appendPrefixed with 5.
            if (isModeChanged) {
                colors = new String[]{"#4D".concat(customColor)};
            } else {
                colors = new String[]{Helpers.appendPrefixed(5, new StringBuilder("#"), customColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList == null || colorIndex < 0 || colorIndex >= colorList.size()) {
                colorIndex = 0;
            }
            colors = colorList.get(colorIndex);
        }

        bounds = new RectF();
        path = new Path();
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        glowFilter = new BlurMaskFilter(5f * unit, BlurMaskFilter.Blur.NORMAL);
    }

    @Override
    public int getDefaultBrightness() {
        return 5;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colors = new LinkedList<>();
        colors.add(new String[]{"#26FF0000"});
        colors.add(new String[]{"#26FFCD02"});
        colors.add(new String[]{"#260BD318"});
        colors.add(new String[]{"#2687CEFA"});
        colors.add(new String[]{"#2601FDD7"});
        colors.add(new String[]{"#26FF2D55"});
        colors.add(new String[]{"#26C86EDF"});
        colors.add(new String[]{"#26808000"});
        colors.add(new String[]{"#26F0A30A"});
        colors.add(new String[]{"#26A04000"});
        colors.add(new String[]{"#26CCCCCC"});
        colors.add(new String[]{"#2676608A"});
        colors.add(new String[]{"#2687794E"});
        colors.add(new String[]{"#26D80073"});
        colors.add(new String[]{"#266D8764"});
        colors.add(new String[]{"#26825A2C"});
        colors.add(new String[]{"#264d79ff"});
        colors.add(new String[]{"#26ff6600"});
        colors.add(new String[]{"#266A00FF"});
        colors.add(new String[]{"#261BA1E2"});
        return colors;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        paint.reset();
        paint.setAntiAlias(true);
        paint.setStrokeWidth(2.2f);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.BLACK);
        // The disc is drawn twice: first a sharp black fill, then the same circle in colors[0]
        // through the blur mask, whose blur spreads past the disc edge.
        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        paint.setMaskFilter(glowFilter);
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.parseColor(colors[0]));
        canvas.drawCircle(centerX, centerY, dotRadius, paint);

        // reset() drops the blur mask filter, so the ring strokes that follow are sharp.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setDither(true);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4f);
        paint.setColor(Color.parseColor(colors[0]));

        // 360 / 40 gives nine arms per ring. The float comparison ends the loop after i reaches 8.
        angleStep = 40f;
        for (int ring = 0; ring < 14; ring++) {
            // Each ring lies step (4 units) further out. With width 1080, ring 0 curves start at
            // radius 164.25 and ring 13 curves at 1568.25.
            float offset = step * ring;
            bounds.set(
                centerX - ringRadius - offset,
                centerY - ringRadius - offset,
                centerX + ringRadius + offset,
                centerY + ringRadius + offset
            );

            for (int i = 0; (float) i < 360f / angleStep; i++) {
                path.reset();
                if (ring % 2 == 0) {
                    // The control radius leaves out ringRadius and armLength. For width 1080 it
                    // therefore sits 155.25 pixels (144 + 20.25 - 9) inside the endpoints, pulling
                    // each curve toward the center.
                    double radius = armLength + ringRadius + offset;
                    double xOffset = PathDrawUtils.horizontalOffset(angleStep * (float) i - 20f, radius);
                    pointX = (float) (xOffset + (double) centerX);
                    double yOffset = PathDrawUtils.verticalOffset(angleStep * (float) i - 20f, radius);
                    pointY = (float) (yOffset + (double) centerY);
                    path.moveTo(pointX, pointY);

                    double controlRadius = offset + curveOffset;
                    float controlAngle = angleStep * (float) i - 45f;
                    controlX = (float) PolarMath.pointXDegrees(controlAngle, controlRadius, centerX);
                    controlY = (float) PolarMath.pointYDegrees(angleStep * (float) i - 45f, controlRadius, centerY);
                    pointX = (float) PolarMath.pointXDegrees(angleStep * (float) i - 60f, radius, centerX);
                    pointY = (float) PolarMath.pointYDegrees(angleStep * (float) i - 60f, radius, centerY);
                } else {
                    double radius = armLength + ringRadius + offset;
                    // The extra 20.0 is subtracted after toRadians, so it is 20 radians. Modulo a
                    // full turn that is about 1.15 radians (roughly 65.9 degrees), and it turns
                    // every point of odd rings by that amount.
                    double startAngle = Math.toRadians(angleStep * (float) i - 20f) - 20.0;
                    pointX = (float) (centerX + Math.cos(startAngle) * radius);
                    double startSin = Math.sin(Math.toRadians(angleStep * (float) i - 20f) - 20.0);
                    pointY = (float) (centerY + radius * startSin);
                    path.moveTo(pointX, pointY);

                    double controlRadius = offset + curveOffset;
                    double controlAngle = Math.toRadians(angleStep * (float) i - 45f) - 20.0;
                    controlX = (float) (centerX + Math.cos(controlAngle) * controlRadius);
                    controlY = (float) (centerY + controlRadius * Math.sin(Math.toRadians(angleStep * (float) i - 45f) - 20.0));
                    pointX = (float) (centerX + Math.cos(Math.toRadians(angleStep * (float) i - 60f) - 20.0) * radius);
                    pointY = (float) (centerY + radius * Math.sin(Math.toRadians(angleStep * (float) i - 60f) - 20.0));
                }

                // pointX and pointY now hold the end point, because the start was already passed
                // to moveTo before they were overwritten.
                path.quadTo(controlX, controlY, pointX, pointY);
                canvas.drawPath(path, paint);
            }
        }
    }
}
