/*
 * Adjusts the app pager and backgroundSettingView around a panel animation, with visible choosing
 * show or hide. A visible start sets a translucent pager background and sets
 * RsaStringDecryptor.initialized to true. A visible end shows the view. A hidden end clears the
 * background and sets the flag to false. Whenever the flag is false at the end, the pager
 * animation is cleared and the view is hidden.
 */
package app.launcher.events;

import android.graphics.Color;
import android.view.View;
import android.view.animation.Animation;

import com.lw.circuituilauncher.Launcher;

import app.launcher.util.RsaStringDecryptor;

public final class PanelAnimationListener implements Animation.AnimationListener {
    public final boolean visible;

    public PanelAnimationListener(boolean visible) {
        this.visible = visible;

    }



    @Override
    public final void onAnimationEnd(Animation animation) {
        boolean visible = this.visible;
        if (visible) {
            Launcher current = Launcher.instance;
            Launcher.instance.backgroundSettingView.setVisibility(View.VISIBLE);
        }

        if(!visible) {
            Launcher current = Launcher.instance;
            Launcher.instance.appPager.setBackgroundColor(Color.parseColor("#00FFFFFF"));
            RsaStringDecryptor.initialized = false;
        }

        // The flag is static, so this check reflects the most recent start or hide of any such
        // animation, not only this one.
        if (!RsaStringDecryptor.initialized) {

            Launcher current = Launcher.instance;
            Launcher.instance.appPager.clearAnimation();
            Launcher.instance.backgroundSettingView.setVisibility(View.GONE);

        }
    }
    @Override
    public final void onAnimationRepeat(Animation animation) {
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        if (this.visible) {
            Launcher current = Launcher.instance;
            Launcher.instance.appPager.setBackgroundColor(Color.parseColor("#33FFFFFF"));
            RsaStringDecryptor.initialized = true;

        }
    }
}
