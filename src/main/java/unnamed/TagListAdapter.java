/*
 * Shows tags in a RecyclerView with three row kinds chosen from the data: a null entry shows a
 * loading spinner, a TagModel with id -11 shows a refresh row, and any other entry shows the tag
 * name. Bound tag rows get a ClickDispatcher of kind 25 carrying the holder and model. Refresh
 * rows get a RetryClickListener of kind 22. Both listeners are built with this adapter.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.digitalmarketing.slideshowmaker.R;

import java.util.ArrayList;

public final class TagListAdapter extends RecyclerView.Adapter {

    public Integer lastTagId;
    public ArrayList tags;
    public TagPresenter presenter;
    public ItemClickListener4 listener;
    public Boolean loading;
    public Boolean hasHeader;
    public int loadingViewType;
    public int refreshViewType;
    public LoadMoreListener tagViewHolder;
    /** The page row's tap (SearchFragment sets a CategoryListener: drop the row, load page lastTagId again). */
    public AdTracker onLoadMoreListener;

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemViewType(int position) {
        // A null placeholder is the loading row. A TagModel with a null id counts as a normal tag
        // row.
        if (tags.get(position) == null) {
            return 1;
        }

        if (tags.get(position) != null &&
                ((TagModel) tags.get(position)).getId() != null &&
                ((TagModel) tags.get(position)).getId().intValue() == -11) {
            return 2;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = null;
        RecyclerView.ViewHolder holder = null;
        // Only view types 0, 1 and 2 get a holder; any other value returns null.
        if (viewType == 0) {
            view = MiscUtils.inflateView(parent, R.layout.card_tag, parent, false);
            holder = new TagViewHolder(view);
            ((TagViewHolder) holder).nameView = (TextView) view.findViewById(R.id.textTagName);
        } else if (viewType == 1) {
            view = MiscUtils.inflateView(parent, R.layout.view_loading_item, parent, false);
            holder = new LoadingViewHolder(view);
            ProgressBar progressView = (ProgressBar) view.findViewById(R.id.loadMore);
        } else if (viewType == 2) {
            view = MiscUtils.inflateView(parent, R.layout.view_refresh_item, parent, false);
            holder = new CatalogItemViewHolder(view);
            ImageView retryView = (ImageView) view.findViewById(R.id.btnLoadMore);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TagViewHolder) {
            TagViewHolder tagHolder = (TagViewHolder) holder;
            TagModel model = (TagModel) tags.get(position);
            // A missing model or name skips setText, but the click listener is still attached with
            // the model that was read.
            if (model != null && model.getTagName() != null) {
                tagHolder.nameView.setText(model.getTagName());
            }
            holder.itemView.setOnClickListener(new ClickDispatcher(this, 25, tagHolder, model));
        } else if (holder instanceof CatalogItemViewHolder) {
            ((CatalogItemViewHolder) holder).itemView.setOnClickListener(new RetryClickListener(this, 22));
        }
    }

    @Override
    public int getItemCount() {
        // tags must be set before the list is shown, since a null list throws NullPointerException
        // here.
        return tags.size();
    }
}
