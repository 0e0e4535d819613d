/*
 * Paints a single-colour figure on a black background, sized entirely from the width and height
 * passed to the constructor. The constructor picks a palette and precomputes many fractions of
 * width and height. The palette is either one colour built from the caller's string or one of the
 * fixed palettes chosen by index. onDraw reuses one Paint and one Path, resetting the path before
 * each shape and then filling it, stroking it or both. Most right-hand coordinates reflect
 * left-hand ones (x becomes width minus x), and many x values are return values of nested
 * PathGeometry calls that also receive the shared path.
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
 * Extends PaletteView by supplying a palette list and a brightness value; all geometry fields are
 * final and fixed at construction, so a new instance is needed if the drawing size changes.
 */
public final class PatternIconView extends PaletteView {
    /**
     * Only element 0 is read by onDraw; the array comes either from the caller's colour or from
     * one of the arrays in getPossibleColorList.
     */
    public final String[] colorPalette;
    
    /**
     * These are the values passed to the constructor, not a measured view size, and every
     * coordinate in onDraw is derived from them.
     */
    public final float height;
    public final float width;
    
    /**
     * One thirtieth of the width: with width 300 it is 10, and every field whose name is a
     * multiple or fraction of a unit is scaled from it.
     */
    public final float unit;
    
    /**
     * The remaining fields are named fractions of width, height or unit that onDraw combines; for
     * width 300 and height 600, quarter is 75, twoUnits 20, midHeight 300 and sixthHeight 100.
     */
    public final float quarter;
    public final float halfWidth;
    public final float twoUnits;
    public final float thirdUnit;
    public final float midHeight;
    public final float sixthHeight;
    public final float quarterHeight;
    public final float twentiethHeight;
    public final float sixtiethHeight;
    public final float twentyFifthHeight;
    public final float fourteenthHeight;
    public final float fifteenthHeight;
    public final float eightiethHeight;
    public final float thirtiethHeight;
    public final float hundredthHeight;
    public final float hundredTwentiethHeight;
    public final float seventeenthHeight;
    public final float fiveHalvesUnit;
    public final float fourUnits;
    public final float fourThirdsUnit;
    public final float threeQuartersUnit;
    public final float sevenHalvesUnit;
    public final float threeHalvesUnit;
    public final float fortiethHeight;
    public final float twoFiftiethHeight;
    public final float tenthHeight;
    public final float threeUnits;
    public final float fifthHeight;
    public final float ninthHeight;
    public final float eighthHeight;
    public final float thirdHeight;
    public final float tenthUnit;
    public final float fifthUnit;
    public final float twelfthHeight;
    public final float halfUnit;
    public final float fiftiethHeight;
    
    /**
     * Shared by every shape in onDraw; colour, style and stroke width carry over from one shape to
     * the next, so a shape inherits whatever the previous block left set.
     */
    public final Paint paint;
    /**
     * Reused for every shape; it has to be reset before a new shape, or earlier contours would be
     * painted again.
     */
    public final Path path;

