// Library copy (androidx.sqlite SupportSQLiteOpenHelper internals with a mislabelled type; no launcher job reaches it): moved here from OpenHelper.java; the build leaves it out.
package db;

public interface OpenHelper {
    IconPackEntry getWritableDatabase();
}
