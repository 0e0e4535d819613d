package app.launcher.view;

/** A home icon registered in ViewRefresher.views (implemented by LauncherIconView). */
public interface IconHost {
}
