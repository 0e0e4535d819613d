/*
 * A custom view that draws a horizontal track with a filled dot at one of fifteen evenly spaced
 * positions, and turns horizontal drags into one of fifteen two-character value codes. onDraw
 * recomputes margin, bounds and step from the current width on every draw. setPointerSelected
 * reuses the bounds and margin left by the last draw, so touch mapping depends on at least one
 * earlier onDraw. setValue stores the chosen code in iconShapeValue, which drawing also reads. It
 * then writes the code into the WallpaperPage reached through the listener, updates that page's
 * preview and requests a redraw.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;


import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.util.LauncherHelper;
import app.util.Helpers;
import app.util.SliderListener;

/**
 * Slider for choosing the wallpaper darkness
 */

public final class DarknessSlider extends View {
    /**
     * Kept so onDraw can load the title string resource.
     */
    public final Context context;
    /**
     * One paint serves both the track line (stroke style) and the selected dot (fill style), so
     * onDraw sets its style before each use.
     */
    public final Paint strokePaint;
    /**
     * Track rectangle, filled in by onDraw; it stays all zeros until the first draw, and
     * setPointerSelected reads whatever the last draw left here.
     */
    public final RectF bounds;
    /**
     * Both derived from margin in onDraw: top is 1.7 margins and radius half a margin.
     */
    public float top, radius;
    /**
     * Five percent of the view width; it also widens the first hit zone to the left of the track.
     */
    public int margin;
    public final TextPaint titlePaint, labelPaint;
    /**
     * Currently selected code; drawing only places a dot when it equals one of the fifteen switch
     * labels, and setValue compares against it to skip repeats.
     */
    public String iconShapeValue = "00";
    /**
     * Prefixed with '#' and parsed for the track, dot and title colour.
     */
    public final String colorHex = "ffffff";
    /**
     * Distance between dot positions, seven percent of the track width; fourteen steps cover 98
     * percent, so the last dot sits just left of the right end.
     */
    public float step;
    /**
     * Must be set before any drag reaches setValue, which dereferences its owner.
     */
    public SliderListener darknessListener;

