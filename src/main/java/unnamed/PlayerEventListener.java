/*
 * Registered on the full-screen activity's ExoPlayer, it shows or hides that activity's
 * loadingProgressBar from playback-state and error callbacks. If the bar is absent, nothing
 * changes.
 */
package unnamed;

import android.view.View;

import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.ui.activity.FullScreenActivity;

/**
 * Second listener of the full-screen video player: the loading spinner stays until the video is
 * ready (or fails).
 */
public final class PlayerEventListener implements Player.Listener {
    public final FullScreenActivity activity;

    public PlayerEventListener(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (activity.loadingProgressBar == null) {
            return;
        }
        // Only buffering shows the spinner; the ready, ended and idle states all hide it.
        if (state == Player.STATE_BUFFERING) {
            activity.loadingProgressBar.setVisibility(View.VISIBLE);
        } else {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onPlayerError(PlaybackException error) {
        // An error hides the spinner directly instead of waiting for a later state change.
        if (activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
    }
}
