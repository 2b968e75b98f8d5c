package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of PickerListAdapter's gradient mode (layout card_bg_gradient): the selection frame and the
 * gradient thumbnail.
 */
public final class GradientViewHolder extends RecyclerView.ViewHolder {
    public LinearLayout selectedLayout;
    public ImageView thumbView;

    public GradientViewHolder(View itemView) {
        super(itemView);
    }
}
