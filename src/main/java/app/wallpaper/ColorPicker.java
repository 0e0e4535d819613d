/*
 * Custom-drawn row of five color swatches plus an add button, laid out in six equal slots across
 * the view width. onDraw recomputes the geometry from the current size and stores each circle's
 * bounds in the RectF fields. onTouchEvent hit-tests the recorded touch-down point against those
 * bounds, so taps can only match after a draw. Picking a swatch stores its hex string, redraws and
 * reports it to the ColorChangeListener, while the add slot opens a ColorDialog. Colors are kept
 * without a leading '#', which is prepended when parsed.
 */
package app.wallpaper;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;

import app.launcher.util.LauncherHelper;

import androidx.core.graphics.drawable.DrawableCompat;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import listeners.AlphabetClickListener;

import dialogs.ColorDialog;

import java.util.ArrayList;
import java.util.List;

public final class ColorPicker extends View {
    public float centerX;
    public float centerY;
    public float circleRadius;
    public final Paint circlePaint;
    public final Context context;
    /**
     * Must hold at least five entries, read by index 0 to 4 on every draw and tap. Each needs six
     * or eight hex digits, or Color.parseColor throws IllegalArgumentException.
     */
    public final List<String> colors;
    public final Paint ringPaint;
    /**
     * Set through setOnColorChange before any swatch is tapped, since the tap handler calls it
     * directly.
     */
    public ColorChangeListener listener;
    public final Drawable addIcon;
    public float spacing;
    public float padding;
    public final TextPaint textPaint;
    public final String textColor;
    public String selectedColor;
    /**
     * Point of the last ACTION_DOWN. The hit tests use this point, not the point where the finger
     * lifts.
     */
    public float touchDownX, touchDownY;

    /**
     * Written by onDraw and read by onTouchEvent. Before the first draw all are empty at zero, and
     * the strict comparisons in the hit tests then match nothing.
     */
    public final RectF addBounds;
    public final RectF firstBounds;
    public final RectF secondBounds;
    public final RectF thirdBounds;
    public final RectF fourthBounds;
    public final RectF fifthBounds;

