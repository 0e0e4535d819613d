/*
 * Shows a list of AppInfo entries in a RecyclerView in one of three modes, fixed by the
 * constructor used. Mode 0 builds a picker cell, mode 1 a square cell with a round close badge
 * over the icon, and mode 2 a framed row with a lock or unlock icon. onCreateViewHolder builds
 * each cell's views in code and wraps them in AppPickHolder, HideAppHolder or LockAppHolder.
 * onBindViewHolder fills in the app and stores its position and details as view tags, which the
 * holders read when the cell is tapped. The items list is public and can be swapped, so binding
 * checks each position against the current list size.
 */
package app.bindapp;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import androidx.core.content.res.ResourcesCompat;
import factory.AppIconFactory;
import hidden.HideAppHolder;
import app.hiddenapps.ActionTarget;
import icon.AppIconView;
import lockapps.LockAppHolder;
import model.AppInfo;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;
import app.ui.OrnamentFrameView;
import app.launcher.util.IconSpec;
import app.launcher.view.LauncherIconView;

import java.util.ArrayList;
import java.util.List;

public final class AppListAdapter extends ItemAdapter {
    public final Context context;
    public final IconSpec iconConfig;
    public final String listType;
    public final int itemWidth;
    /**
     * In mode 2 this is a bare hex colour that tints the lock icon. In mode 0 it carries the
     * chooser key that AppPickHolder switches on; AppSearchPanel passes its own listType here.
     */
    public final String lockColor;
    /**
     * Not final, because AppSearchPanel.closeSearch replaces it with the full app list.
     */
    public List items;
    public final Object host;
    /**
     * Holds a LauncherIconView in mode 0, a hex colour string in mode 2 and a RelativeLayout in
     * mode 1. Mode 0 readers cast it to LauncherIconView and mode 2 readers cast it to String, so
     * it must match the mode.
     */
    public final Object target;
    /**
     * Mode 0, 1 or 2, chosen by the constructor. It selects both the holder class built in
     * onCreateViewHolder and the cast done in onBindViewHolder, so those two switches must stay in
     * step.
     */
    public final int viewType;


    /**
     * Picker mode (0). target is the icon view that receives the chosen app in
     * AppPickHolder.onClick. It may be null; the holder then falls back to using lockColor as a
     * category key.
     */
    public AppListAdapter(Launcher widget, Launcher container, List items, int itemWidth, final String listType, IconSpec iconConfig, LauncherIconView target, final String lockColor) {
        this.viewType = 0;
        this.context = widget;
        this.host = container;
        this.items = items;
        this.itemWidth = itemWidth;
        this.listType = listType;
        this.iconConfig = iconConfig;

        this.target = target;
        this.lockColor = lockColor;
    }

    /**
     * Lock mode (2). target is fixed to a hex colour string, which onBindViewHolder prefixes with
     * '#' to tint the icon of each unlocked entry.
     */
    public AppListAdapter(Launcher context, Launcher activity, ArrayList items, int itemWidth, final String listType, final String lockColor, IconSpec iconConfig) {
        this.viewType = 2;
        this.host = activity;
        this.context = context;
        this.items = items;
        this.itemWidth = itemWidth;
        this.listType = listType;
        this.lockColor = lockColor;
        this.iconConfig = iconConfig;

        this.target = "dad8db";
    }

    /**
     * Hide mode (1). The context comes from the static Launcher.instance, so that instance must
     * already exist when this constructor runs. The ActionTarget goes into host and the button
     * holder into target.
     */
    public AppListAdapter(ArrayList items, int itemWidth, ActionTarget context, RelativeLayout sampleButtonHolder, final String listType, final String lockColor, IconSpec iconConfig) {
        this.viewType = 1;
        this.listType = listType;

        this.context = Launcher.instance;
        this.items = items;
        this.itemWidth = itemWidth;
        this.iconConfig = iconConfig;

        this.host = context;
        this.target = sampleButtonHolder;
        this.lockColor = lockColor;
    }

