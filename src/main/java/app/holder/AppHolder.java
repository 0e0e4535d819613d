package app.holder;

import app.checkbox.CheckBoxCallback;

import com.google.android.material.checkbox.b_2;

public final class AppHolder {

	public final b_2 checkBox;

	public AppHolder(final b_2 view) {

		this.checkBox = view;

	}

	public CheckBoxCallback data;
}
