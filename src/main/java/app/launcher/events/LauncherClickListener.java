/*
 * Sends taps to one of four launcher actions, chosen by the kind given at construction. Kind 0
 * restores the pager scale. Kind 1 opens the theme color page and kind 2 opens a settings page
 * tagged WALLPAPER; both set the system bars to the page background color. Any other value opens
 * the general settings view.
 */
package app.launcher.events;

import android.view.View;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;

import gallery.ThemeColorPage;
import app.util.SettingsPage;
import app.launcher.util.LauncherHelper;

// Click event handler
public final class LauncherClickListener implements View.OnClickListener {
    /**
     * Selects the onClick branch. Negative values and values above 2 fall through to the settings
     * view.
     */
    public final int kind;
    public final Launcher launcher;
    public LauncherClickListener(Launcher launcher, int kind) {
        this.kind = kind;
        this.launcher = launcher;
    }


    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                Launcher current = Launcher.instance;
                // restorePagerScale is static. The getClass call still throws NullPointerException
                // first if the launcher field is null.
                this.launcher.getClass();
                Launcher.restorePagerScale();
                return;
            }
            case 1: {
                LauncherHelper.showViewOnLauncher(new ThemeColorPage().createView(), "SETTING");
                String colorHex = PageColors.background;
                LauncherHelper.setSystemBarColors(colorHex, colorHex);
                return;
            }
            case 2: {
                LauncherHelper.showViewOnLauncher(new SettingsPage(1).createPageView(), "WALLPAPER");
                String colorHex = PageColors.background;
                LauncherHelper.setSystemBarColors(colorHex, colorHex);
                return;
            }
            default:
                LauncherHelper.showSettingsView();
        }
    }



}