    public ColorPicker(Launcher launcher, ArrayList<String> colorList) {
        super(launcher);
        this.textColor = "FFFFFF";
        setWillNotDraw(false);
        this.context = launcher;
        this.colors = colorList;
        selectedColor = Launcher.instance.getThemeColor();
        this.circlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // Flag 1 is Paint.ANTI_ALIAS_FLAG.
        this.textPaint = new TextPaint(1);
        this.circlePaint.setColor(Color.WHITE);
        // onDraw switches this paint to FILL on every draw, so this stroke style and width are
        // replaced before first use.
        this.circlePaint.setStyle(Paint.Style.STROKE);
        this.circlePaint.setStrokeWidth(3.0f);

        this.addBounds = new RectF();
        this.firstBounds = new RectF();
        this.secondBounds = new RectF();
        this.thirdBounds = new RectF();
        this.fourthBounds = new RectF();
        this.fifthBounds = new RectF();

        this.addIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.add, launcher.getTheme());
        // 14dp is converted to pixels for the display density and truncated to an int, e.g. 42 at
        // density 3.0.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0f, getResources().getDisplayMetrics());
        TextPaint textPaint = this.textPaint;
        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.LEFT);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // There are six slots of spacing width each. For a 600x200 view: spacing 100, first center
        // x 50, radius 30, padding 10, center y 130. Circles then sit at x 50, 150, 250, 350 and
        // 450, and the add button at 550.
        this.spacing = getWidth() / 6.0f;
        this.centerX = (this.spacing * 5.0f) / 10.0f;
        this.circleRadius = (this.spacing * 3.0f) / 10.0f;
        this.padding = this.spacing / 10.0f;
        this.centerY = ((getHeight() * 65) / 100.0f);
        Paint ring = this.ringPaint;
        ring.setColor(Color.WHITE);
        ring.setStyle(Paint.Style.STROKE);
        // With radius 30 the ring stroke is 6 px, centered on the circle edge. The fill drawn
        // after it covers the inner half, leaving a 3 px white outline outside.
        ring.setStrokeWidth(this.circleRadius / 5.0f);
        Paint fill = this.circlePaint;
        fill.setStyle(Paint.Style.FILL);
        float firstRadius = this.circleRadius;
        float firstX = this.centerX;
        float firstY = this.centerY;
        RectF first = this.firstBounds;
        first.set(firstX - firstRadius, firstY - firstRadius, firstX + firstRadius, firstY + firstRadius);
        List<String> list = this.colors;
        // Each swatch is drawn as ring first, then fill on top in the same bounds. Only the second
        // drawCircle uses the color just set.
        fill.setColor(Color.parseColor("#" + list.get(0)));
        canvas.drawCircle(first.centerX(), first.centerY(), first.width() / 2.0f, ring);
        canvas.drawCircle(first.centerX(), first.centerY(), first.width() / 2.0f, this.circlePaint);
        float secondStep = this.spacing;
        float secondRadius = this.circleRadius;
        float secondX = this.centerX + secondStep;
        float secondY = this.centerY;
        RectF second = this.secondBounds;
        second.set(secondX - secondRadius, secondY - secondRadius, secondX + secondRadius, secondY + secondRadius);
        fill.setColor(Color.parseColor("#" + list.get(1)));
        canvas.drawCircle(second.centerX(), second.centerY(), second.width() / 2.0f, ring);
        canvas.drawCircle(second.centerX(), second.centerY(), second.width() / 2.0f, this.circlePaint);
        float thirdStep = this.spacing;
        float thirdRadius = this.circleRadius;
        float thirdX = (thirdStep * 2.0f) + this.centerX;
        float thirdY = this.centerY;
        RectF third = this.thirdBounds;
        third.set(thirdX - thirdRadius, thirdY - thirdRadius, thirdX + thirdRadius, thirdY + thirdRadius);
        fill.setColor(Color.parseColor("#" + list.get(2)));
        canvas.drawCircle(third.centerX(), third.centerY(), third.width() / 2.0f, ring);
        canvas.drawCircle(third.centerX(), third.centerY(), third.width() / 2.0f, this.circlePaint);
        float fourthStep = this.spacing;
        float fourthRadius = this.circleRadius;
        float fourthX = (fourthStep * 3.0f) + this.centerX;
        float fourthY = this.centerY;
        RectF fourth = this.fourthBounds;
        fourth.set(fourthX - fourthRadius, fourthY - fourthRadius, fourthX + fourthRadius, fourthY + fourthRadius);
        fill.setColor(Color.parseColor("#" + list.get(3)));
        canvas.drawCircle(fourth.centerX(), fourth.centerY(), fourth.width() / 2.0f, ring);
        canvas.drawCircle(fourth.centerX(), fourth.centerY(), fourth.width() / 2.0f, this.circlePaint);
        float fifthStep = this.spacing;
        float fifthRadius = this.circleRadius;
        float fifthX = (fifthStep * 4.0f) + this.centerX;
        float fifthY = this.centerY;
        RectF fifth = this.fifthBounds;
        fifth.set(fifthX - fifthRadius, fifthY - fifthRadius, fifthX + fifthRadius, fifthY + fifthRadius);
        fill.setColor(Color.parseColor("#" + list.get(4)));
        canvas.drawCircle(fifth.centerX(), fifth.centerY(), fifth.width() / 2.0f, ring);
        canvas.drawCircle(fifth.centerX(), fifth.centerY(), fifth.width() / 2.0f, this.circlePaint);
        float addStep = this.spacing;
        float addRadius = this.circleRadius;
        float addX = (addStep * 5.0f) + this.centerX;
        float addY = this.centerY;
        RectF add = this.addBounds;
        // Unlike the swatches, the add bounds are truncated toward zero to whole pixels.
        add.set((int) (addX - addRadius), (int) (addY - addRadius), (int) (addX + addRadius), (int) (addY + addRadius));
        // In the 600x200 example the add bounds are 520..580 by 100..160 and the inset is 20. The
        // icon is translated to (530,110) and sized 40x40, which centers it in the slot.
        int inset = getHeight() / 10;
        Drawable drawable = this.addIcon;
        if (drawable != null) {
            // save/restore keeps the translation from shifting the label drawn afterwards.
            canvas.save();
            canvas.translate(add.left + (inset / 2.0f), add.top + (inset / 2.0f));
            drawable.setBounds(0, 0, ((int) add.width()) - inset, ((int) add.width()) - inset);
            // mutate gives this drawable its own state, so the tint does not change other
            // drawables loaded from the same resource.
            Drawable drawableMutate = drawable.mutate();
            DrawableCompat.setTint(drawableMutate, -1);
            drawableMutate.draw(canvas);
            canvas.restore();
        }
        TextPaint textPaint = this.textPaint;
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setColor(Color.parseColor("#" + this.textColor));
        String string = this.context.getResources().getString(R.string.wallpaper_color);
        float textPadding = this.padding;
        // The label baseline sits at (2*padding, 4*padding), e.g. (20, 40) in the example above.
        canvas.drawText(string, 2 * textPadding, 4 * textPadding, textPaint);
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Action 0 is ACTION_DOWN and 1 is ACTION_UP. Any other action returns false with no hit
        // test.
        int action = motionEvent.getAction();
        if (action != 0) {
            if (action != 1) {
                return false;
            }
        } else {
            // On a down event the stored point and the current point are the same, so the slop
            // check below compares the point with itself.
            this.touchDownX = motionEvent.getX();
            this.touchDownY = motionEvent.getY();
        }
        float x = motionEvent.getX();
        float y = motionEvent.getY();
        // Bounds are tested only when the helper accepts the current point as within tap slop of
        // the down point. Swatches are checked left to right, and the first hit returns.
        if (LauncherHelper.isTapWithinSlop(this.touchDownX, x, this.touchDownY, y, false, false)) {
            float downX = this.touchDownX;
            RectF first = this.firstBounds;
            float firstLeft = first.left;
            List<String> list = this.colors;
            // The strict comparisons exclude edges. Each circle is 0.6 of a slot wide, so the six
            // bounds never overlap and at most one test can match.
            if (downX > firstLeft && downX < first.right) {
                float downY = this.touchDownY;
                if (downY > first.top && downY < first.bottom) {
                    selectedColor = list.get(0);
                    invalidate();
                    ColorChangeListener colorChangeListener = this.listener;
                    String color = this.selectedColor;
                    ((ColorChangeListener) colorChangeListener).onColorChanged(color);
                    return false;
                }
            }

            RectF second = this.secondBounds;
            if (downX > second.left && downX < second.right) {
                float downY = this.touchDownY;
                if (downY > second.top && downY < second.bottom) {
                    selectedColor = list.get(1);
                    invalidate();
                    ColorChangeListener colorChangeListener = this.listener;
                    String color = this.selectedColor;
                    ((ColorChangeListener) colorChangeListener).onColorChanged(color);
                    return false;
                }
            }

            RectF third = this.thirdBounds;
            if (downX > third.left && downX < third.right) {
                float downY = this.touchDownY;
                if (downY > third.top && downY < third.bottom) {
                    selectedColor = list.get(2);
                    invalidate();
                    ColorChangeListener colorChangeListener = this.listener;
                    String color = this.selectedColor;
                    ((ColorChangeListener) colorChangeListener).onColorChanged(color);
                    return false;
                }
            }
            RectF fourth = this.fourthBounds;
            if (downX > fourth.left && downX < fourth.right) {
                float downY = this.touchDownY;
                if (downY > fourth.top && downY < fourth.bottom) {
                    selectedColor = list.get(3);
                    invalidate();
                    ColorChangeListener colorChangeListener = this.listener;
                    String color = this.selectedColor;
                    ((ColorChangeListener) colorChangeListener).onColorChanged(color);
                    return false;
                }
            }
            RectF fifth = this.fifthBounds;
            if (downX > fifth.left && downX < fifth.right) {
                float downY = this.touchDownY;
                if (downY > fifth.top && downY < fifth.bottom) {
                    selectedColor = list.get(4);
                    invalidate();
                    ColorChangeListener colorChangeListener = this.listener;
                    String color = this.selectedColor;
                    ((ColorChangeListener) colorChangeListener).onColorChanged(color);
                    return false;
                }
            }
            RectF add = this.addBounds;
            if (downX > add.left && downX < add.right) {
                float downY = this.touchDownY;
                if (downY > add.top && downY < add.bottom) {
                    // The add slot leaves selectedColor unchanged. It hides the launcher's ad view
                    // and shows a ColorDialog whose listener wraps this picker with code 9.
                    Launcher.instance.hideAdView();
                    AlphabetClickListener alphabetClickListener = new AlphabetClickListener(this, 9);
                    ColorDialog colorDialog = new ColorDialog(this.context, alphabetClickListener);
                    colorDialog.dialog.show();
                }
            }
        }
        // Every path returns false, so the event is reported as not handled.
        return false;
    }

    public void setOnColorChange(ColorChangeListener colorChangeListener) {
        this.listener = colorChangeListener;
    }

    /**
     * Stores a hex string chosen elsewhere and requests a redraw. Unlike a tap, it does not notify
     * the listener.
     */
    public void setWallpaperColor(String color) {
        selectedColor = color;
        invalidate();
    }

}
