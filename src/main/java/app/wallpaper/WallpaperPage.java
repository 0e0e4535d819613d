/*
 * Wallpaper editing panel holding the chosen pattern id, color scheme, darkness and blur flag.
 * createPreview renders the pattern at a given size, optionally blurs it, and wraps it in a
 * DarkenedIconView carrying the darkness. applyWallpaper saves the choices to the launcher and its
 * preferences. It then renders a full-screen version with a dark overlay, writes it to a private
 * wallpaper.jpg and sets it as the system wallpaper.
 */
package app.wallpaper;

import android.view.Gravity;
import android.app.WallpaperManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.icons.IconFactory;
import app.launcher.util.DarkenedIconView;
import app.launcher.util.LauncherHelper;
import app.launcher.util.Preferences;
import app.ui.ArrowIconView;
import app.ui.OverlayPanel;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.io.FileOutputStream;
import java.util.ArrayList;

import navigation.BackHandler;

public final class WallpaperPage extends OverlayPanel implements BackHandler {
    public int wallpaperId;
    public ArrowIconView container;
    public String colorScheme;
    public Bitmap bitmap;
    public String darkness;
    public boolean blurred;
    public DarkenedIconView preview;
    public RelativeLayout wallpaperLayout;
    /**
     * While true, onBackPressed consumes back without leaving. WallpaperClickHandler clears it.
     */
    public boolean pending = false;
    public final ArrayList options = new ArrayList<>();

