package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A list page that reloads its rows when a background answer arrives (MultiTypeHandler.onResult:
 * notify the adapter, then refreshList(true)). No concrete page is built in the tree.
 */
public abstract class RefreshableListFragment extends BaseFragment {
    public RecyclerView.Adapter adapter;

    /** Reloads the list; reset = start again from the first page. */
    public abstract void refreshList(boolean reset);
}
