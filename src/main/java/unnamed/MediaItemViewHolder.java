/*
 * Holds the views of one template list item, looked up once so that binding code can reuse them,
 * together with the adapter that created the holder.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.digitalmarketing.slideshowmaker.R;
import com.ui.view.MyCardView;
import com.ui.view.MaxHeightLinearLayout;

public final class MediaItemViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final TemplateAdapter adapter;
    public final ImageView frontImage;
    public final MaxHeightLinearLayout clickView;
    public final MyCardView cardView;
    public final ProgressBar progressBar;
    public final TextView proLabel;
    public final ImageView playVideoIcon;
    public final ImageView playGifIcon;
    public MediaItemViewHolder(TemplateAdapter slideshowAdapter, View itemView) {
        super(itemView);
        adapter = slideshowAdapter;
        // Each view is found by id in the inflated item; an id that is absent from the item layout
        // leaves its field null.
        progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
        frontImage = (ImageView) itemView.findViewById(R.id.frontCard);
        proLabel = (TextView) itemView.findViewById(R.id.proLabel);
        playVideoIcon = (ImageView) itemView.findViewById(R.id.icPlayVideo);
        playGifIcon = (ImageView) itemView.findViewById(R.id.icPlayGIF);
        clickView = (MaxHeightLinearLayout) itemView.findViewById(R.id.clickView);
        cardView = (MyCardView) itemView.findViewById(R.id.layoutFHostFront);
    }
}
