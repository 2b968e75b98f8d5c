package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;
import com.arthenica.ffmpegkit.ReturnCode;
import com.digitalmarketing.slideshowmaker.R;

/**
 * Complete callback of an ffmpeg pass that another pass follows. Kind 7: the GIF palette pass of
 * VideoToolsFragment; on success the second pass turns currentPath into outputPath with the new
 * palette, on cancel the screen is reset, on failure an error is shown.
 */
public final class ExportCallback implements FFmpegSessionCompleteCallback {
    public final Object fragment;
    public final String currentPath;
    public final String outputPath;
    public final int kind;

    public ExportCallback(Object fragment, String currentPath, String outputPath, int kind) {
        this.fragment = fragment;
        this.currentPath = currentPath;
        this.outputPath = outputPath;
        this.kind = kind;
    }

    @Override
    public void apply(FFmpegSession session) {
        final ReturnCode returnCode = session.returnCode;
        PermissionHelper.post(() -> {
            VideoToolsFragment videoToolsFragment = (VideoToolsFragment) fragment;
            if (ReturnCode.isSuccess(returnCode)) {
                VideoToolsFragment.createGifFromPalette(videoToolsFragment, currentPath, outputPath);
            } else if (ReturnCode.isCancel(returnCode)) {
                videoToolsFragment.isSaveProcessStart = false;
                videoToolsFragment.hideProgressBar();
            } else {
                videoToolsFragment.cancelExport();
                videoToolsFragment.isSaveProcessStart = false;
                if (ActivityUtils.isActivityValid(videoToolsFragment.baseActivity) && videoToolsFragment.isAdded()) {
                    videoToolsFragment.showAlertDialog(videoToolsFragment.getString(R.string.err_process_video),
                            videoToolsFragment.getString(R.string.error));
                }
            }
        });
    }
}
