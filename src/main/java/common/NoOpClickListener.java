package common;

import android.view.View;

/** Swallows clicks, so that taps on a page's empty area do not reach the views below it. */
public final class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
    }
}
