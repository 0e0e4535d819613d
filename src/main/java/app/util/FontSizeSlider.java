/*
 * Draws a five-stop horizontal slider for picking a font size index from 0 to 4, and turns drags
 * into selections. The geometry is recomputed from the view width on every onDraw.
 * setPointerSelected reads that same trackRect and margin, so touch mapping relies on at least one
 * draw having happened. A new index goes through setValue, which stores it, writes it via
 * SettingsPage.applyFontSize, restyles the owning page's preview text and redraws. The paints,
 * trackRect and listener are public fields that must be set before the view is drawn or touched.
 */
package app.util;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;

import app.launcher.util.LauncherHelper;

public final class FontSizeSlider extends View {
    /**
     * Overwritten in every onDraw with the pixel size of the letter being drawn, so a value set
     * from outside lasts only until the next draw.
     */
    public int textSize;
    public String trackColor;
    public float dotRadius;
    public Paint trackPaint;
    public String selectedColor;
    public RectF trackRect;
    public float trackY;
    public int margin;
    public TextPaint textPaint;
    /**
     * Only 0 to 4 produce a large dot; setIconPaddingValue stores any int without checking it.
     */
    public int selectedIndex;
    /**
     * Its owner is cast to SettingsPage and that page's content to TextView, both in setValue and
     * on ACTION_UP, so this must be set before any touch.
     */
    public SliderListener listener;

    public FontSizeSlider(Context context) {
        super(context);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // With a width of 1000 px: margin 50, trackY 85, dotRadius 25, so trackRect spans x 50 to
        // 950 with a centerY of 122.5.
        margin = (int) (getWidth() * 0.05f);
        trackY = margin * 1.7f;
        dotRadius = margin * 0.5f;

        trackRect.set(margin, trackY, getWidth() - margin, trackY + dotRadius * 3f);

        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(5f);
        trackPaint.setColor(Color.parseColor("#" + trackColor));

        // رسم الخط الرئيسي
        trackPaint.setStrokeWidth(3);
        trackPaint.setStyle(Paint.Style.STROKE);

        trackPaint.setColor(Color.parseColor("#" + PageColors.text));
        canvas.drawLine(trackRect.left, trackRect.centerY(), trackRect.right, trackRect.centerY(), trackPaint);

        trackPaint.setColor(Color.parseColor("#" + PageColors.text));
        trackPaint.setStyle(Paint.Style.FILL);
        // Stops sit at 0, 25, 50, 75 and 100 percent of the track width (x 50, 275, 500, 725 and
        // 950 in the example), each drawn at a third of dotRadius.
        canvas.drawCircle(trackRect.left, trackRect.centerY(), dotRadius / 3, trackPaint);
        canvas.drawCircle(Helpers.offsetByWidthFraction(trackRect, 0.25F, trackRect.left), trackRect.centerY(), dotRadius / 3, trackPaint);
        canvas.drawCircle(Helpers.offsetByWidthFraction(trackRect, 0.5F, trackRect.left), trackRect.centerY(), dotRadius / 3, trackPaint);
        canvas.drawCircle(Helpers.offsetByWidthFraction(trackRect, 0.75F, trackRect.left), trackRect.centerY(), dotRadius / 3, trackPaint);
        canvas.drawCircle(trackRect.right, trackRect.centerY(), dotRadius / 3, trackPaint);

        trackPaint.setStyle(Paint.Style.FILL);
        trackPaint.setColor(Color.parseColor("#" + selectedColor));
        // The selected stop is painted over its small dot at the full dotRadius in selectedColor;
        // at most one branch matches.
        if (selectedIndex == 0)
            canvas.drawCircle(trackRect.left, trackRect.centerY(), dotRadius, trackPaint);
        if (selectedIndex == 1)
            canvas.drawCircle(Helpers.offsetByWidthFraction(trackRect, 0.25F, trackRect.left), trackRect.centerY(), dotRadius, trackPaint);
        if (selectedIndex == 2)
            canvas.drawCircle(Helpers.offsetByWidthFraction(trackRect, 0.5F, trackRect.left), trackRect.centerY(), dotRadius, trackPaint);
        if (selectedIndex == 3)
            canvas.drawCircle(Helpers.offsetByWidthFraction(trackRect, 0.75F, trackRect.left), trackRect.centerY(), dotRadius, trackPaint);
        if (selectedIndex == 4)
            canvas.drawCircle(trackRect.right, trackRect.centerY(), dotRadius, trackPaint);

        // Small "A" under the left end, large "A" under the right end
        textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                18,
                getResources().getDisplayMetrics()
        );
        textPaint.setTextSize(textSize);
        textPaint.setColor(Color.parseColor("#" + PageColors.text));
        // The baseline is three dot radii below the track centre (197.5 in the example); with the
        // CENTER alignment SettingsPage gives textPaint, each letter is centred on its end stop.
        canvas.drawText("A", trackRect.left, trackRect.centerY() + dotRadius * 3f, textPaint);

        textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                25,
                getResources().getDisplayMetrics()
        );
        textPaint.setTextSize(textSize);
        canvas.drawText("A", trackRect.width() + trackRect.left, trackRect.centerY() + dotRadius * 3f, textPaint);

    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        // Only moves change the selection; ACTION_DOWN falls through, so a tap that never moves
        // keeps the index. Returning true for every action keeps the rest of the gesture coming to
        // this view.
        switch (event.getAction()) {
            case MotionEvent.ACTION_MOVE:


                setPointerSelected(event.getX());
                break;
            case MotionEvent.ACTION_UP:
                // On release the current index is applied again and the preview restyled, the same
                // steps setValue runs, so this happens even when the drag changed nothing.
                SliderListener callback = listener;
                SettingsPage.applyFontSize((SettingsPage) callback.owner, selectedIndex);
                ((SettingsPage) callback.owner).fontStyle = Launcher.instance.getFontSize();
                SettingsPage page = (SettingsPage) callback.owner;
                LauncherHelper.applyTextStyle((TextView) page.content, 22, page.fontStyle, page.textHex, page.typeface, 0);
                ((TextView) ((SettingsPage) callback.owner).content).setMaxLines(Integer.MAX_VALUE);

                break;
        }
        return true;
    }

    /**
     * Sets the stop without vibrating or notifying the listener; SettingsPage uses it to show the
     * stored size.
     */
    public void setIconPaddingValue(int selectedIndex) {
        this.selectedIndex = selectedIndex;
        invalidate();
    }

    public void setOnIconPaddingChange(SliderListener listener) {
        this.listener = listener;
    }

    private void setPointerSelected(float x) {
        RectF rect = trackRect;

        // Each stop owns a band one eighth of the track width to either side. For a track from 50
        // to 950 (eighth 112.5), x up to 162.5 gives 0, up to 387.5 gives 1, up to 612.5 gives 2,
        // up to 837.5 gives 3, and anything past that gives 4. The outer bands reach one margin
        // beyond the track ends, and x at or left of the view's left edge ends in the final else
        // as 0.
        if (x > rect.left - margin && x < Helpers.offsetByWidthFraction(rect, 1 / 8f, rect.left))
            setValue(0);
        else if (x > Helpers.offsetByWidthFraction(rect, 2 / 8f, rect.left) - rect.width() * (1 / 8f) && x < Helpers.offsetByWidthFraction(rect, 1 / 8f, Helpers.offsetByWidthFraction(rect, 2 / 8f, rect.left)))
            setValue(1);
        else if (x > Helpers.offsetByWidthFraction(rect, 4 / 8f, rect.left) - rect.width() * (1 / 8f) && x < Helpers.offsetByWidthFraction(rect, 1 / 8f, Helpers.offsetByWidthFraction(rect, 4 / 8f, rect.left)))
            setValue(2);
        else if (x > Helpers.offsetByWidthFraction(rect, 6 / 8f, rect.left) - rect.width() * (1 / 8f) && x < Helpers.offsetByWidthFraction(rect, 1 / 8f, Helpers.offsetByWidthFraction(rect, 6 / 8f, rect.left)))
            setValue(3);
        else if (x > rect.left + rect.width() - rect.width() * (1 / 8f) && x < rect.left + rect.width() + margin)
            setValue(4);
        else if (x > rect.left + rect.width() + margin)
            setValue(4);
        else
            setValue(0);


    }

    public void setValue(int value) {

        // Moves within one band pass the same value and do nothing, so the vibration, preference
        // write and refresh happen once per stop change.
        if (selectedIndex != value) {
            LauncherHelper.vibrateShort(this);
            selectedIndex = value;

            SliderListener callback = listener;
            SettingsPage.applyFontSize((SettingsPage) callback.owner, value);
            ((SettingsPage) callback.owner).fontStyle = Launcher.instance.getFontSize();
            SettingsPage page = (SettingsPage) callback.owner;
            LauncherHelper.applyTextStyle((TextView) page.content, 22, page.fontStyle, page.textHex, page.typeface, 0);
            ((TextView) ((SettingsPage) callback.owner).content).setMaxLines(Integer.MAX_VALUE);
            invalidate();
        }

    }
}
