/*
 * Shared registry of the launcher's main views, plus lists of icon views, refreshable cards and
 * result listeners, with methods that push updates to them. refreshAll updates badges on every
 * registered icon view, redraws the attached ones, then refreshes the all-apps overlay.
 * refreshCards calls refresh on each registered card.
 */
package app.launcher.util;

import allapps.AllAppsList;

import app.launcher.view.IconHost;
import app.launcher.view.LauncherIconView;

import buttons.ButtonTheme;

import drawer.DrawerView;

import app.callback.ResultCallback;

import grid.GridLayoutView;

import dock.DockView;

import folder.FolderView;

import refresh.Refreshable;

import java.util.ArrayList;

public final class ViewRefresher {

    public static final ViewRefresher instance = new ViewRefresher();
    public DrawerView drawer;
    public FolderView folder;
    public AllAppsList overlay;
    public GridLayoutView grid;
    public DockView dock;
    public ButtonTheme search;
    public ArrayList refreshables;
    public ArrayList views;
    public ArrayList listeners;

    public final void refreshAll() {
        if (views != null) {
            // Badge counts update for every view, but only attached views are invalidated.
            for (IconHost view : (ArrayList<IconHost>)views) {
                ((LauncherIconView)view).updateBadgeCount();
                if (((LauncherIconView) view).attached) {
                    ((LauncherIconView) view).invalidate();
                }
            }
        }

        if (overlay!=null) {
            overlay.refreshVisibleRange();
            if (overlay.recentAdapter != null)
                overlay.recentAdapter.refresh();
        }

    }

    public final void addListener(ResultCallback resultCallback) {
        // Created on first use, so listeners stays null until a callback is added.
        if (listeners == null) {
            listeners = new ArrayList();
        }
        listeners.add(resultCallback);
    }

    public final void refreshCards() {
        if (refreshables != null)
            for (Refreshable refreshable: (ArrayList<Refreshable>) refreshables)
                refreshable.refresh();
    }
}
