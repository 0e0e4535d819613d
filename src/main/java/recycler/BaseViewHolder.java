package recycler;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** The ViewHolder every list adapter of the launcher hands out (itemView, getPosition()). */
public class BaseViewHolder extends RecyclerView.ViewHolder {
    public BaseViewHolder(View itemView) {
        super(itemView);
    }
}
