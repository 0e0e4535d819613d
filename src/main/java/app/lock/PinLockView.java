/*
 * Shows a four-digit PIN prompt as a launcher overlay and, on a correct entry, runs the action it
 * was built for. buildLayout stores the target app and action, registers the view as the
 * launcher's back handler, and builds the digit boxes and a 3x3 keypad plus a bottom row. Each key
 * carries a PinPadClickListener that calls back into the static enterDigit and vibrate2.
 * enterDigit keeps the entered digits in fields and masks the boxes with "*". When the fourth box
 * fills, it compares the digits with the saved password preference and either launches or
 * uninstalls the target, opens the locked-apps settings page, or resets the boxes and shows an
 * error toast.
 */
package app.lock;

import android.view.Gravity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.launcher.util.LauncherHelper;
import navigation.BackHandler;
import app.ui.OverlayPanel;
import app.ui.settings.SettingsPage;
import app.util.Helpers;

import com.bumptech.glide.AppLaunchRequest;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.MyApplication;

import java.util.Stack;

/**
 * Overlay view for the PIN lock; it also answers back and home presses once registered as the
 * launcher's back handler.
 */
public final class PinLockView extends OverlayPanel implements BackHandler {

    /**
     * Pixel sizes derived from the screen size in buildLayout and used to size the digit row and
     * the keypad cells.
     */
    public int digitBoxSize;
    public int keyWidth;
    public int keyHeight;
    public int spacing;
    /**
     * Each box shows "_" while empty and "*" once filled; enterDigit and the clear key use the "_"
     * text as their only emptiness test.
     */
    public TextView digitBox1;
    public TextView digitBox2;
    public TextView digitBox3;
    public TextView digitBox4;
    /**
     * The real digits, kept apart from the boxes because the boxes only show a mask.
     */
    public String digit1 = "";
    public String digit2 = "";
    public String digit3 = "";
    public String digit4 = "";
    /**
     * Target and action recorded by buildLayout and read by enterDigit after a correct PIN; action
     * is matched against "launch", "uninstall" and "locked_app_fragment".
     */
    public String targetPackage = "";
    public String targetName = "";
    public String targetKey = "";
    public String action = "";

