package com.lw.circuituilauncher;

import android.content.Intent;
import android.graphics.Typeface;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.lw.circuituilauncher.util.ConsentManager;
import com.lw.circuituilauncher.util.CustomViewPager;
import com.sothree.slidinguppanel.SlidingUpPanelLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Stack;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicBoolean;

import allapps.AllAppsList;
import allapps.MenuClickListener;
import app.homescreen.HomeScreenBuilder;
import app.launcher.events.AdInitializationListener;
import app.launcher.events.InterstitialLoadCallback;
import app.launcher.events.LauncherClickListener;
import app.launcher.events.LauncherClockTask;
import app.launcher.events.LauncherPagerAdapter;
import app.launcher.events.LauncherRestartTask;
import app.launcher.events.PanelAnimationListener;

import app.launcher.util.AppListLoader;
import app.launcher.util.AppListManager;
import app.launcher.util.AppState;
import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.launcher.util.ViewRefresher;
import app.player.MusicPlayer;
import database.LauncherDatabaseHelper;
import model.AppInfo;
import navigation.BackHandler;

/** The home-screen activity: builds the pager with the home page and the app drawer, and loads the apps. */
public class Launcher extends AppCompatActivity {
    public static Launcher instance;
    public static ViewRefresher themeHolder;
    public static Handler mainHandler;
    /**
     * There is one worker, so background jobs such as the app-list load run one at a time, in the
     * order submitted.
     */
    public static final ExecutorService singleThreadExecutor = Executors.newSingleThreadExecutor();
    /**
     * This stays "NOT_SET" until onCreate stores a new random id; every created launcher gets its
     * own id.
     */
    public static String sessionId = "NOT_SET";
    public static LauncherDatabaseHelper databaseHelper;

    // Ticker state (LauncherClockTask): last minute, hour and day of month seen, and the tick counters of the
    // status sample (every 5 ticks), the quote rotation and the photo slideshow. -1: nothing seen yet.
    public static int lastMinute = -1;
    public static int lastHour = -1;
    public static int lastDay = -1;
    public static int statusTicks;
    public static int quoteTicks;
    public static int photoTicks;
    // Status sampled by the ticker: Wi-Fi on, airplane mode on, Bluetooth on, mobile data on.
    public static boolean sampledWifiOn;
    public static boolean sampledAirplaneModeOn;
    public static boolean sampledBluetoothOn;
    public static boolean sampledMobileDataOn;
    // Status as shown on the home page (brought in line with the samples by LauncherPeriodicTask).
    public static boolean wifiConnected;
    public static boolean airplaneModeOn;
    public static boolean bluetoothEnabled;
    public static boolean mobileDataOn;

