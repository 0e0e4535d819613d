/*
 * Pauses the shared MusicPlayer when audio focus is lost, first saving the playback position and
 * song index to preferences so a later prepareAndPlay call can resume from the same point.
 */
package app.player;

import android.media.AudioManager;

import com.lw.circuituilauncher.R;

public final class AudioFocusListener implements AudioManager.OnAudioFocusChangeListener {
    public final MusicPlayer player;
    public AudioFocusListener(MusicPlayer musicPlayer) {
        player = musicPlayer;
    }
    @Override
    public final void onAudioFocusChange(int focusChange) {
        MusicPlayer player = this.player;
        // -2 and -1 are the AudioManager values for transient and permanent focus loss; gains and
        // ducking fall through and do nothing.
        if (focusChange == -2 || focusChange == -1) {
            if (player.mediaPlayer.isPlaying()) {
                if (player.mediaPlayer == null ||
                        !player.mediaPlayer.isPlaying()) {
                    player.handler.removeCallbacks(player.progressUpdater);
                    AudioManager audioManager = player.audioManager;
                    if (audioManager != null)
                        audioManager.abandonAudioFocus(player.focusListener);
                } else {
                    // Position and index are written before pause so prepareAndPlay, which reads
                    // the seek preference, resumes at this point rather than the start.
                    player.prefs.putLong(R.string.pref_key__seek_timer, player.mediaPlayer.getCurrentPosition());
                    player.prefs.putInt(R.string.pref_key__song_index, player.currentIndex);
                    player.mediaPlayer.pause(); player.handler.removeCallbacks(player.progressUpdater);
                }
            }
        }
    }
}
