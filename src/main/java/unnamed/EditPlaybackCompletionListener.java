/*
 * When playback completes, calls resume on the edit activity's videoView. An IllegalStateException
 * is only printed. Any other throwable is wrapped with a context message and passed to
 * ActivityUtils.logException.
 */
package unnamed;

import android.media.MediaPlayer;

import com.ui.activity.EditActivity;

public final class EditPlaybackCompletionListener implements MediaPlayer.OnCompletionListener {
	public final EditActivity activity;
	
	public EditPlaybackCompletionListener(final EditActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onCompletion(final MediaPlayer mediaPlayer) {
		try {
			this.activity.videoView.resume();
		} catch (final IllegalStateException illegalStateException) {
			illegalStateException.printStackTrace();
		} catch (final Throwable t) {
			ActivityUtils.logException(new Throwable(StringUtils.concatWithThrowable("EditActivity: setOnCompletionListener() ", t)));
		}
	}
}
