/*
 * Draws a fixed, mostly mirror-symmetric line figure on a black background, scaled entirely from
 * the view's width and height. The constructor picks two colors, either from a preset palette or
 * from a caller's hex string, and sets up six paints that split those colors between fills, thick
 * strokes and thin strokes. onDraw applies the colors again, then builds each piece in the one
 * shared Path, draws it and resets it before the next piece. The static drawHexagon uses its own
 * Path for the eye outlines. Sizes come from unit = width/35 and integer percentages of the width
 * or height, and right-hand coordinates are mostly the width minus the matching left-hand value.
 */
package ui.pattern;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;

import java.util.LinkedList;
import java.util.List;

import geometry.PolarMath;
import app.util.Helpers;

public final class ShapeGlyphView extends PaletteView {
    public final Paint fillPaint;
    public final String[] colors;
    public final int height;
    public final Paint accentPaint;
    public final Paint tertiaryPaint;
    public final Path path;
    /**
     * Scale step, computed as width/35 with integer division; width 1080 gives 30. Most stroke
     * widths, offsets and radii in onDraw are multiples or fractions of it.
     */
    public final int unit;
    public final Paint secondaryPaint;
    public final Paint primaryPaint;
    public final int width;
    public final Paint strokePaint;

    public ShapeGlyphView(Context context, int width, int height, int colorIndex, String colorHex, boolean translucentBackground) {
        super(context);
        // The hex string is used only when colorIndex is exactly -1 and colorHex is non-null.
        // Every other case takes a preset palette, and an out-of-range index falls back to the
        // first one.
        if (colorIndex != -1 || colorHex == null) {
            List<String[]> paletteList = getPossibleColorList();
            if (paletteList != null && colorIndex >= 0 && colorIndex < paletteList.size()) {
                colors = paletteList.get(colorIndex);
            } else {
                colors = paletteList.get(0);
            }
        } else if (translucentBackground) {
            // With a custom color, only index 0 follows colorHex. Index 1 is a fixed string in
            // both custom branches.
            colors = new String[]{Helpers.concatStrings("#66", colorHex), "#26696969"};
        } else {
            colors = new String[]{Helpers.appendPrefixed(20, new StringBuilder().append("#"), colorHex), Helpers.appendPrefixed(15, new StringBuilder().append("#"), "696969")};
        }
        this.width = width;
        this.height = height;
        int unit = this.width;
        this.unit = unit / 35;
        int halfUnit = this.unit / 2;
        int unit3 = unit / 3;
        int unit8 = unit / 8;
        int unit2 = this.height / 2;
        int unit4 = this.height / 4;
        int unit7 = this.height / 7;
        int unit8Height = this.height / 8;

        // The six paints split the two colors by role. Primary, stroke, tertiary and fill use
        // colors[0]; accent and secondary use colors[1]. Widths come from integer-divided unit, so
        // with unit 30 primary is 10, accent and stroke are 15, and secondary and tertiary are 6.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.primaryPaint = paint;
        paint.setDither(true);
        this.primaryPaint.setColor(Color.parseColor(this.colors[0]));
        this.primaryPaint.setStrokeWidth(this.unit / 3);

        // Created from primaryPaint by the helper. Its dither, color, width and STROKE style are
        // then set here, whatever the helper produced.
        this.accentPaint = Helpers.createStyledPaint(this.primaryPaint, Paint.Style.STROKE, 1);
        this.accentPaint.setDither(true);
        this.accentPaint.setColor(Color.parseColor(this.colors[1]));
        this.accentPaint.setStrokeWidth(this.unit / 2);
        this.accentPaint.setStyle(Paint.Style.STROKE);

        Paint paint2 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.strokePaint = paint2;
        paint2.setDither(true);
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setStrokeWidth((float) (this.unit / 2));
        this.strokePaint.setStyle(Paint.Style.STROKE);

        Paint paint3 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.secondaryPaint = paint3;
        paint3.setDither(true);
        this.secondaryPaint.setColor(Color.parseColor(this.colors[1]));
        this.secondaryPaint.setStrokeWidth((float) (this.unit / 5));
        this.secondaryPaint.setStyle(Paint.Style.STROKE);

        Paint paint4 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.tertiaryPaint = paint4;
        paint4.setDither(true);
        this.tertiaryPaint.setColor(Color.parseColor(this.colors[0]));
        this.tertiaryPaint.setStrokeWidth((float) (this.unit / 5));
        this.tertiaryPaint.setStyle(Paint.Style.STROKE);

        Paint paint5 = new Paint(Paint.ANTI_ALIAS_FLAG);
        this.fillPaint = paint5;
        // fillPaint first copies every setting of primaryPaint. FILL_AND_STROKE then makes the
        // tips, dots, plates and fins solid.
        paint5.set(this.primaryPaint);
        Helpers.setPaintColorAndWidth(this.colors[0], this.fillPaint, 10.0f);
        this.fillPaint.setStyle(Paint.Style.FILL_AND_STROKE);

        Path path3 = new Path();
        Path path4 = new Path();
        this.path = new Path();
    }

