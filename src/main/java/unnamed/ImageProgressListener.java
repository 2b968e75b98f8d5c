/*
 * Glide listener that hides a progress view once an image load ends, on success or failure. Any
 * View can be passed, not only a ProgressBar.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Glide listener of a tile's image load: hides the tile's progress bar when the load ends, with
 * or without an image.
 */
public final class ImageProgressListener implements RequestListener<Drawable> {
    public final View progressView;

    public ImageProgressListener(View progressView) {
        this.progressView = progressView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null view is allowed and simply skipped.
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (progressView != null) {
            progressView.setVisibility(View.GONE);
        }
        // Returning false leaves Glide to set the loaded drawable on the target.
        return false;
    }
}
