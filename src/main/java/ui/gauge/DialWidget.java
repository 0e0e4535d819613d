/*
 * Draws a round calendar dial that marks progress through the current month. The constructor
 * derives all geometry from the width and height it is given, with one unit equal to a fortieth of
 * each, and builds the palette, gradients, blurs and paints. getBitmapImg paints the unchanging
 * rings, spokes and 32 evenly spaced ticks once into an off-screen bitmap, and onDraw copies that
 * bitmap to the screen on every frame. onDraw then draws the strings that updateDate fills and
 * overlays ticks for the days of the month so far. The paint, the path and the centerX, centerY,
 * radius, angle, pointX and pointY fields are scratch state shared by the drawing methods, and
 * getBitmapImg and drawTick both end by resetting the paint so the next user starts from a bare
 * anti-aliased paint.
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
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import app.launcher.util.AppLogger;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import geometry.PolarMath;
import grid.GridLayoutView;
import ui.pattern.PathDrawUtils;
import app.util.Helpers;

public final class DialWidget extends RelativeLayout implements GridLayoutView {

    public static final int NONE = 0;
    /**
     * Used only for the text in onDraw, which sets its size, alignment, typeface and letter
     * spacing again on every frame.
     */
    public final TextPaint textPaint;
    /**
     * Shared by getBitmapImg and drawTick, and both leave it reset to a bare anti-aliased paint.
     * drawTick depends on that because it never clears a shader or mask filter itself.
     */
    public final Paint paint;
    /**
     * Anti-aliased paint with no other settings, used only to copy the cached face onto the screen
     * canvas.
     */
    public final Paint bitmapPaint;
    /**
     * Null until the first onDraw, which fills it from getBitmapImg. It is never set back to null
     * in this class, so the face is rendered once per instance, with the palette and size in force
     * at that moment.
     */
    public Bitmap cachedBitmap;
    /**
     * Vertical shader for the outermost ring stroke, built in the constructor from palette entries
     * 3 and 1.
     */
    public LinearGradient ringGradient;
    /**
     * Half a unit of blur, for example 5 px when unit is 10. It softens the dial fill and the ring
     * around the hub.
     */
    public final BlurMaskFilter softBlur;
    /**
     * A narrower blur of a fifth of a unit, 2 px at unit 10, for the two half-transparent rings
     * that bound the spoke band.
     */
    public final BlurMaskFilter glowBlur;
    /**
     * Vertical shader for the blurred dial fill. It ends at half the height, while the ring
     * gradient ends at 70 percent.
     */
    public LinearGradient dialGradient;
    /**
     * Scratch path that is reset before every shape. getBitmapImg, drawTick and onDraw all rebuild
     * it, so onDraw must finish its text before any tick call overwrites it.
     */
    public final Path path;
    /**
     * Null until the constructor loads it from the app assets. onDraw applies it to textPaint on
     * every frame.
     */
    public Typeface typeface;
    /**
     * Label drawn along the top arc, replaced in the constructor by a string resource.
     */
    public String calendarText = "";
    /**
     * Two-digit day such as "07", written by updateDate. onDraw compares it with the literals "01"
     * to "31" to choose how many ticks to mark, so any other value marks none.
     */
    public String dayOfMonth = "";
    /**
     * Two-digit month such as "03", drawn before the day as "03/07".
     */
    public String monthNumber = "";
    /**
     * Weekday text written by updateDate and drawn in upper case above the centre line.
     */
    public String dayName = "";
    /**
     * Palette of hex digits without a '#': index 0 white, 1 the caller's color, 2 the launcher's
     * secondary color, 3 black and 4 the tertiary color. Callers prepend '#' or '#' plus two alpha
     * digits, so the Color.parseColor calls here need six-digit entries or they throw
     * IllegalArgumentException.
     */
    public String[] colors;
    public String accentColor;
    public String secondaryColor;
    /**
     * A fortieth of the width. Every radius, stroke width and blur on the dial is a multiple of
     * it: width 400 gives unit 10 and an outer ring radius of 195.
     */
    public final float unit;
    /**
     * A fortieth of the height, used only to size and place the centre text.
     */
    public final float smallUnit;
    /**
     * The size passed to the constructor, not the laid-out size. The geometry comes from these two
     * fields while the bitmap uses getWidth and getHeight, so if the two sizes differ the face is
     * drawn for the constructor size inside a bitmap of the laid-out size.
     */
    public final float width;
    public final float height;
    /**
     * Scratch value, assigned just before each use.
     */
    public float radius;
    /**
     * centerX and centerY are rewritten to the middle of width by height before each shape.
     * onDraw's top arc reads them without setting them.
     */
    public float centerX;
    public float centerY;
    /**
     * pointX, pointY and angle hold the latest point from PolarMath while a path is being built.
     */
    public float pointX;
    public float pointY;
    public float angle;
    public float spacing;
    /**
     * True between onAttachedToWindow and onDetachedFromWindow. It is public, so other code can
     * check it.
     */
    public boolean isAttached = false;

    /**
     * Builds everything that does not depend on layout: sizes, palette, gradients, blurs, paints,
     * typeface and label. It reads Launcher.instance, so that must be set before any DialWidget is
     * created.
     */
    public DialWidget(int width, int height, Context context, String strColor) {
        super(context);
        Launcher launcher = Launcher.instance;
        launcher.getThemeColor();
        // These values are copied into colors below by reference, so reassigning the fields later
        // does not change the array.
        accentColor = Launcher.instance.getSecondaryColor();
        secondaryColor = Launcher.instance.getTertiaryColor();
        path = new Path();
        this.width = width;
        this.height = height;
        // Example: width 400 and height 300 give unit 10 and smallUnit 7.5.
        unit = this.width / 40.f;
        smallUnit = this.height / 40.f;
        colors = new String[]{
                "ffffff",strColor,accentColor,"000000",secondaryColor
        };
        // Runs straight down the horizontal centre from the top to 70 percent of the height, and
        // CLAMP holds the last stop below that. Height 400 gives an end point of 280 and stops at
        // y 0, 56 and 252, built from colors[3] with the '#26' and '#80' prefixes and then
        // colors[1].
        ringGradient = new LinearGradient(this.width / 2.f, 0,
                this.width / 2.f, height * 70 / 100.f, new int[]{
                Helpers.parseColorSuffix(new StringBuilder("#26"),colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#80"),colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#"),colors[1]),
        }, new float[]{
                0.f, 0.2f, 0.9f
        }, Shader.TileMode.CLAMP);
        // Same vertical axis, but it ends at half the height. Height 400 gives stops at y 0, 20
        // and 180, and everything below y 200 takes the last stop, built from colors[4] with
        // '#4D'.
        dialGradient = new LinearGradient(this.width / 2.f, 0,
                this.width / 2.f, height * 50 / 100.f, new int[]{
                Helpers.parseColorSuffix(new StringBuilder("#26"),colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#80"),colors[3]),
                Helpers.parseColorSuffix(new StringBuilder("#4D"),colors[4])
        }, new float[]{
                0.f,
                0.1f,
                0.9f
        }, Shader.TileMode.CLAMP);
        softBlur = new BlurMaskFilter(unit * 0.5f, BlurMaskFilter.Blur.NORMAL);
        glowBlur = new BlurMaskFilter(unit * 0.2f, BlurMaskFilter.Blur.NORMAL);
        bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

        // getBitmapImg sets the style, stroke width and shader before its first draw and later
        // calls reset, which discards these starting settings.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.FILL);
        paint.setTextSize(this.width / 15.f);
        paint.setTypeface(typeface);

        textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        AssetManager assets = context.getAssets();
        AppLogger logger = LauncherHelper.logger;
        // Typeface.createFromAsset throws a RuntimeException if this font file is absent from the
        // assets.
        typeface = Typeface.createFromAsset(assets, "fonts/Roboto-Regular.ttf");
        // The label comes from resources, so it follows the resource configuration of the context.
        calendarText = context.getString(R.string.calender);
        // Touch handling is given to a WidgetTouchAction built with the same width and height.
        setOnTouchListener(new WidgetTouchAction(this, context, width, height, 1));
    }

    // Renders the static dial face once; onDraw reuses the cached bitmap.
    private Bitmap getBitmapImg() {

        // The bitmap takes the laid-out size, so this must run after layout, because
        // Bitmap.createBitmap throws IllegalArgumentException for a zero width or height. Shapes
        // are painted back to front, from the outer ring to the hub spokes, and each later shape
        // covers part of the earlier ones.
        final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        final Canvas canvas = new Canvas(bitmap);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], paint);
        // Outer ring: a stroke a third of a unit wide at radius 19.5 units, so its outer edge is
        // at about 19.67 units, just inside the 20-unit half width.
        paint.setStrokeWidth(unit / 3.f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setShader(ringGradient);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 19.5f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // reset clears the ring shader along with the stroke settings and leaves a filled style.
        // It also clears anti-aliasing, which has to be turned on again after every reset.
        paint.reset();
        paint.setAntiAlias(true);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[3], paint);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 18.5f;
        // A filled disc of radius 18.5 units in colors[3] gives a solid base. The same disc is
        // then painted again with the dial gradient and a soft blur; while a shader is set, the
        // paint color adds only its alpha.
        canvas.drawCircle(centerX, centerY, radius, paint);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[4], paint);
        paint.setStyle(Paint.Style.FILL);
        paint.setShader(dialGradient);
        paint.setMaskFilter(softBlur);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 18.5f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        paint.reset();
        paint.setAntiAlias(true);
        // A band two units wide at radius 14.5 covers radii 13.5 to 15.5, the same span the ticks
        // below run between, so every tick sits on this dark band.
        paint.setColor(Color.parseColor("#"+colors[3]));
        paint.setStrokeWidth(unit * 2);
        paint.setStyle(Paint.Style.STROKE);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 14.5f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Tick settings: strokes a fifth of a unit wide in colors[1]. drawTick repeats this width
        // and these radii, so a day tick covers its base tick exactly.
        paint.setColor(Color.parseColor("#"+colors[1]));
        paint.setStrokeWidth(unit / 5.f);
        paint.setStyle(Paint.Style.STROKE);
        centerX = width / 2.f;
        centerY = height / 2.f;
        // A step of 11.61 degrees gives 32 ticks at k times 11.61 for k from 0 to 31; the last is
        // at 359.91, just under 360, so it is included. Each tick is an open bracket: from the
        // outer radius at degree minus 3 in to the inner radius, across to degree plus 3, and back
        // out, 6 degrees wide between 13.5 and 15.5 units.
        for (float degree = 0; degree < 360; degree += 11.61f) {
            path.reset();
            radius = unit * 15.5f;
            angle = degree - 3;
            pointX = (float) PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.moveTo(pointX,pointY);
            radius = unit * 13.5f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            angle = degree + 3;
            radius = unit * 13.5f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            radius = unit * 15.5f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            canvas.drawPath(path, paint);
        }
        // A thin ring at 14.5 units, a quarter unit wide, is drawn after the ticks so it runs
        // across the middle of every bracket.
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], paint);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(unit / 4.f);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 14.5f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Filled disc of radius 13 units in colors[3], painted again with colors[4] under the
        // '#66' prefix. The style stays filled from this line, so both passes are solid and cover
        // everything inside the tick band.
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[3], paint);
        paint.setStyle(Paint.Style.FILL);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 13.f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        Helpers.appendAndSetColor(new StringBuilder("#66"), colors[4], paint);
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Two rings at radii 12 and 10.5 units in '#80' over colors[3], about 50 percent alpha
        // since 0x80 is 128 of 255, softened by glowBlur. They bound the band the spokes fill.
        paint.setColor(Color.parseColor("#80"+colors[3]));
        paint.setStrokeWidth(unit / 3.5f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(glowBlur);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 12.f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 10.5f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // reset drops glowBlur so the spokes below are sharp.
        paint.reset();
        paint.setAntiAlias(true);
        paint.setColor(Color.parseColor("#"+colors[3]));
        paint.setStrokeWidth(unit / 2.5f);
        paint.setStyle(Paint.Style.STROKE);
        centerX = width / 2.f;
        centerY = height / 2.f;

        // A step of 24 degrees divides the circle into exactly 15 spokes, at 0, 24 and so on up to
        // 336. Each spoke is the tick bracket widened to 16 degrees between 10.5 and 12 units,
        // stroked in colors[3] at two fifths of a unit.
        for (float degree = 0; degree < 360; degree += 24) {
            path.reset();
            radius = unit * 12.f;
            angle = degree - 8;
            pointX = (float) PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.moveTo(pointX,pointY);
            radius = unit * 10.5f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            angle = degree + 8;
            radius = unit * 10.5f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            radius = unit * 12.f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            canvas.drawPath(path, paint);
        }
        // One dot of radius 0.2 units in colors[0] at each spoke angle, on radius 11.5 units,
        // between the two rings at 10.5 and 12.
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[0], paint);
        paint.setStyle(Paint.Style.FILL);
        centerX = width / 2.f;
        centerY = height / 2.f;
        for (float degree = 0; degree < 360; degree += 24) {
            path.reset();
            radius = unit * 11.5f;
            angle = degree;
            pointX = (float) PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.moveTo(pointX,pointY);
            canvas.drawCircle(pointX, pointY, unit * 0.2f, paint);
        }
        // Hub: a blurred colors[3] ring one and a quarter units wide at radius 8 spreads from
        // about 7.4 to 8.6 units. The reset after it removes softBlur before the sharp filled hub
        // of radius 7.25 units.
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[3], paint);
         paint.setStrokeWidth(unit * 1.25f);
        paint.setStyle(Paint.Style.STROKE);
        paint.setMaskFilter(softBlur);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 8.f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        paint.reset();
        paint.setAntiAlias(true);
        Helpers.appendAndSetColor(new StringBuilder("#"), colors[3], paint);
        paint.setStyle(Paint.Style.FILL);
        centerX = width / 2.f;
        centerY = height / 2.f;
        radius = unit * 7.25f;
        canvas.drawCircle(centerX, centerY, radius, paint);
        // Hub spokes: 15 brackets in colors[1], each 18 degrees wide, from the hub edge at 7.25
        // units out to 8.5 units, across the blurred ring.
        paint.setColor(Color.parseColor("#"+colors[1]));
        paint.setStrokeWidth(unit / 2.75f);
        paint.setStyle(Paint.Style.STROKE);
        centerX = width / 2.f;
        centerY = height / 2.f;
        for (float degree = 0; degree < 360; degree += 24) {
            path.reset();
            radius = unit * 8.5f;
            angle = degree - 9;
            pointX = (float) PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.moveTo(pointX,pointY);
            radius = unit * 7.25f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            angle = degree + 9;
            radius = unit * 7.25f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            radius = unit * 8.5f;
            pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
            pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
            path.lineTo(pointX,pointY);
            canvas.drawPath(path, paint);
        }
        // Leaves the paint reset and anti-aliased, the state drawTick expects when it starts.
        paint.reset();
        paint.setAntiAlias(true);
        return bitmap;
    }

    /**
     * Repaints one tick at angle deg in the given color, with the same stroke width, radii and
     * 6-degree span as the tick loop in getBitmapImg, so it covers a baked tick exactly when deg
     * is a multiple of 11.61. The color must be a form Color.parseColor accepts, such as '#80'
     * plus six hex digits for half alpha. It overwrites the path and all scratch geometry fields,
     * then resets the paint.
     */
    public final void drawTick(Canvas canvas, String color, float deg) {
        paint.setColor(Color.parseColor(color));
        paint.setStrokeWidth(unit / 5.f);
        paint.setStyle(Paint.Style.STROKE);
        centerX = width / 2.f;
        centerY = height / 2.f;
        // Example: deg 278.64 builds a bracket whose sides are at 275.64 and 281.64 degrees.
        path.reset();
        radius = unit * 15.5f;
        angle = deg - 3;
        pointX = (float) PolarMath.pointXDegrees(angle,radius,centerX);
        pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
        path.moveTo(pointX,pointY);
        radius = unit * 13.5f;
        pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
        pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
        path.lineTo(pointX,pointY);
        angle = deg + 3;
        radius = unit * 13.5f;
        pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
        pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
        path.lineTo(pointX,pointY);
        radius = unit * 15.5f;
        pointX = (float)PolarMath.pointXDegrees(angle,radius,centerX);
        pointY = (float)PolarMath.pointYDegrees(angle,radius,centerY);
        path.lineTo(pointX,pointY);
        canvas.drawPath(path, paint);
        paint.reset();
        paint.setAntiAlias(true);
    }

    /**
     * Reads the clock and fills dayName, dayOfMonth and monthNumber for onDraw to show. It only
     * updates fields and does not request a redraw.
     */
    public final void updateDate() {
        AppLogger logger = LauncherHelper.logger;
        Date currentDate = Calendar.getInstance().getTime();
        // The preference falls back to an empty string, which does not equal "en", so a missing
        // setting takes the untruncated branch.
        String languageCode = IconPackSettings.instance.getString(R.string.pref_key__language_code, "");

        // The weekday is always formatted in English with the full 'EEEE' pattern, for example
        // "Wednesday", before it goes to getLocalizedDayName. For "en" the result is cut to its
        // first three characters, so "Wed"; shorter results are kept whole, so substring cannot
        // throw.
        if (languageCode.equals("en")) {
            String fullDayName = LauncherHelper.getLocalizedDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentDate.getTime()));
            dayName = fullDayName.length() >= 3 ? LauncherHelper.getLocalizedDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentDate.getTime())).substring(0, 3) : LauncherHelper.getLocalizedDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentDate.getTime()));
        } else {
            // Every other language keeps the full result of getLocalizedDayName.
            String localizedDayName = LauncherHelper.getLocalizedDayName(new SimpleDateFormat("EEEE", Locale.ENGLISH).format(currentDate.getTime()));
            dayName = localizedDayName;
        }
        currentDate = Calendar.getInstance().getTime();
        // The 'dd' and 'MM' patterns always give two zero-padded digits, such as "07" and "03",
        // which match the literals the onDraw chain compares against. Locale.ENGLISH keeps the
        // digits ASCII.
        dayOfMonth = new SimpleDateFormat("dd", Locale.ENGLISH).format(currentDate.getTime());
        currentDate = Calendar.getInstance().getTime();
        monthNumber = new SimpleDateFormat("MM", Locale.ENGLISH).format(currentDate.getTime());
    }

    /**
     * Marks the view attached and, 350 ms later, runs a WidgetDataLoader built with this view and
     * the value 16. The no-argument Handler binds to the calling thread's Looper, which the UI
     * thread running attach callbacks has.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        isAttached = true;
        new Handler().postDelayed(new androidx.activity.WidgetDataLoader(this, 16), 350L);
    }

    /**
     * The flag is cleared before the superclass call, so anything that checks isAttached during
     * detach already sees false.
     */
    @Override
    public final void onDetachedFromWindow() {
        isAttached = false;
        super.onDetachedFromWindow();

    }

    /**
     * Copies the cached face onto the canvas, rendering it first if needed. It then draws the day
     * name and date across the centre, the label along the top arc and the ticks for the month so
     * far. Every text setting is applied again here because the letter spacing is changed and
     * restored within this same call.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Renders the face on the first draw, once the view has a size. This also sets centerX and
        // centerY, which the arc below reads; every later writer stores the same centre.
        if (cachedBitmap == null) {
            cachedBitmap = getBitmapImg();
        }
        canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTypeface(typeface);
        textPaint.setTextSize(3.5f * smallUnit);
        // A horizontal path through the vertical centre that spans the full width. With CENTER
        // alignment, each string is centred on width / 2.
        path.reset();
        path.moveTo(0, height / 2.f);
        path.lineTo(width, height / 2.f);
        // The vertical offset moves text off the path, positive downward. The day name sits at
        // 3.5/3 minus 2.8, about -1.63 small units, above the line, and the date at about 3.97
        // below it; height 400 gives a 35 px text size and offsets of about -16.3 and +39.7 px.
        canvas.drawTextOnPath(dayName.toUpperCase(), path, 0, smallUnit * 3.5f / 3.f - smallUnit * 2.8f, textPaint);
        // Before updateDate has run, both fields are empty and only "/" appears.
        canvas.drawTextOnPath(monthNumber + "/" + dayOfMonth, path, 0, smallUnit * 3.5f / 3.f + smallUnit * 2.8f, textPaint);
        // Radius 18 units lies just inside the 18.5-unit dial disc. The 0.5 em letter spacing and
        // 3-unit size apply only to the label.
        radius = unit * 18;
        textPaint.setLetterSpacing(0.5f);
        textPaint.setTextSize(3 * unit);
        path.reset();
        // Android arc angles put 0 at three o'clock and sweep clockwise for positive values, so
        // starting at 180 and sweeping -180 runs from the left edge over the top to the right
        // edge. The label therefore reads left to right across the top of the dial.
        path.arcTo(centerX - radius, centerY - radius, centerX + radius, centerY + radius, 180, -180, false);
        canvas.drawTextOnPath(calendarText, path, 0, 0, textPaint);
        // Spacing is set back to zero so it does not carry into the next frame's centre text,
        // which sets size and alignment but not spacing.
        textPaint.setLetterSpacing(0.f);
        // Past days of the month get dimmed ticks; the current day is highlighted.
        if (dayOfMonth.equals("01")) {
            // Exactly one branch runs, chosen by the two-digit day; a value outside "01" to "31",
            // such as the initial empty string, overlays nothing. Day n sits at 278.64 plus (n -
            // 1) times 11.61, so day 1 uses 24 times 11.61. Each earlier day gets a half-alpha
            // colors[2] tick before the current day is drawn, and that draw receives this widget
            // and the angle.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 278.64f);
        } else if (dayOfMonth.equals("02")) {
            // Day 2: one past tick at 278.64, and the current day at 290.25, which is 278.64 +
            // 11.61.
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 290.25f);
        } else if (dayOfMonth.equals("03")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 301.86f);
        } else if (dayOfMonth.equals("04")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 313.47f);
        } else if (dayOfMonth.equals("05")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 325.08f);
        } else if (dayOfMonth.equals("06")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 336.69f);
        } else if (dayOfMonth.equals("07")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            // Day 7 reaches 348.30, which is 30 times 11.61.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 348.30f);
        } else if (dayOfMonth.equals("08")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            // Day 8 is at 359.91, 31 times 11.61, the last of the 32 baked positions.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 359.91f);
        } else if (dayOfMonth.equals("09")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            // After 359.91 the sequence goes on at 11.61, so from day 9 on day n sits at (n - 8)
            // times 11.61. Days 1 to 8 use multiples 24 to 31 and days 9 to 31 use multiples 1 to
            // 23, so every marked angle equals a baked tick position.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 11.61f);
        } else if (dayOfMonth.equals("10")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            // Day 10: nine past ticks, including the wrapped one at 11.61, and the current day at
            // 23.22, twice 11.61.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 23.22f);
        } else if (dayOfMonth.equals("11")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 34.83f);
        } else if (dayOfMonth.equals("12")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 46.44f);
        } else if (dayOfMonth.equals("13")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 58.05f);
        } else if (dayOfMonth.equals("14")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            // Day 14 is at 69.66, 6 times 11.61. Each branch's list of past ticks is the previous
            // branch's list plus that branch's current angle.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 69.66f);
        } else if (dayOfMonth.equals("15")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 81.27f);
        } else if (dayOfMonth.equals("16")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            // Day 16 lands on 92.88, 8 times 11.61.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 92.88f);
        } else if (dayOfMonth.equals("17")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 104.49f);
        }  else if (dayOfMonth.equals("18")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 116.1f);
        }  else if (dayOfMonth.equals("19")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 127.71f);
        }  else if (dayOfMonth.equals("20")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            // Day 20: 19 past ticks and the current day at 139.32, 12 times 11.61.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 139.32f);
        }  else if (dayOfMonth.equals("21")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 150.93f);
        }  else if (dayOfMonth.equals("22")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 162.54f);
        }  else if (dayOfMonth.equals("23")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 174.15f);
        }  else if (dayOfMonth.equals("24")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            // Day 24 is at 185.76, 16 times 11.61. Past ticks are repainted on every frame, 23
            // drawTick calls here, and each call rebuilds the shared path.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 185.76f);
        }  else if (dayOfMonth.equals("25")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 197.37f);
        }  else if (dayOfMonth.equals("26")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            this.drawTick(canvas,"#80"+colors[2],  197.37f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 208.98f);
        }  else if (dayOfMonth.equals("27")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            this.drawTick(canvas,"#80"+colors[2],  197.37f);
            this.drawTick(canvas,"#80"+colors[2],  208.98f);
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 220.59f);
        }  else if (dayOfMonth.equals("28")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            this.drawTick(canvas,"#80"+colors[2],  197.37f);
            this.drawTick(canvas,"#80"+colors[2],  208.98f);
            this.drawTick(canvas,"#80"+colors[2],  220.59f);
            // Day 28 is at 232.20, 20 times 11.61. The branches after this one can only match in
            // months longer than 28 days.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 232.20f);
        }  else if (dayOfMonth.equals("29")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            this.drawTick(canvas,"#80"+colors[2],  197.37f);
            this.drawTick(canvas,"#80"+colors[2],  208.98f);
            this.drawTick(canvas,"#80"+colors[2],  220.59f);
            this.drawTick(canvas,"#80"+colors[2],  232.20f);
            // Day 29 is at 243.81, 21 times 11.61.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 243.81f);
        }  else if (dayOfMonth.equals("30")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            this.drawTick(canvas,"#80"+colors[2],  197.37f);
            this.drawTick(canvas,"#80"+colors[2],  208.98f);
            this.drawTick(canvas,"#80"+colors[2],  220.59f);
            this.drawTick(canvas,"#80"+colors[2],  232.20f);
            this.drawTick(canvas,"#80"+colors[2],  243.81f);
            // Day 30 is at 255.42, 22 times 11.61.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 255.42f);
        }  else if (dayOfMonth.equals("31")) {
            this.drawTick(canvas,"#80"+colors[2],  278.64f);
            this.drawTick(canvas,"#80"+colors[2],  290.25f);
            this.drawTick(canvas,"#80"+colors[2],  301.86f);
            this.drawTick(canvas,"#80"+colors[2],  313.47f);
            this.drawTick(canvas,"#80"+colors[2],  325.08f);
            this.drawTick(canvas,"#80"+colors[2],  336.69f);
            this.drawTick(canvas,"#80"+colors[2],  348.30f);
            this.drawTick(canvas,"#80"+colors[2],  359.91f);
            this.drawTick(canvas,"#80"+colors[2],  11.61f);
            this.drawTick(canvas,"#80"+colors[2],  23.22f);
            this.drawTick(canvas,"#80"+colors[2],  34.83f);
            this.drawTick(canvas,"#80"+colors[2],  46.44f);
            this.drawTick(canvas,"#80"+colors[2],  58.05f);
            this.drawTick(canvas,"#80"+colors[2],  69.66f);
            this.drawTick(canvas,"#80"+colors[2],  81.27f);
            this.drawTick(canvas,"#80"+colors[2],  92.88f);
            this.drawTick(canvas,"#80"+colors[2],  104.49f);
            this.drawTick(canvas,"#80"+colors[2],  116.1f);
            this.drawTick(canvas,"#80"+colors[2],  127.71f);
            this.drawTick(canvas,"#80"+colors[2],  139.32f);
            this.drawTick(canvas,"#80"+colors[2],  150.93f);
            this.drawTick(canvas,"#80"+colors[2],  162.54f);
            this.drawTick(canvas,"#80"+colors[2],  174.15f);
            this.drawTick(canvas,"#80"+colors[2],  185.76f);
            this.drawTick(canvas,"#80"+colors[2],  197.37f);
            this.drawTick(canvas,"#80"+colors[2],  208.98f);
            this.drawTick(canvas,"#80"+colors[2],  220.59f);
            this.drawTick(canvas,"#80"+colors[2],  232.20f);
            this.drawTick(canvas,"#80"+colors[2],  243.81f);
            this.drawTick(canvas,"#80"+colors[2],  255.42f);
            // Day 31 is at 267.03, 23 times 11.61, one step before the day 1 position at 278.64,
            // which closes the run of 31 marked positions.
            PathDrawUtils.appendAndDrawText(new StringBuilder("#"), colors[2], this, canvas, 267.03f);
        }
    }
}
