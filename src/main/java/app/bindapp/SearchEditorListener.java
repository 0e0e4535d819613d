package app.bindapp;

import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;

/** IME action of the chooser's search box (0): "done/search" puts the keyboard away; the list is already filtered. */
public final class SearchEditorListener implements TextView.OnEditorActionListener {
    public final int kind;

    public SearchEditorListener(int kind) {
        this.kind = kind;
    }

    @Override
    public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        InputMethodManager imm = (InputMethodManager) Launcher.instance.getSystemService(Launcher.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return true;
    }
}
