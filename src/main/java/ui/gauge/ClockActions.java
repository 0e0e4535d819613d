/*
 * Turns gestures on a gauge view into launcher actions. Swipes and the double tap pass fixed
 * shortcut numbers to Launcher.instance.runGestureShortcut, whatever the mode. A long press shows
 * an AppSearchPanel view built with the "MEMORY" key on the launcher under the tag "BIND_VIEW". A
 * single tap inside the gauge centre either launches a stored app or opens storage settings. The
 * mode given at construction decides whether target is handled as a StorageGaugeView (mode 0) or a
 * MemoryGauge (any other value), so the view passed in must match the mode.
 */
package ui.gauge;

import android.content.Context;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.bindapp.AppSearchPanel;
import app.launcher.util.ActionTarget;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;

public final class ClockActions extends ActionTarget {
    /**
     * The second constructor context, used only to open storage settings on a tap; the first
     * context goes to the ActionTarget superclass.
     */
    public final Context context;
    public final RelativeLayout target;
    /**
     * 0 selects StorageGaugeView handling and any other value selects MemoryGauge handling; target
     * is cast to match, so a wrong view type throws ClassCastException on a long press or tap.
     */
    public final int mode;

    public ClockActions(RelativeLayout relativeLayout, Context context, Context context2, int mode) {
        super(context);
        this.mode = mode;
        this.target = relativeLayout;
        this.context = context2;
    }

    @Override
    public final void onDoubleTap() {
        switch (mode) {
            case 0:
                Launcher.instance.runGestureShortcut(5);
                break;
            default:
                Launcher.instance.runGestureShortcut(5);
                break;
        }
    }

    @Override
    public final void onLongPress() {
        int mode = this.mode;
        RelativeLayout target = this.target;
        switch (mode) {
            case 0:
                // The cast checks the view type for the mode, and getClass() throws
                // NullPointerException if target is null, both before any panel is shown.
                StorageGaugeView StorageGaugeView = (StorageGaugeView) target;
                StorageGaugeView.getClass();
                String str = "MEMORY";
                LauncherHelper.showViewOnLauncher(new AppSearchPanel().createView(null, str), "BIND_VIEW");
                break;
            default:
                MemoryGauge memoryGauge = (MemoryGauge) target;
                memoryGauge.getClass();
                LauncherHelper.showViewOnLauncher(new AppSearchPanel().createView(null, "MEMORY"), "BIND_VIEW");
                break;
        }
    }

    @Override
    public final void swipeUp() {
        switch (mode) {
            case 0:
                Launcher.instance.runGestureShortcut(1);
                break;
            default:
                Launcher.instance.runGestureShortcut(1);
                break;
        }
    }

    @Override
    public final void swipeDown() {
        switch (mode) {
            case 0:
                Launcher.instance.runGestureShortcut(2);
                break;
            default:
                Launcher.instance.runGestureShortcut(2);
                break;
        }
    }

    @Override
    public final void swipeRight() {
        switch (mode) {
            case 0:
                Launcher.instance.runGestureShortcut(4);
                break;
            default:
                Launcher.instance.runGestureShortcut(4);
                break;
        }
    }

    @Override
    public final void swipeLeft() {
        switch (mode) {
            case 0:
                Launcher.instance.runGestureShortcut(3);
                break;
            default:
                Launcher.instance.runGestureShortcut(3);
                break;
        }
    }

    @Override
    public final void onSingleTap(MotionEvent event) {
        switch (mode) {
            case 0:
                // Only the initial down event is handled, so move and up events from the same tap
                // do nothing.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    StorageGaugeView StorageGaugeView = (StorageGaugeView) target;
                    // The touch x is stored in the gauge's spare field and then read back for the
                    // hit test.
                    StorageGaugeView.spare = event.getX();
                    float y = event.getY();
                    // Only react to touches inside the square around the gauge centre
                    if (StorageGaugeView.spare > StorageGaugeView.centerX - StorageGaugeView.gradientOffset && StorageGaugeView.spare < StorageGaugeView.centerX + StorageGaugeView.gradientOffset) {
                        // The bounds are strict: with centerY 200 and gradientOffset 50, y must
                        // lie in (150, 250), so a touch exactly on the edge is ignored.
                        if (y > StorageGaugeView.centerY - StorageGaugeView.gradientOffset && y < StorageGaugeView.centerY + StorageGaugeView.gradientOffset) {

                            // If a default memory activity has been chosen, its stored key is
                            // launched (empty string if unset); otherwise the system storage
                            // settings open through the second constructor context.
                            if (AppState.getInstance().settings.getBoolean(R.string.pref_key__is_default_memory_changed, false)) {
                                LauncherHelper.launchAppFromKey(AppState.getInstance().settings.getString(R.string.pref_key__default_memory_activity_pkg, ""));
                            } else {
                                LauncherHelper.openStorageSettings(context);
                            }

                        }
                    }
                    break;
                }
                break;
            default:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    MemoryGauge memoryGauge = (MemoryGauge) target;

                    memoryGauge.spare = event.getX();
                    float y = event.getY();
                    // Same square test as mode 0, but its half-size is the MemoryGauge margin
                    // instead of gradientOffset.
                    if (memoryGauge.spare > memoryGauge.centerX - memoryGauge.margin && memoryGauge.spare < memoryGauge.centerX + memoryGauge.margin) {
                        if (y > memoryGauge.centerY - memoryGauge.margin && y < memoryGauge.centerY + memoryGauge.margin) {

                            if (AppState.getInstance().settings.getBoolean(R.string.pref_key__is_default_memory_changed, false))
                                LauncherHelper.launchAppFromKey(AppState.getInstance().settings.getString(R.string.pref_key__default_memory_activity_pkg, ""));
                            else {
                                LauncherHelper.openStorageSettings(context);
                            }
                        }
                    }
                    break;
                }
                break;
        }
    }
}
