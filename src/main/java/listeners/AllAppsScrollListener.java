package listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.bindapp.AppSearchPanel;
import app.launcher.util.LauncherHelper;

/**
 * Scroll listener of the app lists: 1 the drawer (owner AllAppsList), 2 the bind-app chooser (owner AppSearchPanel).
 * Dragging a list puts the app's keyboard away; the chooser also hides its section letter when the list stops.
 */
public final class AllAppsScrollListener extends RecyclerView.OnScrollListener {
    public final Object owner;
    public final int kind;

    public AllAppsScrollListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
            LauncherHelper.hideCustomKeyboard();
        }
        switch (kind) {
            case 2:
                AppSearchPanel panel = (AppSearchPanel) owner;
                if (newState == RecyclerView.SCROLL_STATE_IDLE && panel.sectionLabel != null) {
                    panel.sectionLabel.setVisibility(View.INVISIBLE);
                }
                break;
            default:
                break;
        }
    }
}
