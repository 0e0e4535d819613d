/*
 * Holds a Material checkbox and a mutable CheckBoxCallback slot that is set after construction.
 */
package app.holder;

import app.checkbox.CheckBoxCallback;

import com.google.android.material.checkbox.MaterialCheckBox;

public final class AppHolder {

	public final MaterialCheckBox checkBox;

	public AppHolder(final MaterialCheckBox view) {

		this.checkBox = view;

	}

	public CheckBoxCallback data;
}
