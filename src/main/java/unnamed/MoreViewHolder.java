package unnamed;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

/** The "more transitions" card at both ends of the transition strip. */
public final class MoreViewHolder extends RecyclerView.ViewHolder {
    public RelativeLayout moreItem;

    public MoreViewHolder(View itemView) {
        super(itemView);
    }
}
