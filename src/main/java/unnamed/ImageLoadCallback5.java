package unnamed;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Hides the loading spinner of a theme card once its thumbnail loaded or failed: kind 2 for the
 * classic theme strip (TemplateViewHolder), kinds 3 and 4 for the transition strip
 * (ImageItemViewHolder), kind 26 for the ratio tab (RatioViewHolder).
 */
public final class ImageLoadCallback5 implements RequestListener<Object> {
    public final RecyclerView.ViewHolder holder;
    public final int kind;

    public ImageLoadCallback5(RecyclerView.ViewHolder holder, int kind) {
        this.holder = holder;
        this.kind = kind;
    }

    private void hideSpinner() {
        if (holder instanceof TemplateViewHolder && ((TemplateViewHolder) holder).loadingBar != null) {
            ((TemplateViewHolder) holder).loadingBar.setVisibility(View.GONE);
        } else if (holder instanceof ImageItemViewHolder && ((ImageItemViewHolder) holder).progressBar != null) {
            ((ImageItemViewHolder) holder).progressBar.setVisibility(View.GONE);
        } else if (holder instanceof RatioViewHolder && ((RatioViewHolder) holder).progressBar != null) {
            ((RatioViewHolder) holder).progressBar.setVisibility(View.GONE);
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
