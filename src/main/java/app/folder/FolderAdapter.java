/*
 * Feeds a RecyclerView with app icons in one of two modes chosen by the constructor: kind 0 shows
 * the apps of an open folder, and kind 1 shows a grid whose list starts empty. onCreateViewHolder
 * builds an icon view sized from the shared IconSpec and wraps it in FolderAppHolder or
 * ActionHolder. onBindViewHolder loads the AppInfo at the holder's position and stores its label,
 * package and activity names as view tags. The holders read those tags back when an icon is
 * tapped, so a view must be bound before a tap on it can launch anything.
 */
package app.folder;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import model.AppInfo;
import icon.AppIconView;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import factory.AppIconFactory;
import grid.ActionHolder;
import grid.GridPanel;
import app.launcher.util.IconSpec;
import app.launcher.view.LauncherIconView;
import navigation.BackHandler;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.ArrayList;
import java.util.List;

public final class FolderAdapter extends ItemAdapter {
	/**
	 * Holds the folder's LauncherIconView for kind 0 and the string GRID_TYPE for kind 1; each
	 * reader casts it to the type its kind expects.
	 */
	public final Object tag;
	public final List items;
	public final Context context;
	public final RelativeLayout container;
	public final BackHandler listener;
	public final IconSpec sizes;
	/**
	 * Left margin for kind 0 icons; the grid constructor stores the screen width here, while kind
	 * 1 views get a fixed margin of 20.
	 */
	public final int leftMargin;
	/**
	 * 0 from the folder constructor, 1 from the grid constructor; every method switches on it, and
	 * any value other than 0 takes the grid path.
	 */
	public final int kind;

	@Override
	public final int getItemCount() {
		switch (kind) {
			case 0:
				return items.size();
			default:
				return items.size();
		}
	}



	@Override
	public final void onBindViewHolder(BaseViewHolder baseViewHolder, int position) {
		switch (kind) {
			case 0: {
				// The position comes from the holder, not from the position argument; a null list
				// or an out-of-range position leaves a recycled view showing whatever it held
				// before.
				int absoluteAdapterPosition = baseViewHolder.getPosition();
				if (items != null && absoluteAdapterPosition >= 0 && absoluteAdapterPosition < items.size()) {
					FolderAppHolder holder = (FolderAppHolder) baseViewHolder;

					holder.appView.setConfiguredApp((AppInfo) items.get(absoluteAdapterPosition));
					String appLabel = ((AppInfo) items.get(absoluteAdapterPosition)).getLabel();
					View itemView = baseViewHolder.itemView;
					// These three tags are what the click handler reads back to build its launch
					// request.
					itemView.setTag(R.string.TAG_APP_NAME, appLabel);
					itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) items.get(absoluteAdapterPosition)).packageName);
					itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) items.get(absoluteAdapterPosition)).className);
				}
				return;
			}
			default: {
				ActionHolder holder = (ActionHolder) baseViewHolder;
				int absoluteAdapterPosition1 = holder.getPosition();
				if (items != null && absoluteAdapterPosition1 >= 0 && absoluteAdapterPosition1 < items.size()) {
					holder.appView.setConfiguredApp((AppInfo) items.get(absoluteAdapterPosition1));
					String appLabel = ((AppInfo) items.get(absoluteAdapterPosition1)).getLabel();
					View itemView = holder.itemView;
					itemView.setTag(R.string.TAG_APP_NAME, appLabel);
					itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) items.get(absoluteAdapterPosition1)).packageName);
					itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) items.get(absoluteAdapterPosition1)).className);
				}
				return;
			}
		}
	}



	@Override
	public final BaseViewHolder onCreateViewHolder(RecyclerView recyclerView) {
		switch (kind) {
			case 0: {
				AppIconView appView = AppIconFactory.create(Launcher.instance, sizes, Launcher.instance.iconShapeNumber);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizes.width, sizes.height);
				appView.setLayoutParams(params);
				// The margins go onto the params object already attached, so they still apply at
				// the next layout; FolderView passes half its item spacing, e.g. 23 px on a 1080
				// px screen.
				params.setMargins(leftMargin, 0, 0, 0);
				return new FolderAppHolder(this, appView);
			}
			default: {
				int iconShapeNumber = Launcher.instance.iconShapeNumber;
				AppIconView actionView = AppIconFactory.create(context, sizes, iconShapeNumber);
				// In grid mode the tag is the string GRID_TYPE, which the icon receives as its
				// list type.
				actionView.setListType((String) tag);
				RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(sizes.width, sizes.height);
				params.setMargins(20, 0, 0, 0);
				actionView.setLayoutParams(params);
				return new ActionHolder(this, actionView);
			}
		}
	}

	/**
	 * Folder mode: items is the folder's own list reference, so the adapter and the folder view
	 * read the same list.
	 */
	public FolderAdapter(Launcher _context, List _items, IconSpec iconSizes, int leftMarge, LauncherIconView orginView, RelativeLayout rootLayout, FolderView _lisnter) {
		this.kind = 0;
		this.context = _context;
		this.items = _items;
		this.sizes = iconSizes;
		this.leftMargin = leftMarge;
		this.tag = orginView;
		this.container = rootLayout;
		this.listener = _lisnter;
	}

	/**
	 * Grid mode: the context is fixed to the launcher instance, and items starts empty, so
	 * getItemCount returns zero until something fills the list.
	 */
	public FolderAdapter(IconSpec iconSizes, RelativeLayout _layout, GridPanel _listener) {
		this.kind = 1;
		this.container = _layout;
		this.listener = _listener;
		this.context = Launcher.instance;
		this.leftMargin = ((Launcher) context).screenWidth;
		this.tag = "GRID_TYPE";
		this.sizes = iconSizes;
		this.items = new ArrayList<>();
	}
}
