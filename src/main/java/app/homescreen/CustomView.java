package app.homescreen;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.View;

import com.lw.circuituilauncher.Launcher;

import java.util.HashMap;

import app.launcher.util.AppState;
import app.launcher.util.RsaStringDecryptor;
import model.AppInfo;

/** Base of the drawer cells: the themed icon frame and the font-size aware text size. */
public class CustomView extends View {
    /** Corner radius of the icon frame as a fraction of the icon size; the cells multiply it by their icon size. */
    public float scale = 0.2f;
    /** Stroke width of the last frame drawn: the icon is drawn inside it. */
    public float frameStrokeWidth;

    public CustomView(Context context) {
        super(context);
    }

    /** Draws the icon frame (white rounded square) in rect with paint's stroke width. */
    public final void drawFrame(Canvas canvas, Paint paint, RectF rect) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(Color.WHITE);
        this.frameStrokeWidth = paint.getStrokeWidth();
        canvas.drawRoundRect(rect, this.scale, this.scale, paint);
    }

    /** Sets the paint's text size to sizeDp plus the user's extra font size. */
    public final void applyTextSize(TextPaint paint, int sizeDp) {
        paint.setTextSize((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                sizeDp + Launcher.instance.getFontSize(), getResources().getDisplayMetrics()));
    }

    /**
     * Draws the app's icon inside the frame just drawn at bounds, and its notification count (RsaStringDecryptor.cache)
     * as a badge of the given radius on the frame's corner.
     */
    public final void drawIconAndBadge(Canvas canvas, AppInfo app, RectF bounds, int iconSize, Paint borderPaint,
            TextPaint badgeTextPaint, float badgeRadius) {
        Drawable icon = AppState.getInstance().iconDatabase.getCachedIcon(app.packageName, app.className);
        if (icon != null) {
            float inset = frameStrokeWidth / 2f;
            int drawSize = (int) (iconSize - frameStrokeWidth);
            canvas.save();
            canvas.translate(bounds.left + inset, bounds.top + inset);
            icon.setBounds(0, 0, drawSize, drawSize);
            icon.draw(canvas);
            canvas.restore();
        }
        HashMap counts = RsaStringDecryptor.cache;
        if (app.packageName != null && counts != null && counts.get(app.packageName) != null) {
            app.notificationCount = (Integer) counts.get(app.packageName);
        } else {
            app.notificationCount = 0;
        }
        if (app.notificationCount > 0) {
            float badgeOffset = badgeRadius / 4f;
            borderPaint.setStyle(Paint.Style.FILL);
            borderPaint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));
            canvas.drawCircle(bounds.right - badgeOffset, bounds.top + badgeOffset, badgeRadius, borderPaint);
            if (Launcher.instance.notificationType) {
                canvas.drawText(String.valueOf(app.notificationCount), bounds.right - badgeOffset,
                        bounds.top + badgeOffset + badgeTextPaint.descent(), badgeTextPaint);
            }
        }
    }
}