    /**
     * Builds the paints once; text sizes are converted from dp to pixels with the display metrics,
     * e.g. 14dp at density 2.0 gives 28px.
     */
    public DarknessSlider(Launcher launcher) {
        super(launcher);
        // Makes sure the framework calls onDraw for this view.
        setWillNotDraw(false);
        context = launcher;
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        int strokeWidth = 3;
        strokePaint.setStrokeWidth(strokeWidth);
        bounds = new RectF();
        titlePaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, getResources()
                .getDisplayMetrics());
        titlePaint.setColor(Color.WHITE);
        titlePaint.setTextSize(size);
        titlePaint.setTextAlign(Paint.Align.LEFT);
        labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int labelSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics());
        labelPaint.setColor(Color.WHITE);
        labelPaint.setTextSize(labelSize);
        labelPaint.setTextAlign(Paint.Align.CENTER);
        iconShapeValue = "00";
    }

    /**
     * Checks fifteen windows in order and takes the first match; window i runs from left + step*i
     * minus 3.5 percent of the width up to the value Helpers.offsetByWidthFraction returns for
     * that centre. Since 3.5 percent is half the 7 percent step, neighbouring windows meet halfway
     * between dots. Example: width 900, left 50, step 63; the window for index 3 starts at 50 +
     * 189 - 31.5 = 207.5.
     */
    private void setPointerSelected(float x) {
        // Recomputed the same way as in onDraw so hit positions line up with the drawn dots.
        step = .07F * bounds.width();
        // The first window's lower edge is the left margin rather than a half step, so touches
        // left of the track still select the first code.
        if (x > bounds.left - margin && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 0))) {
            setValue("00");
        } else if (x > bounds.left + (step * 1) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 1))) {
            setValue("0D");
        } else if (x > bounds.left + (step * 2) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 2))) {
            setValue("1A");
        } else if (x > bounds.left + (step * 3) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 3))) {
            setValue("26");
        } else if (x > bounds.left + (step * 4) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 4))) {
            setValue("33");
        } else if (x > bounds.left + (step * 5) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 5))) {
            setValue("40");
        } else if (x > bounds.left + (step * 6) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 6))) {
            setValue("4D");
        } else if (x > bounds.left + (step * 7) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 7))) {
            setValue("59");
        } else if (x > bounds.left + (step * 8) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 8))) {
            setValue("66");
        } else if (x > bounds.left + (step * 9) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 9))) {
            setValue("73");
        } else if (x > bounds.left + (step * 10) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 10))) {
            setValue("80");
        } else if (x > bounds.left + (step * 11) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 11))) {
            setValue("8C");
        } else if (x > bounds.left + (step * 12) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 12))) {
            setValue("99");
        } else if (x > bounds.left + (step * 13) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 13))) {
            setValue("A6");
        } else if (x > bounds.left + (step * 14) - (bounds.width() * .035F)
                && x < Helpers.offsetByWidthFraction(bounds,
                .035F, bounds.left + (step * 14))) {
            setValue("B3");
        } else {
            // Reached when x is in no window, including values equal to a window edge because the
            // comparisons are strict; anything right of the last dot gives the last code,
            // everything else the first.
            if (x > bounds.left + (step * 14))
                setValue("B3");
            else
                setValue("00");
        }
    }

    /**
     * Draws the slider line, the selected step and the title.
     *
     * @see View#onDraw(Canvas)
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        margin = (int) (getWidth() * .05F);
        top = margin * 1.7F;
        radius = margin * 0.5F;
        bounds.set(margin, top, getWidth() - margin, (top + radius * 3));
        /* slider */
        strokePaint.setStyle(Paint.Style.STROKE);
        // The style was reset to stroke just above because the previous draw left this paint in
        // fill mode.
        strokePaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawLine(bounds.left, bounds.centerY(), bounds.right, bounds.centerY(), strokePaint);
        step = .07F * bounds.width();
        // Fill style for the dot; the track has already been drawn, so switching here does not
        // affect it.
        strokePaint.setStyle(Paint.Style.FILL);
        // Maps the stored code to its index; a code matching no case draws the track with no dot.
        switch (iconShapeValue) {
            case "00":
                canvas.drawCircle(bounds.left + (step * 0), bounds.centerY(), radius, strokePaint);
                break;
            case "0D":
                canvas.drawCircle(bounds.left + (step * 1), bounds.centerY(), radius, strokePaint);
                break;
            case "1A":
                canvas.drawCircle(bounds.left + (step * 2), bounds.centerY(), radius, strokePaint);
                break;
            case "26":
                canvas.drawCircle(bounds.left + (step * 3), bounds.centerY(), radius, strokePaint);
                break;
            case "33":
                canvas.drawCircle(bounds.left + (step * 4), bounds.centerY(), radius, strokePaint);
                break;
            case "40":
                canvas.drawCircle(bounds.left + (step * 5), bounds.centerY(), radius, strokePaint);
                break;
            case "4D":
                canvas.drawCircle(bounds.left + (step * 6), bounds.centerY(), radius, strokePaint);
                break;
            case "59":
                canvas.drawCircle(bounds.left + (step * 7), bounds.centerY(), radius, strokePaint);
                break;
            case "66":
                canvas.drawCircle(bounds.left + (step * 8), bounds.centerY(), radius, strokePaint);
                break;
            case "73":
                canvas.drawCircle(bounds.left + (step * 9), bounds.centerY(), radius, strokePaint);
                break;
            case "80":
                canvas.drawCircle(bounds.left + (step * 10), bounds.centerY(), radius, strokePaint);
                break;
            case "8C":
                canvas.drawCircle(bounds.left + (step * 11), bounds.centerY(), radius, strokePaint);
                break;
            case "99":
                canvas.drawCircle(bounds.left + (step * 12), bounds.centerY(), radius, strokePaint);
                break;
            case "A6":
                canvas.drawCircle(bounds.left + (step * 13), bounds.centerY(), radius, strokePaint);
                break;
            case "B3":
                canvas.drawCircle(bounds.left + (step * 14), bounds.centerY(), radius, strokePaint);
                break;
        }
        /* darkness title */
        titlePaint.setTextAlign(Paint.Align.LEFT);
        titlePaint.setColor(Color.parseColor("#" + colorHex));
        // The title baseline is 3.2 radii above the track centre, e.g. 122.5 - 80 = 42.5 in the
        // width 1000 example.
        canvas.drawText(context.getResources()
                .getString(R.string.wallpaper_darkness), margin, bounds.centerY() - (radius * 3.2F), titlePaint);
        labelPaint.setColor(Color.parseColor("#" + PageColors.text));
    }

    /**
     * Only move events select a value, so a tap without movement leaves the selection unchanged.
     * Returning true for every event, including the initial down, keeps the later move events
     * coming to this view.
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_MOVE) {
            float x = event.getX();
            setPointerSelected(x);
        }
        return true;
    }

    /**
     * Sets the starting code without vibrating, touching the listener or redrawing; used before
     * the slider is shown.
     */
    public void setIconShapeValue(String value) {
        iconShapeValue = value;
    }

    /**
     * @param listener The listener that the DarknessSlider will invoke whenever the
     *                 darkness value changes.
     */
    public void setOnDarknessChange(SliderListener listener) {
        darknessListener = listener;
    }

    /**
     * Selects a darkness value and passes it on to the preview
     */
    public void setValue(String value) {
        // Skipping an unchanged code avoids repeated vibration and page updates while a drag stays
        // inside one window.
        if (!iconShapeValue.equals(value)) {
            LauncherHelper.vibrateShort(this);
            iconShapeValue = value;
            // The listener owner is cast to WallpaperPage, so any other owner type throws
            // ClassCastException here.
            WallpaperPage previewContainer = (WallpaperPage) darknessListener
                    .owner;
            // The page field is written before the preview update so both hold the same code.
            previewContainer.darkness = value;
            previewContainer.preview.setDarknessColor(value);
            // Schedules onDraw to move the dot to the new position.
            invalidate();
        }
    }
}
