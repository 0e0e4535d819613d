/*
 * Wraps a context in the theme overlay named by the materialThemeOverlay attribute of a view's
 * attributes or default style. The view's own android:theme or app theme is then reapplied on top,
 * so explicit view themes still win over the overlay. The given context is returned unchanged when
 * no overlay is set or when it is already wrapped with that overlay.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import com.lw.circuituilauncher.R;

import androidx.appcompat.view.ContextThemeWrapper;

public abstract class ThemeOverlayUtils {

	public static final int[] themeAttrs = new int[] {
			android.R.attr.theme, R.attr.theme
	};
	public static final int[] themeOverlayAttrs = new int[] {
			R.attr.materialThemeOverlay
	};

	public static Context applyThemeOverlay(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
		TypedArray a = context.obtainStyledAttributes(attrs, themeOverlayAttrs, defStyleAttr, defStyleRes);
		// Index 0 is the single requested attribute; 0 means no overlay is set.
		int themeOverlayResId = a.getResourceId(0, 0);
		a.recycle();
		// Skipping a context already wrapped with the same overlay stops repeated nesting when
		// views are inflated inside an overlaid context.
		boolean contextThemeWrapper = context instanceof ContextThemeWrapper && ((ContextThemeWrapper) context).getThemeResId() == themeOverlayResId;
		if (themeOverlayResId != 0 && !contextThemeWrapper) {
			ContextThemeWrapper wrapped = new ContextThemeWrapper(context, themeOverlayResId);
			// the theme attributes are read from the original context
			a = context.obtainStyledAttributes(attrs, themeAttrs);
			int themeResId = a.getResourceId(0, 0);
			int appThemeResId = a.getResourceId(1, 0);
			a.recycle();
			// android:theme takes precedence over the app theme attribute; 0 from both leaves the
			// overlay alone.
			themeResId = themeResId != 0 ? themeResId : appThemeResId;
			if (themeResId != 0)
				wrapped.getTheme().applyStyle(themeResId, true);
			return wrapped;
		}
		return context;
	}
}
