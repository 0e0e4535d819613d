/*
 * Bundles five shared singletons into one object whose fields are fixed at construction. For
 * AppListManager, MusicPlayer, AppConfig and PhotoSlideshow, the constructor reuses the existing
 * static instance. When that instance is null, it creates one and publishes it back to that
 * static. getInstance hands out the static instance field and throws until something has assigned
 * it.
 */
package app.launcher.util;

import com.lw.circuituilauncher.Launcher;

import app.player.MusicPlayer;
import config.AppConfig;
import launcher.ui.PhotoSlideshow;

import java.util.ArrayList;

public final class AppState {

    public final AppListManager iconDatabase;

    public final MusicPlayer widgetStore;

    public final AppConfig preferences;

    public final IconPackSettings settings;

    public final PhotoSlideshow pendingList;

    public static AppState instance;

    public static AppState getInstance() {
        AppState appState = instance;
        if (appState == null) {
            throw new RuntimeException("Setup has not been initialised!");
        }
        return appState;
    }

    public AppState(Launcher context) {
        // Settings are copied from IconPackSettings.instance with no fallback, so this field is
        // null if that instance is unset.
        this.settings = IconPackSettings.instance;
        AppListManager iconDatabase = AppListManager.instance;

        if (iconDatabase == null) {
            iconDatabase= new AppListManager(context);
            AppListManager.instance = iconDatabase;
        }

        this.iconDatabase = iconDatabase;
        MusicPlayer widgetStore = MusicPlayer.current;

        if (widgetStore == null) {
            widgetStore = new MusicPlayer(context);
            MusicPlayer.current = widgetStore;
        }

        this.widgetStore = widgetStore;
        AppConfig preferences = AppConfig.instance;

        if (preferences == null) {
            preferences = new AppConfig();
            AppConfig.instance = preferences;
        }

        this.preferences = preferences;
        PhotoSlideshow pendingList = PhotoSlideshow.instance;

        if (pendingList == null) {
            pendingList = new PhotoSlideshow();
            // A newly created slideshow gets an empty photo list before it is published as the
            // shared instance.
            pendingList.photoList = new ArrayList<>();

            PhotoSlideshow.instance = pendingList;
        }

        this.pendingList = pendingList;
    }
}
