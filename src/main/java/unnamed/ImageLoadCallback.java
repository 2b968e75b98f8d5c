/*
 * Switches a progress bar and an image view around an image load. onResult hides the progress bar
 * and shows the image, and onComplete hides both. The order of the constructor's arguments sets
 * mode to 0 or 1, but the two modes differ only in the order of the visibility calls.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

public final class ImageLoadCallback implements ResultCallback3 {
    public final int mode;
    public final ImageView imageView;
    public final ProgressBar progressBar;

    public ImageLoadCallback(ProgressBar progressBar, ImageView imageView) {
        this.mode = 0;
        this.progressBar = progressBar;
        this.imageView = imageView;
    }

    @Override
    public void onResult(Object data) {
        switch (this.mode) {
            case 0:
                // A result that is not a Drawable throws ClassCastException here, before any
                // visibility changes.
                Drawable drawable = (Drawable) data;
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
                break;
            default:
                drawable = (Drawable) data;
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onComplete() {
        switch (this.mode) {
            case 0:
                progressBar.setVisibility(View.GONE);
                imageView.setVisibility(View.GONE);
                break;
            default:
                imageView.setVisibility(View.GONE);
                progressBar.setVisibility(View.GONE);
        }
    }

    public ImageLoadCallback(ImageView imageView, ProgressBar progressBar) {
        this.mode = 1;
        this.imageView = imageView;
        this.progressBar = progressBar;
    }
}
