/*
 * Draws a pattern on a black background. Thin stroked traces run in from the top edge, a mirrored
 * copy runs along the bottom edge, small ring dots mark trace end points, and a thick central
 * figure carries solid dots. Every coordinate comes from the public fields unit, width, height,
 * centerX and baseY. Left-hand x values are unit*N and right-hand ones width - unit*N; top y
 * values are height*N/100 and bottom ones height - height*N/100. One Paint and one Path serve the
 * whole onDraw pass: the paint's width and style change between sections, the path is reset before
 * each shape, and the path is handed to PathGeometry, PathDrawUtils and PolarMath helpers.
 * getPossibleColorList offers twenty translucent colour pairs, and onDraw only ever reads
 * colors[0].
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import geometry.PolarMath;

import java.util.LinkedList;
import java.util.List;

public final class StrokeIconView extends PaletteView {

    public StrokeIconView(final Context contextIn) {
        super(contextIn);
    }

    @Override
    public int getDefaultBrightness() {
        // A fixed value that does not depend on the view size, the fields or the chosen colours.
        return 15;
    }

    @Override
    public List<String[]> getPossibleColorList() {
        // A new LinkedList is built on each call, so a caller may change the returned list without
        // touching later results. Each entry is a pair of #AARRGGBB strings with the same RGB
        // part. The first string has alpha 0x33 (51/255, about 20%) and the second has alpha 0x26
        // (38/255, about 15%).
        final List<String[]> mapping = new LinkedList<>();
        // onDraw parses only index 0 of the chosen pair, the 0x33-alpha string, so the second
        // string in each pair has no effect on this view's drawing.
        mapping.add(new String[]{"#3301FDD7", "#2601FDD7"});
        mapping.add(new String[]{"#33FFCD02", "#26FFCD02"});
        mapping.add(new String[]{"#330BD318", "#260BD318"});
        mapping.add(new String[]{"#3387CEFA", "#2687CEFA"});
        mapping.add(new String[]{"#33FF0000", "#26FF0000"});
        mapping.add(new String[]{"#33FF2D55", "#26FF2D55"});
        mapping.add(new String[]{"#33C86EDF", "#26C86EDF"});
        mapping.add(new String[]{"#33808000", "#26808000"});
        mapping.add(new String[]{"#33F0A30A", "#26F0A30A"});
        mapping.add(new String[]{"#33A04000", "#26A04000"});
        mapping.add(new String[]{"#33CCCCCC", "#26CCCCCC"});
        mapping.add(new String[]{"#3376608A", "#2676608A"});
        mapping.add(new String[]{"#3387794E", "#2687794E"});
        mapping.add(new String[]{"#33D80073", "#26D80073"});
        mapping.add(new String[]{"#336D8764", "#266D8764"});
        mapping.add(new String[]{"#33825A2C", "#26825A2C"});
        mapping.add(new String[]{"#334d79ff", "#264d79ff"});
        mapping.add(new String[]{"#33ff6600", "#26ff6600"});
        mapping.add(new String[]{"#336A00FF", "#266A00FF"});
        mapping.add(new String[]{"#331BA1E2", "#261BA1E2"});
        return mapping;
    }

    /**
     * onDraw only reads these fields and never assigns them, so they must already hold the view
     * size, the grid step and the figure anchor before the first draw. unit is the step that every
     * offset is multiplied by. If unit is zero, every trace collapses onto the edges and the dots
     * get zero radius.
     */
    public int width, height, unit, baseY, centerX;
    /**
     * Index 0 goes through Color.parseColor on every draw, so the array must be non-null and hold
     * a valid colour string there, or onDraw throws.
     */
    public String[] colors;
    /**
     * The same paint is shared by all the drawing. onDraw leaves it in FILL style with stroke
     * width unit, which is why each pass sets width and style again before drawing.
     */
    public Paint paint;
    /**
     * The path is reused for every shape. It must be non-null before onDraw, and each shape starts
     * with reset() so that segments from earlier shapes are not stroked again.
     */
    public Path path;

    @Override
    public final void onDraw(Canvas canvasIn) {
        // drawColor with opaque black fills the whole clip after the superclass has drawn, so
        // anything super.onDraw painted ends up covered.
        super.onDraw(canvasIn);
        canvasIn.drawColor(Color.BLACK);
        // The division is done in float, so an odd unit still gives the exact width: unit=6 gives
        // 1.5 px, where integer division would give 1.
        paint.setStrokeWidth(unit/4F);
        // This must be set again on every pass, because the previous onDraw ended in FILL style.
        // Without it the traces would be drawn as filled regions.
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.parseColor(colors[0]));

        // traces along the top edge
        canvasIn.drawLine(unit/2F,0,unit/2F,height*10/100F,paint);
        // Each plain top trace runs from y=0 down to 10% of the height. For example, height=1000
        // draws a line from 0 to 100.
        canvasIn.drawLine(unit*2,0,unit*2,height*10/100F,paint);
        // The path is reset here; otherwise the segments already drawn would be appended to and
        // stroked a second time with the next shape.
        path.reset();
        path.moveTo(unit*6,0);
        // The helper receives the path and the x value unit*6, so the vertex it adds continues
        // from the moveTo above; the plain lineTo calls that follow then extend from there.
        PathGeometry.lineToRatio(height,2.5F,100F,path,unit*6);
        path.lineTo(unit*3.5F,height*5/100F);
        path.lineTo(unit*3.5F,height*8/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*7,0);
        PathGeometry.lineToAt(unit,2F,height*2.5F/100F,path,unit*7);
        PathGeometry.lineToAt(unit,2F,height*5/100F,path,unit*4.5F);
        path.lineTo(unit*4.5F,height*12/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        // unit*3 is multiplied as an int and then divided as a float. With unit=8 and height=1000,
        // y = 12 + 25 = 37.
        path.moveTo(unit*5.5F,unit*3/2F + height*2.5F/100F);
        path.lineTo(unit*7,height*6/100F + unit);
        path.lineTo(unit*7,height*13/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*8,0);
        path.lineTo(unit*8,height*10/100F);
        // Java evaluates arguments first, so the inner addPointAndScale runs, its result goes into
        // the outer call, and the outer result becomes the x of this lineTo. Any changes to the
        // path therefore happen in that order, inner call, outer call, then the line.
        path.lineTo(PathGeometry.addPointAndScale(height*15,100F,path,PathGeometry.addPointAndScale(height*13,100F,path,unit*10.5F,unit,9),unit,9),height*20/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        // After reset() the current point is the origin. moveToAndScale is an argument, so it acts
        // on the path before the outer helper and the final lineTo run.
        path.lineTo(PathGeometry.addPointAndScale(height*15,100F,path,PathGeometry.moveToAndScale(height*13,100F,path,unit*10.5F,unit,12),unit,12),height*20/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*9,0);
        // The trace stops half a unit above the 10% mark. With height=1000 and unit=8 it stops at
        // 100 - 4 = 96.
        path.lineTo(unit*9,height*10/100F - unit/2F);
        path.lineTo(unit*13,height*15/100F - unit/2F);
        path.lineTo(unit*13,height*17/100F);
        canvasIn.drawPath(path,paint);
        // These are short stubs of 5% and 7% of the height, with no bends.
        canvasIn.drawLine(unit*11,0,unit*11,height*5/100F,paint);
        canvasIn.drawLine(unit*13.5F,0,unit*13.5F,height*7/100F,paint);
        path.reset();
        path.moveTo(unit*12.5F,height*9/100F);
        path.lineTo(unit*13.5F,height*7/100F);
        path.lineTo(unit*14.5F,height*9/100F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(unit*16,0,unit*16,height*5/100F,paint);
        path.reset();
        path.moveTo(unit*18,0);
        path.lineTo(unit*18,height*10/100F - unit/2F);
        path.lineTo(unit*14,height*15/100F - unit/2F);
        path.lineTo(unit*14,height*17/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*19,0);
        path.lineTo(PathGeometry.addPointAndScale(height*15,100F,path,PathGeometry.addPointAndScale(height*10,100F,path,unit*19,unit,15),unit,15),height*20/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        // This shape starts with a PathGeometry call instead of moveTo, so the helper supplies the
        // starting point from unit*3, 2F and the 10% height.
        PathGeometry.moveToStart(unit*3,2F,height*10/100F,path,unit*17);
        PathGeometry.lineToAt(unit,2F,height*15/100F,path,unit*20.5F);
        path.lineTo(unit*20.5F,height*20/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        // The path is not reset again until 135. Everything appended between here and 131,
        // including work done by the helpers that receive the canvas and the paint, goes into the
        // one drawPath at 132.
        path.lineTo(PathDrawUtils.moveToAndOffset(path,width - unit*20,0,unit,20,width),height*10/100F);
        path.lineTo(width - unit*16,height*15/100F);
        path.lineTo(width - unit*16,height*20/100F);
        // drawAndMeasure is given the canvas, the paint and the partly built path. Being an
        // argument, it runs before moveToScaled.
        PathDrawUtils.moveToScaled(unit,2.5F,height*10/100F,path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,17,width));
        path.lineTo(width - unit*18.5F,height*15/100F);
        path.lineTo(width - unit*18.5F,height*20/100F);
        path.lineTo(PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,19,width),0,unit,19,width),height*10/100F - unit/2F);
        path.lineTo(width - unit*15,height*15/100F - unit/2F);
        path.lineTo(width - unit*15,height*17/100F);
        canvasIn.drawPath(path,paint);
        // The right-hand traces mirror the left by measuring from width. With width=1080 and
        // unit=8, unit*12 becomes x = 1080 - 96 = 984.
        canvasIn.drawLine(width - unit*12,0,width - unit*12,height*5/100F,paint);
        canvasIn.drawLine(width - unit*14.5F,0,width - unit*14.5F,height*7/100F,paint);
        path.reset();
        path.moveTo(width - unit*13.5F,height*9/100F);
        path.lineTo(width - unit*14.5F,height*7/100F);
        path.lineTo(width - unit*15.5F,height*9/100F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit*17,0,width - unit*17,height*5/100F,paint);
        path.reset();
        path.moveTo(width - unit*11.5F,height*13/100F);
        path.lineTo(width - unit*13,height*15/100F);
        path.lineTo(width - unit*13,height*20/100F);
        // This uses the same nesting as 129: drawAndMeasure runs first, its value feeds
        // moveToAndOffset, and that result becomes the x of the lineTo.
        path.lineTo(PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,10,width),0,unit,10,width),height*10/100F - unit/2F);
        path.lineTo(width - unit*14,height*15/100F - unit/2F);
        path.lineTo(width - unit*14,height*17/100F);
        path.lineTo(PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,9,width),0,unit,9,width),height*10/100F);
        path.lineTo(width - unit*11.5F,height*13/100F);
        path.lineTo(width - unit*9,height*15/100F);
        path.lineTo(width - unit*9,height*20/100F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(width - unit*5.5F,unit*3/2F + height*2.5F/100F);
        path.lineTo(width - unit*7,height*6/100F + unit);
        path.lineTo(width - unit*7,height*13/100F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit*8,0,width - unit*8,height*7/100F,paint);
        path.reset();
        // moveToAndOffset runs before lineToAt, so the path is first positioned from width -
        // unit*7 and the top edge, and then extended.
        PathGeometry.lineToAt(unit,2F,height*2.5F/100F,path,PathDrawUtils.moveToAndOffset(path,width - unit*7,0,unit,7,width));
        PathGeometry.lineToAt(unit,2F,height*5/100F,path,width - unit*4.5F);
        path.lineTo(width - unit*4.5F,height*12/100F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit/2F,0,width - unit/2F,height*10/100F,paint);
        canvasIn.drawLine(width - unit*2,0,width - unit*2,height*10/100F,paint);
        path.reset();
        // The helper receives both the path and the x returned by moveToAndOffset, so the move
        // happens before the 2.5% segment is added.
        PathGeometry.lineToRatio(height,2.5F,100F,path,PathDrawUtils.moveToAndOffset(path,width - unit*6,0,unit,6,width));
        path.lineTo(width - unit*3.5F,height*5/100F);
        path.lineTo(width - unit*3.5F,height*8/100F);
        canvasIn.drawPath(path,paint);

        // the same traces mirrored along the bottom edge
        canvasIn.drawLine(unit/2F,height,unit/2F,height - height*10/100F,paint);
        // Bottom traces reuse the top percentages measured up from height. With height=1000, a 10%
        // trace runs from 1000 up to 900.
        canvasIn.drawLine(unit*2,height,unit*2,height - height*10/100F,paint);
        path.reset();
        path.moveTo(unit*6,height);
        // The same value recurs at 183, 188, 265 and 272: height and the 2.5/100 ratio go to
        // PolarMath.scaledOffset, and the result is used directly as y.
        path.lineTo(unit*6,PolarMath.scaledOffset(height,2.5F,100F,height));
        PathGeometry.lineToBy(height*5,100F,height,path,unit*3.5F);
        PathGeometry.lineToBy(height*8,100F,height,path,unit*3.5F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*7,height);
        PathGeometry.lineToBy(unit,2F,PolarMath.scaledOffset(height,2.5F,100F,height),path,unit*7);
        PathGeometry.lineToBy(unit,2F,height - height*5/100F,path,unit*4.5F);
        PathGeometry.lineToBy(height*12,100F,height,path,unit*4.5F);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*5.5F,PolarMath.scaledOffset(height,2.5F,100F,height) - unit*3/2F);
        path.lineTo(unit*7,height - height*6/100F - unit);
        PathGeometry.lineToBy(height*13,100F,height,path,unit*7);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*8,height);
        PathGeometry.lineToBy(height*10,100F,height,path,unit*8);
        path.lineTo(unit*10.5F,height - height*13/100F);
        path.lineTo(unit*9,height - height*15/100F);
        PathGeometry.lineToBy(height*20,100F,height,path,unit*9);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*10.5F,height - height*13/100F);
        path.lineTo(unit*12,height - height*15/100F);
        PathGeometry.lineToBy(height*20,100F,height,path,unit*12);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*9,height);
        // This mirrors the top's height*10/100F - unit/2F. With height=1000 and unit=8 the top
        // gives 96 and this gives 4 + 900 = 904, which is 1000 - 96.
        path.lineTo(unit*9,unit/2F + (height - height*10/100F));
        path.lineTo(unit*13,unit/2F + (height - height*15/100F));
        PathGeometry.lineToBy(height*17,100F,height,path,unit*13);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(unit*11,height,unit*11,height - height*5/100F,paint);
        canvasIn.drawLine(unit*13.5F,height,unit*13.5F,height - height*7/100F,paint);
        path.reset();
        path.moveTo(unit*12.5F,height - height*9/100F);
        PathGeometry.lineToBy(height*7,100F,height,path,unit*13.5F);
        PathGeometry.lineToBy(height*9,100F,height,path,unit*14.5F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(unit*16,height,unit*16,height - height*5/100F,paint);
        path.reset();
        path.moveTo(unit*18,height);
        path.lineTo(unit*18,unit/2F + (height - height*10/100F));
        path.lineTo(unit*14,unit/2F + (height - height*15/100F));
        PathGeometry.lineToBy(height*17,100F,height,path,unit*14);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*19,height);
        path.lineTo(unit*19,height - height*10/100F);
        path.lineTo(unit*15,height - height*15/100F);
        PathGeometry.lineToBy(height*20,100F,height,path,unit*15);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(unit*17,height - height*10/100F - unit*3/2F);
        PathGeometry.lineToBy(unit,2F,height - height*15/100F,path,unit*20.5F);
        PathGeometry.lineToBy(height*20,100F,height,path,unit*20.5F);
        // drawAndMeasure is called with the path built from 231 up to here, before moveToAndOffset
        // repositions it. The path is then not reset until 246.
        path.lineTo(PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,20,width),height,unit,20,width),height - height*10/100F);
        path.lineTo(width - unit*16,height - height*15/100F);
        PathGeometry.lineToBy(height*20,100F,height,path,width - unit*16);
        PathDrawUtils.moveToOffset(unit,2.5F,height - height*10/100F,path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,17,width));
        PathGeometry.lineToBy(height*15,100F,height,path,width - unit*18.5F);
        PathGeometry.lineToBy(height*20,100F,height,path,width - unit*18.5F);
        path.lineTo(PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,19,width),height,unit,19,width),unit/2F + (height - height*10/100F));
        path.lineTo(width - unit*15,unit/2F + (height - height*15/100F));
        PathGeometry.lineToBy(height*17,100F,height,path,width - unit*15);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit*12,height,width - unit*12,height - height*5/100F,paint);
        canvasIn.drawLine(width - unit*14.5F,height,width - unit*14.5F,height - height*7/100F,paint);
        path.reset();
        path.moveTo(width - unit*13.5F,height - height*9/100F);
        PathGeometry.lineToBy(height*7,100F,height,path,width - unit*14.5F);
        PathGeometry.lineToBy(height*9,100F,height,path,width - unit*15.5F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit*17,height,width - unit*17,height - height*5/100F,paint);
        path.reset();
        path.moveTo(width - unit*11.5F,height - height*13/100F);
        path.lineTo(width - unit*13,height - height*15/100F);
        PathGeometry.lineToBy(height*20,100F,height,path,width - unit*13);
        path.lineTo(PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,10,width),height,unit,10,width),unit/2F + (height - height*10/100F));
        path.lineTo(width - unit*14,unit/2F + (height - height*15/100F));
        PathGeometry.lineToBy(height*17,100F,height,path,width - unit*14);
        PathGeometry.lineToBy(height*10,100F,height,path,PathDrawUtils.moveToAndOffset(path,PathGeometry.drawAndMeasure(canvasIn,path,paint,unit,9,width),height,unit,9,width));
        path.lineTo(width - unit*11.5F,height - height*13/100F);
        path.lineTo(width - unit*9,height - height*15/100F);
        PathGeometry.lineToBy(height*20,100F,height,path,width - unit*9);
        canvasIn.drawPath(path,paint);
        path.reset();
        path.moveTo(width - unit*5.5F,PolarMath.scaledOffset(height,2.5F,100F,height) - unit*3/2F);
        path.lineTo(width - unit*7,height - height*6/100F - unit);
        PathGeometry.lineToBy(height*13,100F,height,path,width - unit*7);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit*8,height,width - unit*8,height - height*7/100F,paint);
        path.reset();
        // The returned value is kept in f3 and used as the x of the next segment, so the move at
        // the right-hand bottom corner must happen before that call.
        float f3 = PathDrawUtils.moveToAndOffset(path,width - unit*7,height,unit,7,width);
        PathGeometry.lineToBy(unit,2F,PolarMath.scaledOffset(height,2.5F,100F,height),path,f3);
        PathGeometry.lineToBy(unit,2F,height - height*5/100F,path,width - unit*4.5F);
        PathGeometry.lineToBy(height*12,100F,height,path,width - unit*4.5F);
        canvasIn.drawPath(path,paint);
        canvasIn.drawLine(width - unit/2F,height,width - unit/2F,height - height*10/100F,paint);
        canvasIn.drawLine(width - unit*2,height,width - unit*2,height - height*10/100F,paint);
        path.reset();
        // moveToAndOffset runs before scaledOffset and before the lineTo itself, so the line
        // starts from wherever the helper leaves the path.
        path.lineTo(PathDrawUtils.moveToAndOffset(path,width - unit*6,height,unit,6,width),PolarMath.scaledOffset(height,2.5F,100F,height));
        PathGeometry.lineToBy(height*5,100F,height,path,width - unit*3.5F);
        PathGeometry.lineToBy(height*8,100F,height,path,width - unit*3.5F);
        canvasIn.drawPath(path,paint);

        // end points of the top traces
        paint.setStrokeWidth(unit/3F);
        // With STROKE style and width unit/3F, drawSmallDot draws rings. The y values use integer
        // division, which truncates: height=1009 gives 20180/100 = 201, not 201.8. The (int) casts
        // truncate x the same way, so unit=7 turns 87.5 into 87.
        drawSmallDot(unit*9,height*20/100,canvasIn);
        drawSmallDot(unit/2,height*10/100,canvasIn);
        drawSmallDot((int) (unit*12.5F),height*9/100,canvasIn);
        drawSmallDot(unit*16,height*5/100,canvasIn);
        drawSmallDot((int) (unit*14.5F),height*9/100,canvasIn);
        drawSmallDot(unit*11,height*5/100,canvasIn);
        drawSmallDot(unit*2,height*10/100,canvasIn);
        drawSmallDot((int) (unit*3.5F),height*8/100,canvasIn);
        drawSmallDot((int) (unit*4.5F),height*12/100,canvasIn);
        drawSmallDot(unit*7,height*13/100,canvasIn);
        drawSmallDot(unit*12,height*20/100,canvasIn);
        drawSmallDot(unit*13,height*17/100,canvasIn);
        drawSmallDot(unit*14,height*17/100,canvasIn);
        drawSmallDot(unit*15,height*20/100,canvasIn);
        drawSmallDot((int) (unit*20.5F),height*20/100,canvasIn);
        drawSmallDot(width - unit*16,height*20/100,canvasIn);
        drawSmallDot((int) (width - unit*18.5F),height*20/100,canvasIn);
        drawSmallDot(width - unit*15,height*17/100,canvasIn);
        drawSmallDot(width - unit*12,height*5/100,canvasIn);
        drawSmallDot((int) (width - unit*13.5F),height*9/100,canvasIn);
        drawSmallDot((int) (width - unit*15.5F),height*9/100,canvasIn);
        drawSmallDot(width - unit*17,height*5/100,canvasIn);
        drawSmallDot(width - unit*13,height*20/100,canvasIn);
        drawSmallDot(width - unit*14,height*17/100,canvasIn);
        drawSmallDot(width - unit*9,height*20/100,canvasIn);
        drawSmallDot(width - unit*7,height*13/100,canvasIn);
        drawSmallDot(width - unit*8,height*7/100,canvasIn);
        drawSmallDot((int) (width - unit*4.5F),height*12/100,canvasIn);
        drawSmallDot(width - unit/2,height*10/100,canvasIn);
        drawSmallDot(width - unit*2,height*10/100,canvasIn);
        drawSmallDot((int) (width - unit*3.5F),height*8/100,canvasIn);
        // end points of the bottom traces
        drawSmallDot(unit*9,PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot(unit/2,PathGeometry.fractionScaled(height, 10, 100, height),canvasIn);
        drawSmallDot((int) (unit*12.5F),PathGeometry.fractionScaled(height, 9, 100, height),canvasIn);
        drawSmallDot(unit*16,PathGeometry.fractionScaled(height, 5, 100, height),canvasIn);
        drawSmallDot((int) (unit*14.5F),PathGeometry.fractionScaled(height, 9, 100, height),canvasIn);
        drawSmallDot(unit*11,PathGeometry.fractionScaled(height, 5, 100, height),canvasIn);
        drawSmallDot(unit*2,PathGeometry.fractionScaled(height, 10, 100, height),canvasIn);
        drawSmallDot((int) (unit*3.5F),PathGeometry.fractionScaled(height, 8, 100, height),canvasIn);
        drawSmallDot((int) (unit*4.5F),PathGeometry.fractionScaled(height, 12, 100, height),canvasIn);
        drawSmallDot(unit*7,PathGeometry.fractionScaled(height, 13, 100, height),canvasIn);
        drawSmallDot(unit*12,PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot(unit*13,PathGeometry.fractionScaled(height, 17, 100, height),canvasIn);
        drawSmallDot(unit*14,PathGeometry.fractionScaled(height, 17, 100, height),canvasIn);
        drawSmallDot(unit*15,PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot((int) (unit*20.5F),PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot(width - unit*16,PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot((int) (width - unit*18.5F),PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot(width - unit*15,PathGeometry.fractionScaled(height, 17, 100, height),canvasIn);
        drawSmallDot(width - unit*12,PathGeometry.fractionScaled(height, 5, 100, height),canvasIn);
        drawSmallDot((int) (width - unit*13.5F),PathGeometry.fractionScaled(height, 9, 100, height),canvasIn);
        drawSmallDot((int) (width - unit*15.5F),PathGeometry.fractionScaled(height, 9, 100, height),canvasIn);
        drawSmallDot(width - unit*17,PathGeometry.fractionScaled(height, 5, 100, height),canvasIn);
        drawSmallDot(width - unit*13,PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot(width - unit*14,PathGeometry.fractionScaled(height, 17, 100, height),canvasIn);
        drawSmallDot(width - unit*9,PathGeometry.fractionScaled(height, 20, 100, height),canvasIn);
        drawSmallDot(width - unit*7,PathGeometry.fractionScaled(height, 13, 100, height),canvasIn);
        drawSmallDot(width - unit*8,PathGeometry.fractionScaled(height, 7, 100, height),canvasIn);
        drawSmallDot((int) (width - unit*4.5F),PathGeometry.fractionScaled(height, 12, 100, height),canvasIn);
        drawSmallDot(width - unit/2,PathGeometry.fractionScaled(height, 10, 100, height),canvasIn);
        drawSmallDot(width - unit*2,PathGeometry.fractionScaled(height, 10, 100, height),canvasIn);
        drawSmallDot((int) (width - unit*3.5F),PathGeometry.fractionScaled(height, 8, 100, height),canvasIn);

        // central figure around (centerX, baseY)
        paint.setStrokeWidth(unit);
        path.reset();
        // Each of the six shapes starts with a PathDrawUtils move, then mixes plain lineTo calls
        // with PathGeometry helpers that take unit, a multiplier, baseY and an x.
        PathDrawUtils.moveToOffset(unit,10.5F,baseY,path,unit*1.5F + centerX);
        path.lineTo(unit*1.5F + centerX,baseY);
        path.lineTo(unit*4.5F + centerX,baseY);
        PathGeometry.lineToOffset(unit,10.5F,baseY,path,unit*4.5F + centerX);
        PathGeometry.lineToOffset(unit,10.5F,baseY,path,unit*7.5F + centerX);
        PathGeometry.lineToOffset(unit,6.5F,baseY,path,unit*7.5F + centerX);
        canvasIn.drawPath(path,paint);

        path.reset();
        PathDrawUtils.moveToOffset(unit,4.5F,baseY,path,unit*7.5F + centerX);
        path.lineTo(unit*7.5F + centerX,baseY);
        path.lineTo(unit*10.5F + centerX,baseY);
        // This goes nine units above the anchor, so with unit=8 it sits at baseY - 72.
        path.lineTo(unit*10.5F + centerX,baseY - unit*9);
        path.lineTo(unit*13.5F + centerX,baseY - unit*9);
        PathGeometry.lineToScaled(unit,3.5F,baseY,path,unit*13.5F + centerX);
        canvasIn.drawPath(path,paint);

        path.reset();
        PathDrawUtils.moveToScaled(unit,5.5F,baseY,path,unit*13.5F + centerX);
        PathGeometry.lineToScaled(unit,10.5F,baseY,path,unit*13.5F + centerX);
        PathGeometry.lineToScaled(unit,13.5F,baseY,path,unit*10.5F + centerX);
        PathGeometry.lineToScaled(unit,13.5F,baseY,path,centerX - unit*2.5F);
        canvasIn.drawPath(path,paint);

        path.reset();
        PathDrawUtils.moveToScaled(unit,13.5F,baseY,path,centerX - unit*4.5F);
        PathGeometry.lineToScaled(unit,13.5F,baseY,path,centerX - unit*10.5F);
        PathGeometry.lineToScaled(unit,9.5F,baseY,path,centerX - unit*13.5F);
        path.lineTo(centerX - unit*13.5F,baseY);
        canvasIn.drawPath(path,paint);

        path.reset();
        PathDrawUtils.moveToOffset(unit,3.5F,baseY,path,centerX - unit*13.5F);
        PathGeometry.lineToOffset(unit,3.5F,baseY,path,centerX - unit*10.5F);
        PathGeometry.lineToScaled(unit,5.5F,baseY,path,centerX - unit*10.5F);
        PathGeometry.lineToScaled(unit,5.5F,baseY,path,centerX - unit*7.5F);
        PathGeometry.lineToOffset(unit,10.5F,baseY,path,centerX - unit*7.5F);
        PathGeometry.lineToOffset(unit,10.5F,baseY,path,centerX - unit*4.5F);
        PathGeometry.lineToOffset(unit,8.5F,baseY,path,centerX - unit*4.5F);
        canvasIn.drawPath(path,paint);

        path.reset();
        PathDrawUtils.moveToOffset(unit,6.5F,baseY,path,centerX - unit*4.5F);
        path.lineTo(centerX - unit*4.5F,baseY);
        path.lineTo(centerX - unit*1.5F,baseY);
        PathGeometry.lineToOffset(unit,14.5F,baseY,path,centerX - unit*1.5F);
        PathGeometry.lineToOffset(unit,14.5F,baseY,path,unit*1.5F + centerX);
        PathGeometry.lineToOffset(unit,12.5F,baseY,path,unit*1.5F + centerX);
        canvasIn.drawPath(path,paint);

        // FILL style makes drawDot paint solid discs. It also leaves the paint in FILL, which the
        // next pass undoes at the start.
        paint.setStyle(Paint.Style.FILL);
        // The six dots match the six shapes above in order: each dot's x equals the x of that
        // shape's last vertex. The (int) casts truncate, so with unit=7, 7.5*7 = 52.5 adds 52 to
        // centerX.
        drawDot((int) (unit*7.5F + centerX),(int) (baseY - unit*6.5F),canvasIn);
        drawDot((int) (unit*13.5F + centerX),(int) (unit*3.5F + baseY),canvasIn);
        drawDot((int) (centerX - unit*2.5F),(int) (unit*13.5F + baseY),canvasIn);
        // The plain lineTo at 381 ends at exactly (centerX - 13.5*unit, baseY), so this dot sits
        // on that end point in both coordinates, apart from the int truncation of x.
        drawDot((int) (centerX - unit*13.5F),baseY,canvasIn);
        drawDot((int) (centerX - unit*4.5F),(int) (baseY - unit*8.5F),canvasIn);
        drawDot((int) (unit*1.5F + centerX),(int) (baseY - unit*12.5F),canvasIn);

    }

    /**
     * The radius is unit*35 in int arithmetic and then a float division, so unit=8 gives 2.8. The
     * circle is drawn with the paint as the caller left it, so style, width and colour come from
     * the last setters in onDraw.
     */
    public final void drawSmallDot(int x, int y, final Canvas canvasIn) {
        canvasIn.drawCircle(x, y, unit*35/100F, paint);
    }

    /**
     * The radius equals unit, a two-unit disc, with the paint as currently set. onDraw calls this
     * only after switching the paint to FILL.
     */
    public final void drawDot(int x, int y, final Canvas canvasIn) {
        canvasIn.drawCircle(x, y, unit, paint);
    }

}
