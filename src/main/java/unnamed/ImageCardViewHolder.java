/*
 * Holder for a card row with a thumbnail, an overlay image and a progress bar; the constructor
 * looks up no views, so whoever creates it must assign all four fields.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ImageCardViewHolder extends RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public ImageView overlay;
    public ProgressBar progress;
    public CardView card;

    public ImageCardViewHolder(View v) {
        super(v);
    }
}
