package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Catalog tab strip of a sectioned list (MultiScrollListener kind 1 sets the highlighted tab).
 * Built nowhere in the tree: the role type only.
 */
public abstract class CatalogTabAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public int selectedPosition;
}
