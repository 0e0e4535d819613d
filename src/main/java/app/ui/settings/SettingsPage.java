/*
 * Builds and drives one of two settings screens inside an overlay panel, selected by the
 * constructor's kind: kind 0 shows a keyboard page with a switch and a one-column list of numbered
 * entries, and any other kind shows a locked-apps list with a back button and a menu button in its
 * header. The shared apps list feeds the list adapter and, on the locked-apps page, is what
 * saveLockedApps scans. On that page, leaving through home or back while
 * RsaStringDecryptor.loading is set clears the flag, rewrites TAB_LOCKED_APPS from the apps marked
 * locked, and refreshes RsaStringDecryptor.verifiedSet. createView must run before the back and
 * home handlers, since they rely on the views and list it sets up.
 */
package app.ui.settings;

import android.view.ViewGroup;
import android.content.res.ColorStateList;
import android.database.DatabaseUtils;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;

import java.util.ArrayList;

import app.lock.ActionClickListener;
import app.launcher.util.AppState;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.theme2.BackgroundTask;
import app.ui.ChevronIcon;
import app.ui.OrnamentFrameView;
import app.ui.OverlayPanel;
import navigation.BackHandler;
import listeners.ClickListener;
import model.AppInfo;
import database.LauncherDatabaseHelper;

public final class SettingsPage extends OverlayPanel implements BackHandler {
    /**
     * Chooses the page: 0 takes the keyboard branches, every other value takes the locked-apps
     * branches in all three switch statements.
     */
    public final int kind;
    /**
     * Holds an OrnamentFrameView on the keyboard page and an IconSpec on the locked-apps page, so
     * every use casts it to the type its branch set.
     */
    public Object content;
    public RecyclerView recyclerView;
    /**
     * Raw list: on the keyboard page it holds Integer entries 1 to 51, while saveLockedApps casts
     * each element to AppInfo, so that method only suits the locked-apps page.
     */
    public ArrayList apps;

    public SettingsPage(final int kind) {
        this.kind = kind;
        // Only kind 1 leaves apps unassigned here, so for that kind the list must be assigned
        // before saveLockedApps or the adapter touch it.
        if (kind != 1) {
            apps = new ArrayList<>();
        }
    }

    @Override
    public final boolean onHomePressed(){
        switch (kind){
            case 0:
                LauncherHelper.clearLauncherScreen();
                return false;
            default:
                // The flag gates the save, so a home press without pending changes closes nothing
                // and writes nothing, yet still returns true.
                if (RsaStringDecryptor.loading) {
                    // Clearing the flag before saving keeps a second home or back press from
                    // writing the table again.
                    RsaStringDecryptor.loading = false;
                    saveLockedApps();
                    Launcher.instance.popBackStack();
                }
        }
        return true;
    }

    @Override
    public final boolean onBackPressed(){
        switch (kind){
            case 0:
                Launcher.instance.popBackStack();
                return true;
            default:
                // An open overlay is dismissed first, so one back press hides it and a later press
                // leaves the page.
                if (overlay.getVisibility() == View.VISIBLE){
                    hideOverlay();
                    return true;
                } else {
                    if (RsaStringDecryptor.loading) {
                        RsaStringDecryptor.loading = false;
                        saveLockedApps();
                        // The interstitial is only shown when a save happened; the page is popped
                        // either way.
                        Launcher.instance.showInterstitialAd();
                    }
                    Launcher.instance.popBackStack();
                    return true;
                }
        }
    }

