package app.settings.pages;

import android.view.ViewGroup;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

import app.launcher.util.LauncherHelper;
import app.ui.OverlayPanel;
import navigation.BackHandler;

/**
 * The gesture action chooser (opened by a GesturePage row, GestureRowClickListener case 5): one row per action key, labelled by
 * LauncherHelper.getMenuLabel; ChoiceHolder saves the tapped one for the gesture and goes back.
 */
public final class ChoicePage extends OverlayPanel implements BackHandler {
    // What a gesture can run: open the settings page, or one of the settings entries (MenuClickListener keys) that
    // need no settings page (LOCKED_APPS and HELP read it).
    public static final String[] ACTIONS = {"OPEN_SETTING", "WALLPAPER", "THEME_COLOR", "ICONPACK", "FONT", "GESTURE",
            "LANGUAGE", "KEYBOARD", "HIDDEN_APPS", "WEATHER"};

    @Override
    public boolean onBackPressed() {
        Launcher.instance.popBackStack();
        return true;
    }

    @Override
    public boolean onHomePressed() {
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    /**
     * The key names the gesture; any key other than SWIPE_UP or SWIPE_DOWN is titled as double
     * tap.
     */
    public View createView(String key) {
        init();
        Launcher.instance.backHandler = this;
        LinearLayout layout = new LinearLayout(launcher);
        layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(0, itemSize + offsetY, 0, 0);
        rootLayout.addView(layout);
        int title;
        switch (key) {
            case "SWIPE_UP":
                title = R.string.swipe_up;
                break;
            case "SWIPE_DOWN":
                title = R.string.swipe_down;
                break;
            default:
                title = R.string.double_tap;
                break;
        }
        addItem(launcher.getResources().getString(title));
        // The header icon goes back just like the Back key.
        icon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
        RecyclerView recyclerView = new RecyclerView(launcher, null);
        // -1 is MATCH_PARENT; with weight 1 the list fills the height below the header, at 96% of
        // the item width.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth * 96 / 100, -1, 1.0f);
        params.gravity = Gravity.CENTER_HORIZONTAL;
        recyclerView.setLayoutParams(params);
        layout.addView(recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(launcher));
        // The adapter gets a fresh list, never the ACTIONS array itself.
        ArrayList<String> actions = new ArrayList<>();
        for (String action : ACTIONS) {
            actions.add(action);
        }
        // key is passed on so the tapped action is stored for this gesture.
        recyclerView.setAdapter(new ChoiceAdapter(launcher, itemWidth, fontStyle, actions, layoutMode, typeface, key));
        return rootLayout;
    }
}
