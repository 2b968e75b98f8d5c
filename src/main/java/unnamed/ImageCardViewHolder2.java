/*
 * Caches the four child views of one stock-image card when the holder is created. The adapter can
 * then bind rows without searching the layout again, and the holder keeps a reference back to that
 * adapter.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.digitalmarketing.slideshowmaker.R;

/** A shape card of StockImageAdapter: the shape, its Pro mark, the frame, a progress spinner. */
public final class ImageCardViewHolder2 extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
    public final StockImageAdapter adapter;
    public final ImageView imgShape;
    public final ImageView proTag;
    public final RelativeLayout mainView;
    public final ProgressBar progressBar;

    /**
     * Each findViewById returns null if the inflated layout has no view with that id. Each cast
     * assumes the layout declares that id with the matching widget type.
     */
    public ImageCardViewHolder2(StockImageAdapter stockImageAdapter, View view) {
        super(view);
        this.adapter = stockImageAdapter;
        this.imgShape = (ImageView) view.findViewById(R.id.imgShape);
        this.proTag = (ImageView) view.findViewById(R.id.proTag);
        this.mainView = (RelativeLayout) view.findViewById(R.id.mainView);
        this.progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
    }
}
