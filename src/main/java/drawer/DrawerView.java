package drawer;

/** Home-widget slot of the digital clock (ViewRefresher.drawer): takes the theme palette. */
public interface DrawerView {
    void applyPalette(String[] colors);
}
