/*
 * Switches the folder's name editor between an editing look and an idle look as it gains or loses
 * focus. Gaining focus resizes the editor, shows the edit icon with its confirm image and tints
 * the editor's background. Losing focus clears the tint, hides the icon with its edit image and
 * leaves the editor enabled.
 */
package app.folder;

import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.R;

public final class EditFocusListener implements View.OnFocusChangeListener {

	public final int width;

	public final int height;

	public final FolderView folder;

	public EditFocusListener(final FolderView folder, final int width, final int height) {

		this.folder = folder;
		this.width = width;
		this.height = height;
	}

	@Override
	public final void onFocusChange(final View view, final boolean hasFocus) {

		final FolderView folder = this.folder;

		if (hasFocus) {

			final RelativeLayout.LayoutParams nameEditTextLayoutParams = new RelativeLayout.LayoutParams(
				this.width,
				this.height
			);

			// Leaves a right margin of twice the height; a height of 40 gives an 80-px margin.
			nameEditTextLayoutParams.setMargins(0, 0, this.height * 2, 0);
			nameEditTextLayoutParams.addRule(RelativeLayout.ALIGN_LEFT);
			nameEditTextLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
			folder.nameEditor.setLayoutParams(nameEditTextLayoutParams);

			folder.editIcon.setVisibility(View.VISIBLE);
			folder.editIcon.setImageResource(R.drawable.right);

			folder.nameEditor.setBackgroundColor(Color.parseColor("#33FFFFFF"));
		} else {

			folder.nameEditor.setBackgroundColor(Color.TRANSPARENT);
			folder.editIcon.setImageResource(R.drawable.edit);
			folder.editIcon.setVisibility(View.INVISIBLE);
			folder.nameEditor.setEnabled(true);
		}
	}
}
