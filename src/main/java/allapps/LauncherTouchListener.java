/*
 * Routes touches for four kinds of launcher views through one listener: the numeric position of
 * the AnchoredPopupView instance picks whether the anchor is an app icon, the drawer search bar, a
 * sectioned app grid or a folder app list. On ACTION_DOWN each branch stores the touch point on
 * the target view. On ACTION_UP it asks LauncherHelper.isTapWithinSlop whether the finger stayed
 * near that point before acting, so drags and scrolls do not count as taps. Every event is then
 * offered to the shared GestureDetector, whose answer becomes the return value, and an UP with no
 * earlier DOWN compares against whatever coordinates the target still holds.
 */
package allapps;

import android.view.Gravity;
import android.content.Context;
import android.graphics.RectF;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import app.drawer.AppIconView;
import app.drawer.SearchBarView;
import app.drawer.AnchoredPopupView;
import app.grid.SectionedAppGrid;
import com.bumptech.glide.AppLaunchRequest;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboard;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import folder.FolderAppListView;
import listeners.AlphabetClickListener;
import model.AppInfo;

/**
 * Concrete subclasses must also be AnchoredPopupView instances, because onTouch casts this to that
 * type to read its position and anchor; any other subclass fails with a ClassCastException on its
 * first event.
 */
public abstract class LauncherTouchListener implements View.OnTouchListener {
    /**
     * Built once in the constructor with a GestureHandler that wraps this listener; every branch
     * of onTouch hands each event to it after its own tap handling.
     */
    public final GestureDetector gestureDetector;

