/*
 * Contract for a source identified by a single string key.
 */
package db;

public interface SettingsSource {
    String getKey();
}
