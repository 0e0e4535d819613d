/*
 * Routes taps on the keys of the PIN setup pad to a PasswordSetupFragment. Each listener carries a
 * fixed action code given at construction, and onClick switches on it. Depending on the code, it
 * passes a one-character digit string to PasswordSetupFragment.enterDigit, clears the last filled
 * digit label, or pops the launcher back stack. Most branches also play the image_click animation
 * on the tapped view and call vibrateOnKey.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

public final class ChangePinClickListener implements View.OnClickListener {

    // Selects which key of the PIN pad this listener serves.
    public final int action;
    /**
     * Fragment whose four digit labels and launcher context the handlers read and change.
     */
    public final PasswordSetupFragment owner;

    /**
     * The action code is fixed for the listener's lifetime, so one instance is needed per key.
     */
    public ChangePinClickListener(PasswordSetupFragment owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Action codes: 0 and 3 leave the screen, 1 enters "0", 2 is backspace, 4 to 11 enter "1"
        // to "8", and any other value enters "9".
        switch (action) {
            case 0:
                // The back key pops the back stack first, then gives haptic and visual feedback on
                // the tapped view.
                Launcher.instance.popBackStack();
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 1:
                PasswordSetupFragment.enterDigit(owner, "0");
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                PasswordSetupFragment.vibrateOnKey(owner);
                return;
            case 2:
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                PasswordSetupFragment.vibrateOnKey(owner);
                // Backspace scans from the fourth label down and resets only the highest one not
                // showing "_". With labels "*","*","_","_" only the second goes back to "_"; with
                // all four blank the tap changes nothing beyond the feedback.
                if (!Helpers.textEquals(owner.fourthDigitLabel, "_")) {
                    owner.fourthDigitLabel.setText("_");
                    return;
                } else if (!Helpers.textEquals(owner.thirdDigitLabel, "_")) {
                    owner.thirdDigitLabel.setText("_");
                    return;
                } else if (!Helpers.textEquals(owner.secondDigitLabel, "_")) {
                    owner.secondDigitLabel.setText("_");
                    return;
                } else if (!Helpers.textEquals(owner.firstDigitLabel, "_")) {
                    owner.firstDigitLabel.setText("_");
                    return;
                } else {
                    return;
                }
            case 3:
                // Unlike code 0, this path pops the back stack with no vibration or animation.
                Launcher.instance.popBackStack();
                return;
            case 4:
                PasswordSetupFragment.enterDigit(owner, "1");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 5:
                PasswordSetupFragment.enterDigit(owner, "2");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 6:
                PasswordSetupFragment.enterDigit(owner, "3");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 7:
                PasswordSetupFragment.enterDigit(owner, "4");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 8:
                PasswordSetupFragment.enterDigit(owner, "5");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 9:
                PasswordSetupFragment.enterDigit(owner, "6");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 10:
                PasswordSetupFragment.enterDigit(owner, "7");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            case 11:
                PasswordSetupFragment.enterDigit(owner, "8");
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
            // Any code outside 0 to 11 lands here and enters "9".
            default:
                PasswordSetupFragment.enterDigit(owner, "9");
                PasswordSetupFragment.vibrateOnKey(owner);
                v.startAnimation(AnimationUtils.loadAnimation(owner.launcher, R.anim.image_click));
                return;
        }
    }
}
