/*
 * Turns gestures on the battery widget (kind 0) or the clock widget (any other kind) into launcher
 * actions by overriding ActionTarget's callbacks. Swipes and double tap run numbered gesture
 * shortcuts. A long press shows the app chooser for this widget. A single tap inside the widget
 * bounds opens the app the user bound to it, or else the system battery or alarm screen.
 */
package ui.gauge;

import android.content.Context;
import android.content.Intent;
import android.provider.AlarmClock;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.bindapp.AppSearchPanel;
import app.launcher.util.ActionTarget;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;

/** Gestures of the battery gauge (kind 0) and the digital clock (kind 1). */
public final class GaugeTouchListener extends ActionTarget {
    public final RelativeLayout target;
    public final Context context;
    public final int width;
    public final int height;
    public final int kind;

    /**
     * Two contexts arrive: the first goes to ActionTarget, and the second is kept for starting
     * system screens. Width and height bound the area that accepts a tap.
     */
    public GaugeTouchListener(RelativeLayout target, Context context, int width, int height, Context context2, int kind) {
        super(context);
        this.target = target;
        this.width = width;
        this.height = height;
        this.context = context2;
        this.kind = kind;
    }

    /**
     * Each gesture has a fixed shortcut number: up 1, down 2, left 3, right 4, double tap 5.
     */
    @Override
    public final void swipeUp() {
        Launcher.instance.runGestureShortcut(1);
    }

    @Override
    public final void swipeDown() {
        Launcher.instance.runGestureShortcut(2);
    }

    @Override
    public final void swipeLeft() {
        Launcher.instance.runGestureShortcut(3);
    }

    @Override
    public final void swipeRight() {
        Launcher.instance.runGestureShortcut(4);
    }

    @Override
    public final void onDoubleTap() {
        Launcher.instance.runGestureShortcut(5);
    }

    // Opens the app chooser that binds an app to this widget.
    @Override
    public final void onLongPress() {
        switch (kind) {
            case 0:
                // The string given to createView tells the chooser which widget the picked app is
                // bound to. The panel is shown under the BIND_VIEW tag.
                LauncherHelper.showViewOnLauncher(new AppSearchPanel().createView(null, "BATTERY"), "BIND_VIEW");
                break;
            default:
                LauncherHelper.showViewOnLauncher(new AppSearchPanel().createView(null, "CLOCK"), "BIND_VIEW");
                break;
        }
    }

    // A tap on the widget opens the app bound to it, else the system battery / alarm-clock screen.
    @Override
    public final void onSingleTap(MotionEvent event) {
        // Only ACTION_DOWN counts as a tap here.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            return;
        }
        float x = event.getX();
        float y = event.getY();
        // Bounds are strict: with width 200, x must lie above 0 and below 200. A touch exactly on
        // an edge or outside the widget is dropped.
        if (!(x > 0 && x < width && y > 0 && y < height)) {
            return;
        }
        switch (kind) {
            case 0:
                // The flag records whether an app was bound. If so, its stored key is passed to
                // launchAppFromKey, defaulting to an empty string when no key is stored.
                if (AppState.getInstance().settings.getBoolean(R.string.pref_key__is_default_battery_changed, false)) {
                    LauncherHelper.launchAppFromKey(AppState.getInstance().settings.getString(R.string.pref_key__default_battery_activity_pkg, ""));
                } else {
                    openScreen(new Intent(Intent.ACTION_POWER_USAGE_SUMMARY));
                }
                break;
            default:
                if (AppState.getInstance().settings.getBoolean(R.string.pref_key__is_default_clock_changed, false)) {
                    LauncherHelper.launchAppFromKey(AppState.getInstance().settings.getString(R.string.pref_key__default_clock_activity_pkg, ""));
                } else {
                    openScreen(new Intent(AlarmClock.ACTION_SHOW_ALARMS));
                }
                break;
        }
    }

    /**
     * setFlags replaces any existing flags with NEW_TASK, then the stored context starts the
     * screen. Any failure, such as no app handling the action, is swallowed.
     */
    private void openScreen(Intent intent) {
        try {
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
