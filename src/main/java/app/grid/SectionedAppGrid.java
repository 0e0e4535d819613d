/*
 * Draws one letter section of the app drawer as a single custom view instead of child views.
 * setApps reads the section's app list and letter, then requests a layout and a redraw. onMeasure
 * sizes the view to whole rows of cellHeight. onDraw writes the letter in the left padding and
 * lays icons and ellipsized labels on a columnCount grid. findTouchedIndex maps a stored touch
 * point back onto the same grid. The paints, bounds and size fields start unset and must be filled
 * in before the first measure or draw.
 */
package app.grid;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.TextPaint;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;


import app.drawer.PathGeometry;
import app.homescreen.CustomView;
import model.AppInfo;

/** One letter section of the drawer in grid mode: the letter on the left, the apps in rows of columnCount icons. */
public final class SectionedAppGrid extends CustomView {
    public float touchX;
    public float touchY;
    public boolean touchActive;
    public List<AppInfo> apps = new ArrayList<>();
    public String sectionLetter = "";
    public int columnCount;
    public int viewWidth;
    public Paint borderPaint;
    public TextPaint headerPaint;
    public TextPaint labelPaint;
    public TextPaint badgeTextPaint;
    public RectF bounds;
    public int horizontalPadding;
    public int cellWidth;
    public int slotWidth;
    public int iconSize;
    public int topMargin;
    public int cellHeight;
    public PathGeometry clickListener;

    public SectionedAppGrid(Context context) {
        super(context);
    }

    /** Index in apps of the icon under (touchX, touchY), or -1. */
    public static int findTouchedIndex(SectionedAppGrid grid) {
        // Positions are measured from the left padding, where the letter sits. A touch inside the
        // padding gives a negative x and returns -1.
        float x = grid.touchX - grid.horizontalPadding;
        if (x < 0 || grid.cellWidth <= 0 || grid.cellHeight <= 0) {
            return -1;
        }
        // For example, touchX 290 with padding 40, cellWidth 100, touchY 130 and cellHeight 120
        // gives column 2 and row 1. With 4 columns that is index 1*4+2 = 6.
        int column = (int) (x / grid.cellWidth);
        int row = (int) (grid.touchY / grid.cellHeight);
        if (column >= grid.columnCount || row < 0) {
            return -1;
        }
        return row * grid.columnCount + column;
    }

    public void setApps(HashMap section) {
        Object list = section.get("SECTION_LIST");
        // A missing list gives an empty section. A missing letter gives the text "null", since
        // String.valueOf turns null into "null".
        this.apps = list == null ? new ArrayList<AppInfo>() : (List<AppInfo>) list;
        this.sectionLetter = String.valueOf(section.get("SECTION_ALPHABET"));
        // The number of apps sets the number of rows, so the height has to be measured again.
        requestLayout();
        invalidate();
    }

    public void setOnClickListener(PathGeometry listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds up to whole rows, for example 7 apps in 4 columns gives (7+3)/4 = 2 rows.
        // Math.max keeps a columnCount of 0 from dividing by zero here.
        int rows = (apps.size() + columnCount - 1) / Math.max(1, columnCount);
        setMeasuredDimension(viewWidth, rows * cellHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float letterY = topMargin + iconSize / 2f;
        canvas.drawText(sectionLetter, horizontalPadding / 2f,
                letterY + (headerPaint.descent() - headerPaint.ascent()) / 2f - headerPaint.descent(), headerPaint);
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = apps.get(i);
            int column = i % columnCount;
            int row = i / columnCount;
            // For example, padding 40, cellWidth 100 and slotWidth 20 put column 2's icon at x
            // 40+200+10 = 250.
            float left = horizontalPadding + column * cellWidth + slotWidth / 2f;
            float top = row * cellHeight + topMargin;
            bounds.set(left, top, left + iconSize, top + iconSize);
            drawFrame(canvas, borderPaint, bounds);
            drawIconAndBadge(canvas, app, bounds, iconSize, borderPaint, badgeTextPaint, topMargin);
            // Labels are cut with an ellipsis to the cell width minus a quarter of the slot width.
            String label = TextUtils.ellipsize(app.getLabel(), labelPaint, cellWidth - slotWidth / 4f,
                    TextUtils.TruncateAt.END).toString();
            // The label's x is the icon's horizontal middle, and its baseline sits just under the
            // icon.
            canvas.drawText(label, left + iconSize / 2f, top + iconSize + topMargin * 0.9f + labelPaint.descent() - labelPaint.ascent() / 2f, labelPaint);
        }
    }
}
