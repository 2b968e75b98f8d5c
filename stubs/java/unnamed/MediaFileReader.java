/*
 * Reads a media file's duration and video frame size: setUri clears both fields and asks
 * MediaMetadataRetriever, passing content and file URIs through the factory's context and other
 * strings as paths. When that gives neither a duration nor a video track, ffprobe is run on a
 * local file instead. Both routes swap width and height for a 90 or 270 degree rotation, and a
 * RuntimeException from the retriever is rethrown as IOException.
 */
package unnamed;

import android.media.MediaMetadataRetriever;
import android.net.Uri;

import java.io.IOException;

/**
 * Stand-in for Media-for-Mobile's org.m4m.MediaFileInfo (not served), reading the file with
 * MediaMetadataRetriever: after setUri, videoFormat holds the video track (null for a file
 * without video) and getDurationInMicroSec the duration. When the retriever reports nothing the
 * file is probed with ffprobe. A file that cannot be read throws IOException and leaves both empty.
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
        if (this.durationUs == 0L && this.videoFormat == null) {
            probe(mediaUri.getString());
        }
    }

    /**
     * Media-for-Mobile parses the container itself; when the platform retriever reports nothing
     * (a host without media codecs) the file is read with ffprobe, the tool the ffmpeg stand-in
     * runs: duration, and frame size of the first video stream.
     */
    private void probe(String location) throws IOException {
        String path = location.startsWith("file://") ? Uri.parse(location).getPath() : location;
        if (path == null || path.startsWith("content://") || !new java.io.File(path).isFile()) {
            return;
        }
        final java.util.Map<String, String> values = new java.util.HashMap<>();
        int rc;
        try {
            rc = new com.arthenica.ffmpegkit.FFmpegProcess().run("ffprobe", 0L, new String[]{"-v", "error",
                    "-show_entries", "format=duration:stream=codec_type,width,height,tag_rotate:stream_side_data=rotation",
                    "-of", "default=noprint_wrappers=1", path}, line -> {
                String text = line.trim();
                int eq = text.indexOf('=');
                if (eq > 0 && !values.containsKey(text.substring(0, eq))) {
                    values.put(text.substring(0, eq), text.substring(eq + 1));
                }
            });
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return;
        }
        if (rc != 0) {
            throw new IOException("Cannot read media file: " + location);
        }
        try {
            this.durationUs = (long) (Double.parseDouble(values.get("duration")) * 1000000.0);
        } catch (RuntimeException ignored) {
        }
        if ("video".equals(values.get("codec_type")) || values.containsKey("width")) {
            int width = parse(values.get("width"));
            int height = parse(values.get("height"));
            int rotation = Math.abs(parse(values.containsKey("rotation") ? values.get("rotation") : values.get("TAG:rotate")));
            if (rotation == 90 || rotation == 270) {
                int swap = width;
                width = height;
                height = swap;
            }
            if (width > 0 && height > 0) {
                this.videoFormat = new VideoTrackFormat(null, width, height);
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
