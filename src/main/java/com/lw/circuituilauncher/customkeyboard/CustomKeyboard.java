/*
 * Shows a KeyboardView at the bottom of the launcher's content view and types into one EditText.
 * registerEditText hides whichever other keyboard is current and stops the system soft keyboard
 * for the field. It also restyles the background from the IconPackSettings keyboard number and the
 * launcher theme colour, and attaches the view once. onKey then edits the field's text at its
 * selection. The static current holds the keyboard on screen, and hide detaches the view and
 * clears current only if it still points here.
 */
package com.lw.circuituilauncher.customkeyboard;

import android.content.Context;
import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.text.Editable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.lw.circuituilauncher.Launcher;

import app.launcher.util.IconPackSettings;

/** The launcher's own on-screen keyboard, shown over the launcher in the applied skin, typing into one EditText. */
public class CustomKeyboard implements KeyboardView.OnKeyboardActionListener {

    /** The keyboard on screen now (closed by LauncherHelper.hideCustomKeyboard). */
    public static CustomKeyboard current;

    public final Launcher launcher;
    public final Context context;
    public final Keyboard keyboard;
    public final KeyboardView keyboardView;
    public EditText editText;

    public CustomKeyboard(Launcher launcher, Context context, int layoutRes) {
        this.launcher = launcher;
        this.context = context;
        // The key layout comes from the layoutRes XML; key previews are off and this object
        // receives every key event.
        this.keyboard = new Keyboard(context, layoutRes);
        this.keyboardView = new KeyboardView(context, null);
        this.keyboardView.setKeyboard(keyboard);
        this.keyboardView.setPreviewEnabled(false);
        this.keyboardView.setOnKeyboardActionListener(this);
    }

    /** Types into the given field from now on and shows the keyboard at the bottom of the launcher. */
    public void registerEditText(EditText edit) {
        // Only one keyboard stays attached: a different current one is hidden first.
        if (current != null && current != this) {
            current.hide();
        }
        this.editText = edit;
        // The field still takes focus but no longer opens the system keyboard, and any system
        // keyboard already up is closed.
        edit.setShowSoftInputOnFocus(false);
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(edit.getWindowToken(), 0);
        }
        int number = IconPackSettings.instance.getKeyboardNumber();
        // The colour update runs before getKeyboard, so the background is fetched after the colour
        // for that number is set.
        KeyboardFactoryUpdateThemeColor.updateKeyboard(number, launcher.getThemeColor());
        keyboardView.setBackground(KeyboardFactory.getKeyboard(number));
        // The view is attached once; later registrations reuse it and only show it and raise it
        // above the content's other children.
        if (keyboardView.getParent() == null) {
            ViewGroup content = (ViewGroup) launcher.findViewById(android.R.id.content);
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
            content.addView(keyboardView, params);
        }
        keyboardView.setVisibility(View.VISIBLE);
        keyboardView.bringToFront();
        current = this;
    }

    public void hide() {
        keyboardView.setVisibility(View.GONE);
        ViewGroup parent = (ViewGroup) keyboardView.getParent();
        if (parent != null) {
            parent.removeView(keyboardView);
        }
        if (current == this) {
            current = null;
        }
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        // The selection ends are ordered and clamped at 0; e.g. a selection from 5 back to 2 gives
        // start 2 and end 5, and a missing selection (-1) becomes 0.
        int start = Math.max(0, Math.min(editText.getSelectionStart(), editText.getSelectionEnd()));
        int end = Math.max(0, Math.max(editText.getSelectionStart(), editText.getSelectionEnd()));
        switch (primaryCode) {
            case Keyboard.KEYCODE_DELETE:
                // Delete removes the selection, or else one character before the cursor; at
                // position 0 it does nothing.
                if (end > start) {
                    text.delete(start, end);
                } else if (start > 0) {
                    text.delete(start - 1, start);
                }
                break;
            case Keyboard.KEYCODE_CANCEL:
                hide();
                break;
            case Keyboard.KEYCODE_DONE:
                // Done fires the field's done action before the keyboard is hidden.
                editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
                hide();
                break;
            default:
                // Any other code becomes one char that replaces the selection; e.g. 97 inserts
                // "a".
                text.replace(start, end, String.valueOf((char) primaryCode));
                break;
        }
    }

    /**
     * Presses, releases, text input and swipes are ignored.
     */
    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeUp() {
    }
}
