/*
 * Routes taps on the PIN lock pad built by PinLockView.buildLayout to that view's static helpers.
 * Each listener holds a fixed action code, and onClick switches on it. Depending on the code, it
 * passes a digit to PinLockView.enterDigit, resets the last filled digit box, pops the launcher
 * back stack, or marks the password as changed and opens the security-answer view. Key branches
 * also call vibrate2 for a 100 ms vibration and play the image_click animation on the tapped view.
 */
package app.lock;

import android.view.View;
import android.view.animation.AnimationUtils;

import app.launcher.util.LauncherHelper;
import app.util.Helpers;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

public final class PinPadClickListener implements View.OnClickListener {

    // Selects which key of the PIN pad this listener serves.
    public final int action;
    /**
     * Lock view whose digit boxes, digits and preferences the handlers read and change.
     */
    public final PinLockView owner;

    /**
     * The action code is fixed for the listener's lifetime, so one instance is needed per key.
     */
    public PinPadClickListener(PinLockView owner, int action) {
        this.action = action;
        this.owner = owner;
    }

    @Override
    public final void onClick(View v) {
        // Action codes: 0 enters "9", 1 is back, 2 enters "0", 3 is backspace, 4 is the
        // forgotten-PIN label, 5 to 11 enter "1" to "7", and any other value enters "8".
        switch (action) {
            case 0:
                PinLockView.enterDigit(owner, "9");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 1:
                // The back key pops the back stack before the feedback runs on the tapped view.
                Launcher.instance.popBackStack();
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 2:
                PinLockView.enterDigit(owner, "0");
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                PinLockView.vibrate2(owner);
                return;
            case 3:
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                PinLockView.vibrate2(owner);
                // Backspace resets only the highest box not showing "_", and only its text; the
                // stored digit stays until enterDigit overwrites it when that box is refilled.
                // With all boxes blank, only the feedback happens.
                if (!Helpers.textEquals(owner.digitBox4, "_")) {
                    owner.digitBox4.setText("_");
                    return;
                } else if (!Helpers.textEquals(owner.digitBox3, "_")) {
                    owner.digitBox3.setText("_");
                    return;
                } else if (!Helpers.textEquals(owner.digitBox2, "_")) {
                    owner.digitBox2.setText("_");
                    return;
                } else if (!Helpers.textEquals(owner.digitBox1, "_")) {
                    owner.digitBox1.setText("_");
                    return;
                } else {
                    return;
                }
            case 4:
                // Sets the password-changed preference to true before showing the security-answer
                // view under the tag "FORGOT_PASSWORD"; this label gets no vibration or animation.
                owner.layoutMode.putBoolean(R.string.pref_key__is_password_changed, true);
                LauncherHelper.showViewOnLauncher(
                        new SecurityAnswerView().createView(), "FORGOT_PASSWORD");
                return;
            case 5:
                PinLockView.enterDigit(owner, "1");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 6:
                PinLockView.enterDigit(owner, "2");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 7:
                PinLockView.enterDigit(owner, "3");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 8:
                PinLockView.enterDigit(owner, "4");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 9:
                PinLockView.enterDigit(owner, "5");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 10:
                PinLockView.enterDigit(owner, "6");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            case 11:
                PinLockView.enterDigit(owner, "7");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
            // Code 12, as passed by buildLayout, and any other unmatched code land here and enter
            // "8".
            default:
                PinLockView.enterDigit(owner, "8");
                PinLockView.vibrate2(owner);
                v.startAnimation(AnimationUtils.loadAnimation(Launcher.instance, R.anim.image_click));
                return;
        }
    }
}
