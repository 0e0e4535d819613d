/*
 * Builds and fills RecyclerView rows for the launcher drawer in one of four layouts, chosen once
 * per adapter by the mode field. onCreateViewHolder makes a custom-drawn view, sets up its white
 * paints and derives its geometry from itemSize using integer percentages, then wraps it in the
 * matching holder. onBindViewHolder reads the holder's own position, casts the entry of the shared
 * items list to the type that mode expects, and hands it to the view or to Glide. setItems swaps
 * the data and triggers a refresh, and getItemCount reports the size of the same list.
 */
package app.drawer;

import androidx.core.content.res.ResourcesCompat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.grid.AppGridHolder;
import app.grid.SectionedAppGrid;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import listeners.AlphabetClickListener;
import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import folder.FolderAppListView;
import folder.FolderViewHolder;

import model.AppInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;


import launcher.ui.ActionClickListener;
import launcher.ui.IconViewHolder;

public final class LauncherAdapter extends ItemAdapter {

    // Selects the item layout: 0 app icons, 1 app grids, 2 folder lists, anything else image tiles
    public final int mode;
    /**
     * Taken from Launcher.instance or the passed launcher, so that launcher object must exist
     * before any adapter is built.
     */
    public final Context context;
    /**
     * Width in pixels that every layout is derived from: split into four cells in modes 0 and 1,
     * used whole in the other modes.
     */
    public final int itemSize;
    
    /**
     * Holds AppInfo entries in mode 0, HashMap section tables in modes 1 and 2, and Uri entries in
     * other modes; it is left raw, so a wrong element type only fails at the cast in
     * onBindViewHolder.
     */
    public List items;
    
    /**
     * Mode 0 adapter that starts empty and spans the full screen width, so each icon is a quarter
     * of the screen.
     */
    public LauncherAdapter() {
        super();
        mode = 0;
        context = Launcher.instance;
        itemSize = Launcher.instance.screenWidth;
        items = new ArrayList();
    }
    
    /**
     * Stores the caller's list itself, so mode 0 refills through setItems clear and add that same
     * list object.
     */
    public LauncherAdapter(int itemsize, int type, List loadedapps) {
        super();
        mode = type;
        context = Launcher.instance;
        items = loadedapps;
        itemSize = itemsize;
    }

    /**
     * Always builds mode 3, which falls to the default branch: square image tiles, each with a
     * close button.
     */
    public LauncherAdapter(Launcher launcher,ArrayList Items,int itemsize) {
        super();
        mode = 3;
        context = launcher;
        items = Items;
        itemSize = itemsize;
    }

