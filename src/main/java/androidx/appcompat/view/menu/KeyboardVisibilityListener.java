package androidx.appcompat.view.menu;

import android.graphics.Rect;
import android.view.ViewTreeObserver;

import app.bindapp.AppSearchPanel;

/**
 * Layout listener (owner, case). 3: the bind-app chooser's page: notes whether the soft keyboard is up
 * (the visible window is more than a quarter shorter than the page), so closing the search can put it away.
 */
public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final Object owner;
    public final int kind;

    public KeyboardVisibilityListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onGlobalLayout() {
        switch (kind) {
            case 3:
                AppSearchPanel panel = (AppSearchPanel) owner;
                Rect visible = new Rect();
                // This runs on every layout pass, so the flag follows the keyboard as it opens and
                // closes.
                panel.slidingLayout.getWindowVisibleDisplayFrame(visible);
                int height = panel.slidingLayout.getRootView().getHeight();
                // This works as a threshold. With a root height of 2000 and a visible bottom of
                // 1400, the gap is 600. That is more than 500, so the keyboard counts as shown,
                // while a smaller gap such as a navigation bar is ignored.
                panel.keyboardShown = height - visible.bottom > height / 4;
                break;
            default:
                break;
        }
    }
}
