package app.drawer;

import android.widget.EditText;

/** The buttons of the drawer's search bar (SearchBarView.buttonsListener). */
public interface SearchBoxButtonsListener {
    void searchBoxOpen(EditText editText);

    void gridButtonClicked();

    void listButtonClicked();

    void refreshButtonClicked();
}
