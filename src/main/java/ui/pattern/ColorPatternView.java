/*
 * Draws a fixed, single-colour glowing line pattern on a black background, sized from the width
 * and height given at construction. The constructor picks one colour set, either a custom value or
 * an entry from a built-in table, and precomputes every coordinate as a fraction of the width or
 * height. onDraw then reuses one Paint, one Path and one RectF to stroke an outlined figure near
 * mid-height and stepped traces running in from the bottom and top edges, then fills dots where
 * those traces end. Only colors[0] is ever drawn, and no drawing object is allocated per frame.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;

import app.util.Helpers;

import java.util.LinkedList;
import java.util.List;

/**
 * A PaletteView whose geometry is fixed by the constructor arguments rather than the measured view
 * size, so a view laid out at another size draws the same coordinates.
 */
public final class ColorPatternView extends PaletteView {

   /**
    * Chosen colour set; onDraw reads only index 0, so the array must hold at least one entry.
    */
   public final String[] colors;

   public final float viewWidth;

   public final float viewHeight;

   /**
    * One percent of the width, the base for all x offsets in the mid-height figure; e.g. width 400
    * gives 4.
    */
   public final float unit;

   /**
    * One fortieth of the width, the spacing step between edge traces; width 400 gives 10.
    */
   public final float strokeUnit;
   /**
    * Radius for the corner-rounding path effect, 2% of the width (8 at width 400).
    */
   public final float cornerRadius;
   /**
    * Line width for every stroke, half a unit (2 at width 400).
    */
   public final float strokeWidth;
   /**
    * Width-based multiples of unit; several are added to height-based y values, so the figure's
    * vertical extent follows the width while its position follows the height.
    */
   public final float scale84;
   public final float scale62;
   public final float scale20;
   public final float scale77;
   public final float scale50;
   public final float scale21;
   public final float scale55;
   public final float scale4;
   public final float scale6;
   public final float scale7;
   public final float scale73;
   public final float scale68;
   public final float scale71;
   public final float scale82;
   public final float scale81;
   public final float scale3;
   public final float scale30;
   /**
    * Percentages of height used as y baselines for the mid-height figure; height 800 gives
    * heightRatio48 = 384.
    */
   public final float heightRatio48;
   public final float heightRatio46;
   public final float heightRatio44;
   public final float heightRatio45;
   public final float heightRatio41;
   public final float heightRatio43;
   /**
    * Small height-based nudges; height 800 gives heightRatio200 = 4 and heightRatio300 about 2.67.
    */
   public final float heightRatio200;
   public final float heightRatio47;
   public final float heightRatio300;
   public final float heightRatio40;
   public final float heightRatio42;
   /**
    * Multiples of strokeUnit used as the horizontal spacing between neighbouring traces.
    */
   public final float strokeUnit4;
   public final float strokeUnit2;
   public final float strokeUnit3;
   public final float strokeUnit5;
   public final float strokeUnit10;
   public final float strokeUnit7;
   public final float halfStrokeUnit3;
   /**
    * Three quarters of the width (300 at width 400), an x anchor for several traces.
    */
   public final float widthQuarter;
   public final float widthSixtyFive;
   /**
    * Width and height fractions anchoring the traces; at 400x800, thirdWidth is about 133.3,
    * halfWidth 200, heightQuarter 200, heightEighth 100.
    */
   public final float thirdWidth;
   public final float fifthWidth;
   public final float halfWidth;
   public final float heightEighth;
   public final float heightSixth;
   public final float heightQuarter;
   public final float heightSeventh;
   public final float heightNinth;
   public final float heightTenth;
   public final float heightEightyFive;
   public final float heightFifteen;
   /**
    * Radius of the dots at trace ends; the smaller radius is used for two pairs of dots.
    */
   public final float dotRadius;
   public final float smallDotRadius;
   /**
    * Shared Paint for all strokes and dots; onDraw rewrites its settings between groups, so their
    * order matters.
    */
   public final Paint strokePaint;
   /**
    * Reused path and arc bounds, reset before each new shape so no Path or RectF is allocated per
    * frame.
    */
   public final Path path;
   public final RectF bounds;
   /**
    * Rounds sharp joins with radius cornerRadius; only set on the paint for some groups.
    */
   public final CornerPathEffect cornerEffect;
   /**
    * Solid blur of radius 8 keeps the stroke opaque and adds a soft halo outside it.
    */
   public final BlurMaskFilter blurFilter;
   /**
    * Value returned by getDefaultBrightness.
    */
   private static final int DEFAULT_BRIGHTNESS = 20;

