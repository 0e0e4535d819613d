/*
 * Handles taps on a picker cell that AppListAdapter builds in its default mode. onClick reads the
 * position tag written during binding. When the adapter has a target, it assigns the tapped app to
 * that icon view and shows a confirmation toast. Otherwise it records the app as the default for
 * the category named in the adapter's lockColor. On success both paths end by hiding the custom
 * keyboard and clearing the launcher screen.
 */
package app.bindapp;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.lw.circuituilauncher.R;

import icon.AppIconView;
import model.AppInfo;
import recycler.BaseViewHolder;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;
import app.launcher.util.Preferences;
import app.launcher.view.LauncherIconView;

public final class AppPickHolder extends BaseViewHolder implements View.OnClickListener {
    /**
     * Kept so that binding can call setConfiguredApp on it.
     */
    public final LauncherIconView appView;
    public final AppListAdapter adapter;

    public AppPickHolder(AppListAdapter adapter, AppIconView view) {
        super(view);
        this.adapter = adapter;
        this.appView = view;
        // The holder is its own click listener, and the whole icon view is the tap area.
        view.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {

        // The tag is an Integer, set only when binding found the position in range. If the tag is
        // unset, unboxing null throws NullPointerException before either branch runs.
        int pos = (Integer) v.getTag(R.string.TAG_POSITION);
        Object widgetObj = adapter.target;
        Context context = adapter.context;
        // A non-null target means icon-replacement mode. The cast, lookup, save and toast share
        // one try block, so any exception there, such as a target of another type, skips the
        // remaining steps, including hiding the keyboard and clearing the screen.
        if (widgetObj != null) {

            try {
                LauncherIconView appIconView = (LauncherIconView) widgetObj;
                AppInfo appInfo = (AppInfo) adapter.items.get(pos);
                LauncherHelper.saveIconConfig(appInfo, appIconView);

                LauncherHelper.hideCustomKeyboard();


                LauncherHelper.clearLauncherScreen();


                // The toast text is the bound app label, a space, then the changedAppMsg string.
                Toast.makeText(context, v.getTag(R.string.TAG_APP_NAME) + " " + context.getResources().getString(R.string.changedAppMsg), Toast.LENGTH_SHORT).show();
            } catch (Exception e) {
            }
        } else if (adapter.lockColor != null) {
            // Each known key sets its changed flag to true and stores the app's getKey() value
            // under the matching preference. An unrecognised key writes nothing but still reaches
            // the keyboard and screen calls below. Unlike the branch above, nothing here is
            // caught, so an out-of-range position throws.
            switch (adapter.lockColor) {
                case "BRIGHTNESS":
                    Preferences settings = AppState.getInstance().settings;
                    settings.putBoolean(R.string.pref_key__is_default_brightness_changed, true);
                    AppState.getInstance().settings.putString(R.string.pref_key__default_brightness_activity_pkg, ((AppInfo) adapter.items.get(pos)).getKey());

                    break;

                case "CALENDER":
                    Preferences settings2 = AppState.getInstance().settings;
                    settings2.putBoolean(R.string.pref_key__is_default_calender_changed, true);
                    AppState.getInstance().settings.putString(R.string.pref_key__default_calender_activity_pkg, ((AppInfo) adapter.items.get(pos)).getKey());


                    break;

                case "BATTERY":
                    Preferences settings3 = AppState.getInstance().settings;
                    settings3.putBoolean(R.string.pref_key__is_default_battery_changed, true);
                    AppState.getInstance().settings.putString(R.string.pref_key__default_battery_activity_pkg, ((AppInfo) adapter.items.get(pos)).getKey());


                    break;

                case "CLOCK":
                    Preferences settings4 = AppState.getInstance().settings;
                    settings4.putBoolean(R.string.pref_key__is_default_clock_changed, true);
                    AppState.getInstance().settings.putString(R.string.pref_key__default_clock_activity_pkg, ((AppInfo) adapter.items.get(pos)).getKey());


                    break;

                case "MAP":
                    Preferences setting5 = AppState.getInstance().settings;
                    setting5.putBoolean(R.string.pref_key__is_default_map_changed, true);
                    AppState.getInstance().settings.putString(R.string.pref_key__default_map_activity_pkg, ((AppInfo) adapter.items.get(pos)).getKey());


                    break;
                case "MEMORY":
                    Preferences setting6 = AppState.getInstance().settings;
                    setting6.putBoolean(R.string.pref_key__is_default_memory_changed, true);
                    AppState.getInstance().settings.putString(R.string.pref_key__default_memory_activity_pkg, ((AppInfo) adapter.items.get(pos)).getKey());

                    break;
                default:
                    break;
            }


            LauncherHelper.hideCustomKeyboard();

            LauncherHelper.clearLauncherScreen();
        }
    }


}
