/*
 * Draws a round digital clock face as a RelativeLayout. getBitmapImg renders the static artwork
 * once into faceBitmap: rings, tick arcs, dots, the bar behind the time and two side brackets.
 * Each onDraw then copies that bitmap and draws the hour, minute and am/pm strings on top.
 * updateTime fills those strings from the current time, and applyPalette swaps the colours,
 * rebuilds the gradient and clears faceBitmap so the next draw renders the face again. All sizes
 * scale from unit and unitY, one fortieth of the width and height given at construction.
 */
package ui.gauge;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.text.format.DateFormat;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;

import java.util.Calendar;

import app.util.Helpers;
import geometry.PolarMath;
import ui.pattern.PathGeometry;
import drawer.DrawerView;

public final class ClockView2 extends RelativeLayout implements DrawerView {

    public static final int VERSION;
    public final TextPaint textPaint;
    public final Paint ringPaint, bitmapPaint;
    public final RectF arcBounds;
    public final float centerX, centerY;
    public final int width, height, unit, unitY;
    public final Context context;
    /**
     * Five hex colours without a leading '#': [0] primaryColor, [1] the colorPrimary argument, [2]
     * accentColor, [3] black and [4] white. Drawing code adds '#' or an alpha prefix such as '#66'
     * before parsing, so each entry has to be a bare RRGGBB value for those strings to parse.
     */
    public String[] palette;
    public String hourText = "", minuteText = "", amPmText = "", accentColor = "", primaryColor = "";
    public Calendar calendar;
    public LinearGradient gradient;
    public final Path path;
    /**
     * Cached face artwork; null means getBitmapImg runs on the next onDraw.
     */
    public Bitmap faceBitmap;
    /**
     * Scratch values that each drawing step in getBitmapImg overwrites; they carry nothing from
     * one draw to the next.
     */
    public float arcSweep, arcStep, arcRadius, pointerX, dotX,unusedSize;
    public Typeface typeface;
    /**
     * True from onAttachedToWindow until onDetachedFromWindow; applyPalette calls invalidate only
     * while it is set.
     */
    public boolean attached = false;

    static {
        VERSION = 0;
    }

    public ClockView2(int width, int height, Context context, String colorPrimary) {
        super(context);
        Launcher.instance.getThemeColor();
        accentColor = Launcher.instance.getSecondaryColor();
        primaryColor = Launcher.instance.getTertiaryColor();
        this.context = context;
        path = new Path();
        // unit and unitY are one fortieth of the size, truncated by integer division. A width of
        // 800 gives unit 20, so the outer black ring below has radius 19 × 20 = 380 around centerX
        // 400.
        final int m = (this.width = width) / 40;
        final int n = (this.height = height) / 40;
        unit = m;
        unitY = n;
        final RectF r = new RectF();
        arcBounds = new RectF();
        r.set(0.0f, 0.0f, (float) width, (float) height);
        centerX = r.centerX();
        centerY = r.centerY();
        palette = new String[]{primaryColor, colorPrimary, accentColor, "000000", "ffffff"};
        // Vertical gradient from the bottom edge (y = height) up to 10% of the height, e.g. y 600
        // to 60 for height 600. It fades from palette[0] at alpha 0x66 to black, and applyPalette
        // builds the same gradient from new colours.
        gradient = new LinearGradient((float) width, (float) height, (float) width, height * 10 / 100.0f, new int[]{Helpers.parseColorSuffix(new StringBuilder("#66"), palette[0]), Helpers.parseColorSuffix(new StringBuilder("#"), palette[3])}, new float[]{0.1f, 0.9f}, Shader.TileMode.CLAMP);
        // The blur radius equals unit, so the glow softens in step with the face size.
        blurMask = new BlurMaskFilter(m, BlurMaskFilter.Blur.NORMAL);
        ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        ringPaint.setTypeface(typeface);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        textPaint = new TextPaint(1);
        setUpTypeface(context.getAssets());
        setOnTouchListener(new GaugeTouchListener(this, context, width, height, context, 1));
    }

    private void setUpTypeface(final AssetManager assetManager) {
        typeface = Typeface.createFromAsset(assetManager, "fonts/".concat("Roboto-Regular.ttf"));
    }

