/*
 * Draws a fixed pattern of thin lines, small circles and a centered square in one tint over an
 * opaque black background. The constructor picks the tint, either from a caller-supplied color
 * value or from the 20-entry palette that getPossibleColorList builds. It also fixes every
 * size-derived measure (unit, lineOffset, dotRadius) from the width and height it is given. onDraw
 * fills the canvas black, sets the shared Paint to a thin stroke in that tint, draws the square
 * and then calls drawGlyph. drawGlyph reuses the one Path and Paint for every segment, switching
 * style, cap and width as it goes, and calls drawDot and drawFilledDot for the circles.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * Extends PaletteView by supplying its palette and default brightness, and also reads that palette
 * itself in the constructor to choose fillColor.
 */
public final class GlyphView2 extends PaletteView
{
    /**
     * Half the side of the centered square, set to 6% of currentHeight on every onDraw; for
     * example, height 1000 gives 60, so the square is 120 px across.
     */
    public float mAlpha;
    /**
     * Recomputed on every onDraw from the constructor width, so it does not follow later changes
     * to the view's laid-out size.
     */
    public float centerX;
    /**
     * Recomputed on every onDraw from currentHeight, like centerX.
     */
    public float centerY;
    /**
     * Only element 0 is ever read, by Color.parseColor in onDraw, so it must hold a string that
     * method accepts.
     */
    public final String[] fillColor;
    /**
     * Width given to the constructor; all horizontal coordinates in drawGlyph are percentages of
     * this value, not of the view's measured width.
     */
    public final int currentWidth;
    /**
     * Integer width / 35, so 700 gives 20 and any width below 35 gives 0, which makes every stroke
     * width derived from it (unit / 3, unit, unit * 2) equal 0.
     */
    public final int unit;
    /**
     * Shared by every segment; each segment relies on the path being reset before or between
     * draws, otherwise earlier points would be stroked again.
     */
    public final Path path;
    /**
     * Anti-aliased, and mutated throughout a draw (style, cap, width, color), so every caller
     * depends on the state the previous step left behind.
     */
    public final Paint paint;
    /**
     * Height given to the constructor; all vertical coordinates, the dot radius and the square
     * size derive from it.
     */
    public final int currentHeight;
    /**
     * Distance by which many strokes stop short of, or start away from, a point that has a dot on
     * it.
     */
    public final float lineOffset;
    /**
     * Equals height / 150, so height 1500 gives circles of radius 10 px.
     */
    public final float dotRadius;

    /**
     * The custom color branch runs only when colorIndex is -1 and customColor is non-null. Any
     * other combination, including -1 with a null customColor, takes a palette entry, and an index
     * outside 0..19 falls back to entry 0.
     */
    public GlyphView2(final Context context, final int width, final int height, final int colorIndex, final String customColor, final boolean customAlpha) {
        super(context);
        // Both conditions are needed; -1 alone with a null customColor drops through to the
        // palette fallback, which yields index 0.
        if (colorIndex == -1 && customColor != null) {
            if (customAlpha) {
                // Prefixes a fixed alpha byte; if customColor is six hex digits, the result parses
                // as #AARRGGBB with alpha 0x4D, which is 77 of 255, about 30% opacity.
                this.fillColor = new String[] { Helpers.concat("#4D", customColor) };
            }
            else {
                // This branch uses Helpers.appendPrefixed with "#" and the value 15 instead of the
                // fixed alpha prefix; Color.parseColor in onDraw throws IllegalArgumentException
                // if the resulting string is not a valid color.
                this.fillColor = new String[] { Helpers.appendPrefixed(15, new StringBuilder("#"), customColor) };
            }
        }
        else {
            // Calls the overridable palette method; because the class is final, this always gets
            // this class's own 20-entry list, built fresh on this call.
            final List<String[]> possibleColorList = getPossibleColorList();
            // Checks the index against the list size so that, for example, colorIndex 25 does not
            // throw but falls back to entry 0 below.
            if (possibleColorList != null && colorIndex >= 0 && colorIndex < possibleColorList.size()) {
                this.fillColor = possibleColorList.get(colorIndex);
            }
            else {
                // Fallback entry for any out-of-range or unmatched index.
                this.fillColor = possibleColorList.get(0);
            }
        }
        this.currentWidth = width;
        // Integer division truncates: width 1000 gives 28, not 28.57.
        this.unit = width / 35;
        this.path = new Path();
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.currentHeight = height;
        final int halfWidth = width / 2;
        final int halfHeight = height / 2;
        // Float division, so small heights still give a nonzero radius; height 300 gives 2.0.
        final float dotSize = height / 150.0f;
        // unit / 6 is half of the default stroke width unit / 3, so lineOffset equals dotRadius
        // plus half a stroke. A line stopped lineOffset from a dot's center therefore meets the
        // outer edge of that dot's outline. With width 700 and height 1500: 20 / 6 ≈ 3.33 plus 10
        // gives about 13.33.
        this.lineOffset = this.unit / 6.0f + dotSize;
        this.dotRadius = dotSize;
    }
    
