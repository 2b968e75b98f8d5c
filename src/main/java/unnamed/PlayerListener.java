/*
 * ExoPlayer and time-bar scrub listener that keeps the player position in step with scrubbing and
 * schedules progress updates on a Handler. The player and handler fields must be set before any
 * callback arrives. Scrub moves, scrub stops and position discontinuities reschedule; at most one
 * progressTask stays pending, replaced on each schedule and removed when playback is paused.
 */
package unnamed;

import android.os.Handler;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.ui.TimeBar;

public final class PlayerListener implements Player.Listener, TimeBar.OnScrubListener {
    public ExoPlayer player;
    public TrimPlayerHost controller;
    public Handler handler;
    public SwitchRunnable progressTask;

    @Override
    public final void onLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters parameters) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
        switch (playbackState) {
            case Player.STATE_READY:
                player.getCurrentPosition();
                break;
            case Player.STATE_ENDED:
                // When playback ends the position returns to 0, so the next play starts from the
                // beginning.
                player.seekTo(0);
                break;
            default:
                break;
        }
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
        scheduleProgressUpdate();
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onScrubMove(TimeBar timeBar, long position) {
        // Each scrub move seeks, so the picture follows the thumb while dragging.
        player.seekTo(position);
        scheduleProgressUpdate();
    }

    @Override
    public final void onScrubStart(TimeBar timeBar, long position) {
    }

    @Override
    public final void onScrubStop(TimeBar timeBar, long position, boolean canceled) {
        player.seekTo(position);
        scheduleProgressUpdate();
    }

    public final void onSeekProcessed() {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    public final void scheduleProgressUpdate() {
        if (controller != null) {
            player.getCurrentPosition();
            if (player.getDuration() != -9223372036854775807L) {
                player.getDuration();
            }
        }
        long pos = player.getCurrentPosition();
        int state = player.getPlaybackState();
        long delay;
        // Idle or ended players schedule nothing, which stops the update loop until another event
        // reschedules it.
        if (state == Player.STATE_IDLE || state == Player.STATE_ENDED) {
            return;
        } else {
            boolean playWhenReady = player.getPlayWhenReady();
            long period = 1000L;
            delay = period;
            // While playing, align the next update to the next whole second
            if (playWhenReady && state == Player.STATE_READY) {
                // Example: pos 3850 ms gives mod 850 and delay 150, under 200, so delay becomes
                // 1150 and the update lands at 5000 ms; paused or buffering uses a flat 1000 ms.
                long mod = pos % period;
                delay = period - mod;
                if (delay < 200L) {
                    delay += period;
                }
            }
            // Removing the previous task first keeps at most one update pending.
            if (progressTask != null) {
                handler.removeCallbacks(progressTask);
            }
            progressTask = new SwitchRunnable(this, 12);
            handler.postDelayed(progressTask, delay);
        }
    }

    public final void setPlaying(boolean playing) {
        player.setPlayWhenReady(playing);
        // Resuming posts nothing here; updates restart on the next scheduleProgressUpdate call.
        if (!playing && progressTask != null) {
            handler.removeCallbacks(progressTask);
        }
    }
}
