/*
 * Draws a circular battery gauge as a custom RelativeLayout. The constructor derives most sizes
 * from a unit of one fortieth of the width, reads the theme colours and battery level once, and
 * builds the paints, blur filters, gradients and path that onDraw reuses on every frame. onDraw
 * paints layered gradient rings, dark bands, a ring of dots, three staggered segmented tick rings
 * split into a lower and upper half, inner dashed rings, a warn-coloured arc bounded by
 * sweepLimit, and finally the percentage and an upper-cased label curved over the top. Fields such
 * as angle, radius, pointX, sweepAngle, angleStep, path and arcRect are scratch state overwritten
 * at each drawing step, so their values mean something only inside one onDraw pass. Attaching to a
 * window sets attached and schedules a WidgetDataLoader; detaching clears the flag.
 */
package ui.gauge;

import android.content.Context;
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
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import androidx.activity.WidgetDataLoader;
import app.launcher.util.LauncherHelper;
import geometry.PolarMath;
import buttons.ButtonTheme;

/**
 * All geometry is centred on (centerX, centerY) and expressed as multiples of unit; with width
 * 400, unit is 10, so the outer gradient ring sits at radius 166 px.
 */
public final class BatteryGaugeView extends RelativeLayout implements ButtonTheme {
    /**
     * Holds degrees in most drawing loops but radians in the dot loop, so its meaning depends on
     * which step wrote it last.
     */
    public double angle;
    /**
     * Set true in onAttachedToWindow before the delayed loader is posted and cleared on detach, so
     * it tracks whether the view is currently in a window.
     */
    public boolean attached;
    public BlurMaskFilter blurFine;
    public BlurMaskFilter blurSoft;
    public BlurMaskFilter blurSolid;
    public RectF arcRect;
    public Paint paint;
    public Path path;
    public TextPaint textPaint;
    /**
     * Indexed palette: 0 base, 1 accent, 2 warn, 3 and 4 the fixed hex strings 000000 and ffffff.
     * Entries are bare hex digits; drawing code prepends "#" or an alpha prefix such as "#4D", so
     * a six-digit entry becomes #AARRGGBB there.
     */
    public String[] colors;
    /**
     * One fortieth of the width by integer division, e.g. 400 gives 10; any width below 40 gives
     * 0, which collapses every radius and stroke width to zero.
     */
    public int unit;
    public int unitY;
    public String accentColor;
    public String warnColor;
    public String baseColor;
    public String label;
    public float angleStep;
    public Typeface typeface;
    public float sweepAngle;
    /**
     * Upper bound in degrees for the warn-coloured arc loop in onDraw; nothing in this class
     * assigns it, so it stays 0 and that loop draws nothing unless another class sets this public
     * field.
     */
    public float sweepLimit;
    public float radius;
    public float dotX;
    public float gaugeScale;
    public float pointX;
    /**
     * Battery level captured once in the constructor; onDraw prints this snapshot, so a new level
     * shows only after this field changes and the view is drawn again.
     */
    public int percent;
    public LinearGradient gradientBottom;
    public LinearGradient gradientTop;
    public int height;
    public int width;
    public int centerX;
    public int centerY;