   /**
    * whichColor selects a table entry, and -1 together with a non-null customColor selects the
    * custom colour instead.
    */
   public ColorPatternView(Context context, int width, int height, int whichColor, String customColor) {
      super(context);

      // Custom colour wins only when both conditions hold; -1 with a null customColor falls
      // through to the table and gets entry 0.
      if (whichColor == -1 && customColor != null) {
         // Single-entry set built by Helpers.appendPrefixed from a StringBuilder seeded with "#"
         // and the custom value; if the result is not a string Color.parseColor accepts, every
         // draw throws IllegalArgumentException.
         colors = new String[] { Helpers.appendPrefixed(20, new StringBuilder("#"), customColor) };
      } else {
         // Called during construction; the table method reads no instance fields, so it is usable
         // before they are assigned.
         List<String[]> possibleColorList = getPossibleColorList();
         // Valid indexes are 0 to 19 for the 20-entry table; e.g. whichColor 3 takes the fourth
         // entry.
         if (possibleColorList != null && whichColor >= 0 && whichColor < possibleColorList.size()) {

                  colors = possibleColorList.get(whichColor);
               } else {
                  // Out-of-range indexes, such as 25 or -2, fall back to the first entry.
                  colors = possibleColorList.get(0);
               }
         }

         viewWidth = width;
         viewHeight = height;

         unit = viewWidth / 100F;

         strokeUnit = viewWidth / 40F;

         cornerRadius = unit * 2;

         strokeWidth = unit / 2;

         scale84 = unit * 84;

         scale62 = unit * 62;
         scale20 = unit * 20;
         scale77 = unit * 77;
         scale50 = unit * 50;
         scale21 = unit * 21;
         scale55 = unit * 55;
         scale4 = unit * 4;
         scale6 = unit * 6;
         scale7 = unit * 7;
         scale73 = unit * 73;
         scale68 = unit * 68;
         scale71 = unit * 71;
         scale82 = unit * 82;
         scale81 = unit * 81;
         scale3 = unit * 3;
         scale30 = unit * 30;
         // height * 48 is an int product before the float division, so a fractional result keeps
         // its fraction; 800 gives 384.0.
         heightRatio48 = height * 48 / 100F;
         heightRatio46 = height * 46 / 100F;
         heightRatio44 = height * 44 / 100F;
         heightRatio45 = height * 45 / 100F;
         heightRatio41 = height * 41 / 100F;
         heightRatio43 = height * 43 / 100F;
         heightRatio200 = viewHeight / 200F;
         heightRatio47 = height * 47 / 100F;
         heightRatio300 = viewHeight / 300F;
         heightRatio40 = height * 40 / 100F;
         heightRatio42 = height * 42 / 100F;

         strokeUnit4 = strokeUnit * 4;
         strokeUnit2 = strokeUnit * 2;
         strokeUnit3 = strokeUnit * 3;
         strokeUnit5 = strokeUnit * 5;
         strokeUnit10 = strokeUnit * 10;
         strokeUnit7 = strokeUnit * 7;
         // Half of three stroke units, 15 at width 400, placing a trace between the widthQuarter
         // and widthQuarter + strokeUnit3 lines.
         halfStrokeUnit3 = strokeUnit3 / 2;

         // width * 3 is computed in int before dividing by 4F.
         widthQuarter = width * 3 / 4F;

         widthSixtyFive = width * 65 / 100F;

         thirdWidth = viewWidth / 3F;
         fifthWidth = viewWidth / 5F;
         halfWidth = viewWidth / 2F;

         heightEighth = viewHeight / 8F;
         heightSixth = viewHeight / 6F;
         heightQuarter = viewHeight / 4F;
         heightSeventh = viewHeight / 7F;
         heightNinth = viewHeight / 9F;
         heightTenth = viewHeight / 10F;

         heightEightyFive = height * 85 / 100F;

         heightFifteen = height * 15 / 100F;

         dotRadius = strokeUnit / 2;

         smallDotRadius = strokeUnit / 3;

         // Anti-aliasing is set here and again after every paint.reset() in onDraw, because reset
         // clears it.
         strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

         path = new Path();
         bounds = new RectF();
         cornerEffect = new CornerPathEffect(cornerRadius);
         // BlurMaskFilter radius is in pixels, so the halo does not scale with the view size.
         blurFilter = new BlurMaskFilter(8F, BlurMaskFilter.Blur.SOLID);
      }

      @Override
      public int getDefaultBrightness() {
         return DEFAULT_BRIGHTNESS;
      }

