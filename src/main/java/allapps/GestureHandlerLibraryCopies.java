// Library copies (uCrop's GestureCropImageView / ZoomAnimator gesture code, type 3 of GestureHandler: the image-crop
// screen's pan and double-tap zoom; those uCrop internals exist nowhere and no launcher job reaches them): moved here
// from GestureHandler.java. The build leaves this file out.
package allapps;

import android.view.MotionEvent;

import com.yalantis.ucrop.view.GestureCropImageView;

import crop.ZoomAnimator;

abstract class GestureHandlerLibraryCopies {
    public int type;
    public final Object target;

    public GestureHandlerLibraryCopies(GestureCropImageView gestureCropImageView) {
        this(gestureCropImageView, 3);
    }

    // from GestureHandler.onDoubleTap(MotionEvent)
    public final boolean onDoubleTap(MotionEvent event) {
        switch (type){
            case 3:
                float targetScale = ((GestureCropImageView) target).getDoubleTapTargetScale();
                float x = event.getX();
                float y = event.getY();
                if (targetScale > ((GestureCropImageView) this.target).getMaxScale()) {
                    targetScale = ((GestureCropImageView) this.target).getMaxScale();
                }
                float currentScale = ((GestureCropImageView) this.target).getCurrentScale();
                ((GestureCropImageView) this.target).post(((GestureCropImageView) this.target).F = new ZoomAnimator((GestureCropImageView) this.target, currentScale, targetScale - currentScale, x, y));
                return super.onDoubleTap(event);
        }
        return super.onDoubleTap(event);
    }

    // from GestureHandler.onScroll(MotionEvent, MotionEvent, float, float)
    public final boolean onScroll(MotionEvent e1, MotionEvent motionEvent, float distanceX, float distanceY) {
        switch (type)
        {
            case 3:
                ((GestureCropImageView) this.target).b(-distanceX, -distanceY);
                return true;
        }
        return super.onScroll(e1, motionEvent, distanceX, distanceY);
    }
}
