/*
 * A RecyclerView view holder with eight public view slots; the constructor only passes the item
 * view to super, so each slot stays null until it is assigned.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

public final class BackgroundViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public ImageView thumbnail;
    public TextView subtitleText;
    public TextView labelText;
    public ImageView iconImage;
    public ImageView overlayImage;
    public ProgressBar progressBar;
    public TextView priceText;
    public TextView titleText;

    public BackgroundViewHolder(View view) {
        super(view);
    }
}