    public final View createView() {
            switch (kind){
                case 0:
                    init();

                    // entries 1 to 51
                    int i = 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;
                    apps.add(i); i += 1;

                    // The frame takes 96% of itemWidth; with itemWidth 1000 it is 960 wide and the
                    // 2% margins below are 20 on each side.
                    content = new OrnamentFrameView(itemWidth * 96 / 100, Launcher.instance.screenWidth / 5,launcher);
                    LinearLayout.LayoutParams contentParams = new LinearLayout.LayoutParams(itemWidth * 96 / 100, -1);
                    // The top margin adds itemSize and offsetY so the frame sits below the header
                    // area before the 2% gap.
                    contentParams.setMargins(itemWidth * 2 / 100, itemSize + offsetY + itemWidth * 2 / 100, itemWidth * 2 / 100, itemWidth * 2 / 100);

                    ((LinearLayout) content).setLayoutParams(contentParams);
                    ((LinearLayout) content).setOrientation(LinearLayout.VERTICAL);
                    ((LinearLayout) content).setBackgroundColor(Color.parseColor("#"+backgroundHex));

                    rootLayout.addView(((LinearLayout) content));

                    addItem(launcher.getResources().getString(R.string.keyboard));

                    TextView text_info_use_default_keyboard = new TextView(this.launcher);
                    text_info_use_default_keyboard.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    text_info_use_default_keyboard.setGravity(Gravity.LEFT);
                    // Pushes the hint down by one gap from where its parent places it.
                    text_info_use_default_keyboard.setY(gap);

                    text_info_use_default_keyboard.setText(R.string.use_default_keyboard);

                    LauncherHelper.applyTextStyle(text_info_use_default_keyboard, 15, fontStyle, textHex, typeface, Typeface.NORMAL);

                    text_info_use_default_keyboard.setPadding(itemWidth * 7 / 100, gap * 4, 0, gap * 4);
                    // The leading 00 alpha byte makes this background fully transparent.
                    text_info_use_default_keyboard.setBackgroundColor(Color.parseColor("#00ffff00"));

                    ((LinearLayout) content).addView(text_info_use_default_keyboard);

                    recyclerView = new RecyclerView(this.launcher, null);
                    // Weight 1 lets the list take the space left in the frame after the hint text.
                    LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(itemWidth * 96 / 100, -1, 1);
                    recyclerParams.gravity = Gravity.CENTER_HORIZONTAL;
                    recyclerView.setLayoutParams(recyclerParams);
                    // Example: itemSize 200 shifts the list down by 54 pixels.
                    recyclerView.setY(itemSize * 27 / 100.0F);
                    recyclerView.setHasFixedSize(true);

                    SwitchCompat switchCompat = new SwitchCompat(launcher);
                    RelativeLayout.LayoutParams switchParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    switchCompat.setLayoutParams(switchParams);
                    // With ALIGN_PARENT_RIGHT the switch hugs the right edge, and this pulls it
                    // left by two and a half gaps, e.g. 20 pixels for a gap of 8.
                    switchCompat.setX(-(gap * 5) / 2.0F);
                    switchCompat.setY(itemSize * 145 / 100.0F + itemWidth * 3 / 100.0F);
                    // The rule is added after setLayoutParams on the same params object, so it
                    // still applies at the next layout pass.
                    switchParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    switchCompat.setTextOff(launcher.getResources().getString(R.string.off));
                    switchCompat.setTextOn(launcher.getResources().getString(R.string.on));

                    // The saved preference decides the starting state: with the default keyboard
                    // in use the list is kept out of the frame and the switch starts checked;
                    // otherwise the list is added and the switch starts off.
                    if (layoutMode.useDefaultKeyboard()) {
                        // The parent check avoids removing a view that was never attached, which
                        // is the case for a freshly built list.
                        if (recyclerView.getParent() == ((LinearLayout) content))
                            ((LinearLayout) content).removeView(recyclerView);

                        switchCompat.setChecked(true);
                    } else {
                        ((LinearLayout) content).addView(recyclerView);

                        switchCompat.setChecked(false);
                    }
                    switchCompat.setThumbTintList(ColorStateList.valueOf(Color.BLUE));
                    // ColorStateList uses the first state set that matches, so disabled comes
                    // first, checked second, and the empty set last serves as the fallback for
                    // every other state.
                    int[][] thumbStates = new int[][]{new int[]{-android.R.attr.state_enabled}, new int[]{android.R.attr.state_checked}, new int[0]};
                    // themeName is parsed as a hex colour after the leading '#', so it must be a
                    // valid hex colour string or parseColor throws.
                    int[] thumbColors = new int[]{Color.BLUE, Color.parseColor('#' + themeName), Color.parseColor("#D0D0D0")};
                    ColorStateList thumbTint = new ColorStateList(thumbStates, thumbColors);
                    switchCompat.getThumbDrawable().setTintList(thumbTint);

                    // The listener receives this page, so toggles can add or remove the list built
                    // above.
                    switchCompat.setOnCheckedChangeListener(new KeyboardSwitchListener(this));

                    rootLayout.addView(switchCompat);

                    RecyclerView.LayoutManager mLayoutManager = new WrapContentGridLayoutManager(1);
                    ((LinearLayoutManager) mLayoutManager).setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(mLayoutManager);

                    // The adapter gets the same apps list of 51 integers, so each number becomes
                    // one row.
                    KeyboardAdapter mAdapter = new KeyboardAdapter(launcher, launcherCopy, itemWidth * 96 / 100, screenHeight, apps, themeName, textHex, fontStyle, typeface, layoutMode);

                    recyclerView.setAdapter(mAdapter);


                    // The action code 10 is what the shared ClickListener receives for this icon.
                    icon.setOnClickListener(new ClickListener(this, 10));
                    return rootLayout;
                default:
                    init();

                    // Preferences supply the shape colour and size percentages, falling back to
                    // FF0000 and 100%.
                    String input_color = layoutMode.getString(R.string.pref_key__icon_shape_color, "FF0000");
                    int width = layoutMode.getInt(R.string.pref_key__icon_base_width_per, 100);
                    int height = layoutMode.getInt(R.string.pref_key__icon_base_height_per, 100);
                    // Both sizes are scaled by screen width; with screenWidth 1080 and a stored
                    // 50, width becomes 540.
                    width = Launcher.instance.screenWidth * width / 100;
                    height = Launcher.instance.screenWidth * height / 100;

                    layoutMode.getInt(R.string.pref_key__icon_shape_number, 1);
                    int[] icon_shapes = new int[]{15};

                    // The spec is filled field by field here; only this page reads these values.
                    content = new IconSpec();
                    ((IconSpec) content).width = width;
                    ((IconSpec) content).height = width;

                    this.layoutMode.getClass();

                    ((IconSpec) content).getClass();

                    ((IconSpec) content).boxWidth = 90;
                    ((IconSpec) content).boxHeight = 90;

                    ((IconSpec) content).iconWidthPercent = AppState.getInstance().settings.getIconWidthPercent();
                    ((IconSpec) content).iconHeightPercent = AppState.getInstance().settings.getIconHeightPercent();

                    ((IconSpec) content).fontSize = fontStyle;
                    ((IconSpec) content).typeface = typeface;
                    ((IconSpec) content).shapeColor = input_color;
                    ((IconSpec) content).showLabel = true;
                    ((IconSpec) content).offsetX = 0;

                    ((IconSpec) content).offsetY = 0;
                    ((IconSpec) content).folderIconPercent = 0;
                    ((IconSpec) content).shapeIds = icon_shapes;

                    ((IconSpec) content).showIcon=true;
                    ((IconSpec) content).showNotificationDot=false;

                    ((IconSpec) content).getClass();

                    // Registering the page routes back presses to onBackPressed while the
                    // locked-apps view is shown.
                    Launcher.instance.backHandler = this;

                    RelativeLayout container = new RelativeLayout(Launcher.instance);
                    container.setLayoutParams(rootLayout.getLayoutParams());
                    // Top padding of offsetY keeps the header clear of the area above the panel.
                    container.setPadding(0, offsetY, 0, 0);
                    rootLayout.addView(container);

                    LinearLayout column = new LinearLayout(Launcher.instance);
                    column.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                    column.setBackgroundColor(Color.parseColor("#" + backgroundHex));
                    column.setOrientation(LinearLayout.VERTICAL);
                    container.addView(column);

                    ChevronIcon header = new ChevronIcon(Launcher.instance.screenWidth, itemSize, Launcher.instance);
                    header.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, itemSize));
                    header.setOrientation(LinearLayout.HORIZONTAL);
                    header.setBackgroundColor(Color.parseColor("#" + backgroundHex));
                    column.addView(header);

