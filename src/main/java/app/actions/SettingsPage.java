/*
 * Builds the launcher's main settings screen and the dialogs some of its entries open. createView
 * lays out a title bar with a back arrow and a scrollable column with one tappable row per KEYS
 * entry. Each tap is handled by MenuClickListener. createNotificationRow and createInfoMenu each
 * build a full-screen container holding a GlowIconView panel. A tap outside the panel closes it
 * through ShortcutClickListener kind 15. While such a dialog is showing in the overlay, back
 * closes the dialog first, and only then the page.
 */
package app.actions;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.app.NotificationManagerCompat;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import allapps.MenuClickListener;
import app.launcher.util.LauncherHelper;
import app.launcher.util.MainHandlerHolder;
import app.ui.OverlayPanel;
import navigation.BackHandler;

/**
 * The main settings page: a title bar and one row per settings entry; a row's tap is MenuClickListener(4, page, KEY).
 * Dialogs of the entries (reset, restart, notification badges, info menu) are shown in the page's overlay.
 */
public final class SettingsPage extends OverlayPanel implements BackHandler {
    /** The entries MenuClickListener.handleMenuItem serves, in the order of the rows. */
    public static final String[] KEYS = {
            "THEME_COLOR", "WALLPAPER", "GALLERY", "FONT", "ICONPACK", "GESTURE", "WEATHER", "KEYBOARD",
            "LANGUAGE", "NOTIFICATION", "HIDDEN_APPS", "LOCKED_APPS", "TIME_FORMAT", "DEFAULT_LAUNCHER",
            "RESET", "RESTART", "HELP", "SHARE", "RS", "FB", "PP", "TM", "REMOVE_ADS", "PRIVACY_SETTINGS", "VS"};

    /** Tap counter of the version row (ten taps within two seconds open the info menu). */
    public final MainHandlerHolder panelState = MainHandlerHolder.INSTANCE;

