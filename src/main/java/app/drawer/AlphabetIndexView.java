/*
 * Draws a vertical strip of section letters at the view's right edge and, while a finger is on it,
 * a theme-coloured bubble to the left showing the touched letter. onDraw lays the rows out centred
 * vertically and stores bounds, listTop and itemHeight. onTouch hit-tests against those stored
 * values, so touches map to rows only after at least one draw. A hit on a new letter sets bubbleY
 * and currentLetter for the next draw and scrolls the all-apps grid to that section's index;
 * lifting the finger hides the bubble.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.view.MotionEvent;
import android.view.View;

import allapps.AllAppsList;

import geometry.PolarMath;
import ui.pattern.PathDrawUtils;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;

import listeners.AlphabetClickListener;

import java.util.HashMap;
import java.util.List;

public final class AlphabetIndexView extends View implements View.OnTouchListener {
    public Path bubblePath;
    public RectF bubbleRect;
    public Paint circlePaint;

    public Rect itemRect;
    public TextPaint textPaint;

    /**
     * Width in pixels of the letter strip, measured in from the view's right edge.
     */
    public int indexWidth;
    public int itemHeight;
    public int listTop;

    /**
     * Vertical centre of the bubble, set by onTouch to the middle of the touched row and read by
     * onDraw.
     */
    public int bubbleY;
    public float touchX;
    public float touchY;

    public boolean bubbleVisible;

    public int cursorY;

    public Rect bounds;

    public TextPaint highlightPaint;

    /**
     * Letter last acted on, so further moves inside the same row do not scroll again; ACTION_UP
     * resets it to an empty string.
     */
    public String lastLetter;
    public String currentLetter;
    /**
     * Each entry is a HashMap whose "SECTION_ALPHABET" value is the letter shown; list order is
     * both row order and the scroll position used on a hit.
     */
    public List sections;
    public AlphabetSelectionListener listener;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Paint circlePaint = this.circlePaint;
        circlePaint.setStyle(Paint.Style.STROKE);
        circlePaint.setColor(Color.WHITE);
        int left = this.getWidth() - this.indexWidth;
        int width = this.getWidth();
        int height = this.getHeight();
        Rect rect = this.bounds;
        rect.set(left, 0, width, height);
        TextPaint highlightPaint = this.highlightPaint;
        highlightPaint.setTypeface(Launcher.instance.currentTypeface = Typeface.DEFAULT);
        if (this.sections != null) {
            TextPaint textPaint = this.textPaint;
            float textHeight = textPaint.descent() - textPaint.ascent();
            // Row height is the text height plus a quarter, truncated: a text height of 40 px
            // gives 50.
            this.itemHeight = (int) (((textPaint.descent() - textPaint.ascent()) / 4.0f) + textHeight);
            int centerY = this.getHeight() / 2;
            int itemHeight = this.itemHeight;
            // Centres the rows on the view: height 1000 with 10 rows of 50 gives listTop = 500 -
            // 250 = 250; listTop is kept for onTouch while cursorY advances row by row.
            this.listTop = this.cursorY = centerY - this.sections.size() * itemHeight / 2;
            for (int index = 0; index < this.sections.size(); index++) {
                int itemTop = this.cursorY;
                this.itemRect.set(rect.left, itemTop, rect.right, this.itemHeight + itemTop);
                String letter = String.valueOf(((HashMap) this.sections.get(index)).get("SECTION_ALPHABET"));
                // Letters start 40% of the way across the strip; the baseline below puts the glyph
                // box's centre on the row's midpoint.
                float textX = rect.width() * 40 / 100 + rect.left;
                float itemCenterY = this.itemHeight / 2 + this.cursorY;
                canvas.drawText(letter, textX,
                        (textPaint.descent() - textPaint.ascent()) / 2.0f + itemCenterY - textPaint.descent(), textPaint);
                this.cursorY += this.itemHeight;
            }
        }
        if (this.bubbleVisible) {
            // Letter bubble left of the index strip, with a pointed tail toward it.
            circlePaint.setStyle(Paint.Style.STROKE);
            // Bubble radius is 37% of the width left of the strip: a 600 px view with a 100 px
            // strip gives (500 * 37) / 100 = 185.
            int radius = (this.getWidth() - rect.width()) * 37 / 100;
            circlePaint.setStyle(Paint.Style.FILL_AND_STROKE);
            circlePaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            RectF bubbleRect = this.bubbleRect;
            int bubbleY = this.bubbleY;
            int diameter = radius + radius;
            // The bubble circle spans x from 0 to 2r and is centred vertically on bubbleY.
            bubbleRect.set(radius - radius, bubbleY - radius, diameter, bubbleY + radius);
            Path path = this.bubblePath;
            path.reset();
            // Starting at 40 degrees and sweeping 280 degrees leaves an open gap on the right
            // side, facing the strip; the tail triangle drawn next covers it.
            path.arcTo(bubbleRect, 40.0f, 280.0f);
            canvas.drawPath(path, circlePaint);
            double radiusD = radius;
            float tailStartX = (float) PolarMath.sinePointX(2.2689280275926285, radiusD, radiusD);
            float tailStartY = (float) PathDrawUtils.cosineOffsetFrom(2.2689280275926285, radiusD, this.bubbleY);
            path.reset();
            // Tail tip sits at radius/2 + 2r on the row's centre line: with r = 185 that is 92 +
            // 370 = 462.
            path.moveTo(radius / 2 + diameter, this.bubbleY);
            path.lineTo(tailStartX, tailStartY);
            path.lineTo((float) (Math.sin(0.8726646259971648) * radiusD + radiusD),
                    (float) PathDrawUtils.cosineOffsetFrom(0.8726646259971648, radiusD, this.bubbleY));
            path.close();
            canvas.drawPath(path, circlePaint);
            float letterY = this.bubbleY;
            // The letter is drawn at x = radius, the circle's centre column, with its glyph box
            // centred on bubbleY.
            canvas.drawText(this.currentLetter, radius,
                    (highlightPaint.descent() - highlightPaint.ascent()) / 2.0f + letterY - highlightPaint.descent(),
                    highlightPaint);
        }
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // Clearing lastLetter on lift lets the same letter trigger a scroll again in the next
        // gesture.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            this.lastLetter = "";
            this.bubbleVisible = false;
            this.invalidate();
        } else {
            this.touchX = event.getX();
            this.touchY = event.getY();
            // Touches outside the strip's x range, with strict bounds, hide the bubble and return
            // false so the event is not consumed.
            if (!(this.touchX > (float) this.bounds.left) || !(this.touchX < (float) this.bounds.right)) {
                this.bubbleVisible = false;
                this.invalidate();
                return false;
            }
            if (this.sections == null) {
                return true;
            }
            int itemTop = this.listTop;
            int index = 0;
            // Walks the rows from the top: with listTop 250 and itemHeight 50, touchY 330 falls in
            // row 1 (300 to 350). Strict comparisons mean a touch exactly on a row boundary
            // matches no row.
            while (itemTop < this.listTop + this.sections.size() * this.itemHeight) {
                if (this.touchY > (float) itemTop && this.touchY < (float) (itemTop + this.itemHeight)) {
                    String letter = null;
                    if (index >= 0 && index < this.sections.size()) {
                        Object section = this.sections.get(index);
                        letter = String.valueOf(((HashMap) section).get("SECTION_ALPHABET"));
                    }
                    this.currentLetter = letter;
                    if (letter != null && !this.lastLetter.equals(letter)) {
                        // The itemTop terms cancel, so this is half a row; in the example bubbleY
                        // becomes 300 + 25 = 325.
                        int halfHeight = (this.itemHeight + itemTop - itemTop) / 2;
                        this.bubbleY = halfHeight + itemTop;
                        this.bubbleVisible = true;
                        this.invalidate();
                        this.lastLetter = this.currentLetter;
                        // The listener must be an AlphabetClickListener whose owner is an
                        // AllAppsList; the position scrolled to is the section index itself.
                        AllAppsList allAppsList = (AllAppsList) ((AlphabetClickListener) this.listener).owner;
                        WrapContentGridLayoutManager layoutManager = allAppsList.appLayoutManager;
                        layoutManager.scrollToPositionWithOffset(index, 0);
                        return true;
                    }
                }
                index += 1;
                itemTop += this.itemHeight;
            }
        }
        // Moves inside the strip are consumed even when no row matched.
        return true;
    }

    public void setAlphabetList(List<HashMap<String, Object>> list) {
        this.sections = list;
        this.invalidate();
    }

    public void setOnAllAppsAlphabetListener(AlphabetSelectionListener listener) {
        this.listener = listener;
    }

    public AlphabetIndexView(Context context) {
        super(context);
    }
}
