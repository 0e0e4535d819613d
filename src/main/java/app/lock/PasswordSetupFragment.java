/*
 * Runs a two-pass setup of a four-digit PIN on an overlay panel: enterDigit records each key in
 * the first empty slot, masks it on screen, and acts once all four slots are filled. While
 * inConfirmMode is true a full entry is held in pendingPin, the prompt switches to enterAgain and
 * the flag is cleared; the next full entry is compared with pendingPin, and on a match it is saved
 * under pref_key__saved_password, the entry rows are hidden, confirmButton is shown and a banner
 * is added. Two helpers build square padded cells holding an icon or a text label.
 */
package app.lock;

import android.view.View;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Vibrator;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.MyApplication;

import app.actions.GlowIconView;
import app.launcher.util.LauncherHelper;
import navigation.BackHandler;
import app.ui.ChevronIcon;
import app.ui.OverlayPanel;
import app.util.Helpers;

public final class PasswordSetupFragment extends OverlayPanel implements BackHandler {
    public int pinLength;
    public int gridCellSize;
    public int gridCount;
    public int gridPadding;
    public TextView promptLabel;
    /**
     * Slot labels show "_" while empty and "*" once filled; enterDigit finds the next free slot
     * from this text, not from the digit strings.
     */
    public TextView firstDigitLabel;
    public TextView secondDigitLabel;
    public TextView thirdDigitLabel;
    public TextView fourthDigitLabel;
    /**
     * Real digits behind the masked labels, joined into the PIN once the fourth is set and reset
     * to "" after every full entry.
     */
    public String firstDigit;
    public String secondDigit;
    public String thirdDigit;
    public String fourthDigit;
    /**
     * First-pass PIN awaiting confirmation; it must be non-null whenever inConfirmMode is false,
     * since the second pass calls equals on it.
     */
    public String pendingPin;
    /**
     * True while the next full entry counts as a first pass; set back to true after a saved match,
     * so a further setup starts from the first pass again.
     */
    public boolean inConfirmMode;
    public GlowIconView confirmButton;
    public LinearLayout digitRow;
    public LinearLayout gridRoot;

    public static void enterDigit(PasswordSetupFragment self, String digit)
    {
        if (Helpers.textEquals(self.firstDigitLabel, "_")) {
            self.firstDigit = digit;
            self.firstDigitLabel.setText("*");
        } else if (Helpers.textEquals(self.secondDigitLabel, "_")) {
            self.secondDigit = digit;
            self.secondDigitLabel.setText("*");
        } else if (Helpers.textEquals(self.thirdDigitLabel, "_")) {
            self.thirdDigit = digit;
            self.thirdDigitLabel.setText("*");
        } else if (Helpers.textEquals(self.fourthDigitLabel, "_")) {
            self.fourthDigit = digit;
            self.fourthDigitLabel.setText("*");
        }
        // All four digits entered: the first pass stores the PIN, the second pass must repeat it
        if (!Helpers.textEquals(self.fourthDigitLabel, "_")) {
            // Plain string joining, not arithmetic: digits 1, 2, 3, 4 give "1234".
            String enteredPin = self.firstDigit + self.secondDigit + self.thirdDigit + self.fourthDigit;
            if (self.inConfirmMode) {
                self.pendingPin = enteredPin;
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstDigitLabel.setText("_");
                self.secondDigitLabel.setText("_");
                self.thirdDigitLabel.setText("_");
                self.fourthDigitLabel.setText("_");
                Helpers.setTextFromResource(self.launcher, R.string.enterAgain, self.promptLabel);
                LauncherHelper.applyTextStyle(self.promptLabel, 14, self.fontStyle, self.textHex, self.typeface, 0);
                self.inConfirmMode = false;
            } else if (self.pendingPin.equals(enteredPin)) {
                // Saved only after both passes agree. Every branch of this block resets all four
                // labels to "_", so a fifth key never arrives while the slots are full.
                self.layoutMode.putString(R.string.pref_key__saved_password, enteredPin);
                self.inConfirmMode = true;
                self.pendingPin = "";
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstDigitLabel.setText("_");
                self.secondDigitLabel.setText("_");
                self.thirdDigitLabel.setText("_");
                self.fourthDigitLabel.setText("_");
                // Toast duration 0 is Toast.LENGTH_SHORT.
                Toast.makeText(self.launcher, self.launcher.getResources().getString(R.string.passChanged), 0).show();
                // Hiding both rows stops further entry once the PIN is saved, with confirmButton
                // shown in their place.
                self.digitRow.setVisibility(View.GONE);
                self.gridRoot.setVisibility(View.GONE);
                self.confirmButton.setVisibility(View.VISIBLE);
                self.showMessage(self.launcher.getResources().getString(R.string.passChanged), self.rootLayout, 16);
            } else {
                // A second pass of "1235" against a pending "1234" ends here; pendingPin and
                // inConfirmMode stay as they are, so only the second pass is repeated.
                self.firstDigit = "";
                self.secondDigit = "";
                self.thirdDigit = "";
                self.fourthDigit = "";
                self.firstDigitLabel.setText("_");
                self.secondDigitLabel.setText("_");
                self.thirdDigitLabel.setText("_");
                self.fourthDigitLabel.setText("_");
                Toast.makeText(self.launcher, self.launcher.getResources().getString(R.string.passDoesNotMatch), 0).show();
            }
        }
    }

