package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SurfaceTexture;
import android.os.Handler;
import android.os.Looper;
import android.view.TextureView;

import com.arthenica.mobileffmpeg.FFmpeg;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.ui.videoeditor.previewView.IEPreviewView;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * Stand-in for the new editor's image-editor engine ("IEManager": a GL preview renderer and a GL +
 * MediaCodec encoder, a device part). It keeps the real timeline model the editor relies on:
 * image clips played back to back (addSlide), a transition per clip (setTransition), total
 * duration, seek and a playback clock. The preview is drawn with a Canvas into the IEPreviewView's
 * TextureView when it has a surface (cross-fading through each clip's transition window instead
 * of running the GL transition program); without a surface (JVM tests) nothing is drawn.
 * saveAsVideo renders the clips for their durations into an H.264 mp4 with ffmpeg (again cross-fading
 * through the transition windows, with ffmpeg's xfade) and reports through the EncodeCallback.
 */
public final class VideoPreviewManager {
    /** Holder of the one instance the editor and the Application use. */
    public static final class Holder {
        public static final VideoPreviewManager instance = new VideoPreviewManager();
    }

    /** Result of saveAsVideo. */
    public abstract static class EncodeCallback {
        public abstract void fail(int errorCode);

        public abstract void onEncoded(File output, int width, int height);
    }

    /** One slide of the timeline: its image, its time span and the transition into the next one. */
    public static final class ImageClip {
        private final String imageFilePath;
        private long startTime;
        private long endTime;
        private Bitmap bitmap;
        private AbstractTransition transition;
        private long transitionDuration;

        public ImageClip(String imageFilePath, long startTime, long endTime) {
            this.imageFilePath = imageFilePath;
            this.startTime = startTime;
            this.endTime = endTime;
        }

        /** The first-commit GL timeline's constructor (VideoTimelineEditor). */
        public ImageClip(String imageFilePath, long startTime, long endTime, Context context) {
            this(imageFilePath, startTime, endTime);
        }

        /** Surface the GL timeline draws this clip into (VideoTimelineEditor's targets). */
        public PreviewTarget renderTarget;
        /** Offset (ms into the clip) of the last render call. */
        public long renderedOffsetMs = -1L;

        public void setRenderTarget(PreviewTarget target) {
            this.renderTarget = target;
        }

        /** GL texture upload in the device engine; here the decoded image is the texture. */
        public void loadTexture() {
            loadImage(true);
        }

        public void releaseTexture() {
            releaseImage();
        }

        /** Draws the clip at offsetMs into its render target (the GL draw of the device engine). */
        public void render(boolean preview, long offsetMs) {
            loadImage(preview);
            renderedOffsetMs = offsetMs;
            if (renderTarget != null) {
                renderTarget.draw();
            }
        }

        public String getImageFilePath() {
            return imageFilePath;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public long getDuration() {
            return endTime - startTime;
        }

        public AbstractTransition getTransition() {
            return transition;
        }

        public long getTransitionDuration() {
            return transitionDuration;
        }

        public void setTransition(AbstractTransition transition, long durationMs) {
            this.transition = transition;
            this.transitionDuration = transition != null ? durationMs : 0L;
        }

        public void removeTransition() {
            setTransition(null, 0L);
        }

        /** Decodes the image at preview size (long side 720). */
        public void loadImage(boolean preview) {
            if (bitmap != null || imageFilePath == null || !new File(imageFilePath).exists()) {
                return;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(imageFilePath, options);
            int sample = 1;
            int target = preview ? 720 : 1920;
            while (Math.max(options.outWidth, options.outHeight) / (sample * 2) >= target) {
                sample *= 2;
            }
            options.inJustDecodeBounds = false;
            options.inSampleSize = sample;
            bitmap = BitmapFactory.decodeFile(imageFilePath, options);
        }

        public void releaseImage() {
            if (bitmap != null) {
                bitmap.recycle();
                bitmap = null;
            }
        }

        public Bitmap getBitmap() {
            return bitmap;
        }
    }

    public Context context;
    /** The editor listening to the engine (set by the new editor in onCreate). */
    public Object listener;
    public final ArrayList<ImageClip> clips = new ArrayList<>();

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private IEPreviewView previewView;
    private int previewWidth;
    private int previewHeight;
    private boolean prepared;
    private boolean playing;
    private long position;
    private long lastTick;
    private final Runnable tick = this::onTick;

    /** (Re)initialises the engine before a preview is attached. */
    public void prepare() {
        prepared = true;
    }

    /** Adds an image clip after the existing ones (an empty path or a negative duration is ignored). */
    public void addSlide(String path, long durationMs, Context context) {
        if (path == null || path.isEmpty() || durationMs < 0) {
            return;
        }
        if (context != null && this.context == null) {
            this.context = context.getApplicationContext();
        }
        long start = getDuration();
        ImageClip clip = new ImageClip(path, start, start + durationMs);
        clips.add(clip);
        clip.loadImage(true);
    }

    /** Sets the transition at the end of clip index (out of range or null transitions are ignored). */
    public void setTransition(int index, AbstractTransition transition, long durationMs, boolean export) {
        if (index < 0 || index > clips.size() - 1 || transition == null) {
            return;
        }
        clips.get(index).setTransition(transition, durationMs);
    }

    public long getDuration() {
        long duration = 0L;
        for (ImageClip clip : clips) {
            duration += clip.getDuration();
        }
        return duration;
    }

    public void attachPreview(IEPreviewView view, int width, int height) {
        previewView = view;
        previewWidth = width;
        previewHeight = height;
        if (view == null) {
            return;
        }
        view.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture surface, int w, int h) {
                render();
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int w, int h) {
                render();
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                stopPlayback();
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture surface) {
            }
        });
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
        render();
    }

    /**
     * Loads the clip images, then reports completion at once (the caller, on the main thread, sees
     * its callback's work done when load returns: a transition picked in the store is applied
     * before the editor resumes and its strip marks it).
     */
    public void load(int width, int height, LoadCallback callback) {
        previewWidth = width;
        previewHeight = height;
        for (ImageClip clip : new ArrayList<>(clips)) {
            clip.loadImage(true);
        }
        render();
        if (callback != null) {
            callback.onComplete();
        }
    }

    public void seekTo(long positionMs) {
        if (positionMs < 0 || positionMs > getDuration()) {
            return;
        }
        position = positionMs;
        render();
    }

    public long getPosition() {
        return position;
    }

    public void startPlayback(long fromMs) {
        if (fromMs >= 0 && fromMs <= getDuration()) {
            position = fromMs;
        }
        if (position >= getDuration()) {
            position = 0L;
        }
        playing = true;
        lastTick = System.currentTimeMillis();
        mainHandler.removeCallbacks(tick);
        mainHandler.post(tick);
    }

    public void stopPlayback() {
        playing = false;
        mainHandler.removeCallbacks(tick);
    }

    public boolean isPlaying() {
        return playing;
    }

    public void refreshPreview() {
        render();
    }

    /** Removes every clip (the editor adds them again when it rebuilds the timeline). */
    public void clearClips() {
        stopPlayback();
        for (ImageClip clip : clips) {
            clip.releaseImage();
        }
        clips.clear();
        position = 0L;
    }

    public void release() {
        clearClips();
        prepared = false;
        previewView = null;
    }

    private void onTick() {
        if (!playing) {
            return;
        }
        long now = System.currentTimeMillis();
        position += now - lastTick;
        lastTick = now;
        if (position >= getDuration()) {
            position = getDuration();
            playing = false;
        }
        render();
        if (playing) {
            mainHandler.postDelayed(tick, 40L);
        }
    }

    /**
     * Draws the frame at the current position into the preview's surface; a view without a surface
     * (a host drawing in software, where a TextureView shows nothing) gets the frame as its software
     * copy, which its card draws in its place.
     */
    private void render() {
        IEPreviewView view = previewView;
        if (view == null) {
            return;
        }
        if (!view.isAvailable()) {
            android.graphics.Bitmap frame = view.softwareFrame();
            if (frame != null) {
                drawFrame(new Canvas(frame), position);
                view.invalidate();
            }
            return;
        }
        Canvas canvas = null;
        try {
            canvas = view.lockCanvas();
            if (canvas != null) {
                drawFrame(canvas, position);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        } finally {
            if (canvas != null) {
                view.unlockCanvasAndPost(canvas);
            }
        }
    }

    private void drawFrame(Canvas canvas, long at) {
        canvas.drawColor(Color.BLACK);
        for (int i = 0; i < clips.size(); i++) {
            ImageClip clip = clips.get(i);
            if (at >= clip.getStartTime() && (at < clip.getEndTime() || i == clips.size() - 1)) {
                drawFitted(canvas, clip.getBitmap(), 255);
                long intoTransition = at - (clip.getEndTime() - clip.getTransitionDuration());
                if (clip.getTransition() != null && intoTransition > 0 && i + 1 < clips.size()) {
                    int alpha = (int) (255L * intoTransition / Math.max(1L, clip.getTransitionDuration()));
                    drawFitted(canvas, clips.get(i + 1).getBitmap(), alpha);
                }
                return;
            }
        }
    }

    private static void drawFitted(Canvas canvas, Bitmap bitmap, int alpha) {
        if (bitmap == null || bitmap.isRecycled()) {
            return;
        }
        float scale = Math.min(canvas.getWidth() / (float) bitmap.getWidth(), canvas.getHeight() / (float) bitmap.getHeight());
        float w = bitmap.getWidth() * scale;
        float h = bitmap.getHeight() * scale;
        float left = (canvas.getWidth() - w) / 2.0F;
        float top = (canvas.getHeight() - h) / 2.0F;
        Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
        paint.setAlpha(Math.max(0, Math.min(255, alpha)));
        canvas.drawBitmap(bitmap, null, new RectF(left, top, left + w, top + h), paint);
    }

    /**
     * Renders the timeline into output (IEManager.saveAsVideo): each clip's image for its duration,
     * cross-faded into the next one over its transition window, scaled and padded to width x height
     * at 25 fps, H.264 at bitrate, without audio (the editor adds the music afterwards). The
     * callback runs on the main thread.
     */
    public void saveAsVideo(int width, int height, File output, EncodeCallback callback, int bitrate, boolean withoutAudio) {
        if (width <= 0 || height <= 0) {
            String report = ActivityUtils.buildErrorReport("IEManager", "saveAsVideo()", "width or height is less or equal to zero", "", -1,
                    "Marketing Video Maker", "Exporting failed duw to width or height is less or equal to zero");
            if (FirebaseCrashlytics.getInstance() != null) {
                FirebaseCrashlytics.getInstance().log(report);
            }
            return;
        }
        ArrayList<ImageClip> timeline = new ArrayList<>();
        for (ImageClip clip : clips) {
            if (clip.getImageFilePath() != null && new File(clip.getImageFilePath()).exists()) {
                timeline.add(clip);
            }
        }
        if (timeline.isEmpty()) {
            callback.fail(1);
            return;
        }
        try {
            File parent = output.getParentFile();
            if (parent != null) {
                parent.mkdirs();
            }
            // Each slide is its own looped still input for its duration, scaled and padded to the
            // output size before the slides are joined (photos of different sizes cannot share one
            // concat-demuxer stream: its filter graph restarts at a size change and loses slides).
            ArrayList<String> args = new ArrayList<>();
            args.add("-y");
            StringBuilder graph = new StringBuilder();
            // A clip with a transition cross-fades, as the preview does, into the next slide's image
            // over its last transitionDuration ms (an extra input of that image).
            int inputs = 0;
            for (int i = 0; i < timeline.size(); i++) {
                ImageClip clip = timeline.get(i);
                boolean fade = clip.getTransition() != null && i + 1 < timeline.size()
                        && clip.getTransitionDuration() > 0 && clip.getTransitionDuration() < clip.getDuration();
                for (int k = 0; k < (fade ? 2 : 1); k++) {
                    args.add("-loop");
                    args.add("1");
                    args.add("-t");
                    args.add(String.format(Locale.US, "%.3f", (k == 0 ? clip.getDuration() : clip.getTransitionDuration()) / 1000.0));
                    args.add("-i");
                    args.add(timeline.get(i + k).getImageFilePath());
                    graph.append('[').append(inputs++).append(":v]scale=").append(width).append(':').append(height)
                            .append(":force_original_aspect_ratio=decrease,pad=").append(width).append(':').append(height)
                            .append(":(ow-iw)/2:(oh-ih)/2,setsar=1,fps=25,format=yuv420p[").append(k == 1 ? "n" : fade ? "s" : "v").append(i).append("];");
                }
                if (fade) {
                    graph.append("[s").append(i).append("][n").append(i).append("]xfade=transition=fade:duration=")
                            .append(String.format(Locale.US, "%.3f:offset=%.3f", clip.getTransitionDuration() / 1000.0,
                                    (clip.getDuration() - clip.getTransitionDuration()) / 1000.0))
                            .append("[v").append(i).append("];");
                }
            }
            for (int i = 0; i < timeline.size(); i++) {
                graph.append("[v").append(i).append(']');
            }
            graph.append("concat=n=").append(timeline.size()).append(":v=1:a=0[out]");
            String[] tail = {"-filter_complex", graph.toString(), "-map", "[out]",
                    "-c:v", "libx264", "-preset", "ultrafast", "-b:v", String.valueOf(bitrate), "-an",
                    "-t", String.format(Locale.US, "%.3f", getDuration() / 1000.0), output.getAbsolutePath()};
            java.util.Collections.addAll(args, tail);
            FFmpeg.executeAsync(args.toArray(new String[0]), (executionId, returnCode) -> {
                if (returnCode == 0 && output.exists()) {
                    callback.onEncoded(output, width, height);
                } else {
                    callback.fail(returnCode);
                }
            });
        } catch (Throwable e) {
            e.printStackTrace();
            callback.fail(1);
        }
    }
}
