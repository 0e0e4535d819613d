package db;

import listeners.SettingsListener;

public interface SettingsSource {
    String getKey();

    void setListener(SettingsListener listener);
}
