/*
 * Extends LauncherTouchListener with an anchor view and an integer position, both fixed in the
 * constructor.
 */
package app.drawer;

import android.content.Context;
import android.view.View;

import allapps.LauncherTouchListener;

public final class AnchoredPopupView extends LauncherTouchListener {
    public final int position;
    public final View anchor;

    public AnchoredPopupView(Context context, View anchor, int position) {
        super(context);
        this.position = position;
        this.anchor = anchor;
    }
}
