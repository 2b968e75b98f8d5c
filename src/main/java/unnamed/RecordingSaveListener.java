/*
 * Handles the recorder's naming dialog by acting on AudioRecorderFragment's public state: a
 * handled button resets the record button and chronometer and closes the fragment; negative also
 * deletes the file at outFilePath, while positive first resolves the output path and fills
 * convertedAudio, storing it when a DAO exists, then picks the next screen from type.
 */
package unnamed;

import android.content.DialogInterface;
import android.os.SystemClock;

import com.digitalmarketing.slideshowmaker.R;

import java.io.File;

/**
 * "Recording name" dialog of the recorder (the tree's MultiClickListener2 kind 0): the positive
 * button publishes the recording to the public music folder, stores it as a saved audio of type 6
 * (record) and opens the audio folder (or goes on, type 2); the negative button throws the
 * recording away.
 */
public final class RecordingSaveListener implements DialogClickListener7 {
    /**
     * Chooses what follows a save: 2 calls onNext, and any other value calls openConvertedAudio.
     */
    public final int type;
    public final AudioRecorderFragment fragment;

    public RecordingSaveListener(int type, AudioRecorderFragment fragment) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object obj) {
        AudioRecorderFragment rec = this.fragment;
        // A button that is neither negative nor positive does nothing, not even dismissing the
        // dialog.
        if (which == DialogInterface.BUTTON_NEGATIVE) {
            rec.isRecordStart = false;
            dialog.dismiss();
            rec.dismissAllowingStateLoss();
            rec.btnPlayPause.setImageResource(R.drawable.obaudiopicker_ic_record_start);
            rec.chronometer.setBase(SystemClock.elapsedRealtime());
            rec.chronometer.stop();
            // Deletes only for a non-empty path, so a recording that never produced a file
            // discards nothing.
            if (rec.outFilePath != null && !rec.outFilePath.isEmpty()) {
                FileUtils2.deleteFile(rec.outFilePath);
            }
        } else if (which == DialogInterface.BUTTON_POSITIVE) {
            // If the activity is gone, the fragment is detached or the path is empty, positive
            // changes nothing, including isRecordStart and the open fragment.
            if (ActivityUtils.isActivityValid(rec.baseActivity) && rec.isAdded()
                    && rec.outFilePath != null && !rec.outFilePath.isEmpty()) {
                FileUtils2.resolveOutputPath(rec.baseActivity, rec.outFilePath, "AudioRecorderFragment");
                rec.isRecordStart = false;
                if (rec.convertedAudio != null) {
                    rec.convertedAudio.setAudioPath(rec.outFilePath);
                    rec.convertedAudio.setAudioType(6);
                    rec.convertedAudio.setAudioDuration(FileUtils2.formatDuration(rec.time1));
                    rec.convertedAudio.setAudioTitle(FileUtils2.getFileName(rec.outFilePath));
                    File out = new File(rec.outFilePath);
                    // An empty or missing file (length 0) keeps whatever size convertedAudio
                    // already had.
                    if (out.length() > 0L) {
                        rec.convertedAudio.setAudioSize(String.valueOf(out.length()));
                    }
                    // Without both the database helper and the DAO, the filled record is not
                    // stored, yet the flow still closes and moves on.
                    if (rec.databaseUtils != null && rec.convertAudioDAO != null) {
                        rec.convertAudioDAO.insertAudio(rec.convertedAudio);
                    }
                }
                rec.dismissAllowingStateLoss();
                rec.btnPlayPause.setImageResource(R.drawable.obaudiopicker_ic_record_start);
                rec.chronometer.setBase(SystemClock.elapsedRealtime());
                rec.chronometer.stop();
                if (type != 2) {
                    rec.openConvertedAudio();
                } else {
                    rec.onNext();
                }
            }
        }
    }
}
