// Library copy (androidx.sqlite SupportSQLiteOpenHelper.Configuration internals with a mislabelled type; no launcher job reaches it): moved here from DatabaseConfig.java; the build leaves it out.
package db;

import cache.BitmapCache;

public final class DatabaseConfig {
    public BitmapCache callback;
}
