package unnamed;

/** An audio track: its format. */
public class AudioTrack2 extends TrackFormat {
}
