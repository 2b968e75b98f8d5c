package unnamed;

/**
 * Owner of the audio picker's "my music" list (MultiListAdapter type 5, MyMusicFragment): a typed
 * search, a picked song (path, title, duration) and, after a search, whether anything was found
 * (0) or not (1).
 */
public interface MediaSelectCallback {
    void onSearchQueryChanged(String query);

    void onDownloadRequested(String filePath, String title, String duration);

    void updateEmptyState(long loaded, String loadedFolderName, String loadedFolderPath);
}
