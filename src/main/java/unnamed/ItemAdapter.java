/*
 * Adapter that builds each category chip in code as a plain TextView and tints the chip at
 * selectedPosition with a translucent pink background; all others stay transparent.
 */
package unnamed;

import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

/**
 * The category chips above the transition store grid; a tap reports (chip index, chip index) to
 * onItemClickListener, which scrolls the grid to that category.
 */
public class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final ArrayList<TransitionCategory> categories;
    public ItemClickListener4 onItemClickListener;
    public int selectedPosition = 0;

    public ItemAdapter(ArrayList<TransitionCategory> categories) {
        this.categories = categories;
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView chip = new TextView(parent.getContext());
        // 10 dp in pixels: at density 2.0 that is 20 px left and right and 10 px top and bottom.
        int padding = Math.round(10 * parent.getResources().getDisplayMetrics().density);
        chip.setPadding(padding, padding / 2, padding, padding / 2);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the chip.
        return new RecyclerView.ViewHolder(chip) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView chip = (TextView) holder.itemView;
        TransitionCategory category = categories.get(position);
        chip.setText(category.getName());
        // Nothing here changes selectedPosition; the tint only moves after it is changed and the
        // rows are rebound.
        chip.setBackgroundColor(position == selectedPosition ? Color.parseColor("#33FF4081") : Color.TRANSPARENT);
        chip.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at tap time, not captured at bind time, so it stays right
                // after rows shift.
                onItemClickListener.onItemClick(holder.getAdapterPosition(), holder.getAdapterPosition());
            }
        });
    }
}
