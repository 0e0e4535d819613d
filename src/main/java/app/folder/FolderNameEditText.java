/*
 * Edit field for a folder's name that treats Back, seen before the keyboard gets it, as cancel: it
 * drops focus, clears the tint, hides the edit icon and disables the field.
 */
package app.folder;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

public final class FolderNameEditText extends EditText {

	public final FolderView folder;

	public FolderNameEditText(final FolderView folder, final Launcher launcher) {

		super(launcher);

		this.folder = folder;
	}

	@Override
	public final boolean onKeyPreIme(final int keyCode, final KeyEvent event) {

		if (keyCode == KeyEvent.KEYCODE_BACK) {

			final FolderView folder = this.folder;

			folder.nameEditor.clearFocus();

			folder.nameEditor.setBackgroundColor(Color.TRANSPARENT);

			folder.editIcon.setImageResource(R.drawable.edit);
			folder.editIcon.setVisibility(View.INVISIBLE);

			folder.nameEditor.setEnabled(false);
		}
		// Returning false lets Back still reach the keyboard and its normal handling.
		return false;
	}
}
