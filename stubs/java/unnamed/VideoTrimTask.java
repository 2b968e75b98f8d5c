package unnamed;

import com.arthenica.ffmpegkit.FFmpegProcess;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

/**
 * Stand-in for the video-effect library's trim step (marvhong VideoEffect, not served): copies the
 * part of source between startMs and endSeconds into destination (streams copied, no re-encode,
 * with Debian's ffmpeg as the ffmpeg stand-in uses) and emits destination, or the error.
 */
public class VideoTrimTask implements ObservableOnSubscribe<String> {
    public final long startMs;
    public final double endSeconds;
    public final String source;
    public final String destination;

    public VideoTrimTask(long startMs, double endSeconds, String source, String destination) {
        this.startMs = startMs;
        this.endSeconds = endSeconds;
        this.source = source;
        this.destination = destination;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        double start = startMs / 1000.0;
        int rc = new FFmpegProcess().run("ffmpeg", 0L, new String[]{"-y", "-ss", String.valueOf(start), "-i", source,
                "-t", String.valueOf(endSeconds - start), "-c", "copy", destination}, line -> {
        });
        if (rc == 0) {
            emitter.onNext(destination);
            emitter.onComplete();
        } else {
            emitter.onError(new RuntimeException("trim failed: ffmpeg exited with " + rc));
        }
    }
}