    public static void applyWallpaper(WallpaperPage page) {
        // Calling getClass throws NullPointerException at once when page is null.
        page.getClass();
        Launcher.instance.setWallpaperNumber(page.wallpaperId);
        Launcher.instance.setWallpaperColor(page.colorScheme);
        Launcher launcher = Launcher.instance;
        String darknessValue = page.darkness;
        // Darkness is assigned to the launcher field directly and also saved as a string
        // preference.
        launcher.wallpaperDarkness = darknessValue;
        launcher.preferences.putString(R.string.pref_key__wallpaper_darkness, darknessValue);
        Launcher launcher2 = Launcher.instance;
        boolean blurApplied = page.blurred;
        Preferences preferences = launcher2.preferences;
        preferences.getClass();
        preferences.putBoolean(R.string.pref_key__is_blur_wallpaper_applied, Boolean.valueOf(blurApplied));
        DisplayMetrics displayMetrics = new DisplayMetrics();
        Launcher.instance.getWindowManager().getDefaultDisplay().getRealMetrics(displayMetrics);
        int screenWidth = displayMetrics.widthPixels;
        int screenHeight = displayMetrics.heightPixels;
        // This is integer division. E.g. 1080x2400 with a 60 px status bar gives ratio 0, so width
        // stays 1080 and height becomes 2460.
        int ratio = screenWidth / screenHeight;
        int height = LauncherHelper.getStatusBarHeight() + screenHeight;
        int width = LauncherHelper.getStatusBarHeight() * ratio + screenWidth;
        RelativeLayout layout = new RelativeLayout(page.launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        if (Launcher.instance.isBlurWallpaperApplied()) {
            layout.setBackgroundColor(-16777216);
        } else {
            layout.setBackgroundColor(-16777216);
        }
        // The pattern is drawn at the full output size with the page's color scheme, on a
        // transparent background over the layout color.
        View patternView = IconFactory.createPattern(page.wallpaperId, Launcher.instance, width, height, page.colorScheme, -1, true);
        patternView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        patternView.setBackgroundColor(0);
        layout.addView(patternView);
        View view = new View(Launcher.instance);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The darkness string becomes the alpha pair of black, so "80" gives "#80000000". It must
        // be two hex digits to form the eight-digit value Color.parseColor accepts.
        view.setBackgroundColor(Color.parseColor("#" + Launcher.instance.getWallpaperDarkness() + "000000"));
        layout.addView(view);
        Bitmap bitmap = LauncherHelper.renderLayoutToBitmap(layout, width, height);
        if (Launcher.instance.isBlurWallpaperApplied()) {
            // The blurred result is scaled back to width x height without filtering, so the saved
            // and applied images keep the target size.
            bitmap = Bitmap.createScaledBitmap(LauncherHelper.blurBitmap(bitmap), width, height, false);
        }
        Context context = Launcher.instance;
        try {
            // Mode 0 is Context.MODE_PRIVATE, so each apply replaces the file. Write failures are
            // only logged, and the wallpaper is still set from the in-memory bitmap.
            FileOutputStream outputStream = context.openFileOutput("wallpaper.jpg", 0);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        WallpaperManager wallpaperManager = WallpaperManager.getInstance(Launcher.instance);
        try {
            // Failures here are logged and not passed to the caller.
            wallpaperManager.setBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final boolean onHomePressed() {
        LauncherHelper.clearLauncherScreen();
        return false;
    }

    @Override
    public final boolean onBackPressed() {
        // Returning true without popping keeps the page open while work is pending.
        if (this.pending) {
            return true;
        }
        Launcher launcher = Launcher.instance;
        Launcher.instance.popBackStack();
        return true;
    }

    /**
     * Appends to container a centered horizontal row holding a square check icon 3*size wide and a
     * label offset by size/2. E.g. size 20 gives a 60 px icon and a 10 px gap.
     */
    public final void addOptionRow(int size, Launcher context, Typeface typeface, String labelText) {
        LinearLayout linearLayout = new LinearLayout(context);
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER);
        linearLayout.setBackgroundColor(0);
        this.container.addView(linearLayout);
        ImageView imageView = new ImageView(context);
        int iconSize = size * 3;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(iconSize, iconSize);
        layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
        imageView.setLayoutParams(layoutParams);
        imageView.setImageResource(R.drawable.right_check);
        linearLayout.addView(imageView);
        TextView textView = new TextView(context);
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams2.setMargins(size / 2, 0, 0, 0);
        textView.setLayoutParams(layoutParams2);
        textView.setText(labelText);
        textView.setGravity(Gravity.CENTER_VERTICAL | Gravity.LEFT);
        LauncherHelper.applyTextStyle(textView, 12, this.fontStyle, "ffffff", typeface, 1);
        linearLayout.addView(textView);
    }

    /**
     * Renders the pattern like applyWallpaper, but at the requested size and without the darkness
     * overlay baked in; the darkness goes to the returned view instead. It also sets
     * wallpaperLayout, bitmap and preview as side effects.
     */
    public final DarkenedIconView createPreview(int width, int height) {
        Launcher launcher = this.launcher;
        this.wallpaperLayout = new RelativeLayout(launcher);
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
        this.wallpaperLayout.setLayoutParams(layoutParams);
        // When blurred, the layout gets the same background color applyWallpaper uses; otherwise
        // it is transparent.
        if (this.blurred) {
            this.wallpaperLayout.setBackgroundColor(-16777216);
        } else {
            this.wallpaperLayout.setBackgroundColor(0);
        }
        View patternView = IconFactory.createPattern(this.wallpaperId, Launcher.instance, width, height, this.colorScheme, -1, true);
        patternView.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        patternView.setBackgroundColor(0);
        this.wallpaperLayout.addView(patternView);
        // bitmap first holds the unblurred render. When blurred, it is replaced by the blur result
        // and then by that result's rescaled copy.
        Bitmap renderedBitmap = this.bitmap = LauncherHelper.renderLayoutToBitmap(this.wallpaperLayout, width, height);
        if (this.blurred) {
            this.bitmap = Bitmap.createScaledBitmap(this.bitmap = LauncherHelper.blurBitmap(renderedBitmap), width, height, false);
        }
        DarkenedIconView darkenedIconView = new DarkenedIconView(this.launcher);
        darkenedIconView.sourceBitmap = this.bitmap;
        darkenedIconView.width = width;
        darkenedIconView.height = height;
        darkenedIconView.strokeColor = "FFFFFF";
        darkenedIconView.darknessColor = this.darkness;
        darkenedIconView.paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        darkenedIconView.bounds = new RectF();
        this.preview = darkenedIconView;
        RelativeLayout.LayoutParams previewParams = new RelativeLayout.LayoutParams(width, height);
        previewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        this.preview.setLayoutParams(previewParams);
        this.preview.setBackgroundColor(0);
        return this.preview;
    }
}
