/*
 * Builds and drives the open-folder screen. showFolder creates a root layout holding an editable
 * folder name, a four-column list of the folder's apps and an add-apps button. It then registers
 * itself as the launcher's back handler and returns the root for the caller to attach.
 * FolderAppHolder puts a menu overlay into dimLayer on long press; onBackPressed removes that
 * overlay first, and only otherwise slides the folder away through hideFolder. The static closing
 * flag, set when the slide-down starts, stops further back presses from starting it again.
 * saveAppName writes a renamed folder to the database, and createMenuItem builds the rows used in
 * the overlay menu.
 */
package app.folder;

import android.content.ContentValues;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.util.WrapContentGridLayoutManager;
import database.LauncherDatabaseHelper;
import app.launcher.util.AppState;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;
import app.launcher.view.LauncherIconView;
import app.ui.ArrowIconView;

import java.util.List;

public final class FolderView implements navigation.BackHandler {
	public RelativeLayout rootLayout;
	public FolderNameEditText nameEditor;
	public RelativeLayout dimLayer;
	public ImageView editIcon;

	/**
	 * The folder's apps as returned by its icon; the adapter holds this same list.
	 */
	public List folderList;
	public FolderAdapter adapter;
	/**
	 * Static, so one flag is shared by every FolderView instance.
	 */
	public static boolean closing;


	@Override
	public final boolean onBackPressed() {
		// A menu overlay attached to this folder takes priority, and back then only closes the
		// overlay.
		if (rootLayout != null && dimLayer != null && dimLayer.getParent() == rootLayout) {
			removeDimLayer();
			return true;
		}
		if (!closing)
			hideFolder();
		// Back is always reported as handled, even while the slide-down is already running.
		return true;
	}