    /**
     * elite only matters when color_index is -1 and color is non-null, where it chooses between
     * the two ways the one-element palette string is built.
     */
    public PatternIconView(Context context, float width, float height,
                           int color_index, String color,
                           boolean elite) {
        super(context);
        
        // Index -1 with a non-null colour gives a one-element palette built from that colour. An
        // index in 0..size-1 picks that fixed palette. Anything else falls back to palette 0, e.g.
        // -1 with a null colour, or 7 against the five palettes. getPossibleColorList builds a new
        // list on every call, so this expression may build it up to three times.
        colorPalette = (color_index == -1 && color != null)
                       ? (
                           (elite) ? new String[] {
                           Helpers.concatStrings("#59", color)
                                           } :
                           new String[] {
                           Helpers.appendPrefixed(
                               10, new StringBuilder("#"), color)}
                         )
                         : getPossibleColorList() != null
                         &&  0 <= color_index &&  color_index <
                         getPossibleColorList().size()
                         ?  getPossibleColorList().get(color_index)
                         :  getPossibleColorList().get(0);
        
        this.width = width;
        this.height = height;
        
        // All horizontal sizes key off width / 30; width 300 gives unit 10, so fiveHalvesUnit is
        // 25 and fourUnits 40.
        unit = width / 30.0f;
        
        quarter = width / 4.0f;
        halfWidth = width * .5f;
        twoUnits = 2.0f * unit;
        thirdUnit = unit / 3.0f;
        // Vertical positions are offsets from midHeight; height 600 gives midHeight 300,
        // sixthHeight 100 and twentiethHeight 30.
        midHeight = height * .5f;
        sixthHeight = height / 6.0f;
        quarterHeight = 0.25f * height;
        twentiethHeight = height / 20.0f;
        sixtiethHeight = height * 1.0f / 60.0f;
        twentyFifthHeight = height / 25.0f;
        fourteenthHeight = height / 14.0f;
        fifteenthHeight = height / 15.0f;
        eightiethHeight = height / 80.0f;
        thirtiethHeight = height / 30.0f;
        hundredthHeight = height / 100.0f;
        hundredTwentiethHeight = height / 120.0f;
        seventeenthHeight = height / 17.0f;
        fiveHalvesUnit = 2.5f * unit;
        fourUnits = 4.0f * unit;
        fourThirdsUnit = 4.0f * unit / 3.0f;
        threeQuartersUnit = 3.0f * unit / 4.0f;
        sevenHalvesUnit = 3.5f * unit;
        threeHalvesUnit = 1.5f * unit;
        fortiethHeight = height / 40.0f;
        twoFiftiethHeight = height * 1.0f / 250.0f;
        tenthHeight = height / 10.0f;
        threeUnits = 3.0f * unit;
        fifthHeight = height / 5.0f;
        ninthHeight = height / 9.0f;
        eighthHeight = height / 8.0f;
        thirdHeight = height / 3.0f;
        fifthUnit = unit / 5.0f;
        tenthUnit = unit / 10.0f;
        twelfthHeight = height / 12.0f;
        halfUnit = unit / 2.0f;
        fiftiethHeight = height / 50.0f;
        
        // Anti-aliasing is set only here; onDraw never resets this paint, so the flag stays on.
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        path = new Path();
    }
    
    /**
     * Builds a new list of five three-entry colour arrays on each call; the constructor indexes
     * into it and onDraw uses only the first entry of the chosen array.
     */
    @Override
    public List<String[]> getPossibleColorList() {
        List<String[]> ret = new LinkedList<String[]>();
        
        ret.add(new String[] {
                    "FF8888", "ffffff", "000000"
                });
        ret.add(new String[] {
                    "3CA55C", "ffffff", "000000"
                });
        ret.add(new String[] {
                    "81CDC2", "ffffff", "000000"
                });
        ret.add(new String[] {
                    "FFFFFF", "22160A", "000000"
                });
        ret.add(new String[] {
                    "ad1a53", "a29499", "000000"
                });
        
        return (ret);
    }
    
    /**
     * A fixed value reported to PaletteView, independent of the chosen palette.
     */
    @Override
    public int getDefaultBrightness() {
        return 10;
    }
    
    /**
     * Lets PaletteView draw first, then covers the canvas in black and draws every shape on top in
     * the one palette colour.
     */
    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Opaque black over the whole canvas, covering anything the superclass drew.
        canvas.drawColor(0xFF000000);
        
        /* Every shape uses the first palette colour; coordinates are the
         * fractions of width and height computed in the constructor. */
        
        paint.setTextAlign(Paint.Align.CENTER);
        
        // The palette string is parsed on every draw; Color.parseColor throws
        // IllegalArgumentException for a string it cannot read.
        paint.setColor(Color.parseColor(colorPalette[0]));
        paint.setStyle(Paint.Style.FILL);
        // A thin outline of one twelfth of a unit (about 0.83 for width 300), used by every STROKE
        // pass until the line block further down changes it.
        paint.setStrokeWidth(unit / 12);
        
        path.reset();
        
        // Top edge of the central body: for width 300 and height 600 it starts at (95, 200), bows
        // up towards control point (150, 160) and ends at (205, 200).
        path.moveTo(quarter + twoUnits, midHeight - sixthHeight);
        path.quadTo(
            halfWidth,
            midHeight - sixthHeight - fifteenthHeight,
            width - quarter - twoUnits,
            midHeight - sixthHeight);
        // The nested PathGeometry calls run innermost first, because Java evaluates arguments
        // before the call. Each call receives the shared path, and its return value becomes an x
        // argument of the call around it. The outermost result is the x of this lineTo at
        // midHeight - sixthHeight.
        path.lineTo(
            PathGeometry.lineDownThenRight(
                midHeight, sixthHeight, path,
                PathGeometry.lineDownThenRight(
                    midHeight + sixthHeight, twentiethHeight, path,
                    PathGeometry.lineDownThenLeft(
                        midHeight + sixthHeight, twentiethHeight, path,
                        PathGeometry.lineDownThenRight(
                            midHeight, sixthHeight, path,
                            width - quarter - twoUnits , halfWidth, twoUnits), 
                        halfWidth, twoUnits), quarter, twoUnits),
                quarter, twoUnits), midHeight -
            sixthHeight);
            
