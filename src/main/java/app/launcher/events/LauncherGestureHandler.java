/*
 * Turns gestures delivered through ActionTarget into launcher actions, and kind decides how owner
 * is treated. Swipes and double tap always call runGestureShortcut with a fixed code: up 1, down
 * 2, left 3, right 4, double tap 5. Kind 0 uses owner as the Launcher, kind 1 uses the
 * LauncherPagerAdapter's launcher, and every other kind uses Launcher.instance. Long press shrinks
 * the pager for kinds 2 to 7. A single tap acts only for kind 3, where it opens settings.
 */
package app.launcher.events;

import android.content.Context;
import android.view.MotionEvent;

import com.lw.circuituilauncher.Launcher;

import ui.gauge.ClockView;
import ui.gauge.GaugeView;
import ui.gauge.GaugeView2;
import ui.gauge.LoadingSpinnerLayout;
import ui.gauge.RadarDialView;
import pager.PagerView;
import app.launcher.util.ActionTarget;
import app.launcher.util.LauncherHelper;

// Gesture listener implementation
public final class LauncherGestureHandler extends ActionTarget {
    /**
     * Wherever a branch casts owner, the kind fixes its type: 0 Launcher, 1 LauncherPagerAdapter,
     * 2 PagerView, 3 ClockView, 4 RadarDialView, 5 GaugeView, 6 LoadingSpinnerLayout, 7
     * GaugeView2. A mismatch throws ClassCastException.
     */
    public final int kind;
    /**
     * Typed as Object because its class depends on kind.
     */
    public final Object owner;

    public LauncherGestureHandler(Object owner, Context context, int kind) {
        super(context);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onDoubleTap() {
        // Every kind passes shortcut 5; only the way the Launcher is reached differs.
        switch (this.kind) {
            case 0:
                ((Launcher) this.owner).runGestureShortcut(5);
                return;
            // Kind 1 reaches the launcher through the adapter's launcher field instead of the
            // static instance.
            case 1:
                ((LauncherPagerAdapter) this.owner).launcher.runGestureShortcut(5);
                return;
            case 2:
                // Kinds 2 to 6 and the default use the static Launcher.instance, which must be
                // non-null here.
                Launcher.instance.runGestureShortcut(5);
                return;
            case 3:
                Launcher.instance.runGestureShortcut(5);
                return;
            case 4:
                Launcher.instance.runGestureShortcut(5);
                return;
            case 5:
                Launcher.instance.runGestureShortcut(5);
                return;
            case 6:
                Launcher.instance.runGestureShortcut(5);
                return;
            default:
                Launcher.instance.runGestureShortcut(5);
        }
    }

    @Override
    public final void onSingleTap(MotionEvent event) {
        // Only kind 3 has a visible effect on a single tap. Every other kind returns without
        // changing anything.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2:
                event.getAction();
                return;
            case 3:
                // Only the press event is tested, so other actions in the same touch are ignored.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    ClockView clockView = (ClockView) this.owner;
                    // The press x coordinate is written into clockView.scale, which then serves as
                    // the x value for the hit test below.
                    clockView.scale = event.getX();
                    float y = event.getY();
                    // The hit zone is 4 units wide around centerX and 4 units tall just below
                    // centerY, with all bounds exclusive. For example, centerX 500, centerY 500
                    // and unit 20 accept x in (460, 540) and y in (500, 580).
                    if (clockView.scale > clockView.centerX - clockView.unit * 2.0F && clockView.scale < clockView.centerX + clockView.unit * 2.0F) {
                        if (y > clockView.centerY) {
                            if (y < clockView.centerY + clockView.unit * 4.0F) {
                                LauncherHelper.showSettingsView();
                            }
                        }
                    }
                }
                return;
            case 4:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    RadarDialView radarDial = (RadarDialView) this.owner;
                    event.getX();
                    int state = RadarDialView.STATE_IDLE;
                    radarDial.getClass();
                    event.getY();
                }
                return;

