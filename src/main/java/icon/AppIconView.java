package icon;

import android.content.Context;
import android.graphics.Canvas;

import app.launcher.util.IconSpec;
import app.launcher.view.LauncherIconView;

/** The concrete LauncherIconView: draws the app icon (or the folder's four mini-icons), the label and the badge. */
public class AppIconView extends LauncherIconView {
    public final int shapeNumber;

    public AppIconView(Context context, IconSpec spec, int shapeNumber) {
        super(context);
        this.shapeNumber = shapeNumber;
        this.iconSpec = spec;
        computeLayout();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawIcons(canvas);
        drawLabel(canvas);
        if (iconSpec != null && iconSpec.showNotificationDot) {
            drawBadge(canvas);
        }
    }
}
