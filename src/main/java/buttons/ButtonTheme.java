package buttons;

/** Home-widget slot of the battery gauge (ViewRefresher.search). */
public interface ButtonTheme {
}
