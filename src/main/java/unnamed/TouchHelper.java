/*
 * Takes the touch rules as a Callback and binds the grid through attach, which forwards to
 * attachToRecyclerView.
 */
package unnamed;

import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.RecyclerView;

/** ItemTouchHelper of the transition store grid. */
public class TouchHelper extends ItemTouchHelper {
    public TouchHelper(ItemTouchHelper.Callback callback) {
        super(callback);
    }

    public void attach(RecyclerView recyclerView) {
        attachToRecyclerView(recyclerView);
    }
}
