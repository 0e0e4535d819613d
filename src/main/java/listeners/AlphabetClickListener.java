/*
 * One object stands in for several callback interfaces; kind decides which callback does anything.
 * Each method acts only for its own kinds and ignores the rest, so a listener built with kind 8
 * reacts only to onAppsLoaded. The owner is cast to the type that kind expects.
 */
package listeners;

import com.bumptech.glide.AppLaunchRequest;
import com.lw.circuituilauncher.Launcher;

import app.drawer.AlphabetSelectionListener;
import app.drawer.PathGeometry;
import app.launcher.util.AppListCallback;
import app.launcher.util.LauncherHelper;
import app.theme2.BackgroundTask;
import app.callback.ResultCallback;
import app.wallpaper.ColorPicker;
import model.AppInfo;
import ui.iconpack.IconPackPicker;

import java.util.List;

/**
 * Synthetic listener (owner, case):
 * 3 the drawer's A-Z strip (owner AllAppsList), 4 a recent/search app cell and 5 a list-mode section
 * (owner the view holder: onItemClick launches the app), 7 the hidden-apps page after the device-credential
 * check (Launcher.pendingAction, owner the page), 8 the app list reloaded after an icon pack was applied
 * (owner IconPackPicker), 9 the custom colour chosen in dialogs.ColorDialog (owner the wallpaper page's ColorPicker).
 */
public final class AlphabetClickListener implements AlphabetSelectionListener, PathGeometry, AppListCallback, Runnable, ResultCallback {
    public final Object owner;
    public final int kind;

    public AlphabetClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    /**
     * Kinds 4 and 5 open the tapped app; the lock check runs before the launch on the launcher's
     * app pager.
     */
    @Override
    public void onItemClick(AppInfo appInfo) {
        switch (kind) {
            case 4:
            case 5:
                AppLaunchRequest launchRequest = new AppLaunchRequest();
                // The label comes from the shared label cache and may be empty if the app list is
                // not loaded.
                launchRequest.label = appInfo.getLabel();
                launchRequest.packageName = appInfo.packageName;
                launchRequest.activityName = appInfo.className;
                // A plain activity launch, never a shortcut.
                launchRequest.isShortcut = false;
                LauncherHelper.launchAppWithLockCheck(launchRequest, Launcher.instance.appPager);
                break;
            default:
                break;
        }
    }

    /**
     * Kind 8: the app list has reloaded with the new pack's icons, so the picker's busy state
     * ends.
     */
    @Override
    public void onAppsLoaded(List apps) {
        switch (kind) {
            case 8:
                IconPackPicker picker = (IconPackPicker) owner;
                // Clearing the flag lets the picker apply a pack again.
                picker.iconPackApplied = false;
                picker.progressLayout.setVisibility(android.view.View.GONE);
                if (Launcher.themeHolder != null) {
                    // Skipped when no theme holder exists yet.
                    Launcher.themeHolder.refreshAll();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Kind 7 runs once the device-credential check has passed and opens the hidden-apps page
     * through a background task of mode 2.
     */
    @Override
    public void run() {
        switch (kind) {
            case 7:
                new BackgroundTask(owner, 2).execute();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResult(String[] values) {
        switch (kind) {
            case 9: {
                ColorPicker picker = (ColorPicker) owner;
                picker.selectedColor = values[0];
                picker.invalidate();
                // The listener is optional; the colour is kept even without one.
                if (picker.listener != null) {
                    picker.listener.onColorChanged(picker.selectedColor);
                }
                Launcher.instance.refreshAdView();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Kind 9: a cancelled dialog keeps the previous colour and only refreshes the ad view, as
     * onResult also does.
     */
    @Override
    public void onCancel() {
        switch (kind) {
            case 9:
                Launcher.instance.refreshAdView();
                break;
            default:
                break;
        }
    }
}
