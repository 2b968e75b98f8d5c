package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.ui.activity.FullScreenActivity;

/**
 * Glide target of the full-screen image preview: the loaded picture goes into imagePreview (in
 * the zoom layout) and the image spinner is hidden, also when the load fails.
 */
public final class ImageLoadCallbackWithTarget extends CustomTarget<Drawable> {
    public final FullScreenActivity activity;

    public ImageLoadCallbackWithTarget(FullScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
        if (activity.imageProgressBar != null) {
            activity.imageProgressBar.setVisibility(View.GONE);
        }
        if (activity.imagePreview != null) {
            activity.imagePreview.setImageDrawable(resource);
        }
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        if (activity.imagePreview != null && placeholder != null) {
            activity.imagePreview.setImageDrawable(placeholder);
        }
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        if (activity.imageProgressBar != null) {
            activity.imageProgressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
