/*
 * Commits a folder-name edit when the keyboard's Enter key or Done action fires. It drops focus,
 * hides the edit icon, sets the icon view's label to the typed text, saves the name through
 * FolderView.saveAppName and clears the editor's background.
 */
package app.folder;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.view.LauncherIconView;
import model.AppInfo;

public final class EditorActionListener implements TextView.OnEditorActionListener {

	public final FolderView folder;

	public final LauncherIconView appView;

	public EditorActionListener(final FolderView folder, final LauncherIconView appView, final Launcher launcher) {

		this.folder = folder;
		this.appView = appView;
	}

	@Override
	public final boolean onEditorAction(final TextView textView, final int actionId, final KeyEvent event) {

		// A null event, which comes with keyboard actions, still commits when the action is Done.
		if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) || actionId == EditorInfo.IME_ACTION_DONE) {

			final FolderView folder = this.folder;

			folder.nameEditor.clearFocus();

			folder.editIcon.setVisibility(View.INVISIBLE);
			folder.editIcon.setImageResource(R.drawable.edit);

			final String editedName = folder.nameEditor.getText().toString();

			appView.setAppName(editedName);

			FolderView.saveAppName(folder, appView.getConfiguredApp(), folder.nameEditor);

			folder.nameEditor.setBackgroundColor(Color.TRANSPARENT);
		}

		// Returns false in every case, so the editor's default action handling still runs.
		return false;
	}
}
