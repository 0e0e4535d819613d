/*
 * Handles two icon-pack page clicks. Kind 1 hides the ad view and opens a colour dialog with this
 * object as its callback. A result stores the colour, sets the flag that white icons are coloured,
 * and re-applies the launcher's own white_appfilter pack; a cancel only refreshes the ad view. Any
 * other kind opens a store search for icon packs.
 */
package ui.iconpack;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.callback.ResultCallback;
import dialogs.ColorDialog;

/**
 * Icon-pack page actions. Kind 1: the "+" swatch asks for a custom colour (dialogs.ColorDialog) for the white icons and
 * re-applies the white pack with it. Kind 2: the "Icon pack" link searches the store for icon packs.
 */
public final class OnClickAction implements View.OnClickListener, ResultCallback {

    public final IconPackPicker picker;

    public final int kind;

    public OnClickAction(IconPackPicker picker, int kind) {
        this.picker = picker;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                Launcher.instance.hideAdView();
                new ColorDialog(picker.launcher, this).dialog.show();
                break;
            default:
                try {
                    // The market: address needs a store app. When none handles it, the
                    // ActivityNotFoundException leads to the same search on the web store address.
                    picker.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=icon%20pack&c=apps")));
                } catch (ActivityNotFoundException e) {
                    picker.launcher.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/search?q=icon%20pack&c=apps")));
                }
                break;
        }
    }

    @Override
    public final void onResult(String[] values) {
        // Both onResult and onCancel refresh the ad view that onClick hid before showing the
        // dialog.
        Launcher.instance.refreshAdView();
        // Only the first value of the result is used, as the colour. It and the flag are stored
        // before the pack is re-applied.
        picker.layoutMode.putString(R.string.pref_key__white_icon_color, values[0]);
        picker.layoutMode.putBoolean(R.string.pref_key__is_color_set_on_white_icon, true);
        IconPackPicker.applyIconPack(picker, picker.launcher.getPackageName(), "white_appfilter");
    }

    @Override
    public final void onCancel() {
        Launcher.instance.refreshAdView();
    }
}
