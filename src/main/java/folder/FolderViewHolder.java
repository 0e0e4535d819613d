package folder;

import android.view.View;

import recycler.BaseViewHolder;

/** Holder of one list-mode letter section of the drawer. */
public final class FolderViewHolder extends BaseViewHolder {
    public FolderAppListView listView;

    public FolderViewHolder(View view) {
        super(view);
    }
}
