package app.drawer;

import model.AppInfo;

/** Click listener of a drawer cell: the tapped app. */
public interface PathGeometry {
    void onItemClick(AppInfo appInfo);
}
