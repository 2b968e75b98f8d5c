/*
 * RecyclerView row holder exposing an image card, a video card and a layout; the constructor
 * leaves all three null.
 */
package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

public final class CardViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public CardView imageCard;
    public RelativeLayout layout;
    public CardView videoCard;

    public CardViewHolder2(View view) {
        super(view);
    }
}
