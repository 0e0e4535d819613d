/*
 * Reacts to a settings switch that turns notification handling on or off, saving the choice in
 * host.layoutMode and showing enabled or disabled in statusText. Turning it on while SettingsPage
 * reports notification access as disabled instead builds a centred dialog in a full-screen
 * container and passes it to host.showOverlay, and the preference is not written. The container
 * and both dialog buttons forward clicks to ShortcutClickListener with codes 15, 16 and 17.
 * Turning it off also clears the RsaStringDecryptor cache and refreshes every theme through
 * Launcher.themeHolder.
 */
package app.actions;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.HashMap;

import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.ui.ArrowIconView;
import app.util.Helpers;

/**
 * Keeps only the page and label given at construction; host supplies the launcher context, sizes,
 * fonts, colours and preference store used below.
 */
public final class NotificationSwitchListener implements CompoundButton.OnCheckedChangeListener
{
    public final SettingsPage host;
    public final TextView statusText;

    public NotificationSwitchListener(SettingsPage host, TextView statusText)
    {
        this.host = host;
        this.statusText = statusText;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {
        TextView statusText = this.statusText;
        SettingsPage host = this.host;

        if (isChecked)
        {
            // Only this branch builds UI; when access is already available the switch just records
            // true.
            if (SettingsPage.isNotificationAccessDisabled(host.launcher))
            {
                // Ask the user to grant notification access before enabling
                host.hideOverlay();

                // All sizes come from host.itemWidth by integer division; for itemWidth 600:
                // margin (600/10)/4 = 15, width 600 - 100 = 500, height 90% of 500 = 450, padding
                // 450/20 = 22 after truncation.
                final int margin = (host.itemWidth / 10) / 4;
                final int width = host.itemWidth - (host.itemWidth / 6);
                final int height = (width * 90) / 100;
                final int padding = height / 20;

                RelativeLayout container = new RelativeLayout(host.launcher);
                container.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                // The container fills the parent, so a tap outside the panel reaches this listener
                // with code 15.
                container.setOnClickListener(new ShortcutClickListener(host, 15));

                final GlowIconView panel = new GlowIconView(width, height, host.launcher, host.themeName);
                RelativeLayout.LayoutParams panelLayoutParams = new RelativeLayout.LayoutParams(width, height);
                panelLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                panel.setLayoutParams(panelLayoutParams);
                // A clickable panel takes the taps that land on it, so they do not fall through to
                // the container's code 15 listener.
                panel.setClickable(true);
                panel.setBackgroundColor(Color.TRANSPARENT);
                panel.setGravity(Gravity.CENTER_HORIZONTAL);
                panel.setOrientation(LinearLayout.VERTICAL);
                container.addView(panel);

                final TextView messageTitle = new TextView(host.launcher);
                // Text spans 85% of the panel width, 425 px in the example above; the title gets a
                // top margin of three paddings (66) and at most two lines.
                final RelativeLayout.LayoutParams messageTitleLayoutParams = new RelativeLayout.LayoutParams((85 * width) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                messageTitleLayoutParams.setMargins(margin, padding * 3, margin, margin);
                messageTitle.setLayoutParams(messageTitleLayoutParams);
                // Adding the rule after setLayoutParams still works because the view holds this
                // same params object.
                messageTitleLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                messageTitle.setGravity(Gravity.CENTER_HORIZONTAL);
                Helpers.setTextFromResource(host.launcher, R.string.grant_notification_access, messageTitle);
                LauncherHelper.applyTextStyle(messageTitle, 16, host.fontStyle, host.textHex, host.typeface, Typeface.BOLD);
                messageTitle.setMaxLines(2);
                panel.addView(messageTitle);

                final TextView message = new TextView(host.launcher);
                final RelativeLayout.LayoutParams messageLayoutParams = new RelativeLayout.LayoutParams((85 * width) / 100, ViewGroup.LayoutParams.WRAP_CONTENT);
                message.setLayoutParams(messageLayoutParams);
                messageLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                message.setGravity(Gravity.CENTER_HORIZONTAL);
                messageLayoutParams.setMargins(margin, padding / 2, margin, margin);
                Helpers.setTextFromResource(host.launcher, R.string.notification_permission_msg, message);
                LauncherHelper.applyTextStyle(message, 14, host.fontStyle, host.textHex, host.typeface, Typeface.NORMAL);
                // The body text is capped at four lines, so longer strings are cut off.
                message.setMaxLines(4);
                panel.addView(message);

                // Each button is 70% of the panel width and an eighth of its height, 350 by 56 in
                // the example; its centred label is always white, whatever host.textHex holds.
                final ArrowIconView button1 = new ArrowIconView((width * 70) / 100, height / 8, host.launcher, host.themeName);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams((width * 70) / 100, height / 8);
                button1.setLayoutParams(layoutParams1);
                button1.setGravity(Gravity.CENTER_HORIZONTAL);
                layoutParams1.setMargins(margin, padding, margin, margin);
                button1.setBackgroundColor(Color.TRANSPARENT);
                panel.addView(button1);

                final TextView btnText1 = new TextView(host.launcher);
                final RelativeLayout.LayoutParams btnText1LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnText1LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                btnText1.setLayoutParams(btnText1LayoutParams);
                Helpers.setTextFromResource(host.launcher, R.string.grant_access, btnText1);
                LauncherHelper.applyTextStyle(btnText1, 18, host.fontStyle, "FFFFFF", host.typeface, Typeface.NORMAL);
                button1.addView(btnText1);
                // The grant button forwards code 16.
                button1.setOnClickListener(new ShortcutClickListener(host, 16));

                final ArrowIconView button2 = new ArrowIconView((width * 70) / 100, height / 8, host.launcher, host.themeName);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams((width * 70) / 100, height / 8);
                button2.setLayoutParams(layoutParams2);
                button2.setGravity(Gravity.CENTER_HORIZONTAL);
                // The cancel button sits half a padding below the grant button, while the grant
                // button has a full padding above it.
                layoutParams2.setMargins(margin, padding / 2, margin, margin);
                button2.setBackgroundColor(Color.TRANSPARENT);
                panel.addView(button2);

                final TextView btnText2 = new TextView(host.launcher);
                final RelativeLayout.LayoutParams btnText2LayoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                btnText2LayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                btnText2.setLayoutParams(btnText2LayoutParams);
                Helpers.setTextFromResource(host.launcher, R.string.cancel, btnText2);
                LauncherHelper.applyTextStyle(btnText2, 18, host.fontStyle, "FFFFFF", host.typeface, Typeface.NORMAL);
                button2.addView(btnText2);
                // The cancel button forwards code 17.
                button2.setOnClickListener(new ShortcutClickListener(host, 17));

                host.showOverlay(container);
            }
            else
            {
                // Access is already granted, so the choice is saved and the label updated at once;
                // invalidate requests a redraw of the label.
                host.layoutMode.putBoolean(R.string.pref_key__notification_status, true);
                statusText.setText(host.launcher.getResources().getString(R.string.enabled));
                statusText.invalidate();
            }
        }
        else
        {
            // Turning off needs no permission check, so false is saved whatever the access state.
            host.layoutMode.putBoolean(R.string.pref_key__notification_status, false);
            statusText.setText(host.launcher.getResources().getString(R.string.disabled));
            statusText.invalidate();

            // The static cache can be null, hence the check; clearing it and refreshing all themes
            // happen only when switching off.
            HashMap cache = RsaStringDecryptor.cache;
            if(cache != null)
                cache.clear();

            Launcher.themeHolder.refreshAll();
        }
    }
}