    // Fills the next empty box; once all four are set, checks the PIN and runs the pending action.
    public static void enterDigit(PinLockView lock, String digit) {
        // Stores the digit in the first box still showing "_". If all four are already filled,
        // nothing is stored, but the check below still runs again.
        if (Helpers.textEquals(lock.digitBox1, "_")) {
            lock.digit1 = digit;
            lock.digitBox1.setText("*");
        } else if (Helpers.textEquals(lock.digitBox2, "_")) {
            lock.digit2 = digit;
            lock.digitBox2.setText("*");
        } else if (Helpers.textEquals(lock.digitBox3, "_")) {
            lock.digit3 = digit;
            lock.digitBox3.setText("*");
        } else if (Helpers.textEquals(lock.digitBox4, "_")) {
            lock.digit4 = digit;
            lock.digitBox4.setText("*");
        }

        // The check runs on every call while the fourth box is filled. For example, keys 1, 2, 3
        // and 4 give "1234", which is compared with the saved password preference.
        if (!Helpers.textEquals(lock.digitBox4, "_")) {
            String enteredPassword = lock.digit1 + lock.digit2 + lock.digit3 + lock.digit4;
            if (lock.layoutMode.getString(R.string.pref_key__saved_password, "").equals(enteredPassword)) {
                String str = lock.action;
                switch (str) {
                    case "launch": {
                        // The label comes from targetKey and the activity from targetName;
                        // isShortcut is false, so this is handled as an ordinary app launch.
                        AppLaunchRequest config = new AppLaunchRequest();
                        config.label = lock.targetKey;
                        config.packageName = lock.targetPackage;
                        config.activityName = lock.targetName;
                        config.isShortcut = false;
                        // Removes the top entry of Launcher.viewStack, guarded against a null or
                        // empty stack, then clears the fragment holder before the app is launched.
                        Stack stack = Launcher.viewStack;
                        if (stack != null) {
                            if (!stack.isEmpty()) {
                                stack.pop();
                            }
                        }
                        Launcher.instance.fragmentHolder.removeAllViews();
                        LauncherHelper.launchAppFromInfo(config);
                        break;
                    }
                    // Same stack and holder cleanup as launch, then asks to uninstall the target
                    // package.
                    case "uninstall": {
                        Stack stack = Launcher.viewStack;
                        if (stack != null) {
                            if (!stack.isEmpty()) {
                                stack.pop();
                            }
                        }
                        Launcher.instance.fragmentHolder.removeAllViews();
                        LauncherHelper.uninstallApp(lock.targetPackage, lock.targetName);
                        break;
                    }
                    // Pops the stack entry without clearing the fragment holder, then shows the
                    // locked-apps settings page built by SettingsPage(1) under the tag
                    // "SETTING_LOCKED_APP_VIEW".
                    case "locked_app_fragment": {
                        Stack stack = Launcher.viewStack;
                        if (stack != null) {
                            if (!stack.isEmpty()) {
                                stack.pop();
                            }
                        }
                        LauncherHelper.showViewOnLauncher(
                                new SettingsPage(1).createView(),
                                "SETTING_LOCKED_APP_VIEW");
                        break;
                    }
                    // An unknown action does nothing after a correct PIN, and the boxes stay
                    // filled.
                    default:
                        break;
                }
            } else {
                // A wrong PIN wipes the digits and resets all boxes to "_", so the next key fills
                // box 1 again. The toast duration 0 is Toast.LENGTH_SHORT.
                lock.digit1 = "";
                lock.digit2 = "";
                lock.digit3 = "";
                lock.digit4 = "";
                lock.digitBox1.setText("_");
                lock.digitBox2.setText("_");
                lock.digitBox3.setText("_");
                lock.digitBox4.setText("_");
                Toast.makeText(
                        Launcher.instance,
                        lock.launcher.getResources().getString(R.string.wrongPass), 0).show();
            }
        }
    }

