/*
 * Reacts to a finger lifting from an open folder's name. It enables the name editor and makes it
 * focusable, focuses it with the caret after the last character, and asks for the soft keyboard.
 * Every touch returns false, so the event is never consumed here.
 */
package touch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.folder.FolderView;

/** Touch on an open folder's name (kind 1): makes the name editable, focuses it and shows the keyboard. */
public final class FolderTouchListener implements View.OnTouchListener {

    public final FolderView folder;

    public final int kind;

    public FolderTouchListener(FolderView folder, int kind) {
        this.folder = folder;
        this.kind = kind;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Case 1 and default share one body, so the kind value does not change what happens.
        switch (kind) {
            case 1:
            default: {
                // Only ACTION_UP acts; down and move events return at once.
                if (event.getAction() != MotionEvent.ACTION_UP) {
                    return false;
                }
                FolderView folder = this.folder;
                folder.nameEditor.setEnabled(true);
                folder.nameEditor.setFocusable(true);
                folder.nameEditor.setFocusableInTouchMode(true);
                folder.nameEditor.requestFocus();
                // The selection is set to the text length, so the caret lands after the last
                // character, e.g. index 6 for a six-letter name.
                folder.nameEditor.setSelection(folder.nameEditor.getText().length());
                InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // getSystemService can give null; the editor is then still focused, but no
                // keyboard is requested.
                if (imm != null) {
                    imm.showSoftInput(folder.nameEditor, InputMethodManager.SHOW_IMPLICIT);
                }
                return false;
            }
        }
    }
}
