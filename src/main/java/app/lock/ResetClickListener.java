/*
 * Handles the three clickable parts of the security-answer screen, with the branch chosen by the
 * mode given at construction. SecurityAnswerView wires mode 0 to its hint row, mode 1 to its Next
 * label and mode 2 to its inherited icon. Mode 1 compares the typed answer with the stored one,
 * ignoring case. On a match it drops the top of Launcher.viewStack and builds a full PIN-entry
 * screen on a new PasswordSetupFragment, whose keys forward to ChangePinClickListener. A mismatch
 * reveals the hint row, which mode 0 then fills with the stored answer's first character, and any
 * other mode pops the launcher back stack.
 */
package app.lock;

import android.view.ViewGroup;
import android.view.Gravity;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import app.actions.GlowIconView;
import app.launcher.util.LauncherHelper;
import app.ui.ArrowIconView;
import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.Stack;

/**
 * One instance is made per clickable view. The mode field fixes which branch of onClick runs, and
 * owner supplies the input field, hint row and stored-answer lookup those branches read, so the
 * owner's createView must have run before any click arrives.
 */
public final class ResetClickListener implements View.OnClickListener {
    public final int mode;
    public final SecurityAnswerView owner;

    /**
     * Argument order is panel first and mode second, matching every call in SecurityAnswerView.
     */
    public ResetClickListener(SecurityAnswerView panel, int i) {
        this.mode = i;
        owner = panel;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 1: {
                // The stored answer is looked up under the saved-security-answer key, with empty
                // text passed as the fallback.
                String expectedAnswer = owner.layoutMode.getString(R.string.pref_key__saved_security_answer, "");
                // The typed text is read at click time, not when the listener was built, so
                // whatever the field holds when Next is tapped is what gets compared.
                String typedAnswer = owner.answerInput.getText().toString();
                // equalsIgnoreCase makes the check case-insensitive. The owner sets the field to
                // number input, so the keyboard offers digits.
                if (expectedAnswer.equalsIgnoreCase(typedAnswer)) {
                    // Correct answer: replace the current screen with the new-PIN keypad
                    LauncherHelper.hideCustomKeyboard();
                    // These getClass() calls only dereference Launcher.instance and throw
                    // NullPointerException if it is null. They change no state.
                    Launcher.instance.getClass();
                    Stack stack = Launcher.viewStack;
                    // The pop is guarded against both a null stack and an empty one, so arriving
                    // here with no stack entry does not throw EmptyStackException.
                    if (stack != null) {
                        Launcher.instance.getClass();
                        if (!stack.isEmpty()) {
                            Launcher.instance.getClass();
                            stack.pop();
                        }
                    }
                    // The new fragment starts blank: all four digit slots and the pending PIN are
                    // emptied and confirm mode is switched on before any key exists to press.
                    PasswordSetupFragment passwordSetupFragment = new PasswordSetupFragment();
                    passwordSetupFragment.firstDigit = "";
                    passwordSetupFragment.secondDigit = "";
                    passwordSetupFragment.thirdDigit = "";
                    passwordSetupFragment.fourthDigit = "";
                    passwordSetupFragment.pendingPin = "";
                    passwordSetupFragment.inConfirmMode = true;
                    // init() runs before the size fields below because they are derived from
                    // itemWidth and screenHeight as init() leaves them.
                    passwordSetupFragment.init();
                    // Example with itemWidth 1080 and screenHeight 1920: gridPadding 36, pinLength
                    // 180, gridCellSize 270 and gridCount 960 / 4 = 240. Integer division
                    // truncates, so itemWidth 1000 gives pinLength 166 rather than 166.7.
                    passwordSetupFragment.gridPadding = passwordSetupFragment.itemWidth / 30;
                    passwordSetupFragment.pinLength = passwordSetupFragment.itemWidth / 6;
                    passwordSetupFragment.gridCellSize = passwordSetupFragment.itemWidth / 4;
                    passwordSetupFragment.gridCount = (passwordSetupFragment.screenHeight / 2) / 4;
                    // From here on, back presses are routed to the new fragment instead of the
                    // security-answer panel.
                    Launcher.instance.backHandler = passwordSetupFragment;
                    Launcher launcher = passwordSetupFragment.launcher;
                    // This outer layer copies the fragment root's layout params and pads its top
                    // by itemSize plus offsetY, so everything below starts under that band on the
                    // theme background.
                    RelativeLayout relativeLayout = new RelativeLayout(launcher);
                    relativeLayout.setLayoutParams(passwordSetupFragment.rootLayout.getLayoutParams());
                    relativeLayout.setPadding(0, passwordSetupFragment.itemSize + passwordSetupFragment.offsetY, 0, 0);
                    relativeLayout.setBackgroundColor(Color.parseColor("#" + passwordSetupFragment.backgroundHex));
                    passwordSetupFragment.rootLayout.addView(relativeLayout);
                    Launcher launcher2 = passwordSetupFragment.launcher;
                    // This is a transparent full-size layer that holds both the bottom-anchored
                    // keypad column and the centered confirmation panel, so the two share the same
                    // space.
                    RelativeLayout relativeLayout2 = new RelativeLayout(launcher2);
                    relativeLayout2.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    relativeLayout2.setBackgroundColor(0);
                    relativeLayout.addView(relativeLayout2);
                    Launcher launcher3 = Launcher.instance;
                    LinearLayout linearLayout = new LinearLayout(launcher3);
                    // Aligning to the parent bottom anchors the digit display and keypad at the
                    // lower edge of the screen.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    linearLayout.setLayoutParams(layoutParams);
                    linearLayout.setOrientation(LinearLayout.VERTICAL);
                    relativeLayout2.addView(linearLayout);
                    Launcher launcher4 = passwordSetupFragment.launcher;
                    // The ScrollView gets exactly one child, the vertical column linearLayout2,
                    // and the display and keypad are added to that column in order. This lets the
                    // content scroll when it is taller than the space.
                    ScrollView scrollView = new ScrollView(launcher4);
                    scrollView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout.addView(scrollView);
                    Launcher launcher5 = Launcher.instance;
                    LinearLayout linearLayout2 = new LinearLayout(launcher5);
                    linearLayout2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    linearLayout2.setOrientation(LinearLayout.VERTICAL);
                    scrollView.addView(linearLayout2);
                    // The reset-password string is passed with size 22 and the fragment root to
                    // showMessage.
                    passwordSetupFragment.showMessage(passwordSetupFragment.launcher.getResources().getString(R.string.resetPassw), passwordSetupFragment.rootLayout, 22);
                    Launcher launcher6 = passwordSetupFragment.launcher;
                    // digitRow is a centered vertical column holding the prompt label and, below
                    // it, the bordered four-slot display.
                    passwordSetupFragment.digitRow = new LinearLayout(launcher6);
                    LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    passwordSetupFragment.digitRow.setLayoutParams(layoutParams2);
                    passwordSetupFragment.digitRow.setBackgroundColor(0);
                    passwordSetupFragment.digitRow.setGravity(Gravity.CENTER);
                    passwordSetupFragment.digitRow.setOrientation(LinearLayout.VERTICAL);
                    Launcher launcher7 = passwordSetupFragment.launcher;
                    passwordSetupFragment.promptLabel = new TextView(launcher7);
                    LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams3.setMargins(0, passwordSetupFragment.gap, 0, 0);
                    passwordSetupFragment.promptLabel.setLayoutParams(layoutParams3);
                    passwordSetupFragment.promptLabel.setGravity(Gravity.CENTER);
                    passwordSetupFragment.promptLabel.setTextColor(Color.parseColor("#" + passwordSetupFragment.textHex));
                    // The label color is first set directly from textHex, then applyTextStyle
                    // receives size 14 with the fragment's font style, text hex and typeface.
                    LauncherHelper.applyTextStyle(passwordSetupFragment.promptLabel, 14, passwordSetupFragment.fontStyle, passwordSetupFragment.textHex, passwordSetupFragment.typeface, 0);
                    Helpers.setTextFromResource(passwordSetupFragment.launcher, R.string.enterNewPasstoset, passwordSetupFragment.promptLabel);
                    // The prompt's bottom padding of gridPadding/2 plus the display's top margin
                    // of gridPadding/2 put gridPadding between them: 18 + 18 = 36 when gridPadding
                    // is 36.
                    passwordSetupFragment.promptLabel.setPadding(0, 0, 0, passwordSetupFragment.gridPadding / 2);
                    passwordSetupFragment.digitRow.addView(passwordSetupFragment.promptLabel);
                    Launcher launcher8 = passwordSetupFragment.launcher;
                    LinearLayout linearLayout3 = new LinearLayout(launcher8);
                    // The display box is itemWidth - pinLength wide and pinLength/2 + pinLength/6
                    // tall. With itemWidth 1080 and pinLength 180 that is 900 by 90 + 30 = 120.
                    LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(passwordSetupFragment.itemWidth - passwordSetupFragment.pinLength, (passwordSetupFragment.pinLength / 2) + (passwordSetupFragment.pinLength / 6));
                    layoutParams4.setMargins(0, passwordSetupFragment.gridPadding / 2, 0, 0);
                    linearLayout3.setLayoutParams(layoutParams4);
                    linearLayout3.setGravity(Gravity.CENTER);
                    linearLayout3.setOrientation(LinearLayout.HORIZONTAL);
                    // The box is outline only: a 2-pixel stroke in the text color with 10-pixel
                    // corners. Shape 0 is GradientDrawable.RECTANGLE, and no fill color is set.
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setStroke(2, Color.parseColor("#" + passwordSetupFragment.textHex));
                    gradientDrawable.setShape(0);
                    gradientDrawable.setCornerRadius(10.0f);
                    linearLayout3.setBackgroundDrawable(gradientDrawable);
                    passwordSetupFragment.digitRow.addView(linearLayout3);
                    Launcher launcher9 = passwordSetupFragment.launcher;
                    // Each slot starts as an underscore placeholder. Margins are split so that
                    // exactly gridPadding separates every neighbouring pair: the second slot has
                    // margins on both sides, the third only on its right, and the first and fourth
                    // have none.
                    passwordSetupFragment.firstDigitLabel = new TextView(launcher9);
                    LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    passwordSetupFragment.firstDigitLabel.setLayoutParams(layoutParams5);
                    passwordSetupFragment.firstDigitLabel.setGravity(Gravity.CENTER);
                    LauncherHelper.applyTextStyle(passwordSetupFragment.firstDigitLabel, 14, passwordSetupFragment.fontStyle, passwordSetupFragment.textHex, passwordSetupFragment.typeface, 0);
                    passwordSetupFragment.firstDigitLabel.setText("_");
                    linearLayout3.addView(passwordSetupFragment.firstDigitLabel);
                    Launcher launcher10 = passwordSetupFragment.launcher;
                    passwordSetupFragment.secondDigitLabel = new TextView(launcher10);
                    LinearLayout.LayoutParams layoutParams6 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams6.setMargins(passwordSetupFragment.gridPadding, 0, passwordSetupFragment.gridPadding, 0);
                    passwordSetupFragment.secondDigitLabel.setLayoutParams(layoutParams6);
                    passwordSetupFragment.secondDigitLabel.setGravity(Gravity.CENTER);
                    LauncherHelper.applyTextStyle(passwordSetupFragment.secondDigitLabel, 14, passwordSetupFragment.fontStyle, passwordSetupFragment.textHex, passwordSetupFragment.typeface, 0);
                    passwordSetupFragment.secondDigitLabel.setText("_");
                    linearLayout3.addView(passwordSetupFragment.secondDigitLabel);
                    Launcher launcher11 = passwordSetupFragment.launcher;
                    passwordSetupFragment.thirdDigitLabel = new TextView(launcher11);
                    LinearLayout.LayoutParams layoutParams7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams7.setMargins(0, 0, passwordSetupFragment.gridPadding, 0);
                    passwordSetupFragment.thirdDigitLabel.setLayoutParams(layoutParams7);
                    passwordSetupFragment.thirdDigitLabel.setGravity(Gravity.CENTER);
                    LauncherHelper.applyTextStyle(passwordSetupFragment.thirdDigitLabel, 14, passwordSetupFragment.fontStyle, passwordSetupFragment.textHex, passwordSetupFragment.typeface, 0);
                    passwordSetupFragment.thirdDigitLabel.setText("_");
                    linearLayout3.addView(passwordSetupFragment.thirdDigitLabel);
                    Launcher launcher12 = passwordSetupFragment.launcher;
                    passwordSetupFragment.fourthDigitLabel = new TextView(launcher12);
                    LinearLayout.LayoutParams layoutParams8 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    layoutParams8.setMargins(0, 0, 0, 0);
                    passwordSetupFragment.fourthDigitLabel.setLayoutParams(layoutParams8);
                    passwordSetupFragment.fourthDigitLabel.setGravity(Gravity.CENTER);
                    LauncherHelper.applyTextStyle(passwordSetupFragment.fourthDigitLabel, 14, passwordSetupFragment.fontStyle, passwordSetupFragment.textHex, passwordSetupFragment.typeface, 0);
                    passwordSetupFragment.fourthDigitLabel.setText("_");
                    linearLayout3.addView(passwordSetupFragment.fourthDigitLabel);
                    // The display column is added to the scroll content before the keypad, so it
                    // appears above it.
                    linearLayout2.addView(passwordSetupFragment.digitRow);
                    Launcher launcher13 = passwordSetupFragment.launcher;
                    // gridRoot stacks four horizontal key rows. Its margins are set after
                    // setLayoutParams but still take effect because the view holds the same
                    // LayoutParams object. With itemWidth 1080 the top margin is 180 and the
                    // bottom margin is twice gap.
                    passwordSetupFragment.gridRoot = new LinearLayout(launcher13);
                    LinearLayout.LayoutParams layoutParams9 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    passwordSetupFragment.gridRoot.setLayoutParams(layoutParams9);
                    layoutParams9.setMargins(0, passwordSetupFragment.itemWidth / 6, 0, passwordSetupFragment.gap * 2);
                    passwordSetupFragment.gridRoot.setBackgroundColor(0);
                    passwordSetupFragment.gridRoot.setOrientation(LinearLayout.VERTICAL);
                    Launcher launcher14 = passwordSetupFragment.launcher;
                    LinearLayout linearLayout4 = new LinearLayout(launcher14);
                    // Each row is itemWidth wide and gridCount tall with its keys centered. Every
                    // key is gridCellSize by gridCount, so three keys fill three quarters of the
                    // row: 3 × 270 = 810 of 1080.
                    linearLayout4.setLayoutParams(new LinearLayout.LayoutParams(passwordSetupFragment.itemWidth, passwordSetupFragment.gridCount));
                    linearLayout4.setGravity(Gravity.CENTER);
                    linearLayout4.setOrientation(LinearLayout.HORIZONTAL);
                    passwordSetupFragment.gridRoot.addView(linearLayout4);
                    // Digit keys map to ChangePinClickListener modes offset by three: 1 uses 4, 2
                    // uses 5, and so on up to 9 using 12. Keys are created in reading order, so
                    // each row reads left to right.
                    passwordSetupFragment.createTextButton(linearLayout4, "1", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 4));
                    passwordSetupFragment.createTextButton(linearLayout4, "2", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 5));
                    passwordSetupFragment.createTextButton(linearLayout4, "3", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 6));
                    Launcher launcher15 = passwordSetupFragment.launcher;
                    LinearLayout linearLayout5 = new LinearLayout(launcher15);
                    linearLayout5.setLayoutParams(new LinearLayout.LayoutParams(passwordSetupFragment.itemWidth, passwordSetupFragment.gridCount));
                    linearLayout5.setGravity(Gravity.CENTER);
                    linearLayout5.setOrientation(LinearLayout.HORIZONTAL);
                    passwordSetupFragment.gridRoot.addView(linearLayout5);
                    passwordSetupFragment.createTextButton(linearLayout5, "4", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 7));
                    passwordSetupFragment.createTextButton(linearLayout5, "5", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 8));
                    passwordSetupFragment.createTextButton(linearLayout5, "6", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 9));
                    Launcher launcher16 = passwordSetupFragment.launcher;
                    LinearLayout linearLayout6 = new LinearLayout(launcher16);
                    linearLayout6.setLayoutParams(new LinearLayout.LayoutParams(passwordSetupFragment.itemWidth, passwordSetupFragment.gridCount));
                    linearLayout6.setOrientation(LinearLayout.HORIZONTAL);
                    linearLayout6.setGravity(Gravity.CENTER);
                    passwordSetupFragment.gridRoot.addView(linearLayout6);
                    passwordSetupFragment.createTextButton(linearLayout6, "7", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 10));
                    passwordSetupFragment.createTextButton(linearLayout6, "8", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 11));
                    passwordSetupFragment.createTextButton(linearLayout6, "9", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 12));
                    Launcher launcher17 = passwordSetupFragment.launcher;
                    LinearLayout linearLayout7 = new LinearLayout(launcher17);
                    linearLayout7.setLayoutParams(new LinearLayout.LayoutParams(passwordSetupFragment.itemWidth, passwordSetupFragment.gridCount));
                    linearLayout7.setGravity(Gravity.CENTER);
                    linearLayout7.setOrientation(LinearLayout.HORIZONTAL);
                    passwordSetupFragment.gridRoot.addView(linearLayout7);
                    // The bottom row holds the back-arrow icon with mode 0, digit 0 with mode 1
                    // (outside the offset-by-three pattern of the other digits), and the clear
                    // icon with mode 2.
                    passwordSetupFragment.createIconButton(linearLayout7, passwordSetupFragment.launcher.getResources().getDrawable(R.drawable.round_arrow_back), passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 0));
                    passwordSetupFragment.createTextButton(linearLayout7, "0", passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 1));
                    passwordSetupFragment.createIconButton(linearLayout7, passwordSetupFragment.launcher.getResources().getDrawable(R.drawable.clear_iv), passwordSetupFragment.gridCellSize, passwordSetupFragment.gridCount).setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 2));
                    linearLayout2.addView(passwordSetupFragment.gridRoot);
                    Launcher launcher18 = passwordSetupFragment.launcher;
                    // The confirmation panel is 90% of itemWidth by 30% of screenHeight (972 by
                    // 576 for 1080 by 1920). It is centered in the shared layer and created GONE,
                    // and nothing in this method makes it visible.
                    passwordSetupFragment.confirmButton = new GlowIconView((passwordSetupFragment.itemWidth * 9) / 10, (passwordSetupFragment.screenHeight * 3) / 10, launcher18, passwordSetupFragment.themeName);
                    RelativeLayout.LayoutParams layoutParams10 = new RelativeLayout.LayoutParams((passwordSetupFragment.itemWidth * 9) / 10, (passwordSetupFragment.screenHeight * 3) / 10);
                    layoutParams10.addRule(RelativeLayout.CENTER_IN_PARENT);
                    passwordSetupFragment.confirmButton.setLayoutParams(layoutParams10);
                    passwordSetupFragment.confirmButton.setBackgroundColor(0);
                    passwordSetupFragment.confirmButton.setVisibility(View.GONE);
                    passwordSetupFragment.confirmButton.setGravity(Gravity.CENTER);
                    passwordSetupFragment.confirmButton.setOrientation(LinearLayout.VERTICAL);
                    relativeLayout2.addView(passwordSetupFragment.confirmButton);
                    Launcher launcher19 = passwordSetupFragment.launcher;
                    LinearLayout linearLayout8 = new LinearLayout(launcher19);
                    // The inner column is 70% of the panel height: 576 × 7 / 10 = 403 with integer
                    // division. The color string has alpha 00, so the column is fully transparent.
                    linearLayout8.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (((passwordSetupFragment.screenHeight * 3) / 10) * 7) / 10));
                    linearLayout8.setGravity(Gravity.CENTER);
                    linearLayout8.setOrientation(LinearLayout.VERTICAL);
                    linearLayout8.setBackgroundColor(Color.parseColor("#00FF00ff"));
                    passwordSetupFragment.confirmButton.addView(linearLayout8);
                    Launcher launcher20 = passwordSetupFragment.launcher;
                    TextView textView = new TextView(launcher20);
                    // The success message is 75% of itemWidth wide, has gridPadding above and
                    // below, and is capped at three lines.
                    RelativeLayout.LayoutParams layoutParams11 = new RelativeLayout.LayoutParams((passwordSetupFragment.itemWidth * 75) / 100, -2);
                    textView.setLayoutParams(layoutParams11);
                    layoutParams11.setMargins(0, passwordSetupFragment.gridPadding, 0, passwordSetupFragment.gridPadding);
                    layoutParams11.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    textView.setText(passwordSetupFragment.launcher.getResources().getString(R.string.passChanged));
                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(0);
                    LauncherHelper.applyTextStyle(textView, 18, passwordSetupFragment.fontStyle, passwordSetupFragment.textHex, passwordSetupFragment.typeface, 0);
                    linearLayout8.addView(textView);
                    textView.setMaxLines(3);
                    Launcher launcher21 = passwordSetupFragment.launcher;
                    // The continue arrow is 45% of itemWidth by 6% of screenHeight (486 by 115 for
                    // 1080 by 1920), with 1.5 × gridPadding below it.
                    ArrowIconView arrowIconView = new ArrowIconView((passwordSetupFragment.itemWidth * 45) / 100, (passwordSetupFragment.screenHeight * 6) / 100, launcher21, passwordSetupFragment.themeName);
                    LinearLayout.LayoutParams layoutParams12 = new LinearLayout.LayoutParams((passwordSetupFragment.itemWidth * 45) / 100, (passwordSetupFragment.screenHeight * 6) / 100);
                    layoutParams12.setMargins(0, 0, 0, (passwordSetupFragment.gridPadding * 3) / 2);
                    arrowIconView.setLayoutParams(layoutParams12);
                    arrowIconView.setGravity(Gravity.CENTER);
                    arrowIconView.setBackgroundColor(0);
                    linearLayout8.addView(arrowIconView);
                    Launcher launcher22 = passwordSetupFragment.launcher;
                    TextView textView2 = new TextView(launcher22);
                    RelativeLayout.LayoutParams layoutParams13 = new RelativeLayout.LayoutParams((passwordSetupFragment.itemWidth * 45) / 100, (passwordSetupFragment.screenHeight * 7) / 100);
                    textView2.setLayoutParams(layoutParams13);
                    layoutParams13.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams13.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                    textView2.setText(passwordSetupFragment.launcher.getResources().getString(R.string.continu));
                    textView2.setGravity(Gravity.CENTER);
                    // The continue label is always drawn in white whatever the theme text color,
                    // and tapping it fires ChangePinClickListener mode 3.
                    LauncherHelper.applyTextStyle(textView2, 16, passwordSetupFragment.fontStyle, "FFFFFF", passwordSetupFragment.typeface, 0);
                    arrowIconView.addView(textView2);
                    textView2.setOnClickListener(new ChangePinClickListener(passwordSetupFragment, 3));
                    // The tree is handed to the launcher under the RESET_PASSWORD tag only after
                    // every part has been attached to rootLayout.
                    LauncherHelper.showViewOnLauncher(passwordSetupFragment.rootLayout, "RESET_PASSWORD");
                } else {
                    // On a wrong answer, the previously GONE hint row becomes visible and a long
                    // toast is shown. The input is not cleared, so the user can edit the answer
                    // and retry.
                    owner.answerHint.setVisibility(View.VISIBLE);
                    Toast.makeText(owner.launcherCopy, owner.launcher.getResources().getString(R.string.answerDoesnotMAtch), Toast.LENGTH_LONG).show();
                }
                return;
            }
            case 0: {
                // Reveal the first letter of the saved answer as a hint
                String word = owner.layoutMode.getString(R.string.pref_key__saved_security_answer, "");
                // charAt(0) requires the stored answer to be non-empty, or it throws
                // StringIndexOutOfBoundsException. Example: a stored answer of 42 sets the row to
                // the hint text, a space and 4.
                TextView textView = owner.answerHint;
                StringBuilder sb = new StringBuilder();
                sb.append(owner.launcher.getResources().getString(R.string.answerHint));
                sb.append(" ");
                sb.append(word.charAt(0));
                textView.setText(sb.toString());
                return;
            }
            default:
                // Mode 2, from the owner's icon, and any other value return to the previous
                // launcher screen.
                Launcher.instance.popBackStack();
                return;
        }
    }
}
