package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * One track row of MusicListAdapter (layout item_recycler_category_music_list); the adapter fills
 * the views after inflating.
 */
public final class MusicViewHolder extends RecyclerView.ViewHolder {
    public TextView titleText;
    public TextView albumText;
    public TextView durationText;
    public TextView dotText;
    public ImageView downloadButton;
    public TextView useButton;
    /** The same row as MultiListAdapter builds it (item_mymusic_download). */
    public TextView titleView;
    public TextView timeView;
    public TextView albumView;
    public android.view.View foregroundView;

    public MusicViewHolder(View itemView) {
        super(itemView);
    }
}