    @Override
    public int getItemCount() {
        // Every branch returns the current list's size, so items must not be null whenever the
        // RecyclerView asks for a count.
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();

        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        switch (this.viewType) {
            case 0: {
                // Uses the holder's own position, not the position argument. The range check below
                // leaves the cell untouched when that position lies outside the current list, for
                // example just after items is replaced with a shorter list.
                AppPickHolder holder = (AppPickHolder) viewHolder;
                int pos = holder.getPosition();
                if (this.items != null && pos >= 0 && pos < this.items.size()) {

                    AppInfo item = (AppInfo) this.items.get(pos);

                    holder.appView.setConfiguredApp(item);
                    // These tags are the click payload: AppPickHolder.onClick reads TAG_POSITION
                    // to index items and TAG_APP_NAME for its toast text.
                    holder.itemView.setTag(R.string.TAG_POSITION, pos);
                    holder.itemView.setTag(R.string.TAG_APP_NAME, ((AppInfo) this.items.get(pos)).getLabel());
                    holder.itemView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) this.items.get(pos)).packageName);
                    holder.itemView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) this.items.get(pos)).className);
                }
                break;
            }
            case 1: {
                HideAppHolder holder = (HideAppHolder) viewHolder;
                int pos = holder.getPosition();
                // In hide mode the tags go on the icon view itself rather than on itemView.
                LauncherIconView appView = holder.appView;
                if (this.items != null && pos >= 0 && pos < this.items.size()) {
                    AppInfo item = (AppInfo) this.items.get(pos);
                    appView.setConfiguredApp(item);
                    appView.setTag(R.string.TAG_POSITION, pos);
                    appView.setTag(R.string.TAG_APP_NAME, ((AppInfo) this.items.get(pos)).getLabel());
                    appView.setTag(R.string.TAG_APP_PACKAGE_NAME, ((AppInfo) this.items.get(pos)).packageName);
                    appView.setTag(R.string.TAG_APP_ACTIVITY_NAME, ((AppInfo) this.items.get(pos)).className);
                }

                // This sits outside the range check, so the hide-position tag is written even when
                // the app fields above were skipped.
                appView.setTag(R.string.TAG_HIDEAPP_POSITION, pos);
                break;

            }
            case 2: {
                LockAppHolder holder = (LockAppHolder) viewHolder;
                int pos = holder.getPosition();
                if (this.items != null && pos >= 0 && pos < this.items.size()) {
                    holder.itemView.setTag(R.string.TAG_POSITION, pos);
                    // TAG_TRUE_FALSE mirrors isLocked in both branches; only the drawable and the
                    // tint differ. Both tint strings get a '#' prefix before parseColor, so each
                    // must be a bare hex colour, or parseColor throws IllegalArgumentException.
                    if (((AppInfo) this.items.get(pos)).isLocked) {
                        holder.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) this.items.get(pos)).isLocked);
                        holder.lockIcon.setImageResource(R.drawable.icon_lock_);
                        holder.lockIcon.setColorFilter(Color.parseColor("#" + this.lockColor));
                    } else {
                        holder.itemView.setTag(R.string.TAG_TRUE_FALSE, ((AppInfo) this.items.get(pos)).isLocked);
                        holder.lockIcon.setImageResource(R.drawable.icon_unlock);
                        holder.lockIcon.setColorFilter(Color.parseColor("#" + (String) this.target));
                    }
                    AppInfo item = (AppInfo) this.items.get(pos);

                    holder.appView.setConfiguredApp(item);
                }
                break;
            }
        }


    }

    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        // Views are built in code and sized from itemWidth. Mode 0 has no case of its own and
        // falls through to default.
        switch (this.viewType) {
            case 1: {
                int closeAreaSize = (this.itemWidth * 20) / 100;
                // With itemWidth 1080: margin 10, cellSize 270 (four cells across the width),
                // closeIconSize 54, badge margins 10/20/50/10 and badge padding 2.
                int margin = this.itemWidth / 100;
                RelativeLayout relativeLayout = new RelativeLayout(this.context);
                int cellSize = this.itemWidth / 4;
                LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(cellSize, cellSize);
                relativeLayout.setLayoutParams(relativeLayoutParams);

                int closeIconSize = (itemWidth * 5) / 100;
                ImageView imageView = new ImageView(this.context);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(closeIconSize, closeIconSize);
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                imageView.setLayoutParams(layoutParams1);
                Resources resources = this.context.getResources();
                Resources.Theme theme = this.context.getTheme();
                imageView.setImageDrawable(ResourcesCompat.getDrawable(resources, R.drawable.ic_close, theme));
                // Setting margins after setLayoutParams still takes effect, because the view keeps
                // a reference to this same params object; the same holds for the CENTER_IN_PARENT
                // rule below.
                layoutParams1.setMargins(margin, margin * 2, margin * 5, margin);
                imageView.setColorFilter(Color.parseColor("#FFFFFF"));
                int closePadding = margin / 4;
                imageView.setPadding(closePadding, closePadding, closePadding, closePadding);

                // An oval background with zero stroke width, so no border is drawn, sits behind
                // the white-tinted close icon.
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.OVAL);
                gradientDrawable.setColor(Color.parseColor("#" + 'F' + 'F' + "0000"));
                gradientDrawable.setStroke(0, Color.parseColor("#00000000"));
                imageView.setBackground(gradientDrawable);

                View iconView = AppIconFactory.create(this.context, this.iconConfig, Launcher.instance.iconShapeNumber);

                RelativeLayout.LayoutParams relativeLayoutParams1 = new RelativeLayout.LayoutParams(iconConfig.width, iconConfig.height);
                iconView.setLayoutParams(relativeLayoutParams1);

                relativeLayoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);

                // The icon is added before the badge, so the badge is drawn on top of it at the
                // top-right corner.
                relativeLayout.addView(iconView);
                relativeLayout.addView(imageView);


                return new HideAppHolder(this, relativeLayout);
            }
            case 2: {
                // With itemWidth 1080: frame 1036 x 180, icon 864 wide and shifted 21.6 px right,
                // lock icon 97 px square, shifted 32.4 px, with padding 9.
                int frameWidth = (this.itemWidth * 96) / 100;
                int frameHeight = this.itemWidth / 6;
                OrnamentFrameView frameLayout = new OrnamentFrameView(frameWidth, frameHeight, context);
                LinearLayout.LayoutParams frameLayoutParams = new LinearLayout.LayoutParams(frameWidth, frameHeight);
                frameLayout.setLayoutParams(frameLayoutParams);
                frameLayout.setOrientation(LinearLayout.HORIZONTAL);
                frameLayout.setGravity(Gravity.CENTER_VERTICAL);
                frameLayout.setBackgroundColor(Color.TRANSPARENT);
                // Shape number 2 is passed here instead of the launcher's iconShapeNumber, and the
                // list type is fixed to LIST_TYPE.
                AppIconView iconView = AppIconFactory.create(this.context, this.iconConfig, 2);
                iconView.setListType("LIST_TYPE");
                int iconWidth = (itemWidth * 80) / 100;

                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconWidth, iconConfig.height);
                iconView.setLayoutParams(layoutParams);
                iconView.setX((itemWidth * 2) / 100f);
                iconView.setBackgroundColor(Color.parseColor("#" + '0' + '0' + 'F' + 'F' + '0' + '0' + 'F' + 'F'));
                frameLayout.addView(iconView);


                int lockSize = (itemWidth * 9) / 100;
                ImageView imageView2 = new ImageView(this.context);
                imageView2.setLayoutParams(new LinearLayout.LayoutParams(lockSize, lockSize));
                imageView2.setX((itemWidth * 3) / 100f);
                int iconPadding = lockSize / 10;
                imageView2.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);

                imageView2.setBackgroundColor(Color.parseColor("#" + '0' + '0' + 'F' + 'F' + '0' + '0' + '0' + '0'));
                frameLayout.addView(imageView2);

                return new LockAppHolder(this, frameLayout);
            }
            default: {

                // Default covers mode 0. With itemWidth 1080 the side padding is 43; the vertical
                // margin is 43 / 6 = 7 in grid mode and 0 in list mode. Height is 115% of
                // iconConfig.height in both modes, so 200 becomes 230. Width is the icon width in
                // grid mode and the full itemWidth in list mode.
                int iconPadding = (this.itemWidth * 4) / 100;
                AppIconView iconView = AppIconFactory.create(this.context, this.iconConfig, Launcher.instance.iconShapeNumber);
                iconView.setListType(listType);
                ViewGroup.MarginLayoutParams layoutParams;
                if (this.listType.equals("GRID_TYPE")) {
                    layoutParams = new RelativeLayout.LayoutParams(iconConfig.width, (iconConfig.height * 115) / 100);
                    int verticalMargin = iconPadding / 6;
                    layoutParams.setMargins(iconPadding, verticalMargin, iconPadding, verticalMargin);
                } else {
                    layoutParams = new RelativeLayout.LayoutParams(itemWidth, (iconConfig.height * 115) / 100);
                    layoutParams.setMargins(iconPadding, 0, iconPadding, 0);
                }
                iconView.setLayoutParams(layoutParams);

                return new AppPickHolder(this, iconView);
            }
        }
    }
}
