// Library copy (library interface with a mislabelled listener type; no launcher job reaches it): moved here from SettingsSource.java; the build leaves it out.
package db;

import listeners.SettingsListener;

public interface SettingsSource {
    void setListener(SettingsListener listener);
}
