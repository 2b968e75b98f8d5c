package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

/**
 * VideoToolsFragment's export callbacks. As the ffmpeg complete callback it hands the return code
 * to the main thread (DispatchRunnable tag 2: success saves the output, cancel resets, failure
 * alerts). As the result of the save task it opens the share screen with the output and the
 * copy in the public folder.
 */
public final class DurationResultListener implements FFmpegSessionCompleteCallback, ResultCallback7 {
    public final VideoToolsFragment fragment;

    public DurationResultListener(VideoToolsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void apply(FFmpegSession session) {
        PermissionHelper.post(new DispatchRunnable(2, this, session.returnCode));
    }

    @Override
    public void onResult(Object result) {
        VideoToolsFragment.openShareScreen(fragment, fragment.inputPath, fragment.path);
    }
}
