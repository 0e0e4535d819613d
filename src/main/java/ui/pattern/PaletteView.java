/*
 * Base view for the pattern views: each subclass supplies a palette of colour-string arrays and a
 * default brightness.
 */
package ui.pattern;

import android.content.Context;
import android.view.View;

import java.util.List;

public abstract class PaletteView extends View {
    public PaletteView(Context context) {
        super(context);
    }

    abstract public List<String[]> getPossibleColorList();

    abstract public int getDefaultBrightness();
}
