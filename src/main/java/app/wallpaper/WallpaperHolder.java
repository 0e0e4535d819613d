/*
 * Click handler for a wallpaper cell, driven by the tag WallpaperAdapter sets on the cell's root
 * view. Number 0 opens the gallery picker. Any other number creates a WallpaperPage, fills its
 * colour options and loads the saved wallpaper number and colour when they are still unset. It
 * then builds the preview screen: a full-size preview overlaid at the bottom by a colour picker, a
 * DarknessSlider and an apply button. The page becomes the launcher's back handler, and the
 * finished layout is shown through LauncherHelper.showViewOnLauncher.
 */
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


import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.ui.ArrowIconView;
import app.launcher.util.LauncherHelper;

import recycler.BaseViewHolder;
import app.util.SliderListener;

import java.util.ArrayList;

/**
 * WallpaperHolder
 * Holder for wallpapers
 */
public final class WallpaperHolder extends BaseViewHolder implements
    View.OnClickListener {
  /**
   * Both views are assigned by WallpaperAdapter.onCreateViewHolder right after construction, not
   * here.
   */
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

    // The tag comes from onBindViewHolder; a non-Integer tag throws ClassCastException, and a
    // missing one throws on unboxing.
    int wallpaperNumber = (Integer) v.getTag(R.string.TAG_WALLPAPER_NUMBER);
    if (wallpaperNumber == 0) {
      // select from gallery
      Launcher.instance.openWallpaperPicker();
    } else {
      // wallpaperId is set before init so init can use it.
      WallpaperPage previewContainer = new WallpaperPage();
      previewContainer.wallpaperId = wallpaperNumber;
      previewContainer.init();
      // Routes the launcher's back handling to the new page while the preview is open.
      Launcher.instance.backHandler = previewContainer;
      // The colour picker gets this same list later, so the order here is the picker order: theme
      // colour first, then four fixed colours.
      final ArrayList<String> list = previewContainer.options;
      list.add(Launcher.instance.getThemeColor());
      list.add("ff0000"); // red
      list.add("0000cc"); // blue
      list.add("ffff00"); // yellow
      list.add("6ddebe"); // green
      // -1 marks the number as not loaded yet; it is then read from preferences, with 24 used when
      // nothing is stored.
      if (Launcher.instance.wallpaperNumber == -1) {
        Launcher.instance.wallpaperNumber = Launcher.instance.preferences
            .getInt(R.string.pref_key__wallpaper_number, 24);
      }
      // An empty string marks the colour as not loaded yet; it then comes from preferences, with
      // "00ff00" as the fallback.
      if (Launcher.instance.wallpaperColor.equals("")) {
        Launcher.instance.wallpaperColor = Launcher.instance.preferences
            .getString(R.string.pref_key__wallpaper_color, "00ff00");
      }
      previewContainer.colorScheme = Launcher.instance.wallpaperColor;
      Launcher.instance.showInterstitialAd();
      // Create a new layout
      final LinearLayout layout;
      final LinearLayout actionLayout;
      // A full-size vertical layout that holds the preview container.
      actionLayout = new LinearLayout(previewContainer.launcher);
      actionLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      actionLayout.setOrientation(LinearLayout.VERTICAL);
      actionLayout.setPadding(0, 0, 0, 0);
      previewContainer.rootLayout.addView(actionLayout);
      // Confirm action
      previewContainer.launcher.getResources().getString(R.string.apply_wallpaper);
      // Top bar sized itemWidth by itemSize and placed at offsetY; its colour is "#00" plus
      // backgroundHex, so backgroundHex must be six hex digits or parseColor throws.
      layout = new LinearLayout(previewContainer.launcher);
      layout.setLayoutParams(new LinearLayout.LayoutParams(previewContainer.itemWidth,
          previewContainer.itemSize));
      layout.setY(previewContainer.offsetY);
      layout.setOrientation(LinearLayout.HORIZONTAL);
      layout.setBackgroundColor(Color.parseColor("#00" + previewContainer
          .backgroundHex));
      previewContainer.rootLayout.addView(layout);
      // Arrow button
      previewContainer.icon = new ImageView(previewContainer.launcher);
      LinearLayout.LayoutParams arrowParams = new LinearLayout.LayoutParams
          (previewContainer.itemSize, previewContainer.itemSize);
      previewContainer.icon.setLayoutParams(arrowParams);
      previewContainer.icon.setImageResource(R.drawable.setting_arrow);
      // The arrow image is turned half a turn; its handler gets action 0, while the apply button's
      // handler gets 1.
      previewContainer.icon.setRotation(180F);
      layout.addView(previewContainer.icon);
      previewContainer.icon.setOnClickListener(new WallpaperClickHandler(previewContainer, 0));
      final ScrollView parent = new ScrollView(previewContainer.launcher);
      parent.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
      LinearLayout container = new LinearLayout(previewContainer.launcher);
      container.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams
          .MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
      container.setOrientation(LinearLayout.VERTICAL);
      container.setGravity(Gravity.CENTER_HORIZONTAL);
      actionLayout.addView(container);
      // The overlay controls are 90 percent of the item width; the preview uses the full item
      // width and full screen height, e.g. itemWidth 1080 gives 972 for the controls.
      final int viewWidth = previewContainer.itemWidth * 90 / 100;
      final int resizedWidth = previewContainer.itemWidth * 100 / 100;
      final int resizedHeight = previewContainer.screenHeight * 100 / 100;
      if (Launcher.instance.wallpaperNumber == -1) {
        Launcher.instance.wallpaperNumber = Launcher.instance.preferences
            .getInt(R.string.pref_key__wallpaper_number, 24);
      }
      // Previewing the current wallpaper starts from its applied darkness and blur; any other
      // wallpaper starts at "00", the slider's first code, with no blur.
      if (Launcher.instance.wallpaperNumber == wallpaperNumber) {
        previewContainer.darkness = Launcher.instance.getWallpaperDarkness();
        previewContainer.blurred = Launcher.instance.isBlurWallpaperApplied();
      } else {
        previewContainer.darkness = "00";
        previewContainer.blurred = false;
      }
      // The background layout holds the preview and, on top of it, the control overlay anchored
      // bottom-centre.
      RelativeLayout backgroundLayout = new RelativeLayout(previewContainer.launcher);
      backgroundLayout.setLayoutParams(new RelativeLayout.LayoutParams(previewContainer.itemWidth,
          ViewGroup.LayoutParams.MATCH_PARENT));
      backgroundLayout.setBackgroundColor(Color.parseColor("#BF000000"));
      container.addView(backgroundLayout);
      backgroundLayout.addView(previewContainer.createPreview(resizedWidth, resizedHeight));
      // The overlay is the control width plus four gaps wide and a quarter of the screen height
      // plus four gaps tall, e.g. 972 + 80 by 500 + 80 with gap 20 and screen height 2000.
      GradientPreview scrollableLayout = new GradientPreview(viewWidth + (previewContainer.gap
          * 4), (previewContainer.screenHeight / 4) + (previewContainer.gap * 4), previewContainer
          .launcher);
      RelativeLayout.LayoutParams scrollableLayoutParams = new RelativeLayout
          .LayoutParams((viewWidth + (previewContainer.gap * 4)),
          (previewContainer.screenHeight / 4) + (previewContainer.gap * 4));
      scrollableLayout.setLayoutParams(scrollableLayoutParams);
      backgroundLayout.addView(scrollableLayout);
      // The rules go on the params object already attached to the view, so they take effect at the
      // next layout pass.
      scrollableLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      scrollableLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      scrollableLayout.setY(0);
      scrollableLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
      LinearLayout scrollableViewLayout = new LinearLayout(previewContainer.launcher);
      RelativeLayout.LayoutParams scrollableViewLayoutParams = new RelativeLayout
          .LayoutParams((viewWidth + (previewContainer.gap * 4)), (previewContainer
          .screenHeight / 4) + (previewContainer.gap * 4));
      scrollableViewLayout.setLayoutParams(scrollableViewLayoutParams);
      scrollableLayout.addView(scrollableViewLayout);
      scrollableViewLayout.setOrientation(LinearLayout.VERTICAL);
      scrollableViewLayoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
      scrollableViewLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
      scrollableViewLayout.setBackgroundColor(Color.parseColor("#00FFFFFF"));
      // Colour row, 10 percent of screen height tall, built from the options list filled above.
      ColorPicker colorPickerView = new ColorPicker(previewContainer.launcher, list);
      RelativeLayout.LayoutParams colorViewParams = new RelativeLayout
          .LayoutParams(viewWidth, previewContainer.screenHeight * 10 / 100);
      colorViewParams.setMargins(previewContainer.gap * 2, previewContainer.gap * 2, 0,
          previewContainer.gap);
      colorPickerView.setLayoutParams(colorViewParams);
      scrollableViewLayout.addView(colorPickerView);
      LauncherHelper.applyRoundedBackground(colorPickerView, "4d858383",
          "00000000", previewContainer.gap / 8, previewContainer.gap);
      // The listener receives the background layout, the preview size and the overlay, so colour
      // changes can act on the preview area.
      colorPickerView.setOnColorChange(new ColorChangeListener(previewContainer,
          backgroundLayout, resizedWidth, resizedHeight, scrollableLayout));
      colorPickerView.setWallpaperColor(previewContainer.colorScheme);
      // Slider 9 percent of screen height tall; its initial code is the darkness chosen above.
      DarknessSlider darknessSlider = new DarknessSlider(previewContainer.launcher);
      RelativeLayout.LayoutParams darknessSliderViewParams = new RelativeLayout
          .LayoutParams(viewWidth, previewContainer.screenHeight * 9 / 100);
      darknessSlider.setLayoutParams(darknessSliderViewParams);
      darknessSliderViewParams.setMargins(previewContainer.gap * 2, 0, 0, 0);
      scrollableViewLayout.addView(darknessSlider);
      darknessSlider.setIconShapeValue(previewContainer.darkness);
      // The listener's owner is this page, which DarknessSlider.setValue casts back to
      // WallpaperPage to store the darkness and update the preview.
      darknessSlider.setOnDarknessChange(new SliderListener(previewContainer));
      final LinearLayout bottomMenu;
      // Bottom row, 5 percent of screen height tall, that centres the apply button.
      bottomMenu = new LinearLayout(previewContainer.launcher);
      RelativeLayout.LayoutParams bottomMenuParams =
          new RelativeLayout.LayoutParams(viewWidth, previewContainer.screenHeight * 5 / 100);
      bottomMenu.setLayoutParams(bottomMenuParams);
      bottomMenu.setOrientation(LinearLayout.HORIZONTAL);
      bottomMenu.setGravity(Gravity.CENTER);
      bottomMenuParams.setMargins(previewContainer.gap * 2, 0, 0, 0);
      scrollableViewLayout.addView(bottomMenu);
      bottomMenu.setBackgroundColor(Color.parseColor("#000000FF"));
      // Apply button, 70 percent of the item width wide and six gaps tall, stored on the page.
      previewContainer.container =
          new ArrowIconView((previewContainer.itemWidth * 70 / 100),
              previewContainer.gap * 6, previewContainer.launcher, previewContainer.themeName);
      RelativeLayout.LayoutParams applyButtonParams = new RelativeLayout.LayoutParams(
          (previewContainer.itemWidth * 70 / 100), previewContainer.gap * 6);
      previewContainer.container.setLayoutParams(applyButtonParams);
      previewContainer.container.setBackgroundColor(Color.TRANSPARENT);
      previewContainer.container.setGravity(Gravity.CENTER);
      previewContainer.container.setOnClickListener(new WallpaperClickHandler(previewContainer, 1));
      previewContainer.addOptionRow(previewContainer.gap, previewContainer.launcher, previewContainer.typeface,
          previewContainer.launcher.getResources().getString(R.string.apply)
      );
      // The button is added to the bottom row last, after the page's option row has been set up.
      bottomMenu.addView(previewContainer.container);
      // Add the view to screen
      LauncherHelper.showViewOnLauncher(previewContainer.rootLayout, "APPLY_WALLPAPER");
    }
  }
}
