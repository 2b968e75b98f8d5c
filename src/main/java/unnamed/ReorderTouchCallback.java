/*
 * Lets users reorder a ReorderAdapter's list by vertical drag. Each move shifts an entry within
 * adapter.items and notifies the adapter, and when a drag ends, a changed font order is saved as
 * JSON.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;

public final class ReorderTouchCallback extends BaseRenderer {
    public final ReorderAdapter adapter;

    public ReorderTouchCallback(final ReorderAdapter _adapter) {
        adapter = _adapter;
    }

    @Override
    public final void onClearView(final RecyclerView recyclerView, final RecyclerView.ViewHolder viewHolder) {
        super.onClearView(recyclerView, viewHolder);
        final TextStyleHolder fh = adapter.textStyleHolder;
        if (fh != null) {
            ScreenUtils2.log();
            final TextStyleData data = fh.styleData;
            if (data.originalFontList != null) {
                // A save happens only when fontList is non-empty, fontStyle and styleContainer
                // exist, and fontList does not equal originalFontList, so an unchanged list writes
                // nothing.
                if (data.fontList != null && data.fontList.size() > 0 &&
                    data.fontStyle != null && data.styleContainer != null && !data.fontList.equals(data.originalFontList)) {
                    ScreenUtils2.log();
                    data.fontStyle.setFontFamily(data.fontList);
                    data.styleContainer.setData(data.fontStyle);
                    // The whole styleContainer is serialized with the app's Gson instance and
                    // passed to saveJson.
                    PreferenceManager.getInstance().saveJson(AppConfig.getInstance().getGson().toJson(data.styleContainer));
                }
            }
        }
    }

    @Override
    public final int getMovementFlags(final RecyclerView.ViewHolder viewHolder) {
        final int flags = ItemTouchHelper.UP | ItemTouchHelper.DOWN;
        return BaseRenderer.makeMovementFlags(flags, 0);
    }

    @Override
    public final boolean onMove(
        final RecyclerView.ViewHolder viewHolder,
        final RecyclerView.ViewHolder target
    ) {
        final int fromPosition = viewHolder.getBindingAdapterPosition();
        final int toPosition = target.getBindingAdapterPosition();
        // getBindingAdapterPosition gives a negative value for a holder that is not bound. Such
        // moves change nothing but still return true.
        if (fromPosition >= 0 && toPosition >= 0) {
            final ArrayList items = adapter.items;
            // Adjacent swaps shift the dragged item one step at a time. Example: moving [A, B, C,
            // D] from 1 to 3 swaps (1,2) and then (2,3), giving [A, C, D, B].
            if (fromPosition < toPosition) {
                for (int i = fromPosition; i < toPosition; i++) {
                    Collections.swap(items, i, i + 1);
                }
            } else {
                for (int i = fromPosition; i > toPosition; i--) {
                    Collections.swap(items, i, i - 1);
                }
            }
            adapter.notifyItemMoved(fromPosition, toPosition);
            if (adapter.textStyleHolder != null) {
                ScreenUtils2.log();
            }
        }
        return true;
    }

    @Override
    public final void onSwiped(final RecyclerView.ViewHolder viewHolder) {
        final int position = viewHolder.getBindingAdapterPosition();
        // The position is used without a range check, so the holder must still be bound.
        adapter.items.remove(position);
        adapter.notifyItemRemoved(position);
    }
}
