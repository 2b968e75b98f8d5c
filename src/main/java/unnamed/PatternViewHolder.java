/*
 * Holds the views of one pattern list item, each looked up once by id from the item view when the
 * holder is created, together with a PatternAdapter reference.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

public final class PatternViewHolder extends RecyclerView.ViewHolder {

    public final ImageView imagePattern;
    public final ImageView selectRightImage;
    public final RelativeLayout colorLayout;
    public final RelativeLayout defaultBorderLayout;
    public final CardView cardMain;
    public final ProgressBar progressBar;
    public final PatternAdapter adapter;

    /**
     * findViewById returns null for an id missing from itemView's hierarchy, so any of these
     * fields can be null if the item layout lacks that view. The lookups run once per holder.
     */
    public PatternViewHolder(final PatternAdapter _adapter, final View itemView) {
        super(itemView);
        adapter = _adapter;
        imagePattern = itemView.findViewById(R.id.imgPattern);
        colorLayout = itemView.findViewById(R.id.layColor);
        defaultBorderLayout = itemView.findViewById(R.id.layDefaultBorder);
        selectRightImage = itemView.findViewById(R.id.imgSelectRight);
        progressBar = itemView.findViewById(R.id.progressBar);
        cardMain = itemView.findViewById(R.id.layCardMain);
    }

}
