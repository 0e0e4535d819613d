/*
 * Builds the app drawer under the given parent: a search bar across the top 6% of the screen
 * height and, below it at the same offset, a recent-apps panel that starts hidden and a list
 * panel. The list panel holds the app RecyclerView, an alphabet index strip and a loading overlay.
 * setApps groups the app list into letter sections in sectionItems, the same list object handed to
 * the adapters and the alphabet index. It then calls rebindAdapter, which attaches a grid or list
 * adapter according to the launcher's app list type, and hides the overlay. refreshVisibleRange
 * rebinds only the rows on screen, and listeners built with this object call back into it.
 */
package allapps;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;

import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;

import app.drawer.AlphabetIndexView;
import app.drawer.AnchoredPopupView;
import app.drawer.LauncherAdapter;
import app.drawer.SearchBarView;

import listeners.AllAppsScrollListener;
import listeners.AlphabetClickListener;

import model.AppInfo;

import androidx.core.content.res.ResourcesCompat;

import app.util.Helpers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.regex.Pattern;

public final class AllAppsList {
    public final RelativeLayout rootView;
    public final RecyclerView appRecycler;
    public final WrapContentGridLayoutManager appLayoutManager;
    public final Launcher launcher;
    public List apps;
    public final RelativeLayout listPanel;
    public final SearchBarView searchBar;
    public final RelativeLayout appsPanel;
    public final AlphabetIndexView alphabetIndex;
    public final RecyclerView recentRecycler;
    public final TextView recentLabel;
    public final WrapContentGridLayoutManager recentLayoutManager;
    public final LauncherAdapter recentAdapter;
    public final int listWidth;
    public final LoadingOverlayView loadingView;
    public List sections = new ArrayList();
    /**
     * Holds each section key in first-seen order; add returns false for a key already present, so
     * setApps opens a new section only the first time a key appears.
     */
    public final LinkedHashSet sectionKeys = new LinkedHashSet();
    /**
     * One map per section, holding the section's first app position, its key and its app list. It
     * is cleared and refilled in place by setApps rather than replaced, so the adapters and
     * alphabet index keep receiving this same list object.
     */
    public final LinkedList sectionItems = new LinkedList();
    public final ArrayList listItems = new ArrayList();


    /**
     * After rebindAdapter, at most one of these two fields is non-null: the adapter for the
     * current list type is kept and the other is set to null.
     */
    public LauncherAdapter gridAdapter;
    public LauncherAdapter listAdapter;


    /**
     * The order of steps matters: setApps near the end uses alphabetIndex and loadingView, so both
     * must be created before it runs.
     */
    public AllAppsList(final RelativeLayout parent) {
        Log.d("Rowan", "AllAppsList object created");

        launcher = Launcher.instance;

        RelativeLayout localView = rootView = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams parentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        localView.setLayoutParams(parentParams);
        parent.addView(localView);//  Main AllApps layout


        // Example: screenHeight 2000 gives a 120 px search bar and 1880 px for the panels below
        // it.
        int topbar = (Launcher.instance.screenHeight * 6) / 100; // Height of the search bar
        int listheight = (Launcher.instance.screenHeight) - topbar;

        // Create SearchBar and its respective listeners - top portion
        searchBar = new SearchBarView(launcher);
        searchBar.searchOpen = false;
        searchBar.context = launcher;
        // Keeps onDraw enabled for the bar.
        searchBar.setWillNotDraw(false);

        TextPaint searchTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        searchBar.textPaint = searchTextPaint;
        // Converts 14dp to pixels with the display density, then truncates to int.
        int searchTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 14f,
                searchBar.getResources().getDisplayMetrics());
        searchTextPaint.setColor(Color.parseColor("#E8E8E8"));
        searchTextPaint.setTextSize(searchTextSize);
        searchTextPaint.setTextAlign(Paint.Align.LEFT);

        Paint searchStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        searchBar.fillPaint = searchStrokePaint;
        searchStrokePaint.setStrokeWidth(2);
        searchStrokePaint.setStyle(Paint.Style.STROKE);
        searchStrokePaint.setColor(Color.WHITE);