    public String packageName;
    public String themeName;
    public String databaseName = "circuit_launcher.db";
    public IconPackSettings preferences;
    public List<AppInfo> appList = new ArrayList<>();
    public List<View> pageViews = new ArrayList<>();
    public int pageSlot;
    public CustomViewPager appPager;
    public LauncherPagerAdapter pagerAdapter;
    public HomeScreenBuilder launcherConfig;
    // The launcher's window content: the pager, the backdrop of the settings panel and the banner ad's place.
    public RelativeLayout launcherLayout;
    public View backgroundSettingView;
    // DOCK theme: the slide-up all-apps panel, its content, its controller and the height of its visible strip.
    public SlidingUpPanelLayout slidingPanel;
    public RelativeLayout overlayLayout;
    public AllAppsList panelController;
    public int wallpaperTopOffset;
    // Slide-up panel position: 0 collapsed, 1 expanded, in between while dragging.
    public float scaleFactor;
    public int wallpaperNumber = -1;
    // Wallpaper pages: the applied pattern's colour ("" until read from prefs) and its darkness (2-hex alpha, "" until read).
    public String wallpaperColor = "";
    public String wallpaperDarkness = "";
    // Font-size page: the size step 0..4 (-1 until read from prefs), the label colour, and the home labels it refreshes.
    public int fontSize = -1;
    public String fontColor = "FFFFFF";
    public android.widget.TextView primaryLabel;
    public android.widget.TextView secondaryLabel;
    public android.widget.TextView tertiaryLabel;
    // Theme colours, hex RRGGBB without '#'.
    public String themeColor = "01b3e9";
    public String secondaryColor = "01b3e9";
    public String tertiaryColor = "01b3e9";
    // Theme-colour page (gallery.ThemeColorPage): the presets it offers, each {primary, secondary, tertiary}.
    public final List<String[]> themeColorPresets = java.util.Arrays.asList(
            new String[]{"01b3e9", "0077b6", "90e0ef"},
            new String[]{"ff2d55", "c9184a", "ff8fa3"},
            new String[]{"0bd318", "2b9348", "aacc00"},
            new String[]{"ffcd02", "f0a30a", "ffe066"},
            new String[]{"c86edf", "7b2cbf", "e0aaff"},
            new String[]{"ff6600", "d35400", "ffa62b"},
            new String[]{"01fdd7", "00b4a0", "8affec"},
            new String[]{"ff0000", "a4161a", "ff758f"},
            new String[]{"4d79ff", "3a0ca3", "a0c4ff"},
            new String[]{"cccccc", "808080", "f5f5f5"});
    // Ads and consent (the SDKs are stand-ins here): the loaded interstitial, a load in flight, the banner's place.
    public InterstitialAd interstitialAd;
    public boolean adRequested;
    public FrameLayout adLayout;
    public final AtomicBoolean consentRequested = new AtomicBoolean(false);
    public ConsentManager interstitialHolder;
    public int screenWidth;
    public int screenHeight;
    public int unitMargin;
    public Typeface currentTypeface = Typeface.DEFAULT;
    public boolean ready;
    public Runnable statusRunnable;

    // Pages and dialogs shown over the pager (LauncherHelper.showViewOnLauncher), the stack of those views, and the
    // one that handles Back/Home.
    public RelativeLayout fragmentHolder;
    /**
     * Raw and static, it outlives the activity, which is why onCreate resets it.
     */
    public static Stack viewStack;
    public BackHandler backHandler;
    // The back handler each page had when it was shown, given back to it when the pages above it are popped.
    public final java.util.Map<View, BackHandler> pageHandlers = new java.util.HashMap<>();
    // Size of the app icon shown in the icon long-press dialogs.
    public int iconShapeWidth;
    // App drawer layout: "GRID_TYPE" or "LIST_TYPE" (pref selected_app_list_type), null until first read.
    public String appListType;
    // Notification badges show the count (pref notification_type, default on) rather than a plain dot.
    public boolean notificationType = true;
    // Shape of the app-list icons (pref icon_shape_number, default 1).
    public int iconShapeNumber = 1;
    // Icon-pack page: pref dark_mode, read once it is needed ("+" swatch tint).
    public boolean darkModeCached;
    // Photo slideshow (launcher.ui.PhotoSlideshow) and the gallery photo tiles: the photos of the database's gallery
    // table (reloaded from it when empty), and the tiles' image-request counter, reset when a photo is removed.
    public ArrayList<android.net.Uri> galleryImages = new ArrayList<>();
    public static final java.util.concurrent.atomic.AtomicInteger requestCounter = new java.util.concurrent.atomic.AtomicInteger();
    // Run after the device-credential check (onActivityResult request 241), e.g. the hidden-apps page loading its list.
    public Runnable pendingAction;
    // Settings entries: the store id of the ad-free app, and the RSA-encoded privacy-policy / terms URLs
    // (RsaStringDecryptor.decryptRsa); the encoded values are not part of the sources, so they stay empty.
    public String removeAdsPackage = "";
    public String encodedPpUrl = "";
    public String encodedTmUrl = "";

    /**
     * The value is read once and then cached; a later change of the pref is only seen after
     * appListType is set back to null.
     */
    public String getAppListType() {
        if (appListType == null) {
            appListType = preferences.getString(R.string.pref_key__selected_app_list_type, "GRID_TYPE");
        }
        return appListType;
    }

