package lockapps;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import app.bindapp.AppListAdapter;
import app.launcher.util.RsaStringDecryptor;
import app.launcher.view.LauncherIconView;
import model.AppInfo;
import recycler.BaseViewHolder;

/** A row of the locked-apps list (AppListAdapter view type 2): the app and its lock toggle. */
public final class LockAppHolder extends BaseViewHolder implements View.OnClickListener {
    public final AppListAdapter adapter;
    public final LauncherIconView appView;
    public final ImageView lockIcon;

    public LockAppHolder(AppListAdapter adapter, LinearLayout row) {
        super(row);
        this.adapter = adapter;
        this.appView = (LauncherIconView) row.getChildAt(0);
        this.lockIcon = (ImageView) row.getChildAt(1);
        row.setOnClickListener(this);
        appView.setOnClickListener(this);
        lockIcon.setOnClickListener(this);
    }

    // Tapping the row locks or unlocks the app and marks the list changed; the page saves the locks when it is left.
    @Override
    public final void onClick(View view) {
        int position = getAdapterPosition();
        if (position < 0 || position >= adapter.items.size()) {
            return;
        }
        AppInfo app = (AppInfo) adapter.items.get(position);
        app.isLocked = !app.isLocked;
        RsaStringDecryptor.loading = true;
        adapter.notifyItemChanged(position);
    }
}
