package app.drawer;

/**
 * Listener of the drawer's A-Z strip (AlphabetIndexView.listener). The strip itself scrolls the drawer to the
 * touched section through the listener's owner (AlphabetClickListener case 3), so the interface has no method.
 */
public interface AlphabetSelectionListener {
}
