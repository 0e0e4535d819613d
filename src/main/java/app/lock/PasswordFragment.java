/*
 * Runs the first-time PIN setup of the app lock as an overlay panel: createView builds a four-box
 * PIN row, a 3×4 keypad and a hidden answer step, and registers the panel as the launcher's back
 * handler. Each keypad key hands an action code to KeypadClickListener, and the digit keys end in
 * enterDigit, which fills the boxes and checks the PIN once all four are set. The text of each box
 * is the state: "_" marks an empty box, "*" a filled one, and clearBoxes resets all four. A
 * matching second entry swaps the PIN views for the answer step, whose Done label leads to
 * onDonePressed, which saves everything to layoutMode.
 */
package app.lock;

import android.view.ViewGroup;
import android.text.InputType;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.MyApplication;

import app.launcher.util.LauncherHelper;
import app.ui.OverlayPanel;
import app.ui.settings.SettingsPage;
import app.util.Helpers;
import navigation.BackHandler;

/**
 * First-time app-lock setup (tag SET_PASSWORD_VIEW): a 4-digit PIN entered twice, then the security answer
 * ("lucky number"); Done saves them, marks the lock as set up and opens the locked-apps page.
 */
public final class PasswordFragment extends OverlayPanel implements BackHandler {
    /**
     * An empty password means the next four digits are the first entry; a non-empty one means they
     * are the repeat to compare against it.
     */
    public String password = "";
    public String confirmPassword = "";
    public String securityQuestion = "";
    public String securityAnswer = "";
    /** The four digit boxes, first to last. */
    public TextView digitLength;
    public TextView pinSize;
    public TextView gridRoot;
    public TextView digitRow;
    /**
     * Holds the entered digits, parallel to the four boxes in the order digitLength, pinSize,
     * gridRoot, digitRow; only these hold the real digits, since the boxes show "*".
     */
    public String[] digits = new String[]{"", "", "", ""};
    public TextView promptLabel;
    /**
     * pinSection and keypad stay visible until the repeated PIN matches; then both are hidden and
     * answerSection is shown.
     */
    public LinearLayout pinSection;
    public LinearLayout keypad;
    public LinearLayout answerSection;
    public EditText answerInput;

    // Fills the next empty box; once all four are set, keeps the first PIN or compares the repeated one.
    public static void enterDigit(PasswordFragment self, String digit) {
        // The first box still showing "_" gets the digit. Since the boxes are cleared as soon as
        // all four are set, a free box is always found.
        TextView[] boxes = {self.digitLength, self.pinSize, self.gridRoot, self.digitRow};
        for (int i = 0; i < boxes.length; i++) {
            if (Helpers.textEquals(boxes[i], "_")) {
                self.digits[i] = digit;
                boxes[i].setText("*");
                break;
            }
        }
        // digitRow is the last box, so while it still shows "_" fewer than four digits have been
        // entered.
        if (Helpers.textEquals(self.digitRow, "_")) {
            return;
        }
        String entered = self.digits[0] + self.digits[1] + self.digits[2] + self.digits[3];
        // Clears the boxes before either branch, so every outcome starts the next entry from four
        // empty boxes.
        self.clearBoxes();
        // Example: 1, 2, 3, 4 gives "1234", which is kept as password and the prompt asks for it
        // again. Entering "1234" again matches; entering "1243" instead sends control to the last
        // branch.
        if (self.password.isEmpty()) {
            self.password = entered;
            Helpers.setTextFromResource(self.launcher, R.string.enterAgain, self.promptLabel);
        } else if (self.password.equals(entered)) {
            self.confirmPassword = entered;
            self.securityQuestion = self.launcher.getResources().getString(R.string.lucky_number);
            self.pinSection.setVisibility(View.GONE);
            self.keypad.setVisibility(View.GONE);
            self.answerSection.setVisibility(View.VISIBLE);
        } else {
            // Resetting password to "" makes the next four digits count as a new first entry, so
            // after a mismatch both entries are redone.
            self.password = "";
            Helpers.setTextFromResource(self.launcher, R.string.enterNewPasstoset, self.promptLabel);
            Toast.makeText(self.launcher, self.launcher.getResources().getString(R.string.passDoesNotMatch), Toast.LENGTH_SHORT).show();
        }
    }

