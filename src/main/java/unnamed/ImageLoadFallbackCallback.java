package unnamed;

import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.activity.FullScreenActivity;

/**
 * Listener of the full-screen load of a file with an unknown extension: hides both spinners when
 * the load ends either way, and lets Glide put the result into the view.
 */
public final class ImageLoadFallbackCallback implements RequestListener<Object> {
    public final FullScreenActivity activity;

    public ImageLoadFallbackCallback(FullScreenActivity activity) {
        this.activity = activity;
    }

    private void hideProgress() {
        if (activity.loadingProgressBar != null) {
            activity.loadingProgressBar.setVisibility(View.GONE);
        }
        if (activity.imageProgressBar != null) {
            activity.imageProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Object> target, boolean isFirstResource) {
        hideProgress();
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, DataSource dataSource, boolean isFirstResource) {
        hideProgress();
        return false;
    }
}
