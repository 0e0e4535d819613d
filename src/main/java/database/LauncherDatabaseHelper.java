/*
 * Stores the launcher's data in SQLite: desktop tiles, the apps inside each folder (keyed by
 * folder id), hidden and locked app keys, gallery URIs and wallpaper lock rows. The static
 * initializer builds one shared instance. Its constructor opens the writable database once, and
 * every reader and writer afterwards goes through that handle. saveDesktopLayout replaces the tile
 * and folder tables as a whole, and getDesktopItems rebuilds the tile list in stored order,
 * nesting each folder's children under it. onUpgrade copies some tables aside, rebuilds the schema
 * through onCreate and copies the saved rows back.
 */
package database;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.util.Log;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.util.MyApplication;

import app.icons.IconFactory;

import model.AppInfo;

import app.launcher.util.IconPackSettings;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Single SQLiteOpenHelper for the launcher; callers use INSTANCE rather than building their own,
 * so every query shares the handle held in writableDb.
 */
public final class LauncherDatabaseHelper extends SQLiteOpenHelper
{
    /**
     * Read from the running Launcher inside the static block; it must hold a value before INSTANCE
     * is built, because the constructor passes it to the superclass.
     */
    public static final String DATABASE_NAME;
    public static final LauncherDatabaseHelper INSTANCE;

    /**
     * Assigned once in the constructor after the open completes; onCreate and onUpgrade run before
     * that assignment, so they use the db argument instead.
     */
    public final SQLiteDatabase writableDb;

