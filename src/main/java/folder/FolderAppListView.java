/*
 * Draws one section of an app list as a custom view: the section letter beside the first row and,
 * for each app, a framed icon with badge and an ellipsized label, each row rowHeight tall. setApps
 * takes the section map, and the view's height follows the app count. The public size and paint
 * fields are not set here; bounds, the paints and the sizes must be filled in before the view is
 * measured and drawn. findTouchedIndex turns the stored touch point into a row index.
 */
package folder;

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

/** One letter section of the drawer in list mode: the letter on the left, one row (icon and label) per app. */
public final class FolderAppListView extends CustomView {
    public float touchX;
    public float touchY;
    public boolean touchActive;
    public List<AppInfo> folderApps = new ArrayList<>();
    public String sectionLetter = "";
    public int viewWidth;
    public Paint borderPaint;
    public TextPaint headerPaint;
    public TextPaint labelPaint;
    public TextPaint badgeTextPaint;
    public RectF bounds;
    public int horizontalPadding;
    public int contentWidth;
    public int iconSize;
    public int verticalPadding;
    public int rowHeight;
    public int iconGap;
    public PathGeometry clickListener;

    public FolderAppListView(Context context) {
        super(context);
    }

    /** Index in folderApps of the row under (touchX, touchY), or -1. */
    public static int findTouchedIndex(FolderAppListView listView) {
        // Touches in the letter column left of horizontalPadding or above the top miss, and a
        // rowHeight of 0 or less is rejected before it is used as a divisor.
        if (listView.touchX < listView.horizontalPadding || listView.rowHeight <= 0 || listView.touchY < 0) {
            return -1;
        }
        // e.g. touchY 130 with rowHeight 60 gives row 2.
        return (int) (listView.touchY / listView.rowHeight);
    }

    public void setApps(HashMap section) {
        Object list = section.get("SECTION_LIST");
        // A missing list leaves the section empty; a missing letter shows as "null".
        this.folderApps = list == null ? new ArrayList<AppInfo>() : (List<AppInfo>) list;
        this.sectionLetter = String.valueOf(section.get("SECTION_ALPHABET"));
        requestLayout();
        invalidate();
    }

    public void setOnClickListener(PathGeometry listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure specs are ignored: 4 apps at rowHeight 60 give 240 pixels of height at
        // viewWidth.
        setMeasuredDimension(viewWidth, folderApps.size() * rowHeight);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The letter is centred vertically on the first row's icon centre: its baseline is that
        // centre plus half the text height minus the descent.
        float letterY = verticalPadding + iconSize / 2f;
        canvas.drawText(sectionLetter, horizontalPadding / 2f,
                letterY + (headerPaint.descent() - headerPaint.ascent()) / 2f - headerPaint.descent(), headerPaint);
        for (int i = 0; i < folderApps.size(); i++) {
            AppInfo app = folderApps.get(i);
            float left = horizontalPadding;
            float top = i * rowHeight + verticalPadding;
            // bounds is reused for every row's icon square.
            bounds.set(left, top, left + iconSize, top + iconSize);
            drawFrame(canvas, borderPaint, bounds);
            drawIconAndBadge(canvas, app, bounds, iconSize, borderPaint, badgeTextPaint, verticalPadding);
            float labelX = left + iconSize + iconGap;
            // The label gets the content width left after the icon and gap, and is cut with an
            // ellipsis at the end.
            String label = TextUtils.ellipsize(app.getLabel(), labelPaint, contentWidth - iconSize - iconGap,
                    TextUtils.TruncateAt.END).toString();
            canvas.drawText(label, labelX,
                    top + iconSize / 2f + (labelPaint.descent() - labelPaint.ascent()) / 2f - labelPaint.descent(), labelPaint);
        }
    }
}
