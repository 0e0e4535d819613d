/*
 * Draws a launcher weather card on a canvas: a gradient rounded background, today's temperature
 * with high and low arrows, the city and update-time text, six forecast columns and a line graph
 * of six temperature points. The constructor derives every size from the given width and height,
 * builds the paints and icons, and posts a delayed WidgetDataLoader for this view. refresh posts
 * that same loader again. onDraw only reads public fields such as the day labels and temperature
 * points, so whatever fills them must call invalidate or refresh for the card to show new values.
 */
package app.weather;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.widget.RelativeLayout;

import androidx.activity.WidgetDataLoader;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import ui.pattern.PathDrawUtils;
import ui.pattern.PathGeometry;

import app.launcher.util.IconPackSettings;

import app.util.Helpers;

import refresh.Refreshable;

/**
 * Every layout value is fixed at construction from the width and height passed in, not from the
 * measured size; only the background rectangle uses getWidth and getHeight.
 */
public final class WeatherView extends RelativeLayout implements Refreshable {
    public final IconPackSettings weatherData;
    public Typeface typeface;
    public Typeface boldTypeface;
    public Paint textPaint;
    public Paint fillPaint;
    public Paint linePaint;
    public Path path;
    public LinearGradient gradient;
    public int viewWidth;
    public int viewHeight;
    public String colorHex;

    /**
     * One sixtieth of the width, and the base unit for most offsets, radii and text sizes; for a
     * width of 1080 it is 18.
     */
    public int unit;

    /**
     * Raw values for the six graph points; each vertical position is viewHeight/150 times the
     * value plus 42% of viewHeight, so larger values sit lower on the canvas.
     */
    public int tempPoint1;
    public int tempPoint2;
    public int tempPoint3;
    public int tempPoint4;
    public int tempPoint5;
    public int tempPoint6;

    /**
     * Each of the six forecast columns has three text rows: a label, a detail and an extra. They
     * start empty, and this class only reads them, in onDraw.
     */
    public String day1Label = "";
    public String day5Label = "";
    public String day6Extra = "";
    public String day6Label = "";
    public String day2Label = "";
    public String day3Label = "";
    public String day4Label = "";
    public String day1Detail = "";
    public String day2Detail = "";
    public String day3Detail = "";
    public String day4Detail = "";
    public String day5Detail = "";
    public String day6Detail = "";
    public String day1Extra = "";
    public String day2Extra = "";
    public String day3Extra = "";
    public String day4Extra = "";
    public String day5Extra = "";
    public String todayTemp = "";
    public String cityName = "";
    public String updateTime = "";
    public String todayLow = "";
    public String todayHigh = "";

    /**
     * Integers printed with a degree sign just above each graph dot; they are separate from the
     * tempPoint values that fix where the dots sit.
     */
    public int tempLabel1;
    public int tempLabel2;
    public int tempLabel3;
    public int tempLabel4;
    public int tempLabel5;
    public int tempLabel6;

    public Drawable cloudIcon;
    public Drawable locationIcon;

    /**
     * These offsets are set in the constructor; for a 1080 by 900 view, padding is 36, strokeWidth
     * 6, row2Offset 20, columnSpacing 180, columnOffset 77 after integer division, and row3Offset
     * 90.
     */
    public int padding;
    public int strokeWidth;
    public int row2Offset;
    public int columnSpacing;
    public int columnOffset;
    public int row3Offset;