            case 5:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    GaugeView gauge = (GaugeView) this.owner;
                    event.getX();
                    int offset = GaugeView.ZERO_OFFSET;
                    gauge.getClass();
                    event.getY();
                }
                return;
            case 6:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    LoadingSpinnerLayout spinner = (LoadingSpinnerLayout) this.owner;
                    event.getX();
                    int index = LoadingSpinnerLayout.NO_INDEX;
                    spinner.getClass();
                    event.getY();
                }
                return;
            case 7:
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    GaugeView2 gauge2 = (GaugeView2) this.owner;
                    event.getX();
                    int index = GaugeView2.DEFAULT_INDEX;
                    gauge2.getClass();
                    event.getY();
                }
                return;
            default:
                return;
        }
    }

    @Override
    public final void onLongPress() {
        // Kinds 2 to 7 shrink the pager on long press. Kinds 0 and 1 and any other value do
        // nothing.
        switch (this.kind) {
            case 0:
                return;
            case 1:
                return;
            case 2: {
                // The cast and getClass call throw unless owner is a non-null PagerView, and this
                // happens before shrinkPager runs.
                PagerView pagerView = (PagerView) this.owner;
                int page = PagerView.DEFAULT_PAGE;
                pagerView.getClass();
                Launcher.instance.getClass();
                // shrinkPager is static. The getClass call on Launcher.instance throws
                // NullPointerException first if no instance exists.
                Launcher.shrinkPager();
                return;
            }
            case 3:
                Launcher.instance.getClass();
                Launcher.shrinkPager();
                return;
            case 4: {
                RadarDialView radarDial = (RadarDialView) this.owner;
                int state = RadarDialView.STATE_IDLE;
                radarDial.getClass();
                Launcher.instance.getClass();
                Launcher.shrinkPager();
                return;
            }
            case 5: {
                GaugeView gauge = (GaugeView) this.owner;
                int offset = GaugeView.ZERO_OFFSET;
                gauge.getClass();
                Launcher.instance.getClass();
                Launcher.shrinkPager();
                return;
            }
            case 6: {
                LoadingSpinnerLayout spinner = (LoadingSpinnerLayout) this.owner;
                int index = LoadingSpinnerLayout.NO_INDEX;
                spinner.getClass();
                Launcher.instance.getClass();
                Launcher.shrinkPager();
                return;
            }
            case 7: {
                GaugeView2 gauge2 = (GaugeView2) this.owner;
                int index = GaugeView2.DEFAULT_INDEX;
                gauge2.getClass();
                Launcher.instance.getClass();
                Launcher.shrinkPager();
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void swipeUp() {
        // Swipe up passes shortcut 1 for every kind; kinds 0 and 1 take the Launcher from owner.
        switch (this.kind) {
            case 0:
                ((Launcher) this.owner).runGestureShortcut(1);
                return;
            case 1:
                ((LauncherPagerAdapter) this.owner).launcher.runGestureShortcut(1);
                return;
            case 2:
                Launcher.instance.runGestureShortcut(1);
                return;
            case 3:
                Launcher.instance.runGestureShortcut(1);
                return;
            case 4:
                Launcher.instance.runGestureShortcut(1);
                return;
            case 5:
                Launcher.instance.runGestureShortcut(1);
                return;
            case 6:
                Launcher.instance.runGestureShortcut(1);
                return;
            default:
                Launcher.instance.runGestureShortcut(1);
        }
    }

    @Override
    public final void swipeRight() {
        // Swipe right passes shortcut 4 for every kind, using the same Launcher lookup as the
        // other gestures.
        switch (this.kind) {
            case 0:
                ((Launcher) this.owner).runGestureShortcut(4);
                return;
            case 1:
                ((LauncherPagerAdapter) this.owner).launcher.runGestureShortcut(4);
                return;
            case 2:
                Launcher.instance.runGestureShortcut(4);
                return;
            case 3:
                Launcher.instance.runGestureShortcut(4);
                return;
            case 4:
                Launcher.instance.runGestureShortcut(4);
                return;
            case 5:
                Launcher.instance.runGestureShortcut(4);
                return;
            case 6:
                Launcher.instance.runGestureShortcut(4);
                return;
            default:
                Launcher.instance.runGestureShortcut(4);
        }
    }

    @Override
    public final void swipeDown() {
        // Swipe down passes shortcut 2 for every kind.
        switch (this.kind) {
            case 0:
                ((Launcher) this.owner).runGestureShortcut(2);
                return;
            case 1:
                ((LauncherPagerAdapter) this.owner).launcher.runGestureShortcut(2);
                return;
            case 2:
                Launcher.instance.runGestureShortcut(2);
                return;
            case 3:
                Launcher.instance.runGestureShortcut(2);
                return;
            case 4:
                Launcher.instance.runGestureShortcut(2);
                return;
            case 5:
                Launcher.instance.runGestureShortcut(2);
                return;
            case 6:
                Launcher.instance.runGestureShortcut(2);
                return;
            default:
                Launcher.instance.runGestureShortcut(2);
        }
    }

    @Override
    public final void swipeLeft() {
        // Swipe left passes shortcut 3 for every kind.
        switch (this.kind) {
            case 0:
                ((Launcher) this.owner).runGestureShortcut(3);
                return;
            case 1:
                ((LauncherPagerAdapter) this.owner).launcher.runGestureShortcut(3);
                return;
            case 2:
                Launcher.instance.runGestureShortcut(3);
                return;
            case 3:
                Launcher.instance.runGestureShortcut(3);
                return;
            case 4:
                Launcher.instance.runGestureShortcut(3);
                return;
            case 5:
                Launcher.instance.runGestureShortcut(3);
                return;
            case 6:
                Launcher.instance.runGestureShortcut(3);
                return;
            default:
                Launcher.instance.runGestureShortcut(3);
        }
    }

}