    public Typeface getCurrentTypeface() {
        return currentTypeface;
    }

    // Google's public test interstitial unit (the ads SDK is a stand-in that serves nothing).
    public static final String INTERSTITIAL_AD_UNIT_ID = "ca-app-pub-3940256099942544/1033173712";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This is set first because the helpers created below read Launcher.instance.
        instance = this;
        mainHandler = new Handler(Looper.getMainLooper());
        packageName = getPackageName();
        themeName = packageName;

        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
        // For a 1080 × 2400 screen, unitMargin is 10, iconShapeWidth is 216 and wallpaperTopOffset
        // is 300.
        unitMargin = screenWidth / 100;
        iconShapeWidth = screenWidth / 5;

        wallpaperTopOffset = screenHeight / 8;

        // IconPackSettings and LauncherDatabaseHelper read Launcher.instance (packageName, databaseName) and
        // MyApplication.instance in their static initialisers: both are set by now.
        preferences = IconPackSettings.instance;
        // The language chosen on the language page, before any view is built.
        LauncherHelper.applyLanguage();
        // The theme-colour preset chosen on the theme-colour page (ThemeColorApplyTask saves it).
        themeColor = preferences.getString(R.string.pref_key__theme_color, themeColor);
        secondaryColor = preferences.getString(R.string.pref_key__secondary_color, secondaryColor);
        tertiaryColor = preferences.getString(R.string.pref_key__tertiary_color, tertiaryColor);
        databaseHelper = LauncherDatabaseHelper.INSTANCE;
        // the locked apps (TAB_LOCKED_APPS) that ask for the PIN before they launch or uninstall
        RsaStringDecryptor.verifiedSet = databaseHelper.getLockedAppKeys();
        List<AppInfo> desktopItems = databaseHelper.getDesktopItems();
        // A null result from the database becomes an empty list, so appList is never null.
        appList = desktopItems == null ? new ArrayList<AppInfo>() : desktopItems;
        AppState.instance = new AppState(this);
        themeHolder = ViewRefresher.instance;
        interstitialHolder = new ConsentManager(this);

        launcherConfig = new HomeScreenBuilder(this, IconPackSettings.instance);

        launcherLayout = new RelativeLayout(this);
        launcherLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        appPager = new CustomViewPager(this, null);
        appPager.setId(View.generateViewId());
        appPager.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        pagerAdapter = new LauncherPagerAdapter(this);
        appPager.setAdapter(pagerAdapter);
        RsaStringDecryptor.prefs = pagerAdapter;
        launcherLayout.addView(appPager);

