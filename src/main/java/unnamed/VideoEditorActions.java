/*
 * Dispatches editor callbacks for VideoEditorNewTransitionActivity, acting as progress listener,
 * dialog-click listener and export runnable. In the progress callbacks the mode picks which
 * activity hook ends the seek: 0 leads to onPreviewSeekDone, any other value to
 * onTransitionSeekDone. In onDialogClick, mode 1 restarts the activity on the positive button,
 * while any other mode dismisses the dialog and, on positive, shows a restart confirmation wired
 * to a VideoEditorActionHandler with mode 2. run ignores mode and copies activity.exportedFilePath
 * into shared storage, recording the result in activity.savedFilePath.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.MarketingVideoMakerApplication;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;

public final class VideoEditorActions implements ProgressListener, DialogClickListener7, ExportRunnable {

    /**
     * Selects the branch in onProgress, onComplete and onDialogClick; run does not read it. Fixed
     * at construction.
     */
    public final int mode;
    public final VideoEditorNewTransitionActivity activity;

    public VideoEditorActions(VideoEditorNewTransitionActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void onProgress() {
        VideoEditorNewTransitionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Playback over the activity's playbackStart to playbackEnd range is stopped
                // before seeking; onComplete skips only this step and otherwise does the same
                // work.
                DefaultConfig.DEFAULT.stopPlayback(activity.playbackStart, activity.playbackEnd);
                // Position in the editor's own time base: progressRatio 0.25 of an 80000 ms video
                // gives 20000 ms. The player is seeked with the same ratio applied to its own
                // duration, which need not equal videoDurationMs.
                long currentPosMs = (long) (activity.progressRatio * activity.videoDurationMs);
                DefaultConfig.DEFAULT.seekTo((long) (DefaultConfig.DEFAULT.getDuration() * activity.progressRatio));
                activity.thumbnailListView.updateScroll(activity.thumbnailListView.currentScroll);
                // The seek bar is driven in milliseconds, so the int cast holds only while the
                // position fits an int.
                activity.seekBar.setProgress((int) currentPosMs);
                // Static field, so the position is shared with every other reader of
                // VideoEditorNewTransitionActivity.currentPositionMs.
                VideoEditorNewTransitionActivity.currentPositionMs = currentPosMs;
                // Formats minutes and seconds: 20000 ms gives 0 min and 20 s, shown as 00:20;
                // minutes are not wrapped at 60, so 3900000 ms shows 65:00.
                activity.positionText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.refreshControls();
                activity.onPreviewSeekDone();
                break;
            default:
                DefaultConfig.DEFAULT.stopPlayback(activity.playbackStart, activity.playbackEnd);
                currentPosMs = (long) (activity.progressRatio * activity.videoDurationMs);
                DefaultConfig.DEFAULT.seekTo((long) (DefaultConfig.DEFAULT.getDuration() * activity.progressRatio));
                activity.thumbnailListView.updateScroll(activity.thumbnailListView.currentScroll);
                activity.seekBar.setProgress((int) currentPosMs);
                VideoEditorNewTransitionActivity.currentPositionMs = currentPosMs;
                activity.positionText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.refreshControls();
                // Same steps as mode 0 except this final hook.
                activity.onTransitionSeekDone();
                break;
        }
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object file) {
        VideoEditorNewTransitionActivity activity = this.activity;
        switch (mode) {
            case 1:
                // -1 is DialogInterface.BUTTON_POSITIVE; any other button, or a null activity,
                // does nothing.
                if (which != -1 || activity == null) {
                    return;
                }
                try {
                    // Restarts by finishing and relaunching the activity with its own intent; any
                    // failure is only logged.
                    activity.finish();
                    activity.startActivity(activity.getIntent());
                } catch (Throwable e) {
                    e.printStackTrace();
                }
                break;
            default:
                // BUTTON_NEGATIVE only dismisses; other buttons such as neutral fall through with
                // no action.
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } else if (which == DialogInterface.BUTTON_POSITIVE) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                    // The confirmation is built only while ActivityUtils.isActivityValid accepts
                    // the activity; otherwise the positive click just dismisses.
                    if (ActivityUtils.isActivityValid(activity)) {
                        AlertDialogFragment confirmFragment = AlertDialogFragment.newInstance(activity.getString(R.string.dialog_confirm), activity.getString(R.string.err_exporting_confirm_restart_msg), activity.getString(R.string.err_exporting_ok_btn), activity.getString(R.string.label_cancel));
                        confirmFragment.setCancelable(false);
                        confirmFragment.listener = new VideoEditorActionHandler(activity, 2);
                        // The dialog is created and shown directly rather than through a fragment
                        // transaction; a null result shows nothing.
                        Dialog confirmDialog = confirmFragment.createDialog(activity);
                        if (confirmDialog != null) {
                            confirmDialog.show();
                        }

                    }
                }
                break;
        }
    }

    @Override
    public void onComplete() {
        VideoEditorNewTransitionActivity activity = this.activity;
        switch (mode) {
            case 0:
                // Same as onProgress for mode 0, but playback is not stopped first.
                long currentPosMs = (long) (activity.progressRatio * activity.videoDurationMs);
                DefaultConfig.DEFAULT.seekTo((long) (DefaultConfig.DEFAULT.getDuration() * activity.progressRatio));
                activity.thumbnailListView.updateScroll(activity.thumbnailListView.currentScroll);
                activity.seekBar.setProgress((int) currentPosMs);
                VideoEditorNewTransitionActivity.currentPositionMs = currentPosMs;
                activity.positionText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.refreshControls();
                activity.onPreviewSeekDone();
                break;
            default:
                currentPosMs = (long) (activity.progressRatio * activity.videoDurationMs);
                DefaultConfig.DEFAULT.seekTo((long) (DefaultConfig.DEFAULT.getDuration() * activity.progressRatio));
                activity.thumbnailListView.updateScroll(activity.thumbnailListView.currentScroll);
                activity.seekBar.setProgress((int) currentPosMs);
                VideoEditorNewTransitionActivity.currentPositionMs = currentPosMs;
                activity.positionText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.currentTimeText.setText(String.format(Locale.getDefault(), "%02d:%02d", currentPosMs / 60000L, (currentPosMs / 1000L) % 60L));
                activity.refreshControls();
                activity.onTransitionSeekDone();
                break;
        }
    }

    // Copies the exported file into shared storage and remembers where it was saved.
    @Override
    public void run() {
        String mimeType;
        String folderName;
        VideoEditorNewTransitionActivity activity = this.activity;
        // Nothing happens without an exported path or once the activity is no longer valid;
        // savedFilePath then stays as it was.
        if (activity.exportedFilePath == null || activity.exportedFilePath.isEmpty() || !ActivityUtils.isActivityValid(activity)) {
            return;
        }
        File file = new File(activity.exportedFilePath);
        InputStream inputStream = null;
        try {
            // The source is read through the content resolver using a file URI built from the
            // exported path.
            inputStream = activity.getContentResolver().openInputStream(Uri.fromFile(file));
            String name = FileUtils2.getFileName(activity.exportedFilePath);
            // Type is chosen by substring, not by suffix: a path containing .mp4 anywhere counts
            // as video and goes to the Movies folder.
            if (!activity.exportedFilePath.contains(".mp4")) {
                if (activity.exportedFilePath.contains(".gif")) {
                    mimeType = "image/gif";

                    folderName = Environment.DIRECTORY_PICTURES;

                } else if (activity.exportedFilePath.contains(".mp3") || activity.exportedFilePath.contains(".wav") || activity.exportedFilePath.contains(".aac")
                        || activity.exportedFilePath.contains(".m4a") || activity.exportedFilePath.contains(".flac") || activity.exportedFilePath.contains(".ogg")
                        || activity.exportedFilePath.contains(".amr")) {
                    // The audio MIME type is audio/ plus whatever FileUtils2.getExtension returns
                    // for the path, and the folder is Music.
                    mimeType = FileUtils2.getExtension(activity.exportedFilePath);
                    mimeType = "audio/" + mimeType;
                    folderName = Environment.DIRECTORY_MUSIC;

                } else {
                    // Any other type gets an empty MIME type and folder name, so below API 29 the
                    // target path starts with a separator before the app folder.
                    mimeType = "";
                    folderName = "";
                }
            } else {
                mimeType = "video/mp4";
                folderName = Environment.DIRECTORY_MOVIES;

            }

            // From API 29 only the app folder name is passed; on older versions it is nested under
            // the public folder for the type, such as Movies/appFolderName.
            String outputPath = Build.VERSION.SDK_INT >= 29 ? FileUtils2.createOutputLocation(activity, MarketingVideoMakerApplication.appFolderName, name, mimeType,
                    "VideoEditorNewTransitionActivity") :
                    FileUtils2.createOutputLocation(activity, folderName + File.separator + MarketingVideoMakerApplication.appFolderName, name, mimeType,
                            "VideoEditorNewTransitionActivity");

            OutputStream outputStream;
            String savedPath;
            if (outputPath.startsWith("content://")) {
                outputStream = activity.getContentResolver().openOutputStream(Uri.parse(outputPath));
                savedPath = outputPath;
            } else {
                String separator = File.separator;
                File outputFile = new File(outputPath + separator + name);
                outputStream = new FileOutputStream(outputFile);

                savedPath = outputFile.getAbsolutePath();
            }
            long totalBytes = file.length();
            long copiedBytes = 0;
            long percent;
            try {
                // Both streams are used as file streams; any exception while casting, reading or
                // writing is logged and clears savedPath.
                FileInputStream fileInputStream = (FileInputStream) inputStream;
                FileOutputStream fileOutputStream = (FileOutputStream) outputStream;
                byte[] buffer = new byte[4096];
                int bytesRead;
                // Copies 4096-byte chunks until read returns -1 or the current thread is
                // interrupted.
                while (!Thread.currentThread().isInterrupted() && (bytesRead = fileInputStream.read(buffer)) != -1) {
                    fileOutputStream.write(buffer, 0, bytesRead);
                    percent = (copiedBytes += bytesRead) * 100 / totalBytes;

                }
            } catch (Throwable e) {
                e.printStackTrace();
                savedPath = null;
            } finally {
                // The output is closed in its own try, so a failure on close also counts as a
                // failed save.
                try {
                    if (outputStream != null) {
                        outputStream.close();
                    }
                } catch (Throwable e) {
                    e.printStackTrace();
                    savedPath = null;
                }
            }

            // savedFilePath is set unless the copy above failed, even if it stopped early on
            // interrupt. A content URI is turned back into a path first.
            if (savedPath != null && !savedPath.isEmpty()) {
                if (savedPath.startsWith("content://")) {
                    activity.savedFilePath = FileUtils2.getPathFromUri(activity, Uri.parse(savedPath));
                } else {
                    activity.savedFilePath = savedPath;
                }

            }
        } catch (FileNotFoundException e) {
            // A failure outside the copy, such as opening either stream, is only logged and leaves
            // savedFilePath unchanged.
            e.printStackTrace();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            // Once opened, the input stream is closed on every path; errors on close are ignored.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (Throwable ignored) {
                }
            }
        }
    }
}
