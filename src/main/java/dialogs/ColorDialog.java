/*
 * Builds a one-field hex colour dialog that reports onResult for a valid OK and onCancel for any
 * other close.
 */
package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.text.InputFilter;
import android.widget.EditText;

import com.lw.circuituilauncher.R;

import app.callback.ResultCallback;

/**
 * The custom wallpaper colour dialog opened by the "+" of the wallpaper page's colour row (ColorPicker).
 * The user types a colour as hex (RRGGBB); OK hands it, without '#', to callback.onResult(new String[]{hex});
 * closing the dialog in any other way calls callback.onCancel().
 */
public final class ColorDialog {
    public final AlertDialog dialog;
    public final EditText input;
    public final ResultCallback callback;
    /**
     * Set only by a valid OK, so the dismiss listener knows not to call onCancel.
     */
    public boolean delivered;

    public ColorDialog(Context context, final ResultCallback callback) {
        this.callback = callback;
        input = new EditText(context);
        input.setSingleLine(true);
        input.setHint("RRGGBB");
        // At most 6 characters can be typed, so a typed '#' uses one of them.
        input.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        dialog = new AlertDialog.Builder(context)
                .setTitle(context.getResources().getString(R.string.wallpaper_color))
                .setView(input)
                .setPositiveButton(context.getResources().getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String hex = input.getText().toString().trim();
                        if (hex.startsWith("#")) {
                            hex = hex.substring(1);
                        }
                        try {
                            // parseColor rejects non-hex input. The early return leaves delivered
                            // false, and because the button click still closes the dialog,
                            // onCancel follows.
                            Color.parseColor("#" + hex);
                        } catch (IllegalArgumentException e) {
                            return;
                        }
                        // e.g. "ff8800" passes both checks and is delivered as "ff8800", while
                        // "#ff880" shrinks to five digits and is turned away.
                        if (hex.length() != 6) {
                            return;
                        }
                        delivered = true;
                        callback.onResult(new String[]{hex});
                    }
                })
                .create();
        // Dismiss runs on every close, including after a delivered OK, which the flag filters out.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface d) {
                if (!delivered) {
                    callback.onCancel();
                }
            }
        });
    }
}
