// Library copies moved here from SwipeDismissCallback.java: Material's SwipeDismissBehavior drag callback (Snackbar swipe-to-dismiss)
// written against obfuscated library classes that exist nowhere (com.bumptech.glide.d_2 = ViewDragHelper.Callback,
// androidx.fragment.app.n_2, androidx.lifecycle.n0_2, x4.j_2/x4.o_2 = BaseTransientBottomBar/SnackbarManager, i0.a1_2 = ViewCompat)
// and SwipeDismissBehavior fields that the real class does not expose. No launcher job reaches them. The build leaves this file out.
package app.swipe;

import android.view.View;
import android.view.ViewParent;
import androidx.fragment.app.n_2;
import androidx.lifecycle.n0_2;
import com.bumptech.glide.d_2;
import i0.a1_2;
import java.util.WeakHashMap;
import x4.j_2;
import x4.o_2;

/**
 * activePointerId is -1 while no drag is running. A view is captured only in that free state or by
 * the pointer that already holds it, and only if behavior.r accepts the child.
 */
abstract class SwipeDismissCallbackLibraryCopies extends d_2 {
    @Override // com.bumptech.glide.d_2
    public final boolean C(int pointerId, View child) {
        int capturedPointerId = this.activePointerId;
        return (capturedPointerId == -1 || capturedPointerId == pointerId) && this.behavior.r(child);
    }

    @Override // com.bumptech.glide.d_2
    public final int h(View child, int left) {
        int minLeft;
        int maxLeft;
        WeakHashMap weakHashMap = a1_2.a;
        boolean isRtl = child.getLayoutDirection() == 1;
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // e 0 allows dragging only to the end side (right in left-to-right layout, left in
        // right-to-left), 1 only to the opposite side, and any other value to both sides, each up
        // to one child width from originX.
        int swipeDirection = swipeDismissBehavior.e;
        // Limits the drag to the side(s) the behavior allows.
        if (swipeDirection == 0) {
            if (isRtl) {
                minLeft = this.originX - child.getWidth();
                maxLeft = this.originX;
            } else {
                minLeft = this.originX;
                maxLeft = child.getWidth() + minLeft;
            }
        } else if (swipeDirection != 1) {
            minLeft = this.originX - child.getWidth();
            maxLeft = child.getWidth() + this.originX;
        } else if (isRtl) {
            minLeft = this.originX;
            maxLeft = child.getWidth() + minLeft;
        } else {
            minLeft = this.originX - child.getWidth();
            maxLeft = this.originX;
        }
        // Clamps the proposed left into [minLeft, maxLeft]; e.g. with originX 0, width 300, e 0
        // and left-to-right layout the range is 0..300, so a proposed left of -50 becomes 0 and
        // 420 becomes 300.
        return Math.min(Math.max(minLeft, left), maxLeft);
    }

    @Override // com.bumptech.glide.d_2
    public final int i(View child, int top) {
        // Returning the current top keeps the vertical position fixed, so the drag is horizontal
        // only.
        return child.getTop();
    }

    @Override // com.bumptech.glide.d_2
    public final int o(View child) {
        // The child width is reported as the horizontal drag range.
        return child.getWidth();
    }

    @Override // com.bumptech.glide.d_2
    public final void t(int pointerId, View child) {
        // Remembers the capturing pointer and the child's left at capture; h, v and w measure
        // every offset from this originX.
        this.activePointerId = pointerId;
        this.originX = child.getLeft();
        ViewParent parent = child.getParent();
        if (parent == null) {
            return;
        }
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // d is true only while the parent is told not to intercept touches and is reset straight
        // after; with no parent neither step runs.
        swipeDismissBehavior.d = true;
        parent.requestDisallowInterceptTouchEvent(true);
        swipeDismissBehavior.d = false;
    }

