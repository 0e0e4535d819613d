/*
 * Feeds a RecyclerView of keyboard choices. onCreateViewHolder builds each row's image and caption
 * and makes KeyboardItemHolder the row's click listener. onBindViewHolder fills a row from
 * keyboardIds: it takes the thumbnail from the shared ThumbnailCache or starts a BitmapLoadTask on
 * a miss, marks the caption of the applied keyboard, and tags the row with its keyboard number.
 */
package app.ui.settings;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import recycler.BaseViewHolder;
import recycler.ItemAdapter;

import java.util.ArrayList;

import app.launcher.util.BitmapLoadTask;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import app.launcher.util.ThumbnailCache;

public final class KeyboardAdapter extends ItemAdapter {
    /**
     * Keyboard numbers in display order. Each element is cast to Integer when compared with the
     * applied keyboard, so a non-Integer entry throws during binding.
     */
    public final ArrayList keyboardIds;
    public final Activity activity;
    public final Context context;
    public final IconPackSettings keyboardManager;
    public final int width;
    public final int height;
    public final String thumbnailPrefix;
    public final String textColor;
    public final int screenWidth;
    public final Typeface typeface;
    public final ThumbnailCache bitmapCache;


    /**
     * The first Launcher serves as the Context for resources and views, and the second as the
     * Activity handed to BitmapLoadTask. The shared cache is initialised here, before any bind
     * reads from it.
     */
    public KeyboardAdapter(Launcher owner, Launcher launcher, int width, int height,
                           ArrayList keyboardIds, String thumbnailPrefix, String textColor,
                           int screenWidth, Typeface typeface, IconPackSettings keyboardManager) {
        this.activity = launcher;
        this.context = owner;
        this.width = width;
        this.height = height;
        this.keyboardIds = keyboardIds;
        this.thumbnailPrefix = thumbnailPrefix;
        this.textColor = textColor;
        this.screenWidth = screenWidth;
        this.typeface = typeface;
        this.keyboardManager = keyboardManager;
        this.bitmapCache = ThumbnailCache.getInstance();
        this.bitmapCache.init();

    }


    @Override
    public int getItemCount() {
        return this.keyboardIds.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder viewHolder, int position) {
        KeyboardItemHolder item = (KeyboardItemHolder) viewHolder;
        int adapterPosition = item.getAdapterPosition();
        // The holder's adapter position picks the entry, not the position argument. A stale or
        // out-of-range position, such as NO_POSITION (-1), leaves the row untouched.
        if (this.keyboardIds != null && adapterPosition >= 0 && adapterPosition < this.keyboardIds.size()) {
            // The cache key is the number plus a suffix: keyboard 3 gives "3_keyboard". The same
            // key is passed to the load task.
            String keyboard = this.keyboardIds.get(adapterPosition) + "_keyboard";
            Bitmap keyboardImage = this.bitmapCache.get(keyboard);
            if (keyboardImage != null) {
                item.thumbnail.setImageBitmap(keyboardImage);
            } else {
                // On a cache miss, a placeholder is shown and the bitmap is loaded asynchronously
                // at full width and 30% of height. Those are the same dimensions as the ImageView
                // built in onCreateViewHolder.
                item.thumbnail.setImageResource(R.drawable.ic_loading);
                new BitmapLoadTask(this, this.width * 100 / 100, this.height * 30 / 100,
                        this.context, this.activity, this.thumbnailPrefix, 0).execute(
                        keyboard);
            }

            String itemText;
            // This is an unboxed comparison with the stored keyboard number. For keyboard 3, a
            // match gives the keyboard string, a space, 3, a dash and the applied string.
            if (this.keyboardManager.getKeyboardNumber() == (Integer) this.keyboardIds.get(adapterPosition))
                itemText = this.context.getResources().getString(R.string.keyboard) + " " + this.keyboardIds.get(adapterPosition) + "-" +
                        this.context.getResources().getString(R.string.applied);
            else
                itemText = this.context.getResources().getString(R.string.keyboard) + " " + this.keyboardIds.get(adapterPosition);
            item.label.setText(itemText);

            KeyboardItemHolder holder = item;
            Object number = this.keyboardIds.get(adapterPosition);
            // KeyboardItemHolder.onClick reads this tag to learn which keyboard was tapped, so it
            // must be set on every bind.
            holder.itemView.setTag(R.string.TAG_KEYBOARD_NUMBER, number);


        }

    }

    /**
     * Sizes are fractions of the constructor's width and height. With 1000x2000, the row is
     * 1000x700, the image is 1000x600 with 10 px padding, and the caption is indented 20 px.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(RecyclerView parent) {
        LinearLayout root = new LinearLayout(this.context);
        int viewWidth = this.width * 100 / 100;
        int viewHeight = this.height * 35 / 100;
        root.setLayoutParams(new LinearLayout.LayoutParams(viewWidth, viewHeight));
        root.setOrientation(LinearLayout.VERTICAL);

        ImageView icon = new ImageView(this.context);
        int iconHeight = this.height * 30 / 100;
        icon.setLayoutParams(new RelativeLayout.LayoutParams(viewWidth, iconHeight));
        int iconPadding = this.width / 100;
        icon.setPadding(iconPadding, iconPadding, iconPadding, iconPadding);
        root.addView(icon);

        TextView textView = new TextView(this.context);
        textView.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        textView.setGravity(Gravity.LEFT);
        LauncherHelper.applyTextStyle(textView, 15, this.screenWidth, this.textColor, this.typeface, 0);
        textView.setPadding(this.width * 2 / 100, 0, 0, 0);
        root.addView(textView);

        KeyboardItemHolder holder = new KeyboardItemHolder(root);
        // Children are fetched back by index, so the image must be added before the caption.
        holder.thumbnail = (ImageView) root.getChildAt(0);
        holder.label = (TextView) root.getChildAt(1);
        root.setOnClickListener(holder);
        return holder;
    }
}
