package unnamed;

/**
 * Holder of the store of saved records that TaskRunnable's delete step (kind 20: record, then its
 * file) removes from. Nothing in the first commit sets it.
 */
public class DataManager {
    public static DataManager instance;
    public Store store;
    /** PRDownloader's shared default user agent (DownloadConnection sets it on first use). */
    public Object agent;

    public Store getStore() {
        return store;
    }

    public interface Store {
        void deleteById(int id);
    }
}
