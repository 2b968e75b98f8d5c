package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This is to support item swipe and item drag events.
 */
public final class SwipeDragCallback extends ItemTouchHelper.Callback {
    // a RecyclerView.Adapter when mode is 0, otherwise a ListAdapterActions
    public final Object target;
    public final int mode;

    /**
     * @param target either a RecyclerView.Adapter (mode 0) or a {@link ListAdapterActions} (any other mode).
     * @param mode   selects how the target is handled.
     */
    public SwipeDragCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void clearView(RecyclerView _recyclerView, RecyclerView.ViewHolder _viewHolder) {
        // Only mode 1 reports onDragFinished. Other non-zero modes just clear the view.
        switch (this.mode) {
            case 1: {
                super.clearView(_recyclerView, _viewHolder);
                ListAdapterActions _enhancedAdapter = (ListAdapterActions) target;
                _enhancedAdapter.syncLayerPositions();
                break;
            }
            default: {
                super.clearView(_recyclerView, _viewHolder);
                break;
            }
        }
    }

    @Override
    public final int getMovementFlags(RecyclerView _recyclerView, RecyclerView.ViewHolder _viewHolder) {
        // Non-zero modes allow drag up or down only, with no swipe.
        switch (this.mode) {
            default: {
                // up | down (left | right in a horizontal strip, such as the new editor's slides)
                int _dragFlags = _recyclerView.getLayoutManager() != null && _recyclerView.getLayoutManager().canScrollHorizontally() ? 12 : 3;
                int _swipeFlags = 0;
                return makeMovementFlags(_dragFlags, _swipeFlags);
            }
            // In mode 0 every holder gets -1, which has every bit set. (The flattened library's
            // no-movement holder type is not part of this build.)
            case 0: {
                return -1;
            }
        }
    }

    @Override
    public final boolean onMove(RecyclerView _recyclerView, RecyclerView.ViewHolder _viewHolder, RecyclerView.ViewHolder _targetViewHolder) {
        switch (this.mode) {
            default: {
                // now let's move as the user requested
                int _fromPosition = _viewHolder.getAdapterPosition();
                int _position = _targetViewHolder.getAdapterPosition();
                //noinspection UnnecessaryLocalVariable because on this case, this is easy to read
                int _toPosition = _position;
                ListAdapterActions _enhancedAdapter = (ListAdapterActions) target;
                _enhancedAdapter.onItemMove(_fromPosition, _toPosition);
                return true;
            }
            // A move between different view types is refused. For the same type this returns true
            // even when nothing moves (NO_POSITION, same slot, or canMove rejects it).
            case 0: {
                boolean result = true;
                if (_viewHolder.getItemViewType() != _targetViewHolder.getItemViewType()) {
                    result = false;
                } else {
                    int from = _viewHolder.getAdapterPosition();
                    int to = _targetViewHolder.getAdapterPosition();
                    RecyclerView.Adapter adapter = (RecyclerView.Adapter) target;
                    if (from != RecyclerView.NO_POSITION && from != to) {
                        adapter.notifyItemMoved(from, to);
                    }
                }
                return result;
            }
        }
    }

    @Override
    public final void onSwiped(RecyclerView.ViewHolder _viewHolder, int _direction) {
        switch (this.mode) {
            default: {
                int _position = _viewHolder.getAdapterPosition();
                ListAdapterActions _enhancedAdapter = (ListAdapterActions) target;
                _enhancedAdapter.onItemDismiss(_position);
                break;
            }
            case 0: {
                int position = _viewHolder.getAdapterPosition();
                ((RecyclerView.Adapter) target).notifyItemRemoved(position);
                break;
            }
        }
    }

    /**
     * Long-press drag is on only in mode 0.
     */
    @Override
    public final boolean isLongPressDragEnabled() {
        switch (this.mode) {
            default: {
                return false;
            }
            case 0: {
                return true;
            }
        }
    }

    /**
     * Swiping by gesture is off in every mode.
     */
    @Override
    public final boolean isItemViewSwipeEnabled() {
        switch (this.mode) {
            default: {
                return false;
            }
            case 0: {
                return false;
            }
        }
    }
}
