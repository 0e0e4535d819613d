/*
 * Plays a playlist of Song entries through one MediaPlayer, asking for audio focus before each
 * start and keeping the song index and seek position in the prefs object so playback can resume
 * later. requestFocusAndPlay is the entry point: it requests focus, calls prepareAndPlay, then
 * restarts the ProgressUpdater loop on the shared handler. When a track ends, onCompletion either
 * replays the current index (repeat) or calls playNext after checking the media-read permission.
 * loadSongs starts a BackgroundTask given this player, and AudioFocusListener pauses the same
 * MediaPlayer on focus loss.
 */
package app.player;

import app.launcher.util.IconPackSettings;
import app.launcher.util.LauncherHelper;
import app.launcher.util.RsaStringDecryptor;
import app.theme2.BackgroundTask;

import app.util.Helpers;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;
import android.util.Size;
import android.widget.Toast;

import com.lw.circuituilauncher.Launcher;
import com.lw.circuituilauncher.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

public final class MusicPlayer implements MediaPlayer.OnCompletionListener {

    public final Context context;
    public AudioFocusListener focusListener;
    public IconPackSettings prefs;

    public MediaPlayer mediaPlayer;
    public AudioManager audioManager;

    /**
     * Millisecond offset passed to seekTo; prepareAndPlay loads it from the seek preference, and
     * next or repeat playback resets it to 0.
     */
    public long resumePosition = 0L;
    /**
     * Index into playlist, restored from preferences in the constructor, so it can point past the
     * end before the playlist is filled; a resulting IndexOutOfBoundsException is caught in
     * requestFocusAndPlay.
     */
    public int currentIndex = 0;

    public final ArrayList<Song> playlist = new ArrayList<Song>();
    public final Handler handler = new Handler();
    public AsyncTask loadTask;
    /**
     * Rewritten on each ProgressUpdater tick with a formatDuration string of the current position.
     */
    public String positionText = "00:00";

    public final ProgressUpdater progressUpdater = new ProgressUpdater(this, 1);
    public static MusicPlayer current;

    /**
     * IconPackSettings.instance must already be set, because the constructor reads the saved song
     * index from it immediately; the player registers itself as the completion listener so track
     * ends reach onCompletion.
     */
    public MusicPlayer(Context musicPlayerContext) { context = musicPlayerContext;
        prefs = IconPackSettings.instance;
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        focusListener = new AudioFocusListener(this);
        currentIndex = prefs.getInt(R.string.pref_key__song_index, 0); }

    /**
     * Sub-second remainders are truncated by integer division. Example: 3725000 ms gives 3725 s,
     * so hr 1, min 2, sec 5 and "01 : 02 : 05"; 65000 ms has hr 0 and yields "01 : 05".
     */
    public static String formatDuration(int ms) {
        int hr = (ms / 1000) / 3600;
        int min = ((ms / 1000) % 3600) / 60;
        int sec = (ms / 1000) % 60;

        if (hr > 0)
            return padTwoDigits(hr) + " : " + padTwoDigits(min) + " : " + padTwoDigits(sec);
        else
            return padTwoDigits(min) + " : " + padTwoDigits(sec);
    }

    /**
     * 0 gives "00", 42 gives "42", and values of 100 or more pass through unpadded; a single digit
     * such as 7 goes through Helpers.concatLong with "0".
     */
    public static String padTwoDigits(int x) {
        if (x == 0) return  "00";
        else if ((x / 10) == 0) return Helpers.concatLong("0", x);
        else return String.valueOf(x);
    }

    /**
     * A missing or finished task is replaced by a new one; a running task is cancelled without
     * interruption and replaced; a pending task is left alone and nothing new starts.
     */
    public void loadSongs() {
        if (loadTask == null || loadTask.getStatus() == AsyncTask.Status.FINISHED) loadTask = (new BackgroundTask(this)).execute();
        else if (loadTask.getStatus() == AsyncTask.Status.RUNNING) { loadTask.cancel(false); loadTask = (new BackgroundTask(this)).execute(); }
    }