        // The overview over the shrunk pager (shrinkPager): a tap beside its buttons restores the pager (0); the
        // buttons open the theme-colour page (1), the wallpaper page (2) and the settings (3).
        RelativeLayout overview = new RelativeLayout(this);
        overview.setOnClickListener(new LauncherClickListener(this, 0));
        android.widget.LinearLayout overviewButtons = new android.widget.LinearLayout(this);
        // For a 2400 px screen the button bar is 200 px high; weight 1 with width 0 splits it
        // evenly among the buttons.
        RelativeLayout.LayoutParams buttonsParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight / 12);
        buttonsParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        overviewButtons.setLayoutParams(buttonsParams);
        int[] overviewLabels = {R.string.theme_color, R.string.wallpaper, R.string.settings};
        for (int i = 0; i < overviewLabels.length; i++) {
            android.widget.TextView button = new android.widget.TextView(this);
            button.setLayoutParams(new android.widget.LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0F));
            button.setGravity(android.view.Gravity.CENTER);
            button.setText(overviewLabels[i]);
            LauncherHelper.applyTextStyle(button, 14, getFontSize(), "FFFFFF", currentTypeface, 1);
            // The buttons take codes 1 to 3 in the order of overviewLabels; 0 is reserved for the
            // tap beside them.
            button.setOnClickListener(new LauncherClickListener(this, i + 1));
            overviewButtons.addView(button);
        }
        overview.addView(overviewButtons);
        backgroundSettingView = overview;
        backgroundSettingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The overview stays hidden until shrinkPager's listener shows it.
        backgroundSettingView.setVisibility(View.GONE);
        launcherLayout.addView(backgroundSettingView);

        fragmentHolder = new RelativeLayout(this);
        fragmentHolder.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Children added later draw on top, so pages sit above the pager and the overview, and the
        // banner's place sits above the pages.
        launcherLayout.addView(fragmentHolder);
        // a recreated launcher starts on home: the pages of the one before it are gone with it
        viewStack = null;

        adLayout = new FrameLayout(this);
        RelativeLayout.LayoutParams adParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        adParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        adLayout.setLayoutParams(adParams);
        launcherLayout.addView(adLayout);
        setContentView(launcherLayout);

        sessionId = UUID.randomUUID().toString();
        preferences.putString(R.string.pref_key__session_id, sessionId);
        // The app list loads off the main thread.
        singleThreadExecutor.submit(new AppListLoader(AppListManager.instance, 1));

        statusRunnable = new LauncherClockTask(this);
        // a created launcher (also after recreate()) has seen no minute, hour or day yet: its first tick draws them
        lastMinute = lastHour = lastDay = -1;
        // ready is set before the ticker's first post; onDestroy clears it and removes the pending
        // run.
        ready = true;
        mainHandler.post(statusRunnable);

        MobileAds.initialize(this, new AdInitializationListener());
        mainHandler.post(new LauncherRestartTask(this, 1));
    }

    // Back: the page or dialog on top handles it (Launcher.backHandler); otherwise (false) its page, if it did not
    // close itself, is popped.
    @Override
    public void onBackPressed() {
        // The top page is captured before the handler runs, so a handler that closes its own page
        // is not popped a second time. The pop happens only if that same view is still on top.
        Object top = viewStack == null || viewStack.isEmpty() ? null : viewStack.peek();
        if ((backHandler == null || !backHandler.onBackPressed()) && top != null && !viewStack.isEmpty() && viewStack.peek() == top) {
            popBackStack();
        }
    }

    // Home while the launcher is in front: the page or dialog on top handles it, otherwise every page is closed.
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // With no page shown there is nothing to clear.
        if ((backHandler == null || !backHandler.onHomePressed()) && viewStack != null && !viewStack.isEmpty()) {
            LauncherHelper.clearLauncherScreen();
        }
    }

    @Override
    protected void onDestroy() {
        ready = false;
        mainHandler.removeCallbacks(statusRunnable);
        super.onDestroy();
    }

    // 241: the device-credential check of the hidden-apps page; on success the pending action runs (loads its list).
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 241) {
            if (resultCode == RESULT_OK && pendingAction != null) {
                pendingAction.run();
            }
            // The pending action is cleared whatever the result, so a cancelled check never runs
            // it later.
            pendingAction = null;
        }
        // These checks are independent; each request code appears in only one of them.
        if (requestCode == REQUEST_PICK_IMAGES && resultCode == RESULT_OK && data != null) {
            onImagesPicked(data);
        }
        if (requestCode == REQUEST_PICK_WALLPAPER && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setWallpaperFromImage(data.getData());
        }
    }

    // The request code of openImagePicker.
    public static final int REQUEST_PICK_IMAGES = 242;

    // GALLERY row: the system picker for one or more images (the photo slideshow).
    public static void openImagePicker() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        instance.startActivityForResult(intent, REQUEST_PICK_IMAGES);
    }

    // The picked images are kept (readable across restarts) in the gallery table and in galleryImages, which the
    // photo slideshow reads.
    public void onImagesPicked(Intent data) {
        ArrayList<android.net.Uri> picked = new ArrayList<>();
        // Several picks arrive as ClipData and a single pick as getData; with neither, nothing is
        // kept.
        if (data.getClipData() != null) {
            for (int i = 0; i < data.getClipData().getItemCount(); i++) {
                picked.add(data.getClipData().getItemAt(i).getUri());
            }
        } else if (data.getData() != null) {
            picked.add(data.getData());
        }
        for (android.net.Uri uri : picked) {
            try {
                // A persistable grant keeps the uri readable after a restart; without one the uri
                // is still stored.
                getContentResolver().takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
            } catch (Exception e) {
                // not a persistable grant: the uri is kept anyway
            }
            android.content.ContentValues values = new android.content.ContentValues();
            values.put("uri", uri.toString());
            databaseHelper.writableDb.insert("gallery", null, values);
            galleryImages.add(uri);
        }
    }

    // The request code of openWallpaperPicker.
    public static final int REQUEST_PICK_WALLPAPER = 243;

    // The wallpaper grid's "select from gallery" (item 0): the system picker for one image, which becomes the wallpaper.
    public void openWallpaperPicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_PICK_WALLPAPER);
    }

    // The picked image is kept as files/wallpaper.jpg, like an applied pattern, and set as the device wallpaper.
    public void setWallpaperFromImage(android.net.Uri uri) {
        // Any failure, such as an unreadable uri or an image that does not decode, is caught and
        // only logged.
        try (java.io.InputStream in = getContentResolver().openInputStream(uri)) {
            android.graphics.Bitmap bitmap = android.graphics.BitmapFactory.decodeStream(in);
            // Mode 0 is MODE_PRIVATE, which replaces any earlier wallpaper.jpg.
            try (java.io.FileOutputStream out = openFileOutput("wallpaper.jpg", 0)) {
                bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, out);
            }
            android.app.WallpaperManager.getInstance(this).setBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 23: the music player's audio permission; once granted it loads the songs again.
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // grantResults can be empty when the request is cancelled. With no player showing, nothing
        // is reloaded.
        if (requestCode == 23 && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED
                && MusicPlayer.current != null) {
            MusicPlayer.current.loadSongs();
        }
    }

    // Back from a page or dialog shown by LauncherHelper.showViewOnLauncher: drops the top view and shows the one
    // below it; with none left the home pager is back in front.
    public void popBackStack() {
        if (viewStack != null && !viewStack.isEmpty()) {
            // The handler entry leaves with its view, so the map never keeps popped pages.
            pageHandlers.remove(viewStack.pop());
        }
        // The holder shows one page at a time: it is emptied, then the new top is added back.
        fragmentHolder.removeAllViews();
        if (viewStack != null && !viewStack.isEmpty()) {
            fragmentHolder.addView((View) viewStack.peek());
            // The page below gets back the handler it had when it was shown.
            backHandler = pageHandlers.get(viewStack.peek());
        } else {
            LauncherHelper.clearLauncherScreen();
        }
    }

    // Colour (hex without '#') of the notification badges on app icons: the theme colour.
    public String getNotificationColor() {
        return getThemeColor();
    }

    public String getThemeColor() {
        return themeColor;
    }

    public String getSecondaryColor() {
        return secondaryColor;
    }

    public String getTertiaryColor() {
        return tertiaryColor;
    }

    /**
     * The field and the pref are updated together.
     */
    public void setWallpaperColor(String color) {
        wallpaperColor = color;
        preferences.putString(R.string.pref_key__wallpaper_color, color);
    }

    // The dark overlay of the applied wallpaper as a 2-hex alpha ("00" = none, up to "B3").
    public String getWallpaperDarkness() {
        // null or "" means not read yet; an unset pref reads as "00".
        if (wallpaperDarkness == null || wallpaperDarkness.equals("")) {
            wallpaperDarkness = preferences.getString(R.string.pref_key__wallpaper_darkness, "00");
        }
        return wallpaperDarkness;
    }

    public boolean isBlurWallpaperApplied() {
        return preferences.getBoolean(R.string.pref_key__is_blur_wallpaper_applied, false);
    }

    // The user's font-size step (0..4), added to every label size.
    public int getFontSize() {
        // -1 means unread; an unset pref reads as step 0.
        if (fontSize < 0) {
            fontSize = preferences.getInt(R.string.pref_key__font_size, 0);
        }
        return fontSize;
    }

    // Leaving the language page after a new choice: applies the locale and recreates the launcher in it.
    public void onLanguageChanged() {
        preferences.putBoolean(R.string.pref_key__is_language_changed, false);
        app.launcher.util.LauncherHelper.applyLanguage();
        // Pages are closed before recreate, and the new activity builds its views in the applied
        // locale.
        LauncherHelper.clearLauncherScreen();
        recreate();
    }

    public void setWallpaperNumber(int number) {
        wallpaperNumber = number;
        preferences.putInt(R.string.pref_key__wallpaper_number, number);
    }

    // Loads an interstitial unless one is loaded or loading; InterstitialLoadCallback keeps the result.
    public void loadInterstitialAd() {
        // A load in flight or an ad already loaded blocks a new request.
        if (adRequested || interstitialAd != null) {
            return;
        }
        adRequested = true;
        InterstitialAd.load(this, INTERSTITIAL_AD_UNIT_ID, new AdRequest.Builder().build(), new InterstitialLoadCallback(this));
    }

    // Shows the loaded interstitial, if any (AdFullScreenCallback clears it when it closes); with none, nothing happens.
    public void showInterstitialAd() {
        if (interstitialAd != null) {
            interstitialAd.show(this);
        }
    }

    // Hides the banner ad's place (while a page dialog or the colour dialog is up).
    public void hideAdView() {
        if (adLayout != null) {
            adLayout.setVisibility(View.GONE);
        }
    }

    // Shows the banner ad's place again.
    public void refreshAdView() {
        if (adLayout != null) {
            adLayout.setVisibility(View.VISIBLE);
        }
    }

    // Home gestures (ActionTarget callbacks: 1 swipe up, 2 swipe down, 3 swipe left, 4 swipe right, 5 double tap):
    // runs the action chosen for the gesture on the gesture settings page, a settings-menu key or OPEN_SETTING
    // (the default). Swipe left/right have no setting.
    public void runGestureShortcut(int gesture) {
        int key;
        switch (gesture) {
            case 1:
                key = R.string.pref_key__swipe_up_shortcut;
                break;
            case 2:
                key = R.string.pref_key__swipe_down_shortcut;
                break;
            case 5:
                key = R.string.pref_key__double_tap_shortcut;
                break;
            default:
                return;
        }
        // An unset pref means OPEN_SETTING.
        String action = preferences.getString(key, "OPEN_SETTING");
        if ("OPEN_SETTING".equals(action)) {
            LauncherHelper.showSettingsView();
        } else {
            // Any other action runs through the settings-menu listener with the action as its key,
            // with no view.
            new MenuClickListener(4, null, action).onClick(null);
        }
    }

    // Long-press on a home widget: the pager shrinks into the overview; PanelAnimationListener tints it, shows
    // backgroundSettingView and blocks icon taps until restorePagerScale().
    public static void shrinkPager() {
        // The pager scales to 80% about its centre, so 1080 × 2400 becomes 864 × 1920.
        // setFillAfter keeps it shrunk after the animation ends.
        ScaleAnimation animation = new ScaleAnimation(1.0F, 0.8F, 1.0F, 0.8F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200);
        animation.setFillAfter(true);
        animation.setAnimationListener(new PanelAnimationListener(true));
        instance.appPager.startAnimation(animation);
    }

    // Overview button 0: the pager back to full size.
    public static void restorePagerScale() {
        ScaleAnimation animation = new ScaleAnimation(0.8F, 1.0F, 0.8F, 1.0F,
                Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
        animation.setDuration(200);
        // There is no fill-after here, so when the animation ends the pager draws at its own full
        // size.
        animation.setAnimationListener(new PanelAnimationListener(false));
        instance.appPager.startAnimation(animation);
    }
}
