package unnamed;

/**
 * Static helpers R8 merged under this name. createModel (MultiTypeHandler kind 24): the video filter
 * of the filter screen's current choice (FilterManager), as the composer's filter.
 */
public final class ActivityUtils2 {
    private ActivityUtils2() {}

    public static VideoFilter createModel() {
        VideoFilter filter = new VideoFilter();
        GlFilter current = FilterManager.getInstance().getFilter();
        filter.ffmpegFilter = current != null && current.type != null ? current.type.ffmpegFilter : null;
        return filter;
    }
}
