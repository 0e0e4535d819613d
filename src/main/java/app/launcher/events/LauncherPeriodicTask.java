/*
 * Runs jobs that LauncherClockTask posts to the UI thread, with taskId selecting the job. Job 0
 * uses the clock task's change flags to refresh the clock, storage, memory and date widgets. It
 * can also replace the wallpaper with a random pattern at most once per calendar day, and on a
 * status tick it copies the sampled connectivity states and updates the battery gauge. Job 1
 * advances the stored quote index and passes each preference item to PolarMath.process. Any other
 * id advances the pending photo. Widgets come from Launcher.themeHolder slots and are cast to
 * concrete gauge types, so each non-null slot must hold that type.
 */
package app.launcher.events;

import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;
import java.util.Random;

import buttons.ButtonTheme;
import drawer.DrawerView;
import grid.GridLayoutView;
import ui.gauge.BatteryGaugeView;
import ui.gauge.ClockView2;
import ui.gauge.DialWidget;
import ui.gauge.MemoryGauge;
import ui.gauge.StorageGaugeView;
import app.icons.IconFactory;
import geometry.PolarMath;
import folder.FolderView;
import data.quotes.Quote;
import data.quotes.QuoteRepository;
import dock.DockView;
import config.AppConfig;
import app.launcher.util.AppLogger;
import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;

// Timed task executor
public final class LauncherPeriodicTask implements Runnable {
    /**
     * 0 means widget and status refresh, 1 means quote rotation, and anything else means photo
     * advance.
     */
    public final int taskId;
    /**
     * Supplies the minute, hour and day flags and the Launcher whose preferences are used.
     */
    public final LauncherClockTask clock;

    public LauncherPeriodicTask(LauncherClockTask clock, int taskId) {
        this.taskId = taskId;
        this.clock = clock;
    }

