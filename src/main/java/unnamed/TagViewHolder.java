package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** Tag card row of TagListAdapter (card_tag: textTagName). */
public final class TagViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;

    public TagViewHolder(View view) {
        super(view);
    }
}
