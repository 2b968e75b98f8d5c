package com.ui.audiovideoeditor.activity;

import android.media.MediaPlayer;

/**
 * Prepared listener of the filter screen's preview player (SwitchRunnable kind 9, the surface-ready
 * step): kind 0 puts the prepared player at the start of the selection (0 ms), where the screen's
 * playback loop also rewinds it.
 */
public final class PlayerPreparedListener implements MediaPlayer.OnPreparedListener {
    public final FilterVideoActivity activity;
    public final int kind;

    public PlayerPreparedListener(FilterVideoActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        if (this.kind == 0) {
            mediaPlayer.seekTo(0);
        }
    }
}
