/*
 * Row holder for the keyboard list; a click opens a detail page for the tapped keyboard. onClick
 * creates and initialises a KeyboardScreen and registers it as the launcher's back handler. Inside
 * its rootLayout it builds a preview from KeyboardFactory, an apply button whose caption depends
 * on whether this keyboard is already applied, and a hidden dim layer (overlay2) that
 * KeyboardScreen.showLayout fills later. The finished page is shown through LauncherHelper after
 * the interstitial ad call.
 */
package app.ui.settings;

import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.customkeyboard.KeyboardFactory;

import allapps.MenuClickListener;

import recycler.BaseViewHolder;

import app.launcher.util.LauncherHelper;
import app.ui.ArrowIconView;

public final class KeyboardItemHolder extends BaseViewHolder
        implements View.OnClickListener {
    /**
     * Both views are assigned by KeyboardAdapter.onCreateViewHolder right after construction and
     * are filled in onBindViewHolder.
     */
    public ImageView thumbnail;
    public TextView label;

    public KeyboardItemHolder(View view) {
        super(view);
    }

    @Override
    public void onClick(View v) {
        // The tag is set by KeyboardAdapter.onBindViewHolder. A row clicked without that tag fails
        // when null is unboxed.
        int keyboardNumber = (Integer) v.getTag(R.string.TAG_KEYBOARD_NUMBER);
        KeyboardScreen keyboardScreen = new KeyboardScreen();
        keyboardScreen.overlayShown = false;
        // init is called before any of the panel's fields (launcher, rootLayout, sizes, colours)
        // are read below.
        keyboardScreen.init();
        LauncherHelper.applyLanguage();
        keyboardScreen.keyboardNumber = keyboardNumber;
        // From here on, the launcher's Back and Home presses go to this screen's onBackPressed and
        // onHomePressed.
        Launcher.instance.backHandler = keyboardScreen;
        // appliedNumber decides between the apply and applied captions further down.
        keyboardScreen.appliedNumber = keyboardScreen.layoutMode.getKeyboardNumber();
        // -----------Main layout ----------------------------
        RelativeLayout root = new RelativeLayout(keyboardScreen.launcher);
        // The page copies rootLayout's layout params and is shifted down by itemSize, which leaves
        // a strip of that height uncovered at the top.
        root.setLayoutParams(keyboardScreen.rootLayout.getLayoutParams());
        root.setY(keyboardScreen.itemSize);
        keyboardScreen.rootLayout.addView(root);
        LinearLayout content = new LinearLayout(keyboardScreen.launcher);
        content.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.parseColor("#" + keyboardScreen.backgroundHex));
        root.addView(content);

        // Dimmed overlay, hidden until needed
        keyboardScreen.overlay2 = new RelativeLayout(keyboardScreen.launcher);
        RelativeLayout.LayoutParams overlay2Params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        keyboardScreen.overlay2.setLayoutParams(overlay2Params);
        keyboardScreen.overlay2.setBackgroundColor(Color.parseColor("#D9000000"));
        // The layer is clickable so taps on it are consumed there and do not reach the page
        // beneath. It is added after root, so it draws above it.
        keyboardScreen.overlay2.setClickable(true);
        keyboardScreen.rootLayout.addView(keyboardScreen.overlay2);
        keyboardScreen.overlay2.setVisibility(View.GONE);

        // -----------Main header -----------------------------

        keyboardScreen.addItem(keyboardScreen.launcher.getResources().getString(R.string.keyboard) + " " + keyboardNumber);

        // The middle column is 96% of itemWidth with 2% margins on each side: itemWidth 1000 gives
        // 960 px wide with 20 px margins.
        int item_width = keyboardScreen.itemWidth * 96 / 100;

        LinearLayout middle = new LinearLayout(keyboardScreen.launcher);
        LinearLayout.LayoutParams middleParams = new LinearLayout.LayoutParams(item_width, LinearLayout.LayoutParams.WRAP_CONTENT);
        middle.setLayoutParams(middleParams);
        middleParams.setMargins(keyboardScreen.itemWidth * 2 / 100,keyboardScreen.itemWidth * 2 / 100,keyboardScreen.itemWidth * 2 / 100,keyboardScreen.itemWidth * 2 / 100);
        middle.setOrientation(LinearLayout.VERTICAL);
        middle.setGravity(Gravity.CENTER_HORIZONTAL);
        content.addView(middle);
        RelativeLayout content2Top = new RelativeLayout(keyboardScreen.launcher);
        // A transparent box 32% of screen height centres the preview, which is 94% wide and 28%
        // high, leaving a small border around it.
        content2Top.setLayoutParams(new LinearLayout.LayoutParams(keyboardScreen.itemWidth * 96 / 100, keyboardScreen.screenHeight * 32 / 100));
        content2Top.setBackgroundColor(Color.parseColor("#00FF0000"));
        middle.addView(content2Top);

        // -----------Keyboard preview ------------------------
        int width = keyboardScreen.itemWidth * 94 / 100;
        int height = (keyboardScreen.screenHeight * 28 / 100);
        // The preview drawable is looked up by the tapped number and set as the view's background,
        // so it stretches to fill the box.
        Drawable drawable = KeyboardFactory.getKeyboard(keyboardScreen.keyboardNumber);

        View content2Preview = new RelativeLayout(keyboardScreen.launcher);
        RelativeLayout.LayoutParams content2PreviewParams = new RelativeLayout.LayoutParams(width, height);
        content2Preview.setLayoutParams(content2PreviewParams);
        content2Preview.setBackgroundColor(Color.TRANSPARENT);
        content2Preview.setBackground(drawable);
        content2PreviewParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        content2Top.addView(content2Preview);

        // -----------------Label--------------------
        // The title bar is built but never attached to the layout.
        LinearLayout content2Bottom = new LinearLayout(keyboardScreen.launcher);
        LinearLayout.LayoutParams content2BottomParams = new LinearLayout.LayoutParams(keyboardScreen.itemWidth * 96 / 100, keyboardScreen.gap * 8);
        content2Bottom.setLayoutParams(content2BottomParams);
        content2Bottom.setOrientation(LinearLayout.HORIZONTAL);
        content2Bottom.setGravity(Gravity.CENTER);
        content2Bottom.setBackgroundColor(Color.RED);

        TextView label = new TextView(keyboardScreen.launcher);
        label.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,LinearLayout.LayoutParams.MATCH_PARENT,1));
        LauncherHelper.applyTextStyle(label, 17, keyboardScreen.fontStyle, keyboardScreen.textHex, keyboardScreen.typeface,1);
        label.setPadding(keyboardScreen.gap, keyboardScreen.gap, keyboardScreen.gap, keyboardScreen.gap);
        label.setGravity(Gravity.CENTER);
        label.setText(keyboardScreen.launcher.getResources().getString(R.string.keyboard) + " " + keyboardNumber);
        content2Bottom.addView(label);

        // Holds the apply button. It is 10 gaps tall and 96% wide with 2% side margins, matching
        // the preview column.
        RelativeLayout textBlock = new RelativeLayout(keyboardScreen.launcher);
        RelativeLayout.LayoutParams textBlockParams1 = new RelativeLayout.LayoutParams(keyboardScreen.itemWidth*96/100,
                (keyboardScreen.gap * 10));
        textBlock.setLayoutParams(textBlockParams1);
        textBlock.setGravity(Gravity.CENTER);
        int side = keyboardScreen.itemWidth*2/100;
        textBlockParams1.setMargins(side, 0, side, 0);
        textBlock.setBackgroundColor(Color.TRANSPARENT);
        content.addView(textBlock);
        Launcher launcher = keyboardScreen.launcher;
        Typeface typeface = keyboardScreen.typeface;
        int gap = keyboardScreen.gap;
        // The button is 70% of itemWidth by 7 gaps: itemWidth 1000 and gap 10 give 700x70 with a
        // 10 px margin.
        int width1 = keyboardScreen.itemWidth * 7 / 10;
        int height1 = keyboardScreen.gap * 7;
        keyboardScreen.applyButton = new ArrowIconView(width1, height1, launcher, keyboardScreen.themeName);
        LinearLayout.LayoutParams applyButtonParams = new LinearLayout.LayoutParams(width1, height1);
        applyButtonParams.setMargins(gap,gap,gap,gap);
        keyboardScreen.applyButton.setLayoutParams(applyButtonParams);
        keyboardScreen.applyButton.setGravity(Gravity.CENTER);
        keyboardScreen.applyButton.setBackgroundColor(0);
        keyboardScreen.applyButton.setOnClickListener(new MenuClickListener(6, keyboardScreen, launcher));
        // addCheckRow adds its row into applyButton, so the button must be created before this
        // call. The caption reads applied when the tapped keyboard is the current one.
        if (keyboardScreen.appliedNumber == keyboardScreen.keyboardNumber)
            keyboardScreen.addCheckRow(gap, launcher, typeface, launcher.getResources().getString(R.string.applied));
        else
            keyboardScreen.addCheckRow(gap, launcher, typeface, launcher.getResources().getString(R.string.apply));
        textBlock.addView(keyboardScreen.applyButton);

        // The panel's icon gets action 0, which pops the launcher back stack.
        keyboardScreen.icon.setOnClickListener(new DialogButtonListener(keyboardScreen, 0));

        Launcher.instance.showInterstitialAd();
        // Shown last, after every child is attached, under the tag APPLY_KEYBOARD.
        LauncherHelper.showViewOnLauncher(keyboardScreen.rootLayout, "APPLY_KEYBOARD");
    }
}
