package handlers;

import android.view.View;

import com.lw.circuituilauncher.R;

import ui.iconpack.IconPackPicker;

/** A colour swatch of the built-in white icon pack (kind 1): saves that colour for the white icons and re-applies the pack. */
public final class SlotClickListener implements View.OnClickListener {

    public final int slot;

    public final int kind;

    public final IconPackPicker picker;

    public SlotClickListener(int slot, int kind, IconPackPicker picker) {
        this.slot = slot;
        this.kind = kind;
        this.picker = picker;
    }

    @Override
    public final void onClick(View view) {
        IconPackPicker picker = this.picker;
        picker.layoutMode.putString(R.string.pref_key__white_icon_color, (String) picker.arrColor.get(slot));
        picker.layoutMode.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        IconPackPicker.applyIconPack(picker, picker.launcher.getPackageName(), "white_appfilter");
    }
}
