/*
 * Row holder with three text views and a card. The constructor leaves them null, so whoever
 * creates it must assign each field before binding.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ItemViewHolder5 extends RecyclerView.ViewHolder {
    public TextView primaryText;
    public TextView secondaryText;
    public CardView cardView;
    public TextView tertiaryText;

    public ItemViewHolder5(View itemView) {
        super(itemView);
    }
}
