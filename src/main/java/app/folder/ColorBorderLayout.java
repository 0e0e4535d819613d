/*
 * Draws a rounded, inset rectangle behind the layout's children: a one-pixel outline and a mostly
 * opaque fill in one hex color. Every field starts null and must be set by the creator before the
 * first draw.
 */
package app.folder;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.widget.RelativeLayout;

import app.util.Helpers;

public final class ColorBorderLayout extends RelativeLayout {

	public Paint strokePaint;
	public Paint fillPaint;
	public Path path;
	public CornerPathEffect cornerEffect;
	public String colorHex;

	public ColorBorderLayout(Context context) {

		super(context);

	}

	@Override
	public final void onDraw(final Canvas canvas) {

		super.onDraw(canvas);

		final int width = getWidth();
		final int height = getHeight();

		// The inset is 1/60 of the width on every side, so a layout 600 px wide gets a 10-px
		// inset.
		final int offset = width / 60;

		strokePaint.setStrokeWidth(1f);
		strokePaint.setStyle(Paint.Style.STROKE);
		strokePaint.setPathEffect(cornerEffect);

		path.reset();
		path.moveTo(offset, offset);
		path.lineTo(offset, height - offset);
		path.lineTo(width - offset, height - offset);
		path.lineTo(width - offset, offset);
		path.close();

		Helpers.appendAndSetColor(new StringBuilder("#"), colorHex, strokePaint);

		canvas.drawPath(path, strokePaint);

		fillPaint.setStrokeWidth(1f);
		fillPaint.setStyle(Paint.Style.FILL);
		fillPaint.setPathEffect(cornerEffect);

		// The E6 prefix sets the fill alpha to 0xE6 over colorHex, which must be six hex digits or
		// parseColor throws.
		fillPaint.setColor(Color.parseColor("#E6" + colorHex)); // Set Fill Color
		canvas.drawPath(path, fillPaint);
	}
}
