/*
 * Recycler view holder with two text views and two image views for one row. The constructor leaves
 * all four null until they are assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

public final class StickerViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView subtitleText;
    public ImageView thumbnail;
    public ImageView badge;

    public StickerViewHolder(View itemView) {
        super(itemView);
    }
}