    public BatteryGaugeView(int i, int i2, Context context, Typeface typeface) {
        super(context);
        this.accentColor = "";
        this.warnColor = "";
        this.baseColor = "";
        this.label = "";
        this.attached = false;
        // Setup runs only when at least one dimension is nonzero; with (0, 0) the paints, path and
        // colours stay null and only the touch listener below is attached.
        if (!(i == 0 && i2 == 0)) {
            this.width = i;
            this.height = i2;
            // Theme colours are read once here, so a later theme change does not reach an existing
            // view.
            this.accentColor = Launcher.instance.getThemeColor();
            this.warnColor = Launcher.instance.getSecondaryColor();
            this.baseColor = Launcher.instance.getTertiaryColor();
            this.typeface = typeface;
            // Integer halves: a width of 401 puts centerX at 200.
            this.centerX = i / 2;
            this.centerY = i2 / 2;
            this.percent = (int) LauncherHelper.getBatteryPercent();
            Context context2 = context;
            RectF bounds = new RectF();
            this.arcRect = new RectF();
            bounds.set(0.0f, 0.0f, (float) i, (float) i2);
            this.unit = i / 40;
            // Differs from unit on non-square views; only the label arc radius in onDraw uses it.
            this.unitY = i2 / 40;
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.label = context2.getString(R.string.battery);
            // Blur radii scale with unit: for unit 10, soft is 5 px with NORMAL (blurs inside and
            // out), solid about 2.86 px with SOLID (keeps the shape opaque and blurs only
            // outside), fine 0.1 px.
            float f = ((float) this.unit) / 2.0f;
            BlurMaskFilter.Blur blur = BlurMaskFilter.Blur.NORMAL;
            BlurMaskFilter blurMaskFilter = new BlurMaskFilter(f, blur);
            this.blurSoft = blurMaskFilter;
            this.blurSolid = new BlurMaskFilter(((float) this.unit) / 3.5f, BlurMaskFilter.Blur.SOLID);
            this.blurFine = new BlurMaskFilter(((float) this.unit) * 0.01f, BlurMaskFilter.Blur.SOLID);
            this.colors = new String[]{this.baseColor, this.accentColor, this.warnColor, "000000", "ffffff"};
            float f2 = (float) i;
            float f3 = ((float) i2) * 80.0f;
            // Both gradients are vertical because start and end x are equal. gradientTop runs from
            // 80% of the height up to 2%, so accent (stop 0.1) sits low and colours[3] (stop 0.9)
            // near the top; height 400 gives y 320 to 8, and CLAMP holds the end colours beyond
            // that line.
            LinearGradient linearGradient = new LinearGradient(f2, f3 / 100.0f, f2, (((float) i2) * 2.0f) / 100.0f, new int[]{Color.parseColor("#" + this.colors[1]), Color.parseColor("#" + this.colors[3])}, new float[]{0.1f, 0.9f}, Shader.TileMode.CLAMP);
            this.gradientTop = linearGradient;
            // Runs the other way, from 2% down to 95% (y 8 to 380 for height 400), so accent sits
            // near the top and fades downward.
            LinearGradient linearGradient2 = new LinearGradient(f2, (((float) i2) * 2.0f) / 100.0f, f2, (((float) i2) * 95.0f) / 100.0f, new int[]{Color.parseColor("#" + this.colors[1]), Color.parseColor("#" + this.colors[3])}, new float[]{0.1f, 0.9f}, Shader.TileMode.CLAMP);
            this.gradientBottom = linearGradient2;
            this.textPaint = new TextPaint(1);
            // Text uses this bundled asset font, replacing the typeface stored from the argument
            // above.
            this.typeface = Typeface.createFromAsset(context2.getAssets(), "fonts/Roboto-Regular.ttf");
            this.path = new Path();
        }
        // Attached in both branches, including the zero-size case.
        setOnTouchListener(new GaugeTouchListener(this, context, i, i2, context, 0));
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
        // The Handler binds to the calling thread's looper, the UI thread for attach callbacks,
        // and runs the loader built with this view and 15 after 350 ms; attached is already true
        // by then.
        new Handler().postDelayed(new WidgetDataLoader(this, 15), 350);
    }

