/*
 * Base for full-screen launcher pages built in code. init must run first: it reads the screen
 * size, status bar height, font and page colours and creates a root layout with a hidden dimming
 * overlay. addItem then adds a header row with a back icon and a label, plus a divider beneath it.
 * showOverlay and hideOverlay put content into the overlay or clear it, and hide or refresh the
 * launcher's ad view.
 */
package app.ui;

import android.view.ViewGroup;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.common.internal.PageColors;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import common.NoOpClickListener;

public abstract class OverlayPanel {
    public final String defaultLabel = PageColors.text;
    public int contentHeight;
    public int gap;
    public int itemSize;
    public int itemWidth;
    public Launcher launcher;
    public Launcher launcherCopy;
    public IconPackSettings layoutMode;
    public int lineSpacing;
    public RelativeLayout overlay;
    public RelativeLayout rootLayout;
    public int screenHeight;
    public int offsetY;
    public Typeface typeface;
    public String textHex;
    public String themeName;
    public ImageView icon;
    public int fontStyle;
    public String accentHex;
    public String backgroundHex;
    public String dividerHex;
    /**
     * A one-pixel, full-width strip in the divider colour; callers place it with setY.
     */
    public final RelativeLayout createDivider() {
        RelativeLayout rl = new RelativeLayout(launcher);
        rl.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));
        rl.setBackgroundColor(Color.parseColor("#" + dividerHex));
        return rl;
    }

    public final void hideOverlay() {
        Launcher launcher2 = Launcher.instance;
        // Brings back the ad view hidden by showOverlay, then empties the overlay and makes it
        // invisible.
        Launcher.instance.refreshAdView();
        overlay.removeAllViews();
        overlay.setVisibility(View.INVISIBLE);
    }

    public final void addItem(String label) {
        ChevronIcon chevronIcon = new ChevronIcon(itemWidth, itemSize, launcher);
        chevronIcon.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, itemSize));
        // The row sits just below the status bar, spanning the full screen width with height
        // itemSize.
        chevronIcon.setY((float) offsetY);
        chevronIcon.setOrientation(LinearLayout.HORIZONTAL);
        chevronIcon.setBackgroundColor(Color.parseColor("#" + backgroundHex));
        chevronIcon.setBackgroundColor(0);
        rootLayout.addView(chevronIcon);
        Launcher.themeHolder.addListener(chevronIcon);
        icon = new ImageView(launcher);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(itemSize, itemSize);
        icon.setLayoutParams(layoutParams);
        icon.setImageResource(R.drawable.setting_back);
        chevronIcon.addView(icon);
        TextView textView = new TextView(launcher);
        // Weight 1 lets the label take the width left after the square icon, and the text is
        // centred in it.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(itemWidth, itemSize, 1.0f);
        params.setMargins(0, 0, 0, 0);
        textView.setLayoutParams(params);
        textView.setText(label);
        LauncherHelper.applyTextStyle(textView, 22, fontStyle, textHex, typeface, 1);
        textView.setGravity(Gravity.CENTER);
        chevronIcon.addView(textView);
        textView.setBackgroundColor(0);
        RelativeLayout divider = createDivider();
        // The divider starts right under the header row, at offsetY plus itemSize.
        divider.setY((float) (itemSize + offsetY));
        rootLayout.addView(divider);
    }

    public final void init() {
        Launcher launcher = Launcher.instance;
        this.launcher = launcher;
        this.launcherCopy = launcher;
        this.itemWidth = launcher.screenWidth;
        this.screenHeight = launcher.screenHeight;
        // With a 1080-pixel screen width the gap is 18 and itemSize is 135 plus 18, so 153;
        // contentHeight is what remains below the status bar and the header row.
        this.gap = this.itemWidth / 60;
        this.itemSize = (this.itemWidth / 8) + this.gap;
        this.layoutMode = IconPackSettings.instance;
        this.offsetY = LauncherHelper.getStatusBarHeight();
        this.contentHeight = (this.screenHeight - this.offsetY) - this.itemSize;
        Launcher launcher2 = Launcher.instance;
        // The chained assignment also sets the launcher's own current typeface to the default.
        this.typeface = launcher2.currentTypeface = Typeface.DEFAULT;
        this.fontStyle = Launcher.instance.getFontSize();
        this.themeName = Launcher.instance.getThemeColor();
        this.lineSpacing = 25;
        this.backgroundHex = PageColors.background;
        this.textHex = PageColors.text;
        this.accentHex = PageColors.accent;
        this.dividerHex = PageColors.divider;
        this.rootLayout = new RelativeLayout(this.launcher);
        this.rootLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        this.rootLayout.setBackgroundColor(Color.parseColor("#" + this.backgroundHex));
        this.overlay = new RelativeLayout(this.launcher);
        this.overlay.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overlay covers the whole page with a dark tint and is clickable, so taps on it do
        // not reach the page below; it starts GONE.
        this.overlay.setBackgroundColor(Color.parseColor("#E6000000"));
        this.overlay.setClickable(true);
        this.rootLayout.addView(this.overlay);
        this.overlay.setVisibility(View.GONE);
        // Setting a click listener makes the root clickable, so touches on empty parts of the page
        // are absorbed instead of reaching views behind it.
        this.rootLayout.setOnClickListener(new NoOpClickListener());
    }

    public final void showOverlay(RelativeLayout layout) {
        // Replaces any earlier overlay content and raises the overlay above rows added to the same
        // root after init.
        Launcher.instance.hideAdView();
        overlay.removeAllViews();
        overlay.bringToFront();
        overlay.setVisibility(View.VISIBLE);
        overlay.addView(layout);
    }
}
