/*
 * Lists help entries as plain text rows and opens a tapped entry's video through a VIEW intent on
 * its web address. onCreateViewHolder builds each row with padding taken from the width and the
 * shared text style. onBindViewHolder sets the title and stores the entry's video id as a view
 * tag, and Holder.onClick reads it back under the same tag key. A row therefore does nothing on a
 * tap until it has been bound.
 */
package tutorials;

import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

import app.launcher.util.LauncherHelper;
import help.HelpEntry;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;

/** The help page's list of tutorial videos (HelpLanguagePage type 1): a tap on a row opens its video. */
public final class HelpAdapter extends ItemAdapter {
    /**
     * Elements are cast to HelpEntry when bound; a null list counts as empty in both getItemCount
     * and binding.
     */
    public final ArrayList entries;
    public final int width;
    public final String textHex;
    public final int fontLevel;

    public HelpAdapter(ArrayList entries, int width, String textHex, int fontLevel) {
        this.entries = entries;
        this.width = width;
        this.textHex = textHex;
        this.fontLevel = fontLevel;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        TextView row = new TextView(Launcher.instance);
        row.setLayoutParams(new RecyclerView.LayoutParams(width, RecyclerView.LayoutParams.WRAP_CONTENT));
        // Padding is a 25th of the row width on every side, e.g. 1000 px gives 40 px.
        int pad = width / 25;
        row.setPadding(pad, pad, pad, pad);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        LauncherHelper.applyTextStyle(row, 14, fontLevel, textHex, Typeface.DEFAULT, 0);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // The adapter position can be -1 while the list is changing; the range check below turns
        // that, or any index past the end, into a no-op.
        int pos = holder.getAdapterPosition();
        if (entries == null || pos < 0 || pos >= entries.size()) {
            return;
        }
        HelpEntry entry = (HelpEntry) entries.get(pos);
        ((TextView) holder.itemView).setText(entry.title);
        // This tag is the only link between a row and its video; Holder keeps no field for it.
        holder.itemView.setTag(R.string.TAG_CLICK, entry.videoId);
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    /** A tutorial row: opens https://www.youtube.com/watch?v=ID. */
    public static final class Holder extends BaseViewHolder implements View.OnClickListener {
        public Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A row whose tag was never set has no id, and the click is ignored.
            String videoId = (String) v.getTag(R.string.TAG_CLICK);
            if (videoId == null) {
                return;
            }
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://www.youtube.com/watch?v=" + videoId));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // If no app can open the address, the failure is only logged.
            try {
                Launcher.instance.startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
