/*
 * Drives the bind-app chooser's search mode. The three click kinds share AppSearchPanel's
 * searchOpen flag. Kind 0 toggles the search, kind 1 only opens it, and kind 2 empties the text.
 * openSearch swaps the index and label for the edit box and attaches a TextWatcher. On every edit
 * the watcher rebuilds panel.items from panel.apps and hands it to the adapter, then a keyboard is
 * shown.
 */
package app.bindapp;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import com.lw.circuituilauncher.R;

import java.util.Locale;

import app.launcher.util.IconPackSettings;
import model.AppInfo;

/**
 * Search of the bind-app chooser: 0 the search/back icon (opens the search, or closes it when open),
 * 1 the search box (opens the search), 2 the clear icon (empties the text).
 * While the search is open the list shows the apps whose label contains the typed text.
 */
public final class SearchClickListener implements View.OnClickListener {
    public final AppSearchPanel panel;
    public final int kind;

    public SearchClickListener(AppSearchPanel panel, int kind) {
        this.panel = panel;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                if (panel.searchOpen) {
                    panel.closeSearch();
                } else {
                    openSearch(panel);
                }
                break;
            case 1:
                // While the search is open, tapping the box again does nothing.
                if (!panel.searchOpen) {
                    openSearch(panel);
                }
                break;
            default:
                // Emptying the text fires the watcher, and because every label contains "", the
                // list returns to all apps.
                panel.searchEdit.setText("");
                break;
        }
    }

    public static void openSearch(final AppSearchPanel panel) {
        // Set first, so that later taps of the icon close the search instead of opening it again.
        panel.searchOpen = true;
        panel.sideIndexLayout.setVisibility(View.GONE);
        panel.searchLabel.setVisibility(View.GONE);
        panel.searchEdit.setVisibility(View.VISIBLE);
        panel.searchIcon.setImageResource(R.drawable.ic_back);
        panel.clearIcon.setVisibility(View.VISIBLE);
        // Cleared before the new watcher is attached, so the box starts empty without running a
        // filter.
        panel.searchEdit.setText("");
        panel.searchEdit.requestFocus();
        panel.searchWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed and lower-cased with the default locale, matching labels lower-cased the
                // same way; for example "  Cal" becomes "cal" and matches "Calendar".
                String text = s.toString().trim().toLowerCase(Locale.getDefault());
                // items is cleared and refilled in place, and the adapter is then pointed at that
                // same list and notified.
                panel.items.clear();
                if (panel.apps != null) {
                    for (Object item : panel.apps) {
                        AppInfo app = (AppInfo) item;
                        if (app.getLabel().toLowerCase(Locale.getDefault()).contains(text)) {
                            panel.items.add(app);
                        }
                    }
                }
                if (panel.adapter != null) {
                    panel.adapter.items = panel.items;
                    panel.adapter.notifyDataChanged();
                }
            }
        };
        panel.searchEdit.addTextChangedListener(panel.searchWatcher);
        // Uses the system keyboard when the setting asks for it; the value 1 is
        // InputMethodManager.SHOW_IMPLICIT. Otherwise the launcher's own keyboard is bound to the
        // box.
        if (IconPackSettings.instance.useDefaultKeyboard()) {
            if (panel.inputMethodManager != null) {
                panel.inputMethodManager.showSoftInput(panel.searchEdit, 1);
            }
        } else {
            panel.keyboard.registerEditText(panel.searchEdit);
        }
    }
}
