/*
 * Renders a decorative gauge. onResult takes three color strings, reorders them into colors,
 * builds two radial shaders and one linear shader, and drops the cached bitmap. onDraw renders
 * drawGauge once into an off-screen bitmap the size of the view and reuses that bitmap until the
 * palette changes again. drawGauge strokes and fills annular segments and radial ticks around
 * (centerX, graphHeight / 2), a small ring at the ring center, a dial at the dial center and lines
 * near the right edge, all scaled by unit. The paint, path, bounds and size fields, and colors,
 * must hold values before the first draw, because drawGauge dereferences them.
 */
package ui.gauge;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;
import app.util.Helpers;
import geometry.PolarMath;
import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

public final class GaugeView2 extends RelativeLayout implements ResultCallback {
	public static final int DEFAULT_INDEX;
	/**
	 * Scratch values that are overwritten for every radial tick. They are only read back inside
	 * the same tick, so they carry nothing between draws.
	 */
	public double angleRad;
	/**
	 * One rectangle is reused for every arc. Each addArc or arcTo call reads it before the next
	 * set call replaces it, so the order of set and arc calls matters.
	 */
	public RectF bounds;
	public String[] colors;
	public int graphHeight;
	public int graphWidth;
	public float dialCenterX;
	public float dialCenterY;
	public float centerX;
	/**
	 * One path is shared by all shapes. Each shape resets it first, except where noted, so earlier
	 * geometry is not drawn again.
	 */
	public Path arcPath;
	public float pointX;
	static {
		DEFAULT_INDEX = 0;
	}
	public Paint strokePaint;
	public float ringCenterX;
	public float ringCenterY;
	public RadialGradient innerShader;
	public RadialGradient outerShader;
	public LinearGradient linearShader;
	/**
	 * Base length for all radii and stroke widths. For example, with unit = 10 the outer ticks
	 * reach a radius of 390 px.
	 */
	public int unit;
	public Paint bitmapPaint;
	/**
	 * Null means stale. onResult nulls it, and onDraw rebuilds it lazily.
	 */
	public Bitmap cachedBitmap;
	public String firstColor;
	public String secondColor;
	public String thirdColor;
	/**
	 * Tracks window attachment so onResult only invalidates while the view can actually redraw.
	 */
	public boolean attached;
	public GaugeView2(final Context context) {
		super(context);
	}
	private Bitmap getBitmapImg() {
		// The size is taken at the time of the first draw. The cache is only cleared by onResult,
		// so a later resize keeps the old bitmap. A zero width or height makes createBitmap throw.
		final Bitmap bitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
		drawGauge(new Canvas(bitmap));
		return bitmap;
	}
	@Override
	public final void onAttachedToWindow() {
		super.onAttachedToWindow();
		attached = true;
	}
	@Override
	public final void onCancel() {
	}
	/**
	 * Cancellation is ignored, and the last palette and shaders stay in use.
	 */
	@Override
	public final void onDetachedFromWindow() {
		attached = false;
		super.onDetachedFromWindow();
	}
	@Override
	public final void onDraw(final Canvas canvas) {
		super.onDraw(canvas);
		// The expensive drawGauge pass runs only when no cached image exists.
		if (cachedBitmap == null) {
			cachedBitmap = getBitmapImg();
		}
		canvas.drawBitmap(cachedBitmap, 0.0F, 0.0F, bitmapPaint);
	}
	@Override
	public final void onResult(final String[] values) {
		// The palette is stored as third, first, second.
		final String[] ordered = new String[3];
		// values needs at least three entries, or indexing throws. After the reorder, colors[1] is
		// values[0] and colors[2] is values[1].
		final String first = firstColor = values[0];
		final String second = secondColor = values[1];
		ordered[0] = thirdColor = values[2];
		ordered[1] = first;
		ordered[2] = second;
		colors = ordered;
		// The outer glow uses colors[2] (values[1]) and radius 45 * unit. CLAMP keeps the last
		// stop for everything beyond 0.9 of that radius. It is centered on centerX but on
		// ringCenterY, not graphHeight / 2.
		outerShader = new RadialGradient(centerX, ringCenterY, unit * 45.0F, new int[] {
				Helpers.parseColorSuffix(new StringBuilder("#"), colors[2]),
						Helpers.parseColorSuffix(new StringBuilder("#"), colors[2]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[2]) }, new float[] { 0.0F, 0.8F, 0.9F },
								Shader.TileMode.CLAMP);
		// Same stops as outerShader, but with colors[1] (values[0]) and a slightly smaller radius
		// of 44 * unit.
		innerShader = new RadialGradient(centerX, ringCenterY, unit * 44.0F, new int[] {
				Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]),
						Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1]) }, new float[] { 0.0F, 0.8F, 0.9F },
								Shader.TileMode.CLAMP);
		// A vertical fade over the full graph height: the #1A-prefixed variant at the top, the
		// plain color at 15%, and the #1A variant again from 90% down.
		linearShader = new LinearGradient(0.0F, 0.0F, 0.0F, graphHeight, new int[] { Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1]),
				Helpers.parseColorSuffix(new StringBuilder("#"), colors[1]), Helpers.parseColorSuffix(new StringBuilder("#1A"), colors[1]) },
				new float[] { 0.0F, 0.15F, 0.9F }, Shader.TileMode.CLAMP);
		// Clearing the cache is what makes the new colors visible. Without it, onDraw would keep
		// blitting the old image.
		cachedBitmap = null;
		if (attached) {
			invalidate();
		}
	}
	public final void drawGauge(final Canvas canvas) {
		strokePaint.setStrokeWidth(unit / 5.0F);
		strokePaint.setStyle(Paint.Style.STROKE);
		Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
		// 15 segments, for i = 25, 11, …, -171. Each one is the outline of a 12-degree band
		// between radii 30u and 29u, traced out on the outer arc and back on the inner arc, then
		// closed. This leaves a 2-degree gap before the next segment.
		int i = 25;
		while (i > -180) {
			bounds.set(centerX - (unit * 30), (graphHeight / 2.0F) - (unit * 30), centerX + (unit * 30), (graphHeight / 2.0F) + (unit * 30));
			arcPath.reset();
			arcPath.addArc(bounds, i, -12.0F);
			bounds.set(centerX - (unit * 29.0F), (graphHeight / 2.0F) - (unit * 29.0F), centerX + (unit * 29.0F),
					(unit * 29.0F) + (graphHeight / 2.0F));
			arcPath.arcTo(bounds, i - 12, 12.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			i -= 14;
		}
		// The compound -= 10.5 narrows to int each pass, truncating toward zero. So j runs 40, 29,
		// 18, 7, then -3, -13, …: steps of 11 while positive and 10 once negative.
		int j = 40;
		while (j > -180) {
			bounds.set(centerX - (unit * 28), (graphHeight / 2.0F) - (unit * 28), centerX + (unit * 28), (graphHeight / 2.0F) + (unit * 28));
			arcPath.reset();
			arcPath.addArc(bounds, j, -8.0F);
			bounds.set(centerX - (unit * 27.5F), (graphHeight / 2.0F) - (unit * 27.5F), centerX + (unit * 27.5F),
					(unit * 27.5F) + (graphHeight / 2.0F));
			arcPath.arcTo(bounds, j - 8, 8.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			j -= 10.5;
		}
		// 21 passes, for k = 15 down to -265. Each pass draws a 12-degree band between radii 31u
		// and 33u, plus three radial ticks from 31u to 33u. The tick at k-14 is thick (1.75u), and
		// the ticks at k-18 and k-10 are thin (u/4).
		int k = 15;
		while (k > -270) {
			// The width and color are reapplied each pass because the tick strokes below change
			// them.
			strokePaint.setStrokeWidth(unit / 5.0F);
			Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
			bounds.set(centerX - (unit * 31), (graphHeight / 2.0F) - (unit * 31), centerX + (unit * 31), (graphHeight / 2.0F) + (unit * 31));
			arcPath.reset();
			arcPath.addArc(bounds, k, -12.0F);
			bounds.set(centerX - (unit * 33), (graphHeight / 2.0F) - (unit * 33), centerX + (unit * 33), (graphHeight / 2.0F) + (unit * 33));
			arcPath.arcTo(bounds, k - 12, 12.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
			strokePaint.setStrokeWidth(unit * 1.75F);
			arcPath.reset();
			final double degRad = (k - 14) * Math.PI / 180.0;
			angleRad = degRad;
			pointX = (float) PolarMath.polarX(degRad, unit * 31, centerX);
			arcPath.moveTo(pointX, (float) PolarMath.polarY(angleRad, unit * 31, graphHeight / 2.0F));
			angleRad = degRad;
			pointX = (float) PolarMath.polarX(degRad, unit * 33, centerX);
			arcPath.lineTo(pointX, (float) PolarMath.polarY(angleRad, unit * 33, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
			strokePaint.setStrokeWidth(unit / 4.0F);
			arcPath.reset();
			final double degRad2 = (k - 18) * Math.PI / 180.0;
			angleRad = degRad2;
			pointX = (float) PolarMath.polarX(degRad2, unit * 31, centerX);
			arcPath.moveTo(pointX, (float) PolarMath.polarY(angleRad, unit * 31, graphHeight / 2.0F));
			angleRad = degRad2;
			pointX = (float) PolarMath.polarX(degRad2, unit * 33, centerX);
			arcPath.lineTo(pointX, (float) PolarMath.polarY(angleRad, unit * 33, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
			strokePaint.setStrokeWidth(unit / 4.0F);
			arcPath.reset();
			final double degRad3 = (k - 10) * Math.PI / 180.0;
			angleRad = degRad3;
			pointX = (float) PolarMath.polarX(degRad3, unit * 31, centerX);
			arcPath.moveTo(pointX, (float) PolarMath.polarY(angleRad, unit * 31, graphHeight / 2.0F));
			angleRad = degRad3;
			pointX = (float) PolarMath.polarX(degRad3, unit * 33, centerX);
			arcPath.lineTo(pointX, (float) PolarMath.polarY(angleRad, unit * 33, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			k -= 14;
		}
		// Uses the same start and step as the k loop. Each pass strokes an open 4-degree arc at
		// radius 32u, from l-4 to l-8, in colors[0], so it sits inside each 31u–33u band.
		int l = 15;
		while (l > -270) {
			arcPath.reset();
			strokePaint.setStrokeWidth(unit / 5.0F);
			Helpers.appendAndSetColor(new StringBuilder("#"), colors[0], strokePaint);
			bounds.set(centerX - (unit * 32.0F), (graphHeight / 2.0F) - (unit * 32.0F), centerX + (unit * 32.0F),
					(unit * 32.0F) + (graphHeight / 2.0F));
			arcPath.addArc(bounds, l - 4, -4.0F);
			canvas.drawPath(arcPath, strokePaint);
			l -= 14;
		}
		// From here on, strokes take their color from innerShader. The width stays at u/5 from the
		// previous loop.
		strokePaint.setShader(innerShader);
		// 19 passes, for m = 10 down to -260. Each pass draws a 4-degree band between 34u and 40u,
		// plus three ticks at 271-m, 272-m and 273-m. These tick angles are placed through
		// PolarMath.circleX and PathDrawUtils.cosineOffsetFrom rather than polarX and polarY.
		int m = 10;
		while (m > -270) {
			bounds.set(centerX - (unit * 34), (graphHeight / 2.0F) - (unit * 34), centerX + (unit * 34), (graphHeight / 2.0F) + (unit * 34));
			arcPath.reset();
			arcPath.addArc(bounds, m, -4.0F);
			bounds.set(centerX - (unit * 40), (graphHeight / 2.0F) - (unit * 40), centerX + (unit * 40), (graphHeight / 2.0F) + (unit * 40));
			arcPath.arcTo(bounds, m - 4, 4.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			arcPath.reset();
			final double degRad4 = (271 - m) * Math.PI / 180.0;
			angleRad = degRad4;
			pointX = (float) PolarMath.circleX(degRad4, unit * 34, centerX);
			arcPath.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 34, graphHeight / 2.0F));
			angleRad = degRad4;
			pointX = (float) PolarMath.circleX(degRad4, unit * 40, centerX);
			arcPath.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 40, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			arcPath.reset();
			final double degRad5 = (272 - m) * Math.PI / 180.0;
			angleRad = degRad5;
			pointX = (float) PolarMath.circleX(degRad5, unit * 34, centerX);
			arcPath.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 34, graphHeight / 2.0F));
			angleRad = degRad5;
			pointX = (float) PolarMath.circleX(degRad5, unit * 40, centerX);
			arcPath.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 40, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			arcPath.reset();
			final double degRad6 = (273 - m) * Math.PI / 180.0;
			angleRad = degRad6;
			pointX = (float) PolarMath.circleX(degRad6, unit * 34, centerX);
			arcPath.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 34, graphHeight / 2.0F));
			angleRad = degRad6;
			pointX = (float) PolarMath.circleX(degRad6, unit * 40, centerX);
			arcPath.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 40, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			m -= 15;
		}
		// This replaces innerShader, and the color is set to colors[2] as well.
		strokePaint.setShader(outerShader);
		Helpers.appendAndSetColor(new StringBuilder("#"), colors[2], strokePaint);
		// 19 passes, for n = 3 down to -267. Each pass draws a 5-degree band between 34u and 36u,
		// plus u/2-wide ticks at n-1, inside the band, and at n-6, just past its lower edge.
		int n = 3;
		while (n > -270) {
			strokePaint.setStrokeWidth(unit / 5.0F);
			bounds.set(centerX - (unit * 34), (graphHeight / 2.0F) - (unit * 34), centerX + (unit * 34), (graphHeight / 2.0F) + (unit * 34));
			arcPath.reset();
			arcPath.addArc(bounds, n, -5.0F);
			bounds.set(centerX - (unit * 36), (graphHeight / 2.0F) - (unit * 36), centerX + (unit * 36), (graphHeight / 2.0F) + (unit * 36));
			arcPath.arcTo(bounds, n - 5, 5.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			strokePaint.setStrokeWidth(unit / 2.0F);
			arcPath.reset();
			final double degRad7 = (n - 1) * Math.PI / 180.0;
			angleRad = degRad7;
			pointX = (float) PolarMath.polarX(degRad7, unit * 34, centerX);
			arcPath.moveTo(pointX, (float) PolarMath.polarY(angleRad, unit * 34, graphHeight / 2.0F));
			angleRad = degRad7;
			pointX = (float) PolarMath.polarX(degRad7, unit * 36, centerX);
			arcPath.lineTo(pointX, (float) PolarMath.polarY(angleRad, unit * 36, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			arcPath.reset();
			final double degRad8 = (n - 6) * Math.PI / 180.0;
			angleRad = degRad8;
			pointX = (float) PolarMath.polarX(degRad8, unit * 34, centerX);
			arcPath.moveTo(pointX, (float) PolarMath.polarY(angleRad, unit * 34, graphHeight / 2.0F));
			angleRad = degRad8;
			pointX = (float) PolarMath.polarX(degRad8, unit * 36, centerX);
			arcPath.lineTo(pointX, (float) PolarMath.polarY(angleRad, unit * 36, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			n -= 15;
		}
		// 19 passes, for outerTick = 4 down to -266. Each pass draws a 7-degree band between 37u
		// and 39u, plus one tick of width u at outerTick-4.5.
		int outerTick = 4;
		while (outerTick > -270) {
			strokePaint.setStrokeWidth(unit / 5.0F);
			bounds.set(centerX - (unit * 37), (graphHeight / 2.0F) - (unit * 37), centerX + (unit * 37), (graphHeight / 2.0F) + (unit * 37));
			arcPath.reset();
			arcPath.addArc(bounds, outerTick, -7.0F);
			bounds.set(centerX - (unit * 39), (graphHeight / 2.0F) - (unit * 39), centerX + (unit * 39), (graphHeight / 2.0F) + (unit * 39));
			arcPath.arcTo(bounds, outerTick - 7, 7.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			strokePaint.setStrokeWidth(unit);
			arcPath.reset();
			final double degRad9 = (outerTick - 4.5) * Math.PI / 180.0;
			angleRad = degRad9;
			pointX = (float) PolarMath.polarX(degRad9, unit * 37, centerX);
			arcPath.moveTo(pointX, (float) PolarMath.polarY(angleRad, unit * 37, graphHeight / 2.0F));
			angleRad = degRad9;
			pointX = (float) PolarMath.polarX(degRad9, unit * 39, centerX);
			arcPath.lineTo(pointX, (float) PolarMath.polarY(angleRad, unit * 39, graphHeight / 2.0F));
			canvas.drawPath(arcPath, strokePaint);
			outerTick -= 15;
		}
		// Resetting the paint clears the shader, color, width, style and anti-aliasing, so the
		// lines below restore the ones they need.
		strokePaint.reset();
		strokePaint.setAntiAlias(true);
		strokePaint.setStyle(Paint.Style.STROKE);
		Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
		int ringAngle = 0;
		// 10 segments at 0, 36, …, 324. Each one is a 24-degree band between radii 3u and 2u
		// around the ring center, with a u/3-wide tick at ringAngle+6.
		while (ringAngle < 360) {
			strokePaint.setStrokeWidth(unit / 10.0F);
			bounds.set(ringCenterX - (unit * 3), ringCenterY - (unit * 3), ringCenterX + (unit * 3), ringCenterY + (unit * 3));
			arcPath.reset();
			arcPath.addArc(bounds, ringAngle, 24.0F);
			bounds.set(ringCenterX - (unit * 2.0F), ringCenterY - (unit * 2.0F), ringCenterX + (unit * 2.0F), (unit * 2.0F) + ringCenterY);
			arcPath.arcTo(bounds, ringAngle + 24, -24.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			strokePaint.setStrokeWidth(unit / 3.0F);
			arcPath.reset();
			final double degRad10 = (ringAngle + 6) * Math.PI / 180.0;
			angleRad = degRad10;
			pointX = (float) PolarMath.circleX(degRad10, unit * 3, ringCenterX);
			arcPath.moveTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 3, ringCenterY));
			angleRad = degRad10;
			pointX = (float) PolarMath.circleX(degRad10, unit * 2, ringCenterX);
			arcPath.lineTo(pointX, (float) PathDrawUtils.cosineOffsetFrom(angleRad, unit * 2, ringCenterY));
			canvas.drawPath(arcPath, strokePaint);
			ringAngle += 36;
		}
		// In FILL mode the stroke width set in the loop has no visible effect. Three 100-degree
		// sectors between 1.75u and 1.25u, starting at 0, 120 and 240, leave 20-degree gaps.
		strokePaint.setStyle(Paint.Style.FILL);
		int segmentAngle = 0;
		while (segmentAngle < 360) {
			strokePaint.setStrokeWidth(unit / 10.0F);
			bounds.set(ringCenterX - (unit * 1.75F), ringCenterY - (unit * 1.75F), ringCenterX + (unit * 1.75F), (unit * 1.75F) + ringCenterY);
			arcPath.reset();
			arcPath.addArc(bounds, segmentAngle, 100.0F);
			bounds.set(ringCenterX - (unit * 1.25F), ringCenterY - (unit * 1.25F), ringCenterX + (unit * 1.25F), (unit * 1.25F) + ringCenterY);
			arcPath.arcTo(bounds, segmentAngle + 100, -100.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			segmentAngle += 120;
		}
		Helpers.appendAndSetColor(new StringBuilder("#"), colors[0], strokePaint);
		strokePaint.setStyle(Paint.Style.FILL);
		// The petals start at 30, 150 and 270. Each one covers petalAngle ± 45 between radii 3u
		// and 2.25u and is filled in colors[0].
		int petalAngle = 30;
		while (petalAngle < 390) {
			strokePaint.setStrokeWidth(unit / 10.0F);
			bounds.set(dialCenterX - (unit * 3), dialCenterY - (unit * 3), dialCenterX + (unit * 3), dialCenterY + (unit * 3));
			arcPath.reset();
			arcPath.addArc(bounds, petalAngle - 45, 90.0F);
			bounds.set(dialCenterX - (unit * 2.25F), dialCenterY - (unit * 2.25F), dialCenterX + (unit * 2.25F), (unit * 2.25F) + dialCenterY);
			arcPath.arcTo(bounds, petalAngle + 45, -90.0F);
			arcPath.close();
			canvas.drawPath(arcPath, strokePaint);
			petalAngle += 120;
		}
		// A filled disc of radius 1.5u, drawn with the colors[0] fill that the petals left on the
		// paint.
		canvas.drawCircle(dialCenterX, dialCenterY, unit * 1.5F, strokePaint);
		strokePaint.setStrokeWidth(unit / 6.0F);
		strokePaint.setStyle(Paint.Style.STROKE);
		arcPath.reset();
		// A four-point open polyline through offsets around the dial center, stroked at u/6.
		PathDrawUtils.moveToOffset(unit, 0.75F, dialCenterY, arcPath, dialCenterX - (unit * 2.5F));
		PathGeometry.lineToOffset(unit, 2.25F, dialCenterY, arcPath, dialCenterX - (unit * 3.0F));
		PathGeometry.lineToOffset(unit, 2.25F, dialCenterY, arcPath, (unit * 3.0F) + dialCenterX);
		PathGeometry.lineToOffset(unit, 0.75F, dialCenterY, arcPath, (unit * 2.5F) + dialCenterX);
		canvas.drawPath(arcPath, strokePaint);
		arcPath.reset();
		// A three-point open polyline centered on dialCenterX, from -0.75u to +0.75u.
		PathDrawUtils.moveToScaled(unit, 2.5F, dialCenterY, arcPath, dialCenterX - (unit * 0.75F));
		PathGeometry.lineToScaled(unit, 3.25F, dialCenterY, arcPath, dialCenterX);
		PathGeometry.lineToScaled(unit, 2.5F, dialCenterY, arcPath, (0.75F * unit) + dialCenterX);
		canvas.drawPath(arcPath, strokePaint);
		// The remaining shapes are shaded by linearShader, which spans the full graph height.
		strokePaint.setShader(linearShader);
		Helpers.appendAndSetColor(new StringBuilder("#"), colors[1], strokePaint);
		strokePaint.setStrokeWidth(unit / 3.0F);
		strokePaint.setStyle(Paint.Style.STROKE);
		arcPath.reset();
		// A line from the top edge at 92.5% of the width to a point derived from graphHeight / 10,
		// capped by a circle of radius u centered u/2 below that height.
		arcPath.moveTo((graphWidth * 92.5F) / 100.0F, 0.0F);
		PathGeometry.lineToBy(unit, 2.0F, graphHeight / 10.0F, arcPath, (graphWidth * 92.5F) / 100.0F);
		canvas.drawPath(arcPath, strokePaint);
		strokePaint.setStrokeWidth(unit / 2.0F);
		canvas.drawCircle((graphWidth * 92.5F) / 100.0F, (unit / 2.0F) + (graphHeight / 10.0F), unit, strokePaint);
		strokePaint.setStrokeWidth(unit / 3.0F);
		strokePaint.setStyle(Paint.Style.STROKE);
		arcPath.reset();
		// The mirror case: a line from the bottom edge up to a point derived from 3/10 of the
		// height, with a circle centered u/2 above it.
		arcPath.moveTo((graphWidth * 92.5F) / 100.0F, graphHeight);
		PathGeometry.lineToAt(unit, 2.0F, (graphHeight * 3) / 10.0F, arcPath, (graphWidth * 92.5F) / 100.0F);
		canvas.drawPath(arcPath, strokePaint);
		strokePaint.setStrokeWidth(unit / 2.0F);
		canvas.drawCircle((graphWidth * 92.5F) / 100.0F, ((graphHeight * 3) / 10.0F) - (unit / 2.0F), unit, strokePaint);
		strokePaint.setStrokeWidth(unit / 3.0F);
		// The path is not reset here, so the drawPath below also strokes the preceding bottom line
		// again. The new polyline goes down at 87.5% of the width to 15% of the height, angles to
		// 97.5% at 25% of the height, then runs to the bottom.
		arcPath.moveTo((graphWidth * 87.5F) / 100.0F, 0.0F);
		arcPath.lineTo((graphWidth * 87.5F) / 100.0F, (graphHeight * 15) / 100.0F);
		arcPath.lineTo((graphWidth * 97.5F) / 100.0F, (graphHeight * 25) / 100.0F);
		arcPath.lineTo((graphWidth * 97.5F) / 100.0F, (float) graphHeight);
		canvas.drawPath(arcPath, strokePaint);
		// The paint is left reset with anti-aliasing on, so the next drawGauge call starts from a
		// known state.
		strokePaint.reset();
		strokePaint.setAntiAlias(true);
	}
}
