package app.theme2;

import app.player.MusicPlayer;
import app.player.Song;
import app.ui.ArrowIconView;
import app.util.Helpers;
import app.actions.GlowIconView;
import h1.DividerAttrs;
import app.bindapp.AppListAdapter;
import j5.AppInfo;
import k6.ActionTarget;
import app.ui.settings.KeyboardScreen;
import app.ui.settings.SettingsPage;
import p.ItemComparator;
import app.wallpaper.WallpaperClickListener;
import app.wallpaper.WallpaperScreen;
import database.LauncherDatabaseHelper;
import app.launcher.util.AppLogger;
import app.launcher.util.ItemCallback;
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

import com.google.android.gms.ads.internal.util.client.zzm;
import com.google.android.gms.ads.internal.zzt;
import com.google.android.gms.internal.ads.zzauo;
import com.google.android.gms.internal.ads.zzaup;
import com.google.android.gms.internal.ads.zzbde;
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

public final class BackgroundTask extends AsyncTask {
    public int mode;
    public final Object controller;

    public BackgroundTask(MusicPlayer musicPlayer) {
        this(musicPlayer, 1);
    }

    public BackgroundTask(SettingsPage settingsPage) {
        this(settingsPage, 4);
    }

    public BackgroundTask(WallpaperScreen wallpaperScreen) {
        this(wallpaperScreen, 5);
    }

    public BackgroundTask(KeyboardScreen keyboardScreen) {
        this(keyboardScreen, 3);
    }

    public BackgroundTask(zzt adLoader) {
        this.mode = 0;
        this.controller = adLoader;
    }

    public BackgroundTask(Object obj, int modeValue) {
        this.mode = modeValue;
        this.controller = obj;
    }


