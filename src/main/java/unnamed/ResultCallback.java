package unnamed;

import com.arthenica.ffmpegkit.Log;
import com.arthenica.ffmpegkit.LogCallback;

/**
 * The ffmpeg-kit log callback the screens install in FFmpegKitConfig.g: each output line of the
 * running command arrives in accept.
 */
public interface ResultCallback extends LogCallback {
    /**
     * Single-method callback, so a lambda can implement it.
     */
    void accept(Log result);

    @Override
    default void apply(Log log) {
        accept(log);
    }
}
