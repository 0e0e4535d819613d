/*
 * Typed getters over the launcher's preference store for icon pack choice, icon size percentages,
 * keyboard, recent apps and temperature unit, each returning a fixed default when its key is
 * unset.
 */
package app.launcher.util;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.MyApplication;

public final class IconPackSettings extends Preferences {
    public static final IconPackSettings instance;

    static {
        // Built when the class is first used, so MyApplication.instance and Launcher.instance must
        // already be set or class initialization fails.
        instance = new IconPackSettings(MyApplication.instance, Launcher.instance.packageName);
    }

    public IconPackSettings(MyApplication application, String str) {
        super(application, str);
    }

    public final int getIconWidthPercent() {
        return getInt(R.string.pref_key__icon_image_width_per, 100);
    }

    public final int getIconHeightPercent() {
        return getInt(R.string.pref_key__icon_image_height_per, 100);
    }

    public final String getIconPackName() {
        // Defaults to the launcher's own package name when no pack has been chosen.
        return getString(R.string.pref_key__icon_pack_name, Launcher.instance.packageName);
    }

    public final String getIconPackXmlName() {
        return getString(R.string.pref_key__iconpack_xml_name, "white_appfilter");
    }

    public final int getKeyboardNumber() {
        return getInt(R.string.pref_key__keyboard_number, 1);
    }

    public final String getRecentApps() {
        // Null when no recent apps were saved, so callers must handle null.
        return getString(R.string.pref_key__recent_apps, null);
    }

    public final String getTempUnit() {
        return getString(R.string.pref_key__temp_unit, "C");
    }

    public final boolean useDefaultKeyboard() {
        return getBoolean(R.string.pref_key__use_default_keyboard, false);
    }
}
