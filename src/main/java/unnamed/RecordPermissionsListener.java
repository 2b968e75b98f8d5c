package unnamed;

import com.digitalmarketing.slideshowmaker.R;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.List;

/**
 * Answer of the recorder's microphone/storage permission request: with every permission granted
 * the record button toggles (a stopped recorder starts recording, a running one stops and asks for
 * the recording's name, stopRecording(type)); a permanently denied permission opens the
 * "go to settings" prompt. Written from its caller (AudioRecorderFragment.startRecording).
 */
public final class RecordPermissionsListener implements MultiplePermissionsListener {
    public final int type;
    public final int kind;
    public final AudioRecorderFragment fragment;

    public RecordPermissionsListener(int type, int kind, AudioRecorderFragment fragment) {
        this.type = type;
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onPermissionsChecked(MultiplePermissionsReport report) {
        AudioRecorderFragment recorder = this.fragment;
        if (report.areAllPermissionsGranted()) {
            if (!recorder.isRecordStart) {
                recorder.isRecordStart = true;
                recorder.isClick = false;
                recorder.btnPlayPause.setImageResource(R.drawable.ic_transition_pause_black);
                AudioRecorderFragment.beginRecording(recorder);
            } else {
                recorder.isRecordStart = false;
                recorder.isClick = false;
                if (recorder.animation != null) {
                    recorder.btnplayAnim.clearAnimation();
                }
                recorder.stopRecording(type);
            }
        }
        if (report.isAnyPermissionPermanentlyDenied()) {
            AudioRecorderFragment.showPermissionSettingsDialog(recorder);
        }
    }

    @Override
    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken token) {
        token.continuePermissionRequest();
    }
}