    /**
     * A song with a null uri restarts from the first playlist entry at offset 0; any other song
     * seeks to the saved seek preference, whichever song that was saved for.
     */
    public void prepareAndPlay(Song song) throws IOException {
            Uri uri = song.uri;

            if (uri == null) {
                currentIndex =0; resumePosition=0L; uri = playlist.get(0).uri;
            } else resumePosition = prefs.getLong(R.string.pref_key__seek_timer, 0L);

            // reset returns the player to the idle state, which setDataSource requires; without
            // it, a second song on a used player would throw IllegalStateException.
            mediaPlayer.reset();
            mediaPlayer.setDataSource(context, uri);
            // prepare is synchronous, so it blocks the calling thread until the source is ready.
            mediaPlayer.prepare();
            mediaPlayer.seekTo((int) resumePosition);

            prefs.putInt(R.string.pref_key__song_index, currentIndex);

            // Art lookup uses the entry at currentIndex, not the song argument, so it can differ
            // when a null-uri song was passed.
            Song song1 = playlist.get(currentIndex);

            try {

                // On Android Q and later, art comes from ContentResolver.loadThumbnail at 192x192;
                // earlier versions open the album-art content URI by albumId. Any failure is
                // swallowed so playback still starts.
                if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ContentResolver mResolver = context.getContentResolver();
                    Size mThumbsize = new Size(192, 192);
                    ViewPropertyMappers.loadThumbnail(mResolver, song1.uri, mThumbsize);

                } else {
                    Uri sArtworkUri = Uri
                            .parse("content://media/external/audio/albumart");
                    Uri albumArtUri = ContentUris.withAppendedId(sArtworkUri, song1.albumId);
                    InputStream in = context.getContentResolver().openInputStream(albumArtUri);
                    Bitmap artwork = BitmapFactory.decodeStream(in);
                }
            } catch (Exception ignored) { }

            if (playlist.get(currentIndex).title != null) {
                String title = playlist.get(currentIndex).title;
            }
            if (playlist.get(currentIndex).artist != null) {
                String artist = playlist.get(currentIndex).artist;
            }

            prefs.getBoolean(R.string.pref_key__is_shuffle_on, false);
            prefs.getBoolean(R.string.pref_key__is_repeat_on, false);
            mediaPlayer.start();
    }


    /**
     * Clears the saved seek so the next song starts at 0. Without shuffle, the index advances and
     * wraps. Example: with 3 songs at index 2, 2 + 1 is not less than 3, so it wraps to 0 and
     * saves 0. An empty playlist shows a toast.
     */
    public void playNext() {
        resumePosition = 0L;
        prefs.putLong(R.string.pref_key__seek_timer, 0L);

        boolean isShuffle = prefs.getBoolean(R.string.pref_key__is_shuffle_on, false);

        if (isShuffle && playlist.size() > 0) {
            // An index equal to the playlist size passes the check below and is stored, but the
            // second check stops it from being played.
            int randomIndex = LauncherHelper.randomInt(playlist.size());
            if ((randomIndex <= playlist.size()) && randomIndex >= 0) { currentIndex = randomIndex;
                if ((playlist.size() > 0) && (currentIndex < playlist.size()))
                    requestFocusAndPlay(playlist.get(currentIndex)); }
        } else {
            if ((currentIndex + 1) < playlist.size()) {
                currentIndex++;
                if (playlist.size() > 0 && currentIndex >= 0) requestFocusAndPlay(playlist.get(currentIndex));
                else Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
            } else if (playlist.size() > 0) { currentIndex = 0; prefs.putInt(R.string.pref_key__song_index, 0);
                requestFocusAndPlay(playlist.get(currentIndex));
            } else Toast.makeText(context, context.getResources().getString(R.string.Nosongtoplaynext), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Nothing plays unless focus is granted. removeCallbacks before post keeps a single updater
     * loop running. Listed exceptions are only printed, so a failed prepare leaves the player
     * silent.
     */
    public void requestFocusAndPlay(Song song) {
        try { if (audioManager != null) {
            int result = audioManager.requestAudioFocus(focusListener,
                    AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
            if (result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) { prepareAndPlay(song); handler.removeCallbacks(progressUpdater); handler.post(progressUpdater); } } }
        catch (IllegalArgumentException | IllegalStateException | IOException | IndexOutOfBoundsException e) { e.printStackTrace(); } }

    /**
     * Repeat replays the current index from offset 0. Otherwise advancing needs READ_MEDIA_AUDIO
     * on Android 13 and later, or READ_EXTERNAL_STORAGE before that; when it is missing,
     * permission is requested with code 23 through Launcher.instance and the track does not
     * advance.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        if (prefs.getBoolean(R.string.pref_key__is_repeat_on, false)) {
            if (playlist.size() > 0 && currentIndex < playlist.size()) {
                resumePosition = 0L; prefs.putLong(R.string.pref_key__seek_timer, 0L);
                prefs.putInt(R.string.pref_key__song_index, currentIndex);
                requestFocusAndPlay(playlist.get(currentIndex));
            }
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_MEDIA_AUDIO)
                        != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(Launcher.instance, new String[]{
                            Manifest.permission.READ_MEDIA_AUDIO}, 23);
                else
                    playNext();
            } else {
                if (ContextCompat.checkSelfPermission(context, Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED)
                    ActivityCompat.requestPermissions(Launcher.instance,
                            RsaStringDecryptor.storagePermissions, 23);
                else
                    playNext();
            }
        }
    }

}
