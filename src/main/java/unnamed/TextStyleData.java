package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

/**
 * Role type of the font picker's searchable, reorderable font-family page (ConfigurableTextWatcher
 * kind 5: clear icon, placeholder/list swap, upper-cased query, filter, 2 s search debounce;
 * ReorderTouchCallback's saved order). Built nowhere in the tree; members are those the watcher
 * reads (others add theirs).
 */
public abstract class TextStyleData extends Fragment {
    public ImageView clearIcon;
    public ReorderAdapter reorderAdapter;
    public View placeholderView;
    public View listView;
    public String searchQuery = "";
    public Runnable searchRunnable;
    public boolean suppressSearch;
    private Handler searchHandler;

    /** Applies searchQuery to the list. */
    public abstract void applyFilter();

    public Handler getSearchHandler() {
        if (this.searchHandler == null) {
            this.searchHandler = new Handler(Looper.getMainLooper());
        }
        return this.searchHandler;
    }
}
