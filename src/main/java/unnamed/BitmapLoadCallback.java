/*
 * Glide target that hands a finished bitmap to one screen, picked by mode at construction. The
 * shape-crop activity gets a tiled background drawable, while the two font fragments get the
 * bitmap in their zoomable image view and hide their progress bar. onLoadCleared does nothing, so
 * nothing is undone when Glide clears the load.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

/**
 * A bitmap loaded for one of the picker-library screens (Glide target), chosen by mode: 1 the
 * shape-crop screen's pattern tile, 2 FontDownloadFragment's and 3 (any other) FontHowToFragment's
 * how-to picture.
 */
public final class BitmapLoadCallback extends CustomTarget<Bitmap> {
    public final int mode;
    /**
     * Cast in onResourceReady to the type the mode names, so a mode paired with the wrong object
     * fails with ClassCastException only when the bitmap arrives.
     */
    public final Object target;

    public BitmapLoadCallback(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // Mode picks the target type. 1 is ObCShapeMainActivity, 2 is FontDownloadFragment, and
        // any other value is FontHowToFragment.
        switch (this.mode) {
            case 1:
                Bitmap bitmap = resource;
                ObCShapeMainActivity context = (ObCShapeMainActivity) this.target;
                // Stored before the view check, so the activity keeps the drawable even when
                // backgroundView is still null and nothing is shown.
                context.backgroundDrawable = new BitmapDrawable(context.getResources(), bitmap);
                if (context.backgroundView != null) {
                    // REPEAT on both axes tiles the bitmap across the view instead of stretching
                    // it.
                    context.backgroundDrawable.setTileModeX(Shader.TileMode.REPEAT);
                    context.backgroundDrawable.setTileModeY(Shader.TileMode.REPEAT);
                    context.backgroundView.setBackground(context.backgroundDrawable);
                    return;
                }
                break;
            case 2:
                Bitmap bCrop2 = resource;
                FontDownloadFragment owner = (FontDownloadFragment) this.target;
                // Skips the update when either view is null or the bitmap was recycled, since a
                // recycled bitmap can no longer be drawn.
                if (!(owner.imgScale == null || owner.progressBar == null || bCrop2.isRecycled())) {
                    owner.imgScale.setZoomEnabled(true);
                    // Caps pinch zoom at 5x, and a double tap zooms to 2x.
                    owner.imgScale.setMaxScale(5.0f);
                    owner.imgScale.setDoubleTapZoomScale(2.0f);
                    owner.imgScale.setImage(ImageSource.bitmap(bCrop2));
                    owner.progressBar.setVisibility(View.GONE);
                    return;
                }
                break;
            default:
                Bitmap howToBitmap = resource;
                FontHowToFragment howToFragment = (FontHowToFragment) this.target;
                // Same checks and zoom setup as mode 2, applied to the how-to fragment's views.
                if (!(howToFragment.imgScale == null || howToFragment.progressBar == null || howToBitmap.isRecycled())) {
                    howToFragment.imgScale.setZoomEnabled(true);
                    howToFragment.imgScale.setMaxScale(5.0f);
                    howToFragment.imgScale.setDoubleTapZoomScale(2.0f);
                    howToFragment.imgScale.setImage(ImageSource.bitmap(howToBitmap));
                    howToFragment.progressBar.setVisibility(View.GONE);
                    return;
                }
                break;
        }
    }

    @Override
    public void onLoadCleared(Drawable placeholder) {
    }
}
