package app.launcher.util;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.provider.Settings;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.Window;
import android.view.WindowManager;

import com.bumptech.glide.AppLaunchRequest;
import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.customkeyboard.CustomKeyboard;

import java.text.DateFormatSymbols;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.Stack;

import app.lock.PinLockView;
import factory.AppIconFactory;
import icon.AppIconView;
import model.AppInfo;

/** Static UI and system helpers of the launcher. */
public final class LauncherHelper {
    private LauncherHelper() {
    }

    public static final Random random = new Random();

    public static final AppLogger logger = new AppLogger();

    // Weather, settings: true when a network connection is up.
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    // Weather page: a short themed message shown at the bottom of the page content for three seconds.
    public static void showNotice(Launcher launcher, final ViewGroup parent, String message, String themeHex) {
        final TextView notice = new TextView(launcher);
        notice.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // The padding scales with the screen width. A 1080 px screen gives 36 px.
        int padding = launcher.screenWidth / 30;
        notice.setPadding(padding, padding, padding, padding);
        notice.setGravity(Gravity.CENTER);
        notice.setText(message);
        notice.setTextColor(Color.WHITE);
        // The "#80" prefix gives about 50 % alpha. themeHex must be six hex digits without '#', or
        // parseColor throws IllegalArgumentException.
        notice.setBackgroundColor(Color.parseColor("#80" + themeHex));
        parent.addView(notice);
        notice.postDelayed(new Runnable() {
            @Override
            public void run() {
                parent.removeView(notice);
            }
        }, 3000L);
    }

    // A full-size, touch-blocking box with a spinner and a text; bgHex and textHex include the '#'.
    public static RelativeLayout createLoadingView(Launcher launcher, int width, int gap, String text, String bgHex, String textHex) {
        RelativeLayout loadingView = new RelativeLayout(launcher);
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.setBackgroundColor(Color.parseColor(bgHex));
        // Making the view clickable consumes touches, so nothing under the loading view reacts
        // while it is shown.
        loadingView.setClickable(true);
        LinearLayout box = new LinearLayout(launcher);
        RelativeLayout.LayoutParams boxParams = new RelativeLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        boxParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        box.setLayoutParams(boxParams);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.setPadding(gap, gap, gap, gap);
        loadingView.addView(box);
        ProgressBar progressBar = new ProgressBar(launcher);
        // The spinner is a width/8 square, for example 100 px for a width of 800.
        progressBar.setLayoutParams(new LinearLayout.LayoutParams(width / 8, width / 8));
        box.addView(progressBar);
        TextView label = new TextView(launcher);
        label.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        label.setPadding(gap, gap, gap, gap);
        label.setGravity(Gravity.CENTER);
        label.setText(text);
        label.setTextColor(Color.parseColor(textHex));
        box.addView(label);
        return loadingView;
    }

    // Weather: a made-up daily high, 1 to 5 degrees above the current temperature.
    public static int addRandomOffset(int temperature) {
        // nextInt(5) gives 0 to 4, so the offset is 1 to 5.
        return temperature + 1 + random.nextInt(5);
    }

    // Weather: a made-up daily low, 1 to 5 degrees below the current temperature.
    public static int subtractRandomOffset(int temperature) {
        return temperature - 1 - random.nextInt(5);
    }

    // Music player shuffle: a random index in [0, bound).
    public static int randomInt(int bound) {
        // bound must be positive, or nextInt throws IllegalArgumentException.
        return random.nextInt(bound);
    }

    // Alpha prefix of a colour hex: a percentage as two hex digits (10 -> "1A", 20 -> "33", 30 -> "4D").
    public static String percentToHexAlpha(int percent) {
        // The value is rounded, not truncated: 10 gives 25.5, rounded to 26, which is "1A", and 50
        // gives "80". Only 0 to 100 stays two digits. Values above 100 give more.
        return String.format("%02X", Math.round(percent * 255 / 100f));
    }

