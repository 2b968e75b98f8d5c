package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Row of MultiListAdapter's font-style list (layout ob_font_sub_list): the clickable container and
 * the label drawn in the font.
 */
public final class StyleViewHolder extends RecyclerView.ViewHolder {
    public View container;
    public TextView label;

    public StyleViewHolder(View itemView) {
        super(itemView);
    }
}
