/*
 * Runs cleanup when an animation finishes: hides the custom keyboard, clears the static
 * FolderView.closing flag, clears the launcher screen and shows the app pager again; start and
 * repeat do nothing.
 */
package app.folder;

import android.view.View;
import android.view.animation.Animation;

import com.lw.circuituilauncher.Launcher;

import app.launcher.util.LauncherHelper;

public final class AnimationCallbacks implements Animation.AnimationListener {

	@Override
	public final void onAnimationStart(final Animation anim) { }

	@Override
	public final void onAnimationEnd(final Animation anim) {

		LauncherHelper.hideCustomKeyboard();
		FolderView.closing = false;
		LauncherHelper.clearLauncherScreen();

		Launcher.instance.appPager.setVisibility(View.VISIBLE);
	}

	@Override
	public final void onAnimationRepeat(final Animation anim) { }
}
