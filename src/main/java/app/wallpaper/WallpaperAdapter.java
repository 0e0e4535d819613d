/*
 * Binds a list of wallpaper identifiers to vertical cells, each an image above a caption. Position
 * 0 is always a gallery-picker cell. Other positions look up a cached thumbnail by the item plus
 * "_wallpaper"; on a miss they show a loading image and start a BitmapLoadTask that gets this
 * adapter. Bind tags each cell's root view with its item and a locked flag, and WallpaperHolder
 * reads those tags when the cell is clicked.
 */
package app.wallpaper;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.util.BitmapLoadTask;
import app.launcher.util.LauncherHelper;
import app.launcher.util.ThumbnailCache;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.ArrayList;

/**
 * WallpaperAdapter
 * Adapter for wallpaper holder.
 */
public final class WallpaperAdapter extends ItemAdapter {
  /**
   * Raw list; WallpaperHolder casts each element taken from the view tag to Integer, so elements
   * must be Integers.
   */
  public final ArrayList items;
  public final Context context;
  public final Activity activity;
  public final int width, height, textColor;
  public final String fontName, folder;
  public final Typeface typeface;
  public final ThumbnailCache appState;
  /**
   * Constructor of class.
   *
   * @param context     context
   * @param activity    activity
   * @param items       items
   * @param width       width
   * @param height      height
   * @param folder      folder
   * @param fontName    font name
   * @param textColor  color
   * @param typeface   Typeface
   */
  public WallpaperAdapter(Launcher context, final Launcher activity,
                          final ArrayList items, final int width, final int height,
                          final String folder, final String fontName, final int textColor, final Typeface typeface) {
    this.context = context;
    this.activity = activity;
    this.items = items;
    this.width = width;
    this.height = height;
    this.fontName = fontName;
    this.folder = folder;
    this.textColor = textColor;
    this.typeface = typeface;
    // Shared cache instance, initialised again on every adapter construction.
    this.appState = ThumbnailCache.getInstance();
    this.appState.init();
  }

  @Override
  public final BaseViewHolder onCreateViewHolder(final RecyclerView parent) {
    // The holder finds its views by child index, so the image must stay child 0 and the text child
    // 1.
    LinearLayout layout = new LinearLayout(context);
    layout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
    ImageView imageView = new ImageView(context);
    imageView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams
        .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    layout.addView(imageView);
    final TextView textView = new TextView(context);
    textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
        .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    textView.setGravity(Gravity.CENTER);
    LauncherHelper.applyTextStyle(textView, 10,
        textColor, fontName, typeface, Typeface.NORMAL);
    // Padding scales with width, e.g. width 1080 gives 10px above and 54px below the caption.
    textView.setPadding(0, width / 100, 0, width * 5 / 100);
    layout.addView(textView);
    WallpaperHolder holder = new WallpaperHolder(layout);
    holder.imageView = (ImageView) layout.getChildAt(0);
    holder.textView = (TextView) layout.getChildAt(1);
    // The click listener sits on the root view, the same view that receives the tags in bind, so
    // the holder reads the tags from the view it is passed.
    layout.setOnClickListener(holder);
    return holder;
  }

  @Override
  public final void onBindViewHolder(final BaseViewHolder genericHolder, final int pos) {
    final WallpaperHolder holder = (WallpaperHolder) genericHolder;
    // The adapter position can be negative while an update is pending; such cells, and all cells
    // when items is null, keep their previous content.
    int position = holder.getAdapterPosition();
    if (items == null || position < 0 || position >= items.size()) {
      return;
    }
    TextView text = holder.textView;
    ImageView imageView = holder.imageView;
    final Context c = context;
    final int w = width;
    if (position == 0) {
      // tap to select from gallery
      imageView.setImageResource(R.drawable.setting_icon_select_from_gallery);
      // The gallery icon is a square of 40 percent of the width, e.g. 432px for width 1080.
      final int o = w * 40 / 100;
      imageView.setLayoutParams(new LinearLayout.LayoutParams(o, o));
      text.setText(c.getResources().getString(R.string.select_gallery));
    } else {
      final String name = items.get(position) + "_wallpaper";
      // Thumbnails are cached under the item followed by "_wallpaper", the same name passed to the
      // loader.
      final Bitmap bitmap = appState.get(name);
      if (bitmap != null) {
        imageView.setImageBitmap(bitmap);
      } else {
        imageView.setImageResource(R.drawable.ic_loading);
        // A cache miss shows a loading image and starts a load sized to 42 percent of the width
        // and height.
        BitmapLoadTask wallpaperPreviewIconsLoadTask = new BitmapLoadTask(this, w * 42 / 100, height * 42 / 100,
            context, activity, folder, 1);
        wallpaperPreviewIconsLoadTask.execute(name);
      }
      // wrap content
      imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      // Caption is the wallpaper label followed by the item value.
      text.setText(c.getResources().getString(R.string.wallpaper) + " " + items.get(position));
    }
    final Object wallpaper = items.get(position);
    // Read by WallpaperHolder.onClick; every cell is marked "NO" for locked.
    holder.itemView.setTag(R.string.TAG_WALLPAPER_NUMBER, wallpaper);
    holder.itemView.setTag(R.string.TAG_WALLPAPER_LOCKED, "NO");
  }

  @Override
  public final int getItemCount() {
    return (items.size());
  }
}
