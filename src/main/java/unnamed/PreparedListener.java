/*
 * Starts playback in the edit screen once the media player reports it is prepared.
 */
package unnamed;

import android.media.MediaPlayer;
import android.view.View;

import com.ui.activity.EditActivity;

public final class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final EditActivity activity;

    public PreparedListener(EditActivity editActivity) {
        this.activity = editActivity;
    }

    @Override
    public final void onPrepared(MediaPlayer mediaPlayer) {
        // Hides the loading indicator and focuses the video view before starting it, so controls
        // attach to the playing view.
        this.activity.progressBar.setVisibility(View.GONE);
        this.activity.videoView.requestFocus();
        this.activity.videoView.start();
    }
}
