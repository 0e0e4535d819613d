package grid;

import icon.AppIconView;

import app.folder.FolderAdapter;
import recycler.BaseViewHolder;

/** Cell of a "GRID_TYPE" FolderAdapter (kind 1): holds the app icon view that the adapter binds. */
public final class ActionHolder extends BaseViewHolder {

    public final AppIconView appView;

    public final FolderAdapter adapter;

    public ActionHolder(FolderAdapter adapter, AppIconView appView) {
        super(appView);
        this.adapter = adapter;
        this.appView = appView;
    }
}
