package folder;

/** Home-widget slot of the RAM gauge (ViewRefresher.folder). Not the app.folder.FolderView page. */
public interface FolderView {
}
