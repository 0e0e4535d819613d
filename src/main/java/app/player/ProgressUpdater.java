/*
 * Runnable that drives the progress display for a MusicPlayer: the polling instance formats the
 * current position into player.positionText, posts an action 0 instance to the UI thread, and
 * reposts itself on the player's handler every second. Any action other than 0 takes the polling
 * branch.
 */
package app.player;

import android.media.MediaPlayer;

import com.lw.circuituilauncher.Launcher;

public final class ProgressUpdater implements Runnable {
	// 1 polls the playback position every second, 0 is posted to the UI thread
	public final int action;
	public final MusicPlayer player;

	public ProgressUpdater(MusicPlayer player, int action) {
		this.action = action;
		this.player = player;
	}

	@Override
	public final void run() {
		MusicPlayer player = this.player;
		switch (action) {
			case 0:
				String positionText = player.positionText;
				break;
			default:
				MediaPlayer mediaPlayer = player.mediaPlayer;
				if (mediaPlayer != null) {
					long currentPos = mediaPlayer.getCurrentPosition();
					long duration = player.mediaPlayer.getDuration();
					long posSeconds = currentPos / 1000L;
					long durSeconds = duration / 1000L;
					player.positionText = MusicPlayer.formatDuration(player.mediaPlayer.getCurrentPosition());
					MusicPlayer.formatDuration(player.mediaPlayer.getDuration());
					Launcher.instance.runOnUiThread(new ProgressUpdater(player, 0));
				}
				// The repost happens even when mediaPlayer is null, so the loop stops only when
				// handler.removeCallbacks removes it.
				player.handler.postDelayed(this, 1000L);
		}
	}
}
