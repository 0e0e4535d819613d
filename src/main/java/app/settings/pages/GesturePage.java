/*
 * Builds the gestures settings page: it adds the gestures title through addItem, a hidden
 * full-screen overlay, and a scrolling column with one row each for swipe up, swipe down and
 * double tap. Each row shows an icon, the gesture name and the menu label of the action stored
 * under that gesture's preference, which defaults to "OPEN_SETTING". Each row passes its gesture
 * key to a GestureRowClickListener; these are the same strings ChoiceHolder switches on.
 * createView sets rowHeight before it builds rows and registers the page as the launcher's back
 * handler.
 */
package app.settings.pages;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.google.android.material.datepicker.GestureRowClickListener;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import app.launcher.util.LauncherHelper;
import app.ui.BezelFrame;
import app.ui.OverlayPanel;

import actions.ActionClickListener;
import navigation.BackHandler;

public final class GesturePage extends OverlayPanel implements BackHandler {
  public int rowHeight;

  @Override
  public boolean onBackPressed() {
    // Back always pops the launcher's back stack and returns true.
    Launcher.instance.popBackStack();
    return true;
  }

  @Override
  public boolean onHomePressed() {
    // Home clears the launcher screen and returns false.
    LauncherHelper.clearLauncherScreen();
    return false;
  }

  public BezelFrame createGestureRow(int iconRes, String label, String key, String value) {
    // spacing is gap times 1.5 in integer math. For gap 8 it is 12, so the row gets 6 above and
    // below and the icon 12 on each side.
    int spacing = gap;
    spacing *= 3;
    spacing /= 2;

    // Row container
    BezelFrame tableRow = new BezelFrame(itemWidth * 90 / 100, rowHeight, launcher);
    // The row is 90% of itemWidth wide and rowHeight tall. rowHeight is 0 until createView sets
    // it, so rows built earlier would have no height.
    RelativeLayout.LayoutParams hlp = new RelativeLayout.LayoutParams(itemWidth * 90 / 100, rowHeight);
    tableRow.setLayoutParams(hlp);
    tableRow.setOrientation(LinearLayout.HORIZONTAL);
    tableRow.setGravity(Gravity.CENTER_VERTICAL);
    tableRow.setBackgroundColor(0);
    int size = spacing / 2;
    hlp.setMargins(0, size, 0, size);

    // Calculate icon size
    size = itemWidth;
    // The icon side is a tenth of itemWidth. For itemWidth 1000 the icon is 100 square, next to a
    // 750-wide text column (75%).
    size = size / 10;

    // ImageView
    ImageView imageView = new ImageView(launcher);
    RelativeLayout.LayoutParams imgParams = new RelativeLayout.LayoutParams(size, size);
    imageView.setLayoutParams(imgParams);
    imgParams.setMargins(spacing, 0, spacing, 0);
    imageView.setImageResource(iconRes);
    // -1 is the ARGB int for opaque white, so the icon is tinted white.
    imageView.setColorFilter(-1);
    imageView.setBackgroundColor(0);
    tableRow.addView(imageView);

    // TextContainer
    LinearLayout textContainer = new LinearLayout(launcher);
    RelativeLayout.LayoutParams containerParams = new RelativeLayout.LayoutParams(itemWidth * 75 / 100, -2);
    textContainer.setLayoutParams(containerParams);
    textContainer.setOrientation(LinearLayout.VERTICAL);
    textContainer.setBackgroundColor(0);
    tableRow.addView(textContainer);

    // TextViewLabel
    TextView labelText = new TextView(launcher);
    LinearLayout.LayoutParams textParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f);
    labelText.setLayoutParams(textParams);
    labelText.setText(label);
    size = gap * 2;
    labelText.setPadding(size, 0, size, 0);
    labelText.setGravity(Gravity.START);
    LauncherHelper.applyTextStyle(labelText, 14, fontStyle, textHex, typeface, 0);
    textContainer.addView(labelText);

