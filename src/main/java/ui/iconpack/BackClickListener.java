package ui.iconpack;

import android.view.View;

/** The icon-pack page's back arrow (kind 0): leaves the page as Back does. */
public final class BackClickListener implements View.OnClickListener {

    public final IconPackPicker picker;

    public final int kind;

    public BackClickListener(IconPackPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        picker.onBackPressed();
    }
}
