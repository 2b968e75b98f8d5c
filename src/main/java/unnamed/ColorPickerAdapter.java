/*
 * RecyclerView adapter for color swatches with single selection. Each row paints its inner view
 * with its color and its own background with the selected or unselected frame color; a click moves
 * that frame, records the position and pushes the color into the dialog held by selectionOwner.
 * selectedPosition is shared by binding and clicking, and recyclerView must be set by attachment
 * before any click.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class ColorPickerAdapter extends RecyclerView.Adapter implements View.OnClickListener {
    public int unselectedColor;
    /**
     * Holds boxed Integer colors and must be non-null before the list asks for its size.
     */
    public ArrayList colors;
    public int selectedColor;
    public TaggedHolder selectionOwner;
    public RecyclerView recyclerView;
    public View selectedView;
    public int selectedPosition;

    @Override
    public final void onAttachedToRecyclerView(RecyclerView rv) {
        this.recyclerView = rv;
    }

    @Override
    public final int getItemCount() {
        return this.colors.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        ContentViewHolder viewHolder = (ContentViewHolder) holder;
        int intValue = (Integer) this.colors.get(i);
        viewHolder.contentView.setBackgroundColor(intValue);
        // A recycled row landing on the selected position gets the selected frame here, which
        // covers holders that onClick could not reach.
        if (this.selectedPosition == i) {
            viewHolder.itemView.setBackgroundColor(this.selectedColor);
        } else {
            viewHolder.itemView.setBackgroundColor(this.unselectedColor);
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflateView = StringUtils.inflateView(viewGroup, R.layout.card_color_picker, null);

        ContentViewHolder viewHolder = new ContentViewHolder(inflateView);
        viewHolder.contentView = inflateView.findViewById(R.id.color_picker_view);
        inflateView.setOnClickListener(this);
        return viewHolder;
    }

    @Override
    public final void onClick(View view) {

        int childLayoutPosition = this.recyclerView.getChildLayoutPosition(view);
        // Null when the previous selection is off screen; its frame is then reset when that row is
        // bound again.
        RecyclerView.ViewHolder findViewHolderForAdapterPosition = this.recyclerView.findViewHolderForAdapterPosition(this.selectedPosition);
        if (findViewHolderForAdapterPosition != null) {
            View itemView = findViewHolderForAdapterPosition.itemView;
            if (itemView != null) {
                itemView.setBackgroundColor(this.unselectedColor);
            }
        }
        int intValue = (Integer) this.colors.get(childLayoutPosition);
        BackgroundOptionsDialog dialog = (BackgroundOptionsDialog) this.selectionOwner.target;
        // The listener fires only for a real change and while notifyEnabled is set; clicking the
        // current color moves the selection but sends nothing.
        if (dialog.color != intValue) {
            dialog.color = intValue;
            ColorChangeListener listener = dialog.colorListener;
            if (listener != null && dialog.notifyEnabled) {
                listener.onColorChanged(intValue);
            }
        }
        this.selectedPosition = childLayoutPosition;
        view.setBackgroundColor(this.selectedColor);
        this.selectedView = view;
    }
}
