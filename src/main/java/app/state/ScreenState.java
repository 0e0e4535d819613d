package app.state;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import app.folder.FolderView;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;
import database.LauncherDatabaseHelper;
import model.AppInfo;
import navigation.BackHandler;

/**
 * Back/Home target of a full-screen launcher page that works on one home icon. Kind 6: the "add apps to folder"
 * checkbox list of iconView (the folder icon); selectedApps maps "activity##package" to the checked apps.
 */
public final class ScreenState implements BackHandler {

    public final int kind;

    public LauncherIconView iconView;

    public Object selectedApps;

    public ScreenState(int kind) {
        this.kind = kind;
    }

    @Override
    public final boolean onBackPressed() {
        LauncherHelper.clearLauncherScreen();
        if (Launcher.instance.appPager != null) {
            Launcher.instance.appPager.setVisibility(View.VISIBLE);
        }
        return true;
    }

    @Override
    public final boolean onHomePressed() {
        LauncherHelper.clearLauncherScreen();
        if (Launcher.instance.appPager != null) {
            Launcher.instance.appPager.setVisibility(View.VISIBLE);
        }
        return false;
    }

    /**
     * "Update" on the add-apps screen (listeners.ClickListener case 5): the checked apps become the folder's contents
     * (TAB_APP_FOLDER rows of its FOLDER_ID; apps already in the folder keep their order, new ones follow in app-list
     * order), the folder icon redraws, and the folder opens again with its new apps. A plain app icon (reached through
     * "Create folder") first becomes a new folder in its slot. With nothing checked the slot is left as it was.
     */
    public final void updateFolder() {
        final Map selected = (Map) selectedApps;
        final AppInfo folder = iconView.getConfiguredApp();
        if (selected != null && !selected.isEmpty() && folder != null) {
            final ArrayList<AppInfo> chosen = new ArrayList<>();
            final ArrayList<String> keys = new ArrayList<>();
            final List oldChildren = "FOLDER".equals(folder.tileType) ? folder.children
                    : Collections.singletonList(new AppInfo(0, folder.packageName, folder.className, "ICON", null, null));
            if (oldChildren != null) {
                for (Object child : oldChildren) {
                    final String key = ((AppInfo) child).getKey();
                    if (selected.containsKey(key) && !keys.contains(key)) {
                        keys.add(key);
                        chosen.add((AppInfo) child);
                    }
                }
            }
            final List allApps = AppState.getInstance().iconDatabase.appList;
            if (allApps != null) {
                for (Object app : allApps) {
                    final String key = ((AppInfo) app).getKey();
                    if (selected.containsKey(key) && !keys.contains(key)) {
                        keys.add(key);
                        chosen.add((AppInfo) app);
                    }
                }
            }
            final SQLiteDatabase db = LauncherDatabaseHelper.INSTANCE.writableDb;
            if (!"FOLDER".equals(folder.tileType)) {
                // "Create folder" on a home app icon: the slot becomes a new folder.
                folder.tileType = "FOLDER";
                folder.packageName = "";
                folder.className = "";
                folder.folderId = String.valueOf(System.currentTimeMillis());
                folder.appName = Launcher.instance.getResources().getString(R.string.folder);
                final ContentValues slot = new ContentValues();
                slot.put("APP_NAME", folder.appName);
                slot.put("PACKAGE_NAME", "");
                slot.put("COL_ACTIVITY_NAME", "");
                slot.put("TILE_TYPE", "FOLDER");
                slot.put("FOLDER_ID", folder.folderId);
                db.update("TAB_APP_INFO", slot, "ICON_NO=" + folder.iconNo, null);
            }
            db.execSQL("delete from TAB_APP_FOLDER where FOLDER_ID  = ?", new Object[]{String.valueOf(folder.folderId)});
            final ArrayList<AppInfo> children = new ArrayList<>();
            for (int i = 0; i < chosen.size(); i++) {
                final AppInfo app = chosen.get(i);
                final ContentValues values = new ContentValues();
                values.put("FOLDER_ID", folder.folderId);
                values.put("SEQ_NO", i);
                values.put("APP_NAME", app.getLabel());
                values.put("PACKAGE_NAME", app.packageName);
                values.put("COL_ACTIVITY_NAME", app.className);
                db.insert("TAB_APP_FOLDER", null, values);
                children.add(new AppInfo(i, app.packageName, app.className, "ICON", folder.folderId, null));
            }
            folder.children = children;
            iconView.setConfiguredApp(folder);
        }
        LauncherHelper.clearLauncherScreen();
        Launcher.instance.appPager.setVisibility(View.INVISIBLE); // as a tap on the folder icon opens it
        LauncherHelper.showViewOnLauncher(new FolderView().showFolder(iconView), "DIALOG_FOLDER_LIST");
    }
}
