package app.checkbox;

/** The item bound to a checkbox row (AppHolder.data); nothing is called on it. */
public interface CheckBoxCallback {
}