      @Override
      public List<String[]> getPossibleColorList() {
         LinkedList<String[]> result = new LinkedList<>();

         // Each entry's first two hex digits are alpha 0x26, 38 out of 255 or about 15% opacity,
         // so every table colour draws faint.
         result.add(new String[] { "#2600FFFF" });
         result.add(new String[] { "#26FF0000" });
         result.add(new String[]{"#26FFCD02"});
         result.add(new String[] { "#260BD318" });
         result.add(new String[] { "#2687CEFA" });
         result.add(new String[]{"#26b3ffb3"});
         result.add(new String[]{"#26C86EDF"});
         result.add(new String[] { "#26808000" });
         result.add(new String[]{"#26F0A30A"});
         result.add(new String[]{"#26A04000"});
         result.add(new String[]{"#26CCCCCC"});
         result.add(new String[] { "#2676608A" });
         result.add(new String[] { "#2687794E" });
         result.add(new String[] { "#26D80073" });
         result.add(new String[]{"#266D8764"});
         result.add(new String[] { "#26825A2C" });
         result.add(new String[]{"#264d79ff"});
         result.add(new String[]{"#26ff6600"});
         result.add(new String[] { "#266A00FF" });
         result.add(new String[] { "#261BA1E2" });

         return result;
      }

      @Override
      public final void onDraw(final Canvas canvas) {
         super.onDraw(canvas);

         // Clear canvas background color
         canvas.drawColor(Color.BLACK);

       Paint paint;
         final Path p;

       // From here on the paint and path fields are reached through these locals.
       paint = strokePaint;

      // Parses the colour string on every draw; only the first entry of the set is used.
      paint.setColor(Color.parseColor(colors[0]));

       paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);

       paint.setMaskFilter(blurFilter);

       // This first outline is drawn with rounded joins.
       paint.setPathEffect(cornerEffect);

       p = path;
       // Clears any geometry left from the previous frame, since the Path is a reused field.
       p.reset();

      // Start of the outline at 89% of the width and 49% of the height; at 400x800 that is (356,
      // 392).
      p.moveTo(unit * 89, viewHeight * 49 / 100F);

         p.lineTo(scale84, heightRatio48);
         p.lineTo(unit * 80, heightRatio48);
         p.lineTo(unit * 78, heightRatio46);
         p.lineTo(scale62, heightRatio44);

         // The oval is 20 units square, a circle of radius 10 units; at 400x800 it spans (208,352)
         // to (288,432).
         bounds.set(unit * 52, heightRatio44, unit * 72, scale20 + heightRatio44);

      // forceMoveTo true starts a new contour at the arc's start; 270 degrees is the top centre
      // (62u, heightRatio44), the point the previous lineTo reached, and the -180 sweep runs
      // counter-clockwise down the left half to the bottom centre.
      p.arcTo(bounds, 270, -180, true);

         // Reaches the top centre of the next oval, (77u, 20u + heightRatio45), where the
         // following arc starts.
         p.lineTo(scale77, scale20 + heightRatio45);
         bounds.set(scale62, scale20 + heightRatio45, unit * 92, scale50 + heightRatio45);

      // Quarter arc clockwise from the top centre to the right middle of a 30-unit circle.
      p.arcTo(bounds, 270, 90, true);

         bounds.set(scale62, scale21 + heightRatio45, unit * 92, scale50 + heightRatio45);

      p.arcTo(bounds, 0, -90, true);

         bounds.set(unit * 67, scale21 + heightRatio45, unit * 87, scale55 + heightRatio45);

      p.arcTo(bounds, 270, 90, true);

         bounds.set(unit * 67, unit * 22 + heightRatio45, unit * 87, scale55 + heightRatio45);

      p.arcTo(bounds, 0, -90, true);

         p.lineTo(unit * 70, scale21 + heightRatio45);

         p.lineTo(scale62, scale20 + heightRatio45);

         // A 24-unit square oval whose bottom centre (62u, heightRatio45 + 20u) matches the
         // previous point.
         bounds.set(scale50, heightRatio45 - scale4, unit * 74, scale20 + heightRatio45);

      // Sweeps 155 degrees clockwise from the bottom, through the left side, towards the upper
      // left.
      p.arcTo(bounds, 90, 155, true);

         p.lineTo(scale55, heightRatio41 - scale4);

         p.lineTo(unit * 45, heightRatio41 - unit * 5);
         p.lineTo(unit * 37, heightRatio41 - scale6);
         p.lineTo(scale20, heightRatio41 - scale6);
         p.lineTo(unit * 35, heightRatio41 - scale7);
         p.lineTo(unit * 49, heightRatio41 - scale7);
         p.lineTo(unit * 57, heightRatio41 - scale6);

