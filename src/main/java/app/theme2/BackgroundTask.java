/*
 * Runs one of five launcher jobs as an AsyncTask, with the integer mode picking both the job and
 * the type the stored controller is cast to. The usual AsyncTask order holds: onPreExecute on the
 * UI thread prepares state or shows a progress card, doInBackground on a worker thread queries or
 * applies, and onPostExecute on the UI thread updates views. Mode 1 loads device audio into a
 * MusicPlayer playlist and starts playback; modes 2 and 4 list launcher activities for an
 * ActionTarget or SettingsPage and then build their adapters; modes 3 and 5 apply a keyboard or
 * wallpaper behind a progress card and then show an applied state. doInBackground returns null in
 * every mode, so results travel between phases through the controller's own fields, such as the
 * playlist or apps list.
 */
package app.theme2;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Gravity;
import app.player.MusicPlayer;
import app.player.Song;
import app.ui.ArrowIconView;
import app.util.Helpers;
import app.actions.GlowIconView;
import app.bindapp.AppListAdapter;
import model.AppInfo;
import app.hiddenapps.ActionTarget;
import app.ui.settings.KeyboardScreen;
import app.ui.settings.SettingsPage;
import app.sorting.ItemComparator;
import app.wallpaper.WallpaperClickHandler;
import app.wallpaper.WallpaperPage;
import database.LauncherDatabaseHelper;
import app.launcher.util.AppLabelComparator;
import app.launcher.util.IconSpec;
import app.launcher.util.LauncherHelper;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.TypedArray;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;
import com.lw.circuituilauncher.customkeyboard.KeyboardFactoryUpdateThemeColor;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * An AsyncTask instance can be executed only once, so each load or apply needs a new
 * BackgroundTask.
 */
public final class BackgroundTask extends AsyncTask {
    /**
     * Mode values are 1 for MusicPlayer, 2 for ActionTarget, 3 for KeyboardScreen, 4 for
     * SettingsPage and 5 for WallpaperPage. Several switches send unknown values to their default
     * branch, which in doInBackground and onPostExecute treats them like mode 5.
     */
    public int mode;
    /**
     * Held as Object and cast in each lifecycle method to the type the mode expects. If the mode
     * and controller do not match, the first cast throws ClassCastException, which for modes 1 to
     * 5 happens in onPreExecute.
     */
    public final Object controller;

    /**
     * Playlist loading uses mode 1.
     */
    public BackgroundTask(MusicPlayer musicPlayer) {
        this(musicPlayer, 1);
    }

    /**
     * Settings app list uses mode 4.
     */
    public BackgroundTask(SettingsPage settingsPage) {
        this(settingsPage, 4);
    }

    /**
     * Wallpaper apply uses mode 5.
     */
    public BackgroundTask(WallpaperPage wallpaperScreen) {
        this(wallpaperScreen, 5);
    }

    /**
     * Keyboard apply uses mode 3.
     */
    public BackgroundTask(KeyboardScreen keyboardScreen) {
        this(keyboardScreen, 3);
    }

    /**
     * General constructor used by the typed ones. An ActionTarget task (mode 2) can only be built
     * through it, by passing mode 2 explicitly.
     */
    public BackgroundTask(Object obj, int modeValue) {
        this.mode = modeValue;
        this.controller = obj;
    }


