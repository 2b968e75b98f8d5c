package unnamed;

import androidx.recyclerview.widget.RecyclerView;

/** A drag/recover animation of DragItemTouchHelper (TaskRunnable3 kind 16). */
public class DragState {
    public boolean released;
    public boolean animating;
    public RecyclerView.ViewHolder viewHolder;
}
