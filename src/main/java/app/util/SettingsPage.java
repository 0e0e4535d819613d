/*
 * Builds one of two overlay pages, chosen by the type passed to the constructor: type 0 is a
 * font-size screen with a live preview paragraph and a FontSizeSlider; any other type is a
 * two-column wallpaper grid. Both paths call init, register the page as
 * Launcher.instance.backHandler and fill the inherited rootLayout, which createPageView returns.
 * The content field changes meaning with the page. Slider changes come back through applyFontSize,
 * which stores the size and then pushes the current typeface to the themed views held by
 * Launcher.themeHolder.
 */
package app.util;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.ArrayList;

import ui.gauge.BatteryGaugeView;
import ui.gauge.ClockView2;
import ui.gauge.DialWidget;

import app.launcher.util.LauncherHelper;
import app.launcher.util.ThumbnailCache;
import app.launcher.util.ViewRefresher;
import app.ui.OrnamentFrameView;
import app.ui.OverlayPanel;
import app.wallpaper.WallpaperAdapter;

import allapps.AllAppsList;
import app.callback.ResultCallback;
import drawer.DrawerView;
import grid.GridLayoutView;
import app.launcher.view.IconHost;
import app.launcher.view.LauncherIconView;
import listeners.ClickListener;
import navigation.BackHandler;
import refresh.Refreshable;
import buttons.ButtonTheme;

public final class SettingsPage extends OverlayPanel implements BackHandler {
    /**
     * Holds the preview TextView on the font page and the ThumbnailCache on the wallpaper page;
     * FontSizeSlider casts it to TextView, so only a type 0 page can back a slider.
     */
    public Object content;
    /**
     * 0 selects the font-size page; every other value selects the wallpaper page, in
     * createPageView and in the back and home handlers alike.
     */
    public final int pageType;

    public SettingsPage(int type) {
        pageType = type;
    }

    // Stores the chosen font size and refreshes every registered themed view with the current typeface.
    public static void applyFontSize(SettingsPage page, int size) {
        // The size is saved to preferences before any view is refreshed, and fontSize is then read
        // back through getFontSize, so the launcher holds whatever that getter returns.
        Launcher.instance.fontSize = size;
        Launcher.instance.preferences.putInt(R.string.pref_key__font_size, size);

        Launcher.instance.fontSize = Launcher.instance.getFontSize();
        // The typeface is captured once here; the holder views below get this value even if the
        // overlay branch later replaces currentTypeface.
        Typeface typeface = Launcher.instance.currentTypeface;

        String color = Launcher.instance.fontColor;
        ViewRefresher holder = Launcher.themeHolder;
        // Each holder slot is skipped when null. When present it must be the concrete type cast
        // here, or the cast throws ClassCastException. Views are invalidated only while attached;
        // detached ones just keep the new field.
        DrawerView drawerView = holder.drawer;
        if (drawerView != null) {
            ClockView2 clockView = (ClockView2) drawerView;
            clockView.typeface = typeface;
            if (clockView.attached)
                clockView.invalidate();
        }
        GridLayoutView drawerViewr = holder.grid;
        if (drawerViewr != null) {
            DialWidget clockViewr = (DialWidget) drawerViewr;
            clockViewr.typeface = typeface;
            if (clockViewr.isAttached)
                clockViewr.invalidate();
        }
        ButtonTheme batteryGaugeView = holder.search;
        if (batteryGaugeView != null) {
            BatteryGaugeView gaugeView = (BatteryGaugeView) batteryGaugeView;
            gaugeView.typeface = typeface;
            if (gaugeView.attached)
                gaugeView.invalidate();
        }
        ArrayList<Refreshable> refreshables = holder.refreshables;
        if (refreshables != null)
            for (Refreshable dialsChangeInterface : refreshables) {
                dialsChangeInterface.setTypeface(typeface);
            }

        // Listeners get only an onCancel call, with no typeface argument.
        ArrayList<ResultCallback> callbacks = holder.listeners;
        if (callbacks != null)
            for (ResultCallback settingsChangeListener : callbacks) {
                settingsChangeListener.onCancel();

            }
        // Unlike the views above, icon views keep their old typeface when the captured one is
        // null, yet they are still invalidated.
        ArrayList<IconHost> iconHosts = holder.views;
        if (iconHosts != null)
            for (IconHost launcherItemView : iconHosts) {
                LauncherIconView iconView = (LauncherIconView) launcherItemView;
                if (typeface != null)
                    iconView.iconSpec.typeface = typeface;
                if (iconView.attached)
                    iconView.invalidate();
            }

        AllAppsList visWaterView = holder.overlay;
        if (visWaterView != null) {
            visWaterView.rebindAdapter();

            if (visWaterView.rootView != null)
                visWaterView.rootView.invalidate();

            if (visWaterView.recentAdapter != null)
                visWaterView.recentAdapter.refresh();

            if (visWaterView.recentLabel != null) {
                // This assignment resets the shared Launcher.instance.currentTypeface to
                // Typeface.DEFAULT. The three labels below read currentTypeface afterwards, so
                // whenever recentLabel exists they get the default face rather than the one
                // captured earlier.
                visWaterView.recentLabel.setTypeface(Launcher.instance.currentTypeface = Typeface.DEFAULT);
                visWaterView.recentLabel.invalidate();
            }

            if (visWaterView.loadingView != null) {
                visWaterView.loadingView.invalidate();
            }

        }
        if (Launcher.instance.primaryLabel != null) {
            Launcher.instance.primaryLabel.setTypeface(Launcher.instance.currentTypeface);
            Launcher.instance.primaryLabel.invalidate();
        }
        if (Launcher.instance.secondaryLabel != null) {
            Launcher.instance.secondaryLabel.setTypeface(Launcher.instance.currentTypeface);
            Launcher.instance.secondaryLabel.invalidate();
        }
        if (Launcher.instance.tertiaryLabel != null) {
            Launcher.instance.tertiaryLabel.setTypeface(Launcher.instance.currentTypeface);
            Launcher.instance.tertiaryLabel.invalidate();
        }

    }

