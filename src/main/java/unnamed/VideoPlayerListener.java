package unnamed;

import android.view.View;

import com.google.android.exoplayer2.Player;

/**
 * Listener of the compress preview: the spinner goes once the first frame is drawn, and with
 * music chosen (withMusic) the music starts with the video.
 */
public final class VideoPlayerListener implements Player.Listener {
    public final CompressVideoFragment fragment;
    public final boolean withMusic;

    public VideoPlayerListener(CompressVideoFragment fragment, boolean withMusic) {
        this.fragment = fragment;
        this.withMusic = withMusic;
    }

    @Override
    public void onRenderedFirstFrame() {
        if (fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
        if (withMusic) {
            fragment.playMusic();
        }
    }

    @Override
    public void onPlaybackStateChanged(int state) {
        if (state == Player.STATE_READY && fragment.progressBar != null) {
            fragment.progressBar.setVisibility(View.GONE);
        }
    }
}
