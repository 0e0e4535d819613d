package app.launcher.util;

/** The launcher's logger object (LauncherHelper.logger); its readers only take it into locals. */
public final class AppLogger {
}
