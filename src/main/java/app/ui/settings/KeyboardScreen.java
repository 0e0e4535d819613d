/*
 * Detail page for one keyboard, built on OverlayPanel and used as the launcher's back handler
 * while it is open. overlayShown decides how Back and Home behave. overlay2 is a dim layer that
 * showLayout fills with a single box and that clearContent or DialogButtonListener action 1
 * empties and hides. buildConfirmView makes a centred message box whose OK button closes that
 * layer, and addCheckRow fills applyButton with a check icon and caption.
 */
package app.ui.settings;

import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.actions.GlowIconView;
import app.launcher.util.LauncherHelper;
import app.ui.ArrowIconView;
import app.ui.OverlayPanel;
import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import navigation.BackHandler;

public final class KeyboardScreen extends OverlayPanel
        implements BackHandler {
    /**
     * While this is true, Back does nothing and Home only recolours the system bars.
     * DialogButtonListener action 1 resets it to false.
     */
    public boolean overlayShown;
    public int keyboardNumber;
    public int appliedNumber;
    public ArrowIconView applyButton;
    public RelativeLayout overlay2;

    /**
     * With a box up, both system bars are set to the page background and true is returned.
     * Otherwise the launcher screen is cleared and false is returned.
     */
    @Override
    public boolean onHomePressed() {
        if (this.overlayShown) {
            LauncherHelper.setSystemBarColors(this.backgroundHex, this.backgroundHex);
            return true;
        } else {
            LauncherHelper.clearLauncherScreen();
            return false;
        }
    }

    @Override
    public boolean onBackPressed() {
        // while the progress box or the applied dialog is up, Back waits; otherwise it leaves the page
        if (!this.overlayShown) {
            Launcher.instance.popBackStack();
        }
        // Returns true on both paths, so the press counts as handled even while it is ignored.
        return true;
    }

    /**
     * The box size follows itemWidth: 700 gives a 600x360 box with margin 18, and the OK button is
     * 240x64 with a 54 px top margin. The returned root is not attached here; the caller places
     * it, for example through showLayout.
     */
    public static RelativeLayout buildConfirmView(KeyboardScreen owner, String messageText) {
        int boxWidth = owner.itemWidth - owner.itemWidth / 7;
        int boxHeight = 60 * boxWidth / 100;
        int margin = boxHeight / 20;
        Launcher launcher = owner.launcher;
        RelativeLayout root = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams rootParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        rootParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        rootParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        root.setLayoutParams(rootParams);
        // Clickable so that taps inside the box stop at the box.
        root.setClickable(true);

        Launcher glowLauncher = owner.launcher;
        String themeName = owner.themeName;
        GlowIconView glowView = new GlowIconView(boxWidth, boxHeight, glowLauncher, themeName);
        RelativeLayout.LayoutParams glowParams = new RelativeLayout.LayoutParams(boxWidth, boxHeight);
        glowParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        glowView.setLayoutParams(glowParams);
        glowView.setBackgroundColor(0);
        glowView.setClickable(true);
        glowView.setOrientation(LinearLayout.VERTICAL);
        glowView.setGravity(Gravity.CENTER);
        root.addView(glowView);

        Launcher messageLauncher = owner.launcher;
        TextView message = new TextView(messageLauncher);
        RelativeLayout.LayoutParams messageParams = new RelativeLayout.LayoutParams(boxWidth * 85 / 100, RelativeLayout.LayoutParams.WRAP_CONTENT);
        message.setLayoutParams(messageParams);
        messageParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
        message.setGravity(Gravity.CENTER_HORIZONTAL);
        message.setText(messageText);
        LauncherHelper.applyTextStyle(message, 16, owner.fontStyle, owner.textHex, owner.typeface, 0);
        // The message is capped at two lines within 85% of the box width.
        message.setMaxLines(2);
        glowView.addView(message);

        Launcher buttonLauncher = owner.launcher;
        String buttonTheme = owner.themeName;
        int buttonWidth = 40 * boxWidth / 100;
        int buttonHeight = 18 * boxHeight / 100;
        ArrowIconView arrowView = new ArrowIconView(buttonWidth, buttonHeight, buttonLauncher, buttonTheme);
        RelativeLayout.LayoutParams arrowParams = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        arrowView.setLayoutParams(arrowParams);
        arrowView.setGravity(Gravity.CENTER_HORIZONTAL);
        arrowView.setBackgroundColor(0);
        arrowParams.setMargins(owner.gap, margin * 3, owner.gap, owner.gap);
        glowView.addView(arrowView);

        Launcher okLauncher = owner.launcher;
        TextView okLabel = new TextView(okLauncher);
        RelativeLayout.LayoutParams okParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        okParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        okLabel.setLayoutParams(okParams);
        Helpers.setTextFromResource(owner.launcher, R.string.ok, okLabel);
        LauncherHelper.applyTextStyle(okLabel, 15, owner.fontStyle, "FFFFFF", owner.typeface, 0);
        arrowView.addView(okLabel);
        // OK uses action 1, which resets overlayShown, empties and hides overlay2, and clears the
        // launcher screen.
        arrowView.setOnClickListener(new DialogButtonListener(owner, 1));

        return root;
    }

    // Shows a progress box or a dialog in the keyboard page's own dim layer (overlay2), as OverlayPanel.showOverlay
    // does for overlay; DialogButtonListener case 1 hides it again.
    public void showLayout(RelativeLayout layout) {
        // Emptying the layer first keeps at most one box in it. bringToFront puts overlay2 above
        // any sibling added to rootLayout later.
        this.overlay2.removeAllViews();
        this.overlay2.bringToFront();
        this.overlay2.setVisibility(View.VISIBLE);
        this.overlay2.addView(layout);
    }

    // Clears overlay2 (the progress box) before the next box is shown.
    public void clearContent() {
        this.overlay2.removeAllViews();
        this.overlay2.setVisibility(View.GONE);
    }

    /**
     * Appends an icon and caption row to applyButton, which must already exist. size scales both:
     * size 10 gives a 30 px square icon and a 5 px gap before the white caption.
     */
    public void addCheckRow(int size, Launcher launcher, Typeface typeface, String messageText) {
        LinearLayout checkRow = new LinearLayout(launcher);
        checkRow.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        checkRow.setOrientation(LinearLayout.HORIZONTAL);
        checkRow.setGravity(Gravity.CENTER);
        applyButton.addView(checkRow);

        ImageView checkIcon = new ImageView(launcher);
        int iconSize = 3 * size;
        RelativeLayout.LayoutParams iconParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        iconParams.addRule(RelativeLayout.CENTER_VERTICAL);
        checkIcon.setLayoutParams(iconParams);
        checkIcon.setImageResource(R.drawable.right_check);
        checkRow.addView(checkIcon);

        TextView message = new TextView(launcher);
        ViewGroup.MarginLayoutParams messageParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        messageParams.setMargins(size / 2, 0, 0, 0);
        message.setLayoutParams(messageParams);
        message.setText(messageText);
        message.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LauncherHelper.applyTextStyle(message, 15, this.fontStyle, "FFFFFF", typeface, 1);
        checkRow.addView(message);
    }
}