    public View createView() {
        init();
        LauncherHelper.applyLanguage();
        // The page becomes the back handler before anything is shown, so back presses reach
        // onBackPressed below, which closes an open dialog before leaving the page.
        Launcher.instance.backHandler = this;
        addItem(launcher.getResources().getString(R.string.settings));
        // Kind 6 of ShortcutClickListener calls onBackPressed, so the arrow behaves exactly like
        // the back key.
        icon.setOnClickListener(new ShortcutClickListener(this, 6));

        ScrollView scroll = new ScrollView(launcher);
        RelativeLayout.LayoutParams scrollParams = new RelativeLayout.LayoutParams(itemWidth, contentHeight);
        scroll.setLayoutParams(scrollParams);
        // Starts the scroll area one item height (the title bar) plus offsetY down, so the rows
        // sit below the title.
        scroll.setY(itemSize + offsetY);
        rootLayout.addView(scroll);

        LinearLayout rows = new LinearLayout(launcher);
        rows.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        rows.setOrientation(LinearLayout.VERTICAL);
        scroll.addView(rows);

        // Rows are created in KEYS order, and every row is followed by a divider, including the
        // last one.
        for (String key : KEYS) {
            TextView row = new TextView(launcher);
            row.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemSize));
            row.setPadding(gap * 4, 0, gap * 4, 0);
            row.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
            String label = LauncherHelper.getMenuLabel(launcher, key);
            // Only the "VS" row gets the version name after its label, for example "<label> 1.2".
            if (key.equals("VS")) {
                label = label + " " + versionName(launcher);
            }
            row.setText(label);
            LauncherHelper.applyTextStyle(row, 16, fontStyle, textHex, typeface, Typeface.NORMAL);
            // Kind 4 of MenuClickListener receives the row's key, so each row's action is chosen
            // by its KEYS entry.
            row.setOnClickListener(new MenuClickListener(4, this, key));
            rows.addView(row);
            rows.addView(createDivider());
        }
        return rootLayout;
    }

    public static String versionName(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // Returns "" when the version name is null or the package lookup throws, so callers
            // can concatenate the result without a null check.
            return info.versionName == null ? "" : info.versionName;
        } catch (Exception e) {
            return "";
        }
    }

    /** True while the launcher may not read notifications (badges need the listener access). */
    public static boolean isNotificationAccessDisabled(Launcher launcher) {
        // getEnabledListenerPackages gives the packages that hold notification-listener access;
        // the result is true when this launcher's package is not among them.
        return !NotificationManagerCompat.getEnabledListenerPackages(launcher).contains(launcher.getPackageName());
    }

    /** "FB": a mail to the maker with the app and device in the subject. */
    public static void sendFeedbackEmail(SettingsPage page) {
        // ACTION_SENDTO with a bare "mailto:" URI limits the choice to mail apps.
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
        // Subject has the form "Feedback <package> <version> (<device model>)".
        intent.putExtra(Intent.EXTRA_SUBJECT, "Feedback " + page.launcher.getPackageName() + " "
                + versionName(page.launcher) + " (" + android.os.Build.MODEL + ")");
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            // When no app can take the intent, the exception is only logged and nothing is shown
            // to the user.
            page.launcher.startActivity(Intent.createChooser(intent, LauncherHelper.getMenuLabel(page.launcher, "FB")));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /** "NOTIFICATION": the badge switch (on/off, with its state written beside it) in a dialog frame. */
    public RelativeLayout createNotificationRow() {
        // The panel is five sixths of the item width, for example 500 px when the item width is
        // 600.
        int width = itemWidth - (itemWidth / 6);
        int height = itemSize * 2;
        RelativeLayout container = new RelativeLayout(launcher);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The container fills the screen, so a tap beside the panel closes the dialog.
        container.setOnClickListener(new ShortcutClickListener(this, 15));

        GlowIconView panel = new GlowIconView(width, height, launcher, themeName);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, height);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(panelParams);
        // Making the panel clickable keeps taps on it from reaching the container's close
        // listener.
        panel.setClickable(true);
        panel.setBackgroundColor(Color.TRANSPARENT);
        panel.setOrientation(LinearLayout.HORIZONTAL);
        panel.setGravity(Gravity.CENTER_VERTICAL);
        panel.setPadding(gap * 3, 0, gap * 3, 0);
        container.addView(panel);

        TextView label = new TextView(launcher);
        // Weight 1 with zero width lets the label take the remaining space, pushing the status
        // text and switch to the right edge.
        label.setLayoutParams(new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        label.setText(LauncherHelper.getMenuLabel(launcher, "NOTIFICATION"));
        LauncherHelper.applyTextStyle(label, 16, fontStyle, textHex, typeface, Typeface.BOLD);
        panel.addView(label);

        // The switch shows "on" only when the saved preference is on and the notification-listener
        // access is still granted.
        boolean on = layoutMode.getBoolean(R.string.pref_key__notification_status, false) && !isNotificationAccessDisabled(launcher);
        TextView status = new TextView(launcher);
        status.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        status.setText(launcher.getResources().getString(on ? R.string.enabled : R.string.disabled));
        LauncherHelper.applyTextStyle(status, 14, fontStyle, textHex, typeface, Typeface.NORMAL);
        status.setPadding(0, 0, gap * 2, 0);
        panel.addView(status);

        Switch badgeSwitch = new Switch(launcher);
        badgeSwitch.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        badgeSwitch.setChecked(on);
        // The listener receives the status view so the enabled/disabled text can follow the
        // switch.
        badgeSwitch.setOnCheckedChangeListener(new NotificationSwitchListener(this, status));
        panel.addView(badgeSwitch);
        return container;
    }

    /** The hidden info menu (ten taps on the version row): the app's version, package and device. */
    public RelativeLayout createInfoMenu() {
        int width = itemWidth - (itemWidth / 6);
        RelativeLayout container = new RelativeLayout(launcher);
        container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        container.setOnClickListener(new ShortcutClickListener(this, 15));

        // The panel's height is 60 % of its width, for example 300 px for a 500 px wide panel.
        GlowIconView panel = new GlowIconView(width, width * 60 / 100, launcher, themeName);
        RelativeLayout.LayoutParams panelParams = new RelativeLayout.LayoutParams(width, width * 60 / 100);
        panelParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        panel.setLayoutParams(panelParams);
        panel.setClickable(true);
        panel.setBackgroundColor(Color.TRANSPARENT);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setGravity(Gravity.CENTER);
        container.addView(panel);

        TextView info = new TextView(launcher);
        info.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        info.setGravity(Gravity.CENTER);
        info.setText(launcher.getPackageName() + "\n" + LauncherHelper.getMenuLabel(launcher, "VS") + " " + versionName(launcher)
                + "\nAndroid " + android.os.Build.VERSION.RELEASE + " (" + android.os.Build.MODEL + ")");
        LauncherHelper.applyTextStyle(info, 14, fontStyle, textHex, typeface, Typeface.NORMAL);
        panel.addView(info);
        return container;
    }

    /** Back: closes the open dialog, else the page. */
    @Override
    public boolean onBackPressed() {
        // Always returns true, so the back press is treated as handled whether it closes a dialog
        // or the page.
        if (overlay.getVisibility() == View.VISIBLE) {
            hideOverlay();
            return true;
        }
        Launcher.instance.popBackStack();
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherHelper.clearLauncherScreen();
        return false;
    }
}
