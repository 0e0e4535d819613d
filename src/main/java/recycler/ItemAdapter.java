/*
 * Gives every adapter one view type: the framework's factory call is routed to a simpler one that
 * receives the parent RecyclerView.
 */
package recycler;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/** Base of the launcher's list adapters: one view type, holders built from the parent RecyclerView. */
public abstract class ItemAdapter extends RecyclerView.Adapter<BaseViewHolder> {

    public abstract BaseViewHolder onCreateViewHolder(RecyclerView parent);

    /**
     * viewType is ignored, and the parent is cast to RecyclerView, so these adapters work only on
     * a RecyclerView.
     */
    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return onCreateViewHolder((RecyclerView) parent);
    }

    @Override
    public abstract void onBindViewHolder(BaseViewHolder holder, int position);

    @Override
    public abstract int getItemCount();

    /**
     * Both of these helpers rebind every row.
     */
    public final void notifyDataChanged() {
        notifyDataSetChanged();
    }

    public final void refresh() {
        notifyDataSetChanged();
    }
}