    @Override // com.bumptech.glide.d_2
    public final void u(int state) {
        n_2 listener = this.behavior.b;
        if (listener == null) {
            return;
        }
        // State 0 calls e on o_2.b() with the listener's j_2 t value, and states 1 and 2 call d
        // with it; other states and a null listener do nothing.
        if (state == 0) {
            o_2.b().e(((j_2) listener.i).t);
        } else if (state == 1 || state == 2) {
            o_2.b().d(((j_2) listener.i).t);
        }
    }

    @Override // com.bumptech.glide.d_2
    public final void v(View child, int left, int top) {
        // Alpha fades linearly between g and h child widths from the origin; e.g. width 400, g 0.1
        // and h 0.6 give 40 and 240, so a distance of 140 gives alpha 1 - 100/200 = 0.5.
        float fadeStart = child.getWidth() * this.behavior.g;
        float fadeEnd = child.getWidth() * this.behavior.h;
        float distance = Math.abs(left - this.originX);
        float alpha;
        if (distance <= fadeStart) {
            alpha = 1.0f;
        } else if (distance >= fadeEnd) {
            alpha = 0.0f;
        } else {
            alpha = Math.min(Math.max(0.0f, 1.0f - ((distance - fadeStart) / (fadeEnd - fadeStart))), 1.0f);
        }
        child.setAlpha(alpha);
    }

    @Override // com.bumptech.glide.d_2
    public final void w(View child, float velocityX, float velocityY) {
        boolean dismiss;
        int targetLeft;
        // Clearing the pointer lets C capture again with any pointer.
        this.activePointerId = -1;
        int childWidth = child.getWidth();
        SwipeDismissBehavior swipeDismissBehavior = this.behavior;
        // A fling decides by direction: e 2 dismisses on any nonzero fling, e 0 and 1 need a fling
        // toward their allowed side (mirrored in right-to-left layout), and other values never
        // dismiss.
        if (velocityX != 0.0f) {
            WeakHashMap weakHashMap = a1_2.a;
            boolean isRtl = child.getLayoutDirection() == 1;
            int swipeDirection = swipeDismissBehavior.e;
            if (swipeDirection == 2) {
                dismiss = true;
            } else if (swipeDirection == 0) {
                if (isRtl) {
                    dismiss = velocityX < 0.0f;
                } else {
                    dismiss = velocityX > 0.0f;
                }
            } else if (swipeDirection == 1) {
                if (isRtl) {
                    dismiss = velocityX > 0.0f;
                } else {
                    dismiss = velocityX < 0.0f;
                }
            } else {
                dismiss = false;
            }
        } else {
            int distance = child.getLeft() - this.originX;
            int threshold = Math.round(child.getWidth() * swipeDismissBehavior.f);
            // With no horizontal velocity the drag distance must reach f child widths; e.g. width
            // 400 and f 0.5 give a threshold of 200, so a 250 pixel drag either way dismisses.
            dismiss = Math.abs(distance) >= threshold;
        }
        if (dismiss) {
            // A leftward fling always leaves to the left; otherwise the child leaves on the side
            // it was dragged to, one width past the origin, while a kept child returns to originX.
            if (!(velocityX < 0.0f)) {
                if (child.getLeft() < this.originX) {
                    targetLeft = this.originX - childWidth;
                } else {
                    targetLeft = this.originX + childWidth;
                }
            } else {
                targetLeft = this.originX - childWidth;
            }
        } else {
            targetLeft = this.originX;
        }
        // If a.o accepts the target, an n0_2 runnable carrying the dismiss flag is posted for the
        // next animation frame; otherwise a dismissal calls the listener's l with the child at
        // once, and a kept child gets no call.
        if (swipeDismissBehavior.a.o(targetLeft, child.getTop())) {
            WeakHashMap weakHashMap2 = a1_2.a;
            child.postOnAnimation(new n0_2(swipeDismissBehavior, child, dismiss));
        } else if (dismiss) {
            n_2 listener = swipeDismissBehavior.b;
            if (listener != null) {
                listener.l(child);
            }
        }
    }
}
