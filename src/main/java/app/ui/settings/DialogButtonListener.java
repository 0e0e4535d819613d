/*
 * Click handler for the keyboard page's buttons. Action 0 pops the launcher back stack; any other
 * action closes the page's dim layer and then clears the launcher screen.
 */
package app.ui.settings;

import android.view.View;

import com.lw.circuituilauncher.Launcher;

import app.launcher.util.LauncherHelper;

public final class DialogButtonListener implements View.OnClickListener {
    public final int action;
    public final KeyboardScreen owner;

    public DialogButtonListener(KeyboardScreen owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        switch (this.action) {
            case 0:
                Launcher.instance.popBackStack();
                break;
            default:
                KeyboardScreen p = this.owner;
                // This is reset first so that KeyboardScreen.onBackPressed pops the page again
                // instead of ignoring Back.
                p.overlayShown = false;
                if (p.overlay2 != null) {
                    p.overlay2.removeAllViews();
                    p.overlay2.setVisibility(View.GONE);
                }
                LauncherHelper.clearLauncherScreen();
                break;
        }
    }
}
