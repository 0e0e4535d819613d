package com.lw.circuituilauncher;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.launcher.util.IconPackSettings;
import app.player.MusicPlayer;
import app.player.Song;

/** app.player.MusicPlayer with the device's songs served by a stand-in MediaStore provider. */
@RunWith(RobolectricTestRunner.class)
public class MusicPlayerTest extends LauncherTestBase {
    /** id, title, duration (ms): the device's songs, unsorted. */
    static final Object[][] SONGS = {{11L, "Moonlight", 4000}, {12L, "autumn Leaves", 4000}, {13L, "Blue Skies", 4000}};

    /** Stand-in for the device's MediaStore audio table (the device's part). */
    public static final class StandInMediaStore extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(projection);
            for (Object[] song : SONGS) {
                Object[] row = new Object[projection.length];
                for (int i = 0; i < projection.length; i++) {
                    row[i] = "_id".equals(projection[i]) ? song[0] : "duration".equals(projection[i]) ? song[2] : song[1];
                }
                cursor.addRow(row);
            }
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    MusicPlayer player;

    @Before
    public void start() throws Exception {
        if (Launcher.instance != null) { // singletons that outlive a test
            IconPackSettings.instance.prefs.edit().clear().commit();
        }
        MusicPlayer.current = null;
        ProviderInfo info = new ProviderInfo();
        info.authority = MediaStore.AUTHORITY;
        Robolectric.buildContentProvider(StandInMediaStore.class).create(info);
        for (Object[] song : SONGS) {
            Uri uri = ContentUris.withAppendedId(MediaStore.Audio.Media.EXTERNAL_CONTENT_URI, (Long) song[0]);
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(RuntimeEnvironment.getApplication(), uri), new ShadowMediaPlayer.MediaInfo((Integer) song[2], 0));
        }
        startLauncher();
        player = MusicPlayer.current;
    }

    List<String> titles() {
        List<String> titles = new ArrayList<>();
        for (Song song : player.playlist) {
            titles.add(song.title);
        }
        return titles;
    }

    void loadSongs() throws Exception {
        player.loadSongs();
        waitForSongs();
    }

    void waitForSongs() throws Exception {
        for (int i = 0; i < 500 && player.playlist.size() < SONGS.length; i++) {
            Thread.sleep(20);
        }
        settle();
    }

    @Test
    public void loadsSongsSortedPlaysFromTheSavedPositionNextAndPausesOnFocusLoss() throws Exception {
        launcher.preferences.putLong(R.string.pref_key__seek_timer, 1500L);
        loadSongs();
        assertEquals(Arrays.asList("autumn Leaves", "Blue Skies", "Moonlight"), titles());
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals(1500, player.mediaPlayer.getCurrentPosition());

        player.playNext();
        assertEquals(1, player.currentIndex);
        assertEquals(1, launcher.preferences.getInt(R.string.pref_key__song_index, 0));
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("00 : 02", player.positionText);

        AudioManager audio = (AudioManager) launcher.getSystemService(Context.AUDIO_SERVICE);
        shadowOf(audio).getLastAudioFocusRequest().listener.onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        assertFalse(player.mediaPlayer.isPlaying());
        assertEquals(player.mediaPlayer.getCurrentPosition(),
                launcher.preferences.getLong(R.string.pref_key__seek_timer, 0L));
        assertTrue(player.mediaPlayer.getCurrentPosition() >= 2000);
        assertEquals(1, launcher.preferences.getInt(R.string.pref_key__song_index, 0));
    }

    @Test
    public void theEndOfASongRepeatsItPlaysTheNextOrAsksForTheAudioPermission() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        launcher.preferences.putBoolean(R.string.pref_key__is_repeat_on, true);
        loadSongs();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500)); // the first song ends
        assertEquals(0, player.currentIndex);
        assertTrue(player.mediaPlayer.isPlaying());

        launcher.preferences.putBoolean(R.string.pref_key__is_repeat_on, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        assertEquals(1, player.currentIndex);
        assertTrue(player.mediaPlayer.isPlaying());

        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_MEDIA_AUDIO);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4500));
        ShadowActivity.PermissionsRequest request = shadowOf(launcher).getLastRequestedPermission();
        assertEquals(23, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_MEDIA_AUDIO}, request.requestedPermissions);

        player.playlist.clear();
        launcher.onRequestPermissionsResult(23, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        waitForSongs(); // granted: the songs are loaded again
        assertEquals(3, player.playlist.size());
    }
}