        searchBar.searchRect = new RectF();
        searchBar.backRect = new RectF();
        searchBar.clearRect = new RectF();
        searchBar.gridRect = new RectF();
        searchBar.listRect = new RectF();
        searchBar.settingsRect = new RectF();
        searchBar.title = launcher.getResources().getString(R.string.search);
        searchBar.searchIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.search, null);
        searchBar.clearIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_cancel, null);
        searchBar.backIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_back, null);
        searchBar.gridIconActive = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_grid_apps_active, null);
        searchBar.gridIconInactive = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_grid_apps, null);
        searchBar.listIconActive = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_list_apps_active, null);
        searchBar.listIconInactive = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_list_apps, null);
        searchBar.settingsIcon = ResourcesCompat.getDrawable(launcher.getResources(), R.drawable.ic_refresh, null);
        // Starts from the same saved type string that the constructor and rebindAdapter later
        // compare with "GRID_TYPE" and "LIST_TYPE".
        searchBar.viewMode = Launcher.instance.getAppListType();
        searchBar.setOnTouchListener(new AnchoredPopupView(launcher, searchBar, 1));

        RelativeLayout.LayoutParams paramSearchBar = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                topbar);
        searchBar.setLayoutParams(paramSearchBar);
        localView.addView(searchBar);

        //Create apps layout
        appsPanel = (RelativeLayout) new RelativeLayout(launcher);
        RelativeLayout.LayoutParams paramAppList = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                listheight);
        appsPanel.setLayoutParams(paramAppList);
        // Both this panel and listPanel sit at y = topbar. listPanel is added later, so it draws
        // on top; this panel is also GONE until something makes it visible.
        appsPanel.setY(topbar);
        localView.addView(appsPanel);
        appsPanel.setVisibility(View.GONE);


        // The label is 30dp tall, and its left padding is three quarters of that height; for
        // example, h = 90 px gives 67 px.
        int h = LauncherHelper.dpToPixels(30);
        recentLabel = new TextView(launcher);
        RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                h);
        recentLabel.setLayoutParams(param);
        recentLabel.setGravity(Gravity.CENTER_VERTICAL);

        recentLabel.setTextSize(11);
        recentLabel.setPadding((int) (h * 0.75f), 0, 0, 0);

        // The assignment also stores the default typeface in Launcher.instance.currentTypeface as
        // a side effect.
        recentLabel.setTypeface(Launcher.instance.currentTypeface = Typeface.DEFAULT);
        Helpers.setTextFromResource(Launcher.instance, R.string.recent_apps, recentLabel);
        appsPanel.addView(recentLabel);

        recentRecycler = new RecyclerView(launcher, null);//Recent App Items
        // The recycler fills the panel height left below the label, and setY(h) moves it down by
        // the label's height.
        RelativeLayout.LayoutParams param_recentapps = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                listheight - h);

        recentRecycler.setLayoutParams(param_recentapps);
        recentRecycler.setY(h);
        appsPanel.addView(recentRecycler);


        // The recent-apps grid uses four columns.
        recentLayoutManager = new WrapContentGridLayoutManager(4);
        recentLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recentRecycler.setLayoutManager(recentLayoutManager);
        recentAdapter = new LauncherAdapter();
        recentRecycler.setAdapter(recentAdapter);

        searchBar.setOnSearchBoxButtonsListener(new AllAppsSearchListener(this));


        listPanel = (RelativeLayout) new RelativeLayout(launcher);//Main View - All Apps
        RelativeLayout.LayoutParams paramListpanel = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                listheight);
        listPanel.setLayoutParams(paramListpanel);
        listPanel.setY(topbar);
        localView.addView(listPanel);
        // Example: a 1080 px wide screen gives a 993 px list (1080 * 92 / 100, truncated).
        listWidth = (Launcher.instance.screenWidth * 92) / 100;


        appRecycler = new RecyclerView(launcher, null);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                listWidth,
                ViewGroup.LayoutParams.MATCH_PARENT);

        appRecycler.setLayoutParams(params);
        // With clipToPadding off, the 40dp bottom padding lets the last rows scroll clear of the
        // bottom edge while items still draw into the padded area.
        appRecycler.setClipToPadding(false);
        appRecycler.setPadding(0, 0, 0, LauncherHelper.dpToPixels(40));
        listPanel.addView(appRecycler);


        // Each row takes the single span. Grid or list layout is instead chosen by the mode passed
        // to LauncherAdapter: 1 for grid, 2 for list.
        appLayoutManager = new WrapContentGridLayoutManager(1);
        appLayoutManager.setOrientation(RecyclerView.VERTICAL);
        appRecycler.setLayoutManager(appLayoutManager);



        // View type 1 = grid, 2 = list
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            gridAdapter = new LauncherAdapter(listWidth, 1, sectionItems);
            appRecycler.setAdapter(gridAdapter);
        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            listAdapter = new LauncherAdapter(listWidth, 2, sectionItems);
            appRecycler.setAdapter(listAdapter);
        }


        // aw is 10% of the screen width. Example: at 1080 px, aw = 108, the index is 432 px wide
        // and sits at x = 648, so it overlaps the right part of the 993 px recycler.
        int aw = (Launcher.instance.screenWidth * 10) / 100;
        alphabetIndex = new AlphabetIndexView(launcher);

        alphabetIndex.cursorY = 0;
        alphabetIndex.lastLetter = "";
        alphabetIndex.bubbleVisible = false;
        alphabetIndex.indexWidth = aw;

        Paint s_paintCircle = new Paint(Paint.ANTI_ALIAS_FLAG);
        alphabetIndex.circlePaint = s_paintCircle;
        alphabetIndex.circlePaint.setStrokeWidth(2);
        alphabetIndex.circlePaint.setStyle(Paint.Style.STROKE);
        alphabetIndex.circlePaint.setColor(Color.WHITE);

        TextPaint s_paintText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        alphabetIndex.textPaint = s_paintText;
        int alphabetIndexSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 11f,
                alphabetIndex.getResources().getDisplayMetrics());

        alphabetIndex.textPaint.setColor(Color.WHITE);
        alphabetIndex.textPaint.setTextSize(alphabetIndexSize);
        alphabetIndex.textPaint.setTextAlign(Paint.Align.CENTER);

        TextPaint s_paintHighlightText = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        alphabetIndex.highlightPaint = s_paintHighlightText;
        int highlightTextSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f,
                alphabetIndex.getResources().getDisplayMetrics());

        alphabetIndex.highlightPaint.setColor(Color.WHITE);
        alphabetIndex.highlightPaint.setTextSize(highlightTextSize);
        alphabetIndex.highlightPaint.setTextAlign(Paint.Align.CENTER);
        alphabetIndex.bubblePath = new Path();
        alphabetIndex.itemRect = new Rect();
        alphabetIndex.bounds = new Rect();

        alphabetIndex.bubbleRect = new RectF();

        // The index view handles its own touches.
        alphabetIndex.setOnTouchListener(alphabetIndex);

        alphabetIndex.setLayoutParams(new ViewGroup.LayoutParams(aw * 4, ViewGroup.LayoutParams.MATCH_PARENT));
        listPanel.addView(alphabetIndex);
        alphabetIndex.setX(Launcher.instance.screenWidth - (aw * 4));


        alphabetIndex.setOnAllAppsAlphabetListener(new AlphabetClickListener(this,3));




        // Overlay for loading Screen
        loadingView = new LoadingOverlayView(launcher);
        loadingView.setWillNotDraw(false);

        TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        loadingView.textPaint = textPaint;

        int textSize = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 18f,
                loadingView.getResources().getDisplayMetrics());

        textPaint.setColor(Color.WHITE);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        Paint strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        strokePaint.setStrokeWidth(5);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.WHITE);

        // The overlay is added last, so it covers the recycler and the index. Being clickable, it
        // takes taps that would otherwise reach the views beneath while it is visible.
        loadingView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, listheight));

        loadingView.setClickable(true);
        listPanel.addView(loadingView);


        // With a null or empty list, setApps changes nothing, so the overlay stays visible and no
        // sections are built.
        setApps(AppState.getInstance().iconDatabase.appList);


        appRecycler.addOnScrollListener(new AllAppsScrollListener(this,1));
        if (Launcher.themeHolder != null) {
            Launcher.themeHolder.overlay = this;
        }

        // A second AllAppsSearchListener, separate from the one given to the search bar, is
        // registered with the icon database.
        AppState.getInstance().iconDatabase.listenerPrimary = new AllAppsSearchListener(this);



    }


    /**
     * Empty or null input returns without touching any state. Grouping relies on apps arriving
     * ordered so equal keys are adjacent, because an app whose key was already seen goes into the
     * most recently opened section. Example: "Apple", "Bank", "ant" gives section A with Apple,
     * then section B with Bank and ant.
     */
    public final void setApps(final List arraylist) {

        if (arraylist != null && arraylist.size() > 0) {
            apps = arraylist;
            sectionKeys.clear();
            sectionItems.clear();
            final Pattern matcher = Pattern.compile("[0-9]");
            if (apps.size() > 0) {
                int globalSectionIndex = 0;
                List currentSection = null;
                for (int i = 0; i < apps.size(); i++) {
                    AppInfo app = (AppInfo) apps.get(i);
                    // The key is the label's first character in upper case. A null or empty label
                    // gets ".", and a single ASCII digit becomes "#" on the next line.
                    String sectionKey = ((app.getLabel() == null) || app.getLabel().isEmpty()) ? "." : app.getLabel().substring(0, 1).toUpperCase();
                    if (matcher.matcher(sectionKey).matches()) sectionKey = "#";
                    if (sectionKeys.add(sectionKey)) {
                        currentSection = new ArrayList();
                        HashMap sectionMap = new HashMap();
                        // Stores the app's position in the flat apps list, not the section number.
                        // globalSectionIndex always equals the list size, so the add at that index
                        // appends.
                        sectionMap.put("ALPHABET_SECTION_INDEX", i);
                        sectionMap.put("SECTION_ALPHABET", sectionKey);
                        sectionMap.put("SECTION_LIST", currentSection);
                        sectionItems.add(globalSectionIndex, sectionMap);
                        globalSectionIndex++;
                    }
                    if (currentSection != null) currentSection.add(app);
                }
            }
            // The adapter is rebound first, the index then receives the same section list, and the
            // overlay is hidden last.
            rebindAdapter();
            alphabetIndex.setAlphabetList(sectionItems);
            loadingView.setVisibility(View.INVISIBLE);
        }
    }

     /**
      * Notifies only the on-screen positions. Example: first 3 and last 7 rebind 5 items starting
      * at 3.
      */
     public final void refreshVisibleRange() {
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            if (gridAdapter != null && appLayoutManager != null) {
                int first = appLayoutManager.findFirstVisibleItemPosition();
                int last = appLayoutManager.findLastVisibleItemPosition();
                gridAdapter.notifyItemRangeChanged(first, last - first + 1);
            }

        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            if (listAdapter != null && appLayoutManager != null) {
                int first = appLayoutManager.findFirstVisibleItemPosition();
                int last = appLayoutManager.findLastVisibleItemPosition();
                listAdapter.notifyItemRangeChanged(first, last - first + 1);
            }
        }
    }

    /**
     * An existing adapter is reattached and given the current sections; otherwise a new one is
     * built in mode 1 for grid or mode 2 for list. If the type matches neither string, nothing
     * changes.
     */
    public final void rebindAdapter() {
        if (Launcher.instance.getAppListType().equals("GRID_TYPE")) {
            if (gridAdapter != null) {
                appRecycler.setAdapter(gridAdapter);
                gridAdapter.setItems(sectionItems);
            } else {
                gridAdapter = new LauncherAdapter(listWidth, 1, sectionItems);
                appRecycler.setAdapter(gridAdapter);
            }
            listAdapter = null;
        } else if (Launcher.instance.getAppListType().equals("LIST_TYPE")) {
            if (listAdapter != null) {
                appRecycler.setAdapter(listAdapter);
                listAdapter.setItems(sectionItems);
            } else {
                listAdapter = new LauncherAdapter(listWidth, 2, sectionItems);
                appRecycler.setAdapter(listAdapter);
            }
            gridAdapter = null;
        }
    }


}