    @Override
    public final boolean onHomePressed() {
        // Only the font page clears the launcher screen; both branches return false.
        switch (pageType) {
            case 0:
                LauncherHelper.clearLauncherScreen();
                return false;
            default:
                return false;
        }
    }

    @Override
    public final boolean onBackPressed() {
        // Both branches pop the back stack and return true; on the font page showInterstitialAd is
        // called first, before the page is removed.
        switch (pageType) {
            case 0:
                Launcher.instance.showInterstitialAd();
                Launcher.instance.popBackStack();
                return true;
            default:
                Launcher.instance.popBackStack();
                return true;
        }

    }

    public final View createPageView() {
        switch (pageType) {
            case 0:
                // init is called before any inherited layout field, such as launcher, rootLayout
                // or gap, is read below.
                init();


                Launcher.instance.backHandler = this;
                LinearLayout settingsLayout = new LinearLayout(launcher);
                settingsLayout.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                settingsLayout.setOrientation(LinearLayout.VERTICAL);
                settingsLayout.setPadding(0, itemSize + offsetY, 0, gap);
                settingsLayout.setBackgroundColor(Color.parseColor("#" + backgroundHex));


                rootLayout.addView(settingsLayout);


                addItem(launcher.getResources().getString(R.string.font_size));
                icon.setOnClickListener(new ClickListener(this, 7));

                RelativeLayout previewLayout = new RelativeLayout(launcher);
                // Preview heights are percentages of screenHeight: at 2000 px the outer layout is
                // 300 px and the inner frame 280 px, and the layout is shifted down by 4 percent
                // of contentHeight.
                previewLayout.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * (15) / 100));
                previewLayout.setY(contentHeight * (4) / 100f);
                RelativeLayout previewFrame = new RelativeLayout(launcher);
                previewFrame.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight * (14) / 100));
                previewLayout.addView(previewFrame);
                previewLayout.setPadding(gap, gap, gap, gap);
                LinearLayout textColumn = new LinearLayout(launcher);
                textColumn.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                previewFrame.addView(textColumn);
                previewLayout.setPadding(gap, gap, gap, gap);
                textColumn.setOrientation(LinearLayout.VERTICAL);

                View sampleView = new TextView(launcher);
                // Keeping the preview in content lets FontSizeSlider restyle this same TextView
                // after each size change.
                content = sampleView;
                sampleView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                textColumn.addView((TextView) content);
                ((TextView) content).setPadding(2 * gap, 3 * gap, 2 * gap, 2 * gap);
                Helpers.setTextFromResource(launcher, R.string.sample_text, (TextView) content);
                ((TextView) content).setLineSpacing(
                        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, launcher.getResources().getDisplayMetrics()),
                        0.8f);
                ((TextView) content).setGravity(Gravity.CENTER);

                // Same call and arguments FontSizeSlider uses after a change, so the preview
                // starts in the current fontStyle; maxLines is set to Integer.MAX_VALUE so the
                // line count is not capped.
                LauncherHelper.applyTextStyle((TextView) content, 22, fontStyle, textHex, typeface, 0);
                ((TextView) content).setMaxLines(Integer.MAX_VALUE);

                // The divider is configured but never attached to a parent.
                View divider = new RelativeLayout(launcher);
                RelativeLayout.LayoutParams dividerParams = new RelativeLayout.LayoutParams(itemWidth, gap / 6);
                divider.setLayoutParams(dividerParams);
                dividerParams.setMargins(0, gap * 3, 0, 0);
                divider.setBackgroundColor(Color.parseColor("#" + dividerHex));
                dividerParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);


                // Index 0 puts the preview above the slider holder, which is added at index 1.
                settingsLayout.addView(previewLayout, 0);

                final float paddingDP = 20.0F;
                // screenwidth is the 20 dp side padding in pixels and screenWidth the width left
                // between the two paddings; if dpToPixels(20) gives 60 on a 1080 px screen, 960 px
                // remain.
                final int screenwidth = LauncherHelper.dpToPixels(paddingDP);
                final int screenWidth = Launcher.instance.screenWidth - (screenwidth * 2);

                RelativeLayout scrollHolder = new RelativeLayout(launcher);
                RelativeLayout.LayoutParams holderParams = new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT);
                scrollHolder.setBackgroundColor(Color.TRANSPARENT);
                scrollHolder.setLayoutParams(holderParams);
                ScrollView scrollView = new ScrollView(launcher);
                scrollView.setLayoutParams(new LinearLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                scrollHolder.addView(scrollView);
                RelativeLayout scrollContent = new RelativeLayout(launcher);
                scrollContent.setLayoutParams(new RelativeLayout.LayoutParams(itemWidth, ViewGroup.LayoutParams.MATCH_PARENT));
                scrollContent.setBackgroundColor(Color.TRANSPARENT);
                scrollView.addView(scrollContent);

                // Slider height is a quarter of the usable width (240 for 960). The ornament frame
                // is gap * 4 wider and starts gap * 2 left of the padding, and the slider sits gap
                // * 2 inside it. The slider therefore lands exactly at the 20 dp padding, with gap
                // * 2 of frame on each side.
                int sliderHeight = screenWidth * (25) / 100;
                OrnamentFrameView ornamentView = new OrnamentFrameView(gap * 4 + screenWidth, sliderHeight, launcher);
                ViewGroup.MarginLayoutParams ornamentParams = new RelativeLayout.LayoutParams(gap * 4 + screenWidth, sliderHeight);
                ornamentParams.setMargins(screenwidth - (gap * 2), LauncherHelper.dpToPixels(30), 0, 0);
                ornamentView.setLayoutParams(ornamentParams);
                scrollContent.addView(ornamentView);
                ornamentView.setBackgroundColor(Color.parseColor("#0000FFFF"));

                FontSizeSlider fontSizeSlider = new FontSizeSlider(launcher);
                // 0 holds only until setIconPaddingValue loads the stored size below.
                fontSizeSlider.selectedIndex = 0;
                fontSizeSlider.setWillNotDraw(false);
                fontSizeSlider.selectedColor = accentHex;
                // The slider's onDraw uses trackPaint, trackRect and textPaint without creating
                // them, so all three must be set here before it is attached.
                fontSizeSlider.trackColor = Launcher.instance.getThemeColor();
                Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
                fontSizeSlider.trackPaint = trackPaint;
                trackPaint.setColor(Color.WHITE);
                trackPaint.setStyle(Paint.Style.STROKE);
                trackPaint.setStrokeWidth(3.0F);
                fontSizeSlider.trackRect = new RectF();
                // This paint is configured but not kept by the slider.
                Paint labelPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                fontSizeSlider.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14.0F, fontSizeSlider.getResources().getDisplayMetrics());
                labelPaint.setColor(Color.WHITE);
                labelPaint.setTextSize(fontSizeSlider.textSize);
                labelPaint.setTextAlign(Paint.Align.LEFT);
                TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
                fontSizeSlider.textPaint = textPaint;
                // The 10 dp size set here is replaced in every onDraw by the 18 and 25 dp letter
                // sizes; the CENTER alignment is what centres those letters on the track ends.
                fontSizeSlider.textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, fontSizeSlider.getResources().getDisplayMetrics());
                textPaint.setColor(Color.WHITE);
                textPaint.setTextSize(fontSizeSlider.textSize);
                textPaint.setTextAlign(Paint.Align.CENTER);
                RelativeLayout.LayoutParams sliderParams = new RelativeLayout.LayoutParams(screenWidth, sliderHeight);
                // Shows the stored size without going through setValue, so opening the page causes
                // no vibration and no preference write.
                fontSizeSlider.setIconPaddingValue(Launcher.instance.getFontSize());
                fontSizeSlider.setX(gap * 2);
                fontSizeSlider.setLayoutParams(sliderParams);
                ornamentView.addView(fontSizeSlider);

                fontSizeSlider.setBackgroundColor(Color.parseColor("#0000FF00"));
                // SliderListener is built with this page; the slider later casts listener.owner to
                // SettingsPage and reads its content as the preview.
                fontSizeSlider.setOnIconPaddingChange(new SliderListener(this));

                settingsLayout.addView(scrollHolder, 1);

                return rootLayout;

            default:
                init();

                Launcher.instance.backHandler = this;

                ArrayList<Integer> wallpaperResIds = new ArrayList<>();

                // The bound is inclusive, so the list holds the 153 integers 0 to 152, which are
                // passed to WallpaperAdapter.
                for (int index = 0; index <= 152; index++)
                    wallpaperResIds.add(index);
                // content now refers to the ThumbnailCache, and its init runs before the adapter
                // is created.
                content = ThumbnailCache.getInstance();
                ((ThumbnailCache) content).init();


                RecyclerView recyclerView = new RecyclerView(launcher, null);
                LinearLayout.LayoutParams recyclerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F);
                recyclerParams.gravity = Gravity.CENTER_HORIZONTAL;
                recyclerView.setLayoutParams(recyclerParams);
                // Top padding uses itemSize + offsetY as on the font page, plus one extra gap.
                recyclerView.setPadding(gap * 3 / 2, itemSize + offsetY + gap, gap * 3 / 2, 0);
                rootLayout.addView(recyclerView);

                addItem(launcher.getResources().getString(R.string.wallpaper));
                icon.setOnClickListener(new ClickListener(this, 13));

                // Two vertical spans give a two-column grid whose items may differ in height.
                RecyclerView.LayoutManager layoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(layoutManager);

                Launcher current = Launcher.instance;
                // Preferences are read only while the in-memory color is still empty, with
                // "00ff00" as the fallback, and the result is cached on the Launcher for later
                // pages.
                if (current.wallpaperColor.equals(""))
                    current.wallpaperColor = current.preferences.getString(R.string.pref_key__wallpaper_color, "00ff00");
                WallpaperAdapter wallpaperAdapter = new WallpaperAdapter(launcher, launcherCopy, wallpaperResIds, itemWidth, screenHeight, current.wallpaperColor, textHex, fontStyle, typeface);
                recyclerView.setAdapter(wallpaperAdapter);

                return rootLayout;
        }
    }

}
