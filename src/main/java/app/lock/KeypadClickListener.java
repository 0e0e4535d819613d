/*
 * Routes taps on password keypad keys to a PasswordFragment, with each listener bound to one key
 * by the keyAction code fixed at construction. Digit keys pass a one-character string to the
 * fragment's static enterDigit, then vibrate through vibrateOnKey and play the image_click
 * animation on the tapped view. The other codes pop the back stack twice, clear one entry slot, or
 * call onDonePressed. Every branch uses the static Launcher.instance, so it must exist before any
 * tap.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.util.Helpers;

public final class KeypadClickListener implements View.OnClickListener {
    public final PasswordFragment fragment;
    /**
     * Key code read by onClick: 5 to 11 enter digits 1 to 7, 2 enters 0, 0 enters 9, 1 goes back,
     * 3 clears a slot, 4 confirms, and any other value enters 8.
     */
    public final int keyAction;

    public KeypadClickListener(PasswordFragment passwordFragment, int keyAction) {
        this.keyAction = keyAction;
        this.fragment = passwordFragment;
    }

    @Override
    public void onClick(View v) {
        switch (keyAction) {
            // Catches every code without its own case, such as 12 or -1, and enters "8"; code 8
            // itself enters "4".
            default:
                PasswordFragment.enterDigit(fragment, "8");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 1:
                // Two pops in a row remove two back-stack entries for one tap, as
                // PasswordSetupFragment.onBackPressed also does; no digit is entered.
                Launcher.instance.popBackStack();
                Launcher.instance.popBackStack();
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 2:
                PasswordFragment.enterDigit(fragment, "0");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 3:
                PasswordFragment passwordFragment = fragment;
                PasswordFragment.vibrateOnKey(passwordFragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                // Checks digitRow, gridRoot, pinSize and digitLength in that order and resets only
                // the first whose text is not "_". With all four showing "*", only digitRow goes
                // back to "_"; if all four already show "_", nothing changes.
                if (!Helpers.textEquals(passwordFragment.digitRow, "_"))
                    passwordFragment.digitRow.setText("_");
                else if (!Helpers.textEquals(passwordFragment.gridRoot, "_"))
                    passwordFragment.gridRoot.setText("_");
                else if (!Helpers.textEquals(passwordFragment.pinSize, "_"))
                    passwordFragment.pinSize.setText("_");
                else if (!Helpers.textEquals(passwordFragment.digitLength, "_"))
                    passwordFragment.digitLength.setText("_");
                break;
            case 4:
                // Only key here that neither vibrates nor plays the click animation.
                fragment.onDonePressed();
                break;
            case 5:
                PasswordFragment.enterDigit(fragment, "1");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 6:
                PasswordFragment.enterDigit(fragment, "2");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 7:
                PasswordFragment.enterDigit(fragment, "3");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 8:
                PasswordFragment.enterDigit(fragment, "4");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 9:
                PasswordFragment.enterDigit(fragment, "5");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 10:
                PasswordFragment.enterDigit(fragment, "6");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            case 11:
                PasswordFragment.enterDigit(fragment, "7");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
            // Code 0 enters "9"; being last in the switch does not affect which branch a code
            // selects.
            case 0:
                PasswordFragment.enterDigit(fragment, "9");
                PasswordFragment.vibrateOnKey(fragment);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                break;
        }
    }
}
