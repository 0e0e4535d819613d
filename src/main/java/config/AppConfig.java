package config;

import java.util.ArrayList;

/** The launcher's shared widget registry (AppState.preferences): the quote widgets whose quote rotates. */
public final class AppConfig {
    public static AppConfig instance;

    public final ArrayList items = new ArrayList();
}
