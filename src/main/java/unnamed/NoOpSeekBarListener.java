/*
 * Seek bar listener that ignores progress changes as well as touch start and stop; each of its
 * three callbacks has an empty body.
 */
package unnamed;

import android.widget.SeekBar;

public final class NoOpSeekBarListener implements SeekBar.OnSeekBarChangeListener {
    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}