    public final void loadApps() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 2: {
                AppLogger appLogger2 = LauncherHelper.helper;
                ArrayList arrayList2 = new ArrayList();
                PackageManager packageManager2 = Launcher.instance.getPackageManager();
                Intent intent2 = new Intent("android.intent.action.MAIN", null);
                intent2.addCategory("android.intent.category.LAUNCHER");
                ActionTarget actionTarget = (ActionTarget) controller;
                HashSet hiddenAppKeys = LauncherDatabaseHelper.INSTANCE.getHiddenAppKeys();
                Iterator<ResolveInfo> it = packageManager2.queryIntentActivities(intent2, 0).iterator();
                while (it.hasNext()) {
                    try {
                        ActivityInfo activityInfo = it.next().activityInfo;
                        String packageName = activityInfo.packageName;
                        String className = activityInfo.name;
                        activityInfo.loadLabel(packageManager2).toString();
                        AppInfo appInfo = new AppInfo();
                        appInfo.packageName = packageName;
                        appInfo.className = className;
                        appInfo.selected = hiddenAppKeys != null && hiddenAppKeys.contains(appInfo.key());
                        arrayList2.add(appInfo);
                    } catch (Exception e2) {
                        // entries that cannot be read are skipped
                    }
                }
                Collections.sort(arrayList2, LauncherHelper.helper);

                actionTarget.appList = arrayList2;
                return;
            }
            default: {
                AppLogger appLogger3 = LauncherHelper.helper;
                long currentTimeMillis = System.currentTimeMillis();
                SettingsPage settingsPage = (SettingsPage) controller;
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
                        appInfo2.locked = lockedAppKeys.contains(className + "##" + packageName);
                        apps.add(appInfo2);
                    } catch (Exception e3) {
                        // entries that cannot be read are skipped
                    }
                }
                Collections.sort(apps, LauncherHelper.helper);
                return;
            }
        }
    }

    public final void applyInBackground() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 3:
                try {
                    KeyboardScreen keyboardScreen = (KeyboardScreen) controller;
                    keyboardScreen.prefs.putInt(R.string.pref_key__keyboard_number, keyboardScreen.keyboardNumber);
                    KeyboardFactoryUpdateThemeColor.updateKeyboard(keyboardScreen.keyboardNumber, keyboardScreen.themeName);
                    try {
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
                    WallpaperScreen wallpaperScreen = (WallpaperScreen) controller;
                    WallpaperScreen.applyWallpaper(wallpaperScreen);
                } catch (Exception e5) {
                    e5.printStackTrace();
                }
                return;
        }
    }

    public final void setupList() {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 2: {
                ActionTarget actionTarget = (ActionTarget) controller;
                actionTarget.loadingContainer.setVisibility(View.GONE);
                ArrayList arrayList = new ArrayList();
                for (int i = 0; i < actionTarget.appList.size(); i++) {
                    if (((AppInfo) actionTarget.appList.get(i)).selected) {
                        arrayList.add((AppInfo) actionTarget.appList.get(i));
                    }
                }
                if (arrayList.size() == 0) {
                    actionTarget.recyclerView.setVisibility(View.GONE);
                    actionTarget.emptyContainer.setVisibility(View.VISIBLE);
                } else {
                    actionTarget.recyclerView.setVisibility(View.VISIBLE);
                }

                actionTarget.adapter = new AppListAdapter(arrayList, actionTarget.width, actionTarget.util, actionTarget.host,
                        actionTarget.fontColor, actionTarget.pageNumber, actionTarget.typeface);

                GridLayoutManager gridLayoutManager = new GridLayoutManager(4);
                gridLayoutManager.c1(1);
                actionTarget.recyclerView.setLayoutManager(gridLayoutManager);
                actionTarget.recyclerView.setAdapter(actionTarget.adapter);
                return;
            }
            default: {
                Launcher launcher = Launcher.instance;
                SettingsPage settingsPage = (SettingsPage) controller;
                AppListAdapter appListAdapter = new AppListAdapter(launcher, launcher, settingsPage.apps, launcher.screenWidth,
                        settingsPage.fontColor, settingsPage.pageNumber, (ItemCallback) settingsPage.typeface);
                settingsPage.recyclerView.setAdapter(appListAdapter);
                Rect rect = new Rect();
                Context context = Launcher.instance;
                TypedArray obtainStyledAttributes = context.obtainStyledAttributes(DividerAttrs.ATTRS);
                if (obtainStyledAttributes.getDrawable(0) == null) {
                    Log.w("DividerItem", "@android:attr/listDivider was not set in the theme used for this DividerItemDecoration. Please set that attribute all call setDrawable()");
                }
                obtainStyledAttributes.recycle();
                if (settingsPage.prefs.getBoolean(R.string.pref_key__dark_mode, false)) {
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

    public final void onApplyFinished(Void result) {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 3: {
                super.onPostExecute(result);
                KeyboardScreen keyboardScreen = (KeyboardScreen) controller;
                keyboardScreen.busy = false;
                if (Build.VERSION.SDK_INT >= 31) {
                    keyboardScreen.clearContent();
                    keyboardScreen.contentLayout.removeAllViews();
                    keyboardScreen.showStatus(keyboardScreen.gap, keyboardScreen.launcher, keyboardScreen.typeface, keyboardScreen.launcher.getResources().getString(R.string.applied));
                    LauncherHelper.clearLauncherScreen();
                    return;
                }
                keyboardScreen.clearContent();
                keyboardScreen.contentLayout.removeAllViews();
                keyboardScreen.showStatus(keyboardScreen.gap, keyboardScreen.launcher, keyboardScreen.typeface, keyboardScreen.launcher.getResources().getString(R.string.applied));
                keyboardScreen.showLayout(KeyboardScreen.buildMessage(keyboardScreen, keyboardScreen.launcher.getResources().getString(R.string.keyboard_applied)));

                return;
            }
            default: {
                super.onPostExecute(result);
                WallpaperScreen wallpaperScreen = (WallpaperScreen) controller;
                wallpaperScreen.busy = false;
                if (Build.VERSION.SDK_INT >= 31) {
                    wallpaperScreen.clearContent();
                    wallpaperScreen.contentLayout.removeAllViews();
                    wallpaperScreen.showStatus(wallpaperScreen.gap, wallpaperScreen.launcher, wallpaperScreen.typeface, wallpaperScreen.launcher.getResources().getString(R.string.applied));
                    LauncherHelper.clearLauncherScreen();
                    return;
                }
                wallpaperScreen.clearContent();
                wallpaperScreen.contentLayout.removeAllViews();
                wallpaperScreen.showStatus(wallpaperScreen.gap, wallpaperScreen.launcher, wallpaperScreen.typeface, wallpaperScreen.launcher.getResources().getString(R.string.applied));

                String string = wallpaperScreen.launcher.getResources().getString(R.string.wallpaper_applied);
                int i5 = wallpaperScreen.screenWidth;
                int i6 = (i5 / 2) / 20;
                int i7 = i5 - (i5 / 7);
                int i8 = (i7 * 60) / 100;
                int i9 = i8 / 20;
                Launcher dialogLauncher = wallpaperScreen.launcher;
                RelativeLayout relativeLayout = new RelativeLayout(dialogLauncher);
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i7, i8);
                layoutParams2.addRule(14);
                layoutParams2.addRule(13);
                relativeLayout.setLayoutParams(layoutParams2);
                layoutParams2.setMargins(0, 0, 0, 0);
                relativeLayout.setClickable(true);
                Launcher iconLauncher = wallpaperScreen.launcher;
                String iconThemeName = wallpaperScreen.themeName;
                GlowIconView alphaIcon = new GlowIconView(i7, i8, iconLauncher, iconThemeName);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(i7, i8);
                layoutParams3.addRule(13);
                alphaIcon.setLayoutParams(layoutParams3);
                alphaIcon.setClickable(true);
                alphaIcon.setBackgroundColor(0);
                alphaIcon.setGravity(17);
                alphaIcon.setOrientation(LinearLayout.VERTICAL);
                relativeLayout.addView(alphaIcon);
                Launcher textLauncher = wallpaperScreen.launcher;
                TextView textView = new TextView(textLauncher);
                RelativeLayout.LayoutParams params6 = new RelativeLayout.LayoutParams((i7 * 85) / 100, -2);
                textView.setLayoutParams(params6);
                params6.addRule(14);
                textView.setGravity(1);
                textView.setText(string);
                LauncherHelper.applyTextStyle( textView, 16, wallpaperScreen.fontStyle, wallpaperScreen.textHex, wallpaperScreen.typeface, 0);
                textView.setMaxLines(2);
                alphaIcon.addView(textView);
                Launcher buttonLauncher = wallpaperScreen.launcher;
                String buttonThemeName = wallpaperScreen.themeName;
                ArrowIconView arrowIconView = new ArrowIconView((i7 * 40) / 100, (i8 * 18) / 100, buttonLauncher, buttonThemeName);
                RelativeLayout.LayoutParams params7 = new RelativeLayout.LayoutParams((i7 * 40) / 100, (i8 * 18) / 100);
                arrowIconView.setLayoutParams( params7);
                arrowIconView.setGravity(1);
                arrowIconView.setBackgroundColor(0);
                params7.setMargins(i6, i9 * 3, i6, i6);
                alphaIcon.addView(arrowIconView);
                Launcher okLauncher = wallpaperScreen.launcher;
                TextView textView2 = new TextView(okLauncher);
                RelativeLayout.LayoutParams params8 = new RelativeLayout.LayoutParams(-2, -2);
                params8.addRule(13);
                textView2.setLayoutParams(params8);
                Helpers.setTextFromResource(wallpaperScreen.launcher, R.string.ok, textView2);
                LauncherHelper.applyTextStyle(textView2, 15, wallpaperScreen.fontStyle, "FFFFFF", wallpaperScreen.typeface, 0);
                arrowIconView.addView(textView2);
                arrowIconView.setOnClickListener(new WallpaperClickListener(wallpaperScreen, 2));
                wallpaperScreen.showLayout(relativeLayout);
                return;
            }
        }
    }

    @Override
    public final Object doInBackground(Object[] params) {
        int modeValue = this.mode;
        Object controller = this.controller;
        switch (modeValue) {
            case 0: {
                zzt adLoader = (zzt) controller;
                try {
                    adLoader.p = (zzauo) adLoader.k.get(1000, TimeUnit.MILLISECONDS);
                } catch (InterruptedException | ExecutionException e) {
                    zzm.zzk("", e);
                } catch (TimeoutException e) {
                    zzm.zzk("", e);
                }
                Uri.Builder buildUpon = new Uri.Builder();
                buildUpon.scheme("https://").appendEncodedPath((String) zzbde.zzd.zze());
                AdRequestInfo adRequestInfo = adLoader.m;
                buildUpon.appendQueryParameter("query", adRequestInfo.query);
                buildUpon.appendQueryParameter("pubId", adRequestInfo.pubId);
                buildUpon.appendQueryParameter("mappver", adRequestInfo.mappVersion);
                TreeMap<String, String> treeMap = adRequestInfo.extraParams;
                for (String key : treeMap.keySet()) {
                    buildUpon.appendQueryParameter(key, (String) treeMap.get(key));
                }
                Uri build = buildUpon.build();
                zzauo adDataProcessor = adLoader.p;
                if (adDataProcessor != null) {
                    try {
                        build = adDataProcessor.zzb(build, adLoader.l);
                    } catch (zzaup e2) {
                        zzm.zzk("Unable to process ad data", e2);
                    }
                }
                String zzq = adLoader.zzq();
                return Helpers.concat3(zzq, "#", build.getEncodedQuery());
            }

            case 1: {
                Cursor query;
                if (Build.VERSION.SDK_INT >= 30) {
                    try {
                        Uri contentUri = MediaStore.Audio.Media.getContentUri("external_primary");

                        MusicPlayer m = (MusicPlayer) controller;
                        query = m.context.getContentResolver().query(contentUri, new String[]{"_id", "title", "duration"}, null,
                                null, null);

                        if (query != null && query.moveToFirst()) {
                            int columnIndex = query.getColumnIndexOrThrow("_id");
                            int columnIndex2 = query.getColumnIndexOrThrow("title");
                            int columnIndex3 = query.getColumnIndexOrThrow("duration");
                            do {
                                long id = query.getLong(columnIndex);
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
                } else if (Build.VERSION.SDK_INT == 29) {
                    Uri contentUri2 = MediaStore.Audio.Media.getContentUri("external");
                    MusicPlayer m = (MusicPlayer) controller;
                    query = m.context.getContentResolver().query(contentUri2, new String[]{"_id", "_display_name", "duration"},
                            null, null, null);
                    if (query != null && query.moveToFirst()) {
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
                Collections.sort(((MusicPlayer) controller).playlist, new ItemComparator(this, 4));
                return null;
            }
            case 2:
                loadApps();
                return null;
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
                if (!Launcher.instance.isDestroyed()) {

                    MusicPlayer m = (MusicPlayer) controller;

                    if (m.playlist != null && m.playlist.size() > 0) {
                        if (m.currentIndex >= m.playlist.size() ||
                                m.currentIndex < 0) {
                            m.currentIndex = 0;
                        }
                        Song currentTrack = (Song) m.playlist.get(m.currentIndex);
                        try {
                            m.prepareAndPlay(currentTrack);
                        } catch (IllegalArgumentException | IllegalStateException | IOException | IndexOutOfBoundsException e) {
                            e.printStackTrace();
                        }
                    }
                    super.onPostExecute(obj);
                }
                break;
            case 0:
                String str = (String) obj;
                WebView webView = ((zzt) controller).n;
                if (webView != null && str != null) {
                    webView.loadUrl(str);
                    break;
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
                ((ActionTarget) controller).loadingContainer.setVisibility(View.VISIBLE);

                break;
            case 3: {
                super.onPreExecute();
                KeyboardScreen keyboardScreen = (KeyboardScreen) controller;
                keyboardScreen.clearContent();
                int i = keyboardScreen.screenWidth;
                int i2 = i / 40;
                int i3 = i - (i2 * 4);
                int i4 = i3 / 2;
                int i5 = i4 + (i3 / 5);
                RelativeLayout relativeLayout = new RelativeLayout(keyboardScreen.launcher);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i5);
                layoutParams.addRule(14);
                layoutParams.addRule(13);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setClickable(true);
                relativeLayout.setBackgroundColor(Color.parseColor("#" + keyboardScreen.backgroundHex));
                LauncherHelper.applyGroupBackground( relativeLayout, keyboardScreen.backgroundHex, "ffffff", keyboardScreen.gap / 5, 0);
                ProgressBar progressBar = new ProgressBar(keyboardScreen.launcher);
                int i6 = keyboardScreen.screenWidth;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6 / 6, i6 / 6);
                layoutParams2.addRule(13);
                progressBar.getIndeterminateDrawable().setColorFilter(Helpers.parseColorSuffix(new StringBuilder("#"), keyboardScreen.textHex), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(layoutParams2);
                progressBar.setY(-keyboardScreen.screenWidth / 12.0F);
                relativeLayout.addView(progressBar);
                TextView themeName = new TextView(keyboardScreen.launcher);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams3.addRule(13);
                themeName.setLayoutParams(layoutParams3);
                Helpers.setTextFromResource(keyboardScreen.launcher, R.string.applying_keyboard,themeName);
                LauncherHelper.applyTextStyle(themeName, 16, keyboardScreen.fontStyle, keyboardScreen.textHex, keyboardScreen.typeface, 1);
                themeName.setGravity(17);
                themeName.setY(keyboardScreen.screenWidth / 12.0F + keyboardScreen.gap);
                relativeLayout.addView(themeName);
                keyboardScreen.showLayout(relativeLayout);
                keyboardScreen.busy = true;
                return;
            }
            case 4:
                ((SettingsPage) controller).apps = new ArrayList<>();
                break;
            case 5: {
                super.onPreExecute();
                WallpaperScreen wallpaperScreen = (WallpaperScreen) controller;
                wallpaperScreen.clearContent();
                int i = wallpaperScreen.screenWidth;
                int i2 = i / 40;
                int i3 = i - (i2 * 4);
                int i4 = i3 / 2;
                int i5 = i4 + (i3 / 5);
                RelativeLayout relativeLayout = new RelativeLayout(wallpaperScreen.launcher);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(i3, i5);
                layoutParams.addRule(14);
                layoutParams.addRule(13);
                relativeLayout.setLayoutParams(layoutParams);
                relativeLayout.setClickable(true);
                relativeLayout.setBackgroundColor(Color.parseColor("#" + wallpaperScreen.backgroundHex));
                LauncherHelper.applyGroupBackground(relativeLayout, wallpaperScreen.backgroundHex, "ffffff", wallpaperScreen.gap / 5, 0);
                ProgressBar progressBar = new ProgressBar(wallpaperScreen.launcher);
                int i6 = wallpaperScreen.screenWidth;
                RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(i6 / 6, i6 / 6);
                layoutParams2.addRule(13);
                progressBar.getIndeterminateDrawable().setColorFilter(Helpers.parseColorSuffix(new StringBuilder("#"), wallpaperScreen.textHex), PorterDuff.Mode.MULTIPLY);
                progressBar.setLayoutParams(layoutParams2);
                progressBar.setY(-wallpaperScreen.screenWidth / 12.0F);
                relativeLayout.addView(progressBar);
                TextView themeName = new TextView(wallpaperScreen.launcher);
                RelativeLayout.LayoutParams layoutParams3 = new RelativeLayout.LayoutParams(-1, -2);
                layoutParams3.addRule(13);
                themeName.setLayoutParams(layoutParams3);
                Helpers.setTextFromResource(wallpaperScreen.launcher, R.string.applying_wallpaper,themeName);
                LauncherHelper.applyTextStyle(themeName, 16, wallpaperScreen.fontStyle, wallpaperScreen.textHex, wallpaperScreen.typeface, 1);
                themeName.setGravity(17);
                themeName.setY(wallpaperScreen.screenWidth / 12.0F + wallpaperScreen.gap);
                relativeLayout.addView(themeName);
                wallpaperScreen.showLayout(relativeLayout);
                wallpaperScreen.busy = true;
                return;
            }
            default:
                super.onPreExecute();
                return;
        }
    }

}
