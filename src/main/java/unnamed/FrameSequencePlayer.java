/*
 * Plays a sorted folder of frames by chaining delayed posts on a worker HandlerThread. showNext
 * decodes the next file there, posts it to the main thread for the listener, and schedules itself
 * again, so decoding stays off the UI thread. isPlaying is the switch both threads read. stop
 * clears it, drops pending posts and ends the worker, and a later start builds a new worker.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.io.File;
import java.util.Arrays;

/**
 * Plays a folder of frame images (the frames FrameGenerator wrote) as an animation: frames are
 * decoded on a worker thread, scaled to width x height, and handed to the listener on the main
 * thread every frameInterval ms. A still frame (every (ProjectConfig.maxCount + 1)-th frame and the
 * last one, i.e. one slide shown without transition) stays for holdDuration ms.
 */
public final class FrameSequencePlayer {
    public interface Listener {
        void onFrame(BitmapDrawable drawable);

        void onFinish();
    }

    public File[] frames = new File[0];
    public int width;
    public int height;
    /**
     * 40 ms per frame, that is 25 frames per second.
     */
    public float frameInterval = 40.0F;
    public float holdDuration;
    /**
     * Volatile because the worker and the main thread both read and write it.
     */
    public volatile boolean isPlaying;
    public boolean autoStart;
    public FrameCache frameCache;
    public Listener listener;
    public final FrameSequenceManager manager = FrameSequenceManager.INSTANCE;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private HandlerThread decodeThread;
    private Handler decodeHandler;
    /**
     * Set by start before the first post, then advanced only on the worker, so it needs no lock.
     */
    private int index;

    public void start() {
        if (isPlaying || frames == null || frames.length == 0) {
            return;
        }
        isPlaying = true;
        index = 0;
        if (decodeThread == null) {
            decodeThread = new HandlerThread("frame-sequence");
            decodeThread.start();
            decodeHandler = new Handler(decodeThread.getLooper());
        }
        decodeHandler.post(this::showNext);
    }

    private void showNext() {
        if (!isPlaying) {
            return;
        }
        if (index >= frames.length) {
            isPlaying = false;
            // Finishing runs on the main thread. The check there skips stop when start ran again
            // meanwhile and set isPlaying back to true.
            mainHandler.post(() -> {
                if (!isPlaying) {
                    stop();
                }
                if (listener != null) {
                    listener.onFinish();
                }
            });
            return;
        }
        final int current = index++;
        final Bitmap bitmap = decode(frames[current]);
        mainHandler.post(() -> {
            if (isPlaying && bitmap != null && listener != null) {
                listener.onFrame(new BitmapDrawable(null, bitmap));
            }
        });
        // With maxCount 21, frames 0, 22, 44 and the last one are stills. They wait holdDuration,
        // or frameInterval when that is longer.
        boolean still = current % (ProjectConfig.maxCount + 1) == 0 || current == frames.length - 1;
        long delay = (long) (still ? Math.max(holdDuration, frameInterval) : frameInterval);
        // Read into a local because stop on the main thread may null the field between the check
        // and the post.
        Handler handler = decodeHandler;
        if (handler != null) {
            handler.postDelayed(this::showNext, delay);
        }
    }

    private Bitmap decode(File file) {
        String key = file.getAbsolutePath();
        if (frameCache != null) {
            // A cached bitmap is returned as it is, without resampling for the current size.
            Bitmap cached = frameCache.get(key);
            if (cached != null) {
                return cached;
            }
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(key, options);
        int sample = 1;
        // A width or height of 0 or less turns sampling off and decodes at full size. Otherwise
        // the generator's halving rule keeps the decode at least the target size.
        if (width > 0 && height > 0) {
            while (options.outWidth / (sample * 2) >= width && options.outHeight / (sample * 2) >= height) {
                sample *= 2;
            }
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        Bitmap bitmap = BitmapFactory.decodeFile(key, options);
        if (bitmap != null && frameCache != null) {
            frameCache.put(key, bitmap);
        }
        return bitmap;
    }

    public void stop() {
        isPlaying = false;
        if (decodeHandler != null) {
            // Pending callbacks are removed before quitting so a queued showNext cannot run.
            // Clearing the main handler also drops frames and a finish call already posted.
            decodeHandler.removeCallbacksAndMessages(null);
        }
        if (decodeThread != null) {
            decodeThread.quit();
            decodeThread = null;
            decodeHandler = null;
        }
        mainHandler.removeCallbacksAndMessages(null);
    }

    /** Builds a player over the frame files of one folder, in file-name order. */
    public static final class Builder {
        public final FrameSequencePlayer sequencePlayer = new FrameSequencePlayer();
        public File[] frames;
        public float frameRate;
        public int width;
        public int height;

        public Builder(String folderPath) {
            // Only plain files are taken. A missing folder gives an empty array, which makes start
            // do nothing.
            File[] files = new File(folderPath).listFiles(File::isFile);
            if (files == null) {
                files = new File[0];
            }
            // Files sort by path name, so frame_00000 comes first.
            Arrays.sort(files);
            frames = files;
        }
    }
}
