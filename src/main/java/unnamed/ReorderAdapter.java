package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * Role type of the expandable style/font-family list (ClickDispatcher kind 19, MultiClickListener
 * kind 14): rows of items, a picked row reported to callback/styleCallback, recyclerView scrolled to
 * an expanded row. Nothing in the program builds this list.
 */
public abstract class ReorderAdapter extends RecyclerView.Adapter {
    public StyleCallback callback;
    public StyleCallback styleCallback;
    public ArrayList items;
    public RecyclerView recyclerView;
    // Reordering (ViewLongClickHandler default kind: long-press starts a reorder unless locked;
    // TouchListener default kind: touching the handle starts a drag).
    public boolean locked;
    public StartReorderListener startReorderListener;
    public OnStartDragListener dragListener;
    /** A search filter is active (TextStyleData's search box, ConfigurableTextWatcher kind 5). */
    public boolean filterActive;

    /** Told when a long-press starts reordering a row. */
    public interface StartReorderListener {
        void onStartReorder(RecyclerView.ViewHolder holder);
    }

    /** Told when a row's drag handle is touched (an ItemTouchHelper.startDrag owner). */
    public interface OnStartDragListener {
        void onStartDrag(RecyclerView.ViewHolder holder);
    }
}
