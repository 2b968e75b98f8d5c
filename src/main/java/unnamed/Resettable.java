package unnamed;

/**
 * Releases what a list holds while it reloads (DispatchHolder: CategoryMusicFragment's load-more row).
 */
public interface Resettable {
    void releaseResources();
}
