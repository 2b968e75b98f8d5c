/*
 * Turns seek-bar progress into a frame or transition duration and shows it in the owning dialog.
 * Mode 0 drives the frame-duration bar and any other mode drives the transition bar. The start and
 * stop tracking callbacks do nothing.
 */
package unnamed;

import android.widget.SeekBar;

import com.digitalmarketing.slideshowmaker.R;

public final class DurationSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final int mode;
    public final DurationSettingsDialog owner;

    public DurationSeekListener(DurationSettingsDialog dialog, int mode) {
        this.mode = mode;
        this.owner = dialog;
    }

    private final void skipStartBar(SeekBar seekBar) {
    }

    private final void skipStopBar(SeekBar seekBar) {
    }

    private final void skipChangeA(SeekBar seekBar) {
    }

    private final void skipChangeB(SeekBar seekBar) {
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        DurationSettingsDialog dialog = this.owner;
        switch (this.mode) {
            case 0:
                MathUtils mathUtils = MathUtils.INSTANCE;
                // Progress is scaled by one tenth, so progress 25 shows 2.5.
                float ratio = ((float) progress) * 10.0f / 100.0f;
                // A zero position is moved up so the duration never becomes zero
                if (dialog.frameDurationSeekBar.getProgress() == 0) {
                    // At zero the shown value becomes 0.1, and the bar is moved to 1. That
                    // setProgress call re-fires this listener with progress 1, which also shows
                    // 0.1.
                    ratio = (((float) progress) + 0.1f);
                    dialog.frameDurationSeekBar.setProgress((int) ratio + 1);
                }
                dialog.showDuration(dialog.frameDurationText, R.string.frame_time_duration, ratio);
                return;

            default:
                MathUtils utils = MathUtils.INSTANCE;
                // The transition value is progress times 3/30, again one tenth, so 15 shows 1.5.
                float ratio2 = ((float) progress) * 3.0f / 30.0f;
                if (dialog.transitionDurationSeekBar.getProgress() == 0) {
                    ratio2 = (((float) progress) + 0.1f);
                    dialog.transitionDurationSeekBar.setProgress((int) ratio2 + 1);
                }
                dialog.showDuration(dialog.transitionDurationText, R.string.transition_time_duration, ratio2);
                return;
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
        switch (this.mode) {
        }
    }
}
