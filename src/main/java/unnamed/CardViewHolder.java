package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Neither card field is set by the constructor. Whoever creates the holder must assign them before
 * use.
 */
public final class CardViewHolder extends RecyclerView.ViewHolder {

    public CardView cardBack;

    public CardView cardFront;

    /** The colour card of a ColorAdapter row (the design editor's colour panels). */
    public CardView cardView;

    public CardViewHolder(View v) {
        super(v);
    }
}
