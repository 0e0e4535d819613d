/*
 * Draws a fixed emblem on a black background, with every length scaled from size. First a filled
 * base shape sits near the bottom, with hanging lines, small rectangles and dots. Then drawFigure
 * adds a large branching line figure above it in a second color. The constructor picks a String[]
 * of color strings once, either built from a custom hex value or taken from the palette list, and
 * both drawing methods parse entries of it on every frame. The anchor is half of size horizontally
 * and 80% of height vertically. One Path, two Paints and scratch fields such as markerX, markerY,
 * markerHalf and dotRadius are shared across consecutive drawing steps, so the order of statements
 * matters.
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
 * Supplies PaletteView's two palette hooks. The constructor calls getPossibleColorList directly,
 * so the list returned below is what a non-custom brightnessLevel indexes into.
 */
public final class PatternView3 extends PaletteView {
  /**
   * Fixed in the constructor and never reassigned. onDraw parses index 2 for the base shape, and
   * drawFigure parses index 1 for the branching figure.
   */
  public final String[] colors;
  /**
   * Anti-aliased paint shared by both drawing methods. onDraw sets its style and width on each
   * frame, and its color is switched from colors[2] to colors[1] partway through a frame.
   */
  public final Paint strokePaint;
  /**
   * Anti-aliased fill paint for the base outline, end markers, dots and squares. Its color changes
   * at the same two points as strokePaint's.
   */
  public final Paint fillPaint;

  /**
   * Base length, 5% of size, set in onDraw and set again to the same value in drawFigure. With
   * size 1000 it is 50 px, and almost every horizontal offset is a multiple of it.
   */
  public float unit;
  /**
   * Horizontal anchor, size / 2. Every shape is placed by adding or subtracting multiples of unit
   * from it.
   */
  public float centerX;
  /**
   * Vertical anchor at 80% of height. For height 1200 it is 960. The base details hang below it,
   * and the branching figure rises above it.
   */
  public float centerY;
  public int size;
  /**
   * Integer size / 35, computed once. The stroke width is strokeUnit / 7, so size 700 gives 20 and
   * about 2.86 px. Any size below 35 gives 0, which Android draws as a hairline.
   */
  public final int strokeUnit;
  /**
   * Read only to place centerY. Horizontal placement and all lengths come from size instead.
   */
  public final int height;
  /**
   * One Path reused for every outline. Each shape resets it first, so drawPath strokes only that
   * shape's segments and not everything added earlier.
   */
  public final Path path;

  /**
   * Holds two meanings. onDraw sets it to size / 120 as the half-width of its markers. drawFigure
   * sets it to size / 10 as the vertical step for its multipliers, and it keeps that value after a
   * frame ends.
   */
  public float markerHalf;
  /**
   * Scratch coordinate for the marker currently being drawn. Several steps reuse the value left by
   * the step before them.
   */
  public float markerX;
  /**
   * Scratch coordinate paired with markerX. Some groups set it once and share it across three
   * shapes.
   */
  public float markerY;
  /**
   * Radius of branch-end dots and half the side of end squares in drawFigure. Each assignment also
   * applies to every later dot until the next assignment.
   */
  public float dotRadius;

  /**
   * Only brightnessLevel -1 together with a non-null customColor takes the custom branch. Every
   * other combination indexes the palette list.
   */
  public PatternView3(Context context, int size, int height, int brightnessLevel, String customColor, boolean isImageSelection) {
    super(context);

    if(brightnessLevel==-1 && customColor!=null){
      if(isImageSelection){
        // Builds three strings by putting two hex digits after '#' in front of customColor, and in
        // front of "ffffff" for the third. For customColor "112233" the first entry is
        // "#4D112233". Color.parseColor in the drawing methods must accept each result.
        colors = new String[]{"#4D"+customColor,"#59"+customColor,"#59ffffff"};
      }
      else{
        // Builds the same three-entry layout through Helpers.appendPrefixed, with the numbers 15
        // and 20 and a "#" builder. The third entry is again built from "ffffff".
        colors = new String[]{Helpers.appendPrefixed(15, new StringBuilder("#"), customColor),Helpers.appendPrefixed(20, new StringBuilder("#"), customColor),Helpers.appendPrefixed(20, new StringBuilder("#"), "ffffff")};
      }
    }
    else{
      // This local list shadows the colors field. The assignments below therefore write through
      // this.colors to reach the field.
      List<String[]> colors = getPossibleColorList();
      // Any brightnessLevel outside 0 to size-1 selects entry 0. With the 20 entries below, a
      // level of 20 or -3 gives index 0, and 5 gives index 5.
      if ((colors == null) || (brightnessLevel >= colors.size()) || (brightnessLevel < 0))
      {
        this.colors = colors.get(0);
      } else{
        this.colors = colors.get(brightnessLevel);
      }
    }
    this.size = size;
    // Integer division drops the remainder, so sizes 700 through 734 all give 20.
    strokeUnit = (size / 35);
    this.path = new Path();
    this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    this.size = size;
    this.height = height;
    this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
  }

  @Override
  public List<String[]> getPossibleColorList(){
    // A new list is built on every call. Each of its 20 entries is a one-element array holding an
    // #AARRGGBB string with the same 30 alpha byte.
    List<String[]> list = new LinkedList<>();
    list.add((new String[]{"#30FFCD02"}));
    list.add((new String[]{"#30FF0000"}));
    list.add((new String[]{"#300BD318"}));
    list.add((new String[]{"#3087CEFA"}));
    list.add((new String[]{"#3001FDD7"}));
    list.add((new String[]{"#30b3ffb3"}));
    list.add((new String[]{"#30C86EDF"}));
    list.add((new String[]{"#30808000"}));
    list.add((new String[]{"#30F0A30A"}));
    list.add((new String[]{"#30A04000"}));
    list.add((new String[]{"#30CCCCCC"}));
    list.add((new String[]{"#3076608A"}));
    list.add((new String[]{"#3087794E"}));
    list.add((new String[]{"#30D80073"}));
    list.add((new String[]{"#306D8764"}));
    list.add((new String[]{"#30825A2C"}));
    list.add((new String[]{"#304d79ff"}));
    list.add((new String[]{"#30ff6600"}));
    list.add((new String[]{"#306A00FF"}));
    list.add((new String[]{"#301BA1E2"}));
    return list;
  }

