package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

/** A card_category row of MediaItemAdapter's category mode: the name on its coloured box. */
public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public TextView categoryName;
    public RelativeLayout layCategory;

    public CategoryViewHolder2(View itemView) {
        super(itemView);
    }
}
