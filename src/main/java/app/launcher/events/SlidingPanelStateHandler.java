/*
 * Keeps launcher state in step with a SlidingUpPanelLayout. scaleFactor follows the drag offset.
 * When the panel settles collapsed or expanded, the handler swaps which of overlayLayout and
 * panelLayout is shown and toggles pager paging and panel touch. Other panel states change nothing
 * here.
 */
package app.launcher.events;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.util.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import app.launcher.util.RsaStringDecryptor;

public final class SlidingPanelStateHandler implements SlidingUpPanelLayout.PanelSlideListener {
    public final Launcher launcher;
    public final RelativeLayout panelLayout;
    public SlidingPanelStateHandler(Launcher launcher, RelativeLayout panelLayout) {
        this.launcher = launcher;
        this.panelLayout = panelLayout;
    }
    @Override
    public final void onPanelSlide(View panelView, float slideOffset) {
        // 0 = collapsed, 1 = expanded, in between = dragging (icon long-presses wait while dragging)
        launcher.scaleFactor = slideOffset;
    }

    @Override
    public final void onPanelStateChanged(View panelView, PanelState previousState, PanelState state) {

        // Collapsed shows panelLayout and hides the overlay. Paging resumes only when
        // RsaStringDecryptor.prefs is non-null.
        if (state.equals(PanelState.COLLAPSED)) {
            launcher.overlayLayout.setAlpha(0f);
            this.panelLayout.setAlpha(1f);
            this.panelLayout.setClickable(true);
            this.panelLayout.setVisibility(View.VISIBLE);
            // Setting 0 explicitly makes scaleFactor exact, regardless of the last offset the
            // slide callback reported.
            launcher.scaleFactor = 0f;
            if (RsaStringDecryptor.prefs != null) {
                CustomViewPager pager = Launcher.instance.appPager;
                if (pager != null) {
                    pager.setPagingEnabled(true);
                }
            }
            SlidingUpPanelLayout panel = launcher.slidingPanel;
            if (panel != null) {
                // Panel touch is re-enabled on every collapse, even when the paging change above
                // was skipped.
                panel.setTouchEnabled(true);

            }
        } else if (state.equals(PanelState.EXPANDED)) {
            // Expanded reverses each collapsed step: the overlay becomes opaque, panelLayout is
            // gone and not clickable, and scaleFactor is 1.
            launcher.overlayLayout.setAlpha(1f);
            this.panelLayout.setVisibility(View.GONE);
            this.panelLayout.setAlpha(0f);
            this.panelLayout.setClickable(false);
            launcher.scaleFactor = 1f;
            // The paging change is gated on RsaStringDecryptor.prefs, while the panel touch change
            // below is not.
            if (RsaStringDecryptor.prefs != null) {
                CustomViewPager pager = Launcher.instance.appPager;
                if (pager != null) {
                    pager.setPagingEnabled(false);
                }
            }
            SlidingUpPanelLayout panel = launcher.slidingPanel;
            if (panel != null) {
                panel.setTouchEnabled(false);

            }
        }

    }

}
