/*
 * Cuts an MP4 file down to the span from startTime to endTime seconds and reports the written path
 * through an Emitter. onResult loads the movie and lets the one track with sync samples adjust the
 * span. It then turns each original track into a CropTrack over the matching sample range and
 * writes the movie to outputPath. Any failure goes to onError, and onComplete follows in every
 * case.
 */
package unnamed;

import com.coremedia.iso.boxes.Container;
import com.googlecode.mp4parser.authoring.builder.DefaultMp4Builder;

import java.io.FileOutputStream;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

public final class CropOnSubscribe implements ResultCallback4 {
    public final String outputPath;
    public final double endTime;
    public final String inputPath;
    public final double startTime;

    public CropOnSubscribe(double d, double d2, String str, String str2) {
        this.startTime = d;
        this.endTime = d2;
        this.inputPath = str;
        this.outputPath = str2;
    }

    @Override
    public final void onResult(Emitter emitter) {
        try {
            Movie originalMovie = MovieLoader.load(this.inputPath);
            List oldTracks = originalMovie.tracks;
            // oldTracks keeps the loaded tracks for both passes, while the movie starts empty so
            // that only CropTrack wrappers are written.
            originalMovie.tracks = new ArrayList<>();
            Iterator iterator = oldTracks.iterator();
            boolean videoCut = false;
            double startTime = this.startTime;
            double cutVideoEndTime = this.endTime;
            double startTime2 = startTime;
            double endTime = cutVideoEndTime;
            // Only one track with sync samples may snap the times to them. A second such track
            // throws, so the emitter gets onError.
            while (iterator.hasNext()) {
                Track track = (Track) iterator.next();
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    if (!videoCut) {
                        // SyncSampleUtils moves start and end against this track's sync samples;
                        // the two calls differ only in the boolean.
                        startTime2 = SyncSampleUtils.correctTimeToSyncSample(track, startTime2, false);
                        endTime = SyncSampleUtils.correctTimeToSyncSample(track, endTime, true);
                        videoCut = true;
                    } else {
                        throw new RuntimeException("The startTime has already been corrected by another track with SyncSample. Not Supported.");
                    }
                }
            }
            int i = SyncSampleUtils.flag;
            // fall back to the requested length after the corrected start
            if (endTime - startTime2 > 10.0d) {
                // The fallback keeps the requested length, truncated to whole seconds, from the
                // corrected start. A request of 3.7 to 20.2 seconds corrected to 3.0 and 20.0
                // spans 17, more than 10, so the end becomes 3.0 + 16 = 19.0.
                endTime = startTime2 + ((int) (cutVideoEndTime - startTime));
            }
            // A corrected end of exactly zero takes the same fallback.
            if (endTime == 0.0d) {
                endTime = startTime2 + ((int) (cutVideoEndTime - startTime));
            }
            Iterator iterator2 = oldTracks.iterator();
            while (iterator2.hasNext()) {
                Track track2 = (Track) iterator2.next();
                String str = this.outputPath;
                long startSample = -1;
                long endSample = -1;
                int sampleIndex = 0;
                double sampleStartTime = 0.0d;
                double lastSampleTime = -1.0d;
                long currentSample = 0;
                // Sample start times accumulate each duration divided by the timescale. startSample
                // ends as the last sample starting at or before startTime2, and endSample as the
                // last at or before endTime. Both stay -1 if none qualifies, and a sample whose
                // start does not advance is skipped. With timescale 1000, durations of 500 and a start
                // of 1.2, starts are 0, 0.5, 1.0 and 1.5, so startSample is 2.
                while (sampleIndex < track2.getSampleDurations().length) {
                    long sampleSize = track2.getSampleDurations()[sampleIndex];
                    if (sampleStartTime > lastSampleTime && sampleStartTime <= startTime2) {
                        startSample = currentSample;
                    }
                    if (sampleStartTime > lastSampleTime && sampleStartTime <= endTime) {
                        endSample = currentSample;
                    }
                    double nextSampleTime = ((double) sampleSize) / track2.getTrackMetaData().timescale + sampleStartTime;
                    currentSample++;
                    sampleIndex++;
                    lastSampleTime = sampleStartTime;
                    sampleStartTime = nextSampleTime;
                }
                int i2 = SyncSampleUtils.flag;
                String str2 = "crop(" + track2.getName() + ")";
                CropTrack track3 = new CropTrack(str2);
                track3.source = track2;
                // A -1 left by the scan above reaches CropTrack unchanged.
                track3.fromSample = (int) startSample;
                track3.toSample = (int) endSample;
                originalMovie.addTrack(track3);
                DefaultMp4Builder builder = new DefaultMp4Builder();
                builder.a = new HashMap<>();
                builder.b = new HashSet<>();
                builder.c = new HashMap<>();
                builder.d = new HashMap<>();
                // The movie is rebuilt and outputPath rewritten on every pass, so the file left
                // after the loop holds every cropped track.
                Container s = builder.build(originalMovie);
                FileOutputStream fos = new FileOutputStream(str);
                FileChannel channel = fos.getChannel();
                // The container is written only when the stream yields a channel.
                if (channel != null) {
                    s.writeContainer(channel);
                    channel.close();
                }
                fos.close();
            }
            // Reached only when every track was written, and it passes the path once.
            emitter.onNext(this.outputPath);
        } catch (Throwable e) {
            emitter.onError(e);
        }
        // This call sits outside the try, so it also runs after onError.
        emitter.onComplete();
    }
}
