package app.icons;

import android.view.View;

import com.lw.circuituilauncher.Launcher;

import java.util.List;

import app.launcher.view.LauncherIconView;
import database.LauncherDatabaseHelper;
import model.AppInfo;

/** The "delete folder" action of the home folder's long-press dialog. */
public final class FolderDeleter {

    private FolderDeleter() {
    }

    /**
     * "Delete folder?" answered Yes: the folder's rows leave TAB_APP_FOLDER and its home slot becomes a plain icon of
     * the folder's first app (as allapps.ClickHandler does when a folder is left with one app).
     */
    public static void deleteFolder(LauncherIconView folderIcon) {
        AppInfo folder = folderIcon.getConfiguredApp();
        // A slot with no configured app is left as it is.
        if (folder == null) {
            return;
        }
        List children = folder.children;
        // With no children, or an empty list, the slot becomes an icon with a null package and
        // class.
        AppInfo first = children != null && !children.isEmpty() ? (AppInfo) children.get(0) : null;
        // The new icon keeps the folder's iconNo, so it takes the folder's place on the home page.
        AppInfo icon = new AppInfo(folder.iconNo, first != null ? first.packageName : null, first != null ? first.className : null, "ICON", null, null);
        LauncherDatabaseHelper.INSTANCE.updateAppInfo(icon, folder.folderId);
        folderIcon.setConfiguredApp(icon);
        if (Launcher.instance.appPager != null) {
            Launcher.instance.appPager.setVisibility(View.VISIBLE);
        }
    }
}
