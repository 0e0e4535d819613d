package db;

import android.content.Context;

import cache.BitmapCache;

public final class DatabaseConfig {
    public Context context;
    public String databaseName;
    public boolean writeAheadLoggingEnabled;
    public BitmapCache callback;
}
