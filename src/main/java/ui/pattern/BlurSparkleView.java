/*
 * Paints a black background covered in small random dots and 100 randomly placed gem-shaped
 * sparkles. Each sparkle is a blurred filled outline with a sharp dark edge and facet lines. The
 * constructor picks the colors and derives blurUnit, the blur filter and the single Paint and Path
 * from the screen width. onDraw takes new random positions on every call and reuses that one Paint
 * and Path throughout, so the paint state has to be set again before each drawing stage.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;
import java.util.Random;

import app.launcher.util.LauncherHelper;
import app.util.Helpers;

public final class BlurSparkleView extends PaletteView {
    public final float width;
    public final float height;
    /**
     * Base length of one fortieth of the width. The blur radius is three of these and the outline
     * stroke is one sixth of one. For example, width 1080 gives 27, a blur radius of 81 and a
     * stroke of 4.5.
     */
    public final float blurUnit;
    public final String[] colors;
    public final Paint paint;
    public final Path path;
    public final BlurMaskFilter blurFilter;
    public final Random random;
    /**
     * These three fields are rewritten on every onDraw. They only hold the values from the latest
     * dot pass or sparkle.
     */
    public float dotRadius;
    public float sparkleSize;
    public float randomX;

    public BlurSparkleView(Context context, int screenWidth, int screenHeight, int colorIndex, String colorHex, boolean translucentBackground) {
        super(context);
        // The hex string is used only when colorIndex is exactly -1 and colorHex is non-null.
        // Every other combination picks a preset palette. An index outside the list, including -1
        // with a null hex, falls back to the first palette.
        if (colorIndex != -1 || colorHex == null) {
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList == null || colorIndex < 0 || colorIndex >= paletteList.size()) {
                colors = paletteList.get(0);
            } else {
                colors = paletteList.get(colorIndex);
            }
        } else if (translucentBackground) {
            // The custom color gives two entries built from the same hex with different prefixes.
            // Index 0 colors the dots and index 1 the blurred sparkle fill.
            colors = new String[]{Helpers.concatStrings("#66", colorHex), Helpers.concatStrings("#4D", colorHex)};
        } else {
            colors = new String[]{Helpers.appendPrefixed(30, new StringBuilder().append("#"), colorHex), Helpers.appendPrefixed(15, new StringBuilder().append("#"), colorHex)};
        }
        this.width = screenWidth;
        this.height = screenHeight;
        this.blurUnit = this.width / 40.0f;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.path = new Path();
        // SOLID blur keeps the shape opaque inside its border and blurs only outside it, so each
        // sparkle gets a soft halo around a solid body.
        this.blurFilter = new BlurMaskFilter(this.blurUnit * 3.0f, BlurMaskFilter.Blur.SOLID);
        this.random = new Random();
    }

    @Override // ui.pattern.PaletteView
    public int getDefaultBrightness() {
        return 30;
    }

    @Override // ui.pattern.PaletteView
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26b3ffb3"});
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

    @Override // android.view.View, ui.pattern.PaletteView
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is opaque black (0xFF000000). It is painted first so each frame starts from a
        // blank background.
        canvas.drawColor(-16777216);
        Paint paint = this.paint;
        paint.setColor(Color.parseColor(this.colors[0]));
        paint.setStyle(Paint.Style.FILL);
        float strokeWidth = this.blurUnit / 6.0f;
        paint.setStrokeWidth(strokeWidth);
        // The dot count is width/3 and the radius is width/200, so width 1080 gives 360 dots of
        // radius 5.4. They are placed with this.random, so their positions change on every redraw.
        this.dotRadius = this.width / 200.0f;
        for (int dotIndex = 0; dotIndex < this.width / 3.0f; dotIndex++) {
            canvas.drawCircle((float) this.random.nextInt((int) this.width), (float) this.random.nextInt((int) this.height), this.dotRadius, paint);
        }
        for (int sparkleIndex = 0; sparkleIndex < 100; sparkleIndex++) {
            // The sparkle size is 2% of the height, for example 38.4 for height 1920. It is the
            // same for all 100 sparkles; only the position varies.
            this.sparkleSize = (this.height * 2.0f) / 100.0f;
            this.randomX = (float) LauncherHelper.randomInt((int) this.width);
            float randomY = (float) LauncherHelper.randomInt((int) this.height);
            float halfSize = this.sparkleSize;
            Paint tailPaint = this.paint;
            tailPaint.setColor(Color.parseColor(this.colors[1]));
            tailPaint.setStyle(Paint.Style.FILL);
            // The blur mask must be applied again on every iteration because the reset further
            // down clears it from the shared Paint.
            tailPaint.setMaskFilter(this.blurFilter);
            Path star = this.path;
            // Gem outline around (randomX, randomY) with half-size s. The bottom point is at y+s,
            // the side tips at x±s and y-2s/3, and the top corners at x±2s/3 and y-s. With s =
            // 38.4 the shape is 76.8 wide and 76.8 tall.
            star.reset();
            float bottomY = randomY + halfSize;
            star.moveTo(this.randomX, bottomY);
            float leftTipX = this.randomX - halfSize;
            float upperY = randomY - ((2.0f * halfSize) / 3.0f);
            star.lineTo(leftTipX, upperY);
            float inset = (2.0f * halfSize) / 3.0f;
            star.lineTo(this.randomX - inset, randomY - halfSize);
            star.lineTo(this.randomX + inset, randomY - halfSize);
            star.lineTo(this.randomX + halfSize, randomY - ((2.0f * halfSize) / 3.0f));
            star.lineTo(this.randomX, bottomY);
            canvas.drawPath(star, tailPaint);
            // The reset drops the blur mask so the outline draws sharp, but it also clears
            // anti-aliasing and the stroke width, so both are set again.
            tailPaint.reset();
            tailPaint.setAntiAlias(true);
            tailPaint.setStrokeWidth(strokeWidth);
            tailPaint.setStyle(Paint.Style.STROKE);
            tailPaint.setColor(Color.parseColor("#000000"));
            canvas.drawPath(star, tailPaint);
            tailPaint.setColor(Color.parseColor(this.colors[1]));
            tailPaint.setColor(Color.parseColor("#000000"));
            // The facet lines reuse the path: one horizontal line joining both side tips, and a
            // line from each top corner down to the bottom point, drawn with the same dark stroke.
            star.reset();
            star.moveTo(leftTipX, upperY);
            star.lineTo(this.randomX + halfSize, upperY);
            star.moveTo(this.randomX - inset, randomY - halfSize);
            star.lineTo(this.randomX, bottomY);
            star.moveTo(this.randomX + inset, randomY - halfSize);
            star.lineTo(this.randomX, bottomY);
            canvas.drawPath(star, tailPaint);
            // Puts the dot color back on the shared Paint. The next iteration replaces it with the
            // sparkle color before filling.
            tailPaint.setColor(Color.parseColor(this.colors[0]));
        }
    }
}
