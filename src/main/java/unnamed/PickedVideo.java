package unnamed;

/**
 * One video returned by VideoChooser: readable file path, duration in ms, thumbnail image path
 * (empty when thumbnails were not asked for) and file extension without the dot.
 */
public final class PickedVideo {
    public final String path;
    public final long duration;
    public final String thumbnail;
    public final String extension;

    public PickedVideo(String path, long duration, String thumbnail, String extension) {
        this.path = path;
        this.duration = duration;
        this.thumbnail = thumbnail;
        this.extension = extension;
    }

    @Override
    public String toString() {
        return "PickedVideo{path='" + this.path + "', duration=" + this.duration + ", thumbnail='" + this.thumbnail + "'}";
    }
}