    @Override // ui.pattern.PaletteView
    public int getDefaultBrightness() {
        return 20;
    }

    @Override // ui.pattern.PaletteView
    public List<String[]> getPossibleColorList() {
        List<String[]> list = new LinkedList<>();
        list.add(new String[]{"#260BD318"});
        list.add(new String[]{"#26FFCD02"});
        list.add(new String[]{"#26FF0000"});
        list.add(new String[]{"#2687CEFA"});
        list.add(new String[]{"#2601FDD7"});
        list.add(new String[]{"#26FF2D55"});
        list.add(new String[]{"#26C86EDF"});
        list.add(new String[]{"#808000"});
        list.add(new String[]{"#F0A30A"});
        list.add(new String[]{"#A04000"});
        list.add(new String[]{"#CCCCCC"});
        list.add(new String[]{"#76608A"});
        list.add(new String[]{"#2687794E"});
        list.add(new String[]{"#26D80073"});
        list.add(new String[]{"#266D8764"});
        list.add(new String[]{"#26825A2C"});
        list.add(new String[]{"#264d79ff"});
        list.add(new String[]{"#26ff6600"});
        list.add(new String[]{"#266A00FF"});
        list.add(new String[]{"#261BA1E2"});
        return list;
    }

    // Regular hexagon through six points on a circle around the given center
    public static void drawHexagon(float centerX, float centerY, int radius, Canvas canvas, Paint paint) {
        // A fresh Path on each call keeps the hexagon out of the shared path that onDraw is
        // building. The method reads no view state.
        Path hexagon = new Path();
        int sides = 6;
        double twoPi = 6.283185307179586d;
        // The step divides by the literal 6.0, not by sides, so both must change together to draw
        // another polygon.
        double angleStep = twoPi / 6.0d;
        hexagon.reset();
        // The first vertex sits at angle 0 and the loop adds vertices 1 to 5; close() adds the
        // sixth edge back to the start. The radius arrives as an int, for example width/15 = 72
        // for width 1080.
        hexagon.moveTo((float) PolarMath.polarX(0.0d, (float) radius, (double) centerX), (float) PolarMath.polarY(0.0d, (float) radius, (double) centerY));
        for (int i = 1; i < sides; i++) {
            hexagon.lineTo((float) PolarMath.polarX(angleStep * ((double) i), (float) radius, (double) centerX), (float) PolarMath.polarY(angleStep * ((double) i), (float) radius, (double) centerY));
        }
        hexagon.close();
        canvas.drawPath(hexagon, paint);
    }

    @Override // android.view.View, ui.pattern.PaletteView
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawColor(-16777216);
        // The colors are applied to all six paints on every frame, so the palette chosen in the
        // constructor always decides the output.
        this.primaryPaint.setColor(Color.parseColor(this.colors[0]));
        this.strokePaint.setColor(Color.parseColor(this.colors[0]));
        this.tertiaryPaint.setColor(Color.parseColor(this.colors[0]));
        this.fillPaint.setColor(Color.parseColor(this.colors[0]));
        this.accentPaint.setColor(Color.parseColor(this.colors[1]));
        this.secondaryPaint.setColor(Color.parseColor(this.colors[1]));

        // Worked sizes for a 1080×1920 view: eighthWidth 135, thirdHeight 640, quarterHeight 480,
        // lowerHeight 1440. The outer outline runs from (135, 640) to (945, 640), and (540, 1440)
        // is passed on to drawClosedPath.
        Path path = this.path;
        int width = this.width;
        int eighthWidth = width / 8;
        float leftX = eighthWidth;
        int height = this.height;
        int thirdHeight = height / 3;
        float thirdY = thirdHeight;
        path.moveTo(leftX, thirdY);
        int rightEdge = width - eighthWidth;
        float rightX = rightEdge;
        path.lineTo(rightX, thirdY);
        int halfWidth = width / 2;
        float centerX = halfWidth;
        int quarterHeight = height / 4;
        int lowerHeight = height - quarterHeight;
        Helpers.drawClosedPath(path, centerX, lowerHeight, leftX, thirdY);
        // The int returned by the segment helper is kept as inset and reused later as the gem
        // diamonds' horizontal spread, so this call also sets the gem width.
        int inset = PathGeometry.drawSegment(canvas, path, this.accentPaint, width, 4);
        path.moveTo(inset, thirdY);
        int halfHeight = height / 2;
        float midY = halfHeight;
        path.lineTo(Helpers.lineToAndSubtract(path, leftX, midY, rightX, midY, width, inset), thirdY);
        canvas.drawPath(path, this.accentPaint);
        path.reset();

