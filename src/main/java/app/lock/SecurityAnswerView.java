/*
 * Builds the screen where a user answers the stored security question to reset the PIN. createView
 * calls init(), then adds a transparent column with a prompt, an answer label, a numeric input, a
 * hidden hint row and a Next arrow. It wires three ResetClickListener modes: 0 on the hint row, 1
 * on Next and 2 on the inherited icon. Those listeners read answerInput and answerHint, so
 * createView must run before any of them fires.
 */
package app.lock;

import android.view.ViewGroup;
import android.text.InputType;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.launcher.util.LauncherHelper;
import navigation.BackHandler;
import app.ui.ArrowIconView;
import app.ui.OverlayPanel;
import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

public final class SecurityAnswerView extends OverlayPanel implements BackHandler {
    public EditText answerInput;
    public TextView answerHint;
    /**
     * gapUnit is itemWidth/30, e.g. 36 for 1080. It sizes the prompt padding and the Next arrow.
     */
    public int gapUnit;

    public final View createView() {
        // init() comes first because every size below reads itemWidth and the other inherited
        // fields as it leaves them.
        init();
        gapUnit= itemWidth/30;
        LinearLayout linearLayout = new LinearLayout(this.launcher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setOrientation(LinearLayout.VERTICAL);
        linearLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        // The side and bottom margins are 2% of itemWidth (21 for 1080). The top margin adds
        // itemSize and offsetY so the column starts below that band.
        layoutParams.setMargins((itemWidth *2/100), itemSize+offsetY+(itemWidth *2/100), (itemWidth *2/100), (itemWidth *2/100));
        linearLayout.setBackgroundColor(Color.parseColor("#"+backgroundHex));
        // This second call replaces the first, and alpha 00 makes the column transparent.
        linearLayout.setBackgroundColor(Color.parseColor("#00FF0000"));
        rootLayout.addView(linearLayout);
        addItem(launcher.getResources().getString(R.string.resetPassw));
        Launcher launcher = this.launcher;
        TextView textView = new TextView(launcher);
        textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setText(launcher.getResources().getString(R.string.lucky_number));
        textView.setGravity(Gravity.CENTER);
        textView.setPadding(gapUnit /2, gapUnit , gapUnit /2, gapUnit);
        linearLayout.addView(textView);
        LauncherHelper.applyTextStyle(textView, 14, fontStyle, textHex, typeface, 0);
        // the "Answer" label above the input
        Launcher launcher2 = this.launcher;
        TextView textView2 = new TextView(launcher2);
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The label gets gap margins on three sides and 2.5 × gap above, e.g. 25 for a gap of 10.
        layoutParams2.setMargins(gap , gap*5/2, gap, gap);
        textView2.setLayoutParams(layoutParams2);
        Helpers.setTextFromResource(launcher2, R.string.answer, textView2);
        LauncherHelper.applyTextStyle(textView2, 14, fontStyle, textHex, typeface, 0);
        linearLayout.addView(textView2);
        int padding=gap;
        Launcher launcher3 = this.launcher;
        this.answerInput = new EditText(launcher3);
        RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams((itemWidth *90/100), -2);
        this.answerInput.setPadding(padding, padding, padding, padding);
        this.answerInput.setLayoutParams(layoutParams3);
        layoutParams3.addRule(RelativeLayout.CENTER_HORIZONTAL);
        this.answerInput.setHint(launcher3.getResources().getString(R.string.writeAnswerHint));
        this.answerInput.setHintTextColor(-7829368);
        // Number input makes the soft keyboard offer digits. ResetClickListener compares this
        // field's text with the stored answer.
        this.answerInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        linearLayout.addView(this.answerInput);
        LauncherHelper.applyTextStyle(this.answerInput, 14, fontStyle, textHex, typeface, 0);
        LauncherHelper.applyRoundedBackground(this.answerInput, "00000000", textHex, 3, 10);
        Launcher launcher4 = this.launcher;
        this.answerHint = new TextView(launcher4);
        LinearLayout.LayoutParams layoutParams4 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        this.answerHint.setLayoutParams(layoutParams4);
        Helpers.setTextFromResource(launcher4, R.string.answerHintNeed, this.answerHint);
        // The row is hidden until a wrong answer in ResetClickListener mode 1 reveals it. Tapping
        // it then shows the first character of the stored answer.
        this.answerHint.setVisibility(View.GONE);
        this.answerHint.setGravity(Gravity.CENTER);
        linearLayout.addView(this.answerHint);
        LauncherHelper.applyTextStyle(this.answerHint, 14, fontStyle, textHex, typeface, 0);
        this.answerHint.setOnClickListener(new ResetClickListener(this, 0));
        Launcher launcher5 = this.launcher;
        // For itemWidth 1080 and gapUnit 36, the arrow's layout box is 360 by 144 with 36 above
        // and below. The Next label inside it is 360 by 108.
        ArrowIconView arrowIconView = new ArrowIconView((itemWidth /3), (gapUnit *3), launcher5, this.themeName);
        LinearLayout.LayoutParams layoutParams5 = new LinearLayout.LayoutParams((itemWidth /3), (gapUnit *4));
        arrowIconView.setLayoutParams(layoutParams5);
        layoutParams5.setMargins(0, gapUnit , 0, gapUnit );
        linearLayout.addView(arrowIconView);
        arrowIconView.setBackgroundColor(0);
        arrowIconView.setGravity(Gravity.CENTER_HORIZONTAL);
        Launcher launcher6 = this.launcher;
        TextView textView3 = new TextView(launcher6);
        textView3.setLayoutParams(new LinearLayout.LayoutParams((itemWidth /3), (gapUnit *3)));
        textView3.setText(launcher6.getResources().getString(R.string.next));
        textView3.setGravity(Gravity.CENTER);
        arrowIconView.addView(textView3);
        LauncherHelper.applyTextStyle(textView3, 14, fontStyle, "FFFFFF", typeface, 0);
        // Next runs the answer check (mode 1), while the inherited icon (mode 2) pops the back
        // stack.
        textView3.setOnClickListener(new ResetClickListener(this, 1));
        icon.setOnClickListener(new ResetClickListener(this, 2));
        // The caller receives rootLayout, which already holds the column added above.
        return this.rootLayout;
        }

    @Override
    public final boolean onHomePressed() {
        // Home clears the launcher screen and then returns false, the same value onBackPressed
        // returns.
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        return false;
    }
}
