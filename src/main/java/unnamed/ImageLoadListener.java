/*
 * Glide RequestListener that hides a photo thumbnail's progress bar when its load ends, whether it
 * succeeds or fails. Both callbacks return false, so Glide still puts the loaded image, or its
 * error drawable, into the target itself.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * Load of a chosen photo's thumbnail in the picker's selection strip: its progress bar goes
 * away when the image is there or failed; Glide still sets the image.
 */
public final class ImageLoadListener implements RequestListener<Drawable> {
    public final PhotoPickerActivity activity;
    public final ProgressBar progressBar;
    public final ImageView imageView;

    public ImageLoadListener(PhotoPickerActivity activity, ProgressBar progressBar, ImageView imageView) {
        this.activity = activity;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        // A null progress bar is allowed; the listener then changes nothing.
        if (this.progressBar != null) {
            this.progressBar.setVisibility(android.view.View.GONE);
        }
        // Returning false tells Glide the failure was not handled here, so it goes on to its own
        // error handling for the target.
        return false;
    }

    @Override
    public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
        if (this.progressBar != null) {
            this.progressBar.setVisibility(android.view.View.GONE);
        }
        return false;
    }
}