        // Inner outline, moved in by half of five units and down by two units. With unit 30 it
        // runs from (210, 700) to (870, 700), with its lower point at 1440 - 90 = 1350.
        int unit = this.unit;
        int fiveUnits = unit * 5;
        int halfFiveUnits = fiveUnits / 2;
        float innerLeftX = eighthWidth + halfFiveUnits;
        int twoUnits = unit * 2;
        float innerTopY = twoUnits + thirdHeight;
        path.moveTo(innerLeftX, innerTopY);
        path.lineTo(rightEdge - halfFiveUnits, innerTopY);
        int threeUnits = unit * 3;
        Helpers.drawClosedPath(path, centerX, lowerHeight - threeUnits, innerLeftX, innerTopY);
        // sideInset is also reused for the eye centers, so sideLeftX and width - sideInset mirror
        // each other.
        int sideInset = PathGeometry.drawSegment(canvas, path, this.primaryPaint, width, 5);
        float sideLeftX = sideInset;
        // Percentages use int arithmetic before becoming floats, so height 1920 gives 1056 for 55%
        // and 1094 for 57% (1094.4 truncated).
        float y55 = height * 55 / 100;
        path.moveTo(sideLeftX, y55);
        float sideRightX = width - sideInset;
        path.lineTo(sideRightX, y55);
        path.lineTo(centerX, thirdY);
        path.lineTo(sideLeftX, y55);
        int inset3 = PathGeometry.drawSegment(canvas, path, this.primaryPaint, width, 3);
        float innerSideLeftX = inset3 + unit;
        float y57 = height * 57 / 100;
        path.moveTo(innerSideLeftX, y57);
        path.lineTo(width - inset3 - unit, y57);
        int halfThreeUnits = threeUnits / 2;
        path.lineTo(centerX, lowerHeight - halfThreeUnits);
        path.lineTo(innerSideLeftX, y57);
        canvas.drawPath(path, this.secondaryPaint);
        path.reset();

        // The two posts stand at 32% of the width and its mirror, for example 345 and 735 for
        // width 1080 after truncation. A triangle whose lower point is two units below lowerHeight
        // joins them.
        int postLeft = width * 32 / 100;
        float postLeftX = postLeft;
        float postTopY = height * 60 / 100;
        path.moveTo(postLeftX, postTopY);
        int postRight = width - postLeft;
        float postRightX = postRight;
        path.lineTo(postRightX, postTopY);
        path.lineTo(centerX, twoUnits + lowerHeight);
        path.lineTo(postLeftX, postTopY);
        int postBottom = PathGeometry.drawSegmentScaled(canvas, path, this.secondaryPaint, height, 75, 100);
        float postBottomY = postBottom;
        canvas.drawLine(postLeftX, postTopY, postLeftX, postBottomY, this.secondaryPaint);
        canvas.drawLine(postRightX, postTopY, postRightX, postBottomY, this.secondaryPaint);
        path.reset();

        // Each post ends in a small filled triangle one unit wide, halfUnit on each side, whose
        // point drops one unit below postBottomY.
        int halfUnit = unit / 2;
        float leftTipStartX = postLeft - halfUnit;
        path.moveTo(leftTipStartX, postBottomY);
        path.lineTo(halfUnit + postLeft, postBottomY);
        float tipY = postBottom + unit;
        Helpers.drawClosedPath(path, postLeftX, tipY, leftTipStartX, postBottomY);
        canvas.drawPath(path, this.fillPaint);
        path.reset();

