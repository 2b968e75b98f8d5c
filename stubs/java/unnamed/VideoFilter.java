// Stand-in for the video composer library's GL filter base (Mp4Composer GlFilter, not served): the
// filter applied to every frame. Without GL on the host, a filter is expressed as an ffmpeg video
// filter chain (null = picture unchanged).
package unnamed;

public class VideoFilter {
    public String ffmpegFilter;
}
