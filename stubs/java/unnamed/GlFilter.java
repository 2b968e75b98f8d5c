package unnamed;

/**
 * Stand-in for the video-effect library's GL filter (marvhong VideoEffect, not served): which
 * filter a preview or an export applies. The preview view of the stand-in draws nothing; the
 * export composer turns the type into an ffmpeg filter.
 */
public class GlFilter {
    public FilterType type = FilterType.NONE;

    public GlFilter() {
    }

    public GlFilter(FilterType type) {
        this.type = type == null ? FilterType.NONE : type;
    }
}
