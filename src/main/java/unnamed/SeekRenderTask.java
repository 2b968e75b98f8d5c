/*
 * For a timeline position, renders the first image clip whose time range holds that position and
 * whose image file exists on disk.
 */
package unnamed;

import java.io.File;
import java.util.ArrayList;

public final class SeekRenderTask implements Runnable {
    public final VideoTimelineEditor timeline;
    public final long position;

    public SeekRenderTask(VideoTimelineEditor timeline, long position) {
        this.timeline = timeline;
        this.position = position;
    }

    @Override
    public final void run() {
        if (this.timeline.clips != null && this.timeline.clips.size() > 0) {
            // Loops over a copy, so changes to the timeline's clip list while rendering do not
            // disturb the iteration.
            ArrayList localClips = new ArrayList(this.timeline.clips);

            for(int i = 0; i < localClips.size(); ++i) {
                VideoPreviewManager.ImageClip clip = (VideoPreviewManager.ImageClip)localClips.get(i);
                // Start is inclusive and end is exclusive: with start 1000 and end 2000, position
                // 1500 renders at offset 500, and position 2000 moves on to the next clip.
                if (clip != null && clip.getImageFilePath() != null && !clip.getImageFilePath().isEmpty() && (new File(clip.getImageFilePath())).exists() && this.position >= clip.getStartTime() && this.position < clip.getEndTime()) {
                    clip.render(true, this.position - clip.getStartTime());
                    return;
                }
            }
        }
    }
}