    public LauncherTouchListener(Context context) {
        this.gestureDetector = new GestureDetector(context, new GestureHandler(this));
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        // The kind tells which view type the target is
        AnchoredPopupView listener = (AnchoredPopupView) this;
        int kind = listener.position;
        View target = listener.anchor;
        // Stays null unless an UP lands on a real item, so a tap on empty space or on an
        // out-of-range index causes no click and no launch.
        AppInfo appInfo = null;
        GestureDetector gestureDetector;
        // 0 means the anchor is an app icon, 1 the search bar and 2 a sectioned grid; any other
        // value falls to the default branch, which treats the anchor as a folder app list.
        switch (kind) {
            case 0:
            {
                switch (event.getAction()) {
                    // Only the down point is stored; on UP the hit test uses these stored
                    // coordinates, and the up position serves only the slop check.
                    case MotionEvent.ACTION_DOWN: {
                        AppIconView appIconView= (AppIconView) target;
                        appIconView.touchDownX = event.getX();
                        appIconView.touchDownY = event.getY();

                        break;
                    }


                    case MotionEvent.ACTION_UP:
                        float newX = event.getX();
                        float newY = event.getY();
                        AppIconView appIconView= (AppIconView) target;
                        // A tap counts only if it moved no further than the slop and began
                        // strictly inside the icon square, from half the slot width to that plus
                        // iconSize across and from topMargin to topMargin plus iconSize down. With
                        // slotWidth 200, iconSize 120 and topMargin 30, a down at (150, 90)
                        // qualifies, while one at (90, 90) lies left of the icon and is ignored.
                        if (LauncherHelper.isTapWithinSlop(appIconView.touchDownX, newX, appIconView.touchDownY, newY, false, false)
                                && appIconView.touchDownX > appIconView.slotWidth / 2
                                && appIconView.touchDownX < appIconView.slotWidth / 2 + appIconView.iconSize
                                && appIconView.touchDownY > appIconView.topMargin
                                && appIconView.touchDownY < appIconView.topMargin + appIconView
                                .iconSize) {
                            // An icon with no configured app ignores the tap; otherwise the click
                            // listener, which must be an AlphabetClickListener for the cast to
                            // succeed, receives the app.
                            appInfo = appIconView.configuredApp;
                            if (appInfo != null) {
                                ((AlphabetClickListener) appIconView.clickListener)
                                        .onItemClick(appInfo);
                            }
                        }

                        break;
                }
                gestureDetector = this.gestureDetector;
                break;
            }
            case 1: {

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SearchBarView searchBar = (SearchBarView) target;
                        searchBar.touchX = event.getX();
                        searchBar.touchY = event.getY();

                        break;

                    case MotionEvent.ACTION_UP:
                        float newX = event.getX();
                        float newY = event.getY();
                        SearchBarView searchBar2 = (SearchBarView) target;
                        // The rectangle tests below are strict, so a point exactly on an edge
                        // counts as outside, and the stored down point, not the up point, decides
                        // which button was hit.
                        boolean tapWithinSlop =
                                LauncherHelper.isTapWithinSlop(
                                        searchBar2.touchX, newX, searchBar2.touchY, newY, false,
                                        false);

                        if (tapWithinSlop) {
                            float x = searchBar2.touchX;
                            float y = searchBar2.touchY;
                            // With search open only two targets react: the clear rectangle empties
                            // the text and the back rectangle closes the box; clear is tested
                            // first, so it wins where the two overlap.
                            if (searchBar2.searchOpen) {
                                RectF clearRect = searchBar2.clearRect;
                                if (x <= clearRect.left
                                        || x >= clearRect.right
                                        || y <= clearRect.top
                                        || y >= clearRect.bottom) {
                                    RectF backRect = searchBar2.backRect;
                                    if (x <= backRect.left
                                            || x >= backRect.right
                                            || y <= backRect.top
                                            || y >= backRect.bottom) {

                                    } else {
                                        searchBar2.closeSearchBox();
                                    }


                                } else {
                                    searchBar2.searchEdit.setText("");

                                }
                            } else {
                                // With search closed the rectangles are tried in the order search,
                                // grid, list, settings, and the first one containing the point
                                // wins; a point in none of them does nothing.
                                RectF searchRect = searchBar2.searchRect;
                                if (x <= searchRect.left
                                        || x >= searchRect.right
                                        || y <= searchRect.top
                                        || y >= searchRect.bottom) {
                                    RectF gridRect = searchBar2.gridRect;
                                    if (x <= gridRect.left
                                            || x >= gridRect.right
                                            || y <= gridRect.top
                                            || y >= gridRect.bottom) {
                                        RectF listRect = searchBar2.listRect;
                                        if (x <= listRect.left
                                                || x >= listRect.right
                                                || y <= listRect.top
                                                || y >= listRect.bottom) {
                                            RectF settingsRect = searchBar2.settingsRect;
                                            if (x <= settingsRect.left
                                                    || x >= settingsRect.right
                                                    || y <= settingsRect.top
                                                    || y >= settingsRect.bottom) {

                                            } else {
                                                searchBar2.buttonsListener.refreshButtonClicked();
                                            }
                                        } else if (!Launcher.instance
                                                .getAppListType()
                                                .equals("LIST_TYPE")) {
                                            // Switching to list is skipped when the launcher
                                            // already reports LIST_TYPE. Otherwise the same value
                                            // is written to the bar's viewMode, the launcher field
                                            // and the saved preference so all three agree, then
                                            // the buttons listener is told and invalidate redraws
                                            // the bar.
                                            searchBar2.viewMode = "LIST_TYPE";
                                            Launcher launcher = Launcher.instance;
                                            launcher.appListType = "LIST_TYPE";
                                            launcher.preferences.putString(
                                                    R.string.pref_key__selected_app_list_type,
                                                    "LIST_TYPE");
                                            searchBar2.buttonsListener.listButtonClicked();
                                            searchBar2.invalidate();

                                        }
                                    } else if (!Launcher.instance
                                            .getAppListType()
                                            .equals("GRID_TYPE")) {
                                        // Same steps as the list branch with GRID_TYPE; these
                                        // literals must match what getAppListType returns, or the
                                        // already-selected check never matches.
                                        searchBar2.viewMode = "GRID_TYPE";
                                        Launcher launcher2 = Launcher.instance;
                                        launcher2.appListType = "GRID_TYPE";
                                        launcher2.preferences.putString(
                                                R.string.pref_key__selected_app_list_type,
                                                "GRID_TYPE");
                                        searchBar2.buttonsListener.gridButtonClicked();
                                        searchBar2.invalidate();

                                    }
                                } else {
                                    // Opening search creates a new EditText and adds it as a child
                                    // of the bar on every open; setting searchOpen first makes the
                                    // next tap use the clear and back rectangles instead.
                                    searchBar2.searchOpen = true;
                                    searchBar2.searchEdit = new EditText(searchBar2.context);
                                    searchBar2.searchEdit.setBackgroundColor(0);
                                    searchBar2.searchEdit.setTypeface(
                                            Launcher.instance.getCurrentTypeface());
                                    searchBar2.searchEdit.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
                                    searchBar2.searchEdit.setMaxLines(1);
                                    searchBar2.searchEdit.setTextSize(14.0f);
                                    TextView textView = searchBar2.searchEdit;
                                    // Keeps the left and right padding, shrinks the top padding to
                                    // 70 percent and drops the bottom padding; a top padding of 20
                                    // becomes 14 after the int cast.
                                    textView.setPadding(
                                            textView.getPaddingLeft(),
                                            (int)
                                                    (searchBar2.searchEdit.getPaddingTop() * 0.7f),
                                            searchBar2.searchEdit.getPaddingRight(),
                                            0);
                                    searchBar2.addView(searchBar2.searchEdit);
                                    searchBar2.invalidate();
                                    // The setting chooses between the system input method, shown
                                    // through showSoftInput with flag value 1 (SHOW_IMPLICIT), and
                                    // a CustomKeyboard built from the qwerty layout resource and
                                    // bound to the new field.
                                    if (IconPackSettings.instance.useDefaultKeyboard()) {
                                        searchBar2.searchEdit.setText("");
                                        searchBar2.searchEdit.requestFocus();
                                        InputMethodManager inputMethodManager =
                                                (InputMethodManager)
                                                        searchBar2
                                                                .context
                                                                .getSystemService("input_method");
                                        if (inputMethodManager != null) {
                                            inputMethodManager.showSoftInput(
                                                    searchBar2.searchEdit, 1);
                                        }
                                    } else {
                                        new CustomKeyboard(
                                                Launcher.instance,
                                                searchBar2.context,
                                                R.xml.qwerty_layout)
                                                .registerEditText(searchBar2.searchEdit);
                                    }
                                    // Clearing and focusing run again for both keyboard paths
                                    // before searchBoxOpen hands the field to the listener, so the
                                    // listener always receives an empty, focused EditText.
                                    searchBar2.searchEdit.setText("");
                                    searchBar2.searchEdit.requestFocus();
                                    searchBar2.buttonsListener.searchBoxOpen(searchBar2.searchEdit);
                                }
                            }
                        }

                        break;
                }
                gestureDetector = this.gestureDetector;
                break;
            }
            case 2:
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        SectionedAppGrid grid = (SectionedAppGrid) target;
                        grid.touchX = event.getX();
                        grid.touchY = event.getY();
                        // touchActive is reset on every DOWN and passed into the slop check on UP,
                        // so a value set on it during the gesture can change whether the UP counts
                        // as a tap.
                        grid.touchActive = false;

                        break;

                    case MotionEvent.ACTION_UP:
                        float x2 = event.getX();
                        float y2 = event.getY();
                        SectionedAppGrid grid2 = (SectionedAppGrid) target;
                        boolean tapWithinSlop2 =
                                LauncherHelper.isTapWithinSlop(
                                        grid2.touchX,
                                        x2,
                                        grid2.touchY,
                                        y2,
                                        grid2.touchActive,
                                        false);

                        if (tapWithinSlop2) {
                            // findTouchedIndex maps the stored touch to an item index; the range
                            // check against apps turns a negative or too-large index into no
                            // action.
                            int index =
                                    SectionedAppGrid.findTouchedIndex(grid2);
                            if (index >= 0
                                    && index < grid2.apps.size()) {
                                appInfo = grid2.apps.get(index);
                            }


                            if (appInfo != null) {
                                // Launch the tapped app (a locked app asks for the PIN first)
                                AppLaunchRequest launchRequest = new AppLaunchRequest();
                                // The app's key serves as the label and isShortcut false marks a
                                // plain activity launch; the second argument to the lock-checked
                                // launch is null.
                                launchRequest.label = appInfo.getKey();
                                launchRequest.packageName = appInfo.packageName;
                                launchRequest.activityName = appInfo.className;
                                launchRequest.isShortcut = false;
                                LauncherHelper.launchAppWithLockCheck(launchRequest, null);
                            }
                        }

                        break;
                }
                gestureDetector = this.gestureDetector;
                break;
            default:

                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        FolderAppListView folderList = (FolderAppListView) target;
                        folderList.touchX = event.getX();
                        folderList.touchY = event.getY();
                        // Same reset as the grid branch, so each gesture on a folder list starts
                        // with touchActive false.
                        folderList.touchActive = false;

