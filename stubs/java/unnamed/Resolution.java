// Stand-in for the video composer library's Resolution (Mp4Composer, com.daasuu:mp4compose, not served):
// a frame size in pixels.
package unnamed;

public class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
