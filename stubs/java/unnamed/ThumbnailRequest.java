package unnamed;

import java.util.concurrent.ExecutorService;

/**
 * Stand-in for the video-effect library's composer (marvhong VideoEffect's Mp4Composer, not served):
 * writes destination from source through the filter (animator), keeping the frame (scaleType)
 * and sound (skipMemoryCache = mute; skipDiskCache / crossFade = flip horizontally / vertically).
 * The run (ThumbnailRequestTask) uses Debian's ffmpeg, as the ffmpeg stand-in does, and reports
 * to listener.
 */
public class ThumbnailRequest {
    public final String source;
    public final String destination;
    public ScaleType scaleType = ScaleType.PRESERVE_ASPECT_FIT;
    public Object animator;
    public boolean skipMemoryCache;
    public boolean skipDiskCache;
    public boolean crossFade;
    public Listener listener;
    public ExecutorService executor;
    public volatile boolean cancelled;

    public ThumbnailRequest(String source, String destination) {
        this.source = source;
        this.destination = destination;
    }

    /** The composer's callbacks, called on the composer thread. */
    public interface Listener {
        void onProgress(double progress);

        void onCompleted();

        void onCanceled();

        void onFailed(Exception exception);
    }
}
