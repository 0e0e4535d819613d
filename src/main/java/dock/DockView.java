package dock;

/** Home-widget slot of the storage gauge (ViewRefresher.dock). */
public interface DockView {
}