    /**
     * Runs on the worker thread from doInBackground for modes 2 and 4 and builds a sorted list of
     * launchable activities. Case 2 builds a new list for an ActionTarget. The default branch,
     * reached for mode 4, fills the SettingsPage list in place.
     */
    public final void loadApps() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 2: {
                // Both branches sort with a comparator built with argument 0.
                AppLabelComparator appLogger2 = new AppLabelComparator(0);
                ArrayList arrayList2 = new ArrayList();
                PackageManager packageManager2 = Launcher.instance.getPackageManager();
                // An intent with MAIN action and LAUNCHER category matches the activities shown as
                // icons in an app drawer, one ResolveInfo per activity.
                Intent intent2 = new Intent("android.intent.action.MAIN", null);
                intent2.addCategory("android.intent.category.LAUNCHER");
                ActionTarget actionTarget = (ActionTarget) controller;
                // The hidden key set is read once before the loop rather than once per activity.
                HashSet hiddenAppKeys = LauncherDatabaseHelper.INSTANCE.getHiddenAppKeys();
                Iterator<ResolveInfo> it = packageManager2.queryIntentActivities(intent2, 0).iterator();
                while (it.hasNext()) {
                    // Each entry has its own try, so a failure on one activity drops only that
                    // entry and the loop continues.
                    try {
                        ActivityInfo activityInfo = it.next().activityInfo;
                        String packageName = activityInfo.packageName;
                        String className = activityInfo.name;
                        activityInfo.loadLabel(packageManager2).toString();
                        AppInfo appInfo = new AppInfo();
                        appInfo.packageName = packageName;
                        appInfo.className = className;
                        // selected is true only when the hidden set is non-null and contains this
                        // app's key. A null set leaves every entry unselected, so setupList shows
                        // the empty text.
                        appInfo.selected = hiddenAppKeys != null && hiddenAppKeys.contains(appInfo.getKey());
                        arrayList2.add(appInfo);
                    } catch (Exception e2) {
                        // entries that cannot be read are skipped
                    }
                }
                Collections.sort(arrayList2, appLogger2);

                // The field is assigned only after sorting finishes, so setupList on the UI thread
                // reads a complete, ordered list.
                actionTarget.apps = arrayList2;
                return;
            }
            default: {
                AppLabelComparator appLogger3 = new AppLabelComparator(0);
                long currentTimeMillis = System.currentTimeMillis();
                SettingsPage settingsPage = (SettingsPage) controller;
                // onPreExecute for mode 4 has already put a fresh empty list here, so clear()
                // normally finds nothing. Entries are added straight into the list the page holds.
                ArrayList<AppInfo> apps = settingsPage.apps;
                if (apps == null) {
                    apps = new ArrayList<>();
                } else {
                    apps.clear();
                }
                PackageManager packageManager = Launcher.instance.getPackageManager();
                Intent intent = new Intent("android.intent.action.MAIN", null);
                intent.addCategory("android.intent.category.LAUNCHER");

                List<ResolveInfo> queryIntentActivities = packageManager.queryIntentActivities(intent, 0);
                // The locked key set is also read once, before iterating.
                HashSet lockedAppKeys = LauncherDatabaseHelper.INSTANCE.getLockedAppKeys();
                Iterator<ResolveInfo> it3 = queryIntentActivities.iterator();


                while (it3.hasNext()) {
                    try {
                        ActivityInfo activityInfo2 = it3.next().activityInfo;
                        String packageName = activityInfo2.packageName;
                        String className = activityInfo2.name;
                        activityInfo2.loadLabel(packageManager).toString();

                        AppInfo appInfo2 = new AppInfo();
                        appInfo2.packageName = packageName;
                        appInfo2.className = className;
                        // Lock keys are the class name and package name joined by "##". For
                        // example, activity com.example.Main in package com.example is looked up
                        // as "com.example.Main##com.example".
                        appInfo2.isLocked = lockedAppKeys.contains(className + "##" + packageName);
                        apps.add(appInfo2);
                    } catch (Exception e3) {
                        // entries that cannot be read are skipped
                    }
                }
                // Sorts in place, so the page's list ends up ordered without being reassigned.
                Collections.sort(apps, appLogger3);
                return;
            }
        }
    }

    /**
     * Runs on the worker thread for mode 3 (keyboard) and, through the default branch, mode 5
     * (wallpaper).
     */
    public final void applyInBackground() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 3:
                try {
                    KeyboardScreen keyboardScreen = (KeyboardScreen) controller;
                    // The chosen keyboard number is stored under its preference key before the
                    // keyboard is rebuilt with that number and the current theme name.
                    keyboardScreen.layoutMode.putInt(R.string.pref_key__keyboard_number, keyboardScreen.keyboardNumber);
                    KeyboardFactoryUpdateThemeColor.updateKeyboard(keyboardScreen.keyboardNumber, keyboardScreen.themeName);
                    try {
                        // The 500 ms pause keeps the worker busy half a second longer, so the
                        // "applying" card stays up at least that long before onPostExecute
                        // replaces it.
                        Thread.sleep(500);
                    } catch (Exception e6) {
                        e6.printStackTrace();
                    }

                } catch (Exception e7) {
                    e7.printStackTrace();
                }
                return;
            default:
                try {
                    WallpaperPage wallpaperScreen = (WallpaperPage) controller;
                    // The static applyWallpaper receives the page and does the wallpaper work on
                    // this worker thread.
                    WallpaperPage.applyWallpaper(wallpaperScreen);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return;
        }
    }

    /**
     * Runs on the UI thread from onPostExecute for modes 2 and 4, after loadApps has filled the
     * list.
     */
    public final void setupList() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 2: {
                ActionTarget actionTarget = (ActionTarget) controller;
                // Hides the progress layout that onPreExecute made visible for mode 2.
                actionTarget.progressLayout.setVisibility(View.GONE);
                ArrayList arrayList = new ArrayList();
                // Only apps flagged selected in loadApps, meaning those in the hidden set, are
                // passed to the adapter.
                for (int i = 0; i < actionTarget.apps.size(); i++) {
                    if (((AppInfo) actionTarget.apps.get(i)).selected) {
                        arrayList.add((AppInfo) actionTarget.apps.get(i));
                    }
                }
                // With no selected apps the grid is hidden and the empty text is shown. Otherwise
                // the grid is shown and the empty text is left as it was.
                if (arrayList.size() == 0) {
                    actionTarget.placeholderList.setVisibility(View.GONE);
                    actionTarget.emptyText.setVisibility(View.VISIBLE);
                } else {
                    actionTarget.placeholderList.setVisibility(View.VISIBLE);
                }

                // The adapter takes the filtered list plus the target's item width, page, layout,
                // text colour, theme name and icon spec.
                actionTarget.adapter = new AppListAdapter(arrayList, actionTarget.itemWidth, actionTarget.page, actionTarget.b_layout,
                        actionTarget.textHex, actionTarget.themeName, actionTarget.baseSpec);

                // Four columns laid out top to bottom.
                GridLayoutManager gridLayoutManager = new GridLayoutManager(Launcher.instance, 4);
                gridLayoutManager.setOrientation(RecyclerView.VERTICAL);
                actionTarget.placeholderList.setLayoutManager(gridLayoutManager);
                actionTarget.placeholderList.setAdapter(actionTarget.adapter);
                return;
            }
            default: {
                Launcher launcher = Launcher.instance;
                SettingsPage settingsPage = (SettingsPage) controller;
                // The settings adapter reads the page's apps list, filled by loadApps, and sizes
                // its items from the launcher's screen width.
                AppListAdapter appListAdapter = new AppListAdapter(launcher, launcher, settingsPage.apps, launcher.screenWidth,
                        settingsPage.textHex, settingsPage.themeName, (IconSpec) settingsPage.content);
                settingsPage.recyclerView.setAdapter(appListAdapter);
                Rect rect = new Rect();
                Context context = Launcher.instance;
                // Reads the theme's listDivider attribute only to log a warning when it is
                // missing. The TypedArray is recycled right after that read.
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
                if (obtainStyledAttributes.getDrawable(0) == null) {
                    Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                obtainStyledAttributes.recycle();
                // Dark mode, read from preferences with false as the default, picks the dark
                // divider drawable. A null drawable from either branch throws
                // IllegalArgumentException.
                if (settingsPage.layoutMode.getBoolean(R.string.pref_key__dark_mode, false)) {
                    Drawable drawable = settingsPage.launcher.getResources().getDrawable(R.drawable.custom_divider_dark);
                    if (drawable == null) {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }

                } else {
                    Drawable drawable2 = settingsPage.launcher.getResources().getDrawable(R.drawable.custom_divider);
                    if (drawable2 == null) {
                        throw new IllegalArgumentException("Drawable cannot be null.");
                    }
                }
                return;
            }
        }
    }

    /**
     * Called on the UI thread for modes 3 and 5 once applyInBackground has returned.
     */
    public final void onApplyFinished(Void result) {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 3: {
                super.onPostExecute(result);
                KeyboardScreen keyboardScreen = (KeyboardScreen) controller;
                // Clears the flag that onPreExecute set when it showed the progress card.
                keyboardScreen.overlayShown = false;
                // On Android 12 (S) and above, the apply button is replaced by an "applied" row,
                // LauncherHelper.clearLauncherScreen runs, and the method returns without the
                // confirmation view shown on older versions.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    keyboardScreen.clearContent();
                    keyboardScreen.applyButton.removeAllViews();
                    keyboardScreen.addCheckRow(keyboardScreen.gap, keyboardScreen.launcher, keyboardScreen.typeface, keyboardScreen.launcher.getResources().getString(R.string.applied));
                    LauncherHelper.clearLauncherScreen();
                    return;
                }
                keyboardScreen.clearContent();
                keyboardScreen.applyButton.removeAllViews();
                keyboardScreen.addCheckRow(keyboardScreen.gap, keyboardScreen.launcher, keyboardScreen.typeface, keyboardScreen.launcher.getResources().getString(R.string.applied));
                // Below S, the page also shows a confirmation view built by
                // KeyboardScreen.buildConfirmView.
                keyboardScreen.showLayout(KeyboardScreen.buildConfirmView(keyboardScreen, keyboardScreen.launcher.getResources().getString(R.string.keyboard_applied)));

                return;
            }
            default: {
                super.onPostExecute(result);
                WallpaperPage wallpaperScreen = (WallpaperPage) controller;
                // Pairs with pending = true in onPreExecute for mode 5.
                wallpaperScreen.pending = false;
                // Same split as mode 3: S and above end after clearLauncherScreen, while older
                // versions go on to build a confirmation card.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    wallpaperScreen.hideOverlay();
                    wallpaperScreen.container.removeAllViews();
                    wallpaperScreen.addOptionRow(wallpaperScreen.gap, wallpaperScreen.launcher, wallpaperScreen.typeface, wallpaperScreen.launcher.getResources().getString(R.string.applied));
                    LauncherHelper.clearLauncherScreen();
                    return;
                }
                wallpaperScreen.hideOverlay();
                wallpaperScreen.container.removeAllViews();
                wallpaperScreen.addOptionRow(wallpaperScreen.gap, wallpaperScreen.launcher, wallpaperScreen.typeface, wallpaperScreen.launcher.getResources().getString(R.string.applied));

                String string = wallpaperScreen.launcher.getResources().getString(R.string.wallpaper_applied);
                // The card is sized from itemWidth. With itemWidth 700, i6 = 350/20 = 17, i7 = 700
                // - 100 = 600, i8 = 600*60/100 = 360 and i9 = 360/20 = 18.
                int i5 = wallpaperScreen.itemWidth;
                int i6 = (i5 / 2) / 20;
                int i7 = i5 - (i5 / 7);
                int i8 = (i7 * 60) / 100;
                int i9 = i8 / 20;
                Launcher dialogLauncher = wallpaperScreen.launcher;
                // The outer card is i7 by i8, for example 600 by 360, centred, and clickable, so
                // touches on it are consumed.
                RelativeLayout relativeLayout = new RelativeLayout(dialogLauncher);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i7, i8);
                layoutParams2.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.setLayoutParams(layoutParams2);
                layoutParams2.setMargins(0, 0, 0, 0);
                relativeLayout.setClickable(true);
                Launcher iconLauncher = wallpaperScreen.launcher;
                String iconThemeName = wallpaperScreen.themeName;
                // A vertical GlowIconView of the same size fills the card and stacks the message
                // above the OK button.
                GlowIconView alphaIcon = new GlowIconView(i7, i8, iconLauncher, iconThemeName);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i7, i8);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                alphaIcon.setLayoutParams(layoutParams3);
                alphaIcon.setClickable(true);
                alphaIcon.setBackgroundColor(0);
                alphaIcon.setGravity(Gravity.CENTER);
                alphaIcon.setOrientation(LinearLayout.VERTICAL);
                relativeLayout.addView(alphaIcon);
                Launcher textLauncher = wallpaperScreen.launcher;
                TextView textView = new TextView(textLauncher);
                // The message is 85% of the card width (510 for a 600 card) with -2, which is
                // WRAP_CONTENT, as its height. It is limited to two lines.
                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams((i7 * 85) / 100, -2);
                textView.setLayoutParams(params6);
                params6.addRule(RelativeLayout.CENTER_HORIZONTAL);
                textView.setGravity(Gravity.CENTER_HORIZONTAL);
                textView.setText(string);
                LauncherHelper.applyTextStyle( textView, 16, wallpaperScreen.fontStyle, wallpaperScreen.textHex, wallpaperScreen.typeface, 0);
                textView.setMaxLines(2);
                alphaIcon.addView(textView);
                Launcher buttonLauncher = wallpaperScreen.launcher;
                String buttonThemeName = wallpaperScreen.themeName;
                // The OK button is 40% by 18% of the card, so a 600 by 360 card gives a 240 by 64
                // button, since 64.8 is truncated to 64.
                ArrowIconView arrowIconView = new ArrowIconView((i7 * 40) / 100, (i8 * 18) / 100, buttonLauncher, buttonThemeName);
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams((i7 * 40) / 100, (i8 * 18) / 100);
                arrowIconView.setLayoutParams( params7);
                arrowIconView.setGravity(Gravity.CENTER_HORIZONTAL);
                arrowIconView.setBackgroundColor(0);
                // Margins are i6 on the left, right and bottom and three times i9 on top, which
                // gives 17, 54, 17 and 17 in the example.
                params7.setMargins(i6, i9 * 3, i6, i6);
                alphaIcon.addView(arrowIconView);
                Launcher okLauncher = wallpaperScreen.launcher;
                TextView textView2 = new TextView(okLauncher);
                RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                params8.addRule(RelativeLayout.CENTER_IN_PARENT);
                textView2.setLayoutParams(params8);
                Helpers.setTextFromResource(wallpaperScreen.launcher, R.string.ok, textView2);
                // The OK label is always white ("FFFFFF"), whatever the page's text colour.
                LauncherHelper.applyTextStyle(textView2, 15, wallpaperScreen.fontStyle, "FFFFFF", wallpaperScreen.typeface, 0);
                arrowIconView.addView(textView2);
                // The button's click handler is built with this page and the value 2.
                arrowIconView.setOnClickListener(new WallpaperClickHandler(wallpaperScreen, 2));
                // The finished card is shown through the page's overlay, the same mechanism used
                // for the progress card in onPreExecute.
                wallpaperScreen.showOverlay(relativeLayout);
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 1: {
                Cursor query;
                // On Android 11 (R) and above, the query targets the "external_primary" volume and
                // reads the title column.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    try {
                        Uri contentUri = MediaStore.Audio.Media.getContentUri("external_primary");

                        MusicPlayer m = (MusicPlayer) controller;
                        query = m.context.getContentResolver().query(contentUri, new String[]{"_id", "title", "duration"}, null,
                                null, null);

                        // moveToFirst returns false on an empty cursor, so no songs are added. The
                        // playlist was already cleared in onPreExecute.
                        if (query != null && query.moveToFirst()) {
                            // getColumnIndexOrThrow throws IllegalArgumentException when a column
                            // is missing. That happens before the loop, so the catch below leaves
                            // the playlist empty for this load.
                            int columnIndex = query.getColumnIndexOrThrow("_id");
                            int columnIndex2 = query.getColumnIndexOrThrow("title");
                            int columnIndex3 = query.getColumnIndexOrThrow("duration");
                            do {
                                long id = query.getLong(columnIndex);
                                // Each row's id is appended to EXTERNAL_CONTENT_URI to form a
                                // per-track content URI. For example, id 42 becomes that URI
                                // followed by "/42".
                                Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                                String string = query.getString(columnIndex2);
                                int i6 = query.getInt(columnIndex3);
                                Song song = new Song();
                                song.uri = withAppendedId;
                                song.title = string;
                                m.playlist.add(song);
                            } while (query.moveToNext());
                        }
                        if (query != null) {
                            query.close();
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else if (Build.VERSION.SDK_INT == Build.VERSION_CODES.Q) {
                    Uri contentUri2 = MediaStore.Audio.Media.getContentUri("external");
                    MusicPlayer m = (MusicPlayer) controller;
                    query = m.context.getContentResolver().query(contentUri2, new String[]{"_id", "_display_name", "duration"},
                            null, null, null);
                    if (query != null && query.moveToFirst()) {
                        // getColumnIndex returns -1 for a missing column rather than throwing.
                        int columnIndex = query.getColumnIndex("_id");
                        int columnIndex2 = query.getColumnIndex("_display_name");
                        int columnIndex3 = query.getColumnIndex("duration");
                        do {
                            long id = query.getLong(columnIndex);
                            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            String string = query.getString(columnIndex2);
                            int i8 = query.getInt(columnIndex3);
                            Song song = new Song();
                            song.uri = withAppendedId;
                            song.title = string;
                            m.playlist.add(song);
                        } while (query.moveToNext());
                    }
                    if (query != null) {
                        query.close();
                    }

                } else {
                    // Older versions query EXTERNAL_CONTENT_URI directly and also fill in artist
                    // and album id.
                    Uri ur = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                    MusicPlayer m = (MusicPlayer) controller;
                    query = m.context.getContentResolver().query(ur, new String[]{"title", "_id", "artist", "duration", "album_id"}, null,
                            null, null);
                    if (query != null && query.moveToFirst()) {
                        int columnIndex = query.getColumnIndex("title");
                        int columnIndex2 = query.getColumnIndex("_id");
                        int columnIndex3 = query.getColumnIndex("artist");
                        int columnIndex4 = query.getColumnIndex("duration");
                        int columnIndex5 = query.getColumnIndex("album_id");
                        do {
                            long id = query.getLong(columnIndex2);
                            Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, id);
                            String string = query.getString(columnIndex);
                            String string2 = query.getString(columnIndex3);
                            int i10 = query.getInt(columnIndex4);
                            long j = query.getLong(columnIndex5);
                            Song song = new Song();
                            song.uri = withAppendedId;
                            song.albumId = j;
                            song.title = string;
                            song.artist = string2;
                            m.playlist.add(song);
                        } while (query.moveToNext());
                    }
                    if (query != null) {
                        query.close();
                    }
                }
                // The sort runs after whichever version branch ran. It uses a comparator built
                // with this task and the value 4.
                Collections.sort(((MusicPlayer) controller).playlist, new ItemComparator(this, 4));
                return null;
            }
            // Mode 2 and mode 4 both go through loadApps, which tells them apart by its own switch
            // on mode.
            case 2:
                loadApps();
                return null;
            // Mode 3 and the default both go through applyInBackground, which splits keyboard from
            // wallpaper by mode.
            case 3:
                applyInBackground();
                return null;
            case 4:
                loadApps();
                return null;
            default:
                applyInBackground();
                return null;
        }
    }


    @Override
    public final void onCancelled() {
        switch (this.mode) {
            case 1:
                super.onCancelled();
                return;
            default:
                super.onCancelled();
                return;
        }
    }

    @Override
    public final void onPostExecute(Object obj) {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 1:
                // When the launcher activity has been destroyed, playback is not started and
                // nothing else in this branch runs.
                if (!Launcher.instance.isDestroyed()) {

                    MusicPlayer m = (MusicPlayer) controller;

                    if (m.playlist != null && m.playlist.size() > 0) {
                        // An out-of-range index falls back to the first track. For example, with 3
                        // songs and currentIndex 5, playback starts at index 0.
                        if (m.currentIndex >= m.playlist.size() ||
                                m.currentIndex < 0) {
                            m.currentIndex = 0;
                        }
                        Song currentTrack = (Song) m.playlist.get(m.currentIndex);
                        try {
                            // Playback errors are printed, and the loaded playlist stays in place.
                            m.prepareAndPlay(currentTrack);
                        } catch (IllegalArgumentException | IllegalStateException | IOException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    super.onPostExecute(obj);
                }
                break;
            case 2:
                setupList();
                break;
            case 3:
                onApplyFinished((Void) obj);
                break;
            case 4:
                setupList();
                break;
            default:
                onApplyFinished((Void) obj);
                break;
        }
    }


    @Override
    public final void onPreExecute() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 1:
                ((MusicPlayer) controller).playlist.clear();
                super.onPreExecute();
                break;
            case 2:
                ((ActionTarget) controller).progressLayout.setVisibility(View.VISIBLE);

                break;
            case 3: {
                super.onPreExecute();
                KeyboardScreen keyboardScreen = (KeyboardScreen) controller;
                // The card is sized from itemWidth. With itemWidth 400, i2 = 10, i3 = 400 - 40 =
                // 360, i4 = 180 and i5 = 180 + 72 = 252, giving a 360 by 252 card.
                keyboardScreen.clearContent();
                int i = keyboardScreen.itemWidth;
                int i2 = i / 40;
                int i3 = i - (i2 * 4);
                int i4 = i3 / 2;
                int i5 = i4 + (i3 / 5);
                RelativeLayout relativeLayout = new RelativeLayout(keyboardScreen.launcher);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i5);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setClickable(true);
                // A solid background from backgroundHex is set first, then applyGroupBackground
                // styles the card using that colour, white, and gap/5.
                relativeLayout.setBackgroundColor(Color.parseColor("#" + keyboardScreen.backgroundHex));
                LauncherHelper.applyGroupBackground( relativeLayout, keyboardScreen.backgroundHex, "ffffff", keyboardScreen.gap / 5, 0);
                ProgressBar progressBar = new ProgressBar(keyboardScreen.launcher);
                int i6 = keyboardScreen.itemWidth;
                // The spinner is a square of itemWidth/6, for example 66 pixels when itemWidth is
                // 400.
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6 / 6, i6 / 6);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                // The spinner drawable is tinted with the text colour using MULTIPLY.
                progressBar.getIndeterminateDrawable().setColorFilter(Helpers.parseColorSuffix(new StringBuilder("#"), keyboardScreen.textHex), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(layoutParams2);
                // The spinner is moved up by itemWidth/12 and the label down by itemWidth/12 plus
                // gap, so both can be centred without overlapping. With itemWidth 400 the offset
                // is about 33 pixels.
                progressBar.setY(-keyboardScreen.itemWidth / 12.0F);
                relativeLayout.addView(progressBar);
                TextView themeName = new TextView(keyboardScreen.launcher);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                themeName.setLayoutParams(layoutParams3);
                Helpers.setTextFromResource(keyboardScreen.launcher, R.string.applying_keyboard,themeName);
                LauncherHelper.applyTextStyle(themeName, 16, keyboardScreen.fontStyle, keyboardScreen.textHex, keyboardScreen.typeface, 1);
                themeName.setGravity(Gravity.CENTER);
                themeName.setY(keyboardScreen.itemWidth / 12.0F + keyboardScreen.gap);
                relativeLayout.addView(themeName);
                keyboardScreen.showLayout(relativeLayout);
                // onApplyFinished sets this flag back to false.
                keyboardScreen.overlayShown = true;
                return;
            }
            case 4:
                ((SettingsPage) controller).apps = new ArrayList<>();
                break;
            // Builds the same progress card as mode 3, with the same sizes and offsets, but with
            // the wallpaper message and the page's overlay.
            case 5: {
                super.onPreExecute();
                WallpaperPage wallpaperScreen = (WallpaperPage) controller;
                wallpaperScreen.hideOverlay();
                int i = wallpaperScreen.itemWidth;
                int i2 = i / 40;
                int i3 = i - (i2 * 4);
                int i4 = i3 / 2;
                int i5 = i4 + (i3 / 5);
                RelativeLayout relativeLayout = new RelativeLayout(wallpaperScreen.launcher);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i5);
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setClickable(true);
                relativeLayout.setBackgroundColor(Color.parseColor("#" + wallpaperScreen.backgroundHex));
                LauncherHelper.applyGroupBackground(relativeLayout, wallpaperScreen.backgroundHex, "ffffff", wallpaperScreen.gap / 5, 0);
                ProgressBar progressBar = new ProgressBar(wallpaperScreen.launcher);
                int i6 = wallpaperScreen.itemWidth;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6 / 6, i6 / 6);
                layoutParams2.addRule(RelativeLayout.CENTER_IN_PARENT);
                progressBar.getIndeterminateDrawable().setColorFilter(Helpers.parseColorSuffix(new StringBuilder("#"), wallpaperScreen.textHex), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(layoutParams2);
                progressBar.setY(-wallpaperScreen.itemWidth / 12.0F);
                relativeLayout.addView(progressBar);
                TextView themeName = new TextView(wallpaperScreen.launcher);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                layoutParams3.addRule(RelativeLayout.CENTER_IN_PARENT);
                themeName.setLayoutParams(layoutParams3);
                Helpers.setTextFromResource(wallpaperScreen.launcher, R.string.applying_wallpaper,themeName);
                LauncherHelper.applyTextStyle(themeName, 16, wallpaperScreen.fontStyle, wallpaperScreen.textHex, wallpaperScreen.typeface, 1);
                themeName.setGravity(Gravity.CENTER);
                themeName.setY(wallpaperScreen.itemWidth / 12.0F + wallpaperScreen.gap);
                relativeLayout.addView(themeName);
                wallpaperScreen.showOverlay(relativeLayout);
                // onApplyFinished resets pending to false.
                wallpaperScreen.pending = true;
                return;
            }
            default:
                // Any other mode only runs the superclass step.
                super.onPreExecute();
                return;
        }
    }

}
