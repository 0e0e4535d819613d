// Library copy (Material Components ElevationOverlayProvider): it needs app.colors.AppIconFactory (getColorAttr), a class that exists nowhere, and R.attr.elevationOverlayAccentColor, which Material 1.2.1 on the classpath lacks; nothing in the app calls it. Moved here from ElevationOverlayConfig.java; the build leaves it out.
package app.theme3;

import android.content.Context;

import com.lw.circuituilauncher.R;

import app.colors.AppIconFactory;
import app.icons.IconFactory;

public final class ElevationOverlayConfig {

    public static final int roundedValue = (int) Math.round(5.1000000000000005);
    public final boolean elevationEnabled;
    public final int overlayColor;
    public final int overlayAccentColor;
    public final int surfaceColor;
    public final float density;

    public ElevationOverlayConfig(Context context) {
        this.elevationEnabled = IconFactory.getBooleanAttr(context, R.attr.elevationOverlayEnabled, false);
        this.overlayColor = AppIconFactory.getColorAttr(R.attr.elevationOverlayColor, 0, context);
        this.overlayAccentColor = AppIconFactory.getColorAttr(R.attr.elevationOverlayAccentColor, 0, context);
        this.surfaceColor = AppIconFactory.getColorAttr(R.attr.colorSurface, 0, context);
        this.density = context.getResources().getDisplayMetrics().density;
    }
}
