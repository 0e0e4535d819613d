/*
 * A gesture listener whose behavior depends on type, fixed at construction alongside an untyped
 * target. Type 2 treats the target as an ActionTarget and forwards double taps, confirmed single
 * taps, long presses and vertical swipes to it. Type 1 treats it as an AppSearchPanel and tracks
 * scroll movement. In type 0, long presses treat the target as an AnchoredPopupView and open an
 * app action dialog for the touched app. The LauncherTouchListener constructor selects type 0, and
 * the ActionTarget constructor selects type 2.
 */
package allapps;

import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import folder.FolderAppListView;

import app.launcher.util.ActionTarget;
import app.launcher.util.LauncherHelper;

import dialog.AppActionDialog;

import app.drawer.AnchoredPopupView;

import app.grid.SectionedAppGrid;

import model.AppInfo;

import app.bindapp.AppSearchPanel;

public final class GestureHandler extends GestureDetector.SimpleOnGestureListener {
    public int type;
    public final Object target;

    public GestureHandler(Object target_para, int type) {
        super();
        this.type = type;
        this.target = target_para;
    }

    /**
     * Wraps the listener as the target with type 0.
     */
    public GestureHandler(LauncherTouchListener listener)
    {
        this(listener, 0);
    }

    /**
     * Wraps the target with type 2.
     */
    public GestureHandler(ActionTarget target_1){this(target_1, 2);}

    @Override
    public final boolean onDoubleTap(MotionEvent event) {
        switch (type){
            case 2:
                ((ActionTarget)this.target).onDoubleTap();
                Log.d("Ellis"," double click");
                return true;

        }
        return super.onDoubleTap(event);
    }

    @Override
    public final boolean onDown(MotionEvent e) {
        // Returning true claims the gesture, so the detector keeps reporting its later events;
        // other types fall back to the default.
        switch (type) {
            case 0:
            case 1:
            case 2:
                return true;
        }
        return super.onDown(e);
    }

    /**
     * Only movement along the dominant axis counts, and it needs more than 100 px of distance and
     * more than 100 px/s of velocity. Example: dx 150, dy 40 and vx 300 is a horizontal fling; it
     * returns true but triggers no action. Type 0 only reports the result, and type 1 falls
     * through to the default.
     */
    @Override
    public final boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float velocityX, float velocityY) {
        switch (type){
                // Home Launcher
            case 0:
                float diffY, diffX;
                boolean result = false;
                try {
                    diffY = motionEvent1.getY() - motionEvent.getY();
                    diffX = motionEvent1.getX() - motionEvent.getX();

                    if (Math.abs(diffX) > Math.abs(diffY)) {
                        if (Math.abs(diffX) > 100 && Math.abs(velocityX) > 100) {
                            result = true;
                        }
                    } else if (Math.abs(diffY) > 100 && Math.abs(velocityY) > 100) {
                        result = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result;



            case 1:
                break;

            case 2:
                float diff_2, diffX_1;
                boolean result_1 = false;
                try {
                    diff_2 = motionEvent1.getY() - motionEvent.getY();
                    diffX_1 = motionEvent1.getX() - motionEvent.getX();

                    if (Math.abs(diffX_1) > Math.abs(diff_2)) {
                        if (Math.abs(diffX_1) > 100 && Math.abs(velocityX) > 100) {
                            result_1 = true;
                        }
                    } else if (Math.abs(diff_2) > 100 && Math.abs(velocityY) > 100) {
                        // A positive diff means the finger moved down the screen, which calls
                        // swipeDown; upward movement calls swipeUp.
                        if (diff_2 > 0) {
                            ((ActionTarget) this.target).swipeDown();
                        } else {
                            ((ActionTarget) this.target).swipeUp();
                        }

                        result_1 = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                return result_1;
        }

        return super.onFling(motionEvent, motionEvent1, velocityX, velocityY);
    }

    @Override
    public final void onLongPress(MotionEvent motionEvent) {
        switch (type){
            case 0:
                AnchoredPopupView popup = (AnchoredPopupView) this.target;
                int position = popup.position;
                AppInfo appInfo = null;
                // Position 2 anchors on a SectionedAppGrid and position 3 on a FolderAppListView.
                // Each marks its touch active, maps the touch to an index and shows the dialog
                // only for an index inside its app list; other positions do nothing.
                switch (position) {
                    case 2: {
                        SectionedAppGrid grid = (SectionedAppGrid) popup.anchor;
                        grid.touchActive = true;
                        int index = SectionedAppGrid.findTouchedIndex(grid);
                        if (index >= 0 && index < grid.apps.size()) {
                            appInfo = (AppInfo) grid.apps.get(index);
                        }
                        if (appInfo != null) {
                            // The custom keyboard is hidden before the app action dialog is shown
                            // under the tag "APP_LIST_DIALOG".
                            LauncherHelper.hideCustomKeyboard();
                            LauncherHelper.showViewOnLauncher(new AppActionDialog(0).buildView(appInfo.getLabel(), appInfo.packageName, appInfo.className),"APP_LIST_DIALOG");
                        }
                        break;
                    }
                    case 3: {
                        FolderAppListView listView = (FolderAppListView) popup.anchor;
                        listView.touchActive = true;
                        int index = FolderAppListView.findTouchedIndex(listView);
                        if (index >= 0 && index < listView.folderApps.size()) {
                            appInfo = (AppInfo) listView.folderApps.get(index);
                        }
                        if (appInfo != null) {
                            LauncherHelper.hideCustomKeyboard();
                            LauncherHelper.showViewOnLauncher(new AppActionDialog(0).buildView(appInfo.getLabel(), appInfo.packageName, appInfo.className),"APP_LIST_DIALOG");
                        }
                        break;
                    }
                    default:
                        break;
                }
                super.onLongPress(motionEvent);
                return;


            case 2:
                ((ActionTarget) this.target).onLongPress();
                super.onLongPress(motionEvent);
                return;
            default:
                break;
        }

        super.onLongPress(motionEvent);
    }

    @Override
    public final boolean onScroll(MotionEvent e1, MotionEvent motionEvent, float distanceX, float distanceY) {
        switch (type)
        {
            // The panel's two stored touch coordinates are shifted by the scroll distances. It
            // scrolls to a section only while both values stay non-negative.
            case 1:
                ((AppSearchPanel)this.target).touchDownY -= distanceX;
                ((AppSearchPanel)this.target).touchY -= distanceY;
                if(((AppSearchPanel)this.target).touchDownY >= 0 && ((AppSearchPanel)this.target).touchY >= 0) {
                   AppSearchPanel.scrollToSection((AppSearchPanel)this.target);
                }

                return super.onScroll(e1, motionEvent, distanceX, distanceY);

            default:
                return super.onScroll(e1, motionEvent, distanceX, distanceY);
        }
    }

    @Override
    public final boolean onSingleTapConfirmed(MotionEvent event) {
        switch (type)
        {
            case 2:
                ((ActionTarget)this.target).onSingleTap(event);
                Log.d("Ellis","click");
                return true;
            default:return  super.onSingleTapConfirmed(event);

        }

    }

    @Override
    public final boolean onSingleTapUp(MotionEvent motionEvent) {
        // Type 0 consumes the tap-up at once.
        switch (type) {
            case 0:
                return true;
        }
        return super.onSingleTapUp(motionEvent);
    }
}