                    // A quarter of itemSize on every side leaves the icon half of the square;
                    // itemSize 200 gives padding 50 and a 100-pixel glyph.
                    int padding = itemSize / 4;

                    ImageView img = new ImageView(Launcher.instance);
                    img.setLayoutParams(new LinearLayout.LayoutParams(itemSize, itemSize));
                    img.setPadding(padding, padding, padding, padding);
                    img.setImageResource(R.drawable.ic_back);
                    img.setColorFilter(Color.parseColor("#" + accentHex));
                    header.addView(img);
                    // Action code 0 is passed for the back arrow, separate from the menu button's
                    // code 1.
                    img.setOnClickListener(new ActionClickListener(this, 0));

                    RelativeLayout titleBar = new RelativeLayout(launcher);
                    titleBar.setLayoutParams(new LinearLayout.LayoutParams(Launcher.instance.screenWidth, itemSize));
                    header.addView(titleBar);

                    TextView textView = new TextView(Launcher.instance);
                    textView.setLayoutParams(new LinearLayout.LayoutParams((int) Launcher.instance.screenWidth, itemSize));

                    textView.setText(R.string.locked_app);
                    LauncherHelper.applyTextStyle(textView, 18, fontStyle, textHex, typeface, Typeface.BOLD);

                    textView.setGravity(Gravity.CENTER);
                    textView.setBackgroundColor(Color.TRANSPARENT);
                    titleBar.addView(textView);

                    ImageView menuButton = new ImageView(Launcher.instance);
                    RelativeLayout.LayoutParams menuParams = new RelativeLayout.LayoutParams(itemSize, itemSize);
                    menuButton.setLayoutParams(menuParams);
                    // Aligning right in the title bar and then shifting left by 4% of itemWidth
                    // keeps the menu button off the screen edge.
                    menuParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                    menuButton.setPadding(padding, padding, padding, padding);
                    menuButton.setX(-(itemWidth * 4) / 100.0F);
                    menuButton.setImageResource(R.drawable.dots_vertical);
                    menuButton.setColorFilter(Color.parseColor("#" + accentHex));
                    menuButton.setBackgroundColor(Color.TRANSPARENT);
                    titleBar.addView(menuButton);

