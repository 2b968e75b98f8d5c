package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Thumbnail load listener of MediaItemAdapter's rows (kind 0 = mode 0, 1 = mode 1): the row's
 * spinner is hidden when the image is shown or has failed; Glide goes on to show it (false).
 */
public final class ThumbLoadListener implements RequestListener<Object> {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ThumbLoadListener(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void hideSpinner() {
        if (holder instanceof TransitionViewHolder && ((TransitionViewHolder) holder).progressBar != null) {
            ((TransitionViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        hideSpinner();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        hideSpinner();
        return false;
    }
}
