package unnamed;

/**
 * Playback start (kind 1) / stop (kind 2) posted to VideoTimelineEditor's render thread with the
 * preview frame rate and buffer size: start marks the timeline prepared and renders its first
 * frame, stop clears the flag.
 */
public final class EditorSizeTask implements Runnable {
    public final VideoTimelineEditor timeline;
    public final int fps;
    public final int bufferSize;
    public final int kind;

    public EditorSizeTask(VideoTimelineEditor timeline, int fps, int bufferSize, int kind) {
        this.timeline = timeline;
        this.fps = fps;
        this.bufferSize = bufferSize;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) {
            timeline.prepared = true;
            new TimelineTask(timeline, 1).run();
        } else {
            timeline.prepared = false;
        }
    }
}