    public WeatherView(Launcher launcher, int width, int height, Typeface typeface, IconPackSettings weatherData) {
        super(launcher);
        this.typeface = typeface;
        boldTypeface = Typeface.create(typeface, Typeface.BOLD);
        this.weatherData = weatherData;
        // With a zero width or height the constructor stops here, so the sizes stay 0, the paints,
        // path, icons and gradient stay null, and no loader is posted.
        if (width == 0 || height == 0) return;

        viewWidth = width;
        viewHeight = height;
        // The theme color hex is read once here; both the gradient and the background fill color
        // are built from it.
        colorHex = Launcher.instance.getThemeColor();

        unit = width / 60;
        padding = unit * 2;
        strokeWidth = unit / 3;
        row2Offset = height / 45;
        columnSpacing = width / 6;
        columnOffset = width / 14;
        row3Offset = height / 10;

        path = new Path();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        // The white cloud icon is tinted light blue by MULTIPLY, which scales each channel of the
        // white pixels by the tint.
        cloudIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.cloud_white, launcher.getTheme());
        if (cloudIcon != null) {
            cloudIcon.setColorFilter(Color.parseColor("#83CFFF"), PorterDuff.Mode.MULTIPLY);
        }
        locationIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.location, launcher.getTheme());
        if (locationIcon != null) {
            int colorAccent = Helpers.parseColorSuffix(new StringBuilder("#"), PageColors.text);
            // mutate gives this view its own drawable state, so the tint applied next is kept
            // apart from other users of the same resource.
            Drawable tinted = locationIcon.mutate();
            DrawableCompat.setTint(tinted, colorAccent);
            locationIcon = tinted;
        }
        // Vertical gradient from black to the half-transparent theme color
        gradient = new LinearGradient(width, 0, width, height / 2f, Color.parseColor("#000000"), Helpers.parseColorSuffix(new StringBuilder("#80"), colorHex), Shader.TileMode.MIRROR);
        (new Handler()).postDelayed(new WidgetDataLoader(this, 14), 350L);
    }

    /**
     * Adds offsetDays to the current day in the default time zone, with Calendar carrying over
     * month and year boundaries. It returns a short month name and a two-digit day in the default
     * locale, so 0 gives today and a negative value gives a past day.
     */
    public static String formatDate(int offsetDays) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.DAY_OF_MONTH, offsetDays);
        Date date = calendar.getTime();
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.getDefault());
        return format.format(date.getTime());
    }

    @Override
    public final void applyColors(String[] update) {
        invalidate();
    }

    @Override
    public final void refresh() {
        (new Handler()).postDelayed(new WidgetDataLoader(this, 14), 350L);
    }

    @Override
    public final void setTypeface(Typeface typeface) {
        this.typeface = typeface;
        boldTypeface = Typeface.create(typeface, Typeface.BOLD);
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        fillPaint.setDither(true);
        // Once a shader is set, it supplies the fill's colors; the solid color set next only gives
        // the alpha the shader is drawn with.
        fillPaint.setShader(gradient);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.parseColor("#" + colorHex));
        canvas.drawRoundRect(0, 0, getWidth(), getHeight(), unit * 2, unit * 2, fillPaint);
        // The top row is laid out around y at 14% of the height and x at height/30 plus four
        // units; with 900 by 1080 that is y 126, x 102, and half 30 is half the side of the
        // cloud's square bounds.
        float y = viewHeight * 14 / 100.0f;
        float x = viewHeight / 30f + unit * 4;
        float half = viewHeight / 30f;
        linePaint.setColor(Color.YELLOW);
        linePaint.setStyle(Paint.Style.FILL);
        // A yellow disc of radius 2.5 units sits up and to the left of the cloud's centre, so the
        // cloud drawn next overlaps it.
        canvas.drawCircle(x - unit * 3, y - padding, unit * 5 / 2f, linePaint);
        cloudIcon.setBounds((int) (x - half), (int) (y - half), (int) (x + half), (int) (y + half));
        cloudIcon.draw(canvas);
        // The six forecast columns share this width, which is the view width minus four units, or
        // 1008 for a width of 1080.
        float remainingWidth = viewWidth - unit * 4;

        textPaint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), PageColors.text, textPaint);
        textPaint.setTextSize(unit * 9);
        // Left alignment makes drawTextOnPath start the text at the path's start point, just right
        // of the cloud, and the measured width below then tells where the text ends.
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTypeface(typeface);
        path.reset();
        path.moveTo(x + half + unit * 3, viewHeight * 15 / 100.0f);
        path.lineTo(viewWidth - unit, viewHeight * 15 / 100.0f);
        canvas.drawTextOnPath(todayTemp, path, 0, unit, textPaint);
        // This width is measured at the 9-unit size used to draw todayTemp, and the arrows that
        // follow are placed relative to where that text ends.
        float tempWidth = textPaint.measureText(todayTemp);
        // Up arrow before the high temperature
        linePaint.setColor(Color.GRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        linePaint.setStrokeWidth(strokeWidth);
        path.reset();
        // The up arrow is a chevron plus a vertical stem between 7 and 9 units past the
        // temperature text, and the high value starts at 10 units.
        path.moveTo(x + half + unit * 7 + tempWidth, y - unit);
        path.lineTo(x + half + unit * 8 + tempWidth, y - padding);
        path.lineTo(x + half + unit * 9 + tempWidth, y - unit);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(x + half + unit * 8 + tempWidth, y - padding);
        path.lineTo(x + half + unit * 8 + tempWidth, y);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(x + half + unit * 10 + tempWidth, y);
        path.lineTo(viewWidth - unit * 4, y);
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(unit * 3);
        canvas.drawTextOnPath(todayHigh, path, 0, 0, textPaint);
        // highWidth is measured at the 3-unit size, so the down arrow and the low value are pushed
        // right by the real width of the high text.
        float highWidth = textPaint.measureText(todayHigh);
        // Down arrow before the low temperature
        path.reset();
        path.moveTo(x + half + unit * 12 + tempWidth + highWidth, y - unit);
        path.lineTo(x + half + unit * 13 + tempWidth + highWidth, y);
        path.lineTo(x + half + unit * 14 + tempWidth + highWidth, y - unit);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(x + half + unit * 13 + tempWidth + highWidth, y - padding);
        path.lineTo(x + half + unit * 13 + tempWidth + highWidth, y);
        canvas.drawPath(path, linePaint);
        path.reset();
        path.moveTo(x + half + unit * 15 + tempWidth + highWidth, y);
        path.lineTo(viewWidth - unit, y);
        canvas.drawTextOnPath(todayLow, path, 0, 0, textPaint);
        Helpers.appendAndSetColor(new StringBuilder("#"), PageColors.text, textPaint);
        textPaint.setTextSize(unit * 7 / 2f);
        textPaint.setTypeface(boldTypeface);
        textPaint.setTextAlign(Paint.Align.LEFT);
        path.reset();
        // The city name is drawn bold along a line at 4% of the height, and the update time then
        // uses the same path with a 4-unit vertical offset to sit below it.
        path.moveTo(unit * 3, viewHeight * 4 / 100.0f);
        path.lineTo(viewWidth - unit * 3, viewHeight * 4 / 100.0f);
        canvas.drawTextOnPath(cityName, path, 0, 0, textPaint);
        textPaint.setTextSize(unit * 3);
        textPaint.setColor(Color.GRAY);
        canvas.drawTextOnPath(updateTime, path, 0, unit * 4, textPaint);
        float startPos = padding;
        // Column N is centred at padding plus remainingWidth times (N/6 − 1/12), the middle of the
        // Nth sixth; with padding 36 and 1008 of width, column 1 is at 120 and column 2 at 288.
        float columnLocation1 = startPos + remainingWidth / 6.0f - remainingWidth / 12.0f;
        float y2 = viewHeight * 29 / 100.0f;
        float half2 = viewWidth / 25f;
        float y3 = viewHeight * 23 / 100.0f;
        // Each location icon is a square of side 2·width/25 centred on its column at 29% of the
        // height.
        locationIcon.setBounds((int) (columnLocation1 - half2), (int) (y2 - half2), (int) (columnLocation1 + half2), (int) (y2 + half2));
        locationIcon.draw(canvas);
        textPaint.setTextAlign(Paint.Align.CENTER);
        float columnLocation2 = startPos + remainingWidth / 6.0f * 2.0f - remainingWidth / 12.0f;
        locationIcon.setBounds((int) (columnLocation2 - half2), (int) (y2 - half2), (int) (columnLocation2 + half2), (int) (y2 + half2));
        locationIcon.draw(canvas);
        float columnLocation3 = startPos + remainingWidth / 6.0f * 3.0f - remainingWidth / 12.0f;
        locationIcon.setBounds((int) (columnLocation3 - half2), (int) (y2 - half2), (int) (columnLocation3 + half2), (int) (y2 + half2));
        locationIcon.draw(canvas);
        float columnLocation4 = startPos + remainingWidth / 6.0f * 4.0f - remainingWidth / 12.0f;
        locationIcon.setBounds((int) (columnLocation4 - half2), (int) (y2 - half2), (int) (columnLocation4 + half2), (int) (y2 + half2));
        locationIcon.draw(canvas);
        float columnLocation5 = startPos + remainingWidth / 6.0f * 5.0f - remainingWidth / 12.0f;
        locationIcon.setBounds((int) (columnLocation5 - half2), (int) (y2 - half2), (int) (columnLocation5 + half2), (int) (y2 + half2));
        locationIcon.draw(canvas);
        float columnLocation6 = startPos + remainingWidth / 6.0f * 6.0f - remainingWidth / 12.0f;
        locationIcon.setBounds((int) (columnLocation6 - half2), (int) (y2 - half2), (int) (columnLocation6 + half2), (int) (y2 + half2));
        locationIcon.draw(canvas);
        textPaint.setStyle(Paint.Style.FILL);
        Helpers.appendAndSetColor(new StringBuilder("#"), PageColors.text, textPaint);
        textPaint.setTextSize(padding);
        // With center alignment, drawTextOnPath centres each string on its segment, and each
        // segment spans exactly one sixth of remainingWidth starting at padding, so the text lines
        // up under the icons.
        textPaint.setTextAlign(Paint.Align.CENTER);
        path.reset();
        path.moveTo(padding, y3);
        path.lineTo(padding + remainingWidth / 6.0f, y3);
        canvas.drawTextOnPath(day1Label, path, 0, 0, textPaint);
        // The vOffset argument moves the detail row down by row2Offset and the extra row by
        // row3Offset below the label's baseline at 23% of the height.
        canvas.drawTextOnPath(day1Detail, path, 0, row2Offset, textPaint);
        canvas.drawTextOnPath(day1Extra, path, 0, row3Offset, textPaint);
        path.reset();
        path.moveTo(remainingWidth / 6.0f + padding, y3);
        path.lineTo(remainingWidth / 6.0f * 2.0f + padding, y3);
        canvas.drawTextOnPath(day2Label, path, 0, 0, textPaint);
        canvas.drawTextOnPath(day2Detail, path, 0, row2Offset, textPaint);
        canvas.drawTextOnPath(day2Extra, path, 0, row3Offset, textPaint);
        path.reset();
        path.moveTo(remainingWidth / 6.0f * 2.0f + padding, y3);
        path.lineTo(remainingWidth / 6.0f * 3.0f + padding, y3);
        canvas.drawTextOnPath(day3Label, path, 0, 0, textPaint);
        canvas.drawTextOnPath(day3Detail, path, 0, row2Offset, textPaint);
        canvas.drawTextOnPath(day3Extra, path, 0, row3Offset, textPaint);
        path.reset();
        path.moveTo(remainingWidth / 6.0f * 3.0f + padding, y3);
        path.lineTo(remainingWidth / 6.0f * 4.0f + padding, y3);
        canvas.drawTextOnPath(day4Label, path, 0, 0, textPaint);
        canvas.drawTextOnPath(day4Detail, path, 0, row2Offset, textPaint);
        canvas.drawTextOnPath(day4Extra, path, 0, row3Offset, textPaint);
        path.reset();
        path.moveTo(remainingWidth / 6.0f * 4.0f + padding, y3);
        path.lineTo(remainingWidth / 6.0f * 5.0f + padding, y3);
        canvas.drawTextOnPath(day5Label, path, 0, 0, textPaint);
        canvas.drawTextOnPath(day5Detail, path, 0, row2Offset, textPaint);
        canvas.drawTextOnPath(day5Extra, path, 0, row3Offset, textPaint);
        path.reset();
        path.moveTo(remainingWidth / 6.0f * 5.0f + padding, y3);
        path.lineTo(remainingWidth / 6.0f * 6.0f + padding, y3);
        canvas.drawTextOnPath(day6Label, path, 0, 0, textPaint);
        canvas.drawTextOnPath(day6Detail, path, 0, row2Offset, textPaint);
        canvas.drawTextOnPath(day6Extra, path, 0, row3Offset, textPaint);
        // Temperature graph: scale per point and baseline y
        textPaint.setTextSize(unit * 7);
        // The graph scale is viewHeight/150 pixels per unit of tempPoint, with the zero level at
        // 42% of the height; for a height of 900 that is 6 per unit with a base of 378, so a value
        // of 5 lands at y 408.
        float column = viewHeight / 150f;
        float width = viewHeight * 42 / 100.0f;
        textPaint.setStyle(Paint.Style.STROKE);
        textPaint.setStrokeWidth(unit / 2f);
        Helpers.appendAndSetColor(new StringBuilder("#"), PageColors.text, textPaint);
        path.reset();
        // The calls repeat tempPoint1 at x 0 and tempPoint6 at viewWidth, so the path runs flat
        // from the left edge to the first dot and from the last dot to the right edge; dot N sits
        // at columnSpacing·N − columnOffset.
        PathDrawUtils.moveToScaled(column, tempPoint1, width, path, 0);
        PathGeometry.lineToScaled(column, tempPoint1, width, path, columnSpacing - columnOffset);
        PathGeometry.lineToScaled(column, tempPoint2, width, path, columnSpacing * 2 - columnOffset);
        PathGeometry.lineToScaled(column, tempPoint3, width, path, columnSpacing * 3 - columnOffset);
        PathGeometry.lineToScaled(column, tempPoint4, width, path, columnSpacing * 4 - columnOffset);
        PathGeometry.lineToScaled(column, tempPoint5, width, path, columnSpacing * 5 - columnOffset);
        PathGeometry.lineToScaled(column, tempPoint6, width, path, columnSpacing * 6 - columnOffset);
        PathGeometry.lineToScaled(column, tempPoint6, width, path, viewWidth);
        canvas.drawPath(path, textPaint);
        textPaint.setStyle(Paint.Style.FILL);
        // The dots are computed directly with the same formula as the path, so any change to the
        // scale or the base must be made in both places.
        canvas.drawCircle(columnSpacing - columnOffset, (column * tempPoint1 + width), unit * 7 / 10f, textPaint);
        canvas.drawCircle(columnSpacing * 2 - columnOffset, (column * tempPoint2 + width), unit * 7 / 10f, textPaint);
        canvas.drawCircle(columnSpacing * 3 - columnOffset, (column * tempPoint3 + width), unit * 7 / 10f, textPaint);
        canvas.drawCircle(columnSpacing * 4 - columnOffset, (column * tempPoint4 + width), unit * 7 / 10f, textPaint);
        canvas.drawCircle(columnSpacing * 5 - columnOffset, (column * tempPoint5 + width), unit * 7 / 10f, textPaint);
        canvas.drawCircle(columnSpacing * 6 - columnOffset, (column * tempPoint6 + width), unit * 7 / 10f, textPaint);
        textPaint.setTextSize(unit * 5 / 2f);
        // Each label is centred on its dot and raised by padding, so it clears the dot of radius
        // 0.7 units; the text size drops to 2.5 units first.
        canvas.drawText(Helpers.appendIntAndString(new StringBuilder(), tempLabel1, "°"), columnSpacing - columnOffset, (column * tempPoint1 + width) - padding, textPaint);
        canvas.drawText(Helpers.appendIntAndString(new StringBuilder(), tempLabel2, "°"), columnSpacing * 2 - columnOffset, (column * tempPoint2 + width) - padding, textPaint);
        canvas.drawText(Helpers.appendIntAndString(new StringBuilder(), tempLabel3, "°"), columnSpacing * 3 - columnOffset, (column * tempPoint3 + width) - padding, textPaint);
        canvas.drawText(Helpers.appendIntAndString(new StringBuilder(), tempLabel4, "°"), columnSpacing * 4 - columnOffset, (column * tempPoint4 + width) - padding, textPaint);
        canvas.drawText(Helpers.appendIntAndString(new StringBuilder(), tempLabel5, "°"), columnSpacing * 5 - columnOffset, (column * tempPoint5 + width) - padding, textPaint);
        canvas.drawText(Helpers.appendIntAndString(new StringBuilder(), tempLabel6, "°"), columnSpacing * 6 - columnOffset, (column * tempPoint6 + width) - padding, textPaint);
        path.reset();
        path.moveTo(0, width);
        path.lineTo(viewWidth, width);
        textPaint.setColor(Color.BLUE);
        canvas.drawPath(path, textPaint);
    }
}
