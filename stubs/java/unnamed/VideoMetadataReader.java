package unnamed;

import android.media.MediaMetadataRetriever;

/**
 * Stand-in for the video-effect library's video-info reader (marvhong VideoEffect, not served): a
 * MediaMetadataRetriever opened on the path; getDuration gives the length in ms as text.
 */
public class VideoMetadataReader {
    public final MediaMetadataRetriever retriever;

    public VideoMetadataReader(String path) {
        if (path == null) {
            throw new IllegalArgumentException("path is null");
        }
        retriever = new MediaMetadataRetriever();
        retriever.setDataSource(path);
    }

    public String getDuration() {
        return retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public int getVideoWidth() {
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH);
        return value == null ? 0 : Integer.parseInt(value);
    }

    public int getVideoHeight() {
        String value = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT);
        return value == null ? 0 : Integer.parseInt(value);
    }
}