                        break;

                    case MotionEvent.ACTION_UP:
                        float x3 = event.getX();
                        float y3 = event.getY();
                        FolderAppListView folderList2 = (FolderAppListView) target;
                        boolean tapWithinSlop3 =
                                LauncherHelper.isTapWithinSlop(
                                        folderList2.touchX,
                                        x3,
                                        folderList2.touchY,
                                        y3,
                                        folderList2.touchActive,
                                        false);

                        if (tapWithinSlop3) {
                            int index2 =
                                    FolderAppListView.findTouchedIndex(folderList2);
                            if (index2 >= 0
                                    && index2 < folderList2.folderApps.size()) {
                                // Unlike the grid, which launches directly, a folder tap is passed
                                // to the folder's AlphabetClickListener.
                                appInfo = folderList2.folderApps.get(index2);
                            }


                            if (appInfo != null) {
                                ((AlphabetClickListener) folderList2.clickListener)
                                        .onItemClick(appInfo);
                            }
                        }

                        break;
                }
                gestureDetector = this.gestureDetector;
                break;
        }
        // The return value comes only from the detector: true when it handled the event, false
        // otherwise, even after a tap above was acted on.
        if (gestureDetector == null || !gestureDetector.onTouchEvent(event)) {
            event.getAction();
            return false;
        }
        return true;
    }
}
