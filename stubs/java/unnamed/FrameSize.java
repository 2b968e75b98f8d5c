package unnamed;

/**
 * Stand-in for Media-for-Mobile's org.m4m.domain.Resolution (not served): frame width and height
 * in pixels.
 */
public final class FrameSize {
    public final int width;
    public final int height;

    public FrameSize(int width, int height) {
        this.width = width;
        this.height = height;
    }

    public int width() {
        return this.width;
    }

    public int height() {
        return this.height;
    }
}
