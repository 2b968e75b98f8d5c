package unnamed;

/**
 * Stand-in for Media-for-Mobile's org.m4m.VideoFormat (not served): the video track's mime type
 * and frame size.
 */
public final class VideoTrackFormat {
    public final String mimeType;
    public final FrameSize frameSize;

    public VideoTrackFormat(String mimeType, int width, int height) {
        this.mimeType = mimeType;
        this.frameSize = new FrameSize(width, height);
    }

    public FrameSize getFrameSize() {
        return this.frameSize;
    }

    public String getMimeType() {
        return this.mimeType;
    }
}
