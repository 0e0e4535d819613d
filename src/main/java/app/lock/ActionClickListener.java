/*
 * Handles the locked-apps page's header buttons by mode: 0 runs the page's back handling, and any
 * other mode opens a popup with one checkable item that flips pref_key__is_app_vib in the page's
 * layoutMode preferences.
 */
package app.lock;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.lw.circuituilauncher.R;

import app.ui.settings.SettingsPage;

/** Header buttons of the locked-apps page (SettingsPage(1)): 0 back (saves the locks), 1 the overflow menu (vibrate on PIN keys). */
public final class ActionClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final SettingsPage page;
    public final int mode;

    public ActionClickListener(SettingsPage page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                page.onBackPressed();
                break;
            default: {
                PopupMenu menu = new PopupMenu(page.launcher, view);
                MenuItem vibrateItem = menu.getMenu().add(page.launcher.getResources().getString(R.string.vibrateOnKeys));
                vibrateItem.setCheckable(true);
                // An unset key reads as true, so the item starts checked.
                vibrateItem.setChecked(page.layoutMode.getBoolean(R.string.pref_key__is_app_vib, true));
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // Flips the stored value rather than reading the check mark; the menu holds only this one
        // item, so the clicked item isn't checked, and with the key unset the first click stores
        // false.
        boolean vibrate = !page.layoutMode.getBoolean(R.string.pref_key__is_app_vib, true);
        page.layoutMode.putBoolean(R.string.pref_key__is_app_vib, vibrate);
        item.setChecked(vibrate);
        return true;
    }
}