    @Override
    public void onDetachedFromWindow() {
        // Cleared before the superclass detach work runs.
        this.attached = false;
        super.onDetachedFromWindow();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        this.paint.setAntiAlias(true);
        this.paint.setDither(true);
        // The two outer rings take their colour from the gradient shaders; while a shader is set,
        // the paint colour contributes only its alpha.
        this.paint.setShader(this.gradientTop);
        Paint.Style style = Paint.Style.STROKE;
        this.paint.setStyle(style);
        this.paint.setColor(Color.parseColor("#" + this.colors[1]));
        this.paint.setDither(true);
        this.paint.setShader(this.gradientTop);
        this.paint.setStrokeWidth(((float) this.unit) / 3.5f);
        // Outer ring at 16.6 units with gradientTop, then one at 16.1 units with gradientBottom,
        // giving two thin rings whose colour fades in opposite directions.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 16.6f, this.paint);
        // reset clears shader, mask filter, style, stroke width and anti-aliasing, which is why
        // each reset is followed by setting the needed attributes again; anything not set
        // afterwards falls back to Paint defaults.
        this.paint.reset();
        this.paint.setDither(true);
        this.paint.setShader(this.gradientBottom);
        this.paint.setStyle(style);
        this.paint.setStrokeWidth(((float) this.unit) / 3.5f);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 16.1f, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(style);
        this.paint.setColor(-16777216);
        this.paint.setStrokeWidth(((float) this.unit) * 2.5f);
        // Each dark band is drawn twice at the same radius: first with the constant colour, then
        // with colours[0] under the 4D alpha prefix, so the tint blends over the dark base instead
        // of over the background.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 14.2f, this.paint);
        this.paint.setColor(Color.parseColor("#4D" + this.colors[0]));
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 14.2f, this.paint);
        this.paint.setColor(Color.parseColor("#" + this.colors[4]));
        this.paint.setStrokeWidth(((float) this.unit) / 3.0f);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 10.9f, this.paint);
        // blurSoft stays on the paint for the 9.5-unit band until the next reset.
        this.paint.setMaskFilter(this.blurSoft);
        this.paint.setStyle(style);
        this.paint.setStrokeWidth(((float) this.unit) * 2.5f);
        this.paint.setColor(-16777216);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 9.5f, this.paint);
        this.paint.setColor(Color.parseColor("#4D" + this.colors[0]));
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 9.5f, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(style);
        this.paint.setColor(-16777216);
        this.paint.setStrokeWidth(((float) this.unit) * 2.6f);
        // The 5-unit band is drawn sharp, then again with blurSoft and colours[0] under the 80
        // alpha prefix for a softer, stronger tint.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 5.0f, this.paint);
        this.paint.setMaskFilter(this.blurSoft);
        this.paint.setColor(Color.parseColor("#80" + this.colors[0]));
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 5.0f, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(style);
        this.paint.setColor(Color.parseColor("#" + this.colors[3]));
        this.paint.setStrokeWidth(((float) this.unit) / 4.0f);
        // Thin rings at 5.3 units in colours[3] and 3.6 units in colours[4] border the inner band.
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 5.3f, this.paint);
        this.paint.setColor(Color.parseColor("#" + this.colors[4]));
        this.paint.setStrokeWidth(((float) this.unit) / 4.0f);
        canvas.drawCircle((float) this.centerX, (float) this.centerY, ((float) this.unit) * 3.6f, this.paint);
        // With FILL style the dots are solid discs, so the stroke width set here does not change
        // their size.
        this.paint.setStyle(Paint.Style.FILL);
        this.paint.setColor(Color.parseColor("#" + this.colors[4]));
        this.paint.setStrokeWidth(((float) this.unit) / 2.0f);
        // Dots along the outer ring, angles given in degrees and converted to radians
        for (int i = 147; i < 400; i += 30) {
            // i takes 147, 177, ..., 387, giving 9 dots 30° apart; 387 wraps to 27°, leaving a
            // 120° stretch from 27° to 147° without dots. Each dot has radius unit/4 on the
            // 14.2-unit band.
            this.radius = ((float) this.unit) * 14.2f;
            double d = (((double) i) * 3.141592653589793d) / 180.0d;
            this.angle = d;
            this.dotX = (float) PolarMath.polarX(d, this.radius, this.centerX);
            float dotY = (float) PolarMath.polarY(this.angle, (double) this.radius, (double) this.centerY);
            canvas.drawCircle(this.dotX, dotY, ((float) this.unit) / 4.0f, this.paint);
        }
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(((float) this.unit) / 8.0f);
        this.paint.setColor(Color.parseColor("#" + this.colors[1]));
        // Lower segmented ring: f takes 15, 50.5, 86, 121.5 and 157 (192.5 fails the bound), so
        // five blocks 35.5° apart, each a closed outline between radii 18 and 17 units from f to f
        // + 9°, followed by a radial tick at its midpoint f + 4.5°.
        for (float f = 15.0f; f < 170.0f; f += 35.5f) {
            this.path.reset();
            this.radius = ((float) this.unit) * 18.0f;
            this.angle = (double) f;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float moveY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            // Outline order: start on the outer radius at f, outer arc forward 9°, straight line
            // in to the inner radius at f + 9, inner arc back -9°, close; forceMoveTo false keeps
            // it one contour so close joins the inner end to the outer start.
            this.path.moveTo(this.pointX, moveY);
            Path path2 = this.path;
            float f2 = (float) this.centerX;
            float f3 = this.radius;
            float f4 = (float) this.centerY;
            path2.arcTo(f2 - f3, f4 - f3, f2 + f3, f4 + f3, f, 9.0f, false);
            this.radius = ((float) this.unit) * 17.0f;
            double d2 = (double) (9.0f + f);
            this.angle = d2;
            this.pointX = (float) PolarMath.pointXDegrees(d2, this.radius, (double) this.centerX);
            float lineY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, lineY);
            Path path3 = this.path;
            float f5 = (float) this.centerX;
            float f6 = this.radius;
            float f7 = (float) this.centerY;
            path3.arcTo(f5 - f6, f7 - f6, f5 + f6, f7 + f6, (float) d2, -9.0f, false);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            // Cleared so the tick is drawn as its own path and the block outline is not stroked a
            // second time.
            this.path.reset();
            this.radius = ((float) this.unit) * 18.0f;
            double d3 = (double) (f + 4.5f);
            this.angle = d3;
            this.pointX = (float) PolarMath.pointXDegrees(d3, this.radius, (double) this.centerX);
            float tickStartY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, tickStartY);
            this.radius = ((float) this.unit) * 17.0f;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float tickEndY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, tickEndY);
            canvas.drawPath(this.path, this.paint);
        }
        float f8 = 190.0f;
        // Upper half of the same ring from 190° with 38° steps: 190, 228, 266, 304 and 342, five
        // blocks spread over 152° against 142° in the lower half.
        while (f8 < 350.0f) {
            this.path.reset();
            this.radius = ((float) this.unit) * 18.0f;
            this.angle = (double) f8;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float moveY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, moveY);
            Path path4 = this.path;
            float f9 = (float) this.centerX;
            float f10 = this.radius;
            float f11 = (float) this.centerY;
            path4.arcTo(f9 - f10, f11 - f10, f9 + f10, f11 + f10, f8, 9.0f, false);
            this.radius = ((float) this.unit) * 17.0f;
            double d4 = (double) (9.0f + f8);
            this.angle = d4;
            this.pointX = (float) PolarMath.pointXDegrees(d4, this.radius, (double) this.centerX);
            float lineY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, lineY);
            Path path5 = this.path;
            float f12 = (float) this.centerX;
            float f13 = this.radius;
            float f14 = (float) this.centerY;
            path5.arcTo(f12 - f13, f14 - f13, f12 + f13, f14 + f13, (float) d4, -9.0f, false);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            this.path.reset();
            this.radius = ((float) this.unit) * 18.0f;
            double d5 = (double) (f8 + 4.5f);
            this.angle = d5;
            this.pointX = (float) PolarMath.pointXDegrees(d5, this.radius, (double) this.centerX);
            float tickStartY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, tickStartY);
            this.radius = ((float) this.unit) * 17.0f;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float tickEndY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, tickEndY);
            canvas.drawPath(this.path, this.paint);
            // The while loop has no update clause, so this step must stay at the end of the body.
            f8 += 38.0f;
        }
        this.paint.setColor(Color.parseColor("#" + this.colors[4]));
        // Second ring in colours[4] starts 2° later (17 below, 192 above) and uses narrower 4.5°
        // blocks between radii 18.5 and 19.25 units with no midpoint tick; the lower starts are
        // 17, 52.5, 88, 123.5 and 159.
        for (float f15 = 17.0f; f15 < 170.0f; f15 += 35.5f) {
            this.path.reset();
            this.radius = ((float) this.unit) * 18.5f;
            this.angle = (double) f15;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float moveY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, moveY);
            Path path6 = this.path;
            float f16 = (float) this.centerX;
            float f17 = this.radius;
            float f18 = (float) this.centerY;
            path6.arcTo(f16 - f17, f18 - f17, f16 + f17, f18 + f17, f15, 4.5f, false);
            this.radius = ((float) this.unit) * 19.25f;
            double d6 = (double) (4.5f + f15);
            this.angle = d6;
            this.pointX = (float) PolarMath.pointXDegrees(d6, this.radius, (double) this.centerX);
            float lineY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, lineY);
            Path path7 = this.path;
            float f19 = (float) this.centerX;
            float f20 = this.radius;
            float f21 = (float) this.centerY;
            path7.arcTo(f19 - f20, f21 - f20, f19 + f20, f21 + f20, (float) d6, -4.5f, false);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
        // Upper starts are 192, 230, 268, 306 and 344.
        float f22 = 192.0f;
        while (f22 < 350.0f) {
            this.path.reset();
            this.radius = ((float) this.unit) * 18.5f;
            this.angle = (double) f22;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float moveY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, moveY);
            Path path8 = this.path;
            float f23 = (float) this.centerX;
            float f24 = this.radius;
            float f25 = (float) this.centerY;
            path8.arcTo(f23 - f24, f25 - f24, f23 + f24, f25 + f24, f22, 4.5f, false);
            this.radius = ((float) this.unit) * 19.25f;
            double d7 = (double) (4.5f + f22);
            this.angle = d7;
            this.pointX = (float) PolarMath.pointXDegrees(d7, this.radius, (double) this.centerX);
            float lineY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, lineY);
            Path path9 = this.path;
            float f26 = (float) this.centerX;
            float f27 = this.radius;
            float f28 = (float) this.centerY;
            path9.arcTo(f26 - f27, f28 - f27, f26 + f27, f28 + f27, (float) d7, -4.5f, false);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            f22 += 38.0f;
        }
        this.paint.setStrokeWidth(((float) this.unit) / 4.0f);
        // Outermost ring of single radial ticks from 19.5 to 20.25 units, offset another 2° (19
        // below, 194 above); the start angles 15/17/19 and 190/192/194 stagger each ring against
        // the one inside it.
        for (float f29 = 19.0f; f29 < 170.0f; f29 += 35.5f) {
            this.path.reset();
            this.radius = ((float) this.unit) * 19.5f;
            this.angle = (double) f29;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float tickStartY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, tickStartY);
            this.radius = ((float) this.unit) * 20.25f;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float tickEndY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, tickEndY);
            canvas.drawPath(this.path, this.paint);
        }
        float f30 = 194.0f;
        while (f30 < 350.0f) {
            this.path.reset();
            this.radius = ((float) this.unit) * 19.5f;
            this.angle = (double) f30;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float tickStartY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.moveTo(this.pointX, tickStartY);
            this.radius = ((float) this.unit) * 20.25f;
            this.pointX = (float) PolarMath.pointXDegrees(this.angle, this.radius, (double) this.centerX);
            float tickEndY = (float) PolarMath.pointYDegrees(this.angle, (double) this.radius, (double) this.centerY);
            this.path.lineTo(this.pointX, tickEndY);
            canvas.drawPath(this.path, this.paint);
            f30 += 38.0f;
        }
        this.paint.setMaskFilter(this.blurSolid);
        this.paint.setColor(Color.parseColor("#" + this.colors[4]));
        // Start angles are 1.5·i2 + 10 for i2 = 0..340, i.e. 10, 40, ..., 520 in 30° steps; past
        // 360 they land on positions already drawn (370 on 10), so 12 distinct 5° dashes at 12
        // units appear, six of them drawn twice.
        for (int i2 = 0; i2 < 360; i2 += 20) {
            this.sweepAngle = 5.0f;
            this.angleStep = 1.5f;
            this.paint.setStrokeWidth((float) this.unit);
            this.radius = ((float) this.unit) * 12.0f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i2)) + 10.0f, this.sweepAngle, false, this.paint);
        }
        // Drops blurSolid so the following dashed rings are sharp.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setColor(Color.parseColor("#" + this.colors[4]));
        // 18 dashes of 11° every 20° (starts 10, 30, ..., 350) form a dashed ring at 7.7 units.
        for (int i3 = 0; i3 < 360; i3 += 20) {
            this.sweepAngle = 11.0f;
            this.angleStep = 1.0f;
            this.paint.setStrokeWidth(((float) this.unit) / 2.0f);
            this.radius = ((float) this.unit) * 7.7f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i3)) + 10.0f, this.sweepAngle, false, this.paint);
        }
        this.paint.setColor(Color.parseColor("#" + this.colors[2]));
        int i4 = 0;
        // Same dash geometry but starting at 270°, the top in canvas angles, and only while i4 <
        // sweepLimit; sweepLimit 60 gives dashes at 270, 290 and 310, which lie exactly over light
        // dashes from the previous loop.
        while (((float) i4) < this.sweepLimit) {
            this.sweepAngle = 11.0f;
            this.angleStep = 1.0f;
            this.paint.setStrokeWidth(((float) this.unit) / 2.0f);
            this.radius = ((float) this.unit) * 7.7f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i4)) + 270.0f, this.sweepAngle, false, this.paint);
            i4 += 20;
        }
        // 180 iterations with start 20·i5 + 350; i5 grows by 2, so the start moves 40° per step
        // and only 9 positions occur (350, 30, 70, ...), each drawn 20 times as a 0.5° mark at 7
        // units.
        for (int i5 = 0; i5 < 360; i5 = (int) (((float) i5) + 2.0f)) {
            this.paint.setColor(Color.parseColor("#" + this.colors[4]));
            this.sweepAngle = 0.5f;
            this.angleStep = 20.0f;
            this.paint.setStrokeWidth(((float) this.unit) / 1.2f);
            this.radius = ((float) this.unit) * 7.0f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i5)) + 350.0f, this.sweepAngle, false, this.paint);
        }
        // Same pattern shifted to starts 20, 60, ..., 340.
        for (int i6 = 0; i6 < 360; i6 = (int) (((float) i6) + 2.0f)) {
            this.sweepAngle = 0.5f;
            this.angleStep = 20.0f;
            this.paint.setStrokeWidth(((float) this.unit) / 1.2f);
            this.radius = ((float) this.unit) * 7.0f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i6)) + 20.0f, this.sweepAngle, false, this.paint);
        }
        // 30° arcs at 30, 70, ..., 350 in 40° steps leave 10° gaps on a thin ring at 6.5 units.
        for (int i7 = 0; i7 < 360; i7 = (int) (((float) i7) + 2.0f)) {
            this.sweepAngle = 30.0f;
            this.angleStep = 20.0f;
            this.paint.setStrokeWidth(((float) this.unit) / 8.0f);
            this.radius = ((float) this.unit) * 6.5f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i7)) + 30.0f, this.sweepAngle, false, this.paint);
        }
        this.paint.setMaskFilter(this.blurFine);
        // 90 iterations with start 30·i8 + 25 move 120° per step, so three 1° arcs at 25, 145 and
        // 265 are each drawn 30 times; the 7-unit stroke centred on 7.1 units spans radii 3.6 to
        // 10.6, forming three spokes across the inner rings.
        for (int i8 = 0; i8 < 360; i8 = (int) (((float) i8) + 4.0f)) {
            this.sweepAngle = 1.0f;
            this.angleStep = 30.0f;
            this.paint.setStrokeWidth(((float) this.unit) * 7.0f);
            this.radius = ((float) this.unit) * 7.1f;
            this.arcRect.set(((float) this.centerX) - this.radius, ((float) this.centerY) - this.radius, ((float) this.centerX) + this.radius, ((float) this.centerY) + this.radius);
            canvas.drawArc(this.arcRect, (this.angleStep * ((float) i8)) + 25.0f, this.sweepAngle, false, this.paint);
        }
        // Clears blurFine from the shared paint before the text, which uses textPaint instead.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL);
        this.textPaint.setTextAlign(Paint.Align.CENTER);
        this.textPaint.setTextSize(((float) this.unit) * 2.8f);
        this.textPaint.setColor(Color.parseColor("#" + this.colors[4]));
        this.textPaint.setTypeface(this.typeface);
        // Battery percentage drawn along a horizontal line through the center
        this.path.reset();
        // A horizontal path 12 units long through the centre with CENTER alignment centres the
        // text on the centre point; the vertical offset of a third of the text size (about 9.3 px
        // for unit 10) moves the baseline down so the digits sit near the middle.
        this.path.moveTo((float) (this.centerX - (this.unit * 6)), (float) this.centerY);
        Path path10 = this.path;
        int i9 = this.centerX;
        path10.lineTo((float) (i9 + (this.unit * 6)), (float) this.centerY);
        Canvas canvas2 = canvas;
        StringBuilder sb = new StringBuilder();
        // Built from the stored snapshot, e.g. 87 becomes "87%".
        sb.append(this.percent);
        sb.append("%");
        String sb2 = sb.toString();
        Path path11 = this.path;
        float f31 = ((float) this.unit) * 2.8f;
        float f32 = 3.0f;
        canvas2.drawTextOnPath(sb2, path11, 0.0f, f31 / 3.0f, this.textPaint);
        this.textPaint.setTextSize(((float) this.unit) * 2.25f);
        this.textPaint.setLetterSpacing(0.5f);
        // Uses unitY, so on a square view of 400 the label arc radius is 141.5 px, next to the
        // 14.2-unit band.
        this.radius = ((float) this.unitY) * 14.15f;
        this.path.reset();
        Path path12 = this.path;
        float f33 = (float) this.centerX;
        float f34 = this.radius;
        float f35 = (float) this.centerY;
        // The path is empty after reset, so arcTo begins at 180° (left) and sweeps -180°
        // counter-clockwise over the top to 0°, making the label read left to right across the
        // upper half.
        path12.arcTo(f33 - f34, f35 - f34, f33 + f34, f35 + f34, 180.0f, -180.0f, false);
        canvas2.drawTextOnPath(this.label.toUpperCase(), this.path, 0.0f, (((float) this.unit) * 2.25f) / f32, this.textPaint);
        // textPaint is reused across frames, so spacing returns to 0 so the percentage drawn at
        // the start of the next pass does not inherit the label's spacing.
        this.textPaint.setLetterSpacing(0.0f);
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }
}