    // TextViewValue
    TextView valueText = new TextView(launcher);
    // The label and the value share one LayoutParams instance, so changing textParams affects both
    // lines.
    valueText.setLayoutParams(textParams);
    // value is the raw action string read from preferences; only its menu label is shown.
    valueText.setText(LauncherHelper.getMenuLabel(launcher, value));
    size = gap * 2;
    valueText.setPadding(size, 0, size, 0);
    valueText.setGravity(Gravity.START);
    LauncherHelper.applyTextStyle(valueText, 10, fontStyle, textHex, typeface, 0);
    textContainer.addView(valueText);

    // Set OnClickListener on tableRow
    tableRow.setOnClickListener(new GestureRowClickListener(key, 5));
    return tableRow;
  }

  public View createView() {
    // init() runs before any inherited field used below, such as rootLayout, launcher or icon, is
    // read.
    init();
    LauncherHelper.applyLanguage();
    int height = screenHeight;
    height *= 9;
    height /= 100;
    // rowHeight is 9% of screenHeight, for example 180 on a 2000-pixel screen. It must be set
    // before createGestureRow is called below.
    rowHeight = height;

    int screenWidth = Launcher.instance.screenWidth;
    screenWidth /= 15;

    Launcher.instance.backHandler = this;
    // Main linear layout
    LinearLayout mainLayout = new LinearLayout(launcher);
    // mainLayout reuses the rootLayout's LayoutParams object and is shifted down by itemSize.
    ViewGroup.LayoutParams mainParams = rootLayout.getLayoutParams();
    mainLayout.setLayoutParams(mainParams);
    mainLayout.setOrientation(LinearLayout.VERTICAL);
    mainLayout.setY(itemSize);
    rootLayout.addView(mainLayout);

    // Overlay RelativeLayout
    RelativeLayout overlay = new RelativeLayout(launcher);
    overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    // dark overlay
    overlay.setBackgroundColor(Color.parseColor("#D9000000"));
    overlay.setClickable(true);
    rootLayout.addView(overlay);
    // The overlay is added after mainLayout, so it draws above it. It starts GONE, and because it
    // is clickable it takes touches once it is shown.
    overlay.setVisibility(View.GONE);
    String title = launcher.getResources().getString(R.string.gestures);
    addItem(title);
    icon.setOnClickListener(new ActionClickListener(3));

    ScrollView scroll = new ScrollView(launcher);
    screenWidth = Launcher.instance.screenWidth;
    // The ScrollView is the full screen width, has height -1 (MATCH_PARENT) and weight 1.
    LinearLayout.LayoutParams scrollParams = new LinearLayout.LayoutParams(screenWidth, -1, 1.0f);
    scroll.setLayoutParams(scrollParams);
    scroll.setBackgroundColor(0);
    mainLayout.addView(scroll);

    LinearLayout layout = new LinearLayout(launcher);
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((itemWidth * 90) / 100, -2);
    layout.setLayoutParams(layoutParams);
    layout.setOrientation(LinearLayout.VERTICAL);
    layout.setBackgroundColor(0);
    int left = (itemWidth * 5) / 100;
    int top = (itemWidth * 2) / 100;
    // For itemWidth 1000 the column is 900 wide, with margins of 50 on each side and 20 above and
    // below.
    layoutParams.setMargins(left, top, left, top);
    scroll.addView(layout);

    title = launcher.getResources().getString(R.string.swipe_up);
    // These are the same preference keys ChoiceHolder writes, so a saved choice appears here the
    // next time the page is built.
    String value = layoutMode.getString(R.string.pref_key__swipe_up_shortcut, "OPEN_SETTING");
    BezelFrame row = createGestureRow(R.drawable.set_swipeup, title, "SWIPE_UP", value);
    layout.addView(row);
 
    title = launcher.getResources().getString(R.string.swipe_down);
    value = layoutMode.getString(R.string.pref_key__swipe_down_shortcut, "OPEN_SETTING");
    row = createGestureRow(R.drawable.set_swipedown, title, "SWIPE_DOWN", value);
    layout.addView(row);
    
    title = launcher.getResources().getString(R.string.double_tap);
    value = layoutMode.getString(R.string.pref_key__double_tap_shortcut, "OPEN_SETTING");
    row = createGestureRow(R.drawable.set_double_tap, title, "DOUBLE_TAP", value);
    layout.addView(row);
    

    // Returns rootLayout, which holds both mainLayout and the overlay, not mainLayout alone.
    return rootLayout;
  }
}
