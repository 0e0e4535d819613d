package app.callbacks;

/** Told when an action started from a dialog is done (MenuClickListener action 3: after App info), so it can close. */
public interface ActionCallback {
    void onComplete();
}
