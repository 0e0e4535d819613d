/*
 * Shows the available languages as tappable rows and marks the saved one in bold theme colour. A
 * tap stores the code in the tag of the row as the new preference. Every row is then rebound, so
 * the highlight moves to the new choice at once.
 */
package language;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

import app.launcher.util.LauncherHelper;
import app.launcher.util.Preferences;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;
import values.NamedValue;

/**
 * The language page's list (HelpLanguagePage type 2). A tap saves the language code (pref_key__language_code) and
 * marks the language as changed (pref_key__is_language_changed), which the page applies when it is left.
 * The chosen language is drawn in the theme colour.
 */
public final class LanguageAdapter extends ItemAdapter {
    public final Launcher launcher;
    public final Launcher activity;
    /**
     * Row sizes come from this width: with 1080, each row is 154 tall with side padding of 54.
     */
    public final int width;
    public final String themeHex;
    public final int fontLevel;
    public final String textHex;
    /**
     * NamedValue items: name is the shown label and value is the saved language code.
     */
    public final ArrayList entries;
    public final Preferences prefs;
    public final Typeface typeface;

    public LanguageAdapter(Launcher launcher, Launcher activity, int width, String themeHex, int fontLevel, String textHex,
                           ArrayList entries, Preferences prefs, Typeface typeface) {
        this.launcher = launcher;
        this.activity = activity;
        this.width = width;
        this.themeHex = themeHex;
        this.fontLevel = fontLevel;
        this.textHex = textHex;
        this.entries = entries;
        this.prefs = prefs;
        this.typeface = typeface;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        // The row is built with the launcher as its context, not the parent's context.
        TextView row = new TextView(launcher);
        row.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, width / 7));
        row.setPadding(width / 20, 0, width / 20, 0);
        row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        return new Holder(row);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        NamedValue entry = (NamedValue) entries.get(position);
        TextView row = (TextView) holder.itemView;
        // The comparison is against the saved code each time a row binds, so the highlight follows
        // the preference instead of a stored position.
        boolean chosen = entry.value.equals(prefs.getString(R.string.pref_key__language_code, ""));
        LauncherHelper.applyTextStyle(row, 16, fontLevel, chosen ? themeHex : textHex, typeface, chosen ? Typeface.BOLD : Typeface.NORMAL);
        row.setText(entry.name);
        // The code travels in the view tag, so the click handler needs no adapter position.
        row.setTag(R.string.TAG_CLICK, entry.value);
        // Set on every bind because recycled rows may keep an earlier background.
        row.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        return entries == null ? 0 : entries.size();
    }

    /**
     * An inner class, so clicks can reach the adapter's prefs and rebind its rows.
     */
    public final class Holder extends BaseViewHolder implements View.OnClickListener {
        public Holder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            String code = (String) v.getTag(R.string.TAG_CLICK);
            prefs.putString(R.string.pref_key__language_code, code);
            prefs.putBoolean(R.string.pref_key__is_language_changed, true);
            // Rebinds every row so the old choice loses its highlight and the new one gains it.
            notifyDataSetChanged();
        }
    }
}
