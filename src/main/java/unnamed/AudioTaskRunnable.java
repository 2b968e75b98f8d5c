/*
 * Runnable that acts on the SplitAudioFragment held by an ExportCallback and picks its action by
 * mode: mode 0 shows the audio-processing error alert, and any other mode starts playback.
 */
package unnamed;

import com.digitalmarketing.slideshowmaker.R;

public final class AudioTaskRunnable implements Runnable {
    public final int mode;
    public final ExportCallback host;

    public AudioTaskRunnable(ExportCallback exportCallback, int i) {
        this.mode = i;
        this.host = exportCallback;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Mode 0 is the only error case; every other value, not just 1, falls to the default
        // branch and starts playback.
        switch (this.mode) {
            case 0:
                final ExportCallback exportCallback = this.host;
                SplitAudioFragment splitAudioFragment = (SplitAudioFragment) exportCallback.fragment;
                splitAudioFragment.showAlert(splitAudioFragment.getString(R.string.err_process_audio), ((SplitAudioFragment) exportCallback.fragment).getString(R.string.alert));
                return;
            default:
                ((SplitAudioFragment) this.host.fragment).startPlayback();
                return;
        }
    }
}