    // Sliders: a short vibration as the value steps.
    public static void vibrateShort(View view) {
        // Any failure, such as a missing vibration permission, is only logged, so a slider drag
        // never fails because of it.
        try {
            Vibrator vibrator = (Vibrator) view.getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(20);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // A rounded-rectangle background: fill and stroke are hex colours without '#'.
    public static void applyRoundedBackground(View view, String fillHex, String strokeHex, int strokeWidth, int radius) {
        GradientDrawable background = new GradientDrawable();
        background.setShape(GradientDrawable.RECTANGLE);
        background.setColor(Color.parseColor("#" + fillHex));
        background.setStroke(strokeWidth, Color.parseColor("#" + strokeHex));
        background.setCornerRadius(radius);
        view.setBackground(background);
    }

    // The same rounded-rectangle background for a group of views.
    public static void applyGroupBackground(ViewGroup group, String fillHex, String strokeHex, int strokeWidth, int radius) {
        applyRoundedBackground(group, fillHex, strokeHex, strokeWidth, radius);
    }

    // Closes the launcher's own keyboard if it is showing.
    public static void hideCustomKeyboard() {
        if (CustomKeyboard.current != null) {
            CustomKeyboard.current.hide();
        }
    }

    // Asks the system to uninstall the package (it shows its own confirmation).
    public static void uninstallApp(String packageName, String appName) {
        Intent intent = new Intent(Intent.ACTION_DELETE, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    // Starts the app of a launch request (its package's launch activity if no activity is named).
    public static void launchAppFromInfo(AppLaunchRequest request) {
        Intent intent;
        // If no activity is named, the package's launch intent is used. A package with no
        // launchable activity is skipped without notice.
        if (request.activityName == null || request.activityName.isEmpty()) {
            intent = Launcher.instance.getPackageManager().getLaunchIntentForPackage(request.packageName);
            if (intent == null) {
                return;
            }
        } else {
            intent = new Intent(Intent.ACTION_MAIN);
            intent.addCategory(Intent.CATEGORY_LAUNCHER);
            intent.setComponent(new ComponentName(request.packageName, request.activityName));
        }
        // RESET_TASK_IF_NEEDED with NEW_TASK brings an app that is already running forward in its
        // own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        try {
            Launcher.instance.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }

    // Home page: true when the list has an entry at this slot index.
    public static boolean isValidIndex(int index, List list) {
        // A null entry counts as an empty slot.
        return list != null && index >= 0 && index < list.size() && list.get(index) != null;
    }

    // Home page: the icon view of slot "index" of the saved home layout, placed at the spec's offset, with the
    // tap/long-press handler, registered in themeHolder for icon reloads, badges and font changes.
    public static View createAppIconView(List apps, int index, IconSpec spec, int shapeNumber) {
        AppIconView iconView = AppIconFactory.create(Launcher.instance, spec, shapeNumber);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(spec.width, spec.height);
        iconView.setLayoutParams(params);
        iconView.setX(spec.offsetX);
        iconView.setY(spec.offsetY);
        iconView.setIconIndex(index);
        // The index must be valid for apps, as isValidIndex checks, or get throws.
        iconView.setConfiguredApp((AppInfo) apps.get(index));
        LauncherIconListener listener = new LauncherIconListener();
        iconView.setOnClickListener(listener);
        iconView.setOnLongClickListener(listener);
        ViewRefresher holder = Launcher.themeHolder;
        if (holder.views == null) {
            holder.views = new ArrayList();
        }
        holder.views.add(iconView);
        return iconView;
    }

    // Text size in pixels of (base + extra) dp; extra is the user's font-size step.
    public static float dpSumToPx(Context context, int base, int extra) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, base + extra, context.getResources().getDisplayMetrics());
    }

    // Label style: size (sp) plus the user's font-size step, colour hex without '#', typeface and style (0 normal, 1 bold).
    public static void applyTextStyle(TextView textView, int size, int fontSize, String colorHex, Typeface typeface, int style) {
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, size + fontSize);
        textView.setTextColor(Color.parseColor("#" + colorHex));
        textView.setTypeface(typeface, style);
    }

    // Status-bar and navigation-bar colours (hex without '#', with optional alpha).
    public static void setSystemBarColors(String statusBarHex, String navigationBarHex) {
        Window window = Launcher.instance.getWindow();
        // Without this flag, the window ignores the bar colours set below.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.parseColor("#" + statusBarHex));
        window.setNavigationBarColor(Color.parseColor("#" + navigationBarHex));
    }

    // Shows a page or dialog over the pager (Launcher.fragmentHolder) and pushes it on the launcher's view stack.
    public static void showViewOnLauncher(View view, String tag) {
        Launcher launcher = Launcher.instance;
        if (Launcher.viewStack == null) {
            Launcher.viewStack = new Stack();
        }
        view.setTag(tag);
        Launcher.viewStack.push(view);
        // The page is mapped to the current backHandler, so back handling can be traced per page.
        launcher.pageHandlers.put(view, launcher.backHandler);
        // Only the newest page sits in the holder. Earlier ones stay on viewStack only.
        launcher.fragmentHolder.removeAllViews();
        launcher.fragmentHolder.addView(view);
    }

    // Home key / leaving every page: removes all pages and dialogs over the pager and shows the home pager again.
    public static void clearLauncherScreen() {
        Launcher launcher = Launcher.instance;
        if (Launcher.viewStack != null) {
            Launcher.viewStack.clear();
        }
        launcher.fragmentHolder.removeAllViews();
        // The handlers are cleared with the pages, so back presses no longer reach pages that were
        // removed.
        launcher.backHandler = null;
        launcher.pageHandlers.clear();
        if (launcher.appPager != null) {
            launcher.appPager.setVisibility(View.VISIBLE);
        }
        resetSystemBarColors();
    }

    // Tap on a home or folder icon: a locked app first asks for the PIN, any other app starts at once.
    public static void launchAppWithLockCheck(AppLaunchRequest item, View view) {
        HashSet locked = RsaStringDecryptor.verifiedSet;
        // Locked apps are keyed as "activity##package", the same format as launchAppFromKey.
        if (locked != null && locked.contains(item.activityName + "##" + item.packageName)) {
            showViewOnLauncher(new PinLockView().buildLayout(item.packageName, item.activityName, item.label, "launch"), "LOCKED_SCREEN_VIEW");
        } else {
            launchApp(item, view);
        }
    }

    // Widget taps: starts the app of the launch request (the view is the tapped one, or null).
    public static void launchApp(AppLaunchRequest item, View view) {
        launchAppFromInfo(item);
    }

    // Widget taps: starts the app bound to a widget, saved as its key "activity##package".
    public static void launchAppFromKey(String key) {
        // A key without "##" does nothing. Parts after the second are ignored.
        String[] parts = key.split("##");
        if (parts.length < 2) {
            return;
        }
        AppLaunchRequest item = new AppLaunchRequest();
        item.activityName = parts[0];
        item.packageName = parts[1];
        item.isShortcut = false;
        launchApp(item, null);
    }

    // Storage widget tap with no app bound to it: the system storage settings.
    public static void openStorageSettings(Context context) {
        Intent intent = new Intent(Settings.ACTION_INTERNAL_STORAGE_SETTINGS);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // A device without this settings screen throws here, and the tap simply does nothing.
        try {
            context.startActivity(intent);
        } catch (Exception e) {
        }
    }

    // Battery level in percent (0..100), from the system's sticky battery-changed broadcast.
    public static float getBatteryPercent() {
        // With a null receiver, nothing is registered. The call only returns the last sticky
        // battery broadcast.
        Intent battery = Launcher.instance.registerReceiver(null, new android.content.IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        if (battery == null) {
            return 0;
        }
        // The level is scaled by the scale, so 45 of 50 gives 90.0. A missing level reads as 0.
        return battery.getIntExtra(BatteryManager.EXTRA_LEVEL, 0) * 100 / (float) battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100);
    }

    // The given English day name ("Monday") in the current language.
    public static String getLocalizedDayName(String englishDayName) {
        String[] english = DateFormatSymbols.getInstance(Locale.ENGLISH).getWeekdays();
        String[] local = DateFormatSymbols.getInstance().getWeekdays();
        // Matching ignores case, and a name that is not found is returned unchanged. The local
        // names follow the default locale that applyLanguage sets.
        for (int i = 0; i < english.length; i++) {
            if (english[i].equalsIgnoreCase(englishDayName)) {
                return local[i];
            }
        }
        return englishDayName;
    }

    // Temperature dial: a temperature saved in °C shown in °F.
    public static int celsiusToFahrenheit(int celsius) {
        // Integer arithmetic truncates toward zero. 21 °C gives 189 / 5 + 32 = 69, although the
        // exact value is 69.8, and -10 gives 14.
        return celsius * 9 / 5 + 32;
    }

    // Settings rows and the gesture pages: the label of a settings/gesture action key.
    public static String getMenuLabel(Context context, String key) {
        android.content.res.Resources res = context.getResources();
        switch (key) {
            case "WALLPAPER": return res.getString(com.lw.circuituilauncher.R.string.wallpaper);
            case "FONT": return res.getString(com.lw.circuituilauncher.R.string.font_size);
            case "GESTURE": return res.getString(com.lw.circuituilauncher.R.string.gestures);
            case "LANGUAGE": return res.getString(com.lw.circuituilauncher.R.string.language);
            case "HELP": return res.getString(com.lw.circuituilauncher.R.string.help);
            case "KEYBOARD": return res.getString(com.lw.circuituilauncher.R.string.keyboard);
            case "HIDDEN_APPS": return res.getString(com.lw.circuituilauncher.R.string.hiddenApps);
            case "LOCKED_APPS": return res.getString(com.lw.circuituilauncher.R.string.locked_app);
            case "WEATHER": return res.getString(com.lw.circuituilauncher.R.string.weather);
            case "ICONPACK": return res.getString(com.lw.circuituilauncher.R.string.icon_pack);
            case "OPEN_SETTING": return "Open settings";
            case "RS": return "Rate us";
            case "FB": return "Feedback";
            case "PP": return "Privacy policy";
            case "TM": return "Terms of use";
            case "VS": return "Version";
            default: {
                // e.g. THEME_COLOR -> "Theme color"
                String words = key.replace('_', ' ').toLowerCase(java.util.Locale.ENGLISH);
                // An empty key returns an empty label.
                return words.isEmpty() ? words : Character.toUpperCase(words.charAt(0)) + words.substring(1);
            }
        }
    }

    // dp to whole pixels on this screen.
    public static int dpToPixels(float dp) {
        // The cast truncates, so 1.5 dp at density 3 is 4 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Launcher.instance.getResources().getDisplayMetrics());
    }

    // Applies the chosen language (pref_key__language_code, e.g. "fr" or "zh-rCN"; empty = the system's) to the
    // launcher's resources, so that the pages built next use it.
    public static void applyLanguage() {
        Launcher launcher = Launcher.instance;
        String code = IconPackSettings.instance.getString(com.lw.circuituilauncher.R.string.pref_key__language_code, "");
        if (launcher == null || code == null || code.isEmpty()) {
            return;
        }
        // "zh-rCN" splits into "zh" and "CN". "fr" has no region.
        String[] parts = code.split("-r");
        java.util.Locale locale = parts.length > 1 ? new java.util.Locale(parts[0], parts[1]) : new java.util.Locale(parts[0]);
        // This also changes the JVM default locale, which date formatting elsewhere uses.
        java.util.Locale.setDefault(locale);
        android.content.res.Resources res = launcher.getResources();
        android.content.res.Configuration config = new android.content.res.Configuration(res.getConfiguration());
        config.setLocale(locale);
        res.updateConfiguration(config, res.getDisplayMetrics());
    }

    // Height of the system status bar (the pages start below it), 0 if the platform gives none.
    public static int getStatusBarHeight() {
        android.content.res.Resources res = Launcher.instance.getResources();
        // getIdentifier returns 0 when the platform defines no such dimension.
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    // Wallpaper pages: draws a layout (a pattern and its overlays) at the given size into a bitmap.
    public static android.graphics.Bitmap renderLayoutToBitmap(RelativeLayout layout, int width, int height) {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(width, height, android.graphics.Bitmap.Config.ARGB_8888);
        android.graphics.Canvas canvas = new android.graphics.Canvas(bitmap);
        // A detached layout has no size until it is measured and laid out. EXACTLY makes it fill
        // the bitmap.
        layout.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        layout.layout(0, 0, layout.getMeasuredWidth(), layout.getMeasuredHeight());
        layout.draw(canvas);
        return bitmap;
    }

    // Blurred wallpaper: a quarter-size, box-blurred copy (the callers scale it back to the screen size).
    public static android.graphics.Bitmap blurBitmap(android.graphics.Bitmap source) {
        // The work is done at quarter size, at least 1 px per side. A 1080x1920 source blurs at
        // 270x480.
        int w = Math.max(1, source.getWidth() / 4);
        int h = Math.max(1, source.getHeight() / 4);
        android.graphics.Bitmap small = android.graphics.Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        int radius = 6;
        int[] out = new int[w * h];
        // Two passes run, first horizontal and then vertical. Each averages a window of up to 13
        // pixels (radius 6). Near the edges, n counts only the pixels inside, so the average stays
        // unbiased.
        for (int pass = 0; pass < 2; pass++) {
            boolean horizontal = pass == 0;
            int lines = horizontal ? h : w;
            int length = horizontal ? w : h;
            for (int line = 0; line < lines; line++) {
                for (int i = 0; i < length; i++) {
                    int a = 0, r = 0, g = 0, b = 0, n = 0;
                    for (int k = Math.max(0, i - radius); k <= Math.min(length - 1, i + radius); k++) {
                        int c = horizontal ? pixels[line * w + k] : pixels[k * w + line];
                        // The unsigned shift keeps alpha in 0 to 255. A signed shift would turn
                        // opaque pixels negative.
                        a += c >>> 24;
                        r += (c >> 16) & 0xff;
                        g += (c >> 8) & 0xff;
                        b += c & 0xff;
                        n++;
                    }
                    int index = horizontal ? line * w + i : i * w + line;
                    out[index] = ((a / n) << 24) | ((r / n) << 16) | ((g / n) << 8) | (b / n);
                }
            }
            // After the swap, the second pass reads the first pass's output. After both passes,
            // pixels holds the result.
            int[] swap = pixels;
            pixels = out;
            out = swap;
        }
        android.graphics.Bitmap blurred = android.graphics.Bitmap.createBitmap(w, h, android.graphics.Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, w, 0, 0, w, h);
        return blurred;
    }

    // Daily wallpaper change: renders the pattern view on black at the given size, keeps it as files/wallpaper.jpg
    // and sets it as the device wallpaper.
    public static void setViewAsWallpaper(View view, Launcher launcher, int width, int height) {
        RelativeLayout layout = new RelativeLayout(launcher);
        layout.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
        layout.setBackgroundColor(Color.BLACK);
        layout.addView(view);
        android.graphics.Bitmap bitmap = renderLayoutToBitmap(layout, width, height);
        try {
            // Mode 0 is private, and the file is overwritten each time. Setting the wallpaper is
            // tried even if saving fails.
            java.io.FileOutputStream outputStream = launcher.openFileOutput("wallpaper.jpg", 0);
            bitmap.compress(android.graphics.Bitmap.CompressFormat.JPEG, 90, outputStream);
            outputStream.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            android.app.WallpaperManager.getInstance(launcher).setBitmap(bitmap);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Touch handlers: true when the finger moved less than the touch slop between down and up (a tap); the finger
    // lifted after a long press (longPressed, set by GestureHandler.onLongPress) is no tap.
    public static boolean isTapWithinSlop(float downX, float upX, float downY, float upY, boolean longPressed, boolean unusedB) {
        int slop = android.view.ViewConfiguration.get(Launcher.instance).getScaledTouchSlop();
        // Movement equal to the slop still counts as a tap.
        return !longPressed && Math.abs(upX - downX) <= slop && Math.abs(upY - downY) <= slop;
    }

    // Ticker: Wi-Fi switched on.
    public static boolean isWifiEnabled() {
        try {
            android.net.wifi.WifiManager wifiManager = (android.net.wifi.WifiManager) Launcher.instance.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifiManager != null && wifiManager.isWifiEnabled();
        } catch (Exception e) {
            return false;
        }
    }

    // Ticker: airplane mode on.
    public static boolean isAirplaneModeOn() {
        return android.provider.Settings.Global.getInt(Launcher.instance.getContentResolver(), android.provider.Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
    }

    // Ticker: mobile data switched on.
    public static boolean isMobileDataEnabled() {
        return android.provider.Settings.Global.getInt(Launcher.instance.getContentResolver(), "mobile_data", 0) != 0;
    }

    // App info entries (drawer dialog, home icon dialog): the system's details screen of the package.
    public static void openAppDetailsSettings(String packageName) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + packageName));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Launcher.instance.startActivity(intent);
    }

    // The gear, the settings gesture and the overview button: opens the main settings page.
    public static void showSettingsView() {
        showViewOnLauncher(new app.actions.SettingsPage().createView(), "SETTING_VIEW");
    }

    // Folder popup and add-apps screen: the launcher's normal bar colours (clear status bar, nearly clear navigation bar).
    public static void resetSystemBarColors() {
        // The last six digits are the colour and the first two are alpha. "00" is fully clear, and
        // "02" is 2/255.
        setSystemBarColors("00000000", "02000000");
    }

    // Folder: closes the system soft keyboard (e.g. while the folder name was being edited).
    public static void hideSoftKeyboard() {
        android.view.inputmethod.InputMethodManager imm = (android.view.inputmethod.InputMethodManager)
                Launcher.instance.getSystemService(Context.INPUT_METHOD_SERVICE);
        View focus = Launcher.instance.getCurrentFocus();
        if (imm != null) {
            // With nothing focused, the decor view's token is used instead.
            imm.hideSoftInputFromWindow(focus != null ? focus.getWindowToken() : Launcher.instance.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    // Bind-app chooser, "Change app" of a home slot: the slot now opens the chosen app (saved in TAB_APP_INFO and
    // in the launcher's home list), and its icon is redrawn.
    public static void saveIconConfig(AppInfo appInfo, app.launcher.view.LauncherIconView iconView) {
        AppInfo old = iconView.getConfiguredApp();
        // The view must already hold an app. Its iconNo and folderId are kept, so the slot keeps
        // its place and row.
        AppInfo slot = new AppInfo(old.iconNo, appInfo.packageName, appInfo.className, "ICON", null, null);
        database.LauncherDatabaseHelper.INSTANCE.updateAppInfo(slot, old.folderId);
        int index = iconView.getIconIndex();
        // An index outside appList updates only the database and the view.
        if (index >= 0 && index < Launcher.instance.appList.size()) {
            Launcher.instance.appList.set(index, slot);
        }
        iconView.setConfiguredApp(slot);
        iconView.invalidate();
    }
}
