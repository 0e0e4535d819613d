package app.actions;

import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Toast;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.events.LauncherRestartTask;
import app.launcher.util.IconPackSettings;
import database.LauncherDatabaseHelper;

/**
 * Clicks of the settings page's dialogs (owner SettingsPage).
 * Restart dialog: 0 background, 2 "No" close it; 1 "Yes" recreates the launcher.
 * Reset dialog: 3 background, 5 "No" close it; 4 "Yes" clears the launcher's settings and home layout, then recreates it.
 * 6 the page's back arrow. Notification-access dialog: 15 background and 17 "Cancel" close it;
 * 16 "Grant access" opens the system notification-listener settings.
 */
public final class ShortcutClickListener implements View.OnClickListener {
    public final SettingsPage page;
    public final int kind;

    public ShortcutClickListener(SettingsPage page, int kind) {
        this.page = page;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                page.hideOverlay();
                new LauncherRestartTask(Launcher.instance, 0).run();
                break;
            case 4:
                page.hideOverlay();
                IconPackSettings.instance.prefs.edit().clear().commit();
                LauncherDatabaseHelper.INSTANCE.writableDb.execSQL("delete from TAB_APP_INFO");
                LauncherDatabaseHelper.INSTANCE.writableDb.execSQL("delete from TAB_APP_FOLDER");
                Toast.makeText(Launcher.instance, R.string.reset_msg, Toast.LENGTH_SHORT).show();
                new LauncherRestartTask(Launcher.instance, 0).run();
                break;
            case 6:
                page.onBackPressed();
                break;
            case 16:
                page.hideOverlay();
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    page.launcher.startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                page.hideOverlay();
                break;
        }
    }
}
