package unnamed;

import android.media.MediaFormat;

/**
 * One track of a media file as MediaExtractor reports it (ObjectHandler.getTrackInfo builds the video
 * or audio kind; TaskHolder reads durations).
 */
public abstract class TrackFormat {
    public MediaFormat format;

    /** The track's duration in microseconds (MediaFormat "durationUs"), 0 when unknown. */
    public long getDuration() {
        return format != null && format.containsKey(MediaFormat.KEY_DURATION) ? format.getLong(MediaFormat.KEY_DURATION) : 0L;
    }
}
