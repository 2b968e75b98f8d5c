package unnamed;

import com.arthenica.ffmpegkit.FFmpegSession;
import com.arthenica.ffmpegkit.FFmpegSessionCompleteCallback;

/**
 * The ffmpeg-kit complete callback as the screens implement it: onResult3 gets the finished
 * session (its returnCode tells success, cancel or failure).
 */
public interface ResultListener extends FFmpegSessionCompleteCallback {
    /**
     * Single callback that receives the finished session.
     */
    void onResult3(FFmpegSession task);

    @Override
    default void apply(FFmpegSession session) {
        onResult3(session);
    }
}
