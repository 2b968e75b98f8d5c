package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A card_transition_main row of MediaItemAdapter (modes 0 and 1): selection box, thumbnail, its
 * loading spinner, the pro badge and the number label. The adapter fills the fields.
 */
public final class TransitionViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout viewSelected;
    public ImageView stickerThumb;
    public ProgressBar progressBar;
    public ImageView proLabel;
    public TextView transId;

    public TransitionViewHolder(View itemView) {
        super(itemView);
    }
}