    /**
     * Looks the name up in sqlite_master and reports true when at least one row matches. The
     * cursor is closed on every path, and if getCount throws, a failure from close is attached to
     * that exception as suppressed.
     */
    public static boolean tableExists(SQLiteDatabase db, String tableName) {
        Cursor tableNameCursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?",
                new String[]{String.valueOf(tableName)});
        // A null cursor is treated the same as no match and yields false.
        if (tableNameCursor != null) {
            int count;
            try {
                count = tableNameCursor.getCount();
            } catch (Throwable e) {
                try {
                    tableNameCursor.close();
                } catch (Throwable closeError) {
                    e.addSuppressed(closeError);
                }
                throw e;
            }
            if (count > 0) {
                tableNameCursor.close();
                return true;
            }
        }
        if (tableNameCursor != null) {
            tableNameCursor.close();
        }
        return false;
    }

    /**
     * Seeds wallpaper numbers 1 through 40, each with lock state 'NO'; SEQ_NO is filled by
     * AUTOINCREMENT. onUpgrade drops TAB_WALLPAPER without backing it up, so after an upgrade
     * these defaults replace any earlier lock states.
     */
    public static void insertDefaultWallpapers(SQLiteDatabase db) {
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 1,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 2,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 3,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 4,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 5,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 6,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 7,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 8,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 9,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 10,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 11,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 12,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 13,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 14,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 15,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 16,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 17,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 18,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 19,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 20,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 21,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 22,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 23,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 24,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 25,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 26,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 27,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 28,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 29,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 30,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 31,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 32,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 33,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 34,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 35,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 36,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 37,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 38,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 39,'NO');");
        db.execSQL("insert into TAB_WALLPAPER(WALLPAPER_NO,IS_WALLPAPER_LOCKED) values( 40,'NO');");
    }

    /**
     * Rewrites the TAB_APP_INFO row whose ICON_NO equals app.iconNo, then removes every
     * TAB_APP_FOLDER row carrying oldFolderId. A folder tile replaced this way therefore loses its
     * stored children.
     */
    public final void updateAppInfo(AppInfo app, String oldFolderId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("APP_NAME", app.getAppName());
        contentValues.put("PACKAGE_NAME", app.packageName);
        contentValues.put("COL_ACTIVITY_NAME", app.className);
        contentValues.put("TILE_TYPE", app.tileType);
        // The rewritten tile keeps no folder link; an empty string is stored rather than NULL,
        // matching what saveDesktopLayout writes for non-folder tiles.
        contentValues.put("FOLDER_ID", "");
        String whereClause = "ICON_NO=" + app.iconNo;
        SQLiteDatabase db = writableDb;
        db.update("TAB_APP_INFO", contentValues, whereClause, null);
        // The id goes in as a bound argument; a null oldFolderId becomes the text "null" through
        // String.valueOf.
        db.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  = ?", new Object[]{String.valueOf(oldFolderId)});
    }

    /**
     * Returns null, not an empty list, when TAB_APP_INFO has no rows, so callers must check for
     * null. Rows come back in ICON_NO order, which saveDesktopLayout sets from list positions.
     * Each FOLDER row triggers a second query that loads its children by FOLDER_ID in SEQ_NO
     * order.
     */
    public final ArrayList<AppInfo> getDesktopItems() {
        final String[] columns = {
                "ICON_NO",
                "APP_NAME",
                "PACKAGE_NAME",
                "COL_ACTIVITY_NAME",
                "TILE_TYPE",
                "FOLDER_ID"
        };

        Cursor cursor = writableDb.query(true, "TAB_APP_INFO", columns, null, null,
                null, null, "ICON_NO" + " ASC", null);
        if (cursor.getCount() == 0) {
            cursor.close();
            return null;
        }
        ArrayList<AppInfo> apps = new ArrayList<>();
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            int no = cursor.getInt(0);
            String appName = cursor.getString(1);
            String packageName = cursor.getString(2);
            String activityName = cursor.getString(3);
            String tileType = cursor.getString(4);
            String folderId = cursor.getString(5);
            AppInfo item = null;

            // Calling equals on tileType assumes the column is never NULL; saveDesktopLayout
            // always writes the escaped type string.
            if (tileType.equals("FOLDER")) {
                // iterate through app-folder fields if tile type is folder
                final String[] folderColumns = {
                        "SEQ_NO",
                        "APP_NAME",
                        "PACKAGE_NAME",
                        "COL_ACTIVITY_NAME"
                };

                Cursor folderCursor = writableDb.query(true, "TAB_APP_FOLDER", folderColumns,
                        "FOLDER_ID" + "= ?", new String[]{String.valueOf(folderId)},
                        null, null, "SEQ_NO" + " ASC", null);
                // A folder with no stored children gets null instead of an empty list, which
                // saveDesktopLayout accepts and skips when writing folder rows.
                var array = folderCursor.getCount() == 0 ? null :
                        new ArrayList<AppInfo>();

                if (array != null) {
                    folderCursor.moveToFirst();
                    while (!folderCursor.isAfterLast()) {
                        int seq = folderCursor.getInt(0);
                        String name = folderCursor.getString(1);
                        String pack = folderCursor.getString(2);
                        String activity = folderCursor.getString(3);
                        // Each child is rebuilt as an ICON entry whose number is its SEQ_NO and
                        // which carries the parent's folder id, so a child knows which folder it
                        // belongs to.
                        array.add(new AppInfo(seq, pack, activity, "ICON", folderId, null));
                        folderCursor.moveToNext();
                    }
                    folderCursor.close();
                } else {
                    folderCursor.close();
                }
                // A folder tile has no package or activity of its own. Its label is copied
                // straight into appName on the next line instead of going through the constructor.
                item = new AppInfo(no, "", "", tileType, folderId, array);
                item.appName = appName;

            } else if (tileType.equals("ICON")) {
                // A plain icon gets its stored number, package and activity, with no folder id and
                // no children.
                item = new AppInfo(no, packageName, activityName, tileType, null, null);
            }
            apps.add(item);
            cursor.moveToNext();
        }
        cursor.close();
        return apps;
    }

    /**
     * Unlike getDesktopItems, this never returns null: an empty table gives an empty list. The
     * distinct query makes duplicate stored URI strings come back only once.
     */
    public final ArrayList<Uri> getGalleryUris() {
        final String[] columns = {"uri"};
        Cursor cursor = writableDb.query(true, "gallery", columns,
                null, null, null, null, null, null);
        var res = new ArrayList<Uri>();
        if (cursor.getCount() == 0) {
            cursor.close();
            return res;
        }

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String uri = cursor.getString(0);
            res.add(Uri.parse(uri));
            cursor.moveToNext();
        }
        cursor.close();
        return res;
    }

    /**
     * Runs when the database file is new, and again from onUpgrade after the tables are dropped.
     * If a statement throws, the remaining statements are skipped and only the message is printed,
     * so the open still completes.
     */
    @Override
    public final void onCreate(SQLiteDatabase db) {
        try {
            Log.i("create sql tables: ", "create");
            // TAB_APP_INFO has no primary key. ICON_NO is only a position number, rewritten on
            // every saveDesktopLayout.
            db.execSQL("CREATE TABLE [TAB_APP_INFO] ([ICON_NO] Integer,[APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400),[TILE_TYPE] VARCHAR2(200),[FOLDER_ID] VARCHAR2(200));");
            db.execSQL("CREATE TABLE [TAB_HIDDEN_APPS] ([COL_HIDDEN_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_HIDDEN_APPS_PACKG] VARCHAR2(200),[COL_HIDDEN_APPS_ACTIVITY] VARCHAR2(200));");
            db.execSQL("CREATE TABLE [TAB_APP_FOLDER]([FOLDER_ID] VARCHAR2(200),[SEQ_NO] INTEGER, [APP_NAME] VARCHAR2(200), [PACKAGE_NAME] VARCHAR2(200), [COL_ACTIVITY_NAME] VARCHAR2(400));");
            db.execSQL("CREATE TABLE [TAB_LOCKED_APPS] ([COL_LOCKED_APPS_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_HIDDEN_APP_NAME] VARCHAR2(200),[COL_ALL_APPS_PACKG] VARCHAR2(200),[COL_ALL_APPS_ACTIVITY] VARCHAR2(200));");
            db.execSQL("CREATE TABLE [TAB_WALLPAPER]([SEQ_NO] INTEGER PRIMARY KEY AUTOINCREMENT,[WALLPAPER_NO] INTEGER,[IS_WALLPAPER_LOCKED] VARCHAR2(200) );");
            db.execSQL("CREATE TABLE [TAB_NOTES] ([NOTES_SEQ] INTEGER PRIMARY KEY AUTOINCREMENT, [NOTES_TITLE] VARCHAR2(200), [NOTES_DATA] VARCHAR2(400) );");
            db.execSQL("CREATE TABLE [TAB_QUOTES] ([QUOTES_SEQ] Integer,[QUOTES_AUTHOR] VARCHAR2(200), [QUOTES_DATA] VARCHAR2(400));");
            db.execSQL("CREATE TABLE [TABLE_WIDGET] ([COL_WIDGET_SNO] INTEGER PRIMARY KEY AUTOINCREMENT, [COL_WIDGET_ID] VARCHAR2(200),[COL_WIDGET_STYLE_ID] VARCHAR2(200));");
            db.execSQL("CREATE TABLE gallery (uri TEXT)");
            // Wallpaper rows are seeded only here, so both a fresh install and an upgrade start
            // with the same 40 unlocked entries.
            insertDefaultWallpapers(db);
        } catch (Exception e) {
            System.out.println(e.getMessage());
        }
    }

    /**
     * Does the same work for every version step; oldVersion and newVersion are not consulted. The
     * steps are: drop stale backups, copy six tables to _BACKUPDATA copies, drop all live tables,
     * recreate them, then copy the saved rows back.
     */
    @Override
    public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

        // Any backup tables left by an earlier upgrade are dropped first, because CREATE TABLE AS
        // fails when the target name already exists.
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_INFO_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_FOLDER_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS TAB_LOCKED_APPS_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS TAB_NOTES_BACKUPDATA");
        db.execSQL("DROP TABLE IF EXISTS gallery_BACKUPDATA");

        // Each copy is made only if the source table exists, so upgrading from a schema without
        // one of these tables still succeeds.
        if (tableExists(db, "TAB_APP_INFO")) {
            db.execSQL("CREATE TABLE TAB_APP_INFO_BACKUPDATA AS SELECT * FROM TAB_APP_INFO");
        }
        if (tableExists(db, "TAB_APP_FOLDER")) {
            db.execSQL("CREATE TABLE TAB_APP_FOLDER_BACKUPDATA AS SELECT * FROM TAB_APP_FOLDER");
        }
        if (tableExists(db, "TAB_LOCKED_APPS")) {
            db.execSQL("CREATE TABLE TAB_LOCKED_APPS_BACKUPDATA AS SELECT * FROM TAB_LOCKED_APPS");
        }
        if (tableExists(db, "TAB_HIDDEN_APPS")) {
            db.execSQL("CREATE TABLE TAB_HIDDEN_APPS_BACKUPDATA AS SELECT * FROM TAB_HIDDEN_APPS");
        }
        if (tableExists(db, "TAB_NOTES")) {
            db.execSQL("CREATE TABLE TAB_NOTES_BACKUPDATA AS SELECT * FROM TAB_NOTES");
        }
        if (tableExists(db, "gallery")) {
            db.execSQL("CREATE TABLE gallery_BACKUPDATA AS SELECT * FROM gallery");
        }
        // Every table onCreate creates is dropped, plus TAB_THEME, which onCreate does not
        // recreate. Without these drops, onCreate's CREATE TABLE statements would fail on the
        // existing names.
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_INFO");
        db.execSQL("DROP TABLE IF EXISTS TAB_HIDDEN_APPS");
        db.execSQL("DROP TABLE IF EXISTS TAB_APP_FOLDER");
        db.execSQL("DROP TABLE IF EXISTS TAB_WALLPAPER");
        db.execSQL("DROP TABLE IF EXISTS TAB_NOTES");
        db.execSQL("DROP TABLE IF EXISTS TAB_QUOTES");
        db.execSQL("DROP TABLE IF EXISTS TAB_LOCKED_APPS");
        db.execSQL("DROP TABLE IF EXISTS TAB_THEME");
        db.execSQL("DROP TABLE IF EXISTS TABLE_WIDGET");
        db.execSQL("DROP TABLE IF EXISTS gallery");

        onCreate(db);

        // INSERT ... SELECT * copies columns by position, so each backup must have the same column
        // count and order as the table onCreate builds. The _BACKUPDATA tables are not dropped
        // here and stay until the next upgrade.
        if (tableExists(db, "TAB_APP_INFO_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_APP_INFO SELECT * FROM TAB_APP_INFO_BACKUPDATA");
        }
        if (tableExists(db, "TAB_HIDDEN_APPS_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_HIDDEN_APPS SELECT * FROM TAB_HIDDEN_APPS_BACKUPDATA");
        }
        if (tableExists(db, "TAB_APP_FOLDER_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_APP_FOLDER SELECT * FROM TAB_APP_FOLDER_BACKUPDATA");
        }
        if (tableExists(db, "TAB_NOTES_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_NOTES SELECT * FROM TAB_NOTES_BACKUPDATA");
        }
        if (tableExists(db, "TAB_LOCKED_APPS_BACKUPDATA")) {
            db.execSQL("INSERT INTO TAB_LOCKED_APPS SELECT * FROM TAB_LOCKED_APPS_BACKUPDATA");
        }
        if (tableExists(db, "gallery_BACKUPDATA")) {
            db.execSQL("INSERT INTO gallery SELECT * FROM gallery_BACKUPDATA");
        }
    }

    /**
     * Returns null when no app is hidden, whereas getLockedAppKeys returns an empty set in that
     * case. Each key is activity, then "##", then package; for example, package p.q with activity
     * p.q.Main gives "p.q.Main##p.q".
     */
    public final HashSet<String> getHiddenAppKeys() {
        // Define a projection that specifies which columns from the database
        // you will actually use after this query.
        final String[] columns = {
                "COL_HIDDEN_APPS_PACKG",
                "COL_HIDDEN_APPS_ACTIVITY"
        };

        Cursor cur = writableDb.query(true, "TAB_HIDDEN_APPS", columns, null, null,
                null, null, null, null);

        if (cur.getCount() == 0) {
            cur.close();
            return null;
        }

        HashSet<String> hiddenApps = new HashSet<>();
        cur.moveToFirst();
        while (!cur.isAfterLast()) {

            String packageName = cur.getString(0);
            String activityName = cur.getString(1);
            hiddenApps.add(activityName + "##" + packageName);

            cur.moveToNext();
        }
        cur.close();
        return hiddenApps;
    }

    /**
     * Builds keys in the same activity##package form as getHiddenAppKeys, so one key format serves
     * both lookups; no rows yields an empty set.
     */
    public final HashSet<String> getLockedAppKeys() {
        final String[] columns = {
                "COL_ALL_APPS_PACKG",
                "COL_ALL_APPS_ACTIVITY"
        };

        Cursor cur = writableDb.query(true, "TAB_LOCKED_APPS", columns,
                null, null, null, null, null, null);
        HashSet<String> lockedApps = new HashSet<>();

        if (cur.getCount() == 0) {
            cur.close();
            return lockedApps;
        }

        cur.moveToFirst();
        while (!cur.isAfterLast()) {
            String packageName = cur.getString(0);
            String activityName = cur.getString(1);
            lockedApps.add(activityName + "##" + packageName);
            cur.moveToNext();
        }
        cur.close();
        return lockedApps;
    }

    /**
     * Builds one multi-row INSERT for all tiles and one for all folder children, clears both
     * tables, and runs the inserts. Tile positions become the list indexes, so ICON_NO runs 0 to
     * n-1 whatever the items' iconNo values were.
     */
    public final void saveDesktopLayout(List<AppInfo> apps, IconPackSettings settings) {

        StringBuilder s = new StringBuilder("INSERT INTO TAB_APP_INFO(ICON_NO,APP_NAME," +
                "PACKAGE_NAME, COL_ACTIVITY_NAME, TILE_TYPE,FOLDER_ID) VALUES ");

        StringBuilder p = new StringBuilder("INSERT INTO TAB_APP_FOLDER" +
                "(FOLDER_ID,SEQ_NO,APP_NAME,PACKAGE_NAME,COL_ACTIVITY_NAME) VALUES ");

        boolean hasFolders = false;

        for (int i = 0; i < apps.size(); i++) {
            AppInfo item = apps.get(i);

            // sqlEscapeString wraps each value in single quotes and doubles any embedded quotes,
            // so the results are appended to the SQL as finished literals.
            String appName = DatabaseUtils.sqlEscapeString(item.getAppName());
            String packageName = DatabaseUtils.sqlEscapeString(item.packageName);
            String activityName = DatabaseUtils.sqlEscapeString(item.className);
            String tileType = DatabaseUtils.sqlEscapeString(item.tileType);
            // Non-folder tiles, and folders whose id or child list is null, store an empty-string
            // folder id.
            String folderId = DatabaseUtils.sqlEscapeString("");

            if (item.tileType.equals("FOLDER")) {
                List<AppInfo> array = item.children;

                if (array != null) {
                    if (item.folderId != null) {
                        // Once a folder with at least one child has been seen, hasFolders stays
                        // true; a later empty folder cannot reset it.
                        if (!hasFolders)
                            hasFolders = array.size() > 0;
                        folderId = DatabaseUtils.sqlEscapeString(item.folderId);

                        for (int j = 0; j < array.size(); j++) {
                            String folderAppName = array.get(j).getAppName();
                            folderAppName = DatabaseUtils.sqlEscapeString(folderAppName);

                            String folderPackage = DatabaseUtils.sqlEscapeString(array.get(j).packageName);
                            String folderActivity = DatabaseUtils.sqlEscapeString(array.get(j).className);
                            // SEQ_NO is the child's index in the folder, so getDesktopItems
                            // restores the same order. Every row ends with ",\n", and the final
                            // two characters are trimmed later.
                            p.append("(").append(folderId).append(",").append(j).append(",").append(folderAppName).append(",").append(folderPackage).append(",").append(folderActivity).append("),\n");
                        }
                    }
                }
            }

            s.append("(").append(i).append(" , ").append(appName).append(" , ").append(packageName).append(", ")
                    .append(activityName).append(" , ").append(tileType).append(" , ").append(folderId).append(")");

            // The last tile closes the statement with ';'; every other tile is followed by ",\n"
            // before the next row.
            if (i == apps.size() - 1)
                s.append(";");
            else
                s.append(",\n");
        }

        String p1 = p.toString();
        if (hasFolders) {
            // Removes the trailing ",\n" and adds ';'. For two children the text ends
            // "...,1,...),\n", which becomes "...,1,...);". When no child rows were added, p1 is
            // left untouched and never run.
            p1 = p1.substring(0, p1.length() - 2);
            p1 = p1.concat(";");
        }

        SQLiteDatabase onHomeData = writableDb;
        // Both tables are emptied before inserting, so the saved layout fully replaces the
        // previous one; folder rows for folders no longer present disappear too.
        onHomeData.execSQL("delete from TAB_APP_INFO");
        onHomeData.execSQL("delete from TAB_APP_FOLDER");
        // With an empty list, s holds only "... VALUES " with no rows, so it is not executed. The
        // tables are still emptied in that case.
        if (apps.size() > 0)
            onHomeData.execSQL(s.toString());

        if (hasFolders)
            onHomeData.execSQL(p1);

        // Recent apps are saved through IconFactory only after the database writes have been
        // issued.
        IconFactory.saveRecentApps(apps, settings);
    }

    // the database name must be set before the shared instance is created
    static {
        DATABASE_NAME = Launcher.instance.databaseName;
        // Built during class initialization, so the first use of this class opens the database and
        // may run onCreate or onUpgrade. Launcher.instance and MyApplication.instance must already
        // be set by then.
        INSTANCE = new LauncherDatabaseHelper(MyApplication.instance);
    }

    public LauncherDatabaseHelper(final MyApplication context) {
        // 172 is the schema version: raising it makes the next open on an existing install run
        // onUpgrade.
        super(context, DATABASE_NAME, null, 172);
        // Opening here is what fires onCreate or onUpgrade, before writableDb is assigned.
        writableDb = getWritableDatabase();
    }
}
