/*
 * Confirms a rename on click. It copies the editor text to the icon view's label, returns the
 * editor and the edit icon to their idle look, restores the editor's size with no margin, and
 * saves the name through FolderView.saveAppName.
 */
package app.folder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.view.LauncherIconView;
import model.AppInfo;

public final class RenameClickListener implements View.OnClickListener {

	public final FolderView folder;

	public final int width;

	public final int height;

	public final LauncherIconView appView;

	public RenameClickListener(final FolderView folder, final LauncherIconView appView, final int width, final int height, final Launcher launcher) {

		this.folder = folder;
		this.appView = appView;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void onClick(final View view) {

		final FolderView folder = this.folder;

		final String editedName = folder.nameEditor.getText().toString();

		appView.setAppName(editedName);

		folder.nameEditor.clearFocus();

		// The field ends disabled but marked focusable again below, the same disabled state the
		// Back-key cancel in FolderNameEditText leaves.
		folder.nameEditor.setEnabled(false);
		folder.nameEditor.setBackgroundColor(Color.TRANSPARENT);
		folder.editIcon.setImageResource(R.drawable.edit);
		folder.editIcon.setVisibility(View.INVISIBLE);

		final RelativeLayout.LayoutParams nameEditTextLayoutParams = new RelativeLayout.LayoutParams(
			this.width,
			this.height
		);

		// Zero margins undo the right margin of twice the height that EditFocusListener adds while
		// editing.
		nameEditTextLayoutParams.setMargins(0, 0, 0, 0);
		nameEditTextLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
		nameEditTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		folder.nameEditor.setLayoutParams(nameEditTextLayoutParams);

		FolderView.saveAppName(folder, appView.getConfiguredApp(), folder.nameEditor);

		folder.nameEditor.setFocusable(true);

		folder.nameEditor.setFocusableInTouchMode(true);
	}
}
