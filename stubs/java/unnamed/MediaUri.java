package unnamed;

/**
 * Stand-in for Intel Media-for-Mobile's org.m4m.Uri (not served): the location of a media file
 * (a path or a content/file URI string).
 */
public final class MediaUri {
    public final String uri;

    public MediaUri(String uri) {
        this.uri = uri;
    }

    public String getString() {
        return this.uri;
    }

    @Override
    public String toString() {
        return this.uri;
    }
}
