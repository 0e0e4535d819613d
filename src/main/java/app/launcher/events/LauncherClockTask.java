/*
 * Runs one tick of the launcher's status loop. Each run compares the current minute, hour and day
 * with static fields on Launcher and samples connectivity every fifth tick. It then posts
 * LauncherPeriodicTask jobs to the UI thread: id 0 for widget and status refresh, 1 for quote
 * rotation and 2 for photo advance. It finishes by reposting the launcher's statusRunnable at the
 * next whole second of uptime. The posted jobs read the change flags set here through their clock
 * reference.
 */
package app.launcher.events;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.os.SystemClock;
import android.util.Log;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

import app.launcher.util.AppState;
import app.launcher.util.LauncherHelper;

// Background timer for time-based updates
public final class LauncherClockTask implements Runnable {
    /**
     * Valid for the current run only. All three flags are cleared at the start of each run that
     * passes the ready check.
     */
    public boolean dayChanged;
        public boolean hourChanged;
    public final Launcher launcher;
    public boolean minuteChanged;
    public LauncherClockTask(Launcher launcher) {
        this.launcher = launcher;
    }

    @Override
    public final void run() {
        Launcher activity = this.launcher;
        // This early return also skips the repost at the end, so the loop stops until
        // statusRunnable is posted again.
        if (!activity.ready) {
            return;
        }

        long delay;

        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTimeInMillis(System.currentTimeMillis());
    int timeValue = calendarInstance.get(Calendar.MINUTE);
    this.minuteChanged = false;
    this.dayChanged = false;
    this.hourChanged = false;
    // Hour and day are only examined on a new minute, so hourChanged and dayChanged can only be
    // true together with minuteChanged.
    if (timeValue != Launcher.lastMinute) {
            Launcher.lastMinute = timeValue;
        this.minuteChanged = true;
        timeValue = calendarInstance.get(Calendar.HOUR_OF_DAY);
        // The day is only re-read when the hour changes
        int day = Launcher.lastDay;
        if (Launcher.lastHour != timeValue) {
            Launcher.lastHour = timeValue;
            this.hourChanged = true;
            day = calendarInstance.get(Calendar.DAY_OF_MONTH);
        }
        // If the hour did not change, day still equals lastDay and this test fails. Going from
        // 23:59 to 00:00 changes the hour from 23 to 0, which re-reads the day and sets
        // dayChanged.
        if (Launcher.lastDay != day) {
            Launcher.lastDay = day;
            this.dayChanged = true;
        }
    }
    // statusTicks is reset to 0 only by LauncherPeriodicTask job 0. If that job is not posted, the
    // counter stays at 5 or more and all four states are sampled on every run.
    if (++Launcher.statusTicks >= 5) {
            Launcher.sampledWifiOn = LauncherHelper.isWifiEnabled();
            Launcher.sampledAirplaneModeOn = LauncherHelper.isAirplaneModeOn();
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        // A device without a Bluetooth adapter is recorded as Bluetooth off.
        Launcher.sampledBluetoothOn = defaultAdapter == null ? false : defaultAdapter.isEnabled();

            Launcher.sampledMobileDataOn = LauncherHelper.isMobileDataEnabled();
    }
    // The UI job is posted only when something changed or a status sample is waiting. If
    // Launcher.instance is null, nothing is posted.
    if (this.minuteChanged || this.hourChanged || this.dayChanged || Launcher.statusTicks >= 5) {
        Activity current = Launcher.instance;
        if (current != null) {
            current.runOnUiThread(new LauncherPeriodicTask(this, 0));
        }
    }
        // quoteTicks resets only when quote items exist. With none, the counter keeps growing and
        // the list is checked again on every run.
        if(++Launcher.quoteTicks >= 5) {
    if (AppState.getInstance().preferences.items != null && AppState.getInstance().preferences.items.size() > 0) {
        Launcher.quoteTicks = 0;
        String s = "Quotes";
        long minutesSinceChange = TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - activity.preferences.getLong(R.string.pref_key__quotes_last_timestamp, 0L));
        // The interval defaults to 120000 ms, or 2 minutes. If no timestamp is stored, the default
        // of 0 makes the elapsed minutes very large, so the first check rotates at once.
        long changeMinutes = TimeUnit.MILLISECONDS.toMinutes(activity.preferences.getLong(R.string.pref_key__quote_change_time, 120000L));
        Log.d(s, "minutes: " + minutesSinceChange);
        if (minutesSinceChange >= changeMinutes) {
            // The timestamp is written before the job is posted, so the next rotation waits a full
            // interval even if the UI job runs late.
            activity.preferences.putLong(R.string.pref_key__quotes_last_timestamp, System.currentTimeMillis());
            Launcher.instance.runOnUiThread(new LauncherPeriodicTask(this, 1));
        }
    }
        }
        if(++Launcher.photoTicks >= 5) {
    if (AppState.getInstance().pendingList.photoList != null && AppState.getInstance().pendingList.photoList.size() > 0) {
        Launcher.photoTicks = 0;
        long sinceChange = System.currentTimeMillis() - activity.preferences.getLong(R.string.pref_key__photos_last_timestamp, 0L);
        // Once photos exist, this check runs every fifth tick, and a photo advances only when at
        // least 10 seconds have passed since the stored timestamp.
        if (TimeUnit.MILLISECONDS.toSeconds(sinceChange) >= 10) {
            activity.preferences.putLong(R.string.pref_key__photos_last_timestamp, System.currentTimeMillis());
            Launcher.instance.runOnUiThread(new LauncherPeriodicTask(this, 2));
        }
    }
        }

        // Schedule the next run at the start of the next second
        long uptimeMillis = SystemClock.uptimeMillis();
        long uptimeMillis2 = 1000;
        // Computes the delay to the next whole second. At uptime 12345 ms the delay is 1000 - 345
        // = 655, so the next run is posted for 13000.
        long delay2 = uptimeMillis + (delay = uptimeMillis2 - (uptimeMillis % uptimeMillis2));
        Launcher.mainHandler.postAtTime(activity.statusRunnable, delay2);
    }
}
