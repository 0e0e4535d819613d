package app.launcher.events;

import android.view.View;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.util.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import panel.OnClickAction;
import app.launcher.util.RsaStringDecryptor;

public final class SlidingPanelStateHandler {
    public final Launcher launcher;
    public final RelativeLayout panelLayout;
    public SlidingPanelStateHandler(Launcher launcher, RelativeLayout panelLayout) {
        this.launcher = launcher;
        this.panelLayout = panelLayout;
    }
    public final void onPanelStateChanged(OnClickAction state) {

        if (state.equals(OnClickAction.COLLAPSED)) {
            launcher.overlayLayout.setAlpha(0f);
            this.panelLayout.setAlpha(1f);
            this.panelLayout.setClickable(true);
            this.panelLayout.setVisibility(View.VISIBLE);
            launcher.scaleFactor = 0f;
            if (RsaStringDecryptor.prefs != null) {
                CustomViewPager pager = Launcher.instance.appPager;
                if (pager != null) {
                    pager.setPagingEnabled(true);
                }
            }
            SlidingUpPanelLayout panel = launcher.slidingPanel;
            if (panel != null) {
                panel.setTouchEnabled(true);

            }
        } else if (state.equals(OnClickAction.EXPANDED)) {
            launcher.overlayLayout.setAlpha(1f);
            this.panelLayout.setVisibility(View.GONE);
            this.panelLayout.setAlpha(0f);
            this.panelLayout.setClickable(false);
            launcher.scaleFactor = 1f;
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
