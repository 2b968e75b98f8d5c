/*
 * Holds one layer row's views, found once by id when the row is created so binding needn't search
 * again, plus the adapter that made it.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

/** A row of the design editor's layer list (card_layer_list): the sticker's picture, lock, eye and drag handle. */
public final class LayerViewHolder extends RecyclerView.ViewHolder {
    public final MultiListAdapter adapter;
    public final ImageView layerImage;
    public final ImageView lockButton;
    public final ImageView visibilityButton;
    public final ImageView dragHandle;

    public LayerViewHolder(MultiListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // findViewById gives null if the inflated layout lacks that id.
        this.layerImage = itemView.findViewById(R.id.layerImage);
        this.lockButton = itemView.findViewById(R.id.btnLock);
        this.visibilityButton = itemView.findViewById(R.id.btnVisibility);
        this.dragHandle = itemView.findViewById(R.id.dragHandle);
    }
}
