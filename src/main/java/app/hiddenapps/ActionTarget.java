package app.hiddenapps;

import android.database.DatabaseUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;

import java.util.ArrayList;

import app.bindapp.AppListAdapter;
import app.launcher.util.AppListManager;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.theme2.BackgroundTask;
import app.ui.OverlayPanel;
import database.LauncherDatabaseHelper;
import model.AppInfo;
import navigation.BackHandler;

/**
 * The hidden-apps page (tag HIDDEN_APP), built by MenuClickListener "HIDDEN_APPS": the grid of hidden apps
 * (placeholderList, BackgroundTask mode 2) or, after "+", the checkbox list of every app (appRecycler) to choose them.
 * Not the touch base app.launcher.util.ActionTarget.
 */
public final class ActionTarget extends OverlayPanel implements BackHandler {
    public String filterText;
    public ActionTarget page;
    public IconSpec shapeSpec;
    public IconSpec baseSpec;
    public RelativeLayout b_layout;
    public ImageView addButton;
    public TextView emptyText;
    public RecyclerView placeholderList;
    public RecyclerView appRecycler;
    public RelativeLayout progressLayout;
    /** Every launchable app; selected = hidden. Filled by BackgroundTask mode 2. */
    public ArrayList apps = new ArrayList();
    public AppListAdapter adapter;

    // The line under the page header.
    public final View createHeader() {
        return createDivider();
    }

    // Back: from the chooser, save the choice and show the hidden grid again; otherwise close the page.
    @Override
    public boolean onBackPressed() {
        if (appRecycler != null && appRecycler.getVisibility() == View.VISIBLE) {
            saveHiddenApps();
            appRecycler.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            new BackgroundTask(this, 2).execute();
            return true;
        }
        Launcher.instance.popBackStack();
        return true;
    }

    @Override
    public boolean onHomePressed() {
        if (appRecycler != null && appRecycler.getVisibility() == View.VISIBLE) {
            saveHiddenApps();
        }
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    // Rewrites TAB_HIDDEN_APPS from the selected apps and reloads the drawer's app list without them.
    public final void saveHiddenApps() {
        LauncherDatabaseHelper dbHelper = LauncherDatabaseHelper.INSTANCE;
        dbHelper.writableDb.execSQL("delete from TAB_HIDDEN_APPS");
        StringBuilder values = new StringBuilder();
        for (int i = 0; i < apps.size(); i++) {
            AppInfo app = (AppInfo) apps.get(i);
            if (!app.selected) {
                continue;
            }
            if (values.length() > 0) {
                values.append(",");
            }
            values.append("(").append(DatabaseUtils.sqlEscapeString(app.getLabel())).append(",")
                    .append(DatabaseUtils.sqlEscapeString(app.packageName)).append(",")
                    .append(DatabaseUtils.sqlEscapeString(app.className)).append(")");
        }
        if (values.length() > 0) {
            dbHelper.writableDb.execSQL("INSERT INTO TAB_HIDDEN_APPS(COL_HIDDEN_APP_NAME,COL_HIDDEN_APPS_PACKG,"
                    + "COL_HIDDEN_APPS_ACTIVITY) VALUES " + values + ";");
        }
        AppListManager.instance.loadAppsAsync();
    }
}