    /**
     * Vibrates for 100 ms through the application's vibrator service. Any exception, such as a
     * missing service, is printed and swallowed, so a key press never fails on feedback.
     */
    public static void vibrate2(PinLockView lock) {
        try {
            ((Vibrator) MyApplication.instance
                    .getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onHomePressed() {
        // Clears the launcher screen and returns false.
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        // Leaves the lock by popping the launcher back stack and returns true.
        Launcher.instance.popBackStack();
        return true;
    }

    /**
     * Builds one keypad cell with an icon and returns the outer cell, so the caller's click
     * listener covers the whole cell. For a height of 240, the rounded frame is 192 px square and
     * the icon 156 px, padded by gap*7/2 and tinted with the text colour.
     */
    public final LinearLayout createIconKey(LinearLayout parent, Drawable icon, int width, int height) {
        int iconPadding = this.gap * 7 / 2;
        LinearLayout container = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(width, height);
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(this.gap, this.gap, this.gap, this.gap);
        parent.addView(container);
        // The rounded frame is 80% of the cell height, so the gap padding remains visible around
        // it.
        int buttonSize = (height * 80) / 100;
        RoundedGradientView frame = new RoundedGradientView(Launcher.instance, buttonSize, buttonSize, 0);
        frame.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
        frame.setGravity(Gravity.CENTER);
        frame.setBackgroundColor(0);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setPadding(this.gap, this.gap, this.gap, this.gap);
        container.addView(frame);
        ImageView imageView = new ImageView(Launcher.instance);
        int iconSize = (height * 65) / 100;
        LinearLayout.LayoutParams iconParams =
                new LinearLayout.LayoutParams(iconSize, iconSize);
        imageView.setLayoutParams(iconParams);
        imageView.setImageDrawable(icon);
        imageView.setColorFilter(Color.parseColor("#" + this.textHex));
        imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        frame.addView(imageView);
        return container;
    }

    /**
     * Builds one keypad cell like createIconKey, but with a centred text label at size 20 in place
     * of the icon. The returned outer cell is what receives the click listener.
     */
    public final LinearLayout createDigitKey(LinearLayout parent, String label, int width, int height) {
        LinearLayout container = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(width, height);
        container.setLayoutParams(containerParams);
        container.setGravity(Gravity.CENTER);
        container.setOrientation(LinearLayout.VERTICAL);
        container.setPadding(this.gap, this.gap, this.gap, this.gap);
        parent.addView(container);
        int buttonSize = (height * 80) / 100;
        RoundedGradientView frame = new RoundedGradientView(Launcher.instance, buttonSize, buttonSize, 0);
        frame.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
        frame.setGravity(Gravity.CENTER);
        frame.setBackgroundColor(0);
        frame.setOrientation(LinearLayout.VERTICAL);
        frame.setPadding(this.gap, this.gap, this.gap, this.gap);
        container.addView(frame);
        TextView textView = new TextView(Launcher.instance);
        int labelSize = (height * 65) / 100;
        LinearLayout.LayoutParams labelParams =
                new LinearLayout.LayoutParams(labelSize, labelSize);
        textView.setLayoutParams(labelParams);
        textView.setText(label);
        textView.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(textView, 20, this.fontStyle, this.textHex, this.typeface, 0);
        textView.setBackgroundColor(0);
        textView.setPadding(this.gap, this.gap, this.gap, this.gap);
        frame.addView(textView);
        return container;
    }

    /**
     * Builds the overlay into rootLayout and returns rootLayout, not the new inner RelativeLayout.
     * Call it once per display, since every view and listener is created afresh here.
     */
    public final RelativeLayout buildLayout(
            String targetPackage,
            String targetName,
            String targetKey,
            String action
    ) {
        // init() is called before the inherited rootLayout, gap, colour and font fields are read
        // below.
        init();
        this.targetPackage = targetPackage;
        this.targetName = targetName;
        this.targetKey = targetKey;
        this.action = action;
        // Registers this view as Launcher's backHandler and hides the custom keyboard before the
        // keypad is shown.
        Launcher.instance.backHandler = this;
        LauncherHelper.hideCustomKeyboard();

        // For a 1080x1920 screen, spacing is 36, digitBoxSize ends as 180 from the second
        // assignment, keyWidth is 270 and keyHeight is 240.
        this.spacing = Launcher.instance.screenWidth / 30;
        this.digitBoxSize = Launcher.instance.screenWidth / 10;
        this.digitBoxSize = Launcher.instance.screenWidth / 6;
        this.keyWidth = Launcher.instance.screenWidth / 4;
        this.keyHeight = Launcher.instance.screenHeight / 8;

        RelativeLayout root = new RelativeLayout(this.launcher);
        // The inner root copies rootLayout's own layout params and fills it with the theme
        // background colour.
        ViewGroup.LayoutParams rootParams = rootLayout.getLayoutParams();
        root.setLayoutParams(rootParams);
        root.setBackgroundColor(Color.parseColor("#" + this.backgroundHex));
        rootLayout.addView(root);

        LinearLayout content = new LinearLayout(Launcher.instance);
        RelativeLayout.LayoutParams contentParams =
                new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Pins the content to the bottom of the screen so the keypad sits low, with the background
        // above it.
        contentParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        content.setLayoutParams(contentParams);
        content.setOrientation(LinearLayout.VERTICAL);
        root.addView(content);

        // The scroll view lets the prompt and keypad scroll when they are taller than the screen.
        ScrollView scrollView = new ScrollView(this.launcher);
        scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.addView(scrollView);

        LinearLayout mainContent = new LinearLayout(Launcher.instance);
        mainContent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mainContent.setOrientation(LinearLayout.VERTICAL);
        scrollView.addView(mainContent);

        LinearLayout passwordContainer = new LinearLayout(Launcher.instance);
        passwordContainer.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        passwordContainer.setBackgroundColor(0);
        passwordContainer.setGravity(Gravity.CENTER);
        passwordContainer.setOrientation(LinearLayout.VERTICAL);
        int paddingvalue = this.gap * 2;
        passwordContainer.setPadding(0, paddingvalue, 0, paddingvalue);

        TextView promptLabel = new TextView(Launcher.instance);
        LinearLayout.LayoutParams promptParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        promptParams.setMargins(0, this.gap, 0, 0);
        promptLabel.setLayoutParams(promptParams);
        promptLabel.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(promptLabel, 14, this.fontStyle, this.textHex, this.typeface, 0);
        Helpers.setTextFromResource(this.launcher, R.string.pleaseEnterPass, promptLabel);
        int promptPadding = this.spacing / 2;
        promptLabel.setPadding(0, promptPadding, 0, promptPadding);
        passwordContainer.addView(promptLabel);

        LinearLayout digitRow = new LinearLayout(Launcher.instance);
        // With digitBoxSize 180, the row is 90 + 30 = 120 px high and 1080 - 180 = 900 px wide.
        int digitRowHeight = (this.digitBoxSize / 2) + (this.digitBoxSize / 6);
        LinearLayout.LayoutParams digitRowParams = new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth - this.digitBoxSize, digitRowHeight);
        digitRowParams.setMargins(0, 0, 0, 0);
        digitRow.setLayoutParams(digitRowParams);
        digitRow.setGravity(Gravity.CENTER);
        digitRow.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable rowBg = new GradientDrawable();
        rowBg.setStroke(2, Color.parseColor("#" + this.textHex));
        // Shape 0 is GradientDrawable.RECTANGLE, drawn with a 2 px outline in the text colour and
        // rounded corners.
        rowBg.setShape(0);
        rowBg.setCornerRadius(10);
        digitRow.setBackground(rowBg);
        passwordContainer.addView(digitRow);

        // The four boxes start as "_", which is the empty state enterDigit and the clear key look
        // for.
        this.digitBox1 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box1Params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.digitBox1.setLayoutParams(box1Params);
        this.digitBox1.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(this.digitBox1, 14, this.fontStyle, this.textHex, this.typeface, 0);
        this.digitBox1.setText("_");
        digitRow.addView(this.digitBox1);

        this.digitBox2 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box2Params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Margins sit only around box 2 and after box 3, giving the same spacing gap between each
        // neighbouring pair of boxes.
        box2Params.setMargins(this.spacing, 0, this.spacing, 0);
        this.digitBox2.setLayoutParams(box2Params);
        this.digitBox2.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(this.digitBox2, 14, this.fontStyle, this.textHex, this.typeface, 0);
        this.digitBox2.setText("_");
        digitRow.addView(this.digitBox2);

        this.digitBox3 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box3Params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        box3Params.setMargins(0, 0, this.spacing, 0);
        this.digitBox3.setLayoutParams(box3Params);
        this.digitBox3.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(this.digitBox3, 14, this.fontStyle, this.textHex, this.typeface, 0);
        this.digitBox3.setText("_");
        digitRow.addView(this.digitBox3);

        this.digitBox4 = new TextView(Launcher.instance);
        LinearLayout.LayoutParams box4Params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        box4Params.setMargins(0, 0, 0, 0);
        this.digitBox4.setLayoutParams(box4Params);
        this.digitBox4.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(this.digitBox4, 14, this.fontStyle, this.textHex, this.typeface, 0);
        this.digitBox4.setText("_");
        digitRow.addView(this.digitBox4);

        TextView forgotLabel = new TextView(Launcher.instance);
        LinearLayout.LayoutParams forgotParams = new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth, -2);
        forgotParams.setMargins(0, 0, 0, 0);
        forgotLabel.setLayoutParams(forgotParams);
        forgotLabel.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
        Helpers.setTextFromResource(this.launcher, R.string.forgotPass, forgotLabel);
        LauncherHelper.applyTextStyle(forgotLabel, 14, this.fontStyle, this.textHex, this.typeface, 0);
        // For a width of 1080, the padding unit is 18, giving 27 px top, 90 px right and 18 px
        // bottom.
        int forgotPadding = Launcher.instance.screenWidth / 60;
        forgotLabel.setPadding(
                forgotPadding, (forgotPadding * 3) / 2, forgotPadding * 5, forgotPadding);
        passwordContainer.addView(forgotLabel);
        // Code 4 starts the forgotten-PIN flow rather than entering a digit.
        forgotLabel.setOnClickListener(new PinPadClickListener(this, 4));
        mainContent.addView(passwordContainer);

        LinearLayout digitPanel = new LinearLayout(Launcher.instance);
        LinearLayout.LayoutParams digitPanelParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        digitPanel.setLayoutParams(digitPanelParams);
        // The margins are set after the params object is attached; because layout happens later,
        // they still apply.
        digitPanelParams.setMargins(0, this.itemWidth / 6, 0, this.gap * 2);
        digitPanel.setBackgroundColor(0);
        digitPanel.setOrientation(LinearLayout.VERTICAL);

        LinearLayout row1 = new LinearLayout(Launcher.instance);
        // Rows 1 to 3 are 90% of keyHeight (216 of 240) while their cells ask for the full
        // keyHeight; row 4 uses the full height.
        row1.setLayoutParams(new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth, (this.keyHeight * 90) / 100));
        row1.setGravity(Gravity.CENTER);
        row1.setOrientation(LinearLayout.HORIZONTAL);
        digitPanel.addView(row1);

        // Listener codes map to digits in PinPadClickListener: 5 to 11 give "1" to "7", 12 falls
        // to its default and gives "8", and 0 gives "9".
        createDigitKey(row1, "1", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 5));
        createDigitKey(row1, "2", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 6));
        createDigitKey(row1, "3", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 7));

        LinearLayout row2 = new LinearLayout(Launcher.instance);
        row2.setLayoutParams(new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth, (this.keyHeight * 90) / 100));
        row2.setGravity(Gravity.CENTER);
        row2.setOrientation(LinearLayout.HORIZONTAL);
        digitPanel.addView(row2);

        createDigitKey(row2, "4", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 8));
        createDigitKey(row2, "5", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 9));
        createDigitKey(row2, "6", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 10));

        LinearLayout row3 = new LinearLayout(Launcher.instance);
        row3.setLayoutParams(new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth, (this.keyHeight * 90) / 100));
        row3.setOrientation(LinearLayout.HORIZONTAL);
        row3.setGravity(Gravity.CENTER);
        digitPanel.addView(row3);

        createDigitKey(row3, "7", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 11));
        createDigitKey(row3, "8", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 12));
        createDigitKey(row3, "9", this.keyWidth, this.keyHeight).setOnClickListener(
                new PinPadClickListener(this, 0));

        LinearLayout row4 = new LinearLayout(Launcher.instance);
        row4.setLayoutParams(new LinearLayout.LayoutParams(
                Launcher.instance.screenWidth, this.keyHeight));
        row4.setGravity(Gravity.CENTER);
        row4.setOrientation(LinearLayout.HORIZONTAL);
        digitPanel.addView(row4);

        // Bottom row: back icon (code 1), "0" (code 2) and clear icon (code 3).
        createIconKey(
                row4,
                this.launcher.getResources().getDrawable(R.drawable.round_arrow_back),
                this.keyWidth, this.keyHeight)
                .setOnClickListener(new PinPadClickListener(this, 1));
        createDigitKey(row4, "0", this.keyWidth, this.keyHeight)
                .setOnClickListener(new PinPadClickListener(this, 2));
        createIconKey(
                row4,
                this.launcher.getResources().getDrawable(R.drawable.clear_iv),
                this.keyWidth, this.keyHeight)
                .setOnClickListener(new PinPadClickListener(this, 3));
        mainContent.addView(digitPanel);
        // The caller receives rootLayout, which now holds the whole lock screen.
        return rootLayout;
    }
}
