/*
 * Plain holder for the context, database name and write-ahead-logging flag given to
 * OpenHelperFactory.create.
 */
package db;

import android.content.Context;

public final class DatabaseConfig {
    public Context context;
    public String databaseName;
    public boolean writeAheadLoggingEnabled;
}