    @Override
    public final void run() {
        switch (this.taskId) {
            // Handle wallpaper changes and system status updates
            case 0:
                LauncherClockTask ref = clock;
                int limit;

                // Minute changed: refresh the clock widget
                if(ref.minuteChanged) {
                    DrawerView digitalclock = Launcher.themeHolder.drawer;
                    if (digitalclock != null) {
                        // The time updates even while the view is detached; only the redraw waits
                        // for attachment.
                        ClockView2 d = ((ClockView2) digitalclock);
                        d.updateTime();
                        if (d.attached) d.invalidate();
                    }
                }
                // Hour changed: Refresh Storage and Memory
                if(ref.hourChanged) {
                    DockView dockView = Launcher.themeHolder.dock;
                    if (dockView != null) {
                        StorageGaugeView d = ((StorageGaugeView)  dockView);
                        d.refreshStorage();
                        if (d.attached) d.invalidate();
                    }
                    FolderView folderView = Launcher.themeHolder.folder;
                    if (folderView != null) {
                        MemoryGauge d = ((MemoryGauge)  folderView);
                        d.updateUsage();
                        if (d.attached) d.invalidate();
                    }
                }
                // Day changed: Refresh Calendar and check wallpaper change rules
                if(ref.dayChanged) {
                    GridLayoutView digitalclock = Launcher.themeHolder.grid;
                    if (digitalclock != null) {
                        DialWidget d = ((DialWidget)  digitalclock);
                        d.updateDate();
                        if (d.isAttached) d.invalidate();
                    }
                    // refreshCards runs on every day change, whether or not the grid slot is set.
                    Launcher.themeHolder.refreshCards();

                    Launcher activity = ref.launcher;
                    // Wallpaper replacement is opt-in through a boolean preference that defaults
                    // to false.
                    if (activity.preferences.getBoolean(R.string.pref_key__wallpaper_change,false)) {
                        String formattedDate;
                        // The stored date is only written after the wallpaper is set. Comparing
                        // dd/MM/yyyy strings therefore limits the change to once per calendar day.
                        SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy", Locale.getDefault());
                        formattedDate = sdf.format(new Date());
                        String datevalue = "03/05/2023";
                        // If no date is stored, a fixed default string is used for the comparison.
                        String currentDate2 = activity.preferences.getString(R.string.pref_key__wallpaper_change_date,datevalue);
                        if(!formattedDate.equals(currentDate2)) {

                            AppLogger logger = LauncherHelper.logger;
                            // nextInt(129) picks a pattern number from 0 to 128 inclusive.
                            int num = new Random().nextInt(129);

                            String themeColor = Launcher.instance.getThemeColor();
                            // The chosen number is recorded on the launcher before the view is
                            // built, even when the fallback below ends up being used.
                            Launcher.instance.setWallpaperNumber(num);
                            // Wallpaper Start
                            View view;
                            RelativeLayout.LayoutParams layoutParams;
                            DisplayMetrics metrics = new DisplayMetrics();
                            activity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
                            int width = metrics.widthPixels;
                            int height = metrics.heightPixels;
                            // This is integer division. A 1080 by 2400 screen gives 0, so newWidth
                            // equals width. A 2400 by 1080 screen gives 2, so newWidth is width
                            // plus twice the status bar height.
                            int aspectRatio = width / height;
                            // The height is extended by the status bar height, for example 2400 +
                            // 63 = 2463 px.
                            int newHeight = LauncherHelper.getStatusBarHeight() + height;
                            int newWidth = LauncherHelper.getStatusBarHeight() * aspectRatio + width;
                            try {
                                view = IconFactory.createPattern(num, activity,newWidth, newHeight, themeColor, -1, false);
                                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(newWidth, newHeight);
                                view.setLayoutParams(layoutParams2);
                                view.setBackgroundColor(0);
                                LauncherHelper.setViewAsWallpaper(view, activity,newWidth, newHeight);
                            } catch (Exception ignored) {
                                // Any exception while building or setting pattern num falls back
                                // to pattern 1, with the -1 argument replaced by 0. An exception
                                // in the fallback itself propagates out of run.
                                view = IconFactory.createPattern(1, activity,newWidth, newHeight, themeColor, 0, false);
                                layoutParams = new RelativeLayout.LayoutParams(newWidth, newHeight);
                                view.setLayoutParams(layoutParams);
                                view.setBackgroundColor(0);
                                LauncherHelper.setViewAsWallpaper(view, activity,newWidth, newHeight);
                            }
                            // Saved only after a wallpaper was set. If the fallback throws, no
                            // date is saved and the change is tried again on the next day change.
                            activity.preferences.putString(R.string.pref_key__wallpaper_change_date,formattedDate);

                        }
                    }

                }
                // Every 5 cycles: sync status toggles and the battery gauge
                if(Launcher.statusTicks >= 5) {
                    // This resets the same static counter that LauncherClockTask increments, which
                    // restarts its five-tick count.
                    Launcher.statusTicks = 0;
                    // Flipping only when the values differ leaves each field equal to its sample.
                    // For example, wifiConnected false with sampledWifiOn true becomes true.
                    if(Launcher.wifiConnected != Launcher.sampledWifiOn){
                        Launcher.wifiConnected = !Launcher.wifiConnected;
                    }
                    if(Launcher.airplaneModeOn != Launcher.sampledAirplaneModeOn){
                        Launcher.airplaneModeOn = !Launcher.airplaneModeOn;
                    }
                    if(Launcher.bluetoothEnabled != Launcher.sampledBluetoothOn){
                        Launcher.bluetoothEnabled = !Launcher.bluetoothEnabled;
                    }
                    if(Launcher.mobileDataOn != Launcher.sampledMobileDataOn){
                        Launcher.mobileDataOn = !Launcher.mobileDataOn;
                    }
                    ButtonTheme battery = Launcher.themeHolder.search;
                    if (battery != null) {
                        BatteryGaugeView d = ((BatteryGaugeView)  battery);
                        // The percent is truncated to an int. The sweep is the percent times 3.6
                        // degrees, so 50 gives 180 and 100 gives a full 360.
                        limit = (int) LauncherHelper.getBatteryPercent();
                        d.percent = limit;
                        d.sweepLimit = d.percent * 3.6F;
                        if (d.attached) d.invalidate();
                    }
                }
                return;
            case 1:
                AppConfig preferences = AppState.getInstance().preferences;
                int intValue = AppState.getInstance().settings.getInt(R.string.pref_key__quotes_index, 0);
                ArrayList<Quote> it2 = QuoteRepository.quotes;
                // Quotes load lazily when the list is null or empty. If the list is still empty
                // after loading, the index becomes 0 and get(0) below throws.
                if (it2 == null || it2.size() <= 0) {
                    QuoteRepository.loadQuotes();
                }
                ArrayList<Quote> arrayList = QuoteRepository.quotes;
                // The index advances and wraps. With 10 quotes, a stored index of 9 becomes 10,
                // which resets to 0.
                int intValue2 = intValue + 1;
                if (intValue2 >= arrayList.size()) {
                    intValue2 = 0;
                }
                // The new index is saved before the quote is read.
                AppState.getInstance().settings.putInt(R.string.pref_key__quotes_index, intValue2);
                String quote = arrayList.get(intValue2).text;
                String author = arrayList.get(intValue2).author;
                // Each configured item is passed to PolarMath.process in turn.
                Iterable iterable = preferences.items;
                for (Object item : iterable) {
                    PolarMath.process(item);
                }
                return;
            default:
                // Every id other than 0 and 1 advances the pending photo list.
                AppState.getInstance().pendingList.advancePhoto();
                return;
        }
    }
}
