/*
 * Holds a list of MediaTrack objects and a header Matrix, and keeps the tracks' duration values
 * distinct as tracks are added. addTrack scans for an equal duration, and on a clash sets the new
 * track's duration to one more than the largest present. toString lists each track's duration and
 * handler, and gcd is a standalone Euclid helper. tracks must be assigned before addTrack or
 * toString is called.
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class Movie {
    public List tracks;
    public com.googlecode.mp4parser.util.Matrix header;

    public static long gcd(long first, long second) {
        // Example: gcd(12, 8) becomes gcd(8, 4), then gcd(4, 0), which returns 4.
        return second == 0 ? first : gcd(second, first % second);
    }

    // On a clash with a track already in the movie, the new track is moved past the largest value
    public final void addTrack(MediaTrack track) {
        long duration = track.getTrackMetaData().duration;
        Object match = null;
        Iterator it = this.tracks.iterator();
        while (true) {
            if (it.hasNext()) {
                MediaTrack existing = (MediaTrack) it.next();
                if (existing.getTrackMetaData().duration == duration) {
                    match = existing;
                    break;
                }
            } else {
                break;
            }
        }
        if (match != null) {
            RecordSnapshot metaData = track.getTrackMetaData();
            long max = 0;
            for (MediaTrack other : (List<MediaTrack>) this.tracks) {
                if (max < other.getTrackMetaData().duration) {
                    max = other.getTrackMetaData().duration;
                }
            }
            // Changes the passed track's own metadata. Example: existing durations 1, 2, 5 and a
            // new 2 give 5 + 1 = 6.
            metaData.duration = max + 1;
        }
        this.tracks.add(track);
    }

    @Override
    public final String toString() {
        String str = "Movie{ ";
        // Each entry reads "track_" plus the duration and the handler in parentheses, followed by
        // a space, and the text closes with "}".
        for (MediaTrack track : (List<MediaTrack>) this.tracks) {
            StringBuilder sb = new StringBuilder(String.valueOf(str));
            sb.append("track_");
            sb.append(track.getTrackMetaData().duration);
            sb.append(" (");
            String sb2 = sb.toString();
            StringBuilder sb3 = new StringBuilder(String.valueOf(sb2));
            sb3.append(track.getHandler());
            sb3.append(") ");
            str = sb3.toString();
        }
        StringBuilder sb4 = new StringBuilder(String.valueOf(str));
        sb4.append("}");
        return sb4.toString();
    }
}
