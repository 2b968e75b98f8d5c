package unnamed;

/**
 * Stand-in for the video-effect library's shared settings (marvhong VideoEffect, not served): the
 * filter chosen on the filter screen.
 */
public final class FilterManager {
    private static FilterManager instance;
    public FilterType currentFilter = FilterType.NONE;

    private FilterManager() {
    }

    /** A filter for the chosen type (what the preview and the export apply). */
    public GlFilter getFilter() {
        return new GlFilter(currentFilter);
    }

    public static synchronized FilterManager getInstance() {
        if (instance == null) {
            instance = new FilterManager();
        }
        return instance;
    }
}
