package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Role of recyclerview's ItemTouchHelper for its "drag settled" check (TaskRunnable3 kind 16,
 * posted until the item animator and every recover animation have finished). Its fields are private
 * in the library; nothing in the program builds kind 16.
 */
public abstract class DragItemTouchHelper {
    public RecyclerView recyclerView;
    public List dragStates = new ArrayList();
    public Callback callback;

    /** Told when the dragged item has settled. */
    public interface Callback {
        void onDragFinished(RecyclerView.ViewHolder viewHolder);
    }
}
