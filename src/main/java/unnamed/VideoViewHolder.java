package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of MultiListAdapter's merge-video list (layout card_merge_image): thumbnail, delete button,
 * selection container, duration and the thumbnail card (coloured when tapped, ClickDispatcher 13).
 */
public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public View itemRoot;
    public ImageView videoIcon;
    public View deleteButton;
    public View container;
    public TextView durationView;
    public CardView card;

    public VideoViewHolder(View itemView) {
        super(itemView);
    }
}