        float rightTipStartX = postRight - halfUnit;
        path.moveTo(rightTipStartX, postBottomY);
        path.lineTo(postRight + halfUnit, postBottomY);
        Helpers.drawClosedPath(path, postRightX, tipY, rightTipStartX, postBottomY);
        float dotY = PathGeometry.drawSegmentScaled(canvas, path, this.fillPaint, height, 63, 100);
        // Radii use integer division before the float conversion. With unit 30 the dots are 5, the
        // rings 45 and the tiny dots 3 (30/8 truncated).
        float dotRadius = unit / 6;
        canvas.drawCircle(postRightX, dotY, dotRadius, this.fillPaint);
        canvas.drawCircle(postLeftX, dotY, dotRadius, this.fillPaint);
        // The ring row sits at 70% of the height, with dots one unit above and below it, repeated
        // on both posts.
        int ringRow = height * 70 / 100;
        float ringY = ringRow;
        float ringRadius = halfThreeUnits;
        canvas.drawCircle(postLeftX, ringY, ringRadius, this.secondaryPaint);
        canvas.drawCircle(postRightX, ringY, ringRadius, this.secondaryPaint);
        float upperDotY = ringRow - unit;
        canvas.drawCircle(postLeftX, upperDotY, dotRadius, this.fillPaint);
        canvas.drawCircle(postRightX, upperDotY, dotRadius, this.fillPaint);
        float lowerDotY = ringRow + unit;
        float tinyRadius = unit / 8;
        canvas.drawCircle(postRightX, lowerDotY, tinyRadius, this.fillPaint);
        canvas.drawCircle(postLeftX, lowerDotY, tinyRadius, this.fillPaint);

        // Two small filled plates beside the center line, built by the helpers from 51 to 53% and
        // from 49 to 47% of the width, starting at 79% of the height.
        float plateLeft = PathDrawUtils.resetAndScale(path, width, 51, 100);
        float plateTop = height * 79 / 100;
        float plateBottom = Helpers.lineToScaled(path, PathDrawUtils.moveToAndScale(path, plateLeft, plateTop, width, 53, 100), plateTop, height, 80, 100);
        Helpers.drawClosedPath(path, plateLeft, plateBottom, plateLeft, plateTop);
        canvas.drawPath(path, this.fillPaint);
        path.reset();

        float plateRight = width * 49 / 100;
        path.lineTo(PathDrawUtils.moveToAndScale(path, plateRight, plateTop, width, 47, 100), plateTop);
        Helpers.drawClosedPath(path, plateRight, plateBottom, plateRight, plateTop);
        canvas.drawPath(path, this.fillPaint);
        path.reset();

        // Brow: starts at 28% of the width on the thirdY line and rises height/40 to browY (592
        // for height 1920). It then crosses to the mirrored point and drops back, stroked with
        // strokePaint.
        int browOuter = width * 28 / 100;
        int browInner = PathDrawUtils.moveToAndScale(path, browOuter, thirdY, width, 29, 100);
        float browY = thirdHeight - height / 40;
        path.lineTo(browInner, browY);
        path.lineTo(width - browInner, browY);
        path.lineTo(width - browOuter, thirdY);
        canvas.drawPath(path, this.strokePaint);
        path.reset();

        // Left cheek polyline through points the helpers derive from 24%, 20%, 35% and 40% of the
        // width. It steps down from thirdHeight + height/8 to halfHeight + height/7.
        int cheekStart = width * 24 / 100;
        float cheekStartY = height / 8 + thirdHeight;
        int cheekSecond = PathDrawUtils.moveToAndScale(path, cheekStart, cheekStartY, width, 20, 100);
        int seventhHeight = height / 7;
        float cheekSecondY = seventhHeight + thirdHeight;
        int cheekThird = Helpers.lineToScaled(path, cheekSecond, cheekSecondY, width, 35, 100);
        float cheekThirdY = seventhHeight + halfHeight;
        int cheekEnd = Helpers.lineToScaled(path, cheekThird, cheekThirdY, width, 40, 100);
        path.lineTo(cheekEnd, cheekThirdY);
        canvas.drawPath(path, this.strokePaint);
        path.reset();

        // The right cheek reuses the left cheek's values, each x mirrored as width minus that
        // value.
        path.moveTo(width - cheekStart, cheekStartY);
        path.lineTo(width - cheekSecond, cheekSecondY);
        path.lineTo(width - cheekThird, cheekThirdY);
        path.lineTo(width - cheekEnd, cheekThirdY);
        canvas.drawPath(path, this.strokePaint);
        path.reset();

