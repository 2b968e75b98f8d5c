/*
 * Pushes a progress value into an AudioPickerDialog, and actionId chooses the view. Id 0 updates
 * the progress dialog's message and bar, but only while the activity is valid, the dialog is added
 * and its progress dialog is showing. Any other id sets progressBar directly, without those
 * checks.
 */
package unnamed;

import android.app.Dialog;

public final class ProgressUpdateRunnable implements Runnable {
    public final int actionId;
    public final AudioPickerDialog dialog;
    public final int progress;

    public ProgressUpdateRunnable(AudioPickerDialog audioPickerDialog, int progress, int actionId) {
        this.actionId = actionId;
        this.dialog = audioPickerDialog;
        this.progress = progress;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.actionId) {
            case 0:
                AudioPickerDialog audioPickerDialog = this.dialog;
                if (PermissionUtils.isActivityValid(audioPickerDialog.activity) && audioPickerDialog.isAdded()) {
                    Dialog dialog = audioPickerDialog.progressDialog;
                    if (dialog != null && dialog.isShowing()) {
                        int i = this.progress;
                        // Values below 100 show as messagePrefix, a space and the percent, so 45
                        // gives "<prefix> 45%". A value of 100 or more, like a hidden dialog, only
                        // logs a trace.
                        if (i < 100) {
                            audioPickerDialog.progressDialog.setMessage(audioPickerDialog.messagePrefix + " " + i + "%");
                            audioPickerDialog.progressDialog.setProgress(i);
                            break;
                        } else {
                            DebugLog.trace();
                            break;
                        }
                    } else {
                        DebugLog.trace();
                        break;
                    }
                }
                break;
            default:
                AudioPickerDialog audioPickerDialog2 = this.dialog;
                audioPickerDialog2.progressBar.setProgress(this.progress);
                break;
        }
    }
}
