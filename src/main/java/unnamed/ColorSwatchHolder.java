package unnamed;

import android.view.View;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of PickerListAdapter's colour-swatch mode: the swatch, its selection border card and the
 * selected tick (set by PickerListAdapter.onCreateViewHolder).
 */
public final class ColorSwatchHolder extends RecyclerView.ViewHolder {
    public ImageView swatchView;
    public CardView selectCardView;
    public ImageView selectRightView;

    public ColorSwatchHolder(View itemView) {
        super(itemView);
    }
}