        // First of three nested diamonds on centerX. It runs from offsetThirdY up through side
        // points at quarterHeight to seventhHeight; height 1920 gives a bottom of 685, sides at
        // 480 and a top at 274.
        float offsetThirdY = halfThreeUnits + thirdHeight;
        path.moveTo(centerX, offsetThirdY);
        int gemRight = inset + halfWidth;
        float gemRightX = gemRight - unit;
        float quarterY = quarterHeight;
        path.lineTo(gemRightX, quarterY);
        path.lineTo(centerX, seventhHeight);
        int gemLeft = halfWidth - inset;
        float gemLeftX = gemLeft + unit;
        path.lineTo(gemLeftX, quarterY);
        path.lineTo(centerX, offsetThirdY);
        canvas.drawPath(path, this.secondaryPaint);
        path.reset();

        // The second diamond is the first one lifted by halfThreeUnits at the sides and top, with
        // its bottom point at thirdY. It is drawn in colors[0] with tertiaryPaint.
        path.moveTo(centerX, thirdY);
        float gemSideY = quarterHeight - halfThreeUnits;
        path.lineTo(gemRightX, gemSideY);
        path.lineTo(centerX, seventhHeight - halfThreeUnits);
        path.lineTo(gemLeftX, gemSideY);
        path.lineTo(centerX, thirdY);
        canvas.drawPath(path, this.tertiaryPaint);
        path.reset();

        // The innermost diamond's sides move five units toward the center line. Its points sit at
        // thirdHeight - 5 units and seventhHeight + unit.
        float innerGemBottomY = thirdHeight - fiveUnits;
        path.moveTo(centerX, innerGemBottomY);
        float innerGemSideY = quarterHeight - threeUnits;
        path.lineTo(gemRight - fiveUnits, innerGemSideY);
        path.lineTo(centerX, seventhHeight + unit);
        path.lineTo(fiveUnits + gemLeft, innerGemSideY);
        path.lineTo(centerX, innerGemBottomY);
        canvas.drawPath(path, this.secondaryPaint);

        // Each eye is centered on a side-inset x value. It gets two concentric hexagons of radius
        // width/15 and width/17 (72 and 63 for width 1080), a filled pupil of radius halfUnit, and
        // rings of radius threeUnits/5 and unit.
        float eyeY = thirdHeight - sideInset + threeUnits;
        int outerHexRadius = width / 15;
        drawHexagon(sideLeftX, eyeY, outerHexRadius, canvas, this.secondaryPaint);
        drawHexagon(sideRightX, eyeY, outerHexRadius, canvas, this.secondaryPaint);
        int innerHexRadius = width / 17;
        drawHexagon(sideLeftX, eyeY, innerHexRadius, canvas, this.secondaryPaint);
        drawHexagon(sideRightX, eyeY, innerHexRadius, canvas, this.secondaryPaint);
        float pupilRadius = halfUnit;
        canvas.drawCircle(sideLeftX, eyeY, pupilRadius, this.fillPaint);
        canvas.drawCircle(sideRightX, eyeY, pupilRadius, this.fillPaint);
        float innerRingRadius = threeUnits / 5;
        canvas.drawCircle(sideLeftX, eyeY, innerRingRadius, this.secondaryPaint);
        canvas.drawCircle(sideRightX, eyeY, innerRingRadius, this.secondaryPaint);
        float outerRingRadius = unit;
        canvas.drawCircle(sideRightX, eyeY, outerRingRadius, this.secondaryPaint);
        canvas.drawCircle(sideLeftX, eyeY, outerRingRadius, this.secondaryPaint);

        path.reset();
        // The fins are filled four-point shapes near tenthWidth from each edge. The right fin
        // mirrors the left one about width - tenthWidth, with every horizontal offset negated.
        int tenthWidth = width / 10;
        float leftFinX = halfUnit + tenthWidth;
        path.moveTo(leftFinX, offsetThirdY);
        path.lineTo(tenthWidth - unit + halfUnit, innerTopY);
        float finLowY = unit * 6 + thirdHeight;
        path.lineTo(tenthWidth + unit, finLowY);
        float finTipY = PolarMath.scaledOffset(unit, 11, 2, thirdHeight);
        Helpers.drawClosedPath(path, twoUnits + tenthWidth, finTipY, leftFinX, offsetThirdY);
        canvas.drawPath(path, this.fillPaint);
        path.reset();

        int rightFin = width - tenthWidth;
        float rightFinX = rightFin - halfUnit;
        path.moveTo(rightFinX, offsetThirdY);
        path.lineTo(rightFin + unit - halfUnit, innerTopY);
        path.lineTo(rightFin - unit, finLowY);
        Helpers.drawClosedPath(path, rightFin - twoUnits, finTipY, rightFinX, offsetThirdY);
        canvas.drawPath(path, this.fillPaint);
    }
}
