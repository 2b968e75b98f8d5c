package unnamed;

import android.media.MediaExtractor;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * The tracks of a media file opened by TaskHolder.setDataSource (the media library's media source:
 * handler.target is the MediaExtractor): their formats, the indexes selected for reading, and the
 * first video or audio track.
 */
public class MediaTrackSet {
    public final ObjectHandler handler;
    public HashSet<Integer> selectedTracks = new HashSet<>();

    public MediaTrackSet(ObjectHandler handler) {
        this.handler = handler;
    }

    /** One format per extractor track, in track order. */
    public List<TrackFormat> getTrackFormats() {
        ArrayList<TrackFormat> formats = new ArrayList<>();
        MediaExtractor extractor = handler != null ? (MediaExtractor) handler.target : null;
        if (extractor != null) {
            for (int i = 0; i < extractor.getTrackCount(); i++) {
                formats.add(handler.getTrackInfo(i));
            }
        }
        return formats;
    }

    /** The first track of the type (VideoTrackInfo for VIDEO, AudioTrack2 for AUDIO), or null. */
    public TrackFormat getTrack(MediaType2 type) {
        for (TrackFormat format : getTrackFormats()) {
            if (type == MediaType2.VIDEO && format instanceof VideoTrackInfo) {
                return format;
            }
            if (type == MediaType2.AUDIO && format instanceof AudioTrack2) {
                return format;
            }
        }
        return null;
    }
}
