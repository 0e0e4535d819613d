/*
 * Custom-drawn app tile: a framed square icon at (slotWidth/2, topMargin), an optional
 * notification badge at its top-right corner and an ellipsized label below. Each draw reloads the
 * icon from the shared icon cache and refreshes the app's notificationCount from a package-keyed
 * map, so both follow their sources without a rebind. setConfiguredApp must run before the first
 * draw, since onDraw dereferences configuredApp.
 */
package app.drawer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.TypedValue;

import app.homescreen.CustomView;
import app.launcher.util.AppListManager;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import model.AppInfo;

import com.lw.circuituilauncher.Launcher;

import java.util.HashMap;

public final class AppIconView extends CustomView {
    /**
     * Subtracted from itemWidth when ellipsizing the label; converted to pixels once, when the
     * class loads.
     */
    public static final int iconPadding = LauncherHelper.dpToPixels(5.0f);
    public float touchDownX;
    public float touchDownY;

    public Drawable icon;

    public AppInfo configuredApp;

    public TextPaint badgeTextPaint;
    public RectF bounds;
    public TextPaint labelPaint;
    public Paint badgePaint;

    public int slotWidth;
    public int topMargin;
    public int itemWidth;
    public int itemHeight;

    public int iconSize;

    public PathGeometry clickListener;

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        TextPaint textPaint = this.labelPaint;
        textPaint.setTypeface(Launcher.instance.currentTypeface = Typeface.DEFAULT);
        // Label size is the user font size plus 11, taken as dp and converted to pixels for the
        // current display.
        float textSizeInPx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, Launcher.instance.getFontSize() + 11, getResources().getDisplayMetrics());
        textPaint.setTextSize((int) textSizeInPx);
        RectF rect = this.bounds;
        int left = this.slotWidth / 2;
        float leftF = left;
        int top = this.topMargin;
        float topF = top;
        int iconSize = this.iconSize;
        float bottom = top + iconSize;
        rect.set(leftF, topF, left + iconSize, bottom);
        Paint paint = this.badgePaint;
        this.drawFrame(canvas, paint, rect);
        AppListManager appListManager = AppState.getInstance().iconDatabase;
        AppInfo appInfo = this.configuredApp;
        this.icon = appListManager.getCachedIcon(appInfo.packageName, appInfo.className);
        // save runs whether or not an icon is found, so the restore below always has a matching
        // save.
        canvas.save();
        if (this.icon != null) {
            // The icon is inset by half the frame stroke and shrunk by the full stroke so it sits
            // inside the frame: iconSize 120 with stroke 6 draws from 3 to 117, 114 px wide.
            float inset = this.frameStrokeWidth / 2.0f;
            canvas.translate(leftF + inset, inset + topF);
            Drawable drawable = this.icon;
            int drawSize = (int) (iconSize - this.frameStrokeWidth);
            drawable.setBounds(0, 0, drawSize, drawSize);
            this.icon.draw(canvas);
        }
        canvas.restore();
        AppInfo app = this.configuredApp;
        String packageName = app.packageName;
        HashMap counts;
        // The count falls back to zero when the package name is null, the map is null, or the map
        // has no entry for this package.
        if (packageName != null && (counts = RsaStringDecryptor.cache) != null && counts.get(packageName) != null) {
            app.notificationCount = (Integer) RsaStringDecryptor.cache.get(app.packageName);
        } else {
            app.notificationCount = 0;
        }
        if (this.configuredApp.notificationCount > 0) {
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(Color.parseColor("#" + Launcher.instance.getNotificationColor()));
            float right = rect.right;
            // Integer quarter of topMargin: topMargin 20 gives an offset of 5, so the badge is
            // centred 5 px in from the icon's top-right corner with radius 20.
            float badgeOffset = top / 4;
            canvas.drawCircle(right - badgeOffset, rect.top + badgeOffset, topF, paint);
            if (Launcher.instance.notificationType) {
                String badgeCount = String.valueOf(this.configuredApp.notificationCount);
                float badgeX = rect.right - badgeOffset;
                float badgeY = rect.top + badgeOffset;
                // The number is drawn only when notificationType is true; its baseline is the
                // badge centre plus labelPaint's descent.
                canvas.drawText(badgeCount, badgeX, textPaint.descent() + badgeY, this.badgeTextPaint);
            }
        }
        String label = TextUtils.ellipsize(this.configuredApp.getLabel(), textPaint, this.itemWidth - iconPadding,
                TextUtils.TruncateAt.END).toString();
        // The label's x is the icon's centre column; its baseline is 1.9 times topMargin below the
        // icon's bottom, plus the descent.
        canvas.drawText(label, iconSize / 2 + left, textPaint.descent() + (topF * 1.9f + bottom), textPaint);
    }

    public void setConfiguredApp(AppInfo appInfo) {
        this.configuredApp = appInfo;
        // Writes into the existing layout params, so the view must have them before this is
        // called.
        getLayoutParams().width = this.itemWidth;
        getLayoutParams().height = this.itemHeight;
        invalidate();
    }

    /**
     * Overload taking a PathGeometry rather than View.OnClickListener, so it only stores the
     * listener and does not register it with View's click handling.
     */
    public void setOnClickListener(PathGeometry listener) {
        this.clickListener = listener;
    }

    public AppIconView(Context context) {
        super(context);
    }
}