    public static void vibrateOnKey(PasswordSetupFragment self)
    {
        try {
            // Vibrates for 100 ms only while the pref_key__is_app_vib setting is on, which it is
            // by default; any exception, such as from a missing vibrator service, is printed and
            // swallowed so the key press continues.
            if (self.layoutMode.getBoolean(R.string.pref_key__is_app_vib, true)) {
                Vibrator vibrator = (Vibrator) MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE);
                vibrator.vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public boolean onHomePressed() {
        // Clears the launcher screen and returns false, whereas onBackPressed returns true.
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    @Override
    public boolean onBackPressed() {
        Launcher.instance.popBackStack();
        Launcher.instance.popBackStack();
        return true;
    }

    /**
     * Appends a full-width strip, itemSize high and filled with backgroundHex, to the end of
     * parent, holding single-line text that is ellipsized at the end and centred. Each call adds a
     * new strip and nothing here removes an earlier one.
     */
    public final void showMessage(String text, final RelativeLayout parent, int size) {
        ChevronIcon container = new ChevronIcon(Launcher.instance.screenWidth, itemSize, Launcher.instance);
        container.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, itemSize));
        container.setOrientation(LinearLayout.HORIZONTAL);
        container.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        parent.addView(container);
        TextView msg = new TextView(Launcher.instance);
        msg.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, itemSize));
        msg.setText(text);
        msg.setMaxLines(1);
        msg.setEllipsize(TextUtils.TruncateAt.END);
        LauncherHelper.applyTextStyle(msg, size, fontStyle, textHex, typeface, 1);
        msg.setGravity(Gravity.CENTER);
        msg.setBackgroundColor(0);
        container.addView(msg);
    }

    public final LinearLayout createIconButton(LinearLayout parent, Drawable icon, int width, int height) {
        LinearLayout btnRoot = new LinearLayout(launcher);
        btnRoot.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        btnRoot.setGravity(Gravity.CENTER);
        btnRoot.setOrientation(LinearLayout.VERTICAL);
        btnRoot.setPadding(gap, gap, gap, gap);
        parent.addView(btnRoot);
        // Inner square is 80% of height and the icon 70%, with integer division: height 100 gives
        // 80 and 70, height 55 gives 44 and 38.
        RoundedGradientView container = new RoundedGradientView(Launcher.instance, (height * 80) / 100, (height * 80) / 100, 0);
        container.setLayoutParams(new LinearLayout.LayoutParams((height * 80) / 100, (height * 80) / 100));
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(0);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(gap, gap, gap, gap);
        btnRoot.addView(container);
        // Padding is 3.5 times gap rounded down: gap 4 gives 14, gap 3 gives 10.
        int iconPadding = (gap * 7) / 2;
        ImageView iconView = new ImageView(Launcher.instance);
        iconView.setLayoutParams(new LinearLayout.LayoutParams((70 * height) / 100, (70 * height) / 100));
        iconView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        iconView.setImageDrawable(icon);
        iconView.setColorFilter(Color.parseColor("#" + textHex));
        container.addView(iconView);
        return btnRoot;
    }

    /**
     * Builds the same outer cell and inner square as createIconButton, but fills it with a text
     * label sized to 70% of height at text size 18; neither helper sets a click listener on the
     * cell it returns.
     */
    public final LinearLayout createTextButton(LinearLayout parent, String label, int width, int height) {
        LinearLayout btnRoot = new LinearLayout(launcher);
        btnRoot.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        btnRoot.setGravity(Gravity.CENTER);
        btnRoot.setOrientation(LinearLayout.VERTICAL);
        btnRoot.setPadding(gap, gap, gap, gap);
        parent.addView(btnRoot);
        RoundedGradientView container = new RoundedGradientView(Launcher.instance, (height * 80) / 100, (height * 80) / 100, 0);
        container.setLayoutParams(new LinearLayout.LayoutParams((height * 80) / 100, (height * 80) / 100));
        container.setGravity(Gravity.CENTER);
        container.setBackgroundColor(0);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(gap, gap, gap, gap);
        btnRoot.addView(container);
        TextView labelView = new TextView(launcher);
        labelView.setLayoutParams(new LinearLayout.LayoutParams((height * 70) / 100, (height * 70) / 100));
        labelView.setText(label);
        LauncherHelper.applyTextStyle(labelView, 18, fontStyle, textHex, typeface, 0);
        labelView.setGravity(Gravity.CENTER);
        labelView.setBackgroundColor(0);
        container.addView(labelView);
        return btnRoot;
    }
}
