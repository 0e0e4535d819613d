/*
 * Closeable database helper that reports its database name and toggles write-ahead logging.
 */
package db;

import java.io.Closeable;

public interface OpenHelper extends Closeable {
    String getDatabaseName();

    void setWriteAheadLoggingEnabled(boolean enabled);
}
