/*
 * Handles a tap on a choice row: it reads the string tagged onto the tapped view during binding,
 * stores it under the preference that matches the adapter's key, then calls popBackStack on the
 * launcher.
 */
package app.settings.pages;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import recycler.BaseViewHolder;

import app.ui.OrnamentFrameView;
import app.launcher.util.Preferences;

public final class ChoiceHolder extends BaseViewHolder implements View.OnClickListener {
    public final ChoiceAdapter adapter;
    public final TextView label;

    public ChoiceHolder(ChoiceAdapter adapter, OrnamentFrameView container) {
        super(container);
        this.adapter = adapter;
        // The label must be the container's first child, which is the TextView that
        // ChoiceAdapter.onCreateViewHolder adds.
        label = (TextView) container.getChildAt(0);
        RelativeLayout bezel = (RelativeLayout) container.getChildAt(1);
        container.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        String action = (String) view.getTag(R.string.TAG_CLICK);

        ChoiceAdapter owner = this.adapter;
        String key = owner.key;
        Preferences prefs = owner.prefs;
        // A switch on a null String throws NullPointerException. A key other than the three listed
        // stores nothing, but the back stack is still popped.
        switch (key) {
            case "SWIPE_UP":
                prefs.putString(R.string.pref_key__swipe_up_shortcut, action);
                break;
            case "SWIPE_DOWN":
                prefs.putString(R.string.pref_key__swipe_down_shortcut, action);
                break;
            case "DOUBLE_TAP":
                prefs.putString(R.string.pref_key__double_tap_shortcut, action);
                break;
            default:
                break;
        }
        Launcher.instance.popBackStack();
    }
}