         bounds.set(unit * 57, heightRatio41 - unit * 15, scale73, heightRatio44 - cornerRadius);

      // Starts 5 degrees above the left middle and sweeps 95 degrees counter-clockwise to the
      // bottom centre, (65u, heightRatio44 - 2u).
      p.arcTo(bounds, 185, -95, true);

         p.lineTo(scale68, heightRatio44 - unit);

         p.lineTo(scale71, heightRatio44);

      canvas.drawPath(p, paint);

      // reset clears the colour, style, width, mask filter, path effect and anti-aliasing, so each
      // is set again below.
      paint.reset();
      paint.setAntiAlias(true);

      paint.setColor(Color.parseColor(colors[0]));

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);

      paint.setMaskFilter(blurFilter);

       // The path effect is not set again yet, so this zigzag keeps sharp corners.
       p.reset();

         // Begins at (71u, heightRatio44), the point where the first outline ended.
         p.moveTo(scale71, heightRatio44);
         p.lineTo(scale71, heightRatio43);
         p.lineTo(scale73, heightRatio44);
         p.lineTo(scale73, heightRatio43);
         p.lineTo(unit * 76, heightRatio45 - heightRatio200);
         p.lineTo(unit * 76, heightRatio43);
         p.lineTo(unit * 79, heightRatio45);
         p.lineTo(scale82, heightRatio45);
         p.lineTo(scale84, heightRatio46);

      canvas.drawPath(p, paint);

      // Rounded joins return for the next segment only; the next reset clears them.
      paint.setPathEffect(cornerEffect);

       p.reset();

         p.moveTo(scale84, heightRatio46);
         p.lineTo(scale84 + strokeWidth, heightRatio47);
         p.lineTo(unit * 88, heightRatio47);
         p.lineTo(unit * 90, heightRatio47 - heightRatio300);
         p.lineTo(unit * 88, heightRatio48 - heightRatio300);
         // Its arguments repeat the start point of the first outline at 240, unit * 89 and 49% of
         // the height.
         PathGeometry.lineToRatio(viewHeight, 49F, 100F, p, unit * 89);

      canvas.drawPath(p, paint);

      // Triangles after this reset are drawn without rounded joins.
      paint.reset();
      paint.setAntiAlias(true);

      paint.setColor(Color.parseColor(colors[0]));

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);

      paint.setMaskFilter(blurFilter);

       p.reset();

         p.moveTo(scale81, heightRatio46 - heightRatio300);
         p.lineTo(unit * 83, heightRatio46 + heightRatio300);
         p.lineTo(scale82 - strokeWidth, heightRatio47 - heightRatio300);
         // close adds the edge back to the first point, making a triangle.
         p.close();

      canvas.drawPath(p, paint);

       p.reset();

         p.moveTo(scale81, heightRatio46 - heightRatio300);
         p.lineTo(unit * 83, heightRatio46 + heightRatio300);
         p.lineTo(scale82 - strokeWidth, heightRatio47 - heightRatio300);
         p.close();

      canvas.drawPath(p, paint);

      // Re-enables rounded joins for the remaining mid-height shapes, until the next reset.
      paint.setPathEffect(cornerEffect);

       p.reset();

         p.moveTo(unit * 80, heightRatio45 - heightRatio200);
         p.lineTo(scale77, heightRatio43 - heightRatio200);
         p.lineTo(unit * 72, heightRatio41 - heightRatio200);
         p.lineTo(scale68, heightRatio40);
         // Goes out to 65 units and straight back to 68 units at the same height, giving a pointed
         // tip.
         p.lineTo(unit * 65, heightRatio40);
         p.lineTo(scale68, heightRatio40);
         p.lineTo(scale73, heightRatio41 - heightRatio200);
         p.lineTo(scale77, heightRatio42);
         p.lineTo(scale81, heightRatio45 - heightRatio200);
         p.close();

      canvas.drawPath(p, paint);

       p.reset();

         // Open outline from (54u, heightRatio41 - 3u) leftward and back.
         p.moveTo(unit * 54, heightRatio41 - scale3);
         p.lineTo(unit * 46, heightRatio41 - cornerRadius);
         p.lineTo(unit * 38, heightRatio41 - unit);
         p.lineTo(scale30, heightRatio41);
         p.lineTo(unit * 22, heightRatio41 + cornerRadius);
         p.lineTo(unit * 12, heightRatio42 + scale3);
         p.lineTo(scale20, heightRatio42 + unit);
         p.lineTo(scale30, heightRatio42 - unit);
         p.lineTo(unit * 40, heightRatio42 - 3 * unit / 2);
         p.lineTo(scale55, heightRatio42 - 7 * unit / 2);

      canvas.drawPath(p, paint);

      // Straight segment joining that outline's first and last points.
      canvas.drawLine(unit * 54, heightRatio41 - scale3, scale55, heightRatio42 - 7 * unit / 2, paint);

       p.reset();

         p.moveTo(scale55, heightRatio43 - scale3);
         p.lineTo(unit * 40, heightRatio43 + unit);
         p.lineTo(scale30, heightRatio43 + scale4);
         // The helper's return value is the y used by the next lineTo.
         float stepY = PathGeometry.lineToAndStep(heightRatio43, scale6, p, unit * 25, unit, 8F, heightRatio43);
         p.lineTo(scale20, stepY);
         p.lineTo(unit * 25, heightRatio43 + scale7 - strokeWidth);
         p.lineTo(scale30, heightRatio43 + scale6 - strokeWidth);
         p.lineTo(unit * 40, heightRatio43 + scale3 - strokeWidth);
         p.lineTo(unit * 56 - strokeWidth, heightRatio43 - strokeWidth);

      canvas.drawPath(p, paint);

      // Joins this outline's first and last points, as at 392.
      canvas.drawLine(scale55, heightRatio43 - scale3, unit * 56 - strokeWidth, heightRatio43 - strokeWidth, paint);

         // Reset clears the rounded joins, so every edge trace below has sharp right angles.
         paint.reset();
      paint.setAntiAlias(true);

      paint.setColor(Color.parseColor(colors[0]));

      paint.setStyle(Paint.Style.STROKE);
      paint.setStrokeWidth(strokeWidth);

      paint.setMaskFilter(blurFilter);

       p.reset();

      // Bottom traces start on the bottom edge (y = viewHeight) and end at viewHeight -
      // heightQuarter, 600 at height 800, where the dots are filled.
      p.moveTo(widthQuarter, viewHeight);

      p.lineTo(widthQuarter, viewHeight - heightEighth);
      p.lineTo(widthSixtyFive, viewHeight - heightEighth);
      p.lineTo(widthSixtyFive, viewHeight - heightSixth);
      p.lineTo(widthQuarter, viewHeight - heightSixth);
      p.lineTo(widthQuarter, viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      p.reset();

      p.moveTo(widthQuarter + strokeUnit4, viewHeight);

      p.lineTo(widthQuarter + strokeUnit4, viewHeight - heightSeventh);
      // Java finishes the inner helper call, then the outer one, before lineTo runs, so any points
      // the helpers add come before this final point; the returned x is used with y = viewHeight -
      // heightQuarter.
      p.lineTo(PathGeometry.lineUpThenRight(viewHeight, heightQuarter, p,
              PathGeometry.lineUpThenRight(viewHeight, heightSeventh, p, halfWidth + strokeUnit4, halfWidth, strokeUnit4),
              halfWidth, strokeUnit4), viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      p.reset();

      p.moveTo(widthQuarter + strokeUnit2, viewHeight);

      // The returned x becomes the start x of the next, nested helper call.
      float ninthStepX = PathGeometry.lineUpThenRight(viewHeight, heightNinth, p, widthQuarter + strokeUnit2, halfWidth, strokeUnit2);
      p.lineTo(PathGeometry.lineUpThenRight(viewHeight, heightQuarter, p,
              PathGeometry.lineUpThenRight(viewHeight, heightNinth, p, ninthStepX, halfWidth, strokeUnit2),
              halfWidth, strokeUnit2), viewHeight - heightQuarter);

      // The helper receives canvas, path and paint, and everything it does finishes before moveTo
      // runs; its return value is the x where the next subpath starts on the bottom edge.
      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, widthQuarter, strokeUnit4), viewHeight);

      p.lineTo(widthQuarter - strokeUnit4, viewHeight - heightEighth);
      p.lineTo(PathGeometry.lineUpThenRight(viewHeight, heightQuarter, p,
              PathGeometry.lineUpThenRight(viewHeight, heightEighth, p, widthQuarter + strokeUnit3, widthQuarter, strokeUnit3),
              widthQuarter, strokeUnit3), viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      p.reset();

      // Trace from just left of the centre up to the widthQuarter + halfStrokeUnit3 column.
      p.moveTo(halfWidth - strokeUnit, viewHeight);

      p.lineTo(halfWidth - strokeUnit, viewHeight - heightSixth);
      p.lineTo(widthQuarter + halfStrokeUnit3, viewHeight - heightSixth);
      p.lineTo(widthQuarter + halfStrokeUnit3, viewHeight - heightQuarter);
      p.lineTo(widthQuarter + halfStrokeUnit3, viewHeight - heightQuarter);

      // Starting x comes from halfWidth and strokeUnit2 through the helper; the chain below nests
      // three helper calls, innermost first.
      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit2), viewHeight);

      p.lineTo(halfWidth - strokeUnit2, viewHeight - heightEighth);
      p.lineTo(PathGeometry.lineUpThenLeft(viewHeight, heightSixth, p,
              PathGeometry.lineUpThenLeft(viewHeight, heightSixth, p,
                      PathGeometry.lineUpThenLeft(viewHeight, heightEighth, p, halfWidth - strokeUnit5, halfWidth, strokeUnit5),
                      halfWidth, strokeUnit3),
              halfWidth, strokeUnit3), viewHeight - heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit2), viewHeight);

      p.lineTo(PathGeometry.lineUpThenLeft(viewHeight, heightSixth, p,
              PathGeometry.lineUpThenLeft(viewHeight, heightSixth, p,
                      PathGeometry.lineUpThenLeft(viewHeight, heightEighth, p,
                              PathGeometry.lineUpThenLeft(viewHeight, heightEighth, p, halfWidth - strokeUnit2, halfWidth, strokeUnit5),
                              halfWidth, strokeUnit5),
                      halfWidth, strokeUnit3),
              halfWidth, strokeUnit3), viewHeight - heightQuarter);

      // The Plus variant is used where the trace starts right of halfWidth.
      p.moveTo(PathGeometry.drawAndResetPlus(canvas, p, paint, halfWidth, strokeUnit2), viewHeight);

      p.lineTo(halfWidth + strokeUnit2, viewHeight - heightTenth);
      p.lineTo(PathGeometry.lineUpThenLeft(viewHeight, heightSixth, p,
              PathGeometry.lineUpThenLeft(viewHeight, heightSixth, p,
                      PathGeometry.lineUpThenLeft(viewHeight, heightTenth, p, thirdWidth - strokeUnit5, thirdWidth, strokeUnit5),
                      thirdWidth, strokeUnit3),
              thirdWidth, strokeUnit3), viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      p.reset();

      // Rightmost bottom traces, one strokeUnit and three strokeUnits in from the right edge,
      // built by chaining each returned x into the next call.
      p.moveTo(viewWidth - strokeUnit, viewHeight);

      float tenthStepX = PathGeometry.lineUpThenLeft(viewHeight, heightTenth, p, viewWidth - strokeUnit, viewWidth, strokeUnit5);
      float secondTenthStepX = PathGeometry.lineUpThenLeft(viewHeight, heightTenth, p, tenthStepX, viewWidth, strokeUnit5);
      float seventhStepX = PathGeometry.lineUpThenLeft(viewHeight, heightSeventh, p, secondTenthStepX, viewWidth, strokeUnit3);
      p.lineTo(PathGeometry.lineUpThenLeft(viewHeight, heightSeventh, p, seventhStepX, viewWidth, strokeUnit3), viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      // Added to the same path without a reset, so it is stroked by the next drawPath together
      // with what is already in the path.
      p.moveTo(viewWidth - strokeUnit3, viewHeight);

      float edgeStepX = PathGeometry.lineUpThenLeft(viewHeight, heightSeventh, p, viewWidth - strokeUnit3, viewWidth, strokeUnit);
      p.lineTo(PathGeometry.lineUpThenLeft(viewHeight, heightSeventh, p, edgeStepX, viewWidth, strokeUnit), viewHeight - heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit), viewHeight);
      p.lineTo(halfWidth - strokeUnit, viewHeight - heightEighth);
      p.lineTo(thirdWidth - strokeUnit10, viewHeight - heightEighth);
      p.lineTo(thirdWidth - strokeUnit10, viewHeight - heightSixth);
      p.lineTo(thirdWidth - strokeUnit7, viewHeight - heightSixth);
      p.lineTo(thirdWidth - strokeUnit7, viewHeight - heightQuarter);

      // Trace that turns at heightEightyFive, 680 at height 800.
      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, thirdWidth, strokeUnit), viewHeight);
      p.lineTo(thirdWidth - strokeUnit, heightEightyFive);
      p.lineTo(thirdWidth + strokeUnit, heightEightyFive);
      p.lineTo(thirdWidth + strokeUnit, viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      p.reset();

      // Trace from a fifth of the width that meets the one at thirdWidth - strokeUnit.
      p.moveTo(fifthWidth, viewHeight);
      p.lineTo(fifthWidth, heightEightyFive);
      p.lineTo(thirdWidth - strokeUnit, heightEightyFive);
      p.lineTo(thirdWidth - strokeUnit, viewHeight - heightQuarter);

      canvas.drawPath(p, paint);

      // Top traces mirror the bottom ones: they start at y = 0 and end at heightQuarter (200 at
      // height 800).
      p.moveTo(widthQuarter, 0);
      p.lineTo(widthQuarter, heightEighth);
      p.lineTo(widthSixtyFive, heightEighth);
      p.lineTo(widthSixtyFive, heightSixth);
      p.lineTo(widthQuarter, heightSixth);
      p.lineTo(widthQuarter, heightQuarter);

      // The returned x starts a subpath on the top edge.
      p.moveTo(PathGeometry.drawAndResetPlus(canvas, p, paint, widthQuarter, strokeUnit4), 0);

      p.lineTo(widthQuarter + strokeUnit4, heightSeventh);
      p.lineTo(halfWidth + strokeUnit4, heightSeventh);
      // The returned x is the end x at heightQuarter.
      p.lineTo(PathGeometry.addPointAndReturn(halfWidth, strokeUnit4, p, heightQuarter, halfWidth, strokeUnit4), heightQuarter);

      p.moveTo(PathGeometry.drawAndResetPlus(canvas, p, paint, widthQuarter, strokeUnit2), 0);

      p.lineTo(widthQuarter + strokeUnit2, heightNinth);
      p.lineTo(halfWidth + strokeUnit2, heightNinth);
      p.lineTo(PathGeometry.addPointAndReturn(halfWidth, strokeUnit2, p, heightQuarter, halfWidth, strokeUnit2), heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, widthQuarter, strokeUnit4), 0);

      p.lineTo(widthQuarter - strokeUnit4, heightEighth);
      p.lineTo(widthQuarter + strokeUnit3, heightEighth);
      p.lineTo(PathGeometry.addPointAndReturn(widthQuarter, strokeUnit3, p, heightQuarter, widthQuarter, strokeUnit3), heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit), 0);

      p.lineTo(halfWidth - strokeUnit, heightSixth);
      p.lineTo(widthQuarter + halfStrokeUnit3, heightSixth);
      p.lineTo(widthQuarter + halfStrokeUnit3, heightQuarter);
       p.lineTo(widthQuarter + halfStrokeUnit3, heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit2), 0);
         p.lineTo(halfWidth - strokeUnit2, heightEighth);
         p.lineTo(halfWidth - strokeUnit5, heightEighth);
         p.lineTo(halfWidth - strokeUnit5, heightSixth);
         p.lineTo(halfWidth - strokeUnit3, heightSixth);
         p.lineTo(halfWidth - strokeUnit3, heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit2), 0);
         p.lineTo(halfWidth - strokeUnit2, heightEighth);
         p.lineTo(halfWidth - strokeUnit5, heightEighth);
         p.lineTo(halfWidth - strokeUnit5, heightSixth);
         p.lineTo(halfWidth - strokeUnit3, heightSixth);
         p.lineTo(halfWidth - strokeUnit3, heightQuarter);

      p.moveTo(PathGeometry.drawAndResetPlus(canvas, p, paint, halfWidth, strokeUnit2), 0);
         p.lineTo(halfWidth + strokeUnit2, heightTenth);
         p.lineTo(thirdWidth - strokeUnit5, heightTenth);
         p.lineTo(thirdWidth - strokeUnit5, heightSixth);
         p.lineTo(thirdWidth - strokeUnit3, heightSixth);
         p.lineTo(thirdWidth - strokeUnit3, heightQuarter);

      // Subpath one strokeUnit in from the right edge.
      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, viewWidth, strokeUnit), 0);
         p.lineTo(viewWidth - strokeUnit, heightTenth);
         p.lineTo(viewWidth - strokeUnit5, heightTenth);
         p.lineTo(viewWidth - strokeUnit5, heightSeventh);
         p.lineTo(viewWidth - strokeUnit3, heightSeventh);
         p.lineTo(viewWidth - strokeUnit3, heightQuarter);

      canvas.drawPath(p, paint);

         // Added without a reset, so the next drawPath strokes it with the current contents of the
         // path.
         p.moveTo(viewWidth - strokeUnit3, 0);
         p.lineTo(viewWidth - strokeUnit3, heightSeventh);
         p.lineTo(viewWidth - strokeUnit, heightSeventh);
         p.lineTo(viewWidth - strokeUnit, heightQuarter);

      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, halfWidth, strokeUnit), 0);
      p.lineTo(halfWidth - strokeUnit, heightEighth);
      p.lineTo(thirdWidth - strokeUnit10, heightEighth);
      p.lineTo(thirdWidth - strokeUnit10, heightSixth);
      p.lineTo(thirdWidth - strokeUnit7, heightSixth);
      p.lineTo(thirdWidth - strokeUnit7, heightQuarter);

      // Mirror of the bottom trace at 523, turning at heightFifteen (120 at height 800).
      p.moveTo(PathGeometry.drawAndResetMinus(canvas, p, paint, thirdWidth, strokeUnit), 0);
      p.lineTo(thirdWidth - strokeUnit, heightFifteen);
      p.lineTo(thirdWidth + strokeUnit, heightFifteen);
      p.lineTo(thirdWidth + strokeUnit, heightQuarter);

      canvas.drawPath(p, paint);

       p.reset();

      // Mirror of the bottom trace at 532.
      p.moveTo(fifthWidth, 0);
      p.lineTo(fifthWidth, heightFifteen);
      p.lineTo(thirdWidth - strokeUnit, heightFifteen);
      p.lineTo(thirdWidth - strokeUnit, heightQuarter);

      canvas.drawPath(p, paint);

      // Switches to fill for the dots; the blur mask filter stays on, so dots glow like the lines.
      paint.setStyle(Paint.Style.FILL);

      // Dots at heightQuarter, at the x of each top trace's end; e.g. at width 400 the first sits
      // at (123.3, 200) with radius 5.
      canvas.drawCircle(thirdWidth - strokeUnit, heightQuarter, dotRadius, paint);
         canvas.drawCircle(thirdWidth + strokeUnit, heightQuarter, dotRadius, paint);

      canvas.drawCircle(thirdWidth - strokeUnit7, heightQuarter, dotRadius, paint);

      canvas.drawCircle(viewWidth - strokeUnit, heightQuarter, dotRadius, paint);

      canvas.drawCircle(viewWidth - strokeUnit3, heightQuarter, dotRadius, paint);

      canvas.drawCircle(thirdWidth - strokeUnit3, heightQuarter, dotRadius, paint);
      canvas.drawCircle(halfWidth - strokeUnit3, heightQuarter, dotRadius, paint);

      canvas.drawCircle(halfWidth - strokeUnit3, heightQuarter, dotRadius, paint);

         canvas.drawCircle(halfStrokeUnit3 + widthQuarter, heightQuarter, smallDotRadius, paint);

         canvas.drawCircle(widthQuarter + strokeUnit3, heightQuarter, smallDotRadius, paint);

         canvas.drawCircle(halfWidth + strokeUnit2, heightQuarter, dotRadius, paint);
      canvas.drawCircle(halfWidth + strokeUnit4, heightQuarter, dotRadius, paint);

      canvas.drawCircle(widthQuarter, heightQuarter, dotRadius, paint);

      // Same dots at viewHeight - heightQuarter, marking the ends of the bottom traces.
      canvas.drawCircle(thirdWidth - strokeUnit, viewHeight - heightQuarter, dotRadius, paint);
         canvas.drawCircle(thirdWidth + strokeUnit, viewHeight - heightQuarter, dotRadius, paint);

      canvas.drawCircle(thirdWidth - strokeUnit7, viewHeight - heightQuarter, dotRadius, paint);

      canvas.drawCircle(viewWidth - strokeUnit, viewHeight - heightQuarter, dotRadius, paint);

      canvas.drawCircle(viewWidth - strokeUnit3, viewHeight-heightQuarter, dotRadius, paint);

      canvas.drawCircle(thirdWidth - strokeUnit3, viewHeight-heightQuarter, dotRadius, paint);
      canvas.drawCircle(halfWidth - strokeUnit3, viewHeight-heightQuarter, dotRadius, paint);

      canvas.drawCircle(halfWidth - strokeUnit3, viewHeight-heightQuarter, dotRadius, paint);

         canvas.drawCircle(halfStrokeUnit3 + widthQuarter, viewHeight-heightQuarter, smallDotRadius, paint);

         canvas.drawCircle(widthQuarter + strokeUnit3, viewHeight-heightQuarter, smallDotRadius, paint);

         canvas.drawCircle(halfWidth + strokeUnit2, viewHeight-heightQuarter, dotRadius, paint);
      canvas.drawCircle(halfWidth + strokeUnit4, viewHeight-heightQuarter, dotRadius, paint);

         canvas.drawCircle(widthQuarter, viewHeight-heightQuarter, dotRadius, paint);

      }
   }
