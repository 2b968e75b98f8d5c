/*
 * Shows a loaded bitmap in FullScreenActivity's image view and hides its progress view.
 */
package unnamed;

import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ui.activity.FullScreenActivity;

public final class FullScreenImageCallback extends ResourceCallback {
    public final FullScreenActivity activity;
    /**
     * Every value of mode leads to the same steps, because the default branch and case 0 are
     * identical.
     */
    public final int mode;
    public FullScreenImageCallback(FullScreenActivity fullScreenActivity, int index) {
        super();
        mode = index;
        activity = fullScreenActivity;
    }
    @Override
    public final void onResourceReady(Object o, LoadCallback2 transition) {
        switch (mode) {
            default: {
                Bitmap bitmap = (Bitmap) o;
                FullScreenActivity fullScreenActivity = activity;
                ImageView imageView = fullScreenActivity.imageView;
                // Returns without changes if either view is null, so the progress view is not
                // hidden without the image being shown.
                if (imageView == null || fullScreenActivity.progressView == null) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
                fullScreenActivity.progressView.setVisibility(View.GONE);
                break;
            }
            case 0: {
                Bitmap bitmap = (Bitmap) o;
                FullScreenActivity fullScreenActivity = activity;
                ImageView imageView = fullScreenActivity.imageView;
                if (imageView == null || fullScreenActivity.progressView == null) {
                    return;
                }
                imageView.setImageBitmap(bitmap);
                fullScreenActivity.progressView.setVisibility(View.GONE);
                break;
            }
        }
    }
}
