/*
 * Holds a SwipeDismissBehavior along with pointer state; activePointerId starts at -1,
 * MotionEvent's value for no valid pointer.
 */
package app.swipe;

import com.google.android.material.behavior.SwipeDismissBehavior;

public final class SwipeDismissCallback {
    public final SwipeDismissBehavior behavior;
    public int activePointerId;
    public int originX;

    public SwipeDismissCallback(SwipeDismissBehavior swipeDismissBehavior) {
        this.behavior = swipeDismissBehavior;
        this.activePointerId = -1;
    }
}