	public final void hideFolder() {
		// Does nothing unless the folder is currently visible, so a hidden or never-built folder
		// is left alone.
		if (rootLayout != null && rootLayout.getVisibility() == View.VISIBLE) {
			closing = true;
			LauncherHelper.hideCustomKeyboard();
			Animation slideDown = AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_down);
			// Fill-after keeps the slid-down end state once the animation finishes, instead of
			// snapping the folder back into view.
			slideDown.setFillAfter(true);
			rootLayout.startAnimation(slideDown);
			slideDown.setAnimationListener(new AnimationCallbacks());
		}
	}

	public final RelativeLayout showFolder(LauncherIconView launcherIconView) {
		// Registered before anything is built, so back presses reach this view as soon as the
		// folder appears.
		Launcher.instance.backHandler = this;
		folderList = launcherIconView.getFolderList();
		String appName = launcherIconView.getAppName();
		// Adding root layout
		LauncherHelper.resetSystemBarColors();
		// For a 1080 px screen: marginValue 27, headerHeight (1080 - 162) / 5 = 183, folderWidth
		// 945, itemSpacing 47, addLayoutIconSize (945 - 235) / 4 = 177 and rowHeight 300; the icon
		// width leaves room for five gaps around four columns.
		int screenWidth = Launcher.instance.screenWidth;
		int marginValue = screenWidth / 40;
		int headerHeight = (screenWidth - marginValue * 6) / 5;
		int folderWidth = screenWidth - screenWidth / 8;
		int itemSpacing = folderWidth * 5 / 100;
		int addLayoutIconSize = (folderWidth - itemSpacing * 5) / 4;
		int rowHeight = addLayoutIconSize * 170 / 100;
		rootLayout = new RelativeLayout(Launcher.instance);
		rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
		// Taps on the area around the folder go to this listener with mode 0.
		rootLayout.setOnClickListener(new FolderActionClickListener(this, 0));

		RelativeLayout background = new RelativeLayout(Launcher.instance);
		RelativeLayout.LayoutParams backgroundParms = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		backgroundParms.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		backgroundParms.addRule(RelativeLayout.CENTER_HORIZONTAL);
		background.setGravity(Gravity.CENTER_HORIZONTAL);
		background.setLayoutParams(backgroundParms);
		// These margins go onto params already set on the view, leaving headerHeight / 3 above (61
		// px at 1080) and one margin below.
		backgroundParms.setMargins(0, headerHeight / 3, 0, marginValue);
		rootLayout.addView(background);
		LinearLayout topLayout = new LinearLayout(Launcher.instance);
		RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		topLayout.setOrientation(LinearLayout.VERTICAL);
		topLayout.setGravity(Gravity.CENTER_HORIZONTAL);

		int italicHeight = (int) (addLayoutIconSize * 1.5f);
		// The bottom margin equals the add button's height of 1.5 icon sizes (265 px at 1080), so
		// the name and list sit just above the add button, which is aligned to the same bottom.
		layoutParams.setMargins(0, 0, 0, italicHeight);
		topLayout.setLayoutParams(layoutParams);
		background.addView(topLayout);

		// Creating Layout
		RelativeLayout screenLayout = new RelativeLayout(Launcher.instance);
		screenLayout.setLayoutParams(new RelativeLayout.LayoutParams(folderWidth, headerHeight));
		topLayout.addView(screenLayout);

		// Height of the name row and side of the edit icon, one tenth of the screen width (108 px
		// at 1080).
		int heightValue = screenWidth / 10;
		// Editing App Name
		nameEditor = new FolderNameEditText(this, Launcher.instance);
		RelativeLayout.LayoutParams nameEditorParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, heightValue);
		nameEditorParams.addRule(RelativeLayout.ALIGN_LEFT);
		nameEditorParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		nameEditor.setLayoutParams(nameEditorParams);
		nameEditor.setText(appName);
		nameEditor.setPadding(marginValue * 3 / 2, 0, 0, 0);
		nameEditor.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		nameEditor.setBackgroundColor(Color.TRANSPARENT);
		nameEditor.setSingleLine(true);
		nameEditor.setMaxLines(1);
		nameEditor.setLines(1);
		nameEditor.clearFocus();

		// Set the font size and color
		LauncherHelper.applyTextStyle(nameEditor, 24, Launcher.instance.getFontSize(), Launcher.instance.fontColor, Launcher.instance.currentTypeface = Typeface.DEFAULT, 0);

		screenLayout.addView(nameEditor);
		// The name starts non-focusable, so a tap alone cannot give it focus; touches on it go to
		// the listener set below with mode 1.
		nameEditor.setFocusable(false);
		nameEditor.hasFocus();

		nameEditor.setOnTouchListener(new touch.FolderTouchListener(this, 1));
		// Edit Icon
		editIcon = new ImageView(Launcher.instance);
		RelativeLayout.LayoutParams editIconParams = new RelativeLayout.LayoutParams(heightValue, heightValue);
		editIconParams.setMargins(0, 0, marginValue * 3 / 2, 0);
		editIcon.setLayoutParams(editIconParams);
		editIcon.setImageResource(R.drawable.edit);
		editIconParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		editIconParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		editIcon.setVisibility(View.INVISIBLE);

		screenLayout.addView(editIcon);

		// The rename, focus and editor-action listeners each get this folder view; rename and
		// editor actions also get the folder's icon.
		editIcon.setOnClickListener(new RenameClickListener(this, launcherIconView, screenWidth, heightValue, Launcher.instance));

		nameEditor.setOnFocusChangeListener(new EditFocusListener(this, screenWidth, heightValue));

		nameEditor.setOnEditorActionListener(new EditorActionListener(this, launcherIconView, Launcher.instance));


		// AppList
		RecyclerView appListView = new RecyclerView(Launcher.instance, null);
		appListView.setLayoutParams(new LinearLayout.LayoutParams(folderWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
		topLayout.addView(appListView);

		LinearLayout addLayout = new LinearLayout(Launcher.instance);
		RelativeLayout.LayoutParams addLayoutParams = new RelativeLayout.LayoutParams(italicHeight, italicHeight);
		addLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		addLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
		addLayout.setLayoutParams(addLayoutParams);
		addLayout.setOrientation(LinearLayout.VERTICAL);
		addLayout.setGravity(Gravity.CENTER);
		background.addView(addLayout);
		// Tapping the add button goes to the app menu listener with mode 1 for the folder's icon.
		addLayout.setOnClickListener(new AppMenuClickListener(launcherIconView, 1));

		// Add Icon
		ImageView addIcon = new ImageView(Launcher.instance);
		LinearLayout.LayoutParams addIconParams = new LinearLayout.LayoutParams(addLayoutIconSize * 70 / 100, addLayoutIconSize * 70 / 100);
		addIcon.setLayoutParams(addIconParams);
		addIcon.setImageResource(R.drawable.ic_add_circle);
		addIcon.setPadding(marginValue, marginValue, marginValue, marginValue);
		addLayout.addView(addIcon);

		// Add Text
		TextView addLabel = new TextView(Launcher.instance);
		LinearLayout.LayoutParams addLabelParams = new LinearLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		addLabel.setLayoutParams(addLabelParams);
		addLabel.setGravity(Gravity.CENTER_HORIZONTAL);

		// Set the font size and color
		LauncherHelper.applyTextStyle(addLabel, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.currentTypeface = Typeface.DEFAULT, 0);
		addLabel.setText(R.string.add_apps);

		addLayout.addView(addLabel);

		// Icon spec for folder items: width is the column width and height the row height computed
		// above, the box, shape and offset values are fixed, labels are shown and notification
		// dots are not.
		IconSpec iconSpecs = new IconSpec();
		iconSpecs.width = addLayoutIconSize;
		iconSpecs.height = rowHeight;
		iconSpecs.boxWidth = 90;
		iconSpecs.boxHeight = 90;
		iconSpecs.iconWidthPercent = AppState.getInstance().settings.getIconWidthPercent();
		iconSpecs.iconHeightPercent = AppState.getInstance().settings.getIconHeightPercent();
		iconSpecs.fontSize = Launcher.instance.getFontSize();
		// The default typeface is assigned to the launcher's current typeface as well as to the
		// spec.
		iconSpecs.typeface = Launcher.instance.currentTypeface = Typeface.DEFAULT;
		iconSpecs.shapeColor = AppState.getInstance().settings.getString(R.string.pref_key__icon_shape_color, "FF0000");
		iconSpecs.showLabel = true;
		iconSpecs.offsetX = 0;
		iconSpecs.offsetY = 0;
		iconSpecs.folderIconPercent = 0;
		iconSpecs.shapeIds = new int[]{12};
		iconSpecs.showIcon = true;
		iconSpecs.showNotificationDot = false;

		// Folder-mode adapter: the left margin is half the item spacing, and the root layout and
		// this view are passed so long-press menus can attach to the root and record themselves in
		// dimLayer.
		adapter = new FolderAdapter(Launcher.instance, folderList, iconSpecs, itemSpacing / 2, launcherIconView, rootLayout, this);

		appListView.setAdapter(adapter);
		// The argument 4 matches the four columns that addLayoutIconSize was divided for.
		LinearLayoutManager linearLayoutManager = new WrapContentGridLayoutManager(4);
		linearLayoutManager.setOrientation(LinearLayout.VERTICAL);
		appListView.setLayoutManager(linearLayoutManager);

		Animation slideUp = AnimationUtils.loadAnimation(Launcher.instance, R.anim.bottom_up);
		// Only the background slides up; the root itself is returned unanimated for the caller to
		// add.
		background.startAnimation(slideUp);
		return rootLayout;
	}

	/**
	 * Writes the edited text to APP_NAME for every TAB_APP_INFO row whose FOLDER_ID equals the
	 * folder's id; a null id becomes the text null through String.valueOf.
	 */
	public static void saveAppName(FolderView folderview, AppInfo appinfo, FolderNameEditText folderNameEditText) {
		String folderId = appinfo.folderId;
		String name = folderNameEditText.getText().toString();
		LauncherDatabaseHelper dbHelper = LauncherDatabaseHelper.INSTANCE;
		ContentValues values = new ContentValues();
		values.put("APP_NAME", name);
		dbHelper.writableDb.update("TAB_APP_INFO", values, "FOLDER_ID=?", new String[]{String.valueOf(folderId)});
	}

	/**
	 * Builds one overlay menu row: a themed ArrowIconView of popupMenuWidth by popupMenuHeight,
	 * centred within the width passed as screenWidth, which the long-press menu passes as its card
	 * width.
	 */
	public static ArrowIconView createMenuItem(Launcher launcher, int smallPadding, int screenWidth, int popupMenuWidth, int popupMenuHeight, int idRes, String name) {
		ArrowIconView menuItem = new ArrowIconView(popupMenuWidth, popupMenuHeight, launcher, Launcher.instance.getThemeColor());
		menuItem.setLayoutParams(new LinearLayout.LayoutParams(popupMenuWidth, popupMenuHeight));
		// With a card width of 900 and a row width of 720, the row starts at x = 90.
		menuItem.setX(screenWidth / 2.0f - popupMenuWidth / 2.0f);
		menuItem.setGravity(Gravity.CENTER_VERTICAL);
		menuItem.setBackgroundColor(Color.TRANSPARENT);

		LinearLayout horizontalLayout = new LinearLayout(launcher);
		// The inner row is 80 percent of the item's width and is offset by 10 percent so it sits
		// centred: 576 wide at x 72 for a 720 row.
		horizontalLayout.setLayoutParams(new LinearLayout.LayoutParams(popupMenuWidth * 8 / 10, popupMenuHeight));
		horizontalLayout.setOrientation(LinearLayout.HORIZONTAL);
		horizontalLayout.setX(popupMenuWidth / 10.0f);
		horizontalLayout.setGravity(Gravity.CENTER_VERTICAL);
		horizontalLayout.setBackgroundColor(Color.TRANSPARENT);

		menuItem.addView(horizontalLayout);

		ImageView menuItemIcon = new ImageView(launcher);
		// The icon is square, its side the row height minus the padding, e.g. 128 - 27 = 101.
		RelativeLayout.LayoutParams imageViewParams = new RelativeLayout.LayoutParams(
				popupMenuHeight - smallPadding, popupMenuHeight - smallPadding);
		imageViewParams.addRule(RelativeLayout.CENTER_VERTICAL);
		menuItemIcon.setLayoutParams(imageViewParams);
		menuItemIcon.setImageResource(idRes);
		horizontalLayout.addView(menuItemIcon);
		menuItemIcon.setPadding(smallPadding, 0, 0, 0);
		// The icon is tinted white whatever the drawable's own colours are.
		menuItemIcon.setColorFilter(ContextCompat.getColor(launcher, R.color.white));

		TextView appFolderbtn = new TextView(launcher);
		RelativeLayout.LayoutParams txtParams = new RelativeLayout.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, popupMenuHeight);
		appFolderbtn.setLayoutParams(txtParams);
		appFolderbtn.setText(name);
		appFolderbtn.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
		appFolderbtn.setPadding(smallPadding, 0, 0, 0);

		// Passing the argument this way also resets the launcher's current typeface to the
		// default.
		LauncherHelper.applyTextStyle(appFolderbtn, 14, Launcher.instance.getFontSize(), "FFFFFF", Launcher.instance.currentTypeface = Typeface.DEFAULT, Typeface.BOLD);

		horizontalLayout.addView(appFolderbtn);

		return menuItem;
	}

	public final void removeDimLayer() {
		// Acts only when the overlay is actually attached to this folder, so repeated calls or an
		// overlay that was never created do nothing.
		if (rootLayout != null && dimLayer != null && dimLayer.getParent() == rootLayout) {
			// Restores the system bar colours that the long-press menu darkened.
			LauncherHelper.resetSystemBarColors();
			rootLayout.removeView(dimLayer);
		}
	}

	@Override
	public final boolean onHomePressed() {
		LauncherHelper.clearLauncherScreen();
		return false;
	}
}