    /**
     * Every branch configures all paints and sizes before returning, because the custom views read
     * these fields when they draw.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
     switch (mode) {
        case 0 -> {
     
     // Four icons per row; with itemSize 1080 each icon view is 270 px wide.
     int itemWidth = itemSize / 4; 

        AppIconView appIcon = new AppIconView(context);
        appIcon.setWillNotDraw(false);
        appIcon.itemWidth = itemWidth;
        
        // Border paint (white stroke)
        appIcon.badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        appIcon.badgePaint.setStrokeWidth(2f);
        appIcon.badgePaint.setStyle(Paint.Style.STROKE);
        appIcon.badgePaint.setColor(Color.WHITE);
        appIcon.bounds = new RectF();
        
        // App Label Paint
        appIcon.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        appIcon.labelPaint.setColor(Color.WHITE);
        // Label size is 11 dp plus the launcher's font-size setting, converted to pixels and
        // truncated to an int.
        int px = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11 + Launcher.instance.getFontSize(), appIcon.getResources().getDisplayMetrics());
        appIcon.labelPaint.setTextSize(px);
        appIcon.labelPaint.setTextAlign(Paint.Align.CENTER);
        
        // Badge Text Paint
        appIcon.badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int badgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, appIcon.getResources().getDisplayMetrics());
        appIcon.badgeTextPaint.setColor(Color.WHITE);
        appIcon.badgeTextPaint.setTextSize(badgePx);
        appIcon.badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        
        // Layout calculation
        int slotSize = itemWidth * 45 / 100; // 45% of the item width
        appIcon.slotWidth = slotSize;
        int iconSize = itemWidth - slotSize;          // Icon takes the remaining width
        appIcon.iconSize = iconSize;
        appIcon.topMargin = iconSize * 18 / 100;     // Top margin
        int labelHeight = iconSize * 65 / 100; // Label space
        appIcon.itemHeight = appIcon.topMargin + iconSize + labelHeight; // Total height
        
        // Scale relative to the icon size
        appIcon.scale *= appIcon.iconSize;
        appIcon.setOnTouchListener(new AnchoredPopupView(context, appIcon, 0));
        AppIconViewHolder holder = new AppIconViewHolder(appIcon);
        holder.appView = appIcon;
        // The click listener receives the holder, so it can only be attached after the holder is
        // built.
        appIcon.setOnClickListener(new AlphabetClickListener(holder, 4));
        appIcon.setLayoutParams(new ViewGroup.LayoutParams(itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT));
        return holder;
    
        } 
        
        case 1 -> {
        SectionedAppGrid grid = new SectionedAppGrid(context);
        grid.columnCount = 4;
        grid.setWillNotDraw(false);
        grid.viewWidth = itemSize;
        
        // Border paint (white stroke)
        grid.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grid.borderPaint.setStrokeWidth(2f);
        grid.borderPaint.setStyle(Paint.Style.STROKE);
        grid.borderPaint.setColor(Color.WHITE);
        
        // Header Paint
        grid.headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        grid.headerPaint.setColor(Color.WHITE);
        grid.applyTextSize(grid.headerPaint, 18);
        // Writes the default typeface into the launcher's shared currentTypeface each time a grid
        // holder is created.
        Launcher.instance.currentTypeface = Typeface.DEFAULT;
        grid.headerPaint.setTypeface(Typeface.DEFAULT);
        grid.headerPaint.setTextAlign(Paint.Align.CENTER);
        
        // App Label Paint
        grid.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int labelPx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 11, grid.getResources().getDisplayMetrics());
        grid.labelPaint.setColor(Color.WHITE);
        grid.labelPaint.setTextSize(labelPx);
        Launcher.instance.currentTypeface = Typeface.DEFAULT;
        grid.labelPaint.setTypeface(Typeface.DEFAULT);
        grid.labelPaint.setTextAlign(Paint.Align.CENTER);
        
        // Badge Text Paint
        grid.badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int badgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, grid.getResources().getDisplayMetrics());
        grid.badgeTextPaint.setColor(Color.WHITE);
        grid.badgeTextPaint.setTextSize(badgePx);
        grid.badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        grid.bounds = new RectF();
        
        // Layout calculation: four cells per row after a 10% padding
        grid.horizontalPadding = itemSize * 10 / 100;
        grid.cellWidth = (itemSize - grid.horizontalPadding) / 4;
        grid.slotWidth = grid.cellWidth * 35 / 100;
        grid.iconSize = grid.cellWidth - grid.slotWidth;
        grid.topMargin = grid.iconSize * 18 / 100;
        grid.cellHeight = grid.topMargin + grid.iconSize + grid.iconSize * 65 / 100;
        grid.scale *= grid.iconSize;
        grid.setOnTouchListener(new AnchoredPopupView(context, grid, 2));
        grid.setLayoutParams(new ViewGroup.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT));
        AppGridHolder holder = new AppGridHolder(grid);
        holder.grid = grid;
        grid.setOnClickListener(new AlphabetClickListener(holder, 5));
        return holder;
        }
        
        case 2 -> {
        FolderAppListView listView = new FolderAppListView(context);
        listView.setWillNotDraw(false);
        listView.viewWidth = itemSize;
        
        // Border paint (white stroke)
        listView.borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        listView.borderPaint.setStrokeWidth(2f);
        listView.borderPaint.setStyle(Paint.Style.STROKE);
        listView.borderPaint.setColor(Color.WHITE);
        
        // Header Paint
        listView.headerPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        listView.headerPaint.setColor(Color.WHITE);
        listView.applyTextSize(listView.headerPaint, 18);
        listView.headerPaint.setTextAlign(Paint.Align.CENTER);
        
        // App Label Paint
        listView.labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        listView.labelPaint.setColor(Color.WHITE);
        listView.applyTextSize(listView.labelPaint, 14);
        listView.labelPaint.setTextAlign(Paint.Align.LEFT);
        
        // Badge Text Paint
        listView.badgeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        int badgePx = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, listView.getResources().getDisplayMetrics());
        listView.badgeTextPaint.setColor(Color.WHITE);
        listView.badgeTextPaint.setTextSize(badgePx);
        listView.badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        listView.bounds = new RectF();
        
        // Layout calculation
        listView.horizontalPadding = itemSize * 10 / 100;
        listView.contentWidth = itemSize - listView.horizontalPadding;
        listView.iconSize = listView.contentWidth * 16 / 100;
        listView.verticalPadding = listView.iconSize * 18 / 100;
        listView.rowHeight = listView.verticalPadding * 2 + listView.iconSize;
        listView.iconGap = listView.iconSize * 20 / 100;
        listView.scale *= listView.iconSize;
        listView.setOnTouchListener(new AnchoredPopupView(context, listView, 3));
        listView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, ViewGroup.LayoutParams.WRAP_CONTENT));
        FolderViewHolder holder = new FolderViewHolder(listView);
        holder.listView = listView;
        listView.setOnClickListener(new AlphabetClickListener(holder, 5));
        return holder;
        }
        
        default -> {
            // Create root container (square, transparent background)
            int paddin = (itemSize / 5)/6;
            RelativeLayout rootLayout = new RelativeLayout(context);
            
            rootLayout.setLayoutParams(new LinearLayout.LayoutParams(itemSize,itemSize));
            rootLayout.setGravity(Gravity.CENTER);
            rootLayout.setBackgroundColor(Color.TRANSPARENT);
            
            // Dark gray background image, centered
            int minside = itemSize * 8 / 10;
            ImageView invisibleImage = new ImageView(context);
            RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(minside, minside);
            imgParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            invisibleImage.setLayoutParams(imgParams);
            invisibleImage.setBackgroundColor(Color.DKGRAY);
            invisibleImage.setPadding(paddin,paddin,paddin,paddin );
            
            rootLayout.addView(invisibleImage);  
            
            // now add the close button
        ImageView closeButton = new ImageView(context);
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(paddin*7, paddin*7);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        // The shift of 13 px left and down moves the close button inward from the top right
        // corner.
        closeButton.setX(-13);
        closeButton.setY(13);
        closeButton.setLayoutParams(closeParams);
        Drawable closeDrawable = ResourcesCompat.getDrawable(context.getResources(), R.drawable.ic_close, context.getTheme());
        closeButton.setImageDrawable(closeDrawable);
        closeButton.setColorFilter(Color.RED);
        closeButton.setPadding(paddin/4, paddin/4, paddin/4, paddin/4);

        rootLayout.addView(closeButton);
        
        IconViewHolder holder = new IconViewHolder(rootLayout);
        // Children are read back by index, so the image must be added first and the close button
        // second; swapping the addView calls would mismatch the holder fields.
        holder.iconView = (ImageView) rootLayout.getChildAt(0);
        holder.badgeView = (ImageView) rootLayout.getChildAt(1);
           
            return  holder;
        }
     }
  }
    
    /**
     * Each mode ignores the position argument and uses the holder's own position, and skips
     * binding when the list is null or the index is out of range.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        
        switch (mode) {
            case 0 ->{AppIconViewHolder h = (AppIconViewHolder) holder;
                if (items != null && h.getPosition() >= 0 && h.getPosition() < items.size()) {
                    AppInfo item = (AppInfo) items.get(h.getPosition());
                
               h.appView.setConfiguredApp(item);
                }
                
            return ;}
            case 1 ->{AppGridHolder h = (AppGridHolder) holder;
                if (items != null && h.getPosition() >= 0 && h.getPosition() < items.size()) {  
                    // Each grid row binds one map from an int key to a list, passed as is to the
                    // grid.
                    HashMap<Integer,ArrayList> item = (HashMap<Integer,ArrayList>) items.get(h.getPosition());
                h.grid.setApps(item);
                }    
            return ;}
            case 2 ->  {
                FolderViewHolder h = (FolderViewHolder) holder;
                if (items != null && h.getPosition() >= 0 && h.getPosition() < items.size()) {  
                    HashMap<Integer,ArrayList> item = (HashMap<Integer,ArrayList>) items.get(h.getPosition());
                h.listView.setApps(item);
                }        
                return ;
                }
            default -> {
                
                IconViewHolder h = (IconViewHolder) holder;
                int position1 = h.getPosition();
                // In image mode the whole items list is cast to a Uri list, so only the element
                // cast can fail, when an entry is not a Uri.
                ArrayList<Uri> item = (ArrayList<Uri>) items;
                if (item != null && position1 >= 0 && position1 < item.size()) {  
                    Uri uri = item.get(position1);
                    RequestBuilder request = Glide.with(context).load(uri);

                    ((RequestBuilder) request.transform(new CenterCrop())).into(h.iconView);

                   // The close button gets a listener that carries the tile position and this
                   // adapter, and it is replaced on each bind, so a recycled tile acts on its
                   // current position.
                   h.badgeView.setOnClickListener(new ActionClickListener(position1,0 ,this));
        }  
            return ;}
            
        }
    }
    
    /**
     * Mode 0 empties the current list and copies the new entries into it, so callers holding that
     * list see the change. Other modes keep the passed list itself, so later edits to it show up
     * at the next refresh.
     */
    public void setItems(List old) {
        switch(mode){
            case 0 -> {items.clear();
                items.addAll(old);
            notifyDataChanged();
            }
            default -> {items = old;
            notifyDataChanged();
            }
        }
        
    }
    
    @Override
    public int getItemCount() {
        // Reads the same list that binding reads, so the count and the bound positions stay in
        // step after setItems.
        return items.size();
    }
}
