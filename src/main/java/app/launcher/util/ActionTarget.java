package app.launcher.util;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import allapps.GestureHandler;

/**
 * Touch handler of the home page and its widgets: feeds every touch to a GestureDetector over
 * allapps.GestureHandler (type 2), which calls back the gestures below. The five gesture callbacks run
 * Launcher.runGestureShortcut(1..5) in the subclasses: 1 swipe up, 2 swipe down, 3 swipe left, 4 swipe right,
 * 5 double tap.
 */
public abstract class ActionTarget implements View.OnTouchListener {
    public final GestureDetector gestureDetector;

    public ActionTarget(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureHandler(this));
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        return this.gestureDetector.onTouchEvent(event);
    }

    // Gesture 1.
    public abstract void swipeUp();

    // Gesture 2.
    public abstract void swipeDown();

    // Gesture 3.
    public abstract void swipeLeft();

    // Gesture 4.
    public abstract void swipeRight();

    // Gesture 5.
    public abstract void onDoubleTap();

    public abstract void onLongPress();

    // A confirmed single tap; the event is the tap's ACTION_DOWN.
    public abstract void onSingleTap(MotionEvent event);
}
