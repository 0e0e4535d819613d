/*
 * Draws the app drawer's top bar in one of two states chosen by searchOpen. Closed, a rounded
 * search field with an icon and title fills the left part and the right 30% holds grid, list and
 * settings buttons, with the grid and list icons switching on viewMode. Open, the field spans the
 * width with back and clear icons and hosts the searchEdit child. onDraw recomputes every rect and
 * icon size on each pass, onLayout places searchEdit from the rects of the latest draw, and
 * closeSearchBox returns to the closed state and swaps the drawer panels through the buttons
 * listener.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import allapps.AllAppsList;
import allapps.AllAppsSearchListener;

import app.launcher.util.LauncherHelper;

import com.lw.circuituilauncher.Launcher;

public final class SearchBarView extends ViewGroup {
    /**
     * Compared with "GRID_TYPE" and "LIST_TYPE" to pick active icons; any other value shows both
     * buttons inactive.
     */
    public String viewMode;
    /**
     * Overwritten during each draw: 50% of the field height for the back and search icons, 60% for
     * the clear icon.
     */
    public int iconSize;
    public int horizontalMargin;

    public EditText searchEdit;

    public RectF settingsRect;
    public RectF gridRect;
    public RectF listRect;
    public RectF clearRect;
    public RectF backRect;
    /**
     * Each draw sets only the rects its mode uses: the closed state leaves clearRect as it was,
     * and the open state leaves gridRect, listRect and settingsRect from the last closed draw.
     */
    public RectF searchRect;

    public int verticalMargin;
    public float toolbarIconSize;
    public float touchX;
    public float touchY;
    /**
     * 30% of the view width, split into three equal button cells.
     */
    public float rightPanelWidth;

    /**
     * Chooses the drawing mode and whether onLayout positions searchEdit.
     */
    public boolean searchOpen;

    public Drawable backIcon;
    public Drawable searchIcon;
    public Drawable clearIcon;

    public Drawable listIconActive;
    public Drawable listIconInactive;
    public Drawable gridIconActive;
    public Drawable settingsIcon;
    public Drawable gridIconInactive;

    public Context context;
    public Paint fillPaint;
    public String title;
    public TextPaint textPaint;
    public SearchBoxButtonsListener buttonsListener;

    public final void closeSearchBox() {
        // The guard makes repeated calls do nothing once the box is closed.
        if (this.searchOpen) {
            this.searchEdit.setText("");
            this.searchOpen = false;
            this.removeView(this.searchEdit);
            LauncherHelper.hideCustomKeyboard();
            this.invalidate();
            // buttonsListener must be an AllAppsSearchListener, or this cast throws.
            AllAppsSearchListener searchListener = (AllAppsSearchListener) this.buttonsListener;
            Log.d("SearchBar", "Search box searchBoxClose");
            AllAppsList allAppsList = searchListener.allAppsList;
            // Closing shows listPanel and hides appsPanel.
            allAppsList.listPanel.setVisibility(View.VISIBLE);
            allAppsList.appsPanel.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Margins scale with the bar: a 1000 x 150 bar gives verticalMargin 21 and
        // horizontalMargin 50.
        this.verticalMargin = this.getHeight() * 14 / 100;
        this.horizontalMargin = this.getWidth() * 5 / 100;

        // Tints are reapplied on every draw with MULTIPLY, so a changed theme colour shows on the
        // next invalidate.
        if (this.searchIcon != null) {
            this.searchIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);
        }

        if (this.clearIcon != null) {
            this.clearIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);
        }

        if (this.backIcon != null) {
            this.backIcon.setColorFilter(Color.parseColor("#E8E8E8"), PorterDuff.Mode.MULTIPLY);
        }

        if (this.gridIconActive != null) {
            this.gridIconActive.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        }

        if (this.gridIconInactive != null) {
            this.gridIconInactive.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        }

        if (this.listIconActive != null) {
            this.listIconActive.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        }

        if (this.listIconInactive != null) {
            this.listIconInactive.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        }

        if (this.settingsIcon != null) {
            this.settingsIcon.setColorFilter(Color.parseColor("#" + Launcher.instance.getThemeColor()), PorterDuff.Mode.MULTIPLY);
        }

        TextPaint textPaint = this.textPaint;
        textPaint.setTypeface(Launcher.instance.currentTypeface = Typeface.DEFAULT);
        RectF searchRect = this.searchRect;
        Paint fillPaint = this.fillPaint;
        if (this.searchOpen) {
            searchRect.set(this.horizontalMargin, this.verticalMargin, this.getWidth() - this.horizontalMargin, this.getHeight() - this.verticalMargin);
            fillPaint.setStyle(Paint.Style.FILL);
            // The "#80" prefix supplies an alpha byte, giving a roughly half-opaque fill; it needs
            // a six-digit theme colour to form a valid #AARRGGBB string.
            fillPaint.setColor(Color.parseColor("#80" + Launcher.instance.getThemeColor()));
            // A corner radius of half the width is larger than half the height, so the short ends
            // come out fully rounded.
            canvas.drawRoundRect(searchRect, searchRect.width() / 2.0f, searchRect.width() / 2.0f, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(4.0f);
            fillPaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2.0f, searchRect.width() / 2.0f, fillPaint);

            RectF backRect = this.backRect;
            // Back cell is 2.2 margins wide at the field's left: a field from 50 to 950 gives a
            // cell from 50 to 160, and a 108 px tall field gives a 54 px icon centred in it.
            backRect.set(searchRect.left, searchRect.top, this.horizontalMargin * 2.2f + searchRect.left, searchRect.bottom);
            this.iconSize = (int) (searchRect.height() * 0.5f);
            canvas.save();
            canvas.translate(backRect.width() / 2.0f + backRect.left - this.iconSize / 2,
                    backRect.height() / 2.0f + backRect.top - this.iconSize / 2);
            this.backIcon.setBounds(0, 0, this.iconSize, this.iconSize);
            this.backIcon.draw(canvas);
            canvas.restore();

            RectF clearRect = this.clearRect;
            // Clear cell mirrors the back cell at the field's right edge, with a larger icon at
            // 60% of the field height.
            clearRect.set(searchRect.right - this.horizontalMargin * 2.2f, searchRect.top, searchRect.right, searchRect.bottom);
            this.iconSize = (int) (searchRect.height() * 0.6f);
            canvas.save();
            canvas.translate(clearRect.width() / 2.0f + clearRect.left - this.iconSize / 2,
                    clearRect.height() / 2.0f + clearRect.top - this.iconSize / 2);
            this.clearIcon.setBounds(0, 0, this.iconSize, this.iconSize);
            this.clearIcon.draw(canvas);
            canvas.restore();
        } else {
            this.rightPanelWidth = this.getWidth() * 0.3f;
            // Closed, the field stops short of the right panel: width 1000 gives rightPanelWidth
            // 300 and a field right edge of 1000 - 300 - 50 = 650.
            searchRect.set(this.horizontalMargin, this.verticalMargin, this.getWidth() - this.rightPanelWidth - this.horizontalMargin, this.getHeight() - this.verticalMargin);
            RectF gridRect = this.gridRect;
            float searchRight = searchRect.right;
            int horizontalMargin = this.horizontalMargin;
            // Button cells start half a margin right of the field: with the example numbers, grid
            // spans 675 to 775, list 775 to 875, and settings 875 to 975.
            gridRect.set(horizontalMargin * 0.5f + searchRight, this.verticalMargin,
                    this.rightPanelWidth / 3.0f + (horizontalMargin * 0.5f + searchRight), this.getHeight() - this.verticalMargin);
            RectF listRect = this.listRect;
            listRect.set(gridRect.right, this.verticalMargin, this.rightPanelWidth / 3.0f + gridRect.right, this.getHeight() - this.verticalMargin);
            RectF settingsRect = this.settingsRect;
            settingsRect.set(listRect.right, this.verticalMargin, this.rightPanelWidth / 3.0f + listRect.right, this.getHeight() - this.verticalMargin);

            fillPaint.setStyle(Paint.Style.FILL);
            fillPaint.setColor(Color.parseColor("#80" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2.0f, searchRect.width() / 2.0f, fillPaint);
            fillPaint.setStyle(Paint.Style.STROKE);
            fillPaint.setStrokeWidth(4.0f);
            fillPaint.setColor(Color.parseColor("#" + Launcher.instance.getThemeColor()));
            canvas.drawRoundRect(searchRect, searchRect.width() / 2.0f, searchRect.width() / 2.0f, fillPaint);

            RectF backRect = this.backRect;
            // The search icon reuses the back cell, so it sits in the same spot as the back icon
            // does when open.
            backRect.set(searchRect.left, searchRect.top, this.horizontalMargin * 2.2f + searchRect.left, searchRect.bottom);
            this.iconSize = (int) (searchRect.height() * 0.5f);
            canvas.save();
            canvas.translate(backRect.width() / 2.0f + backRect.left - this.iconSize / 2,
                    backRect.height() / 2.0f + backRect.top - this.iconSize / 2);
            this.searchIcon.setBounds(0, 0, this.iconSize, this.iconSize);
            this.searchIcon.draw(canvas);
            canvas.restore();

            float titleY = this.getHeight() / 2;
            // The title starts at the search icon cell's right edge, with its glyph box centred on
            // the bar's middle.
            canvas.drawText(this.title, backRect.right,
                    (textPaint.descent() - textPaint.ascent()) / 2.0f + titleY - textPaint.descent(), textPaint);

            // Toolbar icons are 78% of a cell's width: a 100 px cell gives 78 px icons, centred in
            // each cell.
            this.toolbarIconSize = gridRect.width() * 0.78f;
            canvas.save();
            canvas.translate(gridRect.width() / 2.0f + gridRect.left - this.toolbarIconSize / 2.0f,
                    gridRect.height() / 2.0f + gridRect.top - this.toolbarIconSize / 2.0f);
            if (this.viewMode.equals("GRID_TYPE")) {
                int iconSizeInt = (int) this.toolbarIconSize;
                this.gridIconActive.setBounds(0, 0, iconSizeInt, iconSizeInt);
                this.gridIconActive.draw(canvas);
            } else {
                int iconSizeInt = (int) this.toolbarIconSize;
                this.gridIconInactive.setBounds(0, 0, iconSizeInt, iconSizeInt);
                this.gridIconInactive.draw(canvas);
            }
            canvas.restore();

            fillPaint.setColor(Color.WHITE);
            canvas.save();
            canvas.translate(listRect.width() / 2.0f + listRect.left - this.toolbarIconSize / 2.0f,
                    listRect.height() / 2.0f + listRect.top - this.toolbarIconSize / 2.0f);
            if (this.viewMode.equals("LIST_TYPE")) {
                int iconSizeInt = (int) this.toolbarIconSize;
                this.listIconActive.setBounds(0, 0, iconSizeInt, iconSizeInt);
                this.listIconActive.draw(canvas);
            } else {
                int iconSizeInt = (int) this.toolbarIconSize;
                this.listIconInactive.setBounds(0, 0, iconSizeInt, iconSizeInt);
                this.listIconInactive.draw(canvas);
            }
            canvas.restore();

            canvas.save();
            canvas.translate(settingsRect.width() / 2.0f + settingsRect.left - this.toolbarIconSize / 2.0f,
                    settingsRect.height() / 2.0f + settingsRect.top - this.toolbarIconSize / 2.0f);
            int iconSizeInt = (int) this.toolbarIconSize;
            this.settingsIcon.setBounds(0, 0, iconSizeInt, iconSizeInt);
            this.settingsIcon.draw(canvas);
            canvas.restore();
        }
    }

    @Override
    public final void onLayout(boolean changed, int l, int t, int r, int b) {
        // The child is positioned only while the box is open and searchEdit exists; otherwise it
        // is left untouched.
        if (this.searchOpen && this.searchEdit != null) {
            // The measured width is the field width minus three margins.
            int desiredWidth = (int) this.searchRect.width() - (this.horizontalMargin * 3);
            int desiredHeight = (int) this.searchRect.height();
            this.searchEdit.measure(desiredWidth, desiredHeight);

            int searchEditPosLeft = (int) (this.backRect.right);
            // The right edge comes from the field's width rather than its right coordinate: width
            // 900 and margin 50 give 835, with the left edge at backRect.right, 160.
            float rightEdge = this.searchRect.width();
            rightEdge -= (this.horizontalMargin * 1.3f);
            int searchEditPosRight = (int) (rightEdge);
            this.searchEdit.layout(searchEditPosLeft, (int) this.searchRect.top, searchEditPosRight, (int) this.searchRect.bottom);
        }
    }

    public void setOnSearchBoxButtonsListener(SearchBoxButtonsListener listener) {
        this.buttonsListener = listener;
    }

    public SearchBarView(Context context) {
        super(context);
    }
}
