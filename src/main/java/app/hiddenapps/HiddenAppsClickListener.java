/*
 * Handles the three header buttons of the hidden-apps page, chosen by mode: back, the overflow
 * menu behind the device credential, or the overflow menu directly. The menu's single checkable
 * item mirrors and toggles the hidden-app-lock flag kept in page.layoutMode. The credential path
 * stores a mode-2 replay of the same click in Launcher.instance.pendingAction before it starts the
 * credential screen.
 */
package app.hiddenapps;

import android.app.KeyguardManager;
import android.content.Context;
import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

/**
 * Header buttons of the hidden-apps page: 0 back, 1 the overflow menu (while the list is locked and the device has a
 * screen lock, the device credential is asked before it opens), 2 the overflow menu opened after that check.
 */
public final class HiddenAppsClickListener implements View.OnClickListener, PopupMenu.OnMenuItemClickListener {
    public final ActionTarget page;
    public final int mode;

    public HiddenAppsClickListener(ActionTarget page, int mode) {
        this.page = page;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                page.onBackPressed();
                break;
            // The credential is asked only when the lock flag is set and the keyguard is secure;
            // otherwise no break is reached and control falls through to default, so mode 1 then
            // acts like mode 2.
            case 1: {
                KeyguardManager keyguardManager = (KeyguardManager) page.launcher.getSystemService(Context.KEYGUARD_SERVICE);
                if (page.layoutMode.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false) && keyguardManager.isKeyguardSecure()) {
                    // The replay uses mode 2 so it skips this check and opens the menu on the same
                    // anchor view.
                    Launcher.instance.pendingAction = () -> new HiddenAppsClickListener(page, 2).onClick(view);
                    page.launcher.startActivityForResult(keyguardManager.createConfirmDeviceCredentialIntent("Authentication required", "password"), 241);
                    break;
                }
            }
            default: {
                PopupMenu menu = new PopupMenu(page.launcher, view);
                MenuItem lockItem = menu.getMenu().add(page.launcher.getResources().getString(R.string.lockHiddenApps));
                lockItem.setCheckable(true);
                // A flag that was never stored reads as false, so the item starts unchecked.
                lockItem.setChecked(page.layoutMode.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false));
                menu.setOnMenuItemClickListener(this);
                menu.show();
                break;
            }
        }
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        // locked holds the new, flipped value: a first click on a never-stored flag saves true,
        // and the check mark follows it; returning true marks the click as handled.
        boolean locked = !page.layoutMode.getBoolean(R.string.pref_key__is_hidden_app_lock_done, false);
        page.layoutMode.putBoolean(R.string.pref_key__is_hidden_app_lock_done, locked);
        item.setChecked(locked);
        return true;
    }
}
