/*
 * Counts down the given time in one-second ticks. On each tick it posts a SwitchRunnable in mode 5
 * to the activity's UI thread, and when the count ends it pauses the activity's music.
 */
package unnamed;

import android.app.Activity;
import android.os.CountDownTimer;

import com.ui.videoeditor.activity.VideoEditorActivity;

public final class ActivityCountdownTimer extends CountDownTimer {
    public final int[] counter = {0};
    public final VideoEditorActivity activity;

    public ActivityCountdownTimer(VideoEditorActivity activity, long time) {
        super(time, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        VideoEditorActivity activity = this.activity;
        activity.pauseMusic();
    }

    @Override
    public final void onTick(long time) {
        Activity activity = this.activity;
        if (activity != null) {
            activity.runOnUiThread(new SwitchRunnable(this, 5));
        }
    }
}
