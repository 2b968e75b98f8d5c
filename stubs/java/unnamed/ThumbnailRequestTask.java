package unnamed;

import com.arthenica.ffmpegkit.FFmpegProcess;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the body of the video-effect composer's start() (marvhong VideoEffect, not served):
 * encodes the request's source into its destination with ffmpeg (H.264 + AAC), applying the
 * filter's ffmpeg chain, and reports progress (0..1), completion, cancel or failure.
 */
public final class ThumbnailRequestTask implements Runnable {
    private static final Pattern DURATION = Pattern.compile("Duration: (\\d+):(\\d+):(\\d+\\.\\d+)");
    private static final Pattern TIME = Pattern.compile("time=(\\d+):(\\d+):(\\d+\\.\\d+)");
    public final ThumbnailRequest request;

    public ThumbnailRequestTask(ThumbnailRequest request) {
        this.request = request;
    }

    private static double seconds(Matcher m) {
        return Integer.parseInt(m.group(1)) * 3600 + Integer.parseInt(m.group(2)) * 60 + Double.parseDouble(m.group(3));
    }

    @Override
    public void run() {
        ThumbnailRequest r = request;
        List<String> args = new ArrayList<>();
        args.add("-y");
        args.add("-i");
        args.add(r.source);
        StringBuilder chain = new StringBuilder();
        FilterType type = r.animator instanceof GlFilter ? ((GlFilter) r.animator).type : FilterType.NONE;
        if (type != null && type.ffmpegFilter != null) {
            chain.append(type.ffmpegFilter);
        }
        if (r.skipDiskCache) {
            chain.append(chain.length() > 0 ? "," : "").append("hflip");
        }
        if (r.crossFade) {
            chain.append(chain.length() > 0 ? "," : "").append("vflip");
        }
        if (chain.length() > 0) {
            args.add("-vf");
            args.add(chain.toString());
        }
        args.add("-c:v");
        args.add("libx264");
        args.add("-preset");
        args.add("ultrafast");
        args.add("-pix_fmt");
        args.add("yuv420p");
        if (r.skipMemoryCache) {
            args.add("-an");
        } else {
            args.add("-c:a");
            args.add("aac");
        }
        args.add(r.destination);
        final double[] total = {0};
        try {
            int rc = new FFmpegProcess().run("ffmpeg", 0L, args.toArray(new String[0]), line -> {
                Matcher d = DURATION.matcher(line);
                if (total[0] == 0 && d.find()) {
                    total[0] = seconds(d);
                }
                Matcher t = TIME.matcher(line);
                if (total[0] > 0 && t.find() && r.listener != null) {
                    r.listener.onProgress(Math.min(1.0, seconds(t) / total[0]));
                }
            });
            if (r.listener == null) {
                return;
            }
            if (r.cancelled || Thread.currentThread().isInterrupted()) {
                r.listener.onCanceled();
            } else if (rc == 0) {
                r.listener.onProgress(1.0);
                r.listener.onCompleted();
            } else {
                r.listener.onFailed(new RuntimeException("ffmpeg exited with " + rc));
            }
        } catch (InterruptedException e) {
            if (r.listener != null) {
                r.listener.onCanceled();
            }
        } catch (Exception e) {
            if (r.listener != null) {
                r.listener.onFailed(e);
            }
        }
    }
}
