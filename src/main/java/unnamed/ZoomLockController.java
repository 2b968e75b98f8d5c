/*
 * Tracks nested zoom gestures on a PreviewZoomLayout with one lockDepth counter and keeps each
 * registered FullScreenActivity's zoom buttons and child-touch state in step with the zoom. The
 * start calls pushZoomLock and lockChildTouch increment the counter and act only when it goes from
 * 0 to 1. The end calls popZoomLock and unlockChildTouch decrement it and act only when it returns
 * to 0. Both pairs share the counter, so start and end calls must be balanced across them.
 * updateOverlayAlpha works at any depth.
 */
package unnamed;

import android.widget.ImageView;

import com.ui.activity.FullScreenActivity;
import com.ui.view.zoomview.PreviewZoomLayout;

import java.util.ArrayList;

public final class ZoomLockController {
    public final PreviewZoomLayout layout;
    /**
     * The count is not clamped, so an unmatched end call makes it negative and the next start then
     * no longer sees 0.
     */
    public int lockDepth = 0;

    public ZoomLockController(PreviewZoomLayout previewZoomLayout) {
        this.layout = previewZoomLayout;
    }

    public void pushZoomLock() {
        int i = this.lockDepth;
        this.lockDepth++;
        // The old value is read before the increment, so only the outermost of nested calls enters
        // this block.
        if (i == 0) {
            int i2 = PreviewZoomLayout.sharedState;
            this.layout.getClass();
        }
    }

    /**
     * Decrements first. Example: two pushes and two pops take lockDepth through 0, 1, 2, 1, 0, so
     * the block runs only on the second pop.
     */
    public void popZoomLock() {
        this.lockDepth--;
        if (this.lockDepth == 0) {
            int i = PreviewZoomLayout.sharedState;
            this.layout.getClass();
        }
    }

    /**
     * Dims an activity's zoom-in button to alpha 128 of 255 once f reaches getMaxZoom, and its
     * zoom-out button once f falls to getMinZoom; otherwise each stays at 255. Example: with min 1
     * and max 4, f = 4 dims only zoom-in.
     */
    public void updateOverlayAlpha(float f) {
        PreviewZoomLayout previewZoomLayout = this.layout;
        ArrayList list = previewZoomLayout.zoomListeners;
        if (list != null) {
            int size = list.size();
            // The size is read once before the loop, so listeners added during it are not visited,
            // and null entries or activities without a button or layout are skipped.
            for (int i = 0; i < size; i++) {
                ActivityHolder activityHolder = (ActivityHolder) previewZoomLayout.zoomListeners.get(i);
                if (activityHolder != null) {
                    FullScreenActivity fullScreenActivity = activityHolder.activity;
                    ImageView imageView = fullScreenActivity.zoomInButton;
                    if (imageView != null && fullScreenActivity.previewZoomLayout != null) {
                        imageView.setImageAlpha(f >= fullScreenActivity.previewZoomLayout.getMaxZoom() ? 128 : 255);
                    }
                    ImageView imageView2 = fullScreenActivity.zoomOutButton;
                    if (imageView2 != null && fullScreenActivity.previewZoomLayout != null) {
                        imageView2.setImageAlpha(f <= fullScreenActivity.previewZoomLayout.getMinZoom() ? 128 : 255);
                    }
                }
            }
        }
    }

    /**
     * On the outermost start, child touch stays enabled only while the layout sits at the
     * activity's default zoom and is disabled at any other zoom.
     */
    public void lockChildTouch() {
        int i = this.lockDepth;
        this.lockDepth++;
        if (i == 0) {
            PreviewZoomLayout previewZoomLayout = this.layout;
            ArrayList list = previewZoomLayout.zoomListeners;
            if (list != null) {
                int size = list.size();
                for (int i2 = 0; i2 < size; i2++) {
                    ActivityHolder activityHolder = (ActivityHolder) previewZoomLayout.zoomListeners.get(i2);
                    if (activityHolder != null) {
                        FullScreenActivity fullScreenActivity = activityHolder.activity;
                        if (fullScreenActivity.previewZoomLayout != null) {
                            if (fullScreenActivity.previewZoomLayout.getCurrentZoom() == fullScreenActivity.getDefaultZoom()) {
                                fullScreenActivity.previewZoomLayout.setDisableChildTouchAtRunTime(false);
                            } else {
                                fullScreenActivity.previewZoomLayout.setDisableChildTouchAtRunTime(true);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * When the last lock is released, this applies the dimming of updateOverlayAlpha for the final
     * zoom f and the touch rule of lockChildTouch, so controls match where the gesture ended.
     */
    public void unlockChildTouch(float f) {
        this.lockDepth--;
        if (this.lockDepth == 0) {
            PreviewZoomLayout previewZoomLayout = this.layout;
            ArrayList list = previewZoomLayout.zoomListeners;
            if (list != null) {
                int size = list.size();
                for (int i = 0; i < size; i++) {
                    ActivityHolder activityHolder = (ActivityHolder) previewZoomLayout.zoomListeners.get(i);
                    if (activityHolder != null) {
                        FullScreenActivity fullScreenActivity = activityHolder.activity;
                        ImageView imageView = fullScreenActivity.zoomInButton;
                        if (imageView != null && fullScreenActivity.previewZoomLayout != null) {
                            imageView.setImageAlpha(f >= fullScreenActivity.previewZoomLayout.getMaxZoom() ? 128 : 255);
                        }
                        ImageView imageView2 = fullScreenActivity.zoomOutButton;
                        if (imageView2 != null && fullScreenActivity.previewZoomLayout != null) {
                            imageView2.setImageAlpha(f <= fullScreenActivity.previewZoomLayout.getMinZoom() ? 128 : 255);
                        }
                        // Touch state is decided from the layout's own current zoom, not from f.
                        if (fullScreenActivity.previewZoomLayout != null) {
                            if (fullScreenActivity.previewZoomLayout.getCurrentZoom() == fullScreenActivity.getDefaultZoom()) {
                                fullScreenActivity.previewZoomLayout.setDisableChildTouchAtRunTime(false);
                            } else {
                                fullScreenActivity.previewZoomLayout.setDisableChildTouchAtRunTime(true);
                            }
                        }
                    }
                }
            }
        }
    }
}
