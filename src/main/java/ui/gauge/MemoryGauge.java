/*
 * Draws a circular memory-usage dial near the bottom-right of the view, with all geometry scaled
 * from the height given to the constructor. The constructor works out the size units, centre
 * point, ring rectangles, gradients and paints. getBitmapImg renders the decoration that never
 * changes into a bitmap, which onDraw caches and copies on every frame before overlaying the used
 * percentage, a curved label and the lit ring segments. updateUsage reads system memory and sets
 * percentUsed and sweepAngle, which the next onDraw uses. strokePaint and path are scratch objects
 * shared by both drawing methods, so each drawing block resets them before use.
 */
package ui.gauge;

import android.app.ActivityManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.os.Handler;
import android.text.TextPaint;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import androidx.activity.WidgetDataLoader;
import folder.FolderView;
import geometry.PolarMath;
import app.launcher.util.AppLogger;
import app.launcher.util.LauncherHelper;

public final class MemoryGauge extends RelativeLayout implements FolderView {
  public static final int NONE = 0;

  public Paint strokePaint, bitmapPaint;

  public Paint fillPaint;

  public TextPaint textPaint;

  public String[] colorHexes;
  /**
   * unit is height/30 and smallUnit is height/50, both by integer division, and margin is ten
   * units. For example, a height of 600 gives unit 20, smallUnit 12 and margin 200, so the dial
   * centre sits 200 px in from the right and bottom edges.
   */
  public int unit, width, centerX, centerY, smallUnit, percentUsed, margin;
  /**
   * Squares around the centre at half-widths of 6.5, 5.5 and 4.5 units. outerRect carries the thin
   * outer tick arcs, while midRect and innerRect bound each wedge-shaped segment.
   */
  public RectF outerRect, midRect, innerRect;

  /**
   * Built on the first onDraw at the view's size at that moment, then reused for every later
   * frame.
   */
  public Bitmap cachedBitmap;

  public Typeface typeface;
  /**
   * sweepAngle is percentUsed * 3.6, so 100 percent maps to a full 360-degree circle; onDraw
   * reassigns textRadius.
   */
  public float sweepAngle, innerRadius, textRadius, pointX, spare;
  public BlurMaskFilter blurFilter;
  public String ramLabel = "";
  public final Context context;
  public Path path;

  public LinearGradient rightGradient, bottomGradient, shineGradient;
  public String colorHex = "";
  public String accentHex = "";
  /**
   * True from onAttachedToWindow until onDetachedFromWindow.
   */
  public boolean attached = false;

  public MemoryGauge(
      int width, int height, Context activ) {
    super(activ);
    this.context = activ;
    // All setup is skipped only when both dimensions are zero, which leaves the rects, paints and
    // gradients null. The touch listener below is attached in either case.
    if (width == 0 && height == 0) {}
    else {
      this.width = width;
      this.unit = (int) (height / 30);
      this.smallUnit = (int) (height / 50);
      this.colorHex = Launcher.instance.getThemeColor();
      this.accentHex = Launcher.instance.getSecondaryColor();
      // Index 0 colours the static decoration, 1 the lit usage segments and 2 the translucent
      // ring. Colours are parsed after prepending "#", so each must be a hex string without the
      // hash.
      this.colorHexes = new String[] { this.colorHex, this.accentHex, Launcher.instance.getTertiaryColor() };
      this.margin = this.unit * 10;
      this.outerRect = new RectF();
      this.midRect = new RectF();
      this.innerRect = new RectF();
      AppLogger helper = LauncherHelper.logger;
      this.typeface = Typeface.createFromAsset(context.getAssets(),
          "fonts/Roboto-Regular.ttf");
      this.ramLabel = context.getString(R.string.ram);
      this.path = new Path();
      this.strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      strokePaint.setColor(Color.parseColor("#" + colorHex));
      strokePaint.setStyle(Paint.Style.STROKE);
      strokePaint.setStrokeWidth((float) unit + ((float) unit / 2f));
      this.bitmapPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      this.fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
      fillPaint.setStyle(Paint.Style.FILL);
      this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
      textPaint.setStyle(Paint.Style.FILL);
      centerX = width - margin;
      centerY = (int) (height - margin);
      // Fades from the theme colour at the right edge to transparent at one margin left of centre.
      // With MIRROR tiling, points beyond the endpoints reflect the ramp instead of clamping to
      // the end colours.
      shineGradient = new LinearGradient((float) width,
          (float) centerY,
          (float) (centerX - margin),
          (float) centerY,
          new int[] { Color.parseColor("#" + colorHex), Color.parseColor("#00000000") },
          new float[] { 0.1f, 0.9f },
          Shader.TileMode.MIRROR);
      // Vertical ramp from transparent at the top edge to the theme colour at one margin above
      // centre, used by the lines rising toward the dial.
      rightGradient = new LinearGradient((float) centerX, 0f,
          (float) centerX, (float) (centerY - margin), new int[] { Color.parseColor("#00000000"),
              Color.parseColor("#" + colorHex) },
          new float[] { 0.1f, 0.9f },
          Shader.TileMode.MIRROR);
      // Horizontal ramp from transparent at x = 4 units to the full theme colour at centerX -
      // margin, used for the bars running left from the dial.
      bottomGradient = new LinearGradient((float) (unit * 4),
          (float) centerY,
          (float) (centerX - margin),
          (float) centerY,
          new int[] { Color.parseColor("#00000000"), Color.parseColor("#" + colorHex) }, new float[] { 0.1f, 0.9f },
          Shader.TileMode.MIRROR);

      // The blur radius equals smallUnit; it gives the 6-unit white ring a glow.
      blurFilter = new BlurMaskFilter((float) smallUnit, BlurMaskFilter.Blur.NORMAL);

      outerRect.set(centerX - (unit * 6.5f), centerY - (unit * 6.5f),
          centerX + (unit * 6.5f), centerY + (unit * 6.5f));
      textRadius = unit * 5.5f;
      midRect.set(centerX - (unit * 5.5f), centerY - (unit * 5.5f),
          centerX + (unit * 5.5f), centerY + (unit * 5.5f));
      innerRadius = unit * 4.5f;
      innerRect.set(centerX - (unit * 4.5f), centerY - (unit * 4.5f),
          centerX + (unit * 4.5f), centerY + (unit * 4.5f));
    }
    this.setOnTouchListener(new ClockActions(this, activ, activ, 1));
  }