                    menuButton.setOnClickListener(new ActionClickListener(this, 1));

                    RelativeLayout divider = new RelativeLayout(Launcher.instance);
                    // Height 1 gives a one-pixel divider under the header.
                    divider.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
                    divider.setBackgroundColor(Color.parseColor("#" + dividerHex));
                    column.addView(divider);

                    LinearLayout listContainer = new LinearLayout(launcher);
                    RelativeLayout.LayoutParams listParams = new RelativeLayout.LayoutParams(itemWidth * 96 / 100, -1);
                    listContainer.setLayoutParams(listParams);
                    listParams.setMargins(itemWidth * 2 / 100, itemWidth * 2 / 100, itemWidth * 2 / 100, itemWidth * 2 / 100);
                    listContainer.setBackgroundColor(Color.parseColor("#" + backgroundHex));
                    listContainer.setOrientation(LinearLayout.VERTICAL);
                    column.addView(listContainer);

                    recyclerView = new RecyclerView(Launcher.instance, null);
                    // Zero height with weight 1 lets the list fill whatever height remains in the
                    // container.
                    LinearLayout.LayoutParams recyclerLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);
                    recyclerView.setLayoutParams(recyclerLayoutParams);
                    recyclerView.setY(((float) (itemSize * 10) / 100));
                    listContainer.addView(recyclerView);

                    // One span makes this grid a single vertical column.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(Launcher.instance, 1);
                    gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    recyclerView.setLayoutManager(gridLayoutManager);

                    // No adapter is set in this branch, so the list stays empty until the task
                    // started here supplies one.
                    new BackgroundTask(this).execute();

                    return rootLayout;
            }
    }

    public final void saveLockedApps(){
        // With an empty list nothing is deleted and verifiedSet is not refreshed, so the stored
        // rows stay as they were.
        if (apps.size() > 0) {
            ArrayList<AppInfo> lockedApps = new ArrayList<>();
            int i = 0;
            for (int index = 0; index < apps.size(); index++) {
                // Only entries flagged isLocked are kept; every element must be an AppInfo or this
                // cast fails.
                if (((AppInfo) apps.get(index)).isLocked) {
                    lockedApps.add((AppInfo) apps.get(index));
                }
            }

            // The table is cleared before inserting, so it ends up holding exactly the apps locked
            // now; when none are locked it is left empty.
            Launcher.databaseHelper.writableDb.execSQL("delete from TAB_LOCKED_APPS");

            if (lockedApps.size() > 0) {
                LauncherDatabaseHelper dbHelper = Launcher.databaseHelper;
                dbHelper.getClass();

                StringBuilder queryInsert = new StringBuilder();
                StringBuilder tempValues = new StringBuilder();

                // All rows go into one multi-row INSERT; two locked apps give VALUES
                // ('A','p.a','p.a.Main'),\n('B','p.b','p.b.Main'); with a comma between rows and a
                // semicolon after the last.
                while (i < lockedApps.size()) {
                    // sqlEscapeString wraps each value in single quotes and doubles any inner
                    // quote, so labels containing apostrophes still form valid SQL.
                    String escapedLabel = DatabaseUtils.sqlEscapeString(lockedApps.get(i).getLabel());
                    String escapedPackage = DatabaseUtils.sqlEscapeString(lockedApps.get(i).packageName);
                    String escapedActivity = DatabaseUtils.sqlEscapeString(lockedApps.get(i).className);

                    tempValues.append("(");
                    tempValues.append(escapedLabel).append(",");
                    tempValues.append(escapedPackage).append(",");
                    tempValues.append(escapedActivity).append(")");

                    // The last row is closed with a semicolon and all others with a comma and
                    // newline, which keeps the value list well formed.
                    if (i == lockedApps.size() - 1) {
                        tempValues.append(";");
                    } else {
                        tempValues.append(",\n");
                    }
                    i++;
                }
                queryInsert.append("INSERT INTO TAB_LOCKED_APPS(COL_HIDDEN_APP_NAME,COL_ALL_APPS_PACKG,COL_ALL_APPS_ACTIVITY) VALUES ");
                queryInsert.append(tempValues);
                dbHelper.writableDb.execSQL(queryInsert.toString());
            }

            // Reloading the keys from the table after writing keeps verifiedSet consistent with
            // what was actually stored.
            RsaStringDecryptor.verifiedSet = Launcher.databaseHelper.getLockedAppKeys();
        }
    }
}
