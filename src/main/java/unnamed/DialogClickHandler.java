/*
 * A single dialog button handler shared by several screens; kind picks which screen target is and
 * what cancelling means for it. Most kinds dismiss the dialog, clear the screen's save or export
 * flag, stop the running FFmpeg job and delete its partial output. Kinds 3, 5 and 6 instead cancel
 * a music download by id.
 */
package unnamed;

import android.content.DialogInterface;

import com.arthenica.mobileffmpeg.Config;
import com.google.android.exoplayer2.BasePlayer;
import com.ui.mergevideo.activity.VideoMergeActivity;
import com.ui.videoeditor.activity.VideoEditorActivity;

public final class DialogClickHandler implements DialogInterface.OnClickListener {
    /**
     * Selects the branch in onClick and fixes the runtime type target must have; a mismatch throws
     * ClassCastException when the button is clicked.
     */
    public final int kind;
    public final Object target;

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                {
                    dialog.dismiss();
                    AudioConverterFragment fragment = (AudioConverterFragment) this.target;
                    fragment.isSaveProcessStart = false;
                    // The session is cancelled only if one exists, but the output file is deleted
                    // either way.
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(fragment.outPathVideoToMp3);
                    return;
                }
            case 1:
                {
                    dialog.dismiss();
                    MergeAudioFragment fragment = (MergeAudioFragment) this.target;
                    fragment.isSaveProcessStart = false;
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(fragment.outPathMixAudioMp3);
                    return;
                }
            case 2:
                {
                    dialog.dismiss();
                    SplitAudioFragment fragment = (SplitAudioFragment) this.target;
                    fragment.isSaveProcessStart = false;
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    // Split mode writes two outputs, so both paths are removed.
                    FileUtils2.deleteFile(fragment.outPathMixAudioMp3);
                    FileUtils2.deleteFile(fragment.outPathMixAudioMp3path);
                    return;
                }
            case 3:
                // The download kinds do not call dismiss; they only cancel the download with the
                // fragment's stored id.
                PermissionHelper.cancel(((CategoryMusicFragment) this.target).downloadId);
                return;
            case 4:
                {
                    dialog.dismiss();
                    MixAudioFragment fragment = (MixAudioFragment) this.target;
                    fragment.isSaveProcessStart = false;
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(fragment.outPathMixAudioMp3);
                    return;
                }
            case 5:
                PermissionHelper.cancel(((CategoryMusicFragment2) this.target).downloadId);
                return;
            case 6:
                Logger3.trace();
                PermissionHelper.cancel(((CategoryMusicFragment) this.target).downloadId);
                return;
            case 7:
                {
                    dialog.dismiss();
                    VideoEditorActivity activity = (VideoEditorActivity) this.target;
                    activity.isExporting = false;
                    try {
                        // Cancels through the native Config entry point with 0L rather than
                        // through a session object; failures from cancel or delete are printed and
                        // swallowed.
                        Config.nativeFFmpegCancel(0L);
                        FileUtils2.deleteFile(activity.outputFilePath);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    return;
                }
            case 8:
                {
                    dialog.dismiss();
                    VideoMergeActivity activity = (VideoMergeActivity) this.target;
                    activity.isExporting = false;
                    BasePlayer player = activity.player;
                    // If the player exists but is paused, playback is resumed before the export is
                    // cancelled and the file at currentOutputPath is removed.
                    if (player != null && !player.isPlaying()) {
                        activity.resumePlayback();
                    }
                    Config.nativeFFmpegCancel(0L);
                    FileUtils2.deleteFile(activity.currentOutputPath);
                    return;
                }
            // Every kind other than 0 to 8 is treated as a VideoToolsFragment; after the cleanup,
            // showProgressBarWithoutHide is called on it.
            default:
                {
                    dialog.dismiss();
                    VideoToolsFragment fragment = (VideoToolsFragment) this.target;
                    fragment.isSaveProcessStart = false;
                    if (fragment.fFmpegSession != null) {
                        fragment.fFmpegSession.cancel();
                    }
                    FileUtils2.deleteFile(fragment.outputPath);
                    fragment.showProgressBarWithoutHide();
                    return;
                }
        }
    }
}
