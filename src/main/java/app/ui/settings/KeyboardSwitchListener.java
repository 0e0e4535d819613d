/*
 * Ties the settings page's keyboard list to the "use default keyboard" switch. When checked,
 * recyclerView is detached from content if it is attached there; when unchecked, it is appended.
 * The new state is then saved under pref_key__use_default_keyboard.
 */
package app.ui.settings;

import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.lw.circuituilauncher.R;

public final class KeyboardSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final SettingsPage owner;

    public KeyboardSwitchListener(SettingsPage owner) {
        this.owner = owner;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        SettingsPage p = this.owner;
        if (isChecked) {
            if (p.recyclerView.getParent() == (LinearLayout) p.content) {
                ((LinearLayout) p.content).removeView(p.recyclerView);
            }
        } else {
            ((LinearLayout) p.content).addView(p.recyclerView);
        }
        p.layoutMode.putBoolean(R.string.pref_key__use_default_keyboard, isChecked);
    }
}
