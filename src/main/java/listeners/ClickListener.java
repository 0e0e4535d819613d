package listeners;

import android.view.View;

import app.state.ScreenState;
import com.lw.circuituilauncher.Launcher;
import navigation.BackHandler;
import dialog.AppActionDialog;

/**
 * Synthetic click listener (owner, case).
 * 4: the dimmed background around an app action dialog (owner AppActionDialog): closes the dialog.
 * 5: "Update" on the add-apps-to-folder screen (owner ScreenState 6): saves the checked apps as the folder's contents.
 * 7, 9, 10, 11, 13: the back arrow of the font, help, keyboard, language and wallpaper pages (owner the page).
 */
public final class ClickListener implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickListener(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((AppActionDialog) owner).onHomePressed();
                break;
            case 5:
                ((ScreenState) owner).updateFolder();
                break;
            case 7:
            case 9:
            case 10:
            case 11:
            case 13:
                // The back arrow of a settings page (7 font size, 9 help, 10 keyboards, 11 language, 13 wallpapers):
                // the page's own Back handling; a page that leaves the pop to the launcher gets it here.
                if (!((BackHandler) owner).onBackPressed()) {
                    Launcher.instance.popBackStack();
                }
                break;
            default:
                break;
        }
    }
}