  /**
   * Renders everything that does not depend on memory usage. It needs a laid-out view, because
   * Bitmap.createBitmap rejects a zero width or height.
   */
  private Bitmap getBitmapImg() {
    Bitmap img = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);

    int i;

    Canvas canvas = new Canvas(img);
    // reset clears any shader, mask filter and cap left by earlier drawing, including by onDraw;
    // only what this block needs is then set again.
    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    strokePaint.setDither(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor("#" + colorHexes[0]));
    strokePaint.setShader(bottomGradient);
    strokePaint.setStrokeWidth(unit * 2);
    canvas.drawLine((float) centerX - unit * 8, centerY, (float) unit * 4, centerY, strokePaint);
    strokePaint.setStrokeWidth(unit / 4f);
    canvas.drawLine((float) centerX - unit * 8, centerY - unit * 2, (float) unit * 4, centerY - unit * 2, strokePaint);
    canvas.drawLine((float) centerX - unit * 8, centerY + unit * 2, (float) unit * 4, centerY + unit * 2, strokePaint);

    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor("#" + colorHexes[0]));
    strokePaint.setStrokeWidth(unit / 5f);
    strokePaint.setDither(true);
    strokePaint.setShader(shineGradient);
    canvas.drawCircle((float) centerX, centerY, unit * 9f, strokePaint);
    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(unit * 1.8f);
    strokePaint.setColor(Color.BLACK);
    canvas.drawCircle((float) centerX, centerY, unit * 7.8f, strokePaint);
    // "#4D" prepends an alpha byte, so this second pass lays the tertiary colour
    // semi-transparently over the black ring just drawn. colorHexes[2] must therefore be exactly
    // six hex digits.
    strokePaint.setColor(Color.parseColor("#4D" + colorHexes[2]));
    canvas.drawCircle((float) centerX, centerY, unit * 7.8f, strokePaint);
    fillPaint.setStyle(Paint.Style.FILL);
    fillPaint.setColor(Color.WHITE);
    // Angles 150 to 390 in steps of 30 give nine white dots on a 7.5-unit circle, wrapping past
    // 360.
    for (int i1 = 150; i1 < 400; i1 += 30) {
      pointX = (float) PolarMath.pointXDegrees(i1, unit * 7.5f, centerX);
      float pointY = (float) PolarMath.pointYDegrees(i1, unit * 7.5f, centerY);
      canvas.drawCircle(pointX, pointY, (float) smallUnit / 4f, fillPaint);
    }
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth((float) unit / 6f);
    strokePaint.setColor(Color.parseColor("#" + colorHexes[0]));
    // Twenty segments at an 18-degree pitch, starting at 270, which is straight up because Android
    // measures angles clockwise from 3 o'clock. Each segment is a 9-degree tick on outerRect plus
    // a closed wedge between radii 5.5 and 4.5, with a 9-degree gap after it. These are the unlit
    // outlines that onDraw later paints over.
    for (i = 270; i < 630; i += 18) {
      canvas.drawArc(outerRect, i, 9, false, strokePaint);
      pointX = (float) PolarMath.pointXDegrees(i, textRadius, centerX);
      Math.sin(Math.toRadians(i));
      path.reset();
      // forceMoveTo true starts a fresh contour on the middle arc. The line then drops to the
      // inner radius at the end angle, and the inner arc runs back -9 degrees so close() seals the
      // wedge.
      path.arcTo(midRect, i, 9, true);
      pointX = (float) PolarMath.pointXDegrees(i + 9, innerRadius, centerX);
      float pointY = (float) PolarMath.pointYDegrees(i + 9, innerRadius, centerY);
      path.lineTo(pointX, pointY);
      path.arcTo(innerRect, i + 9, -9);
      path.close();
      canvas.drawPath(path, strokePaint);
    }

    // The mask filter stays on strokePaint until the reset below, which is why the sharp 6-unit
    // ring is drawn only after that reset.
    strokePaint.setMaskFilter(blurFilter);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(unit / 3f);
    strokePaint.setColor(Color.WHITE);
    canvas.drawCircle((float) centerX, centerY, unit * 6f, strokePaint);

    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(unit / 6f);
    strokePaint.setColor(Color.WHITE);
    canvas.drawCircle((float) centerX, centerY, unit * 6f, strokePaint);
    strokePaint.setDither(true);
    strokePaint.setShader(rightGradient);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeWidth(unit);
    // These lines stop at centerY - 9 units - 1.5 smallUnits, just above the 9-unit circle.
    canvas.drawLine(centerX, (float) smallUnit, centerX, centerY - unit * 9f - smallUnit * 3 / 2f, strokePaint);
    strokePaint.setStrokeWidth(unit / 4f);
    canvas.drawLine(centerX - unit, (float) smallUnit, centerX - unit, centerY - unit * 9f - smallUnit * 3 / 2f,
        strokePaint);
    canvas.drawLine(centerX + unit, (float) smallUnit, centerX + unit, centerY - unit * 9f - smallUnit * 3 / 2f,
        strokePaint);

    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setColor(Color.parseColor("#" + colorHexes[0]));
    strokePaint.setStrokeWidth(smallUnit / 2f);
    // Three small rings are stacked at x = width - 3 units, with a larger ring around the middle
    // one.
    canvas.drawCircle(width - unit * 3, smallUnit * 6, (float) smallUnit, strokePaint);
    canvas.drawCircle(width - unit * 3, smallUnit * 13, (float) smallUnit, strokePaint);
    canvas.drawCircle(width - unit * 3, smallUnit * 20, (float) smallUnit, strokePaint);
    strokePaint.setStrokeWidth(smallUnit / 3f);
    canvas.drawCircle(width - unit * 3, smallUnit * 13, smallUnit * 3f, strokePaint);

    path.reset();
    // Two vertical strokes, one with a diagonal kink that ends in a ring. Their positions are
    // fixed multiples of unit and smallUnit measured from the right and top edges, not from the
    // dial centre.
    path.moveTo(width - unit * 16, smallUnit * 5);
    path.lineTo(width - unit * 16, smallUnit * 15);
    path.lineTo(width - unit * 19, smallUnit * 20);
    path.moveTo(width - unit * 18, smallUnit * 3);
    path.lineTo(width - unit * 18, smallUnit * 13);
    canvas.drawPath(path, strokePaint);
    canvas.drawCircle(width - unit * 19 - smallUnit / 2f, smallUnit * 20 + smallUnit / 2f, smallUnit * 3f, strokePaint);
    strokePaint.setStrokeWidth(smallUnit / 2f);
    canvas.drawCircle(width - unit * 19 - smallUnit / 2f, smallUnit * 20 + smallUnit / 2f, (float) smallUnit,
        strokePaint);
    strokePaint.setStrokeWidth(smallUnit / 3f);
    canvas.drawCircle(width - unit * 19 - smallUnit / 2f, smallUnit * 48, smallUnit * 3f, strokePaint);
    strokePaint.setStrokeWidth(smallUnit / 2f);
    canvas.drawCircle(width - unit * 19 - smallUnit / 2f, smallUnit * 48, (float) smallUnit, strokePaint);
    return img;
  }

  /**
   * Queries ActivityManager for total and available memory in MiB (bytes / 1048576) and turns them
   * into a whole used percentage and its sweep angle. A failed query falls back to 0. Nothing is
   * invalidated here, so the change appears on the next draw.
   */
  public final void updateUsage() {
    long totalram, availram;
    double per;
    Context loc = context;
    AppLogger helper = LauncherHelper.logger;
    try {
      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
      ActivityManager activityManager = (ActivityManager) loc.getSystemService(Context.ACTIVITY_SERVICE);
      activityManager.getMemoryInfo(mi);
      totalram = mi.totalMem / 1048576L;
    } catch (Exception e) {
      totalram = 0;
    }

    try {
      ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
      ActivityManager activityManager = (ActivityManager) loc.getSystemService(Context.ACTIVITY_SERVICE);
      activityManager.getMemoryInfo(mi);
      availram = mi.availMem / 1048576L;
    } catch (Exception e) {
      availram = 0;
    }

    // percentage of memory still available
    per = 100f / totalram * availram;

    per *= 100;
    // Example: with 4000 MiB total and 1500 available the value is 37.5. Times 100 and rounded it
    // is 3750, divided back it is 37.5, and the int cast truncates it to 37. So the available
    // share is floored to a whole percent before being subtracted.
    per = (int) (Math.round(per) / 100.0);
    per = 100 - per;
    // per is already whole at this point, so this round-to-hundredths step leaves it unchanged; in
    // the example, percentUsed becomes 63 and sweepAngle 226.8.
    per *= 100;
    per = Math.round(per) / 100.0;

    percentUsed = (int) per;
    sweepAngle = percentUsed * 3.6f;
  }

  @Override
  public final void onAttachedToWindow() {
    super.onAttachedToWindow();
    attached = true;
    // The Handler binds to the calling thread's looper, which for attach callbacks is the UI
    // thread, and the task runs 350 ms later.
    new Handler().postDelayed(new WidgetDataLoader(this, 18), 350L);
  }

  @Override
  public final void onDetachedFromWindow() {
    attached = false;
    super.onDetachedFromWindow();
  }

  @Override
  public final void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    int i;

    // The cache lasts for the view's lifetime, so a size change after the first draw still shows
    // the original bitmap.
    if (cachedBitmap == null)
      cachedBitmap = getBitmapImg();
    canvas.drawBitmap(cachedBitmap, 0, 0, bitmapPaint);

    textPaint.setTextAlign(Paint.Align.CENTER);
    textPaint.setColor(Color.WHITE);
    textPaint.setTextSize(unit * 3.5f);
    textPaint.setTypeface(typeface);

    path.reset();
    path.moveTo(centerX - unit * 3, centerY);
    path.lineTo(centerX + unit * 3, centerY);
    // A path 6 units wide through the centre, with centred alignment, places the number in the
    // middle. The vertical offset of one third of the text size lowers the baseline so the digits
    // sit roughly centred on centerY.
    canvas.drawTextOnPath(percentUsed + "", path, 0f, unit * 3.5f / 3f, textPaint);

    textPaint.setTextSize(unit * 1.4f);
    textPaint.setLetterSpacing(0.7f);
    textRadius = smallUnit * 14.5f;

    path.reset();
    // Starting at 180 (left) and sweeping -180 runs over the top to the right. The label therefore
    // reads upright, left to right, along the upper half of a 14.5-smallUnit circle.
    path.arcTo(centerX - textRadius, centerY - textRadius, centerX + textRadius, centerY + textRadius, 180f,
        -180, false);
    canvas.drawTextOnPath(ramLabel.toUpperCase(), path, 0, 0, textPaint);

    // Letter spacing is restored so the next frame's percentage is not spread out by the label's
    // 0.7 em spacing.
    textPaint.setLetterSpacing(0f);
    textRadius = smallUnit * 12.7f;

    strokePaint.reset();
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeWidth(unit / 6f);
    strokePaint.setColor(Color.parseColor("#" + colorHexes[1]));
    // Lit segments reuse the bitmap's segment geometry in colorHexes[1]. Each 18-degree step is 5
    // percent, and a partly covered step lights a whole segment: a sweep of 226.8 lights i = 270
    // through 486, which is 13 segments or 65%. 0% lights none and 100% lights all 20.
    for (i = 270; i < 270 + sweepAngle; i += 18) {
      canvas.drawArc(outerRect, i, 9, false, strokePaint);
      pointX = (float) PolarMath.pointXDegrees(i, textRadius, centerX);
      Math.sin(Math.toRadians(i));
      path.reset();
      path.arcTo(midRect, i, 9, true);
      pointX = (float) PolarMath.pointXDegrees(i + 9, innerRadius, centerX);
      float pointY = (float) PolarMath.pointYDegrees(i + 9, innerRadius, centerY);
      path.lineTo(pointX, pointY);
      path.arcTo(innerRect, i + 9, -9);
      path.close();
      canvas.drawPath(path, strokePaint);
    }
  }
}
