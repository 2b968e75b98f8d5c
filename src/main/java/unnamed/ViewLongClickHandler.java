/*
 * One long-click listener class serving three adapters, chosen by kind; owner and target must be
 * the adapter and holder types that kind casts them to.
 */
package unnamed;

import android.view.View;

public final class ViewLongClickHandler implements View.OnLongClickListener {

    public final int kind;
    public final androidx.recyclerview.widget.RecyclerView.Adapter owner;
    public final androidx.recyclerview.widget.RecyclerView.ViewHolder target;

    public ViewLongClickHandler(androidx.recyclerview.widget.RecyclerView.Adapter owner, androidx.recyclerview.widget.RecyclerView.ViewHolder target, int kind){
        this.kind = kind;
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final boolean onLongClick(View itemView) {
        switch (kind){
            // Kind 0 starts dragging the layer holder through the editor's ItemTouchHelper and
            // clears its frame list, returning false so the event is not consumed.
            case 0:
                final EditorListener listener = (EditorListener) ((MultiListAdapter)owner).listener;
                if (listener != null) {
                    final EditorFragment2 fragment = listener.editor;
                    fragment.itemTouchHelper.startDrag((LayerViewHolder)target);
                    fragment.frameList.clear();
                }
                return false;
            case 1:
                // Kind 1 reports the item as checked at its adapter position, skipping -1 (a
                // holder no longer bound), and consumes the event.
                final FileListAdapter adapter = (FileListAdapter)owner;
                if (adapter.checkListener != null) {
                    androidx.recyclerview.widget.RecyclerView.ViewHolder viewHolder = target;
                    int itemPos = viewHolder.getAdapterPosition();
                    if (itemPos != -1) {
                        adapter.checkListener.onItemChecked(viewHolder.getAdapterPosition(), true);
                    }
                }
                return true;
            default:
                // Any other kind asks the reorder listener to start a reorder unless the adapter
                // is locked; it always returns false.
                final ReorderAdapter reorderAdapter = (ReorderAdapter)owner;
                if (!reorderAdapter.locked) {
                    if (reorderAdapter.startReorderListener != null) {
                        reorderAdapter.startReorderListener.onStartReorder((ImageItemHolder) target);
                        return false;
                    }
                }
                return false;
        }
    }
}
