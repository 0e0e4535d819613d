/*
 * Clears the launcher screen on click; any kind other than 0 also sets the system bar colors from
 * two hex strings.
 */
package app.folder;

import android.view.View;

import app.launcher.util.LauncherHelper;

public final class ClickActionListener implements View.OnClickListener {

	public final int kind;

	public ClickActionListener(final int kind) {

		this.kind = kind;
	}

	@Override
	public final void onClick(final View view) {

		switch (this.kind) {

			case 0: {

				LauncherHelper.clearLauncherScreen();
				break;
			}

			default: {

				LauncherHelper.clearLauncherScreen();

				LauncherHelper.setSystemBarColors("00000000", "02000000");

				break;
			}
		}
	}
}
