package pager;

import android.content.Context;
import android.widget.RelativeLayout;

import app.callback.ResultCallback;

/** Root of the home page: holds the home widgets; registered for theme-colour changes. */
public final class PagerView extends RelativeLayout implements ResultCallback {
    public static int DEFAULT_PAGE = 0;
    public boolean pressed;
    public int frameSize;

    public PagerView(Context context) {
        super(context);
    }

    @Override
    public final void onResult(String[] colors) {
        invalidate();
    }

    @Override
    public final void onCancel() {
    }
}
