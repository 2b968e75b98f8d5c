package unnamed;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/**
 * Stand-in for Media-for-Mobile's org.m4m.MediaFileInfo (not served), reading the file with
 * MediaMetadataRetriever: after setUri, videoFormat holds the video track (null for a file
 * without video) and getDurationInMicroSec the duration. A file that cannot be read throws
 * IOException and leaves both empty.
 */
public final class MediaFileReader {
    public final MediaObjectFactory factory;
    public Object videoFormat;
    public long durationUs = 0L;

    public MediaFileReader(MediaObjectFactory factory) {
        this.factory = factory;
    }

    public void setUri(MediaUri mediaUri) throws IOException {
        this.videoFormat = null;
        this.durationUs = 0L;
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            String location = mediaUri.getString();
            if (location.startsWith("content://") || location.startsWith("file://")) {
                retriever.setDataSource(this.factory.context, Uri.parse(location));
            } else {
                retriever.setDataSource(location);
            }
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (duration != null) {
                this.durationUs = Long.parseLong(duration) * 1000L;
            }
            if ("yes".equals(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_HAS_VIDEO))) {
                int width = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH));
                int height = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
                int rotation = parse(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION));
                if (rotation == 90 || rotation == 270) {
                    int swap = width;
                    width = height;
                    height = swap;
                }
                this.videoFormat = new VideoTrackFormat(retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE), width, height);
            }
        } catch (RuntimeException e) {
            throw new IOException("Cannot read media file: " + mediaUri, e);
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    public long getDurationInMicroSec() {
        return this.durationUs;
    }

    private static int parse(String value) {
        try {
            return value == null ? 0 : Integer.parseInt(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
