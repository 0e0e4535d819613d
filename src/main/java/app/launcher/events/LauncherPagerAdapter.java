/*
 * Builds every pager page once, in the constructor, stores them in launcher.pageViews, and hands
 * those prebuilt views to the ViewPager by position, with cellColumns as the page count. When the
 * theme list type is dock or side, the page at index cellRows holds the app list. The dock variant
 * inflates a layout and wires the sliding panel, overlay, panelController and home layout onto the
 * launcher. The side variant gives AllAppsList an empty full-size container. Otherwise index 0 is
 * the home layout, indexes equal to rowSpan or columnSpan stay empty, and the rest are plain white
 * pages.
 */
package app.launcher.events;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import allapps.AllAppsList;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.sothree.slidinguppanel.SlidingUpPanelLayout.PanelState;
import androidx.viewpager.widget.PagerAdapter;

public final class LauncherPagerAdapter extends PagerAdapter {
  public final Launcher launcher;

  public LauncherPagerAdapter(Launcher launcher) {
    this.launcher = launcher;


    // Cleared first so list indexes match pager positions even when the adapter is rebuilt for the
    // same launcher.
    launcher.pageViews.clear();

    for (int i = 0; i < launcher.launcherConfig.cellColumns; i++) {
      RelativeLayout view = null;

      // Dock and side themes are checked before i == 0, so a cellRows of 0 puts the app list page
      // in place of the home layout.
      if (launcher
          .launcherConfig
          .themeListType
          .equals("THEME_APP_LIST_TYPE_DOCK")
          && launcher.launcherConfig.cellRows == i) {
        view =
            (RelativeLayout)
                ((LayoutInflater)
                        launcher
                            .getApplicationContext()
                            .getSystemService(Context.LAYOUT_INFLATER_SERVICE))
                    .inflate(R.layout.fragment_default_dock, null);

        // Seat height equals the panel height set below (wallpaperTopOffset), so the collapsed
        // panel shows just the seat.
        RelativeLayout dockSeat =
            view.findViewById(R.id.dockSeat);
        dockSeat.setLayoutParams(
            new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, launcher.wallpaperTopOffset));

        // The arrow is 2 units square, 3 units below the top and centred; for example, unitMargin
        // 10 gives a 20x20 px arrow placed 30 px down. Rotating the down arrow by 180 makes it
        // point up.
        ImageView arrow = new ImageView(Launcher.instance);

        RelativeLayout.LayoutParams d =
            new RelativeLayout.LayoutParams(
                Launcher.instance.unitMargin * 2, Launcher.instance.unitMargin * 2);
        d.setMargins(0, Launcher.instance.unitMargin * 3, 0, 0);
        d.addRule(RelativeLayout.CENTER_HORIZONTAL);
        d.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        arrow.setLayoutParams(d);
        arrow.setImageResource(R.drawable.arrow_down);
        arrow.setRotation(180);
        dockSeat.addView(arrow);

        launcher.slidingPanel = view.findViewById(R.id.sliding_layout_base);
        launcher.slidingPanel.setPanelHeight(launcher.wallpaperTopOffset);
        launcher.slidingPanel.setShadowHeight(0);

        if (launcher.slidingPanel != null) launcher.slidingPanel.setPanelState(PanelState.COLLAPSED);

        launcher.overlayLayout =
            view.findViewById(R.id.slidingLayoutAllApps);
        launcher.overlayLayout.setAlpha(0f);
        launcher.slidingPanel.addPanelSlideListener(
            new SlidingPanelStateHandler(launcher, dockSeat));

        ViewGroup homeBase =
            view.findViewById(R.id.fragmentHomeBase);
        launcher.panelController = new AllAppsList(launcher.overlayLayout);

        View homeLayout = launcher.launcherConfig.createHomeLayout();
        homeBase.addView(homeLayout);

        homeLayout.setOnTouchListener(
            new LauncherGestureHandler(launcher, Launcher.instance, 0));
      } else if (launcher
              .launcherConfig
              .themeListType
              .equals("THEME_APP_LIST_TYPE_SIDE")
          && launcher.launcherConfig.cellRows == i) {
        view = new RelativeLayout(Launcher.instance);
        view.setLayoutParams(
            new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        launcher.panelController = new AllAppsList(view);
      } else if (i == 0) {
        view = launcher.launcherConfig.createHomeLayout();
      } else if (i == 0
          || launcher.launcherConfig.rowSpan == i
          || launcher.launcherConfig.columnSpan == i) {
        // Pages at these positions stay empty.
      } else {
        view = new RelativeLayout(Launcher.instance);
        view.setBackgroundColor(Color.WHITE);
      }

      // Positions left empty add null, which keeps the list size equal to cellColumns so getCount
      // and get(position) line up.
      launcher.pageViews.add(view);
      launcher.pageSlot = i;
    }
  }

    @Override
    public final int getCount() {
       return launcher.launcherConfig.cellColumns;
    }

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
      // Returns the prebuilt view instead of creating one, so isViewFromObject can compare by
      // identity.
      View page = launcher.pageViews.get(position);
      container.addView(page);
      return page;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
      container.removeView((View) object);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
      return view == object;
    }

}
