package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/** A colour swatch row of MultiTypeOptionsAdapter type 1 (card_color_picker_new); the adapter fills the views. */
public final class ColorSwatchViewHolder extends RecyclerView.ViewHolder {
    public CardView colorPickerView;
    public RelativeLayout colorLayout;
    public ImageView selectedIcon;

    public ColorSwatchViewHolder(View view) {
        super(view);
    }
}
