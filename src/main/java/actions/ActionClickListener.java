package actions;

import android.view.View;

import com.lw.circuituilauncher.Launcher;

/** Synthetic click listener by case: 3 the gesture page's back arrow (back one page). */
public final class ActionClickListener implements View.OnClickListener {
    public final int kind;

    public ActionClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        switch (kind) {
            case 3:
                Launcher.instance.popBackStack();
                break;
            default:
                break;
        }
    }
}
