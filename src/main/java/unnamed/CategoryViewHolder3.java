package unnamed;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

/**
 * Row of a category list (card_category): the name and the coloured box behind it.
 */
public final class CategoryViewHolder3 extends RecyclerView.ViewHolder {
    public final TextView categoryName;
    public final RelativeLayout categoryLayout;

    public CategoryViewHolder3(View view) {
        super(view);
        this.categoryName = (TextView) view.findViewById(R.id.categoryName);
        this.categoryLayout = (RelativeLayout) view.findViewById(R.id.layCategory);
    }
}
