package grid;

/** Home-widget slot of the calendar dial (ViewRefresher.grid). */
public interface GridLayoutView {
}
