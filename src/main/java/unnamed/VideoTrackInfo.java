package unnamed;

/** A video track: its format plus the frame size read from it. */
public class VideoTrackInfo extends TrackFormat {
    public int width;
    public int height;
}