  @Override
  public int getDefaultBrightness() {
    // A fixed 20. The palette list above holds 20 entries, indexed 0 through 19.
    return 20;
  }

  @Override
  public final void onDraw(Canvas canvas) {
    // drawColor on the next line fills the whole clip, so anything painted here is covered by
    // black.
    super.onDraw(canvas);
    canvas.drawColor(Color.BLACK);
    // The paints are set up again on every frame because drawFigure switched both colors to
    // colors[1] at the end of the previous frame. Without these calls the base shape would be
    // drawn in that second color.
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(strokeUnit / 7f);
    strokePaint.setColor(Color.parseColor(colors[2]));
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setStrokeWidth(0);
    fillPaint.setColor(Color.parseColor(colors[2]));
    // For size 1000 and height 1200, the next three lines give centerX 500, centerY 960 and unit
    // 50. These are the same numbers drawFigure recomputes.
    centerX = size / 2.0f;
    centerY = (height * 80 / 100.0f);
    unit = (size * 5 / 100.0f);
    // Clears whatever drawFigure left in the shared path on the previous frame before the base
    // outline starts.
    path.reset();
    // The base outline starts on a horizontal edge at centerY + unit. With the example numbers it
    // runs from (590, 1010) to (410, 1010).
    path.moveTo(centerX + 1.8f * unit, centerY + unit);
    path.lineTo(centerX - 1.8f * unit, centerY + unit);
    // The helper calls come in pairs with the same x and the same multiplier 2 or 4, alternating
    // lineToOffset and lineToScaled. They walk the outline from x = -1.8 unit across to +1.1 unit.
    PathGeometry.lineToOffset(unit,2,centerY,path,centerX - 1.8f * unit);
    PathGeometry.lineToOffset(unit,2,centerY,path,centerX - 1.1f * unit);
    PathGeometry.lineToScaled(unit,4,centerY,path,centerX - 1.1f * unit);
    PathGeometry.lineToScaled(unit,4,centerY,path,centerX - 0.3f * unit);
    PathGeometry.lineToOffset(unit,2,centerY,path,centerX - 0.3f * unit);
    PathGeometry.lineToOffset(unit,2,centerY,path,centerX + 0.3f * unit);
    PathGeometry.lineToScaled(unit,4,centerY,path,centerX + 0.3f * unit);
    PathGeometry.lineToScaled(unit,4,centerY,path,centerX + 1.1f * unit);
    PathGeometry.lineToOffset(unit,2,centerY,path,centerX + 1.1f * unit);
    // The last point, (centerX + 1.8 unit, centerY - unit/2), is (590, 935) in the example.
    // close() then joins it back to the start, so fillPaint fills a closed region.
    path.lineTo(centerX + 1.8f * unit, centerY - unit / 2);
    path.close();
    canvas.drawPath(path, fillPaint);

    // These two vertical strokes drop from the base edge at centerY + unit down to centerY + 4
    // unit. With the example numbers that is y 1010 to 1160, at x 585 and 555.
    canvas.drawLine(centerX + 1.7f * unit, centerY + unit, centerX + 1.7f * unit, centerY + 4 * unit, strokePaint);
    canvas.drawLine(centerX + 1.1f * unit, centerY + unit, centerX + 1.1f * unit, centerY + 4 * unit, strokePaint);

    markerX = centerX + 1.7f * unit;
    markerY = centerY + 4 * unit;
    // Must stay before the first rectangle. drawFigure leaves markerHalf at size / 10 after every
    // frame, and on the first frame it is still 0.
    markerHalf = size/120f;
    // The rectangle has half-width markerHalf and half-height 2 × markerHalf. For size 1000 that
    // is about 16.7 by 33.3 px, centered on the lower end of the stroke above at (585, 1160).
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2,   markerX + markerHalf,   markerY + markerHalf * 2,   fillPaint);
    // Same marker on the second vertical stroke, at x 555 in the example. markerY is set to the
    // same value again.
    markerX = centerX + 1.1f * unit;
    markerY = centerY + 4 * unit;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2,   markerX + markerHalf,   markerY + markerHalf * 2,   fillPaint);

    // A stroked polyline starts on the base edge at x = -0.5 unit. Its last helper call ends at x
    // = -1.2 unit with multiplier 5, and the marker below is placed with those same numbers.
    path.reset();
    path.moveTo(centerX - unit / 2, centerY + unit);
    PathGeometry.lineToScaled(unit,2.5f,centerY,path,centerX - unit / 2);
    PathGeometry.lineToScaled(unit,3.0f,centerY,path,centerX - unit * 1.2f);
    PathGeometry.lineToScaled(unit,5.0f,centerY,path,centerX - unit * 1.2f);
    canvas.drawPath(path, strokePaint);

    markerX = centerX - 1.2f * unit;
    // In the example, centerY + 5 unit is 1210, so this marker sits at (440, 1210).
    markerY = centerY + 5 * unit;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2,   markerX + markerHalf,   markerY + markerHalf * 2,   fillPaint);

    // Same pattern further left. It starts at x = -1.7 unit and turns to end at x = -2.6 unit with
    // multiplier 5, where the next marker is drawn.
    path.reset();
    path.moveTo(centerX - unit * 1.7f, centerY + unit);
    PathGeometry.lineToScaled(unit,2.5f,centerY,path,centerX - unit * 1.7f);
    PathGeometry.lineToScaled(unit,3.0f,centerY,path,centerX - unit * 2.6f);
    PathGeometry.lineToScaled(unit,5.0f,centerY,path,centerX - unit * 2.6f);
    canvas.drawPath(path, strokePaint);

    markerX = centerX - 2.6f * unit;
    markerY = centerY + 5 * unit;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2,   markerX + markerHalf,   markerY + markerHalf * 2,   fillPaint);

    // Three outlined rectangles on the left share this markerY, at centerY - unit/7. Only markerX
    // changes between them, in steps of half a unit: -2.5, -3.0 and -3.5 unit.
    markerX = centerX - unit * 2.5f;
    markerY = centerY - unit / 7f;
    // Half-height here is 2.2 × markerHalf, taller than the 2× markers below the base. About 18.3
    // px for size 1000.
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2.2f,   markerX + markerHalf,   markerY + markerHalf * 2.2f,
        strokePaint);

    markerX = centerX - unit * 3.0f;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2.2f,   markerX + markerHalf,   markerY + markerHalf * 2.2f,   strokePaint);

    markerX = centerX - unit * 3.5f;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 2.2f,   markerX + markerHalf,   markerY + markerHalf * 2.2f,   strokePaint);

    // The right-hand group sits at centerY itself with half-height 3 × markerHalf. It mirrors the
    // left group's x offsets but is not a mirror in y.
    markerX = centerX + unit * 2.5f;
    markerY = centerY;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 3f,   markerX + markerHalf,   markerY + markerHalf * 3f,   strokePaint);

    markerX = centerX + unit * 3.0f;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 3f,   markerX + markerHalf,   markerY + markerHalf * 3f,   strokePaint);

    markerX = centerX + unit * 3.5f;
    canvas.drawRect(markerX - markerHalf,   markerY - markerHalf * 3f,   markerX + markerHalf,   markerY + markerHalf * 3f,   strokePaint);

    markerX = centerX - unit * 2.5f;
    // Adding 2.2 × markerHalf puts markerY at the bottom edge of the left rectangles. Each line
    // therefore hangs from a rectangle and ends 1.5 unit lower in a filled dot of radius
    // markerHalf.
    markerY = centerY - unit / 7f + 2.2f * markerHalf;
    canvas.drawLine(markerX, markerY, markerX, markerY + 1.5f * unit, strokePaint);
    canvas.drawCircle(markerX, markerY + 1.5f * unit, markerHalf, fillPaint);

    // Reuses markerY from the first left line, so all three lines start and end at the same
    // heights.
    markerX = centerX - unit * 3.0f;
    canvas.drawLine(markerX, markerY, markerX, markerY + 1.5f * unit, strokePaint);
    canvas.drawCircle(markerX, markerY + 1.5f * unit, markerHalf, fillPaint);

    markerX = centerX - unit * 3.5f;
    canvas.drawLine(markerX, markerY, markerX, markerY + 1.5f * unit, strokePaint);
    canvas.drawCircle(markerX, markerY + 1.5f * unit, markerHalf, fillPaint);

    markerX = centerX + unit * 2.5f;
    // Bottom edge of the right rectangles, whose half-height is 3 × markerHalf. These lines are
    // longer, at 1.9 unit. For size 1000 that runs from y 985 to 1080 with height 1200.
    markerY = centerY + 3 * markerHalf;
    canvas.drawLine(markerX, markerY, markerX, markerY + 1.9f * unit, strokePaint);
    canvas.drawCircle(markerX, markerY + 1.9f * unit, markerHalf, fillPaint);

    markerX = centerX + unit * 3;
    canvas.drawLine(markerX, markerY, markerX, markerY + 1.9f * unit, strokePaint);
    canvas.drawCircle(markerX, markerY + 1.9f * unit, markerHalf, fillPaint);

    markerX = centerX + unit * 3.5f;
    canvas.drawLine(markerX, markerY, markerX, markerY + 1.9f * unit, strokePaint);
    canvas.drawCircle(markerX, markerY + 1.9f * unit, markerHalf, fillPaint);

    // Called last, so the figure is painted over the base. It also leaves both paint colors at
    // colors[1] and markerHalf at size / 10 until the next frame resets them.
    drawFigure(canvas);
  }

  // Draws the branching figure above the base shape in the secondary color;
  // markerHalf is reused here as the vertical step.
  public final void drawFigure(Canvas canvas) {
    // Both paints switch before any figure shape is drawn. The next onDraw switches them back to
    // colors[2].
    strokePaint.setColor(Color.parseColor(colors[1]));
    fillPaint.setColor(Color.parseColor(colors[1]));
    // Recomputes the same unit and anchor onDraw set, so the figure's geometry does not depend on
    // what those fields held before.
    this.unit = (size * 5 / 100.0f);
    centerX = size / 2.0f;
    centerY = (height * 80 / 100.0f);
    // The vertical step for all figure multipliers, twice unit. For size 1000 it is 100 px.
    // Multipliers in this method run from 2.5 to 13.4.
    markerHalf = size * 10 / 100.0f;

    path.reset();
    // Left main trunk starts at the anchor height, 0.7 unit left of center. Each call passes
    // markerHalf as the step, then a multiplier and an x position.
    path.moveTo(centerX - unit * 0.7f, centerY);
    PathGeometry.lineToOffset(markerHalf,2.5f,centerY,path,centerX - unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,3.4f,centerY,path,centerX - unit * 2.0f);
    PathGeometry.lineToOffset(markerHalf,5.0f,centerY,path,centerX - unit * 2.0f);

    // The trunk alternates flat runs, with equal multipliers, and slanted rises out to x = -8.1
    // unit at multiplier 6.0.
    PathGeometry.lineToOffset(markerHalf,5.0f,centerY,path,centerX - unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,5.5f,centerY,path,centerX - unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,5.5f,centerY,path,centerX - unit * 6.4f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path,centerX - unit * 7.4f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path,centerX - unit * 8.1f);
    canvas.drawPath(path, strokePaint);
    // size / 50 is 20 px for size 1000. This end dot sits at x = -8.3 unit, 0.2 unit beyond the
    // path's last x.
    dotRadius = size / 50f;
    canvas.drawCircle(centerX - unit * 8.3f, centerY - markerHalf*6f, dotRadius, fillPaint);
    path.reset();
    // Branches begin with PathDrawUtils.moveToOffset using the same step, anchor and argument
    // order. The pair (5.75, -6.9 unit) is the midpoint of the trunk segment from (5.5, -6.4 unit)
    // to (6.0, -7.4 unit).
    PathDrawUtils.moveToOffset(markerHalf,5.75f,centerY,path, centerX - unit * 6.9f);
    PathGeometry.lineToOffset(markerHalf,5.75f,centerY,path,centerX - unit * 7.4f);
    PathGeometry.lineToOffset(markerHalf,5.3f,centerY,path,centerX - unit * 7.4f);
    PathGeometry.lineToOffset(markerHalf,5.3f,centerY,path,centerX - unit * 8.2f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 110f;
    canvas.drawCircle(centerX - unit * 8.2f, centerY - markerHalf*5.3f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5.3f,centerY,path, centerX - unit * 7.4f);
    PathGeometry.lineToOffset(markerHalf,5.0f,centerY,path,centerX - unit * 7.6f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit*7.6f, centerY - markerHalf * 5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5.75f,centerY,path, centerX - unit * 6.9f);
    PathGeometry.lineToOffset(markerHalf,6.4f,centerY,path,centerX - unit * 6.9f);
    PathGeometry.lineToOffset(markerHalf,6.7f,centerY,path,centerX - unit * 7.5f);
    canvas.drawPath(path, strokePaint);
    markerX = centerX - unit * 7.5f;
    markerY = centerY - markerHalf * 6.7f;
    // A filled square of side 2 × dotRadius, centered at the branch end. It is placed with the
    // same x and multiplier as the last path call.
    canvas.drawRect(markerX - dotRadius,markerY - dotRadius,markerX + dotRadius,markerY + dotRadius,fillPaint);

    path.reset();
    // Starts on the trunk's flat run at multiplier 5.5, which spans x -4.5 to -6.4 unit. The
    // branch steps down to 4.8, then runs left.
    PathDrawUtils.moveToOffset(markerHalf,5.5f,centerY,path, centerX - unit * 4.6f);
    PathGeometry.lineToOffset(markerHalf,4.8f,centerY,path,centerX - unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,4.8f,centerY,path,centerX - unit * 6.7f);
    canvas.drawPath(path, strokePaint);
    // size / 100, 10 px for size 1000. It carries over to the two following branches.
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit*6.7f, centerY - markerHalf * 4.8f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.8f,centerY,path, centerX - unit * 5.3f);
    PathGeometry.lineToOffset(markerHalf,5.1f,centerY,path,centerX - unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,5.1f,centerY,path,centerX - unit * 6.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit*6.0f, centerY - markerHalf * 5.1f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.8f,centerY,path, centerX - unit * 5.4f);
    PathGeometry.lineToOffset(markerHalf,4.4f,centerY,path,centerX - unit * 5.7f);
    PathGeometry.lineToOffset(markerHalf,4.4f,centerY,path,centerX - unit * 6.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit*6.5f, centerY - markerHalf * 4.4f, dotRadius, fillPaint);

    path.reset();
    // Also rooted on the 5.5 flat run, at x -5.0 unit. This branch climbs to 7.7 and ends in a
    // larger size / 60 dot.
    PathDrawUtils.moveToOffset(markerHalf,5.5f,centerY,path, centerX - unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path,centerX - unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,7.7f,centerY,path,centerX - unit * 6.9f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 60f;
    canvas.drawCircle(centerX - unit * 6.9f, centerY - markerHalf * 7.7f, dotRadius, fillPaint);

    path.reset();
    // Starts near the middle branch's slanted segment from (6.0, -5.0 unit) to (7.7, -6.9 unit).
    // At x -6.3 unit that segment's multiplier is about 7.16.
    PathDrawUtils.moveToOffset(markerHalf,7.2f,centerY,path, centerX - unit * 6.3f);
    PathGeometry.lineToOffset(markerHalf,7.2f,centerY,path,centerX - unit * 7.7f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit*7.7f, centerY - markerHalf * 7.2f, dotRadius, fillPaint);

    path.reset();
    // 6.18 lies on the middle branch's vertical rise at x -5.2 unit. It is placed a little above
    // that rise's bottom end at 6.0.
    PathDrawUtils.moveToOffset(markerHalf,6.18f,centerY,path, centerX - unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,6.8f,centerY,path,centerX - unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,7.3f,centerY,path,centerX - unit * 5.7f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit*5.7f, centerY - markerHalf * 7.3f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,6.5f,centerY,path, centerX - unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,6.8f,centerY,path,centerX - unit * 4.8f);
    PathGeometry.lineToOffset(markerHalf,7.0f,centerY,path,centerX - unit * 4.8f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit*4.8f, centerY - markerHalf * 7f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5.5f,centerY,path, centerX - unit * 5.6f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path,centerX - unit * 6.2f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit*6.2f, centerY - markerHalf * 6f, dotRadius, fillPaint);

    path.reset();
    // (5.25, -4.0 unit) is the midpoint of the trunk segment from (5.0, -3.5 unit) to (5.5, -4.5
    // unit).
    PathDrawUtils.moveToOffset(markerHalf,5.25f,centerY,path, centerX - unit * 4f);
    PathGeometry.lineToOffset(markerHalf,5.8f,centerY,path,centerX - unit * 4f);
    PathGeometry.lineToOffset(markerHalf,6.1f,centerY,path,centerX - unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,6.5f,centerY,path,centerX - unit * 4.5f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 60f;
    canvas.drawCircle(centerX - unit * 4.5f, centerY - markerHalf * 6.5f, dotRadius, fillPaint);

    path.reset();
    // A second left trunk starts where the first trunk turned at multiplier 2.5. It climbs out to
    // multiplier 8.7 at x -7.0 unit.
    PathDrawUtils.moveToOffset(markerHalf,2.5f,centerY,path, centerX - unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,3.7f,centerY,path, centerX - unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,4.4f,centerY,path, centerX - unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,6.5f,centerY,path, centerX - unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,7.0f,centerY,path, centerX - unit * 2.2f);
    PathGeometry.lineToOffset(markerHalf,7.0f,centerY,path, centerX - unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,8.4f,centerY,path, centerX - unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,8.4f,centerY,path, centerX - unit * 6.0f);
    PathGeometry.lineToOffset(markerHalf,8.7f,centerY,path, centerX - unit * 7.0f);
    canvas.drawPath(path, strokePaint);
    markerX = centerX - unit * 7.0f;
    markerY = centerY - markerHalf * 8.7f;
    // size / 90 sizes this end square and the two branch dots drawn after it.
    dotRadius = size / 90f;
    canvas.drawRect(markerX - dotRadius,markerY - dotRadius,markerX + dotRadius,markerY + dotRadius,fillPaint);

    path.reset();
    // Two short twigs share this root on the second trunk's flat run at multiplier 8.4. One angles
    // down to 8.1 and one up to 8.7.
    PathDrawUtils.moveToOffset(markerHalf,8.4f,centerY,path, centerX - unit * 5.8f);
    PathGeometry.lineToOffset(markerHalf,8.1f,centerY,path, centerX - unit * 6.2f);
    PathGeometry.lineToOffset(markerHalf,8.1f,centerY,path, centerX - unit * 6.7f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 6.7f, centerY - markerHalf * 8.1f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.4f,centerY,path, centerX - unit * 5.8f);
    PathGeometry.lineToOffset(markerHalf,8.7f,centerY,path, centerX - unit * 6.2f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 6.2f, centerY - markerHalf * 8.7f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.4f,centerY,path, centerX - unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,9.5f,centerY,path, centerX - unit * 6.7f);
    canvas.drawPath(path, strokePaint);
    // The larger size / 50 dot marks the end of the long diagonal branch that reaches 9.5.
    dotRadius = size / 50f;
    canvas.drawCircle(centerX - unit * 6.7f, centerY - markerHalf * 9.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.6f,centerY,path, centerX - unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,9.7f,centerY,path, centerX - unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,10.3f,centerY,path, centerX - unit * 6.3f);
    canvas.drawPath(path, strokePaint);
    markerX = centerX - unit * 6.3f;
    markerY = centerY - markerHalf * 10.3f;
    dotRadius = size / 85f;
    canvas.drawRect(markerX - dotRadius,markerY - dotRadius,markerX + dotRadius,markerY + dotRadius,fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,9.78f,centerY,path, centerX - unit * 5.6f);
    PathGeometry.lineToOffset(markerHalf,10.4f,centerY,path, centerX - unit * 5.6f);
    PathGeometry.lineToOffset(markerHalf,10.7f,centerY,path, centerX - unit * 6.0f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit * 6.0f, centerY - markerHalf * 10.7f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.8f,centerY,path, centerX - unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,9.0f,centerY,path, centerX - unit * 5.1f);
    PathGeometry.lineToOffset(markerHalf,9.4f,centerY,path, centerX - unit * 5.1f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 5.1f, centerY - markerHalf * 9.4f, dotRadius, fillPaint);

    path.reset();
    // Starts low, at 7.5, near the second trunk's slant from (7.0, -3.5 unit) to (8.4, -5.0 unit).
    // It rises in stair steps up to 11.3.
    PathDrawUtils.moveToOffset(markerHalf,7.5f,centerY,path, centerX - unit * 4.0f);
    PathGeometry.lineToOffset(markerHalf,9.5f,centerY,path, centerX - unit * 4.0f);
    PathGeometry.lineToOffset(markerHalf,10.0f,centerY,path, centerX - unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,10.7f,centerY,path, centerX - unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,11.3f,centerY,path, centerX - unit * 5.3f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 80f;
    canvas.drawCircle(centerX - unit * 5.3f, centerY - markerHalf * 11.3f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,10.9f,centerY,path, centerX - unit * 4.75f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX - unit * 4.75f);
    PathGeometry.lineToOffset(markerHalf,11.9f,centerY,path, centerX - unit * 5.3f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit * 5.3f, centerY - markerHalf * 11.9f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11f,centerY,path, centerX - unit * 4.75f);
    PathGeometry.lineToOffset(markerHalf,11.4f,centerY,path, centerX - unit * 4.2f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX - unit * 4.2f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 4.2f, centerY - markerHalf * 11.8f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,10.5f,centerY,path, centerX - unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,10.5f,centerY,path, centerX - unit * 5.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 5.0f, centerY - markerHalf *10.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.1f,centerY,path, centerX - unit * 4.0f);
    PathGeometry.lineToOffset(markerHalf,8.5f,centerY,path, centerX - unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,9.0f,centerY,path, centerX - unit * 4.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 4.5f, centerY - markerHalf *9f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.5f,centerY,path, centerX - unit * 4f);
    PathGeometry.lineToOffset(markerHalf,9.0f,centerY,path, centerX - unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,9.5f,centerY,path, centerX - unit * 3.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 3.5f, centerY - markerHalf *9.5f, dotRadius, fillPaint);

    path.reset();
    // From here to the next trunk, the twigs hang off the second trunk's lower section between x
    // -1.3 and -3.3 unit. They keep the size / 100 radius.
    PathDrawUtils.moveToOffset(markerHalf,7f,centerY,path, centerX - unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,8f,centerY,path, centerX - unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,8.4f,centerY,path, centerX - unit * 3f);
    PathGeometry.lineToOffset(markerHalf,8.8f,centerY,path, centerX - unit * 3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 3f, centerY - markerHalf *8.8f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,7.5f,centerY,path, centerX - unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,8.0f,centerY,path, centerX - unit * 2.0f);
    PathGeometry.lineToOffset(markerHalf,8.5f,centerY,path, centerX - unit * 2.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 2.0f, centerY - markerHalf *8.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,6.0f,centerY,path, centerX - unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path, centerX - unit * 2.2f);
    PathGeometry.lineToOffset(markerHalf,6.4f,centerY,path, centerX - unit * 2.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 2.5f, centerY - markerHalf *6.4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,6.0f,centerY,path, centerX - unit * 2.2f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path, centerX - unit * 2.9f);
    PathGeometry.lineToOffset(markerHalf,6.4f,centerY,path, centerX - unit * 3.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 3.3f, centerY - markerHalf *6.4f, dotRadius, fillPaint);

    path.reset();
    // A third left trunk starts at (3.7, -0.7 unit), where the second trunk bent. It rises to 12.5
    // at x -4.3 unit.
    PathDrawUtils.moveToOffset(markerHalf,3.7f,centerY,path, centerX - unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,9f,centerY,path, centerX - unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,10.8f,centerY,path, centerX - unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX - unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,12.5f,centerY,path, centerX - unit * 4.3f);
    canvas.drawPath(path, strokePaint);
    // size / 60 for this trunk end. The two branches that follow change it to size / 100 and then
    // size / 50.
    dotRadius = size / 60f;
    canvas.drawCircle(centerX - unit * 4.3f, centerY - markerHalf * 12.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.88f,centerY,path, centerX - unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,12.5f,centerY,path, centerX - unit * 3.5f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit * 3.5f, centerY - markerHalf * 12.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.5f,centerY,path, centerX - unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,12.9f,centerY,path, centerX - unit * 3.0f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    // This dot is placed with multiplier 13, while the path just above ends at 12.9 at the same x.
    canvas.drawCircle(centerX - unit * 3f, centerY - markerHalf * 13f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,12.0f,centerY,path, centerX - unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,12.4f,centerY,path, centerX - unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,12.7f,centerY,path, centerX - unit * 2.5f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit * 2.5f, centerY - markerHalf * 12.7f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.0f,centerY,path, centerX - unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,11.4f,centerY,path, centerX - unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX - unit * 2.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 2.5f, centerY - markerHalf * 11.8f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.4f,centerY,path, centerX - unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX - unit * 2.0f);
    PathGeometry.lineToOffset(markerHalf,12.1f,centerY,path, centerX - unit * 2.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 2.0f, centerY - markerHalf * 12.1f, dotRadius, fillPaint);

    path.reset();
    // Along the third trunk's slant from (9.0, -0.7 unit) to (10.8, -3.0 unit), x -1.4 unit gives
    // a multiplier of about 9.55. This branch starts at that value.
    PathDrawUtils.moveToOffset(markerHalf,9.55f,centerY,path, centerX - unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,10.6f,centerY,path, centerX - unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,11f,centerY,path, centerX - unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,12f,centerY,path, centerX - unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,12.4f,centerY,path, centerX - unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,13.2f,centerY,path, centerX - unit * 1.4f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    canvas.drawCircle(centerX - unit * 1.4f, centerY - markerHalf * 13.2f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,12.6f,centerY,path, centerX - unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,12.8f,centerY,path, centerX - unit);
    canvas.drawPath(path, strokePaint);
    // size / 100 carries through the last four left twigs, which spread out from the column at x
    // -0.9 unit.
    dotRadius = size / 100f;
    canvas.drawCircle(centerX - unit, centerY - markerHalf * 12.8f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,12.0f,centerY,path, centerX - unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,12.3f,centerY,path, centerX - unit * 0.6f);
    PathGeometry.lineToOffset(markerHalf,13.0f,centerY,path, centerX - unit * 0.6f);
    PathGeometry.lineToOffset(markerHalf,13.4f,centerY,path, centerX - unit * 0.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 0.3f, centerY - markerHalf * 13.4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.5f,centerY,path, centerX - unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX - unit * 0.3f);
    PathGeometry.lineToOffset(markerHalf,12.0f,centerY,path, centerX - unit * 0.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 0.3f, centerY - markerHalf * 12.0f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.2f,centerY,path, centerX - unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX - unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX - unit * 1.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX - unit * 1.3f, centerY - markerHalf * 11.8f, dotRadius, fillPaint);

    path.reset();
    // The right main trunk starts 0.7 unit right of center. It is not an exact mirror of the left
    // one: it ends at 5.2 and 8.0 unit, where the left ends at 6.0 and 8.1 unit. Each side must be
    // edited on its own.
    path.moveTo(centerX + unit * 0.7f, centerY);
    PathGeometry.lineToOffset(markerHalf,3.5f,centerY,path, centerX + unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,4.2f,centerY,path, centerX + unit * 2.0f);
    PathGeometry.lineToOffset(markerHalf,4.2f,centerY,path, centerX + unit * 4.0f);
    PathGeometry.lineToOffset(markerHalf,4.7f,centerY,path, centerX + unit * 4.6f);
    PathGeometry.lineToOffset(markerHalf,4.7f,centerY,path, centerX + unit * 6.0f);
    PathGeometry.lineToOffset(markerHalf,5.2f,centerY,path, centerX + unit * 6.6f);
    PathGeometry.lineToOffset(markerHalf,5.2f,centerY,path, centerX + unit * 8.0f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    // Unlike the left trunk, the end dot here sits exactly at the path's last x, 8.0 unit.
    canvas.drawCircle(centerX + unit * 8.0f, centerY - markerHalf*5.2f, dotRadius, fillPaint);

    path.reset();
    // Rooted on the right trunk's slant from (4.7, 6.0 unit) to (5.2, 6.6 unit). It steps down to
    // 4.4 and ends in a size / 100 dot.
    PathDrawUtils.moveToOffset(markerHalf,4.9f,centerY,path, centerX + unit * 6.2f);
    PathGeometry.lineToOffset(markerHalf,4.9f,centerY,path, centerX + unit * 6.9f);
    PathGeometry.lineToOffset(markerHalf,4.4f,centerY,path, centerX + unit * 6.9f);
    PathGeometry.lineToOffset(markerHalf,4.4f,centerY,path, centerX + unit * 7.6f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX + unit * 7.6f, centerY - markerHalf * 4.4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.4f,centerY,path, centerX + unit * 6.9f);
    PathGeometry.lineToOffset(markerHalf,4.1f,centerY,path, centerX + unit * 7.4f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 7.4f, centerY - markerHalf * 4.1f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.9f,centerY,path, centerX + unit * 6.2f);
    PathGeometry.lineToOffset(markerHalf,5.6f,centerY,path, centerX + unit * 6.2f);
    PathGeometry.lineToOffset(markerHalf,5.9f,centerY,path, centerX + unit * 7.0f);
    canvas.drawPath(path, strokePaint);
    markerX = centerX + unit * 7.0f;
    markerY = centerY - markerHalf * 5.9f;
    canvas.drawRect(markerX - dotRadius,markerY - dotRadius,markerX + dotRadius,markerY + dotRadius,fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.6f,centerY,path, centerX + unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,4.0f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,4.0f,centerY,path, centerX + unit * 6.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 6.5f, centerY - markerHalf * 4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.0f,centerY,path, centerX + unit * 5.3f);
    PathGeometry.lineToOffset(markerHalf,4.3f,centerY,path, centerX + unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,4.3f,centerY,path, centerX + unit * 6.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 6.0f, centerY - markerHalf * 4.3f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,4.0f,centerY,path, centerX + unit * 5.4f);
    PathGeometry.lineToOffset(markerHalf,3.6f,centerY,path, centerX + unit * 5.7f);
    PathGeometry.lineToOffset(markerHalf,3.6f,centerY,path, centerX + unit * 6.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit*6.5f, centerY - markerHalf * 3.6f, dotRadius, fillPaint);

    path.reset();
    // Rooted on the right trunk's 4.7 flat run. This long branch climbs to 7.2 at 7.8 unit and
    // ends in a size / 60 dot.
    PathDrawUtils.moveToOffset(markerHalf,4.7f,centerY,path, centerX + unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,5.4f,centerY,path, centerX + unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,7.2f,centerY,path, centerX + unit * 7.8f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 60f;
    canvas.drawCircle(centerX + unit * 7.8f, centerY - markerHalf * 7.2f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,6.7f,centerY,path, centerX + unit * 7.0f);
    PathGeometry.lineToOffset(markerHalf,6.7f,centerY,path, centerX + unit * 8.0f);
    canvas.drawPath(path, strokePaint);
    // size / 100 again, kept through the next three twigs.
    dotRadius = size / 100f;
    canvas.drawCircle(centerX + unit * 8.0f, centerY - markerHalf * 6.7f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5.5f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,6.2f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,6.6f,centerY,path, centerX + unit * 5.8f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 5.8f, centerY - markerHalf * 6.6f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5.8f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,6.1f,centerY,path, centerX + unit * 4.8f);
    PathGeometry.lineToOffset(markerHalf,6.5f,centerY,path, centerX + unit * 4.8f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 4.8f, centerY - markerHalf * 6.5f, dotRadius, fillPaint);

    path.reset();
    // Rooted on the right trunk's 4.2 flat run at x 3.5 unit. It ends in a size / 60 dot at (6.0,
    // 4.2 unit).
    PathDrawUtils.moveToOffset(markerHalf,4.2f,centerY,path, centerX + unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,4.8f,centerY,path, centerX + unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,5.4f,centerY,path, centerX + unit * 4.2f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path, centerX + unit * 4.2f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 60f;
    canvas.drawCircle(centerX + unit * 4.2f, centerY - markerHalf * 6.0f, dotRadius, fillPaint);

    path.reset();
    // The second right trunk starts where the first right trunk bent, at (3.5, 0.7 unit). It ends
    // in a square at 8.2 and 7.3 unit.
    PathDrawUtils.moveToOffset(markerHalf,3.5f,centerY,path, centerX + unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,4.0f,centerY,path, centerX + unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,4.4f,centerY,path, centerX + unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,6.0f,centerY,path, centerX + unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,6.5f,centerY,path, centerX + unit * 2.2f);
    PathGeometry.lineToOffset(markerHalf,6.5f,centerY,path, centerX + unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,7.8f,centerY,path, centerX + unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,7.8f,centerY,path, centerX + unit * 6.5f);
    PathGeometry.lineToOffset(markerHalf,8.2f,centerY,path, centerX + unit * 7.3f);
    canvas.drawPath(path, strokePaint);
    markerX = centerX + unit * 7.3f;
    markerY = centerY - markerHalf * 8.2f;
    dotRadius = size / 90f;
    canvas.drawRect(markerX - dotRadius,markerY - dotRadius,markerX + dotRadius,markerY + dotRadius,fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,7.8f,centerY,path, centerX + unit * 6.4f);
    PathGeometry.lineToOffset(markerHalf,7.6f,centerY,path, centerX + unit * 6.7f);
    PathGeometry.lineToOffset(markerHalf,7.6f,centerY,path, centerX + unit * 7.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 7.5f, centerY - markerHalf * 7.6f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,7.8f,centerY,path, centerX + unit * 6.0f);
    PathGeometry.lineToOffset(markerHalf,8.2f,centerY,path, centerX + unit * 6.4f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 6.4f, centerY - markerHalf * 8.2f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,7.8f,centerY,path, centerX + unit * 5.5f);
    PathGeometry.lineToOffset(markerHalf,9.2f,centerY,path, centerX + unit * 7.0f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    canvas.drawCircle(centerX + unit * 7.0f, centerY - markerHalf * 9.2f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.26f,centerY,path, centerX + unit * 6f);
    PathGeometry.lineToOffset(markerHalf,9.5f,centerY,path, centerX + unit * 6f);
    PathGeometry.lineToOffset(markerHalf,10.2f,centerY,path, centerX + unit * 7f);
    canvas.drawPath(path, strokePaint);
    markerX = centerX + unit * 7f;
    markerY = centerY - markerHalf * 10.2f;
    dotRadius = size / 90f;
    canvas.drawRect(markerX - dotRadius,markerY - dotRadius,markerX + dotRadius,markerY + dotRadius,fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,9.5f,centerY,path, centerX + unit * 6f);
    PathGeometry.lineToOffset(markerHalf,10.3f,centerY,path, centerX + unit * 6f);
    PathGeometry.lineToOffset(markerHalf,10.7f,centerY,path, centerX + unit * 6.5f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX + unit * 6.5f, centerY - markerHalf * 10.7f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.8f,centerY,path, centerX + unit * 6f);
    PathGeometry.lineToOffset(markerHalf,9.0f,centerY,path, centerX + unit * 5.4f);
    PathGeometry.lineToOffset(markerHalf,9.4f,centerY,path, centerX + unit * 5.4f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 5.4f, centerY - markerHalf * 9.4f, dotRadius, fillPaint);

    path.reset();
    // Starts low on the second right trunk, at 7.2, and stair-steps up to 11.0. Several small
    // twigs below branch from its upper part.
    PathDrawUtils.moveToOffset(markerHalf,7.2f,centerY,path, centerX + unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,9.2f,centerY,path, centerX + unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,9.7f,centerY,path, centerX + unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,10.4f,centerY,path, centerX + unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,11.0f,centerY,path, centerX + unit * 5.8f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 5.8f, centerY - markerHalf * 11f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,10.55f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,11.2f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,11.6f,centerY,path, centerX + unit * 5.8f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 5.8f, centerY - markerHalf * 11.6f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,10.65f,centerY,path, centerX + unit * 5.2f);
    PathGeometry.lineToOffset(markerHalf,10.9f,centerY,path, centerX + unit * 4.8f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 4.8f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 4.8f, centerY - markerHalf * 11.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,10f,centerY,path, centerX + unit * 5f);
    PathGeometry.lineToOffset(markerHalf,10f,centerY,path, centerX + unit * 5.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 5.5f, centerY - markerHalf * 10f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,7.9f,centerY,path, centerX + unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,8.4f,centerY,path, centerX + unit * 5.0f);
    PathGeometry.lineToOffset(markerHalf,8.9f,centerY,path, centerX + unit * 5.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 5.0f, centerY - markerHalf * 8.9f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,8.5f,centerY,path, centerX + unit * 4.5f);
    PathGeometry.lineToOffset(markerHalf,9.0f,centerY,path, centerX + unit * 4.0f);
    PathGeometry.lineToOffset(markerHalf,9.5f,centerY,path, centerX + unit * 4.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 4.0f, centerY - markerHalf * 9.5f, dotRadius, fillPaint);

    path.reset();
    // From here to the third right trunk, the twigs hang off the second trunk between x 1.3 and
    // 3.3 unit. They use the size / 100 radius.
    PathDrawUtils.moveToOffset(markerHalf,6.5f,centerY,path, centerX + unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,7.5f,centerY,path, centerX + unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,7.9f,centerY,path, centerX + unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,8.3f,centerY,path, centerX + unit * 3.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 3.0f, centerY - markerHalf * 8.3f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,7f,centerY,path, centerX + unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,7.5f,centerY,path, centerX + unit * 2.0f);
    PathGeometry.lineToOffset(markerHalf,8f,centerY,path, centerX + unit * 2.0f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 2.0f, centerY - markerHalf * 8.0f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5f,centerY,path, centerX + unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,5f,centerY,path, centerX + unit * 2.2f);
    PathGeometry.lineToOffset(markerHalf,5.4f,centerY,path, centerX + unit * 2.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 2.5f, centerY - markerHalf * 5.4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,5f,centerY,path, centerX + unit * 2.2f);
    PathGeometry.lineToOffset(markerHalf,5f,centerY,path, centerX + unit * 2.9f);
    PathGeometry.lineToOffset(markerHalf,5.4f,centerY,path, centerX + unit * 3.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 3.3f, centerY - markerHalf * 5.4f, dotRadius, fillPaint);

    path.reset();
    // The third right trunk starts at (4.0, 0.7 unit), where the second right trunk bent. It ends
    // at 12.4 and 4.3 unit, one tenth lower than its left counterpart.
    PathDrawUtils.moveToOffset(markerHalf,4f,centerY,path, centerX + unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,9f,centerY,path, centerX + unit * 0.7f);
    PathGeometry.lineToOffset(markerHalf,10.8f,centerY,path, centerX + unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,12.4f,centerY,path, centerX + unit * 4.3f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    canvas.drawCircle(centerX + unit * 4.3f, centerY - markerHalf * 12.4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.88f,centerY,path, centerX + unit * 3.5f);
    PathGeometry.lineToOffset(markerHalf,12.5f,centerY,path, centerX + unit * 3.5f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX + unit * 3.5f, centerY - markerHalf * 12.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,12.9f,centerY,path, centerX + unit * 3.0f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    canvas.drawCircle(centerX + unit * 3f, centerY - markerHalf * 12.9f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,11.9f,centerY,path, centerX + unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,12.4f,centerY,path, centerX + unit * 2.5f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 100f;
    canvas.drawCircle(centerX + unit * 2.5f, centerY - markerHalf * 12.4f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,10.8f,centerY,path, centerX + unit * 3.0f);
    PathGeometry.lineToOffset(markerHalf,11.1f,centerY,path, centerX + unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 2.5f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 2.5f, centerY - markerHalf * 11.5f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.1f,centerY,path, centerX + unit * 2.5f);
    PathGeometry.lineToOffset(markerHalf,11.4f,centerY,path, centerX + unit * 2f);
    PathGeometry.lineToOffset(markerHalf,11.9f,centerY,path, centerX + unit * 2f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 2.0f, centerY - markerHalf * 11.9f, dotRadius, fillPaint);

    path.reset();
    // Same root as the left side. 9.55 is where the third right trunk's slant from (9.0, 0.7 unit)
    // to (10.8, 3.0 unit) crosses x 1.4 unit.
    PathDrawUtils.moveToOffset(markerHalf,9.55f,centerY,path, centerX + unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,10.6f,centerY,path, centerX + unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,11f,centerY,path, centerX + unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,12f,centerY,path, centerX + unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,12.4f,centerY,path, centerX + unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,13.2f,centerY,path, centerX + unit * 1.4f);
    canvas.drawPath(path, strokePaint);
    dotRadius = size / 50f;
    canvas.drawCircle(centerX + unit * 1.4f, centerY - markerHalf * 13.2f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,12.6f,centerY,path, centerX + unit * 1.4f);
    PathGeometry.lineToOffset(markerHalf,12.8f,centerY,path, centerX + unit);
    canvas.drawPath(path, strokePaint);
    // size / 100 stays in effect for every remaining twig dot to the end of the method.
    dotRadius = size / 100f;
    canvas.drawCircle(centerX + unit, centerY - markerHalf * 12.8f, dotRadius, fillPaint);

    path.reset();
    // Mirrors the left twig from (12.0, 0.9 unit) in its first two points. It then ends at 13.2
    // and 0.6 unit, where the left one goes on to 13.4 and 0.3 unit.
    PathDrawUtils.moveToOffset(markerHalf,12.0f,centerY,path, centerX + unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,12.3f,centerY,path, centerX + unit * 0.6f);
    PathGeometry.lineToOffset(markerHalf,13.2f,centerY,path, centerX + unit * 0.6f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 0.6f, centerY - markerHalf * 13.2f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX + unit * 0.3f);
    PathGeometry.lineToOffset(markerHalf,12.0f,centerY,path, centerX + unit * 0.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 0.3f, centerY - markerHalf * 12.0f, dotRadius, fillPaint);

    path.reset();
    PathDrawUtils.moveToOffset(markerHalf,11.2f,centerY,path, centerX + unit * 0.9f);
    PathGeometry.lineToOffset(markerHalf,11.5f,centerY,path, centerX + unit * 1.3f);
    PathGeometry.lineToOffset(markerHalf,11.8f,centerY,path, centerX + unit * 1.3f);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(centerX + unit * 1.3f, centerY - markerHalf * 11.8f, dotRadius, fillPaint);
  }
}
