package unnamed;

import android.media.AudioTrack;

/**
 * AudioTrack marker listener of SoundVoiceList's playback mode: the marker sits on the last
 * sample, so reaching it ends playback (pause stops the track and joins the feeding thread).
 */
public final class PlaybackListener implements AudioTrack.OnPlaybackPositionUpdateListener {
    public final SoundVoiceList player;

    public PlaybackListener(SoundVoiceList player) {
        this.player = player;
    }

    @Override
    public void onMarkerReached(AudioTrack track) {
        player.pause();
    }

    @Override
    public void onPeriodicNotification(AudioTrack track) {
    }
}
