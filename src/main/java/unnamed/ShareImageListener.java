/*
 * Implements ResultCallback3 for ShareImgActivity: both the result callback and the completion
 * callback hide the activity's progress view, and every kind does the same.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.ui.activity.ShareImgActivity;

/**
 * Hides the activity's progress view once an image load succeeds or fails.
 * The {@link #kind} field selects the variant.
 */
public final class ShareImageListener implements ResultCallback3 {

    /** Activity whose progress view is hidden. */
    public final ShareImgActivity activity;

    /** Variant selector. */
    public final int kind;

    public ShareImageListener(ShareImgActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    /**
     * The argument is cast to Drawable before the view is hidden, so a non-null argument of
     * another type throws ClassCastException and the view stays visible.
     */
    @Override
    public final void onResult(Object drawable) {
        switch (kind) {
            case 0:
            {
                Drawable result = (Drawable) drawable;
                activity.progressView.setVisibility(View.GONE);
                break;
            }
            case 1:
            {
                Drawable result = (Drawable) drawable;
                activity.progressView.setVisibility(View.GONE);
                break;
            }
            default:
            {
                Drawable result = (Drawable) drawable;
                activity.progressView.setVisibility(View.GONE);
                break;
            }
        }
    }

    /**
     * There is no argument to check here. The progress view is hidden whatever kind holds.
     */
    @Override
    public final void onComplete() {
        switch (kind) {
            case 0:
                activity.progressView.setVisibility(View.GONE);
                break;
            case 1:
                activity.progressView.setVisibility(View.GONE);
                break;
            default:
                activity.progressView.setVisibility(View.GONE);
                break;
        }
    }
}
