/*
 * Draws a static clock-style half dial whose centre sits on the view's bottom edge; the hand
 * shapes are placed at fixed angles and never take the current time. The constructor derives all
 * geometry from the width and height it is given and builds LinearGradient shaders from a
 * six-entry colour palette. onResult swaps three palette colours, rebuilds those shaders, drops
 * the cached bitmap and, if the view is attached, requests a redraw. onDraw renders the dial once
 * through getBitmapImg, which runs drawDial on a bitmap canvas, and drawDial calls drawGear twice.
 * Every step reuses the same mutable fields (paint, path, bounds, radius, angle, xAt, yAt), so
 * statement order decides what each shape receives.
 */
package ui.gauge;

import androidx.core.content.res.ResourcesCompat;
import geometry.PolarMath;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;
import app.launcher.events.LauncherGestureHandler;
import app.util.Helpers;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

/**
 * Implements ResultCallback so a caller can push a new palette through onResult. All drawing state
 * lives in public mutable fields, which the constructor and drawDial overwrite as scratch space.
 */
public final class ClockView extends RelativeLayout implements ResultCallback {
    /**
     * Colour strings in the same form as the literal palette entries such as "ffffff", because the
     * same '#' builders are applied to both. They stay empty when the constructor gets a zero
     * width and height.
     */
    public String primaryColor = "";
    public String secondaryColor = "";
    // 0 white, 1 primary, 2 secondary, 3 black, 4 dark grey, 5 tertiary
    public String[] pallet;
    /**
     * A shader keeps the colours and end points it was made with, so each of these is rebuilt in
     * onResult after the palette changes. Their end points use the same expressions drawDial uses
     * to place the matching shapes.
     */
    public LinearGradient dialGradient;
    public LinearGradient innerGradient;
    public LinearGradient hourHandGradient;
    public LinearGradient minuteHandGradient;
    public LinearGradient secondHandGradient;
    public LinearGradient tickGradient;
    public LinearGradient counterweightGradient;
    public LinearGradient shadowGradient;
    /**
     * Scratch Path and Paint shared by every drawing step. drawDial calls reset() between layers,
     * which also clears the shader, mask filter and shadow layer, so anti-aliasing has to be
     * switched back on after each reset.
     */
    public Path path;
    public Paint paint;

    /**
     * Off-screen render of the whole dial; null means the next onDraw renders again. Only onResult
     * sets it back to null.
     */
    public Bitmap cachedBitmap;
    public Paint bitmapPaint;
    public float scale;

    /**
     * Scratch point, overwritten by most steps. Several steps read the value the previous step
     * left, so putting a new computation in between moves later shapes.
     */
    public float yAt, xAt;
    public float centerX, centerY;
    /**
     * Scratch radius, reassigned for each layer as a multiple of ringWidth. bounds is usually set
     * from it right afterwards, so the two have to change together.
     */
    public float radius;
    public BlurMaskFilter innerBlur;
    public BlurMaskFilter outerBlur;
    /**
     * Scratch angle in radians passed to PolarMath. The loops convert degrees with i * PI / 180;
     * for example, 194 degrees gives about 3.386.
     */
    public double angle;
    /**
     * unit is one thirtieth of the constructor width and sizes strokes, blurs and offsets. height
     * is the full constructor height and also the y of the dial centre, so most shapes are drawn
     * above it.
     */
    public float unit, height;
    public String tertiaryColor = "";
    /**
     * Scratch oval for arcs. Android arc angles run clockwise from the positive x axis, so with
     * the oval centred on (centerX, height) the span from 180 to 360 degrees is the upper half
     * that stays inside the view.
     */
    public RectF bounds;
    /**
     * Loaded in the constructor with the context's theme. It may be null, and drawDial checks for
     * that before drawing it.
     */
    public final Drawable settingsIcon;
    /**
     * A tenth of the constructor width (half-width divided by five) and the base of every radius.
     * For example, w = 1080 gives 108, so the 5.25 multiple used for the hand pivots is 567 px.
     */
    public float ringWidth;

