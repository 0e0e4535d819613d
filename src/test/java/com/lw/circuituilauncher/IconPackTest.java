/*
 * Tests the icon pack page under Settings. It covers listing and choosing an installed pack,
 * switching between system icons and the launcher's white pack, recolouring the white pack by
 * swatch or custom colour, and resetting that colour on a restart. Native graphics mode makes the
 * home Settings icon draw real pixels, so settingsHomeIcon can compare bitmaps and read the centre
 * pixel. The helpers open the page through the settings view and reach the picker through
 * launcher.backHandler.
 */
package com.lw.circuituilauncher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;
import app.lock.RoundedGradientView;
import ui.iconpack.IconPackPicker;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IconPackTest extends LauncherTestBase {

    IconPackPicker openIconPackPage() {
        LauncherHelper.showSettingsView();
        withText(launcher.fragmentHolder, launcher.getString(R.string.icon_pack)).performClick();
        // The open page is the launcher's back handler, cast to reach its fields.
        return (IconPackPicker) launcher.backHandler;
    }

    void choose(int labelRes) throws Exception {
        // Rows are clicked through the label's parent, which is the clickable row.
        IconPackPicker page = (IconPackPicker) launcher.backHandler;
        ((View) withText(launcher.fragmentHolder, launcher.getString(labelRes)).getParent()).performClick();
        settle();
        assertFalse(page.iconPackApplied);
    }

    // The Settings app's icon on the home screen, drawn at 48 x 48.
    Bitmap settingsHomeIcon() {
        for (LauncherIconView view : findAll(launcher.launcherLayout, LauncherIconView.class)) {
            // configuredApp is null for slots with no bound app, hence the check before reading
            // its package.
            if (view.configuredApp != null && "com.android.settings".equals(view.configuredApp.packageName)) {
                Drawable icon = view.configuredApp.icon;
                // Draws the icon at 48 x 48, so pixel (24, 24) is its centre.
                Bitmap bitmap = Bitmap.createBitmap(48, 48, Bitmap.Config.ARGB_8888);
                icon.setBounds(0, 0, 48, 48);
                icon.draw(new Canvas(bitmap));
                return bitmap;
            }
        }
        throw new AssertionError("no Settings icon on the home screen");
    }

    @Test
    public void installedIconPackIsListedAndCanBeChosen() throws Exception {
        // Installed with the org.adw.launcher.THEMES action so the picker lists it under its
        // label.
        installApp("org.example.iconpack", "org.example.iconpack.Main", "Neon Icons", "org.adw.launcher.THEMES", null);
        startLauncher();
        openIconPackPage();
        ((View) withText(launcher.fragmentHolder, "Neon Icons").getParent()).performClick();
        settle();
        assertEquals("org.example.iconpack", launcher.preferences.getIconPackName());
        // Choosing the pack stores its package and appfilter.xml as the mapping file name.
        assertEquals("appfilter.xml", launcher.preferences.getIconPackXmlName());
        IconPackPicker page = (IconPackPicker) launcher.backHandler;
        // The page's icon returns to the settings view.
        page.icon.performClick();
        assertEquals("SETTING_VIEW", ((View) Launcher.viewStack.peek()).getTag());
    }

    @Test
    public void whitePackChangesHomeIconAndSystemIconsRestoreIt() throws Exception {
        installApp("com.android.settings", "com.android.settings.Settings", "Settings");
        startLauncher();
        IconPackPicker page = openIconPackPage();
        // no icon pack installed: a link to the store's icon packs
        for (TextView text : findAll(page.rootLayout, TextView.class)) {
            // The underlined text is the store link shown when no pack is installed.
            if ((text.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0) text.performClick();
        }
        assertEquals("market://search?q=icon%20pack&c=apps", shadowOf(launcher).getNextStartedActivity().getDataString());
        choose(R.string.system_icon);
        Bitmap system = settingsHomeIcon();
        choose(R.string.launcher_default_icon);
        Bitmap white = settingsHomeIcon();
        // The white pack must differ from the system icon and have a white centre.
        assertFalse(white.sameAs(system));
        assertEquals(Color.WHITE, white.getPixel(24, 24));
        choose(R.string.system_icon);
        // Switching back to system icons restores the first bitmap exactly.
        assertTrue(settingsHomeIcon().sameAs(system));

        // the swatches' "+": the white pack in a colour of one's own
        ViewGroup swatches = findAll(page.rootLayout, RoundedGradientView.class).get(0);
        ((ViewGroup) swatches.getChildAt(5)).getChildAt(0).performClick();
        // The + (the first child of the sixth swatch) opens this dialog, taken as the latest alert
        // dialog.
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        findAll(dialog.getWindow().getDecorView(), EditText.class).get(0).setText("00ff00");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        settle();
        // 00ff00 entered as hex turns the white pack's centre pixel into Color.GREEN.
        assertEquals(Color.GREEN, settingsHomeIcon().getPixel(24, 24));
    }

    @Test
    public void swatchRecoloursTheWhitePackAndAStartWritesItsDefaultsAgain() throws Exception {
        installApp("com.android.settings", "com.android.settings.Settings", "Settings");
        startLauncher();
        IconPackPicker page = openIconPackPage();
        ViewGroup swatches = findAll(page.rootLayout, RoundedGradientView.class).get(0);
        ((ViewGroup) swatches.getChildAt(1)).getChildAt(0).performClick();
        // The second swatch recolours the white pack to #a34a17.
        settle();
        assertEquals(Color.parseColor("#a34a17"), settingsHomeIcon().getPixel(24, 24));

        controller.pause().stop().destroy();
        // A new activity is built and set up so the preferences show what a fresh start writes.
        controller = Robolectric.buildActivity(Launcher.class).setup();
        launcher = controller.get();
        settle();
        // HomeScreenBuilder writes the white pack and its colours on every start
        assertEquals("ffffff", launcher.preferences.getString(R.string.pref_key__white_icon_color, ""));
    }
}
