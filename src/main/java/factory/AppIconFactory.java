package factory;

import android.content.Context;

import app.launcher.util.IconSpec;
import icon.AppIconView;

/** Makes the icon views of the home slots, folders and app lists. */
public final class AppIconFactory {
    private AppIconFactory() {
    }

    public static AppIconView create(Context context, IconSpec spec, int shapeNumber) {
        return new AppIconView(context, spec, shapeNumber);
    }
}