    /**
     * Builds the geometry only when w or h is non-zero. When both are zero, paint, path, bounds,
     * pallet and the gradients stay null and only the icon and touch listener are set up, so
     * drawDial and onResult need a view built with real dimensions. The values passed here, not
     * the laid-out size, set all positions.
     */
    public ClockView(int w, int h, Context context) {
        super(context);
        if (w != 0 || h != 0) {
            // With w = 1080 and h = 600 this gives unit 36, centerX 540, centerY 300 and ringWidth
            // 108.
            this.unit = w / 30f;
            this.height = h;
            // Colours are read from the static Launcher instance, which therefore has to be set
            // before this view is built.
            this.primaryColor = Launcher.instance.getThemeColor();
            this.secondaryColor = Launcher.instance.getSecondaryColor();
            this.tertiaryColor = Launcher.instance.getTertiaryColor();
            this.centerX = w / 2f;
            this.centerY = this.height / 2f;
            this.ringWidth = this.centerX / 5f;
            this.path = new Path();
            this.bounds = new RectF();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // Blur radii scale with unit, for example 9 and 12 px when unit is 36. They soften the
            // shadow rings and glows in drawDial.
            this.innerBlur = new BlurMaskFilter(this.unit / 4, BlurMaskFilter.Blur.NORMAL);
            this.outerBlur = new BlurMaskFilter(this.unit / 3, BlurMaskFilter.Blur.NORMAL);
            // onResult rebuilds this array in the same order. The index meanings must therefore
            // stay the same in both places and in drawGear's use of index 5.
            this.pallet = new String[]{"ffffff", this.primaryColor, this.secondaryColor, "000000", "212121", this.tertiaryColor};
            // Vertical gradient from height minus 1.5 ringWidth down to the bottom edge, following
            // the 0.75-ringWidth disc drawn just above the bottom. With h = 600 and ringWidth 108
            // it runs from y 438 to 600.
            this.shadowGradient = new LinearGradient(
                    this.centerX,
                    this.height - ((this.ringWidth * 75f) / 100 * 2),
                    this.centerX,
                    this.height,
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[2]),
                            Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[2])
                    },
                    new float[]{0f, 0.9f},
                    Shader.TileMode.MIRROR
            );
            // Centred on height - 2.625 ringWidth, the upper sub-dial, and spanning its
            // 0.75-ringWidth radius. With h = 600 and ringWidth 108 the centre is y 316.5 and the
            // span runs from 235.5 to 397.5.
            this.innerGradient = new LinearGradient(
                    this.centerX,
                    this.height - (this.ringWidth * 2.625f) - ((this.ringWidth * 75f) / 100),
                    this.centerX,
                    this.height - (this.ringWidth * 2.625f) + ((this.ringWidth * 75f) / 100),
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[2]),
                            Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[2])
                    },
                    new float[]{0f, 0.9f},
                    Shader.TileMode.MIRROR
            );
            // Same centre with a ±0.55 ringWidth span (±59.4 px at ringWidth 108). Because the
            // first stop is at 0.10, the first colour holds flat over the top tenth.
            this.dialGradient = new LinearGradient(
                    this.centerX,
                    this.height - (this.ringWidth * 2.625f) - ((this.ringWidth * 55f) / 100),
                    this.centerX,
                    this.height - (this.ringWidth * 2.625f) + ((this.ringWidth * 55f) / 100),
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[0]),
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[0])
                    },
                    new float[]{0.10f, 1f},
                    Shader.TileMode.MIRROR
            );
            // Hand pivots lie on a circle of 5.25 ringWidth. PolarMath gets the raw constructor
            // height h as the centre y, which equals the this.height that drawDial passes for the
            // same points.
            this.radius = this.ringWidth * 5.25f;
            this.angle = 4.991641660703783; // 286 degrees
            this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius, h);
            // Horizontal gradient along the hour hand's line, from the pivot to 4 units right,
            // which is the segment drawDial strokes. Positions before 0.3 keep the first colour.
            this.hourHandGradient = new LinearGradient(
                    this.xAt,
                    yAt,
                    this.xAt + (this.unit * 4f),
                    this.yAt,
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                            Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[1])
                    },
                    new float[]{0.3f, 1f},
                    Shader.TileMode.MIRROR
            );
            this.angle = 4.4156830075456535; // 253 degrees
            this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius, h);
            // Mirror of the hour-hand gradient, running 4 units to the left along the minute
            // hand's line.
            this.minuteHandGradient = new LinearGradient(
                    this.xAt,
                    yAt,
                    this.xAt - this.unit * 4f,
                    this.yAt,
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                            Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[1])
                    },
                    new float[]{0.3f, 1f},
                    Shader.TileMode.MIRROR
            );
            // The second hand and counterweight sit on a slightly smaller circle of 5.1 ringWidth,
            // which is 550.8 px at ringWidth 108.
            this.radius = ringWidth * 5.1f;
            this.angle = 3.8746309394274117; // 222 degrees
            this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius, h);
            // Diagonal box from 2 units right and 7 up to 5 left and 3.5 down of the 222-degree
            // point. The fade goes to the "#00"-prefixed variant of the same palette colour.
            this.secondHandGradient = new LinearGradient(
                    this.xAt + this.unit * 2f,
                    this.yAt - (this.unit * 7f),
                    this.xAt - this.unit * 5f,
                    this.yAt + this.unit * 3.5f,
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                            Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1])
                    },
                    new float[]{0f, 1f},
                    Shader.TileMode.MIRROR
            );
            // Both ends share an x, so the gradient varies only in y: it runs from 1.5 to 5 units
            // above the 222-degree point, peaks at 0.7 and uses the "#00" variant at both ends.
            // Because it ignores x, drawDial also uses it for the tick at the 317-degree
            // counterweight.
            this.tickGradient = new LinearGradient(
                    this.xAt,
                    this.yAt - this.unit * 1.5f,
                    this.xAt,
                    this.yAt - this.unit * 5f,
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1]),
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                            Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1])
                    },
                    new float[]{0f, 0.7f, 1f},
                    Shader.TileMode.MIRROR
            );
            // Uses the 5.1-ringWidth radius still held in radius. The gradient box has the same
            // offsets as the second-hand gradient, anchored at the 317-degree point.
            this.angle = 5.532693728822025; // 317 degrees
            this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius, h);
            this.counterweightGradient = new LinearGradient(
                    this.xAt + this.unit * 2f,
                    this.yAt - this.unit * 7f,
                    this.xAt - this.unit * 5f,
                    this.yAt + this.unit * 3.5f,
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                            Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1])
                    },
                    new float[]{0f, 1f},
                    Shader.TileMode.MIRROR
            );
            new LinearGradient(
                    this.centerX,
                    this.height - ((ringWidth * 65f) / 100 * 2),
                    this.centerX,
                    PolarMath.scaledOffset(this.ringWidth, 10, 100, this.height),
                    new int[]{
                            Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[3]),
                            Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[3])
                    },
                    new float[]{0f, 0.7f},
                    Shader.TileMode.MIRROR
            );
        }
        // Runs whatever the dimensions, so the icon and touch handling exist even for a zero-sized
        // construction.
        Resources resources = context.getResources();
        Resources.Theme theme = context.getTheme();
        this.settingsIcon = ResourcesCompat.getDrawable(resources, R.drawable.settings, theme);
        this.setOnTouchListener(new LauncherGestureHandler(this, context, 3));
    }
    /**
     * Renders the whole dial once into an ARGB_8888 bitmap the size of the laid-out view. That
     * costs 4 bytes per pixel, about 2.6 MB at 1080 by 600. Bitmap.createBitmap throws for a zero
     * width or height, so this has to run after layout.
     */
    private Bitmap getBitmapImg() {
        Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        drawDial(canvas);
        return bitmap;
    }

    /**
     * Expects at least three colour strings in the palette's form: index 0 becomes primary, 1
     * secondary and 2 tertiary. With a shorter array the initializer throws partway through, after
     * the earlier colour fields have already been assigned, and pallet keeps the old array.
     */
    @Override
    public final void onResult(String[] dominantColors) {
        // The assignments inside the initializer set the colour fields and the palette entries in
        // a single pass, so the two stay equal.
        this.pallet = new String[]{
                "ffffff",
                this.primaryColor = dominantColors[0],
                this.secondaryColor = dominantColors[1],
                "000000",
                "212121",
                this.tertiaryColor = dominantColors[2],
        };
        // Each gradient is rebuilt with the constructor's expressions, because a shader keeps the
        // colours it was made with. These copies must stay in step with the constructor's.
        // this.height holds the same value the constructor read from h.
        this.shadowGradient = new LinearGradient(
                this.centerX,
                this.height - ((this.ringWidth * 75f) / 100 * 2),
                this.centerX,
                this.height,
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[2]),
                        Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[2])
                },
                new float[]{0f, 0.9f},
                Shader.TileMode.MIRROR
        );
        this.innerGradient = new LinearGradient(
                this.centerX,
                this.height - (this.ringWidth * 2.625f) - ((this.ringWidth * 75f) / 100),
                this.centerX,
                this.height - (this.ringWidth * 2.625f) + ((this.ringWidth * 75f) / 100),
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[2]),
                        Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[2])
                },
                new float[]{0f, 0.9f},
                Shader.TileMode.MIRROR
        );
        this.dialGradient = new LinearGradient(
                this.centerX,
                this.height - (this.ringWidth * 2.625f) - ((this.ringWidth * 55f) / 100),
                this.centerX,
                this.height - (this.ringWidth * 2.625f) + ((this.ringWidth * 55f) / 100),
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[0]),
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[0])
                },
                new float[]{0.10f, 1f},
                Shader.TileMode.MIRROR
        );
        // radius, angle, xAt and yAt are overwritten as in the constructor. drawDial recomputes
        // them before use, so the values left here only act as scratch.
        this.radius = this.ringWidth * 5.25f;
        this.angle = 4.991641660703783;
        this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
        this.yAt = (float) PolarMath.yAt(angle, this.radius, this.height);
        this.hourHandGradient = new LinearGradient(
                this.xAt,
                yAt,
                this.xAt + (this.unit * 4f),
                this.yAt,
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                        Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[1])
                },
                new float[]{0.3f, 1f},
                Shader.TileMode.MIRROR
        );
        this.angle = 4.4156830075456535;
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        this.minuteHandGradient = new LinearGradient(
                this.xAt,
                yAt,
                this.xAt - this.unit * 4f,
                this.yAt,
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                        Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[1])
                },
                new float[]{0.3f, 1f},
                Shader.TileMode.MIRROR
        );
        this.radius = ringWidth * 5.1f;
        this.angle = 3.8746309394274117;
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        this.secondHandGradient = new LinearGradient(
                this.xAt + this.unit * 2f,
                this.yAt - (this.unit * 7f),
                this.xAt - this.unit * 5f,
                this.yAt + this.unit * 3.5f,
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                        Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1])
                },
                new float[]{0f, 1f},
                Shader.TileMode.MIRROR
        );
        this.tickGradient = new LinearGradient(
                this.xAt,
                this.yAt - this.unit * 1.5f,
                this.xAt,
                this.yAt - this.unit * 5f,
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1]),
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                        Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1])
                },
                new float[]{0f, 0.7f, 1f},
                Shader.TileMode.MIRROR
        );
        this.angle = 5.532693728822025;
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        this.counterweightGradient = new LinearGradient(
                this.xAt + this.unit * 2f,
                this.yAt - this.unit * 7f,
                this.xAt - this.unit * 5f,
                this.yAt + this.unit * 3.5f,
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[1]),
                        Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[1])
                },
                new float[]{0f, 1f},
                Shader.TileMode.MIRROR
        );
        new LinearGradient(
                this.centerX,
                this.height - ((ringWidth * 65f) / 100 * 2),
                this.centerX,
                PolarMath.scaledOffset(this.ringWidth, 10, 100, this.height),
                new int[]{
                        Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[3]),
                        Helpers.parseColorSuffix(new StringBuilder("#00"), this.pallet[3])
                },
                new float[]{0f, 0.7f},
                Shader.TileMode.MIRROR
        );
        // Clearing the cache makes the next onDraw render again with the new gradients.
        // Invalidation is only requested while attached; a detached view picks up the new colours
        // the next time it draws.
        this.cachedBitmap = null;
        if (this.attached) this.invalidate();
    }
    @Override
    public final void onCancel() {}
    /**
     * Paints the dial onto the given canvas from back to front: the central tick rings, a disc
     * near the bottom, the middle scale and its frame, the upper sub-dial with the settings icon,
     * the outer scale and its markers, the hands, and two gears. It overwrites the shared scratch
     * fields throughout and leaves radius and the point fields at whatever its last step set.
     */
    public final void drawDial(Canvas canvas) {
        // Reused further down as the sweep, in degrees, of the outer scale brackets. It is
        // overwritten before any read.
        int maxRadius = 1;
        // Centre disc of 1.6 ringWidth on the bottom edge, filled with palette index 3 and given a
        // soft shadow. Only its upper half lies inside the view.
        this.radius = this.ringWidth * 1.6f;
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        this.paint.setShadowLayer(this.unit / 2f, 0f, 0f, Helpers.parseColorSuffix(new StringBuilder("#40"), this.pallet[0]));
        canvas.drawCircle(this.centerX, this.height, this.radius, this.paint);
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        // Oval of radius ringWidth for the first tick ring. Each segment starts at a point on 1.15
        // ringWidth, goes in to the arc start, follows 10 degrees of arc and goes out again,
        // forming a bracket.
        this.bounds.set(this.centerX - this.ringWidth, this.height - this.ringWidth, this.centerX + this.ringWidth, this.height + this.ringWidth);
        // Segments and ticks along the upper half circle
        for (int i = 180; i < 360; i += 14) {
            // i runs 180, 194, up to 348, giving 13 segments of 10 degrees with 4-degree gaps; the
            // last one ends at 358.
            this.angle = (i * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.ringWidth * 1.15f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.ringWidth * 1.15f, height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            // arcTo without forceMoveTo joins the current point to the arc start with a straight
            // line, which draws the inward leg of the bracket.
            this.path.arcTo(this.bounds, i, 10);
            this.angle = ((i + 10) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.ringWidth * 1.15f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.ringWidth * 1.15f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            // The stroke width is set inside the loop because it alternates between the segment
            // and its centre tick.
            this.paint.setStrokeWidth(this.unit / 6f);
            canvas.drawPath(path, this.paint);

            // Centre tick at i + 5, halfway along the 10-degree segment, running from 1.15
            // ringWidth in to the ring.
            this.angle = ((i + 5) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.ringWidth * 1.15f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.ringWidth * 1.15f, this.height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            this.xAt = (float) PolarMath.xAt(angle, this.ringWidth, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.ringWidth, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            this.paint.setStrokeWidth(this.unit / 5f);
            canvas.drawPath(path, this.paint);
        }
        // No reset here: the blurred circle keeps the STROKE style and the unit/5 width left by
        // the last tick, and adds the inner blur.
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        this.paint.setMaskFilter(this.innerBlur);
        canvas.drawCircle(this.centerX, this.height, this.ringWidth * 1.15f, this.paint);

        // Second ring at 1.35 ringWidth with thinner strokes. Its segments and ticks reach out to
        // 1.15 times that radius, about 1.55 ringWidth.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[2], this.paint);
        this.radius = this.ringWidth * 1.35f;
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        // A step of 13 with 10-degree segments gives 14 segments starting from 180 to 349; the
        // last one ends at 359.
        for (int i = 180; i < 360; i += 13) {
            this.angle = (i * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.15f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.15f, this.height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            this.path.arcTo(this.bounds, i, 10);
            this.angle = ((i + 10) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.15f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.15f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            this.paint.setStrokeWidth(this.unit / 10f);
            canvas.drawPath(path, this.paint);

            this.angle = ((i + 5) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.15f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.15f, this.height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            this.paint.setStrokeWidth(this.unit / 6f);
            canvas.drawPath(path, this.paint);
        }
        // A blurred circle at the ring's outer reach closes this layer. The blur stays on the
        // paint until the next reset.
        this.paint.setStrokeWidth(this.unit / 4f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        this.paint.setMaskFilter(this.innerBlur);
        canvas.drawCircle(this.centerX, this.height, this.radius * 1.15f, this.paint);

        // Disc just above the bottom edge with radius 0.75 ringWidth, its centre raised by that
        // radius plus unit/7. With ringWidth 108, unit 36 and h 600 that is 81 px at y ≈ 513.9.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(this.unit / 3.5f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        this.radius = (this.ringWidth * 75f) / 100;
        canvas.drawCircle(this.centerX, this.height - this.radius - this.unit / 7f, this.radius, this.paint);

        // The same circle outlined with shadowGradient. The unit/3.5 stroke width carries over
        // from the fill because the paint is not reset in between.
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[2], this.paint);
        this.paint.setShader(this.shadowGradient);
        canvas.drawCircle(this.centerX, this.height - this.radius - this.unit / 7f, this.radius, this.paint);

        // Fourteen short 3-degree dashes on a 2.1-ringWidth circle, one every 12 degrees, starting
        // from 190 up to 346.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 3f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[0], this.paint);
        this.radius = this.ringWidth * 2.1f;
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        for (int i = 190; i < 350; i += 12) {
            this.path.reset();
            this.path.addArc(this.bounds, i, 3);
            canvas.drawPath(this.path, this.paint);
        }

        // Wide dark band, 3.5 units thick, along 3 ringWidth from 187 to 353 degrees. It keeps the
        // STROKE style from the dashes and adds a downward shadow.
        this.radius = this.ringWidth * 3.0f;
        this.paint.setStrokeWidth(this.unit * 3.5f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[4], this.paint);
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        this.paint.setShadowLayer(this.unit / 3f, 0, this.unit / 3f, Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[3]));
        canvas.drawArc(this.bounds, 187f, 166f, false, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        // Eight scale marks at i = 194, 217, up to 355, 23 degrees apart. The paint is set up at
        // the top and reset at the bottom of each pass, so every pass starts from the same state.
        for (int i = 194; i < 360; i += 23) {
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.unit / 8f);
            Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
            this.radius = this.ringWidth * 3.0f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.angle = (i * Math.PI) / 180.0f;
            // Outer bracket: 14 degrees of arc on 3 ringWidth, with legs from 1.19 times the
            // radius.
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.19f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.19f, height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            int value = 14;
            this.path.arcTo(this.bounds, i, value);
            this.angle = ((i + value) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.19f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.19f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            canvas.drawPath(this.path, this.paint);

            // Wider bracket: 18 degrees starting 2 degrees earlier on 2.9 ringWidth, with legs
            // from 1.23 times, so it frames the first bracket.
            this.radius = this.ringWidth * 2.9f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.angle = ((i - 2) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.23f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.23f, height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            value = 18;
            this.path.arcTo(this.bounds, i - 2, value);
            this.angle = ((i + value - 2) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.23f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.23f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            canvas.drawPath(this.path, this.paint);

            this.paint.setStrokeWidth(this.unit / 12f);
            Helpers.appendAndSetColor(new StringBuilder("#80"), this.pallet[0], this.paint);
            // Closed band between 2.65 ringWidth and 1.03 times that, from i + 3 to i + 12. The
            // path goes along the inner arc, across by a line, back along the outer arc with a
            // negative sweep, and closes.
            this.radius = this.ringWidth * 2.65f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.reset();
            this.path.addArc(this.bounds, i + 3, 9);
            this.angle = ((i + 12) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.03f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.03f, height);
            this.path.lineTo(this.xAt, this.yAt);
            this.bounds.set(this.centerX - (this.radius * 1.03f), this.height - (this.radius * 1.03f), this.centerX + (this.radius * 1.03f), this.height + (this.radius * 1.03f));
            this.path.arcTo(this.bounds, i + 12, -9);
            this.path.close();
            canvas.drawPath(this.path, this.paint);

            // The shadow layer set here stays on for the rest of this pass, until the reset at the
            // bottom of the loop.
            this.paint.setShadowLayer(this.unit / 8, 0f, 0f, Helpers.parseColorSuffix(new StringBuilder("#99"), this.pallet[0]));
            this.paint.setStrokeWidth(this.unit / 6f);
            Helpers.appendAndSetColor(new StringBuilder("#CC"), this.pallet[1], this.paint);
            // Short radial tick 4.5 degrees before i, running outward from 3.03 ringWidth by 10
            // percent.
            this.radius = this.ringWidth * 3.03f;
            this.angle = ((i - 4.5) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius, height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.1f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.1f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            canvas.drawPath(this.path, this.paint);

            this.paint.setStrokeWidth(this.unit / 5f);
            Helpers.appendAndSetColor(new StringBuilder("#99"), this.pallet[0], this.paint);
            // Second radial tick at i + 7 from 3.12 ringWidth, with a dot at 1.05 times. radius
            // still holds this 3.12 value after the loop ends.
            this.radius = this.ringWidth * 3.12f;
            this.angle = ((i + 7) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius, height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.1f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.1f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            canvas.drawPath(this.path, this.paint);
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.05f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.05f, this.height);
            canvas.drawCircle(this.xAt, this.yAt, this.unit / 20f, this.paint);

            this.paint.reset();
            this.paint.setAntiAlias(true);
        }
        // After the loop the paint is fresh from its last reset, so style, shadow and width are
        // all set again here.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setShadowLayer(this.unit / 3f, 0, this.unit / 3f, Helpers.parseColorSuffix(new StringBuilder("#"), this.pallet[3]));
        // Bounds still use the radius left over from the loop above
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        // This 3.0 affects only later steps, since the arc below uses the bounds already set at
        // 3.12 ringWidth. The arc starts at 353 degrees and sweeps 194, through the bottom, to 187
        // (547 - 360), covering the span the earlier 187-to-353 band left open.
        this.radius = this.ringWidth * 3.0f;
        this.paint.setStrokeWidth(this.unit * 3.5f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        canvas.drawArc(this.bounds, 353f, 194f, false, this.paint);

        // Two soft arcs over the same 187-to-353 span: a thin blurred one inside at 2.5 ringWidth,
        // and a wider, more opaque one outside at 3.5 ringWidth with the larger blur.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#66"), this.pallet[3], this.paint);
        this.radius = this.ringWidth * 2.5f;
        this.paint.setStrokeWidth(this.unit / 2);
        this.paint.setMaskFilter(this.innerBlur);
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        canvas.drawArc(this.bounds, 187f, 166f, false, this.paint);

        Helpers.appendAndSetColor(new StringBuilder("#99"), this.pallet[3], this.paint);
        this.radius = this.ringWidth * 3.5f;
        this.paint.setStrokeWidth(this.unit * 1.2f);
        this.paint.setMaskFilter(this.outerBlur);
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        canvas.drawArc(this.bounds, 187f, 166f, false, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.paint.setStrokeWidth(this.unit / 3.5f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        // Upper sub-dial centred at height - 2.625 ringWidth - unit/7, which is about 311.4 for h
        // 600, ringWidth 108 and unit 36. A filled base is drawn first, then its outline with
        // innerGradient, whose span matches this 0.75-ringWidth radius.
        this.radius = (this.ringWidth * 75f) / 100;
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[2], this.paint);
        this.paint.setShader(this.innerGradient);
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        // The stroked ring at 0.55 ringWidth and the filled disc at 0.47 ringWidth both use
        // dialGradient. The shader replaces the colour's RGB, while the alpha set just before
        // still applies.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.radius = (this.ringWidth * 55f) / 100;
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 6f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[2], this.paint);
        this.paint.setShader(this.dialGradient);
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        this.radius = (this.ringWidth * 47f) / 100;
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#99"), this.pallet[2], this.paint);
        this.paint.setShader(this.dialGradient);
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        // A blurred disc of 0.37 ringWidth, then three thin concentric outlines at 0.25, 0.20 and
        // 0.15 ringWidth that share one paint setup.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setMaskFilter(this.innerBlur);
        this.radius = (this.ringWidth * 37f) / 100;
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#99"), this.pallet[1], this.paint);
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 22f);
        Helpers.appendAndSetColor(new StringBuilder("#44"), this.pallet[3], this.paint);
        this.radius = (this.ringWidth * 25f) / 100;
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        this.radius = (this.ringWidth * 20f) / 100;
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        this.radius = (this.ringWidth * 15f) / 100;
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        // A small filled dot at the centre, then blurred highlights. The pair offset 0.75 unit
        // right and down is measured from height - 2.625 ringWidth, without the unit/7 lift.
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#CC"), this.pallet[0], this.paint);
        this.radius = (this.ringWidth * 3f) / 100;
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);

        this.paint.setMaskFilter(this.innerBlur);
        this.radius = (this.ringWidth * 15f) / 100;
        Helpers.appendAndSetColor(new StringBuilder("#66"), this.pallet[0], this.paint);
        canvas.drawCircle(this.centerX, this.height - (this.ringWidth * 2.625f) - (this.unit / 7f), this.radius, this.paint);
        this.radius = (this.ringWidth * 20f) / 100;
        Helpers.appendAndSetColor(new StringBuilder("#44"), this.pallet[0], this.paint);
        canvas.drawCircle(this.centerX + (this.unit * 3 / 4), this.height - (this.ringWidth * 2.625f) + (this.unit * 3 / 4), this.radius, this.paint);
        this.radius = (this.ringWidth * 5f) / 100;
        Helpers.appendAndSetColor(new StringBuilder("#CC"), this.pallet[0], this.paint);
        canvas.drawCircle(this.centerX + (this.unit * 3 / 4), this.height - (this.ringWidth * 2.625f) + (this.unit * 3 / 4), this.radius, this.paint);

        // Settings icon, tinted white, in the centre of the small dial
        this.radius = (this.ringWidth * 4f) / 10;
        // Bounds form a square of half-size 0.4 ringWidth around the sub-dial centre, truncated to
        // int. With centerX 540 and ringWidth 108 the horizontal edges become 496 and 583.
        Drawable drawable = this.settingsIcon;
        if (drawable != null) {
            drawable.setBounds((int)(this.centerX - this.radius), (int)((this.height - (this.ringWidth * 2.625f) - (this.unit / 7f)) - this.radius), (int)(this.centerX + this.radius), (int)((this.height - (this.ringWidth * 2.625f) - (this.unit / 7f)) + this.radius));
            int color = Color.parseColor("#FFFFFF");
            // mutate() gives this drawable its own state, so the tint does not carry over to other
            // drawables from the same resource. The white tint is applied on every render.
            Drawable mutated = drawable.mutate();
            DrawableCompat.setTint(mutated, color);
            mutated.draw(canvas);
        }

        // Two arcs on a 0.43-ringWidth oval around the sub-dial: a half-transparent 50-degree arc
        // from 200 to 250 degrees, and a lighter 20-degree arc from 215 to 235, centred on the
        // same 225 degrees.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 4f);
        Helpers.appendAndSetColor(new StringBuilder("#80"), this.pallet[1], this.paint);
        this.radius = (this.ringWidth * 43f) / 100;
        this.bounds.set(this.centerX - this.radius, (this.height - (this.ringWidth * 2.625f) - (this.unit / 7f)) - this.radius, this.centerX + this.radius, (this.height - (this.ringWidth * 2.625f) - (this.unit / 7f)) + this.radius);
        canvas.drawArc(this.bounds, 200, 50, false, this.paint);

        Helpers.appendAndSetColor(new StringBuilder("#99"), this.pallet[0], this.paint);
        canvas.drawArc(this.bounds, 215, 20, false, this.paint);

        // Small highlight dots and an arc, offset about one unit right and down from the sub-dial
        // centre.
        this.paint.setStyle(Paint.Style.FILL);
        this.radius = (this.ringWidth * 3f) / 100;
        Helpers.appendAndSetColor(new StringBuilder("#66"), this.pallet[0], this.paint);
        canvas.drawCircle(this.centerX - (this.unit / 2), PolarMath.scaledOffset(this.unit, 3,4, this.height - (this.ringWidth * 2.625f)), this.radius, this.paint);

        this.radius = (this.ringWidth * 25f) / 100;
        Helpers.appendAndSetColor(new StringBuilder("#44"), this.pallet[0], this.paint);
        this.bounds.set(this.centerX + this.unit - this.radius, (this.height - (this.ringWidth * 2.625f) + this.unit) - this.radius, this.centerX + this.unit + this.radius, (this.height - (this.ringWidth * 2.625f) + this.unit) + this.radius);
        canvas.drawArc(this.bounds, 150f, 160f, false, this.paint);

        this.radius = (this.ringWidth * 5f) / 100;
        Helpers.appendAndSetColor(new StringBuilder("#CC"), this.pallet[0], this.paint);
        canvas.drawCircle(Helpers.scaleAndOffset(this.unit, 90f, 100f, this.centerX), Helpers.scaleAndOffset(this.unit,85f, 100f, this.height - (this.ringWidth * 2.625f)), this.radius, this.paint);

        // Outer scale on 3.72 ringWidth, about 401.8 px at ringWidth 108. i runs 190, 225, 260,
        // 295 and 330: five sections 35 degrees apart.
        this.radius = this.ringWidth * 3.72f;
        final int x = 35;
        for (float i = 190; i < 340; i += x){
            this.paint.setStyle(Paint.Style.STROKE);
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[2], this.paint);
            this.angle = (i * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.28f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.28f, this.height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            // maxRadius now holds the arc sweep, here 20 degrees, with legs from 1.28 times the
            // radius.
            maxRadius = 20;
            this.path.arcTo(this.bounds, i, maxRadius);
            this.angle = ((i + maxRadius) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.28f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.28f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            this.paint.setStrokeWidth(this.unit / 8f);
            canvas.drawPath(path, this.paint);

            // Inner bracket on 1.03 times the radius, starting 1.5 degrees later and sweeping 17
            // degrees in palette index 1. Its legs also start at 1.28 times, so each is 0.25
            // radius long against the first bracket's 0.28.
            this.bounds.set(this.centerX - (this.radius * 1.03f), this.height - (this.radius * 1.03f), this.centerX + (this.radius * 1.03f), this.height + (this.radius * 1.03f));
            Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
            this.paint.setStrokeWidth(this.unit / 5f);
            this.angle = ((i + 1.5) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.28f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.28f, this.height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            maxRadius = 17;
            this.path.arcTo(this.bounds, i + 1.5f, maxRadius);
            this.angle = ((i + maxRadius + 1.5) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, this.radius * 1.28f, this.centerX);
            this.yAt = (float) PolarMath.yAt(angle, this.radius * 1.28f, this.height);
            this.path.lineTo(this.xAt, this.yAt);
            this.paint.setStrokeWidth(this.unit / 12f);
            canvas.drawPath(path, this.paint);

            // Marker at i + 27.25 degrees (x - 7.75), e.g. 217.25 for i = 190. It is a radial line
            // from 1.28 down to 1.03 times the radius, ending in a dot of radius unit/5 that is
            // filled dark and ringed in palette index 1. The line uses the unit/12 width left by
            // the bracket.
            this.angle = ((i + (x - 7.75)) * Math.PI) / 180.0f;
            this.xAt = (float) PolarMath.xAt(angle, radius * 1.28f, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius * 1.28f, height);
            this.path.reset();
            this.path.moveTo(this.xAt, this.yAt);
            this.xAt = (float) PolarMath.xAt(angle, radius * 1.03f, centerX);
            this.yAt = (float) PolarMath.yAt(angle, radius * 1.03f, height);
            this.path.lineTo(this.xAt, this.yAt);
            canvas.drawPath(this.path, this.paint);
            this.paint.setStyle(Paint.Style.FILL);
            Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
            canvas.drawCircle(this.xAt, this.yAt, this.unit / 5f, this.paint);
            this.paint.setStyle(Paint.Style.STROKE);
            this.paint.setStrokeWidth(this.unit / 10f);
            Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
            canvas.drawCircle(this.xAt, this.yAt, this.unit / 5f, this.paint);
        }
        // One more marker, 35 degrees before the first one in the loop (217.25 - 35 = 182.25). It
        // uses the radius still set to 3.72 ringWidth, and its line is stroked at unit/10 in
        // palette index 1, as left by the last ring in the loop.
        this.angle = 3.1808625617596653; // 182.25 degrees
        this.xAt = (float) PolarMath.xAt(angle, radius * 1.28f, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius * 1.28f, height);
        this.path.reset();
        this.path.moveTo(this.xAt, this.yAt);
        this.xAt = (float) PolarMath.xAt(angle, radius * 1.03f, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius * 1.03f, height);
        this.path.lineTo(this.xAt, this.yAt);
        canvas.drawPath(this.path, this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        canvas.drawCircle(this.xAt, this.yAt, this.unit / 5f, this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 10f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        canvas.drawCircle(this.xAt, this.yAt, this.unit / 5f, this.paint);

        // Blurred dark ring, one unit wide, at 4.8 ringWidth behind the outer scale. The style is
        // still STROKE from the marker ring.
        this.radius = this.ringWidth * 4.8f;
        this.paint.setStrokeWidth(this.unit);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        this.paint.setMaskFilter(this.innerBlur);
        canvas.drawCircle(this.centerX, this.height, this.radius, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        // Five outer ticks at i = 190 to 330. Each pass draws an outlined band between 5.06 and
        // 5.11 ringWidth over 15 degrees, a wider outlined band between 4.91 and 5.26 over 9
        // degrees, and a filled notched tab.
        for (float i = 190; i < 340; i += 35) {
            this.radius = this.ringWidth * 5.06f;
            final int sweep = 15;
            this.paint.setStyle(Paint.Style.STROKE);
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            Helpers.appendAndSetColor(new StringBuilder("#99"), this.pallet[2], this.paint);
            this.paint.setStrokeWidth(this.unit / 15f);
            this.path.reset();
            this.path.addArc(this.bounds, i + 2.5f, sweep);
            this.radius = this.ringWidth * 5.11f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + sweep + 2.5f, -sweep);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            this.radius = this.ringWidth * 4.91f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            Helpers.appendAndSetColor(new StringBuilder("#B3"), this.pallet[1], this.paint);
            this.path.reset();
            this.path.addArc(this.bounds, i + 5.5f, 9);
            this.radius = this.ringWidth * 5.26f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + 5.5f + 9, -9);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
            // The tab outline starts with the inner arc on 4.91 from i + 7 to i + 13. It steps out
            // through 5.0 and 5.17, which widen it to i + 13.75 and back, follows the outer arc on
            // 5.26 back to i + 7, then makes mirror steps to i + 6.25 and i + 7 before closing.
            // Each arcTo adds a connecting line from the previous end.
            this.radius = this.ringWidth * 4.91f;
            this.paint.setStyle(Paint.Style.FILL);
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
            this.path.reset();
            this.path.addArc(this.bounds, i + 7f, 6f);
            this.radius = this.ringWidth * 5.0f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + 13f, 0.75f);
            this.radius = this.ringWidth * 5.17f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + 13.75f, -0.75f);
            this.radius = this.ringWidth * 5.26f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + 13f, -6f);
            this.radius = this.ringWidth * 5.17f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + 7f, -0.75f);
            this.radius = this.ringWidth * 5.0f;
            this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
            this.path.arcTo(this.bounds, i + 6.25f, 0.75f);
            this.path.close();
            canvas.drawPath(this.path, this.paint);
        }
        // Two pairs of one-unit-wide blocks on a 5.5-ringWidth circle. The upper block runs from
        // yAt - 0.9u to yAt + 0.1u and the lower from yAt + 0.2u to yAt + 1.2u, leaving a 0.1-unit
        // gap. The 328-degree pair is shifted unit/5 to the right.
        this.radius = this.ringWidth * 5.5f;
        this.angle = 3.6651914291880923; // 210 degrees
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        this.paint.setStyle(Paint.Style.FILL);
        canvas.drawRect(this.xAt - (this.unit / 2f), this.yAt + (this.unit * 0.2f), this.xAt + (this.unit / 2f), this.yAt + (this.unit * 1.2f), this.paint);
        canvas.drawRect(this.xAt - (this.unit / 2f), this.yAt + (this.unit * 0.1f), this.xAt + (this.unit / 2f), this.yAt - (this.unit * 0.9f), this.paint);

        this.angle = 5.7246799465414; // 328 degrees
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        canvas.drawRect(this.xAt - (this.unit / 2f) + (this.unit / 5f), this.yAt + (this.unit * 0.2f), this.xAt + (this.unit / 2f) + (this.unit / 5f), this.yAt + (this.unit * 1.2f), this.paint);
        canvas.drawRect(this.xAt - (this.unit / 2f) + (this.unit / 5f), this.yAt + (this.unit * 0.1f), this.xAt + (this.unit / 2f) + (this.unit / 5f), this.yAt - (this.unit * 0.9f), this.paint);

        // Thin arc on 4.73 ringWidth from 190 to 360 degrees, with its shadow offset upward by a
        // negative dy.
        this.radius = this.ringWidth * 4.73f;
        final int value = 170;
        this.paint.setStrokeWidth(this.unit / 9f);
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#66"), this.pallet[4], this.paint);
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        this.paint.setShadowLayer(this.unit / 6f, 0f, -this.unit / 6f, Helpers.parseColorSuffix(new StringBuilder("#1A"), this.pallet[0]));
        canvas.drawArc(this.bounds, 190f, value, false, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setShader(this.hourHandGradient);
        this.paint.setStrokeWidth(this.unit / 15f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        this.radius = this.ringWidth * 5.25f;
        this.angle = 4.991641660703783;
        this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
        this.yAt = (float) PolarMath.yAt(angle, this.radius, this.height);
        canvas.drawCircle(this.xAt, this.yAt, this.unit / 2f, this.paint);
        canvas.drawLine(this.xAt, this.yAt, this.xAt + (this.unit * 4f), this.yAt, this.paint);

        // Pivot cap of 0.2 unit: a dark fill, then an outline in palette index 1. xAt and yAt
        // still hold the hour pivot here.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        canvas.drawCircle(this.xAt, this.yAt, (this.unit * 20f) / 100,this.paint);
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 15f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        canvas.drawCircle(this.xAt, this.yAt, (this.unit * 20f) / 100, this.paint);
        // The minute hand keeps the 5.25-ringWidth radius from the hour hand; only the angle
        // changes. The shader goes onto a paint already in STROKE style at unit/15 width from the
        // cap outline.
        this.paint.setShader(this.minuteHandGradient);
        this.angle = 4.4156830075456535;
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        canvas.drawCircle(this.xAt, this.yAt, this.unit / 2f, this.paint);
        canvas.drawLine(this.xAt, this.yAt, this.xAt - (this.unit * 4f), this.yAt, this.paint);


        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        canvas.drawCircle(this.xAt, this.yAt, (this.unit * 20f) / 100,this.paint);

        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 15f);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        canvas.drawCircle(this.xAt, this.yAt, (this.unit * 20f) / 100, this.paint);

        // Second hand: on the empty path, arcTo starts the contour at 212 degrees on 5.1 ringWidth
        // and ends at 222 degrees. That end is the point computed next, so the PathGeometry calls
        // continue from the arc's end.
        this.paint.setShader(this.secondHandGradient);
        this.radius = this.ringWidth * 5.1f;
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        this.path.reset();
        this.path.arcTo(this.bounds, 212, 10);
        this.angle = 3.8746309394274117;
        this.xAt = (float) PolarMath.xAt(angle, radius, centerX);
        this.yAt = (float) PolarMath.yAt(angle, radius, height);
        PathGeometry.lineToOffset(this.unit, 4f, this.yAt, this.path, this.xAt);
        PathGeometry.lineToOffset(this.unit, 5.5f, this.yAt, this.path, this.xAt + (this.unit * 2));
        canvas.drawPath(path, this.paint);

        // Tick on the second hand, drawn with tickGradient, starting a third of a unit right of
        // the 222-degree point.
        this.paint.setShader(this.tickGradient);
        this.path.reset();
        PathDrawUtils.moveToOffset(unit, 1.5f, this.yAt, this.path, this.xAt + (this.unit / 3f));
        PathGeometry.lineToOffset(this.unit, 3.8f, this.yAt, this.path, this.xAt + (this.unit / 3f));
        PathGeometry.lineToOffset(this.unit, 4.65f, this.yAt, this.path, this.xAt + (this.unit * 1.5f));
        canvas.drawPath(path, this.paint);

        // Knob at 2 units right and 5.5 units up from the 222-degree point, the same factors
        // passed to the second PathGeometry call above.
        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        canvas.drawCircle(this.xAt + (this.unit * 2f), this.yAt - (this.unit * 5.5f), (this.unit * 30f) / 100, this.paint);

        this.paint.setStrokeWidth(this.unit / 15f);
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        canvas.drawCircle(this.xAt + (this.unit * 2f), this.yAt - (this.unit * 5.5f), (this.unit * 30f) / 100, this.paint);

        // Counterweight: the arc from 327 back 10 degrees ends at 317, the point computed next.
        // The shape then mirrors the second hand to the left, with offsets of -2 and -1.5 units.
        this.paint.setShader(this.counterweightGradient);
        this.radius = this.ringWidth * 5.1f;
        this.bounds.set(this.centerX - this.radius, this.height - this.radius, this.centerX + this.radius, this.height + this.radius);
        this.path.reset();
        this.path.arcTo(this.bounds, 327, -10);
        this.angle = 5.532693728822025;
        this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
        this.yAt = (float) PolarMath.yAt(angle, this.radius, this.height);
        PathGeometry.lineToOffset(this.unit, 4f, this.yAt, this.path, this.xAt);
        PathGeometry.lineToOffset(this.unit, 5.5f, this.yAt, this.path, this.xAt - (this.unit * 2));
        canvas.drawPath(path, this.paint);

        this.paint.setShader(this.tickGradient);
        this.path.reset();
        PathDrawUtils.moveToOffset(unit, 1.5f, this.yAt, this.path, this.xAt - (this.unit / 3f));
        PathGeometry.lineToOffset(this.unit, 3.8f, this.yAt, this.path, this.xAt - (this.unit / 3f));
        PathGeometry.lineToOffset(this.unit, 4.65f, this.yAt, this.path, this.xAt - (this.unit * 1.5f));
        canvas.drawPath(path, this.paint);

        this.paint.reset();
        this.paint.setAntiAlias(true);
        this.paint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[3], this.paint);
        canvas.drawCircle(this.xAt - (this.unit * 2f), this.yAt - (this.unit * 5.5f), (this.unit * 30f) / 100,this.paint);

        this.paint.setStrokeWidth(this.unit / 15f);
        this.paint.setStyle(Paint.Style.STROKE);
        Helpers.appendAndSetColor(new StringBuilder("#"), this.pallet[1], this.paint);
        canvas.drawCircle(this.xAt - (this.unit * 2f), this.yAt - (this.unit * 5.5f), (this.unit * 30f) / 100, this.paint);


        // Two gears on a 5.75-ringWidth circle at 221 and 319 degrees. Each is drawn inside save,
        // rotate and restore, so the 180-degree turn about its own centre flips its outline
        // without moving the gear or affecting later drawing. size is unit/4.2, about 8.57 px when
        // unit is 36.
        this.radius = this.ringWidth * 5.75f;
        this.angle = 3.8571776469074686; // 221 degrees
        this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
        this.yAt = (float) PolarMath.yAt(angle, this.radius, this.height);
        canvas.save();
        canvas.rotate(180f, this.xAt, this.yAt);
        drawGear(this.xAt, this.yAt, this.unit / 4.2f, canvas);
        canvas.restore();

        this.angle = 5.567600313861911; // 319 degrees
        this.xAt = (float) PolarMath.xAt(angle, this.radius, this.centerX);
        this.yAt = (float) PolarMath.yAt(angle, this.radius, this.height);
        canvas.save();
        canvas.rotate(180f, this.xAt, this.yAt);
        drawGear(this.xAt, this.yAt, this.unit / 4.2f, canvas);
        canvas.restore();

        // Leaves the shared paint reset and anti-aliased for the next caller.
        this.paint.reset();
        this.paint.setAntiAlias(true);
    }
    /**
     * Draws a gear centred on (cx, cy), scaled by size, in palette index 5, using the shared
     * paint, path and bounds. Only colour, style and stroke width are set here, so any shader,
     * mask filter or shadow already on the paint also applies. drawDial calls it after a reset
     * that leaves none of those set.
     */
    public final void drawGear(float cx, float cy, float size, Canvas canvas) {
        Helpers.appendAndSetColor(new StringBuilder("#"), pallet[5], paint);
        paint.setStyle(Paint.Style.FILL);

        // i = 30, 150 and 270 give three 90-degree ring pieces between 2.25 and 3 times size,
        // centred on those angles with 30-degree gaps. Each piece is an outer arc, a line in, an
        // inner arc back, and a close.
        for (int i = 30; i < 390; i += 120) {
            paint.setStrokeWidth(size / 10.0f);
            bounds.set(cx - (size * 3.0f), cy - (size * 3.0f), cx + (size * 3.0f), cy + (size * 3.0f));
            path.reset();
            path.addArc(bounds, i - 45, 90.0f);
            bounds.set(cx - (size * 2.25f), cy - (size * 2.25f), cx + (size * 2.25f), cy + (size * 2.25f));
            path.arcTo(bounds, i + 45.0f, -90.0f);
            path.close();
            canvas.drawPath(path, paint);
        }
        // Hub disc of 1.5 times size. The style then switches to STROKE for two open outlines: a
        // trapezoid above the hub between y - 0.75 size and y - 2.25 size, and a three-point shape
        // below whose middle point comes from PathGeometry.lineToScaled.
        canvas.drawCircle(cx, cy, size * 1.5f, paint);
        paint.setStrokeWidth(size / 6.0f);
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        path.moveTo(cx - (2.5f * size), cy - (0.75f * size));
        path.lineTo(cx - (3.0f * size), cy - (2.25f * size));
        path.lineTo(cx + (3.0f * size), cy - (2.25f * size));
        path.lineTo(cx + (2.5f * size), cy - (0.75f * size));
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(cx - (0.75f * size), cy + (2.5f * size));
        PathGeometry.lineToScaled(size, 3.25f, cy, this.path, cx);
        path.lineTo(cx + (0.75f * size), cy + (2.5f * size));
        canvas.drawPath(path, paint);
    }

    /**
     * Records attachment so that onResult only invalidates while the view is in a window.
     */
    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        this.attached = true;
    }
    /**
     * Set true on attach and false on detach; onResult reads it.
     */
    public boolean attached = false;

    @Override
    public final void onDetachedFromWindow() {
        if (attached) {
            attached = false;
        }
        super.onDetachedFromWindow();
    }

    /**
     * Draws the cached bitmap at the origin. The first draw after construction or after onResult
     * pays for a full drawDial pass; later draws only copy pixels. The cache is rebuilt only after
     * onResult clears it, not when the size changes.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Render once into a bitmap; cleared again when the colours change
        if (this.cachedBitmap == null) this.cachedBitmap = this.getBitmapImg();
        canvas.drawBitmap(this.cachedBitmap, 0, 0, this.bitmapPaint);
    }
}
