package app.wallpaper;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.n_2;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.ui.ArrowIconView;
import app.launcher.util.LauncherHelper;

import recycler.BaseViewHolder;
import color.ColorChangeListener;

import java.util.ArrayList;

/**
 * WallpaperHolder
 * Holder for wallpapers
 */
public final class WallpaperHolder extends BaseViewHolder implements
    View.OnClickListener {
  public TextView textView;
  public ImageView imageView;

  /**
   * Creates the holder for a wallpaper item.
   *
   * @param view View item
   */
  public WallpaperHolder(final View view) {
    super(view);
  }

  @SuppressWarnings({"ResultOfMethodCallIgnored", "AccessStaticViaInstance"})
  @Override
  public final void onClick(final View v) {

    int wallpaperNumber = (Integer) v.getTag(R.string.TAG_WALLPAPER_NUMBER);
    if (wallpaperNumber == 0) {
      // select from gallery
      Launcher.instance.openImagePicker();
    } else {
      FolderPreviewView previewContainer = new FolderPreviewView();
      previewContainer.number = wallpaperNumber;
      previewContainer.build();
      Launcher.instance.backHandler = previewContainer;
      final ArrayList<String> list = previewContainer.colors;
      list.add(Launcher.instance.getThemeColor());
      list.add("ff0000"); // red
      list.add("0000cc"); // blue
      list.add("ffff00"); // yellow
      list.add("6ddebe"); // green
      if (Launcher.instance.wallpaperNumber == -1) {
        Launcher.instance.wallpaperNumber = Launcher.instance.preferences
            .getInt(R.string.pref_key__wallpaper_number, 24);
      }
      if (Launcher.instance.wallpaperColor.equals("")) {
        Launcher.instance.wallpaperColor = Launcher.instance.preferences
            .getString(R.string.pref_key__wallpaper_color, "00ff00");
      }
      previewContainer.color = Launcher.instance.wallpaperColor;
      Launcher.instance.showInterstitialAd();
      // Create a new layout
      final LinearLayout layout;
      final LinearLayout actionLayout;
      actionLayout = new LinearLayout(previewContainer.launcher);
      actionLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      actionLayout.setOrientation(LinearLayout.VERTICAL);
      actionLayout.setPadding(0, 0, 0, 0);
      previewContainer.container.addView(actionLayout);
      // Confirm action
      previewContainer.launcher.getResources().getString(R.string.apply_wallpaper);
      layout = new LinearLayout(previewContainer.launcher);
      layout.setLayoutParams(new LinearLayout.LayoutParams(previewContainer.width,
          previewContainer.height));
      layout.setY(previewContainer.arrowY);
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setBackgroundColor(Color.parseColor("#00" + previewContainer
          .bgSuffix));
      previewContainer.container.addView(layout);
      // Arrow button
      previewContainer.arrowView = new ImageView(previewContainer.launcher);
      LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams
          (previewContainer.height, previewContainer.height);
      previewContainer.arrowView.setLayoutParams(arrowParams);
      previewContainer.arrowView.setImageResource(R.drawable.setting_arrow);
      previewContainer.arrowView.setRotation(180F);
      layout.addView(previewContainer.arrowView);
      previewContainer.arrowView.setOnClickListener(new IconPackEntry(previewContainer, 0));
      final ScrollView parent = new ScrollView(previewContainer.launcher);
      parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      LinearLayout container = new LinearLayout(previewContainer.launcher);
      container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      container.setOrientation(LinearLayout.VERTICAL);
      container.setGravity(Gravity.CENTER_HORIZONTAL);
      actionLayout.addView(container);
      final int viewWidth = previewContainer.width * 90 / 100;
      final int resizedWidth = previewContainer.width * 100 / 100;
      final int resizedHeight = previewContainer.fullHeight * 100 / 100;
      if (Launcher.instance.wallpaperNumber == -1) {
        Launcher.instance.wallpaperNumber = Launcher.instance.preferences
            .getInt(R.string.pref_key__wallpaper_number, 24);
      }
      if (Launcher.instance.wallpaperNumber == wallpaperNumber) {
        previewContainer.iconShape = Launcher.instance.getWallpaperDarkness();
        previewContainer.blur = Launcher.instance.isBlurWallpaperApplied();
      } else {
        previewContainer.iconShape = "00";
        previewContainer.blur = false;
      }
      RelativeLayout backgroundLayout = new RelativeLayout(previewContainer.launcher);
      backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(previewContainer.width,
          ViewGroup.LayoutParams.MATCH_PARENT));
      backgroundLayout.setBackgroundColor(Color.parseColor("#BF000000"));
      container.addView(backgroundLayout);
      backgroundLayout.addView(previewContainer.createPreview(resizedWidth, resizedHeight));
      OnClickAction scrollableLayout = new OnClickAction(viewWidth + (previewContainer.unit
          * 4), (previewContainer.fullHeight / 4) + (previewContainer.unit * 4), previewContainer
          .launcher);
      RelativeLayout.LayoutParams scrollableLayoutParams = new RelativeLayout
          .LayoutParams((viewWidth + (previewContainer.unit * 4)),
          (previewContainer.fullHeight / 4) + (previewContainer.unit * 4));
      scrollableLayout.setLayoutParams(scrollableLayoutParams);
      backgroundLayout.addView(scrollableLayout);
      scrollableLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      scrollableLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      scrollableLayout.setY(0);
      scrollableLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
      LinearLayout scrollableViewLayout = new LinearLayout(previewContainer.launcher);
      RelativeLayout.LayoutParams scrollableViewLayoutParams = new RelativeLayout
          .LayoutParams((viewWidth + (previewContainer.unit * 4)), (previewContainer
          .fullHeight / 4) + (previewContainer.unit * 4));
      scrollableViewLayout.setLayoutParams(scrollableViewLayoutParams);
      scrollableLayout.addView(scrollableViewLayout);
      scrollableViewLayout.setOrientation(LinearLayout.VERTICAL);
      scrollableViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      scrollableViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      scrollableViewLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
      AppInfoHolder colorPickerView = new AppInfoHolder(previewContainer.launcher, list);
      RelativeLayout.LayoutParams colorViewParams = new RelativeLayout
          .LayoutParams(viewWidth, previewContainer.fullHeight * 10 / 100);
      colorViewParams.setMargins(previewContainer.unit * 2, previewContainer.unit * 2, 0,
          previewContainer.unit);
      colorPickerView.setLayoutParams(colorViewParams);
      scrollableViewLayout.addView(colorPickerView);
      LauncherHelper.applyRoundedBackground(colorPickerView, "4d858383",
          "00000000", previewContainer.unit / 8, previewContainer.unit);
      colorPickerView.setOnColorChange(new ColorChangeListener(previewContainer,
          backgroundLayout, resizedWidth, resizedHeight, scrollableLayout));
      colorPickerView.setWallpaperColor(previewContainer.color);
      DarknessSlider darknessSlider = new DarknessSlider(previewContainer.launcher);
      RelativeLayout.LayoutParams darknessSliderViewParams = new RelativeLayout
          .LayoutParams(viewWidth, previewContainer.fullHeight * 9 / 100);
      darknessSlider.setLayoutParams(darknessSliderViewParams);
      darknessSliderViewParams.setMargins(previewContainer.unit * 2, 0, 0, 0);
      scrollableViewLayout.addView(darknessSlider);
      darknessSlider.setIconShapeValue(previewContainer.iconShape);
      darknessSlider.setOnDarknessChange(new n_2(previewContainer));
      final LinearLayout bottomMenu;
      bottomMenu = new LinearLayout(previewContainer.launcher);
      RelativeLayout.LayoutParams bottomMenuParams =
          new RelativeLayout.LayoutParams(viewWidth, previewContainer.fullHeight * 5 / 100);
      bottomMenu.setLayoutParams(bottomMenuParams);
      bottomMenu.setOrientation(LinearLayout.HORIZONTAL);
      bottomMenu.setGravity(Gravity.CENTER);
      bottomMenuParams.setMargins(previewContainer.unit * 2, 0, 0, 0);
      scrollableViewLayout.addView(bottomMenu);
      bottomMenu.setBackgroundColor(Color.parseColor("#000000FF"));
      previewContainer.applyButton =
          new ArrowIconView((previewContainer.width * 70 / 100),
              previewContainer.unit * 6, previewContainer.launcher, previewContainer.fontName);
      RelativeLayout.LayoutParams applyButtonParams = new RelativeLayout.LayoutParams(
          (previewContainer.width * 70 / 100), previewContainer.unit * 6);
      previewContainer.applyButton.setLayoutParams(applyButtonParams);
      previewContainer.applyButton.setBackgroundColor(Color.TRANSPARENT);
      previewContainer.applyButton.setGravity(Gravity.CENTER);
      previewContainer.applyButton.setOnClickListener(new IconPackEntry(previewContainer, 1));
      previewContainer.styleText(previewContainer.unit, previewContainer.launcher, previewContainer.typeface,
          previewContainer.launcher.getResources().getString(R.string.apply)
      );
      bottomMenu.addView(previewContainer.applyButton);
      // Add the view to screen
      LauncherHelper.showViewOnLauncher(previewContainer.container, "APPLY_WALLPAPER");
    }
  }
}
