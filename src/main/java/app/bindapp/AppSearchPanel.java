/*
 * Builds and drives an overlay panel for choosing an app, with a search bar, a scrollable grid or
 * list of apps, and an alphabet side index. createView inflates the layout and derives an IconSpec
 * from saved preferences and the inherited itemWidth. It then wires the search controls and touch
 * listeners, creates an AppListAdapter over the icon database's app list, and builds one
 * side-index entry per distinct initial. scrollToSection later maps a touch on that index to a
 * list position, using the sectionAlphabets and sectionIndexes that createView filled.
 * onBackPressed and closeSearch undo the search state and hand the full list back to the adapter.
 */
package app.bindapp;

import android.view.ViewGroup;
import android.view.Gravity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextWatcher;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.bindappactivity.BindAppSearchLayout;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboard;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;

import allapps.GestureHandler;
import model.AppInfo;
import navigation.BackHandler;
import listeners.AllAppsScrollListener;
import app.ui.OverlayPanel;
import app.launcher.util.AppState;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public final class AppSearchPanel extends OverlayPanel implements BackHandler {
    public WrapContentGridLayoutManager gridLayoutManager;
    public InputMethodManager inputMethodManager;
    public RecyclerView appList;
    public LinearLayout sideIndexLayout;
    public View rootView;
    public TextView searchLabel;
    public ImageView searchIcon;
    public EditText searchEdit;
    public ImageView clearIcon;
    public RelativeLayout slidingLayout;
    public CustomKeyboard keyboard;
    public IconSpec iconConfig;
    public String listType;
    public LauncherIconView chooserListener;
    /**
     * Distinct initials in first-seen order. sectionIndexes holds one map per initial at the same
     * index, with the letter and the position of its first app.
     */
    public LinkedHashSet sectionAlphabets;
    public LinkedList sectionIndexes;
    public TextView sectionLabel;
    public List apps;
    public AppListAdapter adapter;
    public final ArrayList items = new ArrayList<>();
    public TextWatcher searchWatcher;
    public GestureDetector gestureDetector;
    /**
     * Read by scrollToSection, which divides it by the height of one index cell.
     */
    public float touchY;
    public int sideMargin;
    public float touchDownY;

    /**
     * keyboardShown gates the keyboard toggle in closeSearch. searchOpen decides whether back
     * closes the search or leaves the panel.
     */
    public boolean keyboardShown = false;
    public boolean searchOpen = false;


    /**
     * Splits the side index height evenly among the sections, matching the equal-weight letters
     * that createView adds. Example: height 520 with 26 sections gives 20 px cells, so touchY 65
     * selects cell 3. The int cast truncates toward zero, so a touch up to one cell above the top
     * still maps to cell 0. An empty index or an out-of-range cell changes nothing.
     */
    public static void scrollToSection(AppSearchPanel instance) {
        int linearSideIndexHeight = instance.sideIndexLayout.getHeight();
        if (instance.sectionAlphabets != null) {
            double scrollSectionsHeight = linearSideIndexHeight / (double) instance.sectionAlphabets.size();

            int yTouchCell = (int) (instance.touchY / scrollSectionsHeight);
            if (yTouchCell >= 0 && yTouchCell < instance.sectionAlphabets.size()) {
                HashMap positionMap = (HashMap) instance.sectionIndexes.get(yTouchCell);
                // The stored position indexes the full apps list, in the order the sections were
                // built.
                int itemPosition = (Integer) positionMap.get("ALPHABET_SECTION_INDEX");
                String alphabet = (String) positionMap.get("SECTION_ALPHABET");
                instance.sectionLabel.setText(alphabet);
                // jump to the first app of the section, 8 px from the top
                instance.gridLayoutManager.scrollToPositionWithOffset(itemPosition, 8);
            }
        }
    }

    @Override
    public boolean onHomePressed() {
        LauncherHelper.clearLauncherScreen();
        return false;
    }


    @Override
    public boolean onBackPressed() {
        // Back first closes an open search and returns true. Only when search is closed does it
        // hide the keyboard, pop the launcher back stack and return false.
        if (searchOpen) {
            closeSearch();
            return true;
        }
        LauncherHelper.hideCustomKeyboard();
        Launcher.instance.popBackStack();
        return false;
    }

    public void closeSearch() {
        if (adapter != null) {
            // Restores the full app list and sets the adapter again, so every visible cell rebinds
            // from that list. adapter is null when the list type was neither grid nor list.
            adapter.items = apps;
            this.appList.setAdapter(this.adapter);
        }
        this.sideIndexLayout.setVisibility(View.VISIBLE);
        this.searchEdit.setVisibility(View.GONE);
        this.searchLabel.setVisibility(View.VISIBLE);
        this.searchEdit.clearFocus();
        this.searchIcon.setImageResource(R.drawable.search);
        this.clearIcon.setVisibility(View.GONE);
        // Detaching the watcher stops later text changes from reaching it; a null watcher is
        // skipped.
        if (this.searchWatcher != null) {
            this.searchEdit.removeTextChangedListener(this.searchWatcher);
        }
        if (keyboardShown && this.inputMethodManager != null) {
            this.inputMethodManager.toggleSoftInput(1, 0);
        }

        searchOpen = false;
    }


    public View createView(LauncherIconView chooserListener, String listType) {
        // listType is stored before super.init(). The inherited fields read below, such as
        // itemWidth, layoutMode, typeface and themeName, are read only after that call.
        this.listType = listType;
        super.init();
        this.chooserListener = chooserListener;
        Launcher.instance.backHandler = this;
        LayoutInflater activityInflater = (LayoutInflater) launcher.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView  = activityInflater.inflate(R.layout.activity_bindapp, null, false);
        this.slidingLayout = rootView.findViewById(R.id.slidingLayoutAllApps);

        this.keyboard = new CustomKeyboard(launcherCopy, this.launcher, R.xml.qwerty_layout);
        // With itemWidth 1080: sideMargin is 18. With both size preferences at their default 100
        // the icon is 1080 by 1080; a width preference of 50 gives 540.
        this.sideMargin = (this.itemWidth / 60);
        int iconBaseWidh = layoutMode.getInt(R.string.pref_key__icon_base_width_per, 100);
        int iconBaseHeight = layoutMode.getInt(R.string.pref_key__icon_base_height_per, 100);
        int iWidth = (iconBaseWidh * this.itemWidth) / 100;
        int iHeight = (this.itemWidth * iconBaseHeight) / 100;
        int shapeNo = layoutMode.getInt(R.string.pref_key__icon_shape_number, 1);
        int[] shapesNos = new int[]{12};
        this.iconConfig = new IconSpec();
        this.iconConfig.width = iWidth;
        // In list mode the height copies the width, so the height preference is ignored and the
        // icon box is square.
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            this.iconConfig.height = iHeight;
        } else {
            this.iconConfig.height = iWidth;
        }

        this.iconConfig.boxWidth = 80;
        this.iconConfig.boxHeight = 80;
        this.iconConfig.iconWidthPercent = AppState.getInstance().settings.getIconWidthPercent();
        this.iconConfig.iconHeightPercent = AppState.getInstance().settings.getIconHeightPercent();
        this.iconConfig.fontSize = fontStyle;
        this.iconConfig.typeface = this.typeface;
        this.iconConfig.shapeColor = layoutMode.getString(R.string.pref_key__icon_shape_color, "FF0000");
        this.iconConfig.showLabel = true;
        this.iconConfig.offsetX = 0;
        this.iconConfig.offsetY = 0;
        this.iconConfig.folderIconPercent = 0;
        this.iconConfig.shapeIds = shapesNos;
        this.iconConfig.showIcon = true;
        this.iconConfig.showNotificationDot = false;


        inputMethodManager = (InputMethodManager) this.launcherCopy.getSystemService(Context.INPUT_METHOD_SERVICE);

        LauncherHelper.setSystemBarColors("000000", "000000");
        this.slidingLayout.getViewTreeObserver().addOnGlobalLayoutListener(new androidx.appcompat.view.menu.KeyboardVisibilityListener(this, 3));
        this.sideIndexLayout = rootView.findViewById(R.id.sideIndex);
        this.sectionLabel = rootView.findViewById(R.id.alphabet_search);
        sectionLabel.setBackgroundColor(Color.parseColor("#" + themeName));
        this.appList = rootView.findViewById(R.id.app_list_recycler_view);
        this.appList.setItemAnimator(null);
        LinearLayout allAppsSearchLay = rootView.findViewById(R.id.allAppsSearchLay);
        // With itemWidth 1080: bar height 135, search box 900 - 72 = 828 wide and 108 tall, search
        // icon 121 px square with padding 36.
        int topHeight = this.itemWidth / 8;
        allAppsSearchLay.getLayoutParams().height = topHeight;
        allAppsSearchLay.setBackgroundColor(Color.TRANSPARENT);
        LinearLayout searchViewBack = rootView.findViewById(R.id.searchViewBack);
        searchViewBack.getLayoutParams().width = (this.itemWidth * 5) / 6 - (this.sideMargin * 4);
        searchViewBack.getLayoutParams().height = this.itemWidth / 10;
        LauncherHelper.applyGroupBackground(searchViewBack, "4D" + themeName, themeName, this.sideMargin / 5, 50);
        this.searchIcon = rootView.findViewById(R.id.searchIv);
        int searchIconSize = (topHeight * 90) / 100;
        this.searchIcon.getLayoutParams().width = searchIconSize;
        this.searchIcon.getLayoutParams().height = searchIconSize;
        this.searchIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        int paddingHere = (searchIconSize * 30) / 100;
        this.searchIcon.setPadding(paddingHere, paddingHere, paddingHere, paddingHere);
        // The search field and clear icon are created in code, start hidden, and are appended to
        // the search box after whatever the layout already puts there.
        this.searchEdit = new EditText(this.launcher);
        this.searchEdit.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 3.0f));
        this.searchEdit.setVisibility(View.GONE);
        this.searchEdit.setId(View.generateViewId());
        this.searchEdit.setTypeface(typeface);
        this.searchEdit.setBackgroundResource(android.R.color.transparent);
        this.searchEdit.setBackgroundColor(Color.TRANSPARENT);
        this.searchEdit.setTextSize(14.0f);
        this.searchEdit.setHint(launcher.getResources().getString(R.string.searchappbyname));
        searchViewBack.addView(this.searchEdit);
        this.clearIcon = new ImageView(this.launcher);
        this.clearIcon.setLayoutParams(new LinearLayout.LayoutParams(searchIconSize, searchIconSize, 0.0f));
        this.clearIcon.setPadding(paddingHere, paddingHere, paddingHere, paddingHere);
        this.clearIcon.setImageResource(R.drawable.cancel);
        this.clearIcon.setVisibility(View.GONE);
        this.clearIcon.setColorFilter(Color.parseColor("#FFFFFF"));
        this.clearIcon.setBackgroundColor(Color.TRANSPARENT);
        searchViewBack.addView(this.clearIcon);
        this.searchLabel = rootView.findViewById(R.id.appsearchTV);
        this.searchLabel.setTypeface(typeface);
        this.searchEdit.setOnEditorActionListener(new SearchEditorListener(0));
        BindAppSearchLayout.setSearchActivity(launcherCopy);
        // One listener class serves the search icon, the search box and the clear icon; the second
        // argument tells them apart.
        this.searchIcon.setOnClickListener(new SearchClickListener(this, 0));
        searchViewBack.setOnClickListener(new SearchClickListener(this, 1));
        this.clearIcon.setOnClickListener(new SearchClickListener(this, 2));
        if (this.sectionLabel != null) {
            this.sectionLabel.setVisibility(View.INVISIBLE);
        }

        // Touches on the sliding layout and on the side index both go to PanelTouchListener, told
        // apart by modes 0 and 1.
        this.gestureDetector = new GestureDetector(this.launcherCopy, new GestureHandler(this, 1));
        this.slidingLayout.setOnTouchListener(new PanelTouchListener(this, 0));

        LauncherHelper.applyLanguage();
        appList.addOnScrollListener(new AllAppsScrollListener(this, 2));
        // The panel lists the icon database's own list, and closeSearch later hands this same list
        // back to the adapter.
        this.apps = AppState.getInstance().iconDatabase.appList;
        // GRID_TYPE gives four columns and LIST_TYPE one; any other value leaves both the layout
        // manager and the adapter null. The chooser view becomes the adapter's target, and
        // listType becomes its lockColor, the category key AppPickHolder switches on when there is
        // no target.
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {

            gridLayoutManager = new WrapContentGridLayoutManager(4);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            this.appList.setLayoutManager(this.gridLayoutManager);
            this.adapter = new AppListAdapter(this.launcher, launcherCopy, apps, this.itemWidth, "GRID_TYPE", iconConfig, chooserListener, listType);
            this.appList.setAdapter(this.adapter);
        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            gridLayoutManager = new WrapContentGridLayoutManager(1);
            gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
            this.appList.setLayoutManager(this.gridLayoutManager);
            this.adapter = new AppListAdapter(this.launcher, launcherCopy, apps, this.itemWidth, "LIST_TYPE", iconConfig, chooserListener, listType);
            this.appList.setAdapter(this.adapter);
        }

        if (this.sectionLabel != null) {
            this.sectionLabel.setVisibility(View.INVISIBLE);
        }
        List allAppList = this.apps;
        this.sectionAlphabets = new LinkedHashSet();
        this.sectionIndexes = new LinkedList();
        Pattern numberPat = Pattern.compile("[0-9]");
        if (allAppList != null) {
            int itemCount = 0;

            // An empty label files under '.', a leading digit under '#', and anything else under
            // its upper-cased first character. LinkedHashSet.add returns true only for a new
            // initial, so each entry records the first app with that initial. For example, Alarm,
            // Maps, 4Shared, Mail gives A at 0, M at 1 and # at 2, and Mail adds nothing. Sections
            // follow list order, so the index is alphabetical only if the app list is.
            for (int a = 0; a < allAppList.size(); ++a) {
                String name = ".";
                AppInfo theApp = (AppInfo) allAppList.get(a);
                if (!theApp.getLabel().isEmpty()) {
                    name = theApp.getLabel().substring(0, 1).toUpperCase();
                }

                name = numberPat.matcher(name).matches() ? "#" : name;
                if (this.sectionAlphabets.add(name)) {
                    HashMap<String, Object> sectionIndex = new HashMap();
                    sectionIndex.put("ALPHABET_SECTION_INDEX", a);
                    sectionIndex.put("SECTION_ALPHABET", name);
                    // itemCount always equals the current list size here, so this call appends.
                    this.sectionIndexes.add(itemCount, sectionIndex);
                    ++itemCount;
                }
            }
        }

        // Old letters are removed so a repeated createView does not stack a second set.
        this.sideIndexLayout.removeAllViews();

        for (int indexPos = 0; indexPos < this.sectionIndexes.size(); ++indexPos) {
            TextView textView = new TextView(this.launcher);
            HashMap<String, String> sectionIndex = (HashMap) this.sectionIndexes.get(indexPos);
            String indexName = String.valueOf(sectionIndex.get("SECTION_ALPHABET"));
            textView.setText(indexName);
            textView.setGravity(Gravity.CENTER);
            LauncherHelper.applyTextStyle(textView, 11, fontStyle, textHex, typeface, 0);
            textView.setTextColor(Color.parseColor("#FFFFFF"));
            textView.setClickable(false);
            // Weight 1 gives every letter an equal share of the index height, which the equal cell
            // split in scrollToSection depends on.
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
            this.sideIndexLayout.addView(textView);
        }

        this.sideIndexLayout.setOnTouchListener(new PanelTouchListener(this, 1));

        return rootView;
    }
}
