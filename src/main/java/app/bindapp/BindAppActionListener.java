package app.bindapp;

import android.view.View;

import java.util.Collections;

import app.folder.AppMenuClickListener;
import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;

/**
 * Rows of the home icon's long-press dialog ("BIND_APP_DIALOG"): 0 change the app of the slot (the bind-app chooser),
 * 1 create a folder from the slot (the folder editor), 2 the system App info screen of the slot's app.
 */
public final class BindAppActionListener implements View.OnClickListener {
    public final LauncherIconView iconView;
    public final int kind;

    public BindAppActionListener(LauncherIconView iconView, int kind) {
        this.iconView = iconView;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                LauncherHelper.clearLauncherScreen();
                LauncherHelper.showViewOnLauncher(new AppSearchPanel().createView(iconView, null), "BIND_VIEW");
                break;
            case 1:
                LauncherHelper.clearLauncherScreen();
                // the folder editor starts with the folder's apps checked: here the icon's own app, a list of one
                iconView.getConfiguredApp().children = Collections.singletonList(iconView.getConfiguredApp());
                new AppMenuClickListener(iconView, 1).onClick(view);
                break;
            default:
                LauncherHelper.openAppDetailsSettings(iconView.getPkgName());
                LauncherHelper.setSystemBarColors("00000000", "02000000");
                LauncherHelper.clearLauncherScreen();
                break;
        }
    }
}
