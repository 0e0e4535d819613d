package navigation;

/**
 * The page or dialog on top of the launcher (Launcher.backHandler).
 * onBackPressed: the Back key (usually pops one page; true when consumed).
 * onHomePressed: the Home key (usually clears every page; true when consumed).
 */
public interface BackHandler {
    boolean onBackPressed();

    boolean onHomePressed();
}
