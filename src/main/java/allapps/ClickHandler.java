/*
 * One click listener whose action is chosen by kind at construction, reading three untyped slots
 * whose meaning depends on that kind. Kind 0 uninstalls an app, first showing a PIN screen if the
 * app is locked. Kind 1 removes an app from a folder and collapses a folder left with one app into
 * a plain icon. Kind 3 uninstalls and shows the app pager again, and any kind not handled in the
 * switch applies an icon pack.
 */
package allapps;

import android.view.View;

import com.lw.circuituilauncher.Launcher;

import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;

import database.LauncherDatabaseHelper;

import app.folder.FolderView;

import ui.iconpack.IconPackPicker;

import app.launcher.view.LauncherIconView;

import app.lock.PinLockView;

import model.AppInfo;

public final class ClickHandler implements View.OnClickListener {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(final Object first, final Object second, final Object third, final int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.kind) {
            case 0:
                final String packageName = (String) this.second;
                final String appName = (String) this.third;
                // Locked apps need the PIN screen before they can be uninstalled
                if (RsaStringDecryptor.verifiedSet != null && RsaStringDecryptor.verifiedSet.size() > 0) {
                    // Locked entries are stored as appName + "##" + packageName. A match shows
                    // PinLockView with the "uninstall" action instead of uninstalling directly;
                    // with an empty or null set, the app is uninstalled at once.
                    if (RsaStringDecryptor.verifiedSet.contains(appName + "##" + packageName)) {
                        LauncherHelper.showViewOnLauncher(new PinLockView().buildLayout(packageName, appName, "", "uninstall"), "LOCKED_SCREEN_VIEW");
                    } else {
                        LauncherHelper.uninstallApp(packageName, appName);
                        LauncherHelper.clearLauncherScreen();
                    }
                } else {
                    LauncherHelper.uninstallApp(packageName, appName);
                    LauncherHelper.clearLauncherScreen();
                }
                break;
            case 1:
                final FolderView folderView = (FolderView) this.first;
                final LauncherIconView icon_1 = (LauncherIconView) this.second;
                final LauncherIconView appicon = (LauncherIconView) this.third;
                // first is the folder view, second the icon being removed and third the folder's
                // icon on the home screen. At two apps or fewer, the folder collapses. The
                // remaining app is the entry other than the removed one (index 1 if entry 0 is the
                // removed app, otherwise 0). With fewer than two entries, the removed app itself
                // is used.
                if (folderView.folderList.size() <= 2) {
                    // A folder left with one app becomes that app's icon (a one-app folder: the removed app's icon).
                    final AppInfo apppinfo_1 = folderView.folderList.size() == 2
                            ? (AppInfo) folderView.folderList.get(folderView.folderList.get(0) == icon_1.getConfiguredApp() ? 1 : 0)
                            : icon_1.getConfiguredApp();
                    final AppInfo appinfo = appicon.getConfiguredApp();

                    apppinfo_1.getLabel();
                    // The new entry keeps the folder icon's iconNo but takes the remaining app's
                    // package and class with type "ICON". It is saved under the remaining app's
                    // folderId before the home icon is switched to it.
                    AppInfo ai = new AppInfo(
                            appinfo.iconNo,
                            apppinfo_1.packageName,
                            apppinfo_1.className,
                            "ICON",
                            null,
                            null
                    );
                    LauncherDatabaseHelper.INSTANCE.updateAppInfo(ai, apppinfo_1.folderId);
                    appicon.setConfiguredApp(ai);
                    if (Launcher.instance.appPager != null) {
                        Launcher.instance.appPager.setVisibility(View.VISIBLE);
                    }
                    folderView.hideFolder();
                } else if (folderView.folderList.size() > 1) {
                    // This branch is reached only with more than two apps. The app is removed from
                    // the list, which becomes the folder icon's children, and its database row is
                    // deleted by sequence number and folder id with bound arguments.
                    final AppInfo apppinfo_2 = icon_1.getConfiguredApp();

                    folderView.folderList.remove(apppinfo_2);
                    appicon.getConfiguredApp().children = folderView.folderList;
                    appicon.loadIcons();

                    LauncherDatabaseHelper db = LauncherDatabaseHelper.INSTANCE;
                    int seqId = icon_1.getConfiguredApp().iconNo;
                    String folderId = icon_1.getConfiguredApp().folderId;

                    String query = "delete from TAB_APP_FOLDER where SEQ_NO  = ? AND FOLDER_ID = ?  ";
                    db.writableDb.execSQL(query, new Object[]{seqId, folderId});
                    folderView.adapter.notifyDataSetChanged();
                    folderView.removeDimLayer();
                }
                break;
            case 2:

                throw null;
            case 3:
                LauncherHelper.uninstallApp((String) this.second, (String) this.third);
                // The pager is made visible again only when RsaStringDecryptor.prefs is set.
                if (RsaStringDecryptor.prefs != null) {
                    if (Launcher.instance.appPager != null)
                        Launcher.instance.appPager.setVisibility(View.VISIBLE);
                }

                break;
            default:
                // Any kind not handled above takes this branch.
                IconPackPicker.applyIconPack((IconPackPicker)this.first, (String)this.second, (String)this.third);
                break;
        }
    }
}
