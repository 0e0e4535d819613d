/*
 * Draws a rounded panel filled with a vertical gradient and outlined in the launcher's theme
 * color, and redraws it when a new color arrives through ResultCallback. The constructor fixes the
 * size and corner radius and builds the first gradient from the current theme color. onResult
 * replaces colorHex and the gradient, and calls invalidate only while the attached flag, kept by
 * the attach and detach hooks, is true. The mode affects behavior only in the constructor, where 1
 * gives a much smaller corner radius; every later branch runs the same steps.
 */
package app.lock;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.widget.LinearLayout;

import app.callback.ResultCallback;
import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;

public final class RoundedGradientView extends LinearLayout implements ResultCallback {
    public final int mode;
    /**
     * The flag starts false, so a color delivered before the view is in a window only updates
     * fields, and the next draw picks them up.
     */
    public boolean attached = false;
    public final int width;
    public final int height;
    public final int cornerRadius;
    /**
     * A single Paint is reused for both passes of every draw and reset between them. Each pass
     * re-sets the style it needs.
     */
    public final Paint paint;
    public String colorHex;
    public LinearGradient gradient;

    public RoundedGradientView(Launcher launcher, int w, int h, int mode) {
        super(launcher);
        this.mode=mode;
        // Only mode 1 versus any other value matters here. Example with w 600: mode 1 gives
        // cornerRadius 600 / 60 = 10, and other modes give 600 / 10 = 60.
        if (mode!=1) {
            this.attached=false;
            this.width = w;
            this.height = h;
            this.colorHex = Launcher.instance.getThemeColor();
            this.cornerRadius = w / 10;
            Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path path = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            // The gradient runs straight down from (w, 0) to (w, h). It goes from black at the top
            // to a color the helper builds from the "#80" prefix and the theme hex at the bottom,
            // and MIRROR repeats it reflected beyond those ends.
            LinearGradient gradient = new LinearGradient(w, 0.0f, w, h, Color.parseColor("#000000"),  Helpers.parseColorSuffix(new StringBuilder("#80"), this.colorHex), Shader.TileMode.MIRROR);
            this.gradient = gradient;
        } else {
            this.width = w;
            this.height = h;
            this.colorHex = Launcher.instance.getThemeColor();
            this.cornerRadius = w / 60;
            Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
            Path path2 = new Path();
            this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
            LinearGradient gradient = new LinearGradient(w, 0.0f, w, h, Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), this.colorHex), Shader.TileMode.MIRROR);
            this.gradient = gradient;
        }
    }

    @Override
    public final void onAttachedToWindow() {
        // Every branch is identical: the superclass runs first, then the flag is set.
        switch (mode) {
            case 1: {
                super.onAttachedToWindow();
                this.attached = true;
                return;
            }
            case 0: {
                super.onAttachedToWindow();
                this.attached = true;
                return;
            }
            default:{
                super.onAttachedToWindow();
                this.attached = true;
                return;
            }
        }

    }

    @Override
    public final void onDetachedFromWindow() {
        // Every branch clears the flag before the superclass detaches the view.
        switch (mode) {
            case 1: {
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            }
            case 0: {
                this.attached = false;
                super.onDetachedFromWindow();
                return;
            }
            default:
                this.attached = false;
                super.onDetachedFromWindow();
                return;
        }

    }

    @Override
    public final void onDraw(Canvas canvas) {
        // Both passes use the same rectangle, inset on every side by cornerRadius/3, with corner
        // radii of twice cornerRadius. Example with w 600, h 400, cornerRadius 60: rectangle (20,
        // 20, 580, 380), radii 120, stroke width 10.
        switch (mode) {
            case 1: {
                super.onDraw(canvas);
                Paint paint2 = this.paint;
                int l = this.cornerRadius / 3;
                int t = l;
                int r = this.width - l;
                int b = this.height - l;
                paint2.setAntiAlias(true);
                paint2.setStyle(Paint.Style.FILL);
                // In the fill pass the gradient shader supplies the pixels. The helper also sets
                // the paint color from "#" plus colorHex.
                paint2.setShader(this.gradient);
                paint2.setDither(true);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, paint2);
                float f = (float) l;
                float top = (float) t;
                float f2 = (float) r;
                float f3 = (float) b;
                float f4 = ((float) cornerRadius) * 2.0f;
                canvas.drawRoundRect(f, top, f2, f3, f4, f4, paint2);
                // reset() clears the shader and style, so the outline that follows is drawn in the
                // plain theme color rather than the gradient. With cornerRadius 60, the 20-pixel
                // inset exceeds half the 10-pixel stroke, so the outline stays inside the view.
                paint2.reset();
                paint2.setAntiAlias(true);
                paint2.setStyle(Paint.Style.STROKE);
                paint2.setStrokeWidth(((float) cornerRadius) / 6.0f);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, paint2);
                float f5 = (float) l;
                float f6 = (float) t;
                float f7 = (float) r;
                float f8 = (float) b;
                float f9 = ((float) cornerRadius) * 2.0f;
                canvas.drawRoundRect(f5, f6, f7, f8, f9, f9, paint2);
                return;
            }
            // Case 0 and the default repeat case 1 step for step.
            case 0: {
                super.onDraw(canvas);
                Paint paint3 = this.paint;
                int l2 = cornerRadius / 3;
                int t2 = l2;
                int r2 = width - l2;
                int b2 = height - l2;
                paint3.setAntiAlias(true);
                paint3.setStyle(Paint.Style.FILL);
                paint3.setShader(this.gradient);
                paint3.setDither(true);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, paint3);
                float f10 = (float) l2;
                float top2 = (float) t2;
                float f11 = (float) r2;
                float f12 = (float) b2;
                float f13 = ((float) cornerRadius) * 2.0f;
                canvas.drawRoundRect(f10, top2, f11, f12, f13, f13, paint3);
                paint3.reset();
                paint3.setAntiAlias(true);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setStrokeWidth(((float) cornerRadius) / 6.0f);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, paint3);
                float f14 = (float) l2;
                float f15 = (float) t2;
                float f16 = (float) r2;
                float f17 = (float) b2;
                float f18 = ((float) cornerRadius) * 2.0f;
                canvas.drawRoundRect(f14, f15, f16, f17, f18, f18, paint3);
                return;
            }
            default:{
                super.onDraw(canvas);
                Paint paint3 = this.paint;
                int l2 = cornerRadius / 3;
                int t2 = l2;
                int r2 = width - l2;
                int b2 = height - l2;
                paint3.setAntiAlias(true);
                paint3.setStyle(Paint.Style.FILL);
                paint3.setShader(this.gradient);
                paint3.setDither(true);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, paint3);
                float f10 = (float) l2;
                float top2 = (float) t2;
                float f11 = (float) r2;
                float f12 = (float) b2;
                float f13 = ((float) cornerRadius) * 2.0f;
                canvas.drawRoundRect(f10, top2, f11, f12, f13, f13, paint3);
                paint3.reset();
                paint3.setAntiAlias(true);
                paint3.setStyle(Paint.Style.STROKE);
                paint3.setStrokeWidth(((float) cornerRadius) / 6.0f);
                Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, paint3);
                float f14 = (float) l2;
                float f15 = (float) t2;
                float f16 = (float) r2;
                float f17 = (float) b2;
                float f18 = ((float) cornerRadius) * 2.0f;
                canvas.drawRoundRect(f14, f15, f16, f17, f18, f18, paint3);
            }
        }
    }

    @Override
    public final void onResult(String[] value) {
        switch (mode) {
            case 1:
                colorHex = value[0];
                gradient = new LinearGradient(width, 0.0f, width, height, Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex), Shader.TileMode.MIRROR);
                if (attached) {
                    invalidate();
                }
                break;
            case 0:
                colorHex = value[0];
                gradient = new LinearGradient(width, 0.0f, width, height, Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex), Shader.TileMode.MIRROR);
                if (attached) {
                    invalidate();
                }
                break;
            default:
                colorHex = value[0];
                gradient = new LinearGradient(width, 0.0f, width, height, Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), this.colorHex), Shader.TileMode.MIRROR);
                if (attached) {
                    invalidate();
                }
                break;
        }
    }

    @Override
    public final void onCancel() {
    }
}
