// Stand-in for the SlidingUpPanelLayout library: com.sothree.slidinguppanel:library:3.4.0 is served with the API this
// code calls, but its classes need android.support.v4 classes that are not served (its POM names support-v4 26.0.2;
// support-compat 26.1.0, which is served, clashes with AndroidX core's resources under aapt).
package com.sothree.slidinguppanel;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * A plain frame: the first child is the main content, the second child is the panel. Collapsed, the panel shows only
 * its top panelHeight pixels at the bottom; expanded, it covers the layout. State changes reach the slide listeners.
 */
public class SlidingUpPanelLayout extends FrameLayout {

    public enum PanelState {
        EXPANDED,
        COLLAPSED
    }

    public interface PanelSlideListener {
        void onPanelSlide(View panel, float slideOffset);

        void onPanelStateChanged(View panel, PanelState previousState, PanelState newState);
    }

    private final List<PanelSlideListener> panelSlideListeners = new ArrayList<>();
    private PanelState panelState = PanelState.COLLAPSED;
    private int panelHeight;
    private boolean touchEnabled = true;

    public SlidingUpPanelLayout(Context context) {
        super(context);
    }

    public SlidingUpPanelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setPanelHeight(int height) {
        panelHeight = height;
        placePanel();
    }

    public void setShadowHeight(int height) {
        // The stand-in draws no shadow.
    }

    public void setTouchEnabled(boolean enabled) {
        touchEnabled = enabled;
    }

    public PanelState getPanelState() {
        return panelState;
    }

    public void setPanelState(PanelState state) {
        if (state == null || state == panelState) {
            return;
        }
        PanelState previous = panelState;
        panelState = state;
        placePanel();
        View panel = getChildCount() > 1 ? getChildAt(1) : null;
        for (PanelSlideListener listener : new ArrayList<>(panelSlideListeners)) {
            listener.onPanelSlide(panel, state == PanelState.EXPANDED ? 1f : 0f);
            listener.onPanelStateChanged(panel, previous, state);
        }
    }

    public void addPanelSlideListener(PanelSlideListener listener) {
        panelSlideListeners.add(listener);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        placePanel();
    }

    private void placePanel() {
        if (getChildCount() < 2) {
            return;
        }
        View panel = getChildAt(1);
        panel.setTranslationY(panelState == PanelState.EXPANDED ? 0f : Math.max(0, getHeight() - panelHeight));
    }
}
