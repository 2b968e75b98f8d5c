package unnamed;

import android.view.View;

/**
 * ViewHolder for catalog item items in the RecyclerView
 */
public final class CatalogItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    /**
     * Holds just the item view and keeps no state of its own.
     */
    public CatalogItemViewHolder(View itemView) {
        super(itemView);
    }
}