    /**
     * Draws the pattern as a long fixed sequence of short strokes. Coordinates are written as w *
     * k / 100.0F or h * k / 100.0F, so each point is k percent of the constructor size; with w =
     * 1000, w * 11 / 100.0F is 110. In the nested helper calls Java evaluates arguments first, so
     * the innermost call runs first and each result, divided by 100.0F, feeds the enclosing call.
     * The paint must arrive in STROKE style at width unit / 3, as onDraw sets it.
     */
    public final void drawGlyph(final Canvas canvas) {
        final Path path = this.path;
        // Clears points left from the previous frame, since the path field outlives each draw.
        path.reset();
        final int w = this.currentWidth;
        // First segment runs from the top edge down and then left to the left edge: with w = 1000
        // and h = 2000 it visits (10, 0), (10, 20) and (0, 40).
        path.moveTo(w / 100.0F, 0.0F);
        final int h = this.currentHeight;
        path.lineTo(w / 100.0F, h / 100.0F);
        path.lineTo(0.0F, h / 100.0F * 2.0F);
        final Paint paint = this.paint;
        canvas.drawPath(path, paint);
        // Every segment is reset after it is stroked; dropping a reset would make the next
        // drawPath stroke the old points a second time.
        path.reset();
        path.moveTo(w * 3 / 100.0F, 0.0F);
        // The helper's return value, divided by 100.0F, becomes the x of the closing lineTo to the
        // left edge, so the helper runs before that lineTo adds its point.
        path.lineTo(0.0F, PathGeometry.addPointAndScale(h, 100.0F, path, w * 3 / 100.0F, h, 4) / 100.0F);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(w * 11 / 100.0F, 0.0F);
        // Four nested helper calls each add a point and return the next scaled x; the outermost
        // lineTo then ends the stroke at 14% of the height.
        path.lineTo(PathGeometry.addPointAndScale(h * 11, 100.0F, path,
                PathGeometry.addPointAndScale(h * 9, 100.0F, path,
                PathGeometry.addPointAndScale(h * 6, 100.0F, path, PathGeometry.addPointAndScale(h * 4, 100.0F, path, w * 11 / 100.0F, w, 9) / 100.0F, w, 9) / 100.0F, w, 7)
                / 100.0F, w, 7) / 100.0F, h * 14 / 100.0F);
        canvas.drawPath(path, paint);
        // The helper is handed the view, the canvas, the last point (7%, 14%) and the path, and
        // its result sets the x of a new start on the top edge (y = 0).
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 7 / 100.0F, h * 14 / 100.0F, path, w, 13) / 100.0F, 0.0F);
        final float nextX = PathGeometry.addPointAndScale(h * 6, 100.0F, path, PathGeometry.addPointAndScale(h * 4, 100.0F, path, w * 13 / 100.0F, w, 11) / 100.0F, w, 11) / 100.0F;
        final float offset = this.lineOffset;
        // Stops lineOffset above 10% of the height; the next helper call is then passed the
        // unshortened point (11%, 10%).
        path.lineTo(nextX, h * 10 / 100.0F - offset);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 11 / 100.0F, h * 10 / 100.0F, path, w, 15) / 100.0F, 0.0F);
        // Passes lineOffset to the helper along with a 15% height target, so this end is shortened
        // the same way.
        PathDrawUtils.lineToScaled(h * 15, 100.0F, offset, path, w * 15 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 15 / 100.0F, h * 15 / 100.0F, path, w, 20) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 26, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 23, 100.0F, path,
                PathGeometry.addPointAndScale(h * 6, 100.0F, path, PathGeometry.addPointAndScale(h * 5, 100.0F, path, w * 20 / 100.0F, w, 23) / 100.0F, w, 23) / 100.0F, w,
                19) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 19 / 100.0F, h * 26 / 100.0F, path, w, 22) / 100.0F, 0.0F);
        path.lineTo(PathGeometry.addPointAndScale(h * 5, 100.0F, path, PathGeometry.addPointAndScale(h * 4, 100.0F, path, w * 22 / 100.0F, w, 25) / 100.0F, w, 25) / 100.0F,
                h * 27 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 25 / 100.0F, h * 27 / 100.0F, path, w, 24) / 100.0F, 0.0F);
        // lineToBy receives the offset and 2.0F together with a 40% height target; the five nested
        // calls inside it run first, from 3% of height outward.
        PathGeometry.lineToBy(offset, 2.0F, h * 40 / 100.0F, path,
                PathGeometry.addPointAndScale(h * 38, 100.0F, path,
                PathGeometry.addPointAndScale(h * 34, 100.0F, path,
                PathGeometry.addPointAndScale(h * 26, 100.0F, path,
                PathGeometry.addPointAndScale(h * 5, 100.0F, path, PathGeometry.addPointAndScale(h * 3, 100.0F, path, w * 24 / 100.0F, w, 28) / 100.0F, w, 28) / 100.0F, w,
                42) / 100.0F, w, 42) / 100.0F, w, 38) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 38 / 100.0F, h * 40 / 100.0F, path, w, 42) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 18, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 9, 100.0F, path, PathGeometry.addPointAndScale(h * 5, 100.0F, path, w * 42 / 100.0F, w, 35) / 100.0F, w, 35) / 100.0F);
        canvas.drawPath(path, paint);
        // Starts lineOffset below 22% of the height, so this segment begins just outside whatever
        // is placed at that point, as well as ending short.
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 18, 100.0F, this, canvas, w * 35 / 100.0F, w, 34) / 100.0F,
                h * 22 / 100.0F, path, w, 34) / 100.0F, h * 22 / 100.0F + offset);
        PathGeometry.lineToBy(offset, 2.0F, h * 40 / 100.0F, path,
                PathGeometry.addPointAndScale(h * 38, 100.0F, path,
                PathGeometry.addPointAndScale(h * 34, 100.0F, path, PathGeometry.addPointAndScale(h * 26, 100.0F, path, w * 34 / 100.0F, w, 48) / 100.0F, w, 48) / 100.0F, w,
                44) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 44 / 100.0F, h * 40 / 100.0F, path, w, 46) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 22, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 10, 100.0F, path, PathGeometry.addPointAndScale(h * 6, 100.0F, path, w * 46 / 100.0F, w, 39) / 100.0F, w, 39) / 100.0F);
        canvas.drawPath(path, paint);
        // Uses drawAtAndReset rather than drawPartAndReset here; both take the same argument
        // layout and their result sets the next top-edge start.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 39 / 100.0F, h * 22 / 100.0F, path, w, 50) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 26, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 13, 100.0F, path, PathGeometry.addPointAndScale(h * 10, 100.0F, path, w * 50 / 100.0F, w, 44) / 100.0F, w, 44) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 26, 100.0F, this, canvas, w * 44 / 100.0F, w, 52) / 100.0F,
                h * 20 / 100.0F, path, w, 52) / 100.0F, h * 20 / 100.0F + offset);
        PathDrawUtils.lineToScaled(h * 42, 100.0F, offset, path, w * 52 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 52 / 100.0F, h * 42 / 100.0F, path, w, 57) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 34, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path,
                PathGeometry.addPointAndScale(h * 22, 100.0F, path,
                PathGeometry.addPointAndScale(h * 8, 100.0F, path, PathGeometry.addPointAndScale(h * 6, 100.0F, path, w * 57 / 100.0F, w, 60) / 100.0F, w, 60) / 100.0F, w,
                57) / 100.0F, w, 57) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 57 / 100.0F, h * 34 / 100.0F, path, w, 60) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 32, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path,
                PathGeometry.addPointAndScale(h * 22, 100.0F, path,
                PathGeometry.addPointAndScale(h * 8, 100.0F, path, PathGeometry.addPointAndScale(h * 6, 100.0F, path, w * 60 / 100.0F, w, 63) / 100.0F, w, 63) / 100.0F, w,
                60) / 100.0F, w, 60) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 60 / 100.0F, h * 32 / 100.0F, path, w, 67) / 100.0F, 0.0F);
        // The longest top-row chain: seven helper calls add points between 3% and 39% of the
        // height before the final lineToScaled ends near 40%.
        PathDrawUtils.lineToScaled(h * 40, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 39, 100.0F, path,
                PathGeometry.addPointAndScale(h * 37, 100.0F, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path,
                PathGeometry.addPointAndScale(h * 22, 100.0F, path,
                PathGeometry.addPointAndScale(h * 8, 100.0F, path,
                PathGeometry.addPointAndScale(h * 6, 100.0F, path, PathGeometry.addPointAndScale(h * 3, 100.0F, path, w * 63 / 100.0F, w, 63) / 100.0F, w, 66) / 100.0F, w,
                66) / 100.0F, w, 63) / 100.0F, w, 63) / 100.0F, w, 60) / 100.0F, w, 60) / 100.0F);
        canvas.drawPath(path, paint);
        // New start at 3% of the height plus lineOffset, pushed down from a point near the top
        // edge.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 40, 100.0F, this, canvas, w * 60 / 100.0F, w, 69) / 100.0F,
                h * 3 / 100.0F, path, w, 69) / 100.0F, h * 3 / 100.0F + offset);
        PathDrawUtils.lineToScaled(h * 35, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 26, 100.0F, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path,
                PathGeometry.addPointAndScale(h * 20, 100.0F, path, PathGeometry.addPointAndScale(h * 18, 100.0F, path, w * 69 / 100.0F, w, 72) / 100.0F, w, 72) / 100.0F, w,
                69) / 100.0F, w, 69) / 100.0F);
        canvas.drawPath(path, paint);
        // A filled dot at (69%, 35%), the point that the previous stroke's 35% height target
        // approaches.
        this.drawFilledDot(canvas, w * 69 / 100.0F, h * 35 / 100.0F);
        // Starts lineOffset below (73%, 2%), just under the top edge.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 73 / 100.0F, h * 2 / 100.0F, path, w, 73) / 100.0F, h * 2 / 100.0F + offset);
        PathDrawUtils.lineToScaled(h * 31, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 29, 100.0F, path,
                PathGeometry.addPointAndScale(h * 26, 100.0F, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path,
                PathGeometry.addPointAndScale(h * 20, 100.0F, path,
                PathGeometry.addPointAndScale(h * 18, 100.0F, path,
                PathGeometry.addPointAndScale(h * 4, 100.0F, path, PathGeometry.addPointAndScale(h * 3, 100.0F, path, w * 73 / 100.0F, w, 71) / 100.0F, w, 71) / 100.0F, w,
                74) / 100.0F, w, 74) / 100.0F, w, 71) / 100.0F, w, 71) / 100.0F, w, 73) / 100.0F);
        canvas.drawPath(path, paint);
        // Starts lineOffset above 29% of the height, so here the offset is subtracted because the
        // stroke leaves upward.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 31, 100.0F, this, canvas, w * 73 / 100.0F, w, 74) / 100.0F,
                h * 29 / 100.0F, path, w, 74) / 100.0F, h * 29 / 100.0F - offset);
        PathDrawUtils.lineToScaled(h * 27, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path,
                PathGeometry.addPointAndScale(h * 24, 100.0F, path, PathGeometry.addPointAndScale(h * 26, 100.0F, path, w * 74 / 100.0F, w, 77) / 100.0F, w, 86) / 100.0F, w,
                91) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 27, 100.0F, this, canvas, w * 91 / 100.0F, w, 77) / 100.0F,
                h * 30 / 100.0F, path, w, 77) / 100.0F, h * 30 / 100.0F - offset);
        // Here the offset is taken from the final x rather than y, so the stroke stops short
        // horizontally at 26% of the height.
        path.lineTo(PathGeometry.addPointAndScale(h * 26, 100.0F, path, PathGeometry.addPointAndScale(h * 28, 100.0F, path, w * 77 / 100.0F, w, 80) / 100.0F, w, 85) / 100.0F - offset,
                h * 26 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 85 / 100.0F, h * 26 / 100.0F, path, w, 78) / 100.0F, 0.0F);
        PathDrawUtils.lineToScaled(h * 26, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 23, 100.0F, path,
                PathGeometry.addPointAndScale(h * 23, 100.0F, path,
                PathGeometry.addPointAndScale(h * 21, 100.0F, path,
                PathGeometry.addPointAndScale(h * 16, 100.0F, path, PathGeometry.addPointAndScale(h * 15, 100.0F, path, w * 78 / 100.0F, w, 76) / 100.0F, w, 76) / 100.0F, w,
                79) / 100.0F, w, 92) / 100.0F, w, 98) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 98 / 100.0F, h * 26 / 100.0F, path, w, 84) / 100.0F, 0.0F);
        path.lineTo(PathGeometry.addPointAndScale(h * 22, 100.0F, path,
                PathGeometry.addPointAndScale(h * 21, 100.0F, path,
                PathGeometry.addPointAndScale(h * 16, 100.0F, path,
                PathGeometry.addPointAndScale(h * 15, 100.0F, path, PathGeometry.addPointAndScale(h * 3, 100.0F, path, w * 80 / 100.0F, w, 80) / 100.0F, w, 78) / 100.0F, w,
                78) / 100.0F, w, 80) / 100.0F, w, 94) / 100.0F - offset, h * 22 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 22, 100.0F, this, canvas, w * 94 / 100.0F, w, 84) / 100.0F,
                h * 7 / 100.0F, path, w, 84) / 100.0F, h * 7 / 100.0F - offset);
        path.lineTo(PathGeometry.addPointAndScale(h * 4, 100.0F, path, w * 84 / 100.0F, w, 87) / 100.0F, h * 2 / 100.0F);
        // Runs out to the right edge (x = w), so the strip from 87% of the width to the border is
        // part of this stroke.
        path.lineTo(w, h * 2 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 88 / 100.0F, h * 9 / 100.0F, path, w, 88) / 100.0F, h * 9 / 100.0F - offset);
        path.lineTo(PathGeometry.addPointAndScale(h * 4, 100.0F, path,
                PathGeometry.addPointAndScale(h * 6, 100.0F, path, PathGeometry.addPointAndScale(h * 7, 100.0F, path, w * 88 / 100.0F, w, 86) / 100.0F, w, 86) / 100.0F, w,
                88) / 100.0F, h * 3 / 100.0F);
        // Again ends at the right edge, at 3% of the height, one percent below the previous edge
        // line.
        path.lineTo(w, h * 3 / 100.0F);
        canvas.drawPath(path, paint);
        // After this reset there is no moveTo before the outer lineTo, but the nested helper calls
        // inside its arguments run first and act on the freshly reset path.
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 13, 100.0F, path,
                PathGeometry.addPointAndScale(h * 12, 100.0F, path,
                PathGeometry.addPointAndScale(h * 6, 100.0F, path,
                PathGeometry.addPointAndScale(h * 5, 100.0F, path, PathGeometry.moveToAndScale(h * 5, 100.0F, path, w, w, 95) / 100.0F, w, 93) / 100.0F, w, 93) / 100.0F, w,
                91) / 100.0F, w, 88) / 100.0F + offset, h * 13 / 100.0F);
        canvas.drawPath(path, paint);
        // With the paint still in STROKE style, drawDot gives a ring of radius dotRadius at (88%,
        // 13%), not a solid disc.
        this.drawDot(canvas, w * 88 / 100.0F, h * 13 / 100.0F);
        // Switches to FILL for the one closed shape; style must be set before drawPath because the
        // paint is read at draw time.
        paint.setStyle(Paint.Style.FILL);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 21, 100.0F, path,
                PathGeometry.addPointAndScale(h * 20, 100.0F, path,
                PathGeometry.addPointAndScale(h * 17, 100.0F, path,
                PathGeometry.addPointAndScale(h * 16, 100.0F, path, PathGeometry.moveToAndScale(h * 16, 100.0F, path, w * 92 / 100.0F, w, 83) / 100.0F, w, 81) / 100.0F, w,
                81) / 100.0F, w, 83) / 100.0F, w, 92) / 100.0F, h * 21 / 100.0F);
        // close() joins the last point back to the first so the filled region has no open edge.
        path.close();
        canvas.drawPath(path, paint);
        // Restores STROKE at once, because every later stroke and drawDot call expects outlines.
        paint.setStyle(Paint.Style.STROKE);
        path.reset();
        // Four one-percent-apart horizontal lines from 92% of the width to the right edge, at 17%,
        // 18%, 19% and 20% of the height; with h = 2000 these are y = 340, 360, 380 and 400.
        path.moveTo(w * 92 / 100.0F, h * 17 / 100.0F);
        path.lineTo(w, h * 17 / 100.0F);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(w * 92 / 100.0F, h * 18 / 100.0F);
        path.lineTo(w, h * 18 / 100.0F);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(w * 92 / 100.0F, h * 19 / 100.0F);
        path.lineTo(w, h * 19 / 100.0F);
        canvas.drawPath(path, paint);
        path.reset();
        path.moveTo(w * 92 / 100.0F, h * 20 / 100.0F);
        path.lineTo(w, h * 20 / 100.0F);
        canvas.drawPath(path, paint);
        // Round caps at full unit width for one bold stroke; the cap objects are kept so later
        // steps can switch back and forth.
        final Paint.Cap roundCap = Paint.Cap.ROUND;
        paint.setStrokeCap(roundCap);
        paint.setStrokeWidth(this.unit);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 29, 100.0F, path, PathGeometry.moveToAndScale(h * 29, 100.0F, path, w, w, 90) / 100.0F, w, 68) / 100.0F + offset,
                h * 40 / 100.0F);
        canvas.drawPath(path, paint);
        // Back to square caps at the default thin width unit / 3, which the following strokes and
        // dots rely on.
        final Paint.Cap squareCap = Paint.Cap.SQUARE;
        paint.setStrokeCap(squareCap);
        paint.setStrokeWidth(this.unit / 3.0F);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 33, 100.0F, path, PathGeometry.moveToAndScale(h * 33, 100.0F, path, w, w, 90) / 100.0F, w, 68) / 100.0F + offset,
                h * 44 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 68 / 100.0F, h * 44 / 100.0F);
        paint.setStrokeCap(roundCap);
        // Double-width round-capped stroke (unit * 2); with unit 20 it is 40 px wide.
        paint.setStrokeWidth(this.unit * 2);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 36, 100.0F, path, PathGeometry.moveToAndScale(h * 36, 100.0F, path, w, w, 92) / 100.0F, w, 74) / 100.0F, h * 45 / 100.0F);
        canvas.drawPath(path, paint);
        // Thin width restored before the next run of lines that end at rings.
        paint.setStrokeCap(squareCap);
        paint.setStrokeWidth(this.unit / 3.0F);
        path.reset();
        // The offset is added to the final x, so the line stops lineOffset to the right of the
        // ring drawn at (68%, 48%).
        path.lineTo(PathGeometry.addPointAndScale(h * 48, 100.0F, path,
                PathGeometry.addPointAndScale(h * 39, 100.0F, path, PathGeometry.moveToAndScale(h * 39, 100.0F, path, w, w, 93) / 100.0F, w, 75) / 100.0F, w, 68) / 100.0F
                + offset, h * 48 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 68 / 100.0F, h * 48 / 100.0F);
        path.reset();
        PathDrawUtils.lineToScaled(h * 50, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 41, 100.0F, path, PathGeometry.moveToAndScale(h * 41, 100.0F, path, w, w, 93) / 100.0F, w, 75) / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 75 / 100.0F, h * 50 / 100.0F);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 52, 100.0F, path,
                PathGeometry.addPointAndScale(h * 43, 100.0F, path, PathGeometry.moveToAndScale(h * 43, 100.0F, path, w, w, 92) / 100.0F, w, 74) / 100.0F, w, 68) / 100.0F
                + offset, h * 52 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 68 / 100.0F, h * 52 / 100.0F);
        path.reset();
        // Starts on the right edge at 49.1% of the height and runs left toward the ring at (90%,
        // 46.3%).
        path.moveTo(w, h * 49.1F / 100.0F);
        // Adds offset / 2 to the x target, half the usual shortening.
        PathDrawUtils.lineToScaled(h * 47, 100.0F, offset, path, offset / 2.0F + w * 90 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 90 / 100.0F, h * 46.3F / 100.0F);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 48, 100.0F, path, PathGeometry.moveToAndScale(h * 51, 100.0F, path, w, w, 90) / 100.0F, w, 88) / 100.0F + offset,
                h * 48 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 88 / 100.0F, h * 48 / 100.0F);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 53, 100.0F, path,
                PathGeometry.addPointAndScale(h * 55, 100.0F, path, PathGeometry.moveToAndScale(h * 55, 100.0F, path, w, w, 96) / 100.0F, w, 92) / 100.0F, w, 84) / 100.0F
                + offset, h * 53 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 84 / 100.0F, h * 53 / 100.0F);
        path.reset();
        // One helper call sets both the start point and the x on the right side; the end sits
        // lineOffset right of the ring at (92%, 56%).
        path.lineTo(PathGeometry.moveToAndScale(h * 56, 100.0F, path, w, w, 92) / 100.0F + offset, h * 56 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 92 / 100.0F, h * 56 / 100.0F);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 59, 100.0F, path,
                PathGeometry.addPointAndScale(h * 57, 100.0F, path, PathGeometry.moveToAndScale(h * 57, 100.0F, path, w, w, 96) / 100.0F, w, 92) / 100.0F, w, 84) / 100.0F
                + offset, h * 59 / 100.0F);
        canvas.drawPath(path, paint);
        // Start pushed lineOffset below 63% of the height, leading into a long run down the right
        // side.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 59, 100.0F, this, canvas, w * 84 / 100.0F, w, 97) / 100.0F,
                h * 63 / 100.0F, path, w, 97) / 100.0F, h * 63 / 100.0F + offset);
        path.lineTo(PathGeometry.addPointAndScale(h * 86, 100.0F, path,
                PathGeometry.addPointAndScale(h * 85, 100.0F, path,
                PathGeometry.addPointAndScale(h * 70, 100.0F, path, PathGeometry.addPointAndScale(h * 67, 100.0F, path, w * 97 / 100.0F, w, 92) / 100.0F, w, 92) / 100.0F, w,
                94) / 100.0F, w, 94) / 100.0F, h * 93 / 100.0F);
        // Finishes on the right edge at 96% of the height.
        path.lineTo(w, h * 96 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 94 / 100.0F, h * 62 / 100.0F, path, w, 94) / 100.0F, h * 62 / 100.0F + offset);
        PathDrawUtils.lineToScaled(h * 95, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 87, 100.0F, path,
                PathGeometry.addPointAndScale(h * 85, 100.0F, path,
                PathGeometry.addPointAndScale(h * 70, 100.0F, path, PathGeometry.addPointAndScale(h * 66, 100.0F, path, w * 94 / 100.0F, w, 88) / 100.0F, w, 88) / 100.0F, w,
                92) / 100.0F, w, 92) / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 92 / 100.0F, h * 95 / 100.0F);
        path.reset();
        // Short line ending lineOffset right of the ring at (85%, 97%).
        path.lineTo(PathGeometry.moveToAndScale(h * 97, 100.0F, path, w, w, 85) / 100.0F + offset, h * 97 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 85 / 100.0F, h * 97 / 100.0F);
        path.reset();
        // Ends exactly on the bottom edge (y = h).
        path.lineTo(PathGeometry.addPointAndScale(h * 98, 100.0F, path, PathGeometry.moveToAndScale(h * 98, 100.0F, path, w, w, 88) / 100.0F, w, 85) / 100.0F, h);
        canvas.drawPath(path, paint);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 99, 100.0F, path, PathGeometry.moveToAndScale(h * 99, 100.0F, path, w, w, 89) / 100.0F, w, 87) / 100.0F, h);
        canvas.drawPath(path, paint);
        path.reset();
        // The path points are added while the arguments are evaluated, before the dot is drawn;
        // the following drawPath then strokes those points on top of the dot.
        this.drawFilledDot(canvas,
                PathGeometry.addPointAndScale(h * 20, 100.0F, path,
                PathGeometry.addPointAndScale(h * 20, 100.0F, path, PathGeometry.moveToAndScale(h * 18, 100.0F, path, 0.0F, w, 4) / 100.0F, w, 8) / 100.0F - offset, w, 8)
                / 100.0F, h * 20 / 100.0F);
        canvas.drawPath(path, paint);
        // Second bold round-capped stroke, on the left side near 21–23% of the height; thin square
        // caps follow straight after.
        paint.setStrokeCap(roundCap);
        paint.setStrokeWidth(this.unit * 2);
        path.reset();
        path.lineTo(PathGeometry.moveToAndScale(h * 21, 100.0F, path, 0.0F, w, 4) / 100.0F, h * 23 / 100.0F);
        canvas.drawPath(path, paint);
        paint.setStrokeCap(squareCap);
        paint.setStrokeWidth(this.unit / 3.0F);
        path.reset();
        path.lineTo(PathGeometry.moveToAndScale(h * 26, 100.0F, path, 0.0F, w, 7) / 100.0F - offset, h * 26 / 100.0F);
        canvas.drawPath(path, paint);
        // Here the reset helper is passed h and a height percentage (30), and its result goes to
        // moveToAndScale unchanged, not divided by 100.0F as on the top row.
        path.lineTo(PathGeometry.addPointAndScale(h * 29, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 7 / 100.0F, h * 26 / 100.0F, path, h, 30), 100.0F, path, 0.0F, w, 2) / 100.0F,
                w, 10) / 100.0F - offset, h * 29 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.moveToAndScale(PathDrawUtils.drawPartAndReset(this, canvas, w * 10 / 100.0F, h * 29 / 100.0F, path, h, 31), 100.0F, path, 0.0F, w, 3) / 100.0F
                - offset, h * 31 / 100.0F);
        canvas.drawPath(path, paint);
        // lineToAt receives the offset and 3.0F with a 34% height target, and offset / 2 is taken
        // off the inner x.
        PathGeometry.lineToAt(offset, 3.0F, h * 34 / 100.0F, path,
                PathGeometry.addPointAndScale(h * 36, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawPartAndReset(this, canvas, w * 3 / 100.0F, h * 31 / 100.0F, path, h, 36), 100.0F, path, 0.0F, w, 3) / 100.0F,
                w, 7) / 100.0F - offset / 2.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 35, 100.0F, path,
                PathGeometry.addPointAndScale(h * 37, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 7 / 100.0F, h * 34 / 100.0F, path, h, 37), 100.0F, path, 0.0F, w, 4) / 100.0F,
                w, 8) / 100.0F, w, 13) / 100.0F - offset, h * 35 / 100.0F);
        canvas.drawPath(path, paint);
        // Unlike the previous lineToAt call, this one receives a height value, 100.0F and the
        // offset first; the argument order differs between calls of the same helper, so copy a
        // nearby call with care.
        PathGeometry.lineToAt(h * 32, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 36, 100.0F, path,
                PathGeometry.addPointAndScale(h * 37, 100.0F, path,
                PathGeometry.addPointAndScale(h * 37, 100.0F, path,
                PathGeometry.addPointAndScale(h * 38, 100.0F, path,
                PathGeometry.addPointAndScale(h * 38, 100.0F, path,
                PathGeometry.addPointAndScale(h * 41, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 13 / 100.0F, h * 35 / 100.0F, path, h, 41), 100.0F, path, 0.0F, w, 4) / 100.0F,
                w, 8) / 100.0F, w, 18) / 100.0F, w, 20) / 100.0F, w, 24) / 100.0F, w, 26) / 100.0F, w, 26) / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 26 / 100.0F, h * 32 / 100.0F, path, h, 44), 100.0F, path, 0.0F, w, 3) / 100.0F
                - offset, h * 44 / 100.0F);
        canvas.drawPath(path, paint);
        // Same left-side pattern: drawAtAndReset, then moveToAndScale from the left edge (x = 0),
        // then a shortened end.
        PathGeometry.lineToAt(offset, 2.0F, h * 44 / 100.0F, path,
                PathGeometry.addPointAndScale(h * 46, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 3 / 100.0F, h * 44 / 100.0F, path, h, 46), 100.0F, path, 0.0F, w, 12) / 100.0F,
                w, 16) / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 45, 100.0F, path,
                PathGeometry.addPointAndScale(h * 47, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 16 / 100.0F, h * 44 / 100.0F, path, h, 47), 100.0F, path, 0.0F, w, 15) / 100.0F,
                w, 19) / 100.0F, w, 22) / 100.0F - offset, h * 45 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 22 / 100.0F, h * 45 / 100.0F, path, h, 48), 100.0F, path, 0.0F, w, 32)
                / 100.0F - offset, h * 48 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 50, 100.0F, path,
                PathGeometry.addPointAndScale(h * 49, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 32 / 100.0F, h * 48 / 100.0F, path, h, 49), 100.0F, path, 0.0F, w, 16) / 100.0F,
                w, 20) / 100.0F, w, 22) / 100.0F - offset, h * 50 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 50, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 22 / 100.0F, h * 50 / 100.0F, path, h, 50), 100.0F, path, 0.0F, w, 7) / 100.0F,
                w, 9) / 100.0F - offset, h * 51 / 100.0F);
        canvas.drawPath(path, paint);
        // Three nested calls add points down the left side between 51% and 72% of the height
        // before lineToAt ends at 55%.
        PathGeometry.lineToAt(offset, 2.0F, h * 55 / 100.0F, path,
                PathGeometry.addPointAndScale(h * 59, 100.0F, path,
                PathGeometry.addPointAndScale(h * 70, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 9 / 100.0F, h * 51 / 100.0F, path, h, 72), 100.0F, path, 0.0F, w, 4) / 100.0F,
                w, 4) / 100.0F, w, 12) / 100.0F - offset / 2.0F);
        canvas.drawPath(path, paint);
        PathGeometry.lineToAt(h * 53, 100.0F, offset, path,
                PathGeometry.addPointAndScale(h * 54, 100.0F, path,
                PathGeometry.addPointAndScale(h * 60, 100.0F, path,
                PathGeometry.addPointAndScale(h * 71, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 12 / 100.0F, h * 55 / 100.0F, path, h, 74), 100.0F, path, 0.0F, w, 6) / 100.0F,
                w, 6) / 100.0F, w, 18) / 100.0F, w, 18) / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.moveToAndScale(PathDrawUtils.drawAtAndReset(this, canvas, w * 18 / 100.0F, h * 53 / 100.0F, path, h, 76), 100.0F, path, 0.0F, w, 2) / 100.0F
                - offset, h * 76 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.moveToAndScale(PathDrawUtils.drawPartAndReset(this, canvas, w * 2 / 100.0F, h * 76 / 100.0F, path, h, 80), 100.0F, path, 0.0F, w, 2) / 100.0F
                - offset, h * 80 / 100.0F);
        canvas.drawPath(path, paint);
        // Left-side chain from the left edge at 85% of the height to about 96%, where the filled
        // dot below is drawn.
        PathGeometry.lineToBy(offset, 2.0F, h * 96 / 100.0F, path,
                PathGeometry.addPointAndScale(h * 95, 100.0F, path,
                PathGeometry.addPointAndScale(h * 93, 100.0F, path,
                PathGeometry.addPointAndScale(h * 84, 100.0F, path,
                PathGeometry.addPointAndScale(h * 84, 100.0F, path,
                PathGeometry.addPointAndScale(h * 85, 100.0F, path,
                PathGeometry.moveToAndScale(PathDrawUtils.drawPartAndReset(this, canvas, w * 2 / 100.0F, h * 80 / 100.0F, path, h, 85), 100.0F, path, 0.0F, w, 5) / 100.0F,
                w, 7) / 100.0F, w, 10) / 100.0F, w, 24) / 100.0F, w, 24) / 100.0F, w, 22) / 100.0F - offset / 2.0F);
        canvas.drawPath(path, paint);
        // Filled dot at (22%, 96%), the end the previous stroke was shortened toward.
        this.drawFilledDot(canvas, w * 22 / 100.0F, h * 96 / 100.0F);
        // Starts lineOffset right of (6%, 83%) and runs down to the bottom edge (y = h).
        path.lineTo(PathGeometry.addPointAndScale(h * 92, 100.0F, path,
                PathGeometry.addPointAndScale(h * 83, 100.0F, path,
                PathGeometry.moveToAndScale(h * 83, 100.0F, path, PathDrawUtils.drawAtAndReset(this, canvas, w * 6 / 100.0F, h * 83 / 100.0F, path, w, 6) / 100.0F + offset, w,
                12) / 100.0F, w, 26) / 100.0F, w, 26) / 100.0F, h);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 30 / 100.0F, h * 94 / 100.0F, path, w, 30) / 100.0F, h * 94 / 100.0F + offset);
        path.lineTo(PathGeometry.addPointAndScale(h * 98, 100.0F, path, w * 30 / 100.0F, w, 32) / 100.0F, h - offset);
        canvas.drawPath(path, paint);
        // Starts on the bottom edge at 66% of the width.
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 32 / 100.0F, h, path, w, 66) / 100.0F, h);
        // Three-point run across the lower area at 90.3% of the height, then diagonally up to 81%,
        // ending lineOffset right of that point.
        path.lineTo(PathGeometry.addPointAndScale(h * 95, 100.0F, path, w * 66 / 100.0F, w, 58) / 100.0F, h * 90.3F / 100.0F);
        path.lineTo(w * 35 / 100.0F, h * 90.3F / 100.0F);
        path.lineTo(PathGeometry.addPointAndScale(h * 81, 100.0F, path, w * 20 / 100.0F, w, 13) / 100.0F + offset, h * 81 / 100.0F);
        canvas.drawPath(path, paint);
        // Starts lineOffset left of (56%, 93%) and ends lineOffset right of the filled dot drawn
        // next at (38%, 93%).
        path.lineTo(PathGeometry.moveToAndScale(h * 93, 100.0F, path,
                PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 81, 100.0F, this, canvas, w * 13 / 100.0F, w, 56) / 100.0F,
                h * 93 / 100.0F, path, w, 56) / 100.0F - offset, w, 38) / 100.0F + offset, h * 93 / 100.0F);
        canvas.drawPath(path, paint);
        this.drawFilledDot(canvas, w * 38 / 100.0F, h * 93 / 100.0F);
        PathDrawUtils.lineToScaled(h * 98, 100.0F, offset, path,
                offset / 2.0F + PathGeometry.addPointAndScale(h * 96, 100.0F, path,
                PathGeometry.moveToAndScale(h * 96, 100.0F, path, PathDrawUtils.drawAtAndReset(this, canvas, w * 56 / 100.0F, h * 96 / 100.0F, path, w, 56) / 100.0F - offset,
                w, 40) / 100.0F, w, 36) / 100.0F);
        canvas.drawPath(path, paint);
        // Starts lineOffset above 98% of the height, just above the bottom edge.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 98, 100.0F, this, canvas, w * 36 / 100.0F, w, 69) / 100.0F,
                h * 98 / 100.0F, path, w, 69) / 100.0F, h * 98 / 100.0F - offset);
        path.lineTo(PathGeometry.addPointAndScale(h * 95, 100.0F, path, w * 69 / 100.0F, w, 59) / 100.0F, h * 89.3F / 100.0F);
        path.lineTo(w * 36 / 100.0F, h * 89.3F / 100.0F);
        path.lineTo(w * 20 / 100.0F, h * 79 / 100.0F);
        canvas.drawPath(path, paint);
        // Runs up from 99% of the height and ends offset / 2 right of the ring at (68%, 87%).
        PathGeometry.lineToAt(offset, 2.0F, h * 87 / 100.0F, path,
                offset / 2.0F + PathGeometry.addPointAndScale(h * 93, 100.0F, path,
                PathGeometry.addPointAndScale(h * 94, 100.0F, path,
                PathGeometry.addPointAndScale(h * 95, 100.0F, path,
                PathGeometry.moveToAndScale(h * 99, 100.0F, path, PathDrawUtils.drawPartAndReset(this, canvas, w * 19 / 100.0F, h * 79 / 100.0F, path, w, 76) / 100.0F, w,
                76) / 100.0F, w, 78) / 100.0F, w, 78) / 100.0F, w, 68) / 100.0F);
        canvas.drawPath(path, paint);
        this.drawDot(canvas, w * 68 / 100.0F, h * 87 / 100.0F);
        // Bold round-capped stroke (unit * 2) through the lower middle, from 93% down to 59% of
        // the height.
        paint.setStrokeCap(roundCap);
        paint.setStrokeWidth(this.unit * 2);
        path.reset();
        path.lineTo(PathGeometry.addPointAndScale(h * 63, 100.0F, path,
                PathGeometry.addPointAndScale(h * 79, 100.0F, path,
                PathGeometry.addPointAndScale(h * 87, 100.0F, path,
                PathGeometry.addPointAndScale(h * 87, 100.0F, path, PathGeometry.moveToAndScale(h * 93, 100.0F, path, w * 72 / 100.0F, w, 62) / 100.0F, w, 39) / 100.0F, w,
                26) / 100.0F, w, 26) / 100.0F, w, 35) / 100.0F, h * 59 / 100.0F);
        canvas.drawPath(path, paint);
        // The six short bars below are drawn at full unit width, with round caps still set from
        // the bold stroke before them.
        paint.setStrokeWidth(this.unit);
        // drawLine does not use the path, so these bars need no reset; they sit 2% of the height
        // apart, from 76% up to 66%, between 16% and 20% of the width.
        canvas.drawLine(w * 16 / 100.0F, h * 76 / 100.0F, w * 20 / 100.0F, h * 76 / 100.0F, paint);
        canvas.drawLine(w * 16 / 100.0F, h * 74 / 100.0F, w * 20 / 100.0F, h * 74 / 100.0F, paint);
        canvas.drawLine(w * 16 / 100.0F, h * 72 / 100.0F, w * 20 / 100.0F, h * 72 / 100.0F, paint);
        canvas.drawLine(w * 16 / 100.0F, h * 70 / 100.0F, w * 20 / 100.0F, h * 70 / 100.0F, paint);
        canvas.drawLine(w * 16 / 100.0F, h * 68 / 100.0F, w * 20 / 100.0F, h * 68 / 100.0F, paint);
        canvas.drawLine(w * 16 / 100.0F, h * 66 / 100.0F, w * 20 / 100.0F, h * 66 / 100.0F, paint);
        // Thin width restored for the remaining strokes and dots.
        paint.setStrokeWidth(this.unit / 3.0F);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 10 / 100.0F, h * 78 / 100.0F, path, w, 10) / 100.0F, h * 78 / 100.0F - offset);
        path.lineTo(PathGeometry.addPointAndScale(h * 61, 100.0F, path, w * 10 / 100.0F, w, 28) / 100.0F, h * 51.5F / 100.0F);
        // lineToRatio receives h, 51.5F and 100.0F separately rather than a precomputed y; the x
        // is pulled back by offset / 2.
        PathGeometry.lineToRatio(h, 51.5F, 100.0F, path, w * 32 / 100.0F - offset / 2.0F);
        canvas.drawPath(path, paint);
        this.drawFilledDot(canvas, PathDrawUtils.drawScaledPart(h * 51.5F, 100.0F, this, canvas, w * 32 / 100.0F, w, 17) / 100.0F, h * 62 / 100.0F);
        // Connects the dots at 62% and 55% of the height; each end is moved offset / 2 in x and in
        // y toward the other, so the line stops short of both.
        canvas.drawLine(offset / 2.0F + w * 17 / 100.0F, h * 62 / 100.0F - offset / 2.0F, w * 32 / 100.0F - offset / 2.0F,
                offset / 2.0F + h * 55 / 100.0F, paint);
        this.drawFilledDot(canvas, w * 32 / 100.0F, h * 55 / 100.0F);
        // Starts lineOffset left of (64%, 84.5%) and runs in four legs to the filled dot at (42%,
        // 59%).
        path.moveTo(PathDrawUtils.drawPartAndReset(this, canvas, w * 64 / 100.0F, h * 84.5F / 100.0F, path, w, 64) / 100.0F - offset, h * 84.5F / 100.0F);
        PathGeometry.lineToRatio(h, 84.5F, 100.0F, path, w * 41 / 100.0F);
        path.lineTo(w * 30.5F / 100.0F, h * 78 / 100.0F);
        PathGeometry.lineToRatio(h, 64.5F, 100.0F, path, w * 30.5F / 100.0F);
        PathGeometry.lineToAt(offset, 2.0F, h * 59.0F / 100.0F, path, w * 42.0F / 100.0F - offset / 2.0F);
        canvas.drawPath(path, paint);
        this.drawFilledDot(canvas, w * 42.0F / 100.0F, h * 59.0F / 100.0F);
        // A second route beside the previous one, one percent of the height higher (83.5%) and two
        // percent of the width further right at the vertical leg (32.5% against 30.5%).
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, w * 55 / 100.0F, h * 83.5F / 100.0F, path, w, 55) / 100.0F - offset, h * 83.5F / 100.0F);
        PathGeometry.lineToRatio(h, 83.5F, 100.0F, path, w * 42 / 100.0F);
        path.lineTo(w * 32.5F / 100.0F, h * 78 / 100.0F);
        PathGeometry.lineToRatio(h, 65.0F, 100.0F, path, w * 32.5F / 100.0F);
        PathGeometry.lineToAt(offset, 2.0F, h * 58.0F / 100.0F, path, w * 47.0F / 100.0F - offset / 2.0F);
        canvas.drawPath(path, paint);
        // First of several nearly identical short strokes between 39% and 65% of the width; each
        // later one sits 2% of the height lower. To move one, change every percentage in its call
        // together.
        path.lineTo(PathGeometry.addPointAndScale(h * 66, 100.0F, path,
                PathGeometry.moveToAndScale(h * 66, 100.0F, path,
                PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 58.0F, 100.0F, this, canvas, w * 47.0F / 100.0F, w, 39) / 100.0F,
                h * 66 / 100.0F, path, w, 39) / 100.0F + offset, w, 61) / 100.0F, w, 65) / 100.0F - offset, h * 64 / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 64, 100.0F, this, canvas, w * 65 / 100.0F, w, 39) / 100.0F,
                h * 68.0F / 100.0F, path, w, 39) / 100.0F + offset, h * 68.0F / 100.0F);
        // Plain lineTo at 68% of the height between the shortened start and the closing
        // lineToRatio.
        path.lineTo(w * 61 / 100.0F, h * 68.0F / 100.0F);
        PathGeometry.lineToRatio(h, 66.0F, 100.0F, path, w * 65 / 100.0F - offset);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 70, 100.0F, path,
                PathGeometry.moveToAndScale(h * 70, 100.0F, path,
                PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 66.0F, 100.0F, this, canvas, w * 65 / 100.0F, w, 39) / 100.0F,
                h * 70 / 100.0F, path, w, 39) / 100.0F + offset, w, 61) / 100.0F, w, 65) / 100.0F - offset, h * 68 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 72, 100.0F, path,
                PathGeometry.moveToAndScale(h * 72, 100.0F, path,
                PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 68, 100.0F, this, canvas, w * 65 / 100.0F, w, 39) / 100.0F,
                h * 72 / 100.0F, path, w, 39) / 100.0F + offset, w, 61) / 100.0F, w, 65) / 100.0F - offset, h * 70 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 74, 100.0F, path,
                PathGeometry.moveToAndScale(h * 74, 100.0F, path,
                PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 70, 100.0F, this, canvas, w * 65 / 100.0F, w, 39) / 100.0F,
                h * 74 / 100.0F, path, w, 39) / 100.0F + offset, w, 61) / 100.0F, w, 65) / 100.0F - offset, h * 72 / 100.0F);
        canvas.drawPath(path, paint);
        path.lineTo(PathGeometry.addPointAndScale(h * 76, 100.0F, path,
                PathGeometry.moveToAndScale(h * 76, 100.0F, path,
                PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 72, 100.0F, this, canvas, w * 65 / 100.0F, w, 39) / 100.0F,
                h * 76 / 100.0F, path, w, 39) / 100.0F + offset, w, 61) / 100.0F, w, 65) / 100.0F - offset, h * 74 / 100.0F);
        canvas.drawPath(path, paint);
        // Starts lineOffset above (69%, 64%) and ends offset / 2 right of 57% of the height.
        path.moveTo(PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 74, 100.0F, this, canvas, w * 65 / 100.0F, w, 69) / 100.0F,
                h * 64 / 100.0F, path, w, 69) / 100.0F, h * 64 / 100.0F - offset);
        PathGeometry.lineToAt(offset, 2.0F, h * 57 / 100.0F, path, offset / 2.0F + PathGeometry.addPointAndScale(h * 58, 100.0F, path, w * 69 / 100.0F, w, 67) / 100.0F);
        canvas.drawPath(path, paint);
        // Both start coordinates are moved by half an offset; the three strokes that follow use
        // the same shape.
        path.moveTo(offset / 2.0F + PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 57, 100.0F, this, canvas, w * 67 / 100.0F, w, 69) / 100.0F,
                h * 66 / 100.0F, path, w, 69) / 100.0F, h * 66 / 100.0F - offset / 2.0F);
        PathGeometry.lineToAt(offset, 2.0F, h * 55 / 100.0F, path,
                offset / 2.0F
                + PathGeometry.addPointAndScale(h * 57, 100.0F, path, PathGeometry.addPointAndScale(h * 64, 100.0F, path, w * 72 / 100.0F, w, 72) / 100.0F, w, 68) / 100.0F);
        canvas.drawPath(path, paint);
        // Start pushed offset / 2 right and down from (69%, 74%).
        path.moveTo(offset / 2.0F + PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 55, 100.0F, this, canvas, w * 68 / 100.0F, w, 69) / 100.0F,
                h * 74 / 100.0F, path, w, 69) / 100.0F, offset / 2.0F + h * 74 / 100.0F);
        PathDrawUtils.lineToScaled(h * 82, 100.0F, offset, path, PathGeometry.addPointAndScale(h * 75, 100.0F, path, w * 72 / 100.0F, w, 72) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(offset / 2.0F + PathDrawUtils.drawAtAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 82, 100.0F, this, canvas, w * 72 / 100.0F, w, 69) / 100.0F,
                h * 72 / 100.0F, path, w, 69) / 100.0F, offset / 2.0F + h * 72 / 100.0F);
        PathDrawUtils.lineToScaled(h * 84, 100.0F, offset, path, PathGeometry.addPointAndScale(h * 74, 100.0F, path, w * 74 / 100.0F, w, 74) / 100.0F);
        canvas.drawPath(path, paint);
        path.moveTo(offset / 2.0F + PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 84, 100.0F, this, canvas, w * 74 / 100.0F, w, 69) / 100.0F,
                h * 70 / 100.0F, path, w, 69) / 100.0F, offset / 2.0F + h * 70 / 100.0F);
        PathDrawUtils.lineToScaled(h * 86, 100.0F, offset, path, PathGeometry.addPointAndScale(h * 73, 100.0F, path, w * 76 / 100.0F, w, 76) / 100.0F);
        canvas.drawPath(path, paint);
        // Final stroke: starts lineOffset right of (69%, 68%) and ends lineOffset left of the ring
        // drawn at (76%, 68%).
        path.lineTo(PathGeometry.moveToAndScale(h * 68, 100.0F, path,
                PathDrawUtils.drawPartAndReset(this, canvas, PathDrawUtils.drawScaledPart(h * 86, 100.0F, this, canvas, w * 76 / 100.0F, w, 69) / 100.0F,
                h * 68 / 100.0F, path, w, 69) / 100.0F + offset, w, 76) / 100.0F - offset, h * 68 / 100.0F);
        canvas.drawPath(path, paint);
        // Last ring of the pattern, at the point the final stroke was shortened toward.
        this.drawDot(canvas, w * 76 / 100.0F, h * 68 / 100.0F);
    }
    
    /**
     * Draws with whatever style the shared paint has at the time. Every call in this class happens
     * in STROKE style, so the result is a ring of radius dotRadius at the current stroke width,
     * and the paint is not changed.
     */
    public final void drawDot(final Canvas canvas, final float xPoint, final float yPoint) {
        final Paint paint = this.paint;
        canvas.drawCircle(xPoint, yPoint, this.dotRadius, paint);
    }
    
    public final void drawFilledDot(final Canvas canvas, final float xPoint, final float yPoint) {
        final Paint paint = this.paint;
        // FILL_AND_STROKE makes a solid disc whose outer edge still includes half the stroke
        // width.
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        canvas.drawCircle(xPoint, yPoint, this.dotRadius, paint);
        // Resets to STROKE rather than to the earlier style; every call in this class is made
        // while the paint is in STROKE, so this returns it to its prior state.
        paint.setStyle(Paint.Style.STROKE);
    }
    
    /**
     * Fixed value supplied to PaletteView; nothing in this class reads it.
     */
    @Override
    public int getDefaultBrightness() {
        return 15;
    }
    
    @Override
    public List<String[]> getPossibleColorList() {
        final LinkedList<String[]> list = new LinkedList<String[]>();
        // Entry 0, also the constructor's fallback. All entries are #AARRGGBB strings with alpha
        // 0x30, which is 48 of 255, about 19% opacity.
        list.add(new String[] { "#30FFCD02" });
        list.add(new String[] { "#30FF0000" });
        list.add(new String[] { "#300BD318" });
        list.add(new String[] { "#3087CEFA" });
        list.add(new String[] { "#3001FDD7" });
        list.add(new String[] { "#30b3ffb3" });
        list.add(new String[] { "#30C86EDF" });
        list.add(new String[] { "#30808000" });
        list.add(new String[] { "#30F0A30A" });
        list.add(new String[] { "#30A04000" });
        list.add(new String[] { "#30CCCCCC" });
        list.add(new String[] { "#3076608A" });
        list.add(new String[] { "#3087794E" });
        list.add(new String[] { "#30D80073" });
        list.add(new String[] { "#306D8764" });
        list.add(new String[] { "#30825A2C" });
        list.add(new String[] { "#304d79ff" });
        list.add(new String[] { "#30ff6600" });
        list.add(new String[] { "#306A00FF" });
        list.add(new String[] { "#301BA1E2" });
        return list;
    }
    
    @Override
    public final void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // -16777216 is 0xFF000000, opaque black; drawColor covers the whole clip, so it paints
        // over anything super.onDraw drew.
        canvas.drawColor(-16777216);
        // 6% of the height; for example, height 1000 gives 60.
        this.mAlpha = this.currentHeight * 6 / 100.0f;
        this.centerX = this.currentWidth / 2.0f;
        this.centerY = this.currentHeight / 2.0f;
        // Sets the stroke style and thin width that drawGlyph assumes at its start; drawGlyph
        // leaves other widths and styles in place when it returns.
        this.paint.setStyle(Paint.Style.STROKE);
        this.paint.setStrokeWidth(this.unit / 3.0f);
        // Color.parseColor throws IllegalArgumentException on a malformed string, so an invalid
        // custom color fails here on the first draw rather than in the constructor.
        this.paint.setColor(Color.parseColor(this.fillColor[0]));
        // With width 700 and height 1000: center (350, 500) and half-side 60, giving a square from
        // (290, 440) to (410, 560).
        canvas.drawRect(this.centerX - this.mAlpha, this.centerY - this.mAlpha, this.centerX + this.mAlpha, this.centerY + this.mAlpha, this.paint);
        // The pattern is drawn after the square in the same color and thin stroke, so any
        // overlapping lines are drawn on top of it.
        this.drawGlyph(canvas);
    }
}