    public static void vibrateOnKey(PasswordFragment self) {
        try {
            // Vibration is on unless the is_app_vib preference is false. A failure, such as a
            // missing vibrator service, is caught and printed, so a key press never throws here.
            if (self.layoutMode.getBoolean(R.string.pref_key__is_app_vib, true)) {
                ((Vibrator) MyApplication.instance.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(100);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void clearBoxes() {
        // Replaces the array rather than blanking it in place, and resets each box to "_", which
        // is the marker enterDigit searches for.
        digits = new String[]{"", "", "", ""};
        digitLength.setText("_");
        pinSize.setText("_");
        gridRoot.setText("_");
        digitRow.setText("_");
    }

    // Done on the security-answer step: saves the PIN and the answer, then shows the locked-apps page.
    public final void onDonePressed() {
        securityAnswer = answerInput.getText().toString().trim();
        // confirmPassword is only set once the repeated PIN matched, so this also stops Done
        // before the PIN step is complete; an answer of only spaces counts as empty after trim.
        if (confirmPassword.isEmpty() || securityAnswer.isEmpty()) {
            Toast.makeText(launcher, launcher.getResources().getString(R.string.answerHintNeed), Toast.LENGTH_SHORT).show();
            return;
        }
        layoutMode.putString(R.string.pref_key__saved_password, confirmPassword);
        layoutMode.putString(R.string.pref_key__saved_security_answer, securityAnswer);
        // Writes the lock-done flag after the PIN and the answer, so it is only set once both
        // values are stored.
        layoutMode.putBoolean(R.string.pref_key__is_app_lock_done, true);
        LauncherHelper.hideCustomKeyboard();
        // Pops this panel before the locked-apps page is shown with tag SETTING_LOCKED_APP_VIEW.
        Launcher.instance.popBackStack();
        LauncherHelper.showViewOnLauncher(new SettingsPage(1).createView(), "SETTING_LOCKED_APP_VIEW");
    }

    @Override
    public boolean onBackPressed() {
        // Back pops this panel and returns true, whichever step is showing; unfinished PIN or
        // answer input is not saved.
        Launcher.instance.popBackStack();
        return true;
    }

    @Override
    public boolean onHomePressed() {
        // Home clears every page and dialog over the pager and resets the bar colours, then
        // returns false.
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    public final View createView() {
        // init() runs before any of the size fields or rootLayout are read below.
        init();
        Launcher.instance.backHandler = this;
        // Example with itemWidth 1080: spacing 36, boxSize 180, keyWidth 270. The box row is then
        // 900 wide and 90 + 30 = 120 tall.
        int spacing = itemWidth / 30;
        int boxSize = itemWidth / 6;
        int keyWidth = itemWidth / 4;
        int keyHeight = screenHeight / 8;

        ScrollView scrollView = new ScrollView(launcher);
        scrollView.setLayoutParams(new android.widget.RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Top padding of itemSize + offsetY keeps the content below the title row added by
        // addItem.
        scrollView.setPadding(0, itemSize + offsetY, 0, 0);
        rootLayout.addView(scrollView);
        LinearLayout content = new LinearLayout(launcher);
        content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        scrollView.addView(content);
        addItem(launcher.getResources().getString(R.string.locked_app));

        pinSection = new LinearLayout(launcher);
        pinSection.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        pinSection.setOrientation(LinearLayout.VERTICAL);
        pinSection.setGravity(Gravity.CENTER);
        pinSection.setPadding(0, gap * 2, 0, gap * 2);
        content.addView(pinSection);
        promptLabel = new TextView(launcher);
        promptLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        promptLabel.setGravity(Gravity.CENTER);
        promptLabel.setPadding(0, spacing / 2, 0, spacing / 2);
        LauncherHelper.applyTextStyle(promptLabel, 14, fontStyle, textHex, typeface, 0);
        Helpers.setTextFromResource(launcher, R.string.enterNewPasstoset, promptLabel);
        pinSection.addView(promptLabel);
        LinearLayout boxRow = new LinearLayout(launcher);
        boxRow.setLayoutParams(new LinearLayout.LayoutParams(itemWidth - boxSize, boxSize / 2 + boxSize / 6));
        boxRow.setGravity(Gravity.CENTER);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        GradientDrawable rowBg = new GradientDrawable();
        rowBg.setStroke(2, Color.parseColor("#" + textHex));
        rowBg.setCornerRadius(10);
        boxRow.setBackground(rowBg);
        pinSection.addView(boxRow);
        // The second and fourth boxes get a left margin of spacing; the first and third sit flush.
        digitLength = createBox(boxRow, 0);
        pinSize = createBox(boxRow, spacing);
        gridRoot = createBox(boxRow, 0);
        digitRow = createBox(boxRow, spacing);

        // keypad must be assigned before the rows are built, because createKeyRow adds each row to
        // it.
        keypad = new LinearLayout(launcher);
        LinearLayout.LayoutParams keypadParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        keypadParams.setMargins(0, itemWidth / 6, 0, gap * 2);
        keypad.setLayoutParams(keypadParams);
        keypad.setOrientation(LinearLayout.VERTICAL);
        content.addView(keypad);
        String[][] labels = {{"1", "2", "3"}, {"4", "5", "6"}, {"7", "8", "9"}};
        // Codes line up with the labels cell by cell, so "1" sends 5 and "9" sends 0. The last row
        // sends 1 for the back arrow, 2 for "0" and 3 for clear, and the Done label sends 4.
        int[][] actions = {{5, 6, 7}, {8, 9, 10}, {11, 12, 0}};
        for (int r = 0; r < labels.length; r++) {
            LinearLayout row = createKeyRow(keyHeight);
            for (int c = 0; c < 3; c++) {
                createKey(row, labels[r][c], null, keyWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, actions[r][c]));
            }
        }
        LinearLayout lastRow = createKeyRow(keyHeight);
        createKey(lastRow, null, launcher.getResources().getDrawable(R.drawable.round_arrow_back), keyWidth, keyHeight)
                .setOnClickListener(new KeypadClickListener(this, 1));
        createKey(lastRow, "0", null, keyWidth, keyHeight).setOnClickListener(new KeypadClickListener(this, 2));
        createKey(lastRow, null, launcher.getResources().getDrawable(R.drawable.clear_iv), keyWidth, keyHeight)
                .setOnClickListener(new KeypadClickListener(this, 3));

        answerSection = new LinearLayout(launcher);
        answerSection.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        answerSection.setOrientation(LinearLayout.VERTICAL);
        answerSection.setGravity(Gravity.CENTER_HORIZONTAL);
        // Hidden until enterDigit confirms the repeated PIN.
        answerSection.setVisibility(View.GONE);
        content.addView(answerSection);
        TextView question = new TextView(launcher);
        question.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        question.setGravity(Gravity.CENTER);
        question.setPadding(spacing / 2, spacing, spacing / 2, spacing);
        Helpers.setTextFromResource(launcher, R.string.lucky_number, question);
        LauncherHelper.applyTextStyle(question, 14, fontStyle, textHex, typeface, 0);
        answerSection.addView(question);
        answerInput = new EditText(launcher);
        answerInput.setLayoutParams(new LinearLayout.LayoutParams(itemWidth * 90 / 100, -2));
        answerInput.setPadding(gap, gap, gap, gap);
        answerInput.setHint(launcher.getResources().getString(R.string.writeAnswerHint));
        answerInput.setHintTextColor(Color.GRAY);
        // The answer field accepts digits only, matching the number question shown above it.
        answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        LauncherHelper.applyTextStyle(answerInput, 14, fontStyle, textHex, typeface, 0);
        LauncherHelper.applyRoundedBackground(answerInput, "00000000", textHex, 3, 10);
        answerSection.addView(answerInput);
        RoundedGradientView doneButton = new RoundedGradientView(launcher, itemWidth / 3, spacing * 3, 1);
        LinearLayout.LayoutParams doneParams = new LinearLayout.LayoutParams(itemWidth / 3, spacing * 3);
        doneParams.setMargins(0, spacing, 0, spacing);
        doneButton.setLayoutParams(doneParams);
        doneButton.setGravity(Gravity.CENTER);
        doneButton.setBackgroundColor(0);
        answerSection.addView(doneButton);
        TextView doneLabel = new TextView(launcher);
        doneLabel.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        doneLabel.setGravity(Gravity.CENTER);
        Helpers.setTextFromResource(launcher, R.string.continu, doneLabel);
        LauncherHelper.applyTextStyle(doneLabel, 14, fontStyle, "FFFFFF", typeface, 0);
        doneButton.addView(doneLabel);
        // The listener goes on doneLabel, which fills the whole button, so a tap anywhere on the
        // button reaches it.
        doneLabel.setOnClickListener(new KeypadClickListener(this, 4));
        return rootLayout;
    }

    public final TextView createBox(LinearLayout row, int sideMargin) {
        TextView box = new TextView(launcher);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only a left margin is set; the gaps between boxes come from the sideMargin values chosen
        // in createView.
        params.setMargins(sideMargin, 0, 0, 0);
        box.setLayoutParams(params);
        box.setGravity(Gravity.CENTER);
        LauncherHelper.applyTextStyle(box, 14, fontStyle, textHex, typeface, 0);
        box.setText("_");
        row.addView(box);
        return box;
    }

    public final LinearLayout createKeyRow(int keyHeight) {
        LinearLayout row = new LinearLayout(launcher);
        // Each row is itemWidth wide and holds three keys of itemWidth / 4, so a quarter of the
        // width is left over and split by the centred gravity.
        row.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, keyHeight));
        row.setGravity(Gravity.CENTER);
        row.setOrientation(LinearLayout.HORIZONTAL);
        keypad.addView(row);
        return row;
    }

    // One keypad key: a themed rounded frame holding a digit or an icon.
    public final LinearLayout createKey(LinearLayout row, String label, Drawable icon, int width, int height) {
        LinearLayout container = new LinearLayout(launcher);
        container.setLayoutParams(new LinearLayout.LayoutParams(width, height));
        container.setGravity(Gravity.CENTER);
        container.setPadding(gap, gap, gap, gap);
        row.addView(container);
        // Example with keyHeight 240: the round frame is 192 square and its content 156 square,
        // centred in a cell of keyWidth by 240.
        int buttonSize = height * 80 / 100;
        RoundedGradientView frame = new RoundedGradientView(launcher, buttonSize, buttonSize, 0);
        frame.setLayoutParams(new LinearLayout.LayoutParams(buttonSize, buttonSize));
        frame.setGravity(Gravity.CENTER);
        frame.setBackgroundColor(0);
        container.addView(frame);
        int innerSize = height * 65 / 100;
        // An icon is drawn in preference to the label, and it is tinted with textHex so it matches
        // the digit keys.
        if (icon != null) {
            ImageView imageView = new ImageView(launcher);
            imageView.setLayoutParams(new LinearLayout.LayoutParams(innerSize, innerSize));
            int iconPadding = gap * 7 / 2;
            imageView.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
            imageView.setImageDrawable(icon);
            imageView.setColorFilter(Color.parseColor("#" + textHex));
            frame.addView(imageView);
        } else {
            TextView textView = new TextView(launcher);
            textView.setLayoutParams(new LinearLayout.LayoutParams(innerSize, innerSize));
            textView.setText(label);
            textView.setGravity(Gravity.CENTER);
            LauncherHelper.applyTextStyle(textView, 20, fontStyle, textHex, typeface, 0);
            frame.addView(textView);
        }
        // Returns the outer cell, so the click listener set by the caller covers the full key
        // area, padding included.
        return container;
    }
}
