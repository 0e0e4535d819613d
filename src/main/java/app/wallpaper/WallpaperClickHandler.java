/*
 * Click listener that acts on a fixed code given at construction. Code 0 goes back on the owning
 * WallpaperPage, 1 starts a BackgroundTask for it, and any other code dismisses the page's
 * overlay.
 */
package app.wallpaper;

import android.view.View;
import android.view.ViewGroup;

import app.launcher.util.LauncherHelper;
import app.theme2.BackgroundTask;

public final class WallpaperClickHandler implements View.OnClickListener {
    public final int action;
    public final WallpaperPage owner;

    public WallpaperClickHandler(WallpaperPage owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                this.owner.onBackPressed();
                break;
            case 1:
                new BackgroundTask(this.owner).execute(new Void[0]);
                break;
            default:
                WallpaperPage page = this.owner;
                // Clearing pending lets the page's onBackPressed pop again.
                page.pending = false;
                ViewGroup viewGroup = page.overlay;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                    page.overlay.setVisibility(View.GONE);
                }
                LauncherHelper.clearLauncherScreen();
                break;
        }
    }
}
