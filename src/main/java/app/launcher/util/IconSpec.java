package app.launcher.util;

import android.graphics.Typeface;

/**
 * Size and style of a LauncherIconView (home slot, folder or app-list icon). Callers set the 16 fields in this
 * order; the names other files used for them, by position:
 * width (iconWidth); height (iconHeight);
 * boxWidth (iconLayer1Width/iconSizePercent/widthPercent/textPaddingHorizontalInPercentage, LauncherIconView's gridBadgeScale);
 * boxHeight (iconLayer1Height/labelSizePercent/heightPercent/textPaddingVerticalInPercentage, listBadgeScale);
 * iconWidthPercent (iconLayer2Width/iconStyle/iconOption/scale, AppSearchPanel's fontSize, gridIconPercent);
 * iconHeightPercent (iconLayer2Height/labelStyle/labelOption/iconMode/alpha/shapeAlpha, listIconPercent);
 * fontSize (fontStyle/textStyle/labelTextSizeExtra); typeface; shapeColor (fontColor/iconColor, FolderView's iconStyle);
 * showLabel (shadow/showText/drawShape/showLabels); offsetX (left/leftMargin/labelBackgroundColor/showImage);
 * offsetY (top/rightMargin/iconBackgroundColor/showOnlyShadow); folderIconPercent (iconLayer3Scale/padding/iconShape/
 * topMargin/offset); shapeIds (alignmentRules/textSizeOptions/gravity); showIcon (clickable/twoLineLabel/
 * singleLineLabel/drawBackground/isEdit); showNotificationDot (focusable/transparentLabel/drawShadow/showText/isPlacholder).
 */
public final class IconSpec {
    /** Cell width and height in pixels (the grid layout works from the width, the list layout from the height). */
    public int width;
    public int height;
    /** Icon box in percent of the cell; the notification badge takes 15% of it. */
    public int boxWidth;
    public int boxHeight;
    /** App icon image in percent of the cell (grid: of the width, list: of the height). */
    public int iconWidthPercent;
    public int iconHeightPercent;
    /** Label size (sp) added to the base text size. */
    public int fontSize;
    public Typeface typeface;
    /** Colour hex (without '#') of the icon shape. */
    public String shapeColor;
    public boolean showLabel;
    /** Position of the icon view inside its parent, in pixels. */
    public int offsetX;
    public int offsetY;
    /** Ring of a folder's four mini-icons, in percent of the icon box. */
    public int folderIconPercent;
    public int[] shapeIds;
    public boolean showIcon;
    public boolean showNotificationDot;
}