        // This shape gets only the fill pass; the fill-then-stroke pairing starts with the next
        // shape.
        canvas.drawPath(path, paint);
        paint.setColor(Color.parseColor(colorPalette[0]));
        
        paint.setStyle(Paint.Style.STROKE);
        paint.setStyle(Paint.Style.FILL);
        
        paint.setColor(Color.parseColor(colorPalette[0]));
        
        // Left side piece of the body: a band from quarter + twoUnits down to midHeight +
        // sixthHeight, closed at the top by a curve that ends exactly on the starting point.
        path.reset();
        path.moveTo(quarter + twoUnits, midHeight - sixthHeight +
                    eightiethHeight);
        path.lineTo(quarter + twoUnits, midHeight + sixthHeight);
        path.lineTo(PathGeometry.lineDownThenRight(
                        midHeight, sixthHeight, path, quarter + thirdUnit,
                        quarter, thirdUnit), midHeight - sixthHeight +
                    thirtiethHeight);
        path.quadTo(quarter + unit + thirdUnit, midHeight - sixthHeight +
                    sixtiethHeight, quarter + twoUnits, midHeight - sixthHeight
                    + eightiethHeight);
        
        // Filled and then outlined in the same colour, so the shape grows by half the stroke width
        // on each edge; the style goes back to FILL for the next shape.
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        
        // Right-hand counterpart of the previous shape: each x is width minus the left-hand x
        // (quarter + twoUnits becomes width - quarter - twoUnits), with the same y values.
        path.reset();
        path.moveTo(width - quarter - twoUnits, midHeight - sixthHeight +
                    eightiethHeight);
        path.lineTo(width - quarter - twoUnits, midHeight + sixthHeight);
        path.lineTo(width - quarter - thirdUnit, midHeight + sixthHeight);
        path.lineTo(width - quarter - thirdUnit, midHeight - sixthHeight +
                    thirtiethHeight);
        path.quadTo(width - quarter - unit - thirdUnit, midHeight -
                    sixthHeight + sixtiethHeight, width - quarter - twoUnits,
                    midHeight - sixthHeight + eightiethHeight);
        
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        
        // A rectangle from width - quarter - thirdUnit to width - quarter + fiveHalvesUnit across
        // midHeight ± sixthHeight; for width 300 and height 600 that is x 221.7 to 250 and y 200
        // to 400.
        path.reset();
        path.moveTo(width - quarter - thirdUnit, midHeight + sixthHeight);
        path.lineTo(width - quarter + fiveHalvesUnit,
                    midHeight + sixthHeight);
        path.lineTo(width - quarter + fiveHalvesUnit,
                    midHeight - sixthHeight);
        path.lineTo(width - quarter - thirdUnit, midHeight -
                    sixthHeight);
        path.lineTo(width - quarter - thirdUnit, midHeight + sixthHeight);
        
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        
        // Left-hand block starting at (quarter + thirdUnit, midHeight + sixthHeight); its other x
        // values come from the nested calls, and the last segment returns to y midHeight +
        // sixthHeight.
        path.reset();
        path.moveTo(quarter + thirdUnit, midHeight + sixthHeight);
        path.lineTo(
            PathGeometry.lineUpThenRight(
                midHeight, sixthHeight, path,
                PathGeometry.lineUpThenRight(
                    midHeight, sixthHeight, path,
                    PathGeometry.lineDownThenLeft(
                        midHeight, sixthHeight, path,
                        quarter - fiveHalvesUnit, quarter, fiveHalvesUnit),
                    quarter, thirdUnit), quarter, thirdUnit),
            midHeight + sixthHeight);
            
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        
        path.reset();
        // Outer left piece running out from quarter - fiveHalvesUnit to quarter - fourUnits (50
        // and 35 for width 300), with its bottom at midHeight + sixthHeight.
        path.moveTo(quarter - fiveHalvesUnit, midHeight + sixthHeight);
        path.lineTo(quarter - fourUnits, midHeight + sixthHeight);
        path.lineTo(
            PathGeometry.lineDownThenLeft(
                midHeight, thirtiethHeight, path,
                PathGeometry.lineUpThenLeft(
                    midHeight, quarterHeight, path, quarter - fourUnits,
                    quarter, fiveHalvesUnit),
                quarter, fiveHalvesUnit), midHeight + sixthHeight);
                
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.FILL);
        
        path.reset();
        // Outer right piece, starting where the rectangle above ends on the right; fourUnits is
        // added to the inner call's result before it is passed on, and the final lineTo returns to
        // the starting point.
        path.moveTo(width - quarter + fiveHalvesUnit, midHeight +
                    sixthHeight);
        path.lineTo(
            PathGeometry.lineToMirrored(
                midHeight, quarterHeight, path,
                PathGeometry.lineDownThenLeft(
                    midHeight, sixthHeight, path,
                    width - quarter + fourUnits,
                    width, quarter) + fourUnits, width, quarter, fiveHalvesUnit),
            thirtiethHeight + midHeight);
        path.lineTo(width - quarter + fiveHalvesUnit, midHeight +
                    sixthHeight);
                    
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        canvas.drawPath(path, paint);
        // The style is left as STROKE here; the next body is switched to FILL explicitly just
        // before it is drawn.
        paint.setStyle(Paint.Style.STROKE);
        
        paint.setColor(Color.parseColor(colorPalette[0]));
        
        // The next block builds several contours in the same Path, and each moveTo starts a new
        // one.
        path.reset();
        
        // This y is midHeight + sixthHeight + 2 × hundredthHeight, 412 for height 600; a later
        // point at midHeight + hundredthHeight + sixthHeight + eightiethHeight (413.5) lands just
        // below it.
        path.moveTo(
            halfWidth, midHeight + hundredthHeight + sixthHeight +
            hundredthHeight);
        path.lineTo(halfWidth - twoUnits, midHeight + sixthHeight +
                    twentiethHeight);
        path.lineTo(
            PathGeometry.addPointAndReturn(quarter, threeUnits, path,
                                midHeight + hundredthHeight + sixthHeight -
                                eightiethHeight + hundredTwentiethHeight,
                                quarter, twoUnits),
            midHeight + hundredthHeight + sixtiethHeight + hundredTwentiethHeight);
        // The two hundredthHeight terms cancel, so this y is midHeight + hundredTwentiethHeight
        // (305 for height 600); the same point is revisited at the end of this contour.
        path.lineTo(
            halfWidth,
            midHeight + hundredthHeight - hundredthHeight + hundredTwentiethHeight);
        // threeUnits is subtracted from the returned value, so this x sits three units (30 for
        // width 300) left of what the call returns.
        path.lineTo(PathGeometry.lineDownThenLeft(
                        midHeight + hundredthHeight + sixtiethHeight,
                        hundredTwentiethHeight, path,
                        width - quarter - twoUnits, width, quarter) -
                    threeUnits, midHeight + hundredthHeight + sixthHeight -
                    eightiethHeight + hundredTwentiethHeight);
        path.lineTo(width - halfWidth + twoUnits, midHeight + sixthHeight +
                    twentiethHeight);
        path.lineTo(
            halfWidth, midHeight + hundredthHeight + sixthHeight +
            eightiethHeight);
        path.lineTo(
            halfWidth,
            midHeight + hundredthHeight - hundredthHeight + hundredTwentiethHeight);
            
        // drawAndResetPlus is handed the canvas and paint as well as the path before the new
        // contour starts; its return value is the x of this moveTo.
        path.moveTo(PathGeometry.drawAndResetPlus(
                        canvas, path, paint, quarter, twoUnits), midHeight +
                    hundredthHeight + sixtiethHeight);
        // Here the call's result is used as a y coordinate, with halfWidth as the x.
        path.lineTo(
            halfWidth, PathGeometry.lineDownThenLeft(
                midHeight, sixtiethHeight, path, quarter + twoUnits,
                midHeight, hundredthHeight));
        path.lineTo(width - quarter - twoUnits, midHeight + sixtiethHeight);
        path.lineTo(width - quarter - twoUnits, midHeight + hundredthHeight +
                    sixtiethHeight);
                    
        path.moveTo(PathGeometry.drawAndResetPlus(
                        canvas, path, paint, quarter, twoUnits),
                    midHeight + hundredthHeight + sixtiethHeight -
                    eightiethHeight);
        path.lineTo(quarter + twoUnits, midHeight + sixtiethHeight -
                    eightiethHeight);
        path.lineTo(halfWidth - unit, midHeight - hundredthHeight -
                    hundredthHeight);
        path.lineTo(halfWidth + unit, midHeight - hundredthHeight -
                    hundredthHeight);
        path.lineTo(width - quarter - twoUnits, midHeight + sixtiethHeight -
                    eightiethHeight);
        path.lineTo(width - quarter - twoUnits, midHeight + hundredthHeight +
                    sixtiethHeight - eightiethHeight);
                    
        path.moveTo(PathGeometry.drawAndResetPlus(
                        canvas, path, paint, quarter, twoUnits), midHeight +
                    sixtiethHeight - eightiethHeight);
        // Three nested calls again: the innermost starts from quarter + fourThirdsUnit (about 88.3
        // for width 300), and the outer two pass halfWidth and unit.
        path.lineTo(
            PathGeometry.lineUpThenLeft(midHeight, twentyFifthHeight, path,
                                PathGeometry.lineUpThenLeft(
                                    midHeight + sixtiethHeight, seventeenthHeight, path,
                                    PathGeometry.lineUpThenRight(
                                        midHeight + sixtiethHeight,
                                        twentyFifthHeight, path,
                                        quarter + fourThirdsUnit, quarter,
                                        fourThirdsUnit), halfWidth, unit),
                                halfWidth, unit), midHeight - hundredthHeight - hundredthHeight);
        // Right half of the same outline: it starts at width - quarter - twoUnits, the reflection
        // of quarter + twoUnits, at the same y as the left half's start.
        path.moveTo(width - quarter - twoUnits, midHeight + sixtiethHeight -
                    eightiethHeight);
        path.lineTo(width - quarter - fourThirdsUnit,
                    midHeight + sixtiethHeight - twentyFifthHeight);
        path.lineTo(
            PathGeometry.lineToMirrored(midHeight, twentyFifthHeight, path,
                                PathGeometry.lineToMirrored(
                                    midHeight + sixtiethHeight, seventeenthHeight, path,
                                    width - quarter - fourThirdsUnit, width,
                                    halfWidth, unit), width, halfWidth, unit),
            midHeight - hundredthHeight - hundredthHeight);
            
        // FILL is needed here because the style was left as STROKE. STROKE is set again right
        // after and never changed for the rest of onDraw, so everything below is outlined, not
        // filled.
        paint.setStyle(Paint.Style.FILL);
        canvas.drawPath(path, paint);
        paint.setStyle(Paint.Style.STROKE);
        
        paint.setColor(Color.parseColor(colorPalette[0]));
        
        // Outline-only details on the upper body; the left and right halves use quarter + x and
        // width - quarter - x with matching y offsets.
        path.reset();
        path.moveTo(quarter + twoUnits, midHeight + sixtiethHeight -
                    eightiethHeight);
        path.lineTo(quarter + threeQuartersUnit, midHeight + sixtiethHeight -
                    twentyFifthHeight);
        path.lineTo(quarter + threeQuartersUnit, midHeight + sixtiethHeight -
                    fifteenthHeight);
        path.lineTo(
            PathGeometry.lineUpThenLeft(
                midHeight, twentyFifthHeight, path, halfWidth - unit,
                halfWidth, unit), midHeight - hundredthHeight - hundredthHeight);
                
        path.moveTo(width - quarter - twoUnits, midHeight + sixtiethHeight -
                    eightiethHeight);
        path.lineTo(width - quarter - threeQuartersUnit,
                    midHeight + sixtiethHeight - twentyFifthHeight);
        path.lineTo(width - quarter - threeQuartersUnit,
                    midHeight + sixtiethHeight - fifteenthHeight);
        path.lineTo(
            PathGeometry.lineToMirrored(
                midHeight, twentyFifthHeight, path,
                width - halfWidth + unit, width, halfWidth, unit),
            midHeight - hundredthHeight - hundredthHeight);
            
        // Two short horizontal ticks at y midHeight + sixtiethHeight - twentyFifthHeight, each
        // running from fourThirdsUnit to threeQuartersUnit inside the quarter line (88.3 to 82.5
        // for width 300, mirrored on the right).
        path.moveTo(quarter + fourThirdsUnit, midHeight + sixtiethHeight -
                    twentyFifthHeight);
        path.lineTo(quarter + threeQuartersUnit, midHeight + sixtiethHeight -
                    twentyFifthHeight);
        path.moveTo(width - quarter - fourThirdsUnit,
                    midHeight + sixtiethHeight - twentyFifthHeight);
        path.lineTo(width - quarter - threeQuartersUnit,
                    midHeight + sixtiethHeight - twentyFifthHeight);
                    
        path.moveTo (width - quarter - threeQuartersUnit,
                     midHeight + sixtiethHeight - fifteenthHeight);
        // The returned value is used only as the start x of a new contour; the call receives the
        // path before this moveTo runs.
        path.moveTo(
            PathGeometry.lineUpThenRight(
                midHeight + sixtiethHeight, seventeenthHeight, path,
                width - quarter - fourThirdsUnit, quarter,
                threeQuartersUnit), midHeight + sixtiethHeight -
            fifteenthHeight);
        path.moveTo(
            PathGeometry.lineUpThenRight(
                midHeight + sixtiethHeight, seventeenthHeight, path,
                quarter + fourThirdsUnit, quarter, threeQuartersUnit),
            midHeight + sixtiethHeight - fifteenthHeight);
            
        // A horizontal bar at midHeight + sixtiethHeight - fourteenthHeight (about 267.1 for
        // height 600), reaching across to width - quarter - thirdUnit.
        path.lineTo(
            PathGeometry.lineUpThenRight(
                midHeight + sixtiethHeight, fourteenthHeight, path,
                quarter + thirdUnit, quarter, thirdUnit), midHeight +
            sixtiethHeight - fourteenthHeight);
        path.lineTo(width - quarter - thirdUnit, midHeight + sixtiethHeight -
                    fourteenthHeight);
        path.lineTo(width - quarter - threeQuartersUnit,
                    midHeight + sixtiethHeight - fifteenthHeight);
                    
        // Starts two units left of centre at the bar's height; the nested calls are fed halfWidth
        // + twoUnits, halfWidth and unit.
        path.moveTo(halfWidth - twoUnits,
                    midHeight + sixtiethHeight - fourteenthHeight);
        path.lineTo(
            PathGeometry.lineUpThenLeft(
                midHeight + sixtiethHeight, seventeenthHeight, path, 
                PathGeometry.lineUpThenLeft(
                    midHeight + sixtiethHeight, seventeenthHeight, path, 
                    PathGeometry.lineUpThenRight(
                        midHeight + sixtiethHeight, fourteenthHeight, path,
                        halfWidth + twoUnits, halfWidth, unit),
                    halfWidth, unit), halfWidth, twoUnits),
            midHeight + sixtiethHeight - fourteenthHeight);
        // A closed central outline from halfWidth ± threeUnits (120 to 180 for width 300). It
        // narrows to halfWidth ± two units (threeHalvesUnit + halfUnit) at midHeight -
        // quarterHeight, and the last segment returns to this first point.
        path.moveTo(halfWidth - threeUnits, midHeight + sixtiethHeight -
                    tenthHeight);
        path.lineTo(halfWidth, midHeight + sixtiethHeight - twelfthHeight);
        path.lineTo(halfWidth + threeUnits, midHeight + sixtiethHeight -
                    tenthHeight);
        path.lineTo(halfWidth + threeUnits, midHeight + sixtiethHeight -
                    ninthHeight);
        path.lineTo(halfWidth + threeHalvesUnit + halfUnit,
                    midHeight - quarterHeight);
        path.lineTo(halfWidth - threeHalvesUnit - halfUnit,
                    midHeight - quarterHeight);
        path.lineTo(halfWidth - threeUnits,
                    midHeight + sixtiethHeight - ninthHeight);
        path.lineTo(halfWidth - threeUnits, midHeight + sixtiethHeight -
                    tenthHeight);
        // A short diagonal from the right shoulder to a point sixtiethHeight above the centre of
        // the outline's top edge.
        path.moveTo(halfWidth + threeUnits,
                    midHeight + sixtiethHeight - ninthHeight);
        path.lineTo(halfWidth, midHeight + sixtiethHeight - twelfthHeight -
                    sixtiethHeight);
        path.moveTo(
            PathGeometry.lineUpThenRight(
                midHeight + sixtiethHeight, ninthHeight, path,
                halfWidth - threeUnits, halfWidth, twoUnits), midHeight +
            sixtiethHeight - eighthHeight);
        path.lineTo(
            PathGeometry.lineUpThenLeft(
                midHeight + sixtiethHeight - twelfthHeight,
                thirtiethHeight, path, halfWidth, halfWidth,
                twoUnits), midHeight + sixtiethHeight - eighthHeight);
        // A narrower inner outline whose top edge lies at midHeight + sixtiethHeight -
        // quarterHeight, with ends at ± (unit + fifthUnit), 12 either side of centre for width
        // 300.
        path.lineTo(halfWidth - unit - fifthUnit,
                    midHeight + sixtiethHeight - quarterHeight);
        path.lineTo(halfWidth + unit + fifthUnit,
                    midHeight + sixtiethHeight - quarterHeight);
        path.lineTo(halfWidth + twoUnits, midHeight + sixtiethHeight -
                    eighthHeight);
                    
        // Drawn as thin outlines, since STROKE is still the style.
        canvas.drawPath(path, paint);
        
        path.reset();
        
        // A thicker stroke of a third of a unit (about 3.3 for width 300), used only for the
        // horizontal lines of the next block; it is set back to unit / 12 after they are drawn.
        paint.setStrokeWidth(thirdUnit);
        
        // The lines stack upward from midHeight + sixtiethHeight - eighthHeight and get shorter as
        // they rise: their ends are trimmed inward from ± twoUnits by tenthUnit, then fifthUnit,
        // then thirdUnit, and the top line spans only ± (unit + fifthUnit).
        path.moveTo(halfWidth + twoUnits - tenthUnit,
                    midHeight + sixtiethHeight - eighthHeight -
                    hundredthHeight);
        path.lineTo(halfWidth - twoUnits + tenthUnit,
                    midHeight + sixtiethHeight - eighthHeight -
                    hundredthHeight);
        path.moveTo(halfWidth + twoUnits - tenthUnit,
                    midHeight + sixtiethHeight - eighthHeight - fortiethHeight);
        path.moveTo(
            PathGeometry.lineUpThenRight(
                midHeight + sixtiethHeight - eighthHeight,
                fortiethHeight, path, halfWidth - twoUnits + tenthUnit,
                halfWidth, twoUnits) - fifthUnit, midHeight + sixtiethHeight -
            eighthHeight - twentyFifthHeight);
        path.lineTo(halfWidth - twoUnits + fifthUnit,
                    midHeight + sixtiethHeight - eighthHeight -
                    twentyFifthHeight);
                    
        // height / 18 is computed inline; no field holds it.
        path.moveTo(halfWidth + twoUnits - thirdUnit,
                    midHeight + sixtiethHeight - eighthHeight - height / 18.0f);
        path.lineTo(halfWidth - twoUnits + thirdUnit,
                    midHeight + sixtiethHeight - eighthHeight - height / 18.0f);
                    
        path.moveTo(halfWidth + threeHalvesUnit,
                    midHeight + sixtiethHeight - eighthHeight -
                    fourteenthHeight);
        // height / 11 is likewise computed inline, both in this call and in the next.
        path.moveTo(
            PathGeometry.lineUpThenRight(
                midHeight + sixtiethHeight - eighthHeight,
                fourteenthHeight, path, halfWidth - threeHalvesUnit,
                halfWidth, fourThirdsUnit), midHeight + sixtiethHeight - eighthHeight -
            height / 11.0f + twoFiftiethHeight);
            
        path.moveTo(PathGeometry.lineDownThenRight(
                        midHeight + sixtiethHeight - eighthHeight -
                        (height / 11.0f), twoFiftiethHeight, path,
                        halfWidth - fourThirdsUnit, halfWidth, unit) +
                    fifthUnit, midHeight + sixtiethHeight - eighthHeight -
                    tenthHeight - twoFiftiethHeight);
        path.lineTo(halfWidth - unit - fifthUnit,
                    midHeight + sixtiethHeight - eighthHeight - tenthHeight -
                    twoFiftiethHeight);
                    
        canvas.drawPath(path, paint);
        
        // Back to the thin stroke for the remaining side details.
        paint.setStrokeWidth(unit / 12);
        
        path.reset();
        // Left-side details; the block after the next drawPath repeats them on the right, with x
        // reflected as width - x.
        path.moveTo(quarter + twoUnits, midHeight + sixtiethHeight);
        
        path.moveTo(
            PathGeometry.lineUpThenRight(
                midHeight, eightiethHeight, path, quarter + thirdUnit,
                quarter, twoUnits), midHeight + sixtiethHeight +
            sixtiethHeight);
        path.lineTo(
            PathGeometry.lineUpThenLeft(
                midHeight, eightiethHeight, path,
                PathGeometry.lineUpThenLeft(
                    midHeight, eightiethHeight, path,
                    quarter + thirdUnit , quarter, fiveHalvesUnit), quarter,
                halfUnit), midHeight + sixtiethHeight + sixtiethHeight);
        path.lineTo(quarter + twoUnits, midHeight + sixtiethHeight +
                    sixtiethHeight);
        // Six nested calls evaluated innermost first, starting from quarter + twoUnits;
        // thirdHeight and quarterHeight are passed as their second argument.
        path.lineTo(PathGeometry.lineDownThenLeft(midHeight, quarterHeight, path,
                    PathGeometry.lineDownThenLeft(midHeight, thirdHeight, path,
                                        PathGeometry.lineDownThenRight(
                                            midHeight, quarterHeight, path,
                                            PathGeometry.lineDownThenLeft(
                                                midHeight, quarterHeight, path,
                                                PathGeometry.lineDownThenLeft(
                                                    midHeight, thirdHeight, path,
                                                    PathGeometry.lineDownThenRight(midHeight, thirdHeight, path,
                                                                        quarter + twoUnits, quarter, thirdUnit),
                                                    quarter, fiveHalvesUnit),
                                                quarter, halfUnit),
                                            quarter, twoUnits), quarter,
                                        halfUnit), quarter,
                    halfUnit), midHeight + sixtiethHeight + sixtiethHeight);
                    
        // The leftmost vertical line, at x = quarter - fiveHalvesUnit, from midHeight +
        // quarterHeight up to midHeight + height / 7 (450 and about 385.7 for height 600).
        path.moveTo(quarter - fiveHalvesUnit, midHeight + quarterHeight);
        path.lineTo(quarter - fiveHalvesUnit, (height / 7.0f) + midHeight);
        // Starts higher, at midHeight + fiftiethHeight (312 for height 600), for the next run of
        // segments.
        path.moveTo(quarter - fiveHalvesUnit, fiftiethHeight + midHeight);
        path.lineTo(
            PathGeometry.lineDownThenLeft(
                midHeight, fifteenthHeight, path, quarter - halfUnit,
                quarter, threeHalvesUnit),
            midHeight + fifteenthHeight);
        path.lineTo(quarter - sevenHalvesUnit,
                    fiftiethHeight + midHeight);
        path.lineTo(
            PathGeometry.lineDownThenLeft(
                midHeight + fifthHeight, fortiethHeight, path, 
                PathGeometry.lineDownThenLeft(
                    midHeight, fifthHeight, path,
                    quarter - sevenHalvesUnit, quarter,
                    threeHalvesUnit), quarter, threeHalvesUnit),
            midHeight + fifteenthHeight);
            
        // Every contour built since the last reset is outlined here, then the path is cleared for
        // the right side.
        canvas.drawPath(path, paint);
        path.reset();
        
        // Right side: each x is the reflection width - x of a left-side value, e.g. quarter -
        // fiveHalvesUnit (50) becomes width - quarter + fiveHalvesUnit (250) for width 300.
        path.moveTo(width - quarter - twoUnits, midHeight + sixtiethHeight);
        path.lineTo(width - quarter - thirdUnit,
                    midHeight - eightiethHeight);
        path.moveTo(width - quarter - twoUnits, midHeight + sixtiethHeight +
                    sixtiethHeight);
        path.lineTo(
            PathGeometry.lineToMirrored(
                midHeight, eightiethHeight, path,
                PathGeometry.lineToMirrored(
                    midHeight, eightiethHeight, path,
                    width - quarter - thirdUnit , width, quarter, fiveHalvesUnit),
                width, quarter, halfUnit), midHeight + sixtiethHeight + sixtiethHeight);
                
        path.lineTo(width - quarter - twoUnits, midHeight + sixtiethHeight +
                    sixtiethHeight);
        // The bottom outline reaches down to midHeight + thirdHeight (500 for height 600).
        path.lineTo(width - quarter - twoUnits, thirdHeight + midHeight);
        path.lineTo(width - quarter - thirdUnit, thirdHeight + midHeight);
        path.lineTo(width - quarter + fiveHalvesUnit, midHeight + quarterHeight);
        path.lineTo(width - quarter + halfUnit, midHeight + quarterHeight);
        path.lineTo(width - quarter - twoUnits, thirdHeight + midHeight);
        path.lineTo(width - quarter + halfUnit, midHeight + quarterHeight);
        path.lineTo(width - quarter + halfUnit, midHeight + sixtiethHeight +
                    sixtiethHeight);
        path.moveTo(width - quarter + fiveHalvesUnit, midHeight + quarterHeight);
        path.lineTo(width - quarter + fiveHalvesUnit,
                    (height / 7.0f) + midHeight);
        path.moveTo(width - quarter + fiveHalvesUnit,
                    fiftiethHeight + midHeight);
        path.lineTo(width - quarter + halfUnit,
                    midHeight + fifteenthHeight);
        // sevenHalvesUnit (35 for width 300) is added to each call's result before that result is
        // used.
        path.lineTo(
            PathGeometry.lineDownThenLeft(
                midHeight, fiftiethHeight, path,
                PathGeometry.lineDownThenLeft(
                    midHeight, fifteenthHeight, path,
                    width - quarter + threeHalvesUnit , width, quarter) +
                sevenHalvesUnit, width, quarter) + sevenHalvesUnit,
            fifthHeight + midHeight);
        path.lineTo(width - quarter + threeHalvesUnit,
                    fifthHeight + midHeight + fortiethHeight);
        path.lineTo(width - quarter + threeHalvesUnit,
                    midHeight + fifteenthHeight);
        // The last outline pass. The paint keeps STROKE and width unit / 12 afterwards, but the
        // next onDraw sets colour, style and stroke width again before its first shape.
        canvas.drawPath(path, paint);
    }
}
