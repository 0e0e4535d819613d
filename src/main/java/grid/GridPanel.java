package grid;

import navigation.BackHandler;

/** Owner of a "GRID_TYPE" FolderAdapter (kind 1): the Back/Home target of the panel that shows that grid. */
public interface GridPanel extends BackHandler {
}
