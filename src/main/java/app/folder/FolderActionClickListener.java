/*
 * On click, mode 0 hides the folder and any other mode removes its dim layer; both act on the
 * FolderView given at construction.
 */
package app.folder;

import android.view.View;

public final class FolderActionClickListener implements View.OnClickListener {

	public final int mode;

	public final FolderView folder;

	public FolderActionClickListener(final FolderView folder, final int mode) {

		this.mode = mode;

		this.folder = folder;
	}

	@Override
	public final void onClick(final View view) {

		switch (this.mode) {

			case 0: {

				this.folder.hideFolder();
				break;
			}

			default: {

				this.folder.removeDimLayer();

				break;
			}

		}
	}
}
