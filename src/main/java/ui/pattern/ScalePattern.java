/*
 * Draws a wallpaper of tiled scale shapes with curled ornaments on black, in one translucent
 * color. The constructor picks the color and scales every measurement from one base unit, a
 * hundredth of the width. It also builds the paints, blur filter, corner effect, rectangle and
 * path that onDraw reuses. onDraw makes two passes: the first draws each cell's outline, a blurred
 * inner outline, a dot and filled ornaments; the second fills the dot and two ornaments on a grid
 * shifted by half a cell. Many points come from PathGeometry helpers that add segments to the
 * shared path and return a coordinate for the next segment.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import java.util.LinkedList;
import java.util.List;

import app.util.Helpers;

public final class ScalePattern extends PaletteView {

    public final String[] colors;
    public final float size;
    public final float height;

    /**
     * px and pz are used as width and height. For a single color, noTransparent selects the fixed
     * #66 prefix; otherwise Helpers.appendPrefixed gets 15, the value getDefaultBrightness
     * returns.
     */
    public ScalePattern(Context context, int px, int pz, int paletteIndex, String singleColor, boolean noTransparent) {
        super(context);
        if (paletteIndex == -1 && singleColor != null) {
            if (noTransparent) {
                colors = new String[]{Helpers.concat("#66", singleColor)};
            } else {
                colors = new String[]{Helpers.appendPrefixed(15, new StringBuilder("#"), singleColor)};
            }
        } else {
            List<String[]> colorList = getPossibleColorList();
            if (colorList != null && paletteIndex >= 0 && paletteIndex < colorList.size()) {
                colors = colorList.get(paletteIndex);
            } else {
                colors = colorList.get(0);
            }
        }
        size = px;
        height = pz;
        // Every length below is a multiple of baseR. For a width of 1080, baseR is 10.8, so r26,
        // the cell pitch, is 280.8 and r13 is 140.4. Note that r2 is half of baseR, while r2r and
        // r3r are two and three times it.
        baseR = size / 100f;
        // The blur radius is a fixed 15 pixels and does not scale with baseR.
        blur = new BlurMaskFilter(15, BlurMaskFilter.Blur.NORMAL);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paintBlur = new Paint(Paint.ANTI_ALIAS_FLAG);
        ovalRight = new RectF();
        // Rounds path corners with a radius of 4·baseR once it is set on the paint in onDraw.
        cornerPathEffect = new CornerPathEffect(baseR * 4f);
        p1 = new Path();
        r2 = baseR / 2f;
        r26 = 26f * baseR;
        r13 = 13f * baseR;
        r12 = 12f * baseR;
        r2r = 2f * baseR;
        r11 = 11f * baseR;
        r3r = 3f * baseR;
        r9 = 9f * baseR;
        r7 = 7f * baseR;
        r6 = 6f * baseR;
        r15 = 15f * baseR;
        r17 = 17f * baseR;
        r19 = 19f * baseR;
        r20 = 20f * baseR;
        r4 = 4f * baseR;
        r10 = baseR * 10f;
    }

    @Override
    public int getDefaultBrightness() {
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> colorList = new LinkedList<>();
        colorList.add(new String[]{"#266e52ec"});
        colorList.add(new String[]{"#26FF0000"});
        colorList.add(new String[]{"#26FFCD02"});
        colorList.add(new String[]{"#260BD318"});
        colorList.add(new String[]{"#2687CEFA"});
        // These two entries use alpha 1A instead of the 26 used by the rest.
        colorList.add(new String[]{"#1Ab3ffb3"});
        colorList.add(new String[]{"#1AC86EDF"});
        colorList.add(new String[]{"#26808000"});
        colorList.add(new String[]{"#26F0A30A"});
        colorList.add(new String[]{"#26A04000"});
        colorList.add(new String[]{"#26CCCCCC"});
        colorList.add(new String[]{"#2676608A"});
        colorList.add(new String[]{"#2687794E"});
        colorList.add(new String[]{"#26D80073"});
        colorList.add(new String[]{"#266D8764"});
        colorList.add(new String[]{"#26825A2C"});
        colorList.add(new String[]{"#264d79ff"});
        colorList.add(new String[]{"#26ff6600"});
        colorList.add(new String[]{"#266A00FF"});
        colorList.add(new String[]{"#261BA1E2"});
        return colorList;
    }

    public final BlurMaskFilter blur;
    public final Paint paint;
    public final Paint paintBlur;
    public final RectF ovalRight;
    public final CornerPathEffect cornerPathEffect;
    public final Path p1;
    public final float baseR;
    public final float r2;
    public final float r13;
    public final float r12;
    public final float r2r;
    public final float r11;
    public final float r3r;
    public final float r9;
    public final float r7;
    public final float r6;
    public final float r15;
    public final float r17;
    public final float r19;
    public final float r20;
    public final float r26;
    public final float r4;
    public final float r10;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(Color.BLACK);

        // These settings apply to the first cell only. Every cell ends with paint.reset(), so the
        // loop sets style and width again at its top.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));
        paint.setStrokeWidth(baseR / 3f);

        // paintBlur keeps these settings for the whole frame and draws only the glow copy of the
        // inner outline.
        paintBlur.setMaskFilter(blur);
        paintBlur.setStyle(Paint.Style.STROKE);
        paintBlur.setColor(Color.parseColor(colors[0]));
        paintBlur.setStrokeWidth(r2);

        // first pass: outlined scales with their ornaments
        for (float y = 0; y <= height * 2; y += r26) {
            // The first pass covers twice the width and twice the height in steps of r26. For a
            // width of 1080, x runs over 0..2160, which gives 8 columns.
            for (float x = 0; x <= size * 2; x += r26) {
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth(baseR / 3f);

                // The outer cell outline starts and ends at (x, y), with its right corner at (x +
                // r13, y - r13). It is drawn at the thin baseR/3 width.
                p1.reset();
                p1.moveTo(x, y);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r13, p1, x - r13, y, r26));
                p1.lineTo(x + r13, y - r13);
                p1.lineTo(x, y);
                canvas.drawPath(p1, paint);

                // The inner outline runs from y - baseR up to y - 25·baseR. It is drawn once sharp
                // with paint and once through paintBlur, whose half-unit stroke and blur mask add
                // a soft copy.
                paint.setStrokeWidth(r2);

                p1.reset();
                p1.moveTo(x, y - baseR);
                p1.lineTo(x - r12, y - r13);
                p1.lineTo(x, y - 25f * baseR);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r13, p1, x + r12, y, baseR));
                canvas.drawPath(p1, paint);
                canvas.drawPath(p1, paintBlur);

                paint.setStyle(Paint.Style.FILL);
                // Draws a filled dot at the cell center, y - r13.
                canvas.drawCircle(x, y - r13, baseR, paint);

                // From here on the corner effect rounds every path until paint.reset() at the end
                // of the cell.
                paint.setPathEffect(cornerPathEffect);

                // The lower ornament spans y - r11 to y - r6. The first arcTo has forceMoveTo
                // true, so it starts a new contour. Both arcs sweep from 180 to 0 through 90, the
                // lower half of each oval, one left of x and one right of it.
                p1.reset();
                p1.moveTo(x - r2r + r2, y - r11);
                ovalRight.set(PathGeometry.lineToMirrored(y, r7, p1, PathGeometry.lineToMirrored(y, r9, p1, x - r3r + r2, x, r3r, r2), x, r3r, r2), y - r9, x, y - r6);
                p1.arcTo(ovalRight, 180, -180, true);
                ovalRight.set(x, y - r9, x + r3r - r2, y - r6);
                p1.arcTo(ovalRight, 180, -180, false);
                p1.lineTo(x + r3r - r2, y - r7);
                p1.lineTo(x + r3r - r2, y - r9);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r11, p1, x + r2r - r2, y, r11));
                p1.lineTo(x, PathGeometry.lineToMirrored(y, r9, p1, x + r2, y, r9, r2));
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r9, p1, x - r2, y, r11));
                p1.lineTo(PathGeometry.lineToMirrored(y, r11, p1, x - r2r + r2, x, r3r, r2), y - r9);
                canvas.drawPath(p1, paint);

                // The upper ornament spans y - r15 to y - r20 with the same layout, but sweeps of
                // +180 take the upper half of each oval.
                p1.reset();
                p1.moveTo(x - r2r + r2, y - r15);
                float upperLeft = PathGeometry.lineToMirrored(y, r17, p1, x - r3r + r2, x, r3r, r2);
                ovalRight.set(PathGeometry.lineToMirrored(y, r19, p1, upperLeft, x, r3r, r2), y - r20, x, y - r17);
                p1.arcTo(ovalRight, 180, 180, false);
                ovalRight.set(x, y - r20, x + r3r - r2, y - r17);
                p1.arcTo(ovalRight, 180, 180, false);
                p1.lineTo(x + r3r - r2, y - r19);
                p1.lineTo(x + r3r - r2, y - r17);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r15, p1, x + r2r - r2, y, r15));
                p1.lineTo(x + r2, y - r17);
                p1.lineTo(x, y - r17 - r2);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r17, p1, x - r2, y, r15));
                p1.lineTo(PathGeometry.lineToMirrored(y, r15, p1, x - r2r + r2, x, r3r, r2), y - r17);

                // The x returned by drawAndResetMinus starts the left-side curl. The two arcs
                // starting at 270 with a sweep of -180 trace the left halves of their ovals.
                p1.moveTo(PathGeometry.drawAndResetMinus(canvas, p1, paint, x, r2r), y - r15 + r2);
                p1.lineTo(x - r3r - r2, y - r15);
                p1.lineTo(x - r4 - r2, y - r15);
                ovalRight.set(x - r6 - r2, y - r15, x - r3r, y - r13 + r2);
                p1.arcTo(ovalRight, 270, -180, false);
                ovalRight.set(x - r6 - r2, y - r13, x - r3r - r2, y - r10 - r2);
                p1.arcTo(ovalRight, 270, -180, false);
                p1.lineTo(x - r3r - r2, y - r10 - r2);
                p1.lineTo(x - r4 - r2, y - r10 - r2);
                p1.lineTo(PathGeometry.lineUpThenLeft(y, r13, p1, PathGeometry.lineUpThenLeft(y, r11, p1, x - r2r, x, r2r), x, r4), y - r12 - r2);
                p1.lineTo(PathGeometry.lineUpThenLeft(y, r13, p1, x - r4 - r2, x, r4), y - r13 - r2);
                p1.lineTo(PathGeometry.lineUpThenLeft(y, r13, p1, x - r2r, x, r2r), y - r15 + r2);
                p1.lineTo(x - r3r - r2, y - r15);

                // The right-side curl mirrors the left one: same heights with the x offsets added
                // instead of subtracted. Its arcs from 270 sweeping +180 trace right halves, and
                // the drawPath below draws it.
                p1.moveTo(PathGeometry.drawAndResetPlus(canvas, p1, paint, x, r2r), y - r15 + r2);
                p1.lineTo(x + r3r + r2, y - r15);
                ovalRight.set(PathGeometry.lineUpThenRight(y, r15, p1, x + r4 + r2, x, r3r), y - r15, x + r6 + r2, y - r13 + r2);
                p1.arcTo(ovalRight, 270, 180, false);
                ovalRight.set(x + r3r + r2, y - r13, x + r6 + r2, y - r10 - r2);
                p1.arcTo(ovalRight, 270, 180, false);
                p1.lineTo(x + r3r + r2, y - r10 - r2);
                p1.lineTo(x + r4 + r2, y - r10 - r2);
                p1.lineTo(PathGeometry.lineUpThenRight(y, r13, p1, PathGeometry.lineUpThenRight(y, r11, p1, x + r2r, x, r2r), x, r4), y - r12 - r2);
                // y - 14·baseR + r2 equals y - 13.5·baseR, the same height as the matching
                // left-curl vertex written as y - r13 - r2.
                p1.lineTo(PathGeometry.lineUpThenRight(y, r13, p1, x + r4 + r2, x, r4), y - 14f * baseR + r2);
                p1.lineTo(PathGeometry.lineUpThenRight(y, r13, p1, x + r2r, x, r2r), y - r15 + r2);
                p1.lineTo(x + r3r - r2, y - r15);
                canvas.drawPath(p1, paint);

                // reset() clears the path effect, style and stroke width along with color and
                // antialiasing, so the next cell's outlines start without rounded corners.
                // Antialiasing and color are restored by hand.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(colors[0]));
            }
        }

        // second pass: ornaments on the grid shifted by half a cell
        for (float y = r13; y <= height; y += r26) {
            // The second pass starts at r13 on both axes, half a cell in, so its ornaments fall
            // between the first pass's cells. y only goes to height, not twice it, and no outlines
            // are drawn.
            for (float x = r13; x <= size * 2; x += r26) {
                // The style must be set again because reset() at the end of each cell returns it
                // to the default.
                paint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x, y - r13, baseR, paint);

                paint.setPathEffect(cornerPathEffect);

                // Draws the same lower and upper ornaments as the first pass, filled at the
                // shifted position.
                p1.reset();
                p1.moveTo(x - r2r + r2, y - r11);
                ovalRight.set(PathGeometry.lineToMirrored(y, r7, p1, PathGeometry.lineToMirrored(y, r9, p1, x - r3r + r2, x, r3r, r2), x, r3r, r2), y - r9, x, y - r6);
                p1.arcTo(ovalRight, 180, -180, true);
                ovalRight.set(x, y - r9, x + r3r - r2, y - r6);
                p1.arcTo(ovalRight, 180, -180, false);
                p1.lineTo(x + r3r - r2, y - r7);
                p1.lineTo(x + r3r - r2, y - r9);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r11, p1, x + r2r - r2, y, r11));
                p1.lineTo(x, PathGeometry.lineToMirrored(y, r9, p1, x + r2, y, r9, r2));
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r9, p1, x - r2, y, r11));
                p1.lineTo(PathGeometry.lineToMirrored(y, r11, p1, x - r2r + r2, x, r3r, r2), y - r9);
                canvas.drawPath(p1, paint);

                p1.reset();
                p1.moveTo(x - r2r + r2, y - r15);
                float upperLeft = PathGeometry.lineToMirrored(y, r17, p1, x - r3r + r2, x, r3r, r2);
                ovalRight.set(PathGeometry.lineToMirrored(y, r19, p1, upperLeft, x, r3r, r2), y - r20, x, y - r17);
                p1.arcTo(ovalRight, 180, 180, false);
                ovalRight.set(x, y - r20, x + r3r - r2, y - r17);
                p1.arcTo(ovalRight, 180, 180, false);
                p1.lineTo(x + r3r - r2, y - r19);
                p1.lineTo(x + r3r - r2, y - r17);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r15, p1, x + r2r - r2, y, r15));
                p1.lineTo(x + r2, y - r17);
                p1.lineTo(x, y - r17 - r2);
                p1.lineTo(x, PathGeometry.lineUpThenLeft(y, r17, p1, x - r2, y, r15));
                p1.lineTo(PathGeometry.lineToMirrored(y, r15, p1, x - r2r + r2, x, r3r, r2), y - r17);
                canvas.drawPath(p1, paint);

                // Clears the corner effect and restores antialiasing and color, so the next cell's
                // dot is drawn without rounding.
                paint.reset();
                paint.setAntiAlias(true);
                paint.setColor(Color.parseColor(colors[0]));
            }
        }
    }
}