    private Bitmap getBitmapImg() {
        // The bitmap is sized from the laid-out view, not from the width and height fields, so
        // this needs layout to have run; Bitmap.createBitmap rejects a zero width or height.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        ringPaint.setAntiAlias(true);
        ringPaint.setDither(true);
        ringPaint.setStrokeWidth((float) (unit * 2));
        ringPaint.setStyle(Paint.Style.STROKE);
        // Each outer ring is stroked twice: first in opaque black as a base, then again with the
        // gradient shader on top.
        ringPaint.setColor(Color.parseColor("#".concat(palette[3])));
        final float centerX = this.centerX;
        final float centerY = this.centerY;
        canvas.drawCircle(centerX, centerY, (float) (this.unit * 19), ringPaint);
        ringPaint.setStrokeWidth(unit / 2.0f);
        final float n2 = unit * 20.4f;
        canvas.drawCircle(centerX, centerY, n2, ringPaint);
        ringPaint.setShader(gradient);
        ringPaint.setColor(Color.parseColor("#" + palette[0]));
        ringPaint.setStrokeWidth(unit / 2.0f);
        canvas.drawCircle(centerX, centerY, n2, ringPaint);
        ringPaint.setStrokeWidth((float) (unit * 2));
        canvas.drawCircle(centerX, centerY, (float) (unit * 19), ringPaint);

        // reset clears the gradient shader and all earlier settings, so the inner rings use plain
        // colours and anti-aliasing and style are set again.
        ringPaint.reset();
        ringPaint.setAntiAlias(true);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setColor(Color.parseColor("#".concat(palette[3])));
        ringPaint.setStrokeWidth(unit * 1.3f);
        canvas.drawCircle(centerX, centerY, unit * 12.4f, ringPaint);
        ringPaint.setStrokeWidth((float) unit);
        canvas.drawCircle(centerX, centerY, unit * 8.7f, ringPaint);
        ringPaint.setStrokeWidth(unit * 1.5f);
        canvas.drawCircle(centerX, centerY, unit * 7.3f, ringPaint);
        // A second pass over the same three inner rings in palette[0] at alpha 0x66 tints the
        // black base.
        ringPaint.setColor(Color.parseColor("#66" + palette[0]));
        ringPaint.setStrokeWidth(unit * 1.3f);
        canvas.drawCircle(centerX, centerY, unit * 12.4f, ringPaint);
        ringPaint.setStrokeWidth((float) unit);
        canvas.drawCircle(centerX, centerY, unit * 8.7f, ringPaint);
        ringPaint.setStrokeWidth(unit * 1.5f);
        canvas.drawCircle(centerX, centerY, unit * 7.3f, ringPaint);

        // Tick rings drawn as short arcs
        Helpers.appendAndSetColor(new StringBuilder("#"), palette[1], ringPaint);
        // i steps by 4 and arcStep is 5, so start angles are multiples of 20 degrees (i = 4 gives
        // 20°). Starts past 360 land on the same 18 positions, so the arcs repeat around the
        // circle every 20°.
        for (int i = 0; i < 360; i += 4) {
            arcSweep = 14.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth(unit / 3.0f);
            arcRadius = unit * 13.6f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * i) + 0.0f, arcSweep, false, ringPaint);
        }
        for (int i2 = 0; i2 < 360; i2 += 4) {
            arcSweep = 1.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2));
            arcRadius = unit * 14.8f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * i2) + 0.0f, arcSweep, false, ringPaint);
        }
        for (int i3 = 0; i3 < 360; i3 += 4) {
            arcSweep = 1.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2));
            arcRadius = unit * 14.8f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            // Offsets 0, 13 and 4.5 place two 1° marks and one 5° mark inside each 20° cell of the
            // ring at 14.8 units.
            canvas.drawArc(arcBounds, (arcStep * i3) + 13.0f, arcSweep, false, ringPaint);
        }
        for (int j = 0; j < 360; j += 4) {
            arcSweep = 5.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2));
            arcRadius = unit * 14.8f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * j) + 4.5f, arcSweep, false, ringPaint);
        }
        Helpers.appendAndSetColor(new StringBuilder("#"), palette[3], ringPaint);
        // Black segments on radii 10.5 and 10.7 at offsets 19 and 22.5; the next two loops redraw
        // them in palette[0] at alpha 0x1A to tint them.
        for (int k = 0; k < 360; k += 4) {
            arcSweep = 2.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2.5f));
            arcRadius = unit * 10.5f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * k) + 19.0f, arcSweep, false, ringPaint);
        }
        for (int i4 = 0; i4 < 360; i4 += 4) {
            arcSweep = 15.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2));
            arcRadius = unit * 10.7f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * i4) + 22.5f, arcSweep, false, ringPaint);
        }
        Helpers.appendAndSetColor(new StringBuilder("#1A"), palette[0], ringPaint);
        for (int i5 = 0; i5 < 360; i5 += 4) {
            arcSweep = 2.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2.5f));
            arcRadius = unit * 10.5f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * i5) + 19.0f, arcSweep, false, ringPaint);
        }
        for (int i6 = 0; i6 < 360; i6 += 4) {
            arcSweep = 15.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) (unit * 2));
            arcRadius = unit * 10.7f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * i6) + 22.5f, arcSweep, false, ringPaint);
        }
        Helpers.appendAndSetColor(new StringBuilder("#"), palette[1], ringPaint);
        for (int i7 = 0; i7 < 360; i7 += 4) {
            arcSweep = 12.0f;
            arcStep = 5.0f;
            ringPaint.setStrokeWidth((float) unit);
            arcRadius = unit * 7.7f;
            arcBounds.set(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius);
            canvas.drawArc(arcBounds, (arcStep * i7) + 0.0f, arcSweep, false, ringPaint);
        }

        // Dots placed around the rings
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.parseColor("#".concat(palette[4])));
        ringPaint.setStrokeWidth(unit / 2.0f);
        // i8 runs 10, 30, …, 350, giving 18 white dots on radius 10.7 units; each angle is turned
        // into radians before PolarMath.polarX and polarY.
        for (int i8 = 10; i8 < 360; i8 += 20) {
            arcRadius = unit * 10.7f;
            angleDeg = (i8 * Math.PI) / 180.0;
            dotX = (float) PolarMath.polarX(angleDeg, arcRadius, centerX);
            canvas.drawCircle(dotX, (float) PolarMath.polarY(angleDeg, arcRadius, centerY), unit / 4.0f, ringPaint);
        }
        Helpers.appendAndSetColor(new StringBuilder("#"), palette[2], ringPaint);
        // These dots sit one degree past the white ones (11, 31, …, 351), on the smaller 6-unit
        // radius, in the accent colour.
        for (int i9 = 11; i9 < 360; i9 += 20) {
            arcRadius = unit * 6.0f;
            angleDeg = (i9 * Math.PI) / 180.0;
            dotX = (float) PolarMath.polarX(angleDeg, arcRadius, centerX);
            canvas.drawCircle(dotX, (float) PolarMath.polarY(angleDeg, arcRadius, centerY), unit / 4.5f, ringPaint);
        }

        // Bar behind the time text
        ringPaint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), palette[3], ringPaint);
        path.reset();
        // The rectangle spans 24 units across and 8 unitY high, centred on the face, e.g. 480 ×
        // 160 pixels for an 800 × 800 view.
        path.moveTo(centerX - (unit * 12), centerY + (unitY * 4));
        path.lineTo(centerX - (unit * 12), centerY - (unitY * 4));
        path.lineTo((unit * 12) + centerX, centerY - (unitY * 4));
        path.lineTo((unit * 12) + centerX, centerY + (unitY * 4));
        path.close();
        // PathGeometry.drawAndBuildColor is called with the path and a colour prefix, and its
        // builder is passed with palette[0], then palette[1], to Helpers.appendAndSetColor.
        Helpers.appendAndSetColor(PathGeometry.drawAndBuildColor(canvas, path, ringPaint, "#66"), palette[0], ringPaint);
        Helpers.appendAndSetColor(PathGeometry.drawAndBuildColor(canvas, path, ringPaint, "#"), palette[1], ringPaint);

        // Left bracket segment
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit / 2f);
        path.reset();
        // The bracket runs from radius 10 units at 170° out to 11 units, along the 11-unit arc to
        // 190°, back in to 10 units, then along the 10-unit arc back 21° to 169°, forming a thin
        // curved band left of centre.
        arcRadius = unit * 10.0f;
        angleDeg = 170.0;
        pointerX = (float) PolarMath.xAtDegrees(170.0, arcRadius, centerX);
        path.moveTo(pointerX, (float) PolarMath.yAtDegrees(angleDeg, arcRadius, centerY));
        final float unit2 = unit * 11.0f;
        arcRadius = unit2;
        pointerX = (float) PolarMath.xAtDegrees(angleDeg, unit2, centerX);
        path.lineTo(pointerX, (float) PolarMath.yAtDegrees(angleDeg, arcRadius, centerY));
        pointerX = (float) PolarMath.xAtDegrees(angleDeg, arcRadius, centerX);
        Math.sin(Math.toRadians(angleDeg));
        // With forceMoveTo false, arcTo first joins the current point to the arc start with a
        // straight line, so the outline stays continuous.
        path.arcTo(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, 170.0f, 20.0f, false);
        final float unit3 = unit * 10.0f;
        arcRadius = unit3;
        angleDeg = 190.0;
        pointerX = (float) PolarMath.xAtDegrees(190.0, unit3, centerX);
        path.lineTo(pointerX, (float) PolarMath.yAtDegrees(angleDeg, arcRadius, centerY));
        pointerX = (float) PolarMath.xAtDegrees(angleDeg, arcRadius, centerX);
        Math.sin(Math.toRadians(angleDeg));
        path.arcTo(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, 190.0f, -21.0f, false);
        ringPaint.setColor(Color.parseColor(PathGeometry.drawAndBuildColor(canvas, path, ringPaint, "#").append(palette[3]).toString()));
        ringPaint.setStyle(Paint.Style.FILL);
        ringPaint.setColor(Color.parseColor(PathGeometry.drawAndBuildColor(canvas, path, ringPaint, "#").append(palette[1]).toString()));

        // Right bracket segment
        ringPaint.setStyle(Paint.Style.STROKE);
        path.reset();
        // This mirrors the left bracket, from 350° to 10°; arcTo sweeps 20° from 350 and passes
        // through 0°.
        arcRadius = unit * 10.0f;
        angleDeg = 350.0;
        pointerX = (float) PolarMath.xAtDegrees(350.0, arcRadius, centerX);
        path.moveTo(pointerX, (float) PolarMath.yAtDegrees(angleDeg, arcRadius, centerY));
        arcRadius = unit2;
        pointerX = (float) PolarMath.xAtDegrees(angleDeg, unit2, centerX);
        path.lineTo(pointerX, (float) PolarMath.yAtDegrees(angleDeg, arcRadius, centerY));
        pointerX = (float) PolarMath.xAtDegrees(angleDeg, arcRadius, centerX);
        Math.sin(Math.toRadians(angleDeg));
        path.arcTo(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, 350.0f, 20.0f, false);
        arcRadius = unit3;
        angleDeg = 10.0;
        pointerX = (float) PolarMath.xAtDegrees(10.0, unit3, centerX);
        path.lineTo(pointerX, (float) PolarMath.yAtDegrees(angleDeg, arcRadius, centerY));
        pointerX = (float) PolarMath.xAtDegrees(angleDeg, arcRadius, centerX);
        Math.sin(Math.toRadians(angleDeg));
        path.arcTo(centerX - arcRadius, centerY - arcRadius, centerX + arcRadius, centerY + arcRadius, 10.0f, -21.0f, false);
        ringPaint.setColor(Color.parseColor(PathGeometry.drawAndBuildColor(canvas, path, ringPaint, "#").append(palette[3]).toString()));
        ringPaint.setStyle(Paint.Style.FILL);
        // The path is filled with black, the colour set just above from palette[3].
        canvas.drawPath(path, ringPaint);

        // Blurred outer glow
        ringPaint.reset();
        ringPaint.setAntiAlias(true);
        ringPaint.setMaskFilter(blurMask);
        ringPaint.setColor(Color.parseColor("#".concat(palette[3])));
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(unit * 3.4f);
        canvas.drawCircle(centerX, centerY, unit * 16.9f, ringPaint);
        return bitmap;
    }

    public final BlurMaskFilter blurMask;
    public double angleDeg;

    /**
     * Refreshes the three text fields from the current time. It only sets fields and does not call
     * invalidate, so a redraw has to be requested separately.
     */
    public final void updateTime() {
        if (calendar == null) {
            // The Calendar is created on first use and then reused; only its time is updated.
            calendar = Calendar.getInstance();
        }
        calendar.setTimeInMillis(System.currentTimeMillis());
        String hourFormat;
        // In 24-hour mode amPmText stays empty, so onDraw prints nothing under the time. In
        // 12-hour mode the marker is stored lower-cased: 14:05 gives hourText "02", minuteText
        // "05" and amPmText "pm".
        if (DateFormat.is24HourFormat(context)) {
            amPmText = "";
            hourFormat = "HH";
        } else {
            amPmText = ((String) DateFormat.format("aa", calendar)).toLowerCase();
            hourFormat = "hh";
        }
        hourText = (String) DateFormat.format(hourFormat, calendar);
        minuteText = (String) DateFormat.format("mm", calendar);
    }

    @Override
    public final void applyPalette(final String[] array) {
        // The incoming array maps as follows: [0] becomes palette[1], [1] becomes accentColor and
        // palette[2], and [2] becomes primaryColor and palette[0]. Black and white stay fixed, and
        // an array with fewer than three entries throws on indexing.
        String[] newPalette = new String[5];
        String secondColor = array[0];
        String accent = accentColor = array[1];
        newPalette[0] = primaryColor = array[2];
        newPalette[1] = secondColor;
        newPalette[2] = accent;
        newPalette[3] = "000000";
        newPalette[4] = "ffffff";
        palette = newPalette;
        gradient = new LinearGradient((float) width, (float) height, (float) width, height * 10 / 100.0f, new int[]{Helpers.parseColorSuffix(new StringBuilder("#66"), palette[0]), Helpers.parseColorSuffix(new StringBuilder("#"), palette[3])}, new float[]{0.1f, 0.9f}, Shader.TileMode.CLAMP);
        // Dropping the cached bitmap makes the next onDraw call getBitmapImg, which repaints the
        // face with the new colours and gradient.
        faceBitmap = null;
        if (attached) {
            invalidate();
        }
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        attached = true;
        // Handler() binds to the calling thread's looper, here the UI thread that attaches the
        // view; it runs a WidgetDataLoader built with this view and 17 after 350 ms.
        new Handler().postDelayed(new androidx.activity.WidgetDataLoader(this, 17), 350L);
    }

    @Override
    public final void onDetachedFromWindow() {
        attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public final void onDraw(final Canvas canvas) {

        super.onDraw(canvas);
        // The face bitmap is built on the first draw after construction or after a palette change,
        // so later frames only copy the bitmap.
        Bitmap bitmap = faceBitmap;
        if (bitmap == null) {
            bitmap = getBitmapImg();
            faceBitmap = bitmap;
        }
        canvas.drawBitmap(bitmap, 0.0f, 0.0f, bitmapPaint);
        final TextPaint textPaint = this.textPaint;
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextAlign(Paint.Align.CENTER);
        final int unit = this.unit;
        textPaint.setTextSize((float) (unit * 5));
        textPaint.setColor(Color.parseColor("#".concat(palette[4])));
        textPaint.setTypeface(typeface);
        path.reset();
        // The time is drawn along a 12-unit horizontal path through the centre, and CENTER
        // alignment places it at the path's midpoint. The vertical offset of a third of the text
        // size (about 33 px when unit is 20) lowers the baseline so the digits sit around centerY.
        path.moveTo(centerX - (float) (unit * 6), centerY);
        path.lineTo(centerX + (float) (unit * 6), centerY);
        canvas.drawTextOnPath(hourText + " : " + minuteText.toUpperCase(), path, 0.0f, (float) (unit * 5) / 3.0f, textPaint);
        textPaint.setTextSize(unit * 2.5f);
        path.reset();
        // The am/pm line sits 11.6 unitY below the centre at half the time's text size; it is
        // upper-cased here, so "pm" prints as "PM".
        final float n = centerY + (unitY * 11.6f);
        path.moveTo(centerX - (float) (unit * 6), n);
        path.lineTo(centerX + (float) (unit * 6), n);
        canvas.drawTextOnPath(amPmText.toUpperCase(), path, 0.0f, 0.0f, textPaint);
    }
}
