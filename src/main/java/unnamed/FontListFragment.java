package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Role type of the font picker's font list with tag search (ConfigurableTextWatcher kind 6; the
 * tag/search/list answer listeners TagListResponseListener, FontSearchResponseListener,
 * FontListResponseListener). Built nowhere in the tree; members are those the watcher reads
 * (the listeners' owners add theirs).
 */
public abstract class FontListFragment extends Fragment {
    public String currSearchTag = "";

    /** The search box got text: search it. */
    public abstract void searchTextEntered();

    /** The search box was emptied: back to the unfiltered list. */
    public abstract void searchTextCleared();

    public static void onSearchTextEntered(FontListFragment fragment) {
        fragment.searchTextEntered();
    }

    public static void onSearchTextCleared(FontListFragment fragment) {
        fragment.searchTextCleared();
    }
}
