/*
 * Back and home handling for an overlay panel whose behaviour depends on mode. In mode 0, back
 * pops the launcher's back stack and is consumed, while other modes leave back unhandled. Home
 * clears the launcher screen in every mode and reports it unhandled.
 */
package launcher.ui;

import android.view.View;

import app.launcher.util.LauncherHelper;
import app.ui.OverlayPanel;

import com.lw.circuituilauncher.Launcher;

import navigation.BackHandler;

public final class ModeClickListener extends OverlayPanel implements BackHandler {

    public final int mode;
    public int counter;
    public View view;

    public ModeClickListener(int mode) {
        this.mode = mode;

    }


    @Override
    public final boolean onBackPressed() {
        switch (mode) {
            case 0:
                Launcher.instance.popBackStack();
                return true;

            default:
                return false;
        }
    }

    @Override
    public final boolean onHomePressed() {

        switch (mode) {
            case 0:
                LauncherHelper.clearLauncherScreen();
                return false;
            default:
                LauncherHelper.clearLauncherScreen();
                return false;
        }

    }
}
