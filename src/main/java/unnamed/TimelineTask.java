package unnamed;

import java.util.ArrayList;

/**
 * Work VideoTimelineEditor posts to its render thread: kind 0 releases the clips' images (the
 * timeline is being released), 1 re-renders the first frame (refreshPreview), 2 renders the frame
 * after a clip was added. Rendering goes through each clip's render(), the stand-in for the GL
 * draw (no GL context on the host).
 */
public final class TimelineTask implements Runnable {
    public final VideoTimelineEditor timeline;
    public final int kind;

    public TimelineTask(VideoTimelineEditor timeline, int kind) {
        this.timeline = timeline;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (timeline.clips == null || timeline.clips.isEmpty()) {
            return;
        }
        ArrayList<VideoPreviewManager.ImageClip> clips = new ArrayList<VideoPreviewManager.ImageClip>(timeline.clips);
        switch (kind) {
            case 0:
                for (VideoPreviewManager.ImageClip clip : clips) {
                    clip.releaseImage();
                }
                return;
            default:
                VideoPreviewManager.ImageClip first = clips.get(0);
                if (first != null) {
                    first.render(true, 0L);
                }
        }
    }
}
