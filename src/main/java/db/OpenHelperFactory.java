/*
 * Builds an OpenHelper from a DatabaseConfig.
 */
package db;

public interface OpenHelperFactory {
    OpenHelper create(DatabaseConfig configuration);
}
