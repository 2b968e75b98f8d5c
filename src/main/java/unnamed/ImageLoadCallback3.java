package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Result of an image load into a list row. kind 13 (My Videos card): the spinner goes away; a
 * failed thumbnail shows the "preview failed" box. A ProgressBar target (kind 17 and others) is
 * simply hidden. kind 14 (design editor, a BaseFragment target) hides its progress dialog. Other
 * kinds are added by the screens that use them.
 */
public final class ImageLoadCallback3 implements RequestListener<Drawable> {
    public final Object target;
    public final int kind;

    public ImageLoadCallback3(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> glideTarget, boolean isFirstResource) {
        finish(false);
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> glideTarget, DataSource dataSource, boolean isFirstResource) {
        finish(true);
        return false;
    }

    public final void finish(boolean loaded) {
        if (this.kind == 13 && this.target instanceof DraftViewHolder) {
            DraftViewHolder holder = (DraftViewHolder) this.target;
            if (holder.progressBar != null) {
                holder.progressBar.setVisibility(View.GONE);
            }
            if (!loaded && holder.previewFailedView != null) {
                holder.previewFailedView.setVisibility(View.VISIBLE);
            }
        } else if (this.kind == 14 && this.target instanceof BaseFragment) {
            // Design editor: a large frame/background image finished loading; its "please wait"
            // dialog goes away.
            ((BaseFragment) this.target).hideDefaultProgressBar();
        } else if (this.target instanceof ProgressBar) {
            ((ProgressBar) this.target).setVisibility(View.GONE);
        }
    }
}
