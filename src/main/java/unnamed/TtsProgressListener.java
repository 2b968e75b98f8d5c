/*
 * Handles text-to-speech progress callbacks for an AudioPickerFragment. On success it reads the
 * duration of the file synthesized at the fragment's destFileName. If the clip lasts at least one
 * second, it passes the clip to processAudioFile together with outputFilepath. A shorter result or
 * an error posts a TtsResultRunnable of kind 0 or 1 onto the UI thread, and does so only while the
 * fragment's activity is alive and the fragment is added.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.speech.tts.UtteranceProgressListener;

import java.io.File;

public final class TtsProgressListener extends UtteranceProgressListener {
    public final AudioPickerFragment owner;

    public TtsProgressListener(AudioPickerFragment fragment) {
        this.owner = fragment;
    }

    @Override
    public final void onDone(String str) {
        DebugLog.logEvent();
        AudioPickerFragment fragment = this.owner;
        File file = new File(fragment.destFileName);
        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
        long parseLong;
        // If the duration is missing or not numeric, the call chain throws out of onDone, but only
        // after the finally block has released the retriever.
        try {
            mediaMetadataRetriever.setDataSource(file.getAbsolutePath());
            // 9 = METADATA_KEY_DURATION, in milliseconds
            parseLong = Long.parseLong(mediaMetadataRetriever.extractMetadata(9).replace("\"", ""));
        } finally {
            // A failure while releasing is swallowed, so it cannot replace the duration result or
            // an exception already in flight.
            try {
                mediaMetadataRetriever.release();
            } catch (Exception e) {
            }
        }
        File file2 = new File(fragment.destFileName);
        // Example: a 750 ms clip takes the else branch, so only kind 0 is posted, while a clip of
        // 1000 ms or more goes to processing.
        if (parseLong >= 1000) {
            AudioPickerFragment.processAudioFile(fragment, file2, fragment.outputFilepath, parseLong);
        } else if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
            fragment.baseActivity.runOnUiThread(new TtsResultRunnable(this, 0));
        }
    }

    @Override
    public final void onError(String str) {
        DebugLog.logEvent();
        AudioPickerFragment fragment = this.owner;
        if (ActivityUtils.isActivityAlive(fragment.baseActivity) && fragment.isAdded()) {
            fragment.baseActivity.runOnUiThread(new TtsResultRunnable(this, 1));
        }
    }

    @Override
    public final void onStart(String str) {
        DebugLog.logEvent();
        AudioPickerFragment fragment = this.owner;
        if (fragment.tts != null) {
            // When tts is set, getClass() only acts as a null check on the utterance id; otherwise
            // nothing happens.
            str.getClass();
        }
    }
}
