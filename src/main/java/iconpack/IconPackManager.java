/*
 * Resolves an app's icon from the chosen icon pack by mapping its component to a drawable name in
 * the pack's appfilter. loadPackIcon reads the appfilter once through readAppFilter into the
 * shared static map and fields. Later calls reuse that map until the pack name or XML name
 * changes, or until loading is cleared. The built-in white pack can also be tinted with a saved
 * colour.
 */
package iconpack;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.Log;

import androidx.core.content.res.ResourcesCompat;

import com.lw.circuituilauncher.R;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserFactory;

import java.io.InputStream;
import java.util.HashMap;

import app.launcher.util.IconPackSettings;

/**
 * Icons of the chosen icon pack. The pack's appfilter.xml maps "ComponentInfo{package/activity}" to a drawable name of
 * the pack. The built-in pack is the launcher's own res/xml (white_appfilter); "SYSTEM" means the apps' own icons.
 */
public final class IconPackManager {

    /** True once the chosen pack's appfilter has been read; IconPackPicker.applyIconPack clears it to force a re-read. */
    public static boolean loading;

    /** Package of the pack whose appfilter is loaded. */
    public static String iconPackName;

    /**
     * XML name (resource or asset) of the loaded appfilter; compared with the settings to detect a
     * pack change.
     */
    public static String iconPackXmlName;

    /**
     * Resources of the loaded pack, used to turn drawable names into ids; null until a read has
     * found the package.
     */
    public static Resources packResources;

    /**
     * Component string to drawable name, for example "ComponentInfo{p/p.Main}" to "ic_main"; a
     * later duplicate component overwrites the earlier one.
     */
    public static final HashMap<String, String> componentDrawables = new HashMap<>();

    /**
     * Synchronized so that a re-read, which clears and refills the shared map, never runs while
     * another caller looks it up. Returns null whenever the pack has no usable icon, so the caller
     * can fall back to the app's own icon.
     */
    public static synchronized Drawable loadPackIcon(Context context, String pkg, String activity) {
        IconPackSettings settings = IconPackSettings.instance;
        String packName = settings.getIconPackName();
        String xmlName = settings.getIconPackXmlName();
        if (packName == null || xmlName == null || packName.equals("SYSTEM")) {
            return null;
        }
        // A read that failed still counts as loaded, so the same pack is not read again until its
        // names change or loading is cleared.
        if (!loading || !packName.equals(iconPackName) || !xmlName.equals(iconPackXmlName)) {
            readAppFilter(context, packName, xmlName);
        }
        String drawableName = componentDrawables.get("ComponentInfo{" + pkg + "/" + activity + "}");
        if (drawableName == null || packResources == null) {
            return null;
        }
        // getIdentifier returns 0 when the pack has no drawable of that name, which also yields
        // null here.
        int id = packResources.getIdentifier(drawableName, "drawable", packName);
        if (id == 0) {
            return null;
        }
        Drawable drawable = ResourcesCompat.getDrawable(packResources, id, null);
        // The tint applies only to the launcher's own white_appfilter pack, and only once a colour
        // has been chosen.
        if (drawable != null && packName.equals(context.getPackageName()) && xmlName.equals("white_appfilter")
                && settings.getBoolean(R.string.pref_key__is_color_set_on_white_icon, false)) {
            // mutate gives this drawable its own state, so the colour filter does not reach other
            // users of the same drawable.
            drawable = drawable.mutate();
            // The hex colour is saved without "#"; SRC_IN keeps the icon's shape and replaces its
            // colour, white by default.
            drawable.setColorFilter(new PorterDuffColorFilter(Color.parseColor("#" + settings.getString(R.string.pref_key__white_icon_color, "ffffff")), PorterDuff.Mode.SRC_IN));
        }
        return drawable;
    }

    private static void readAppFilter(Context context, String packName, String xmlName) {
        // Clearing first means a failed read leaves no icons from the previous pack behind.
        componentDrawables.clear();
        packResources = null;
        loading = true;
        iconPackName = packName;
        iconPackXmlName = xmlName;
        try {
            Resources resources = packName.equals(context.getPackageName())
                    ? context.getResources()
                    : context.getPackageManager().getResourcesForApplication(packName);
            packResources = resources;
            // A res/xml id has no extension: "appfilter.xml" is looked up as "appfilter", while
            // the asset fallback always opens "appfilter.xml".
            String resName = xmlName.endsWith(".xml") ? xmlName.substring(0, xmlName.length() - 4) : xmlName;
            int xmlId = resources.getIdentifier(resName, "xml", packName);
            XmlPullParser parser;
            InputStream stream = null;
            if (xmlId != 0) {
                parser = resources.getXml(xmlId);
            } else {
                stream = resources.getAssets().open(xmlName.endsWith(".xml") ? xmlName : xmlName + ".xml");
                parser = XmlPullParserFactory.newInstance().newPullParser();
                parser.setInput(stream, "utf-8");
            }
            try {
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    if (event == XmlPullParser.START_TAG && parser.getName().equals("item")) {
                        String component = parser.getAttributeValue(null, "component");
                        String drawable = parser.getAttributeValue(null, "drawable");
                        // Items that lack either attribute are skipped instead of failing the
                        // whole read.
                        if (component != null && drawable != null) {
                            componentDrawables.put(component, drawable);
                        }
                    }
                }
            } finally {
                if (stream != null) {
                    stream.close();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.d("IconPackManager", "icon pack not installed: " + packName);
        } catch (Exception e) {
            Log.d("IconPackManager", "cannot read " + xmlName + " of " + packName + ": " + e);
        }
    }
}
