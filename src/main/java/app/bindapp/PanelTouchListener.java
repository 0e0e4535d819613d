package app.bindapp;

import android.view.MotionEvent;
import android.view.View;

import app.launcher.util.LauncherHelper;

/**
 * Touches of the bind-app chooser: 0 the page (puts the app's keyboard away), 1 the A-Z side index
 * (a touch or drag jumps the list to the touched letter's section and shows the letter).
 */
public final class PanelTouchListener implements View.OnTouchListener {
    public final AppSearchPanel panel;
    public final int kind;

    public PanelTouchListener(AppSearchPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (kind) {
            case 1:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    panel.touchDownY = event.getX();
                    panel.touchY = event.getY();
                    if (panel.sectionLabel != null) {
                        panel.sectionLabel.setVisibility(View.VISIBLE);
                    }
                    AppSearchPanel.scrollToSection(panel);
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (panel.sectionLabel != null) {
                        panel.sectionLabel.setVisibility(View.INVISIBLE);
                    }
                }
                panel.gestureDetector.onTouchEvent(event);
                return true;
            default:
                LauncherHelper.hideCustomKeyboard();
                return false;
        }
    }
}
