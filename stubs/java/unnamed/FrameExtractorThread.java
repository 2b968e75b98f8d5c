package unnamed;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;
import android.os.Message;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Stand-in for the video-effect library's frame-extraction thread (marvhong VideoEffect, not
 * served): takes count frames evenly between startMs and endMs, scaled to width x height, saves
 * them as JPEGs in outputDir and sends each file path to handler (message what 0). Setting
 * frameCollector.cancelled stops it.
 */
public class FrameExtractorThread extends Thread {
    public final int width;
    public final int height;
    public final Handler handler;
    public final String videoPath;
    public final String outputDir;
    public final long startMs;
    public final long endMs;
    public final int count;
    public final FrameCollector frameCollector = new FrameCollector();

    public FrameExtractorThread(int width, int height, Handler handler, String videoPath, String outputDir,
                                long startMs, long endMs, int count) {
        this.width = Math.max(1, width);
        this.height = Math.max(1, height);
        this.handler = handler;
        this.videoPath = videoPath;
        this.outputDir = outputDir;
        this.startMs = startMs;
        this.endMs = endMs;
        this.count = Math.max(1, count);
    }

    /** The extraction state shared with the screen. */
    public static final class FrameCollector {
        public volatile boolean cancelled;
    }

    @Override
    public void run() {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            new File(outputDir).mkdirs();
            long step = (endMs - startMs) / count;
            for (int i = 0; i < count && !frameCollector.cancelled; i++) {
                Bitmap frame = retriever.getFrameAtTime((startMs + step * i) * 1000L,
                        MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                Bitmap scaled = Bitmap.createScaledBitmap(frame, width, height, false);
                File out = new File(outputDir, "frame_" + i + ".jpg");
                try (FileOutputStream stream = new FileOutputStream(out)) {
                    scaled.compress(Bitmap.CompressFormat.JPEG, 80, stream);
                }
                if (handler != null && !frameCollector.cancelled) {
                    handler.sendMessage(Message.obtain(handler, 0, out.getAbsolutePath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
