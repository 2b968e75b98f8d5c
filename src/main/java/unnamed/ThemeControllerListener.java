/*
 * Fresco calls onFinalImageSet once the preview is on screen and onFailure when it cannot load,
 * and both route to hideSpinner, so the spinner goes away either way.
 */
package unnamed;

import android.graphics.drawable.Animatable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

/** Hides a featured transition card's spinner once Fresco shows (or fails) its animated preview. */
public final class ThemeControllerListener extends BaseControllerListener<ImageInfo> {
    public final RecyclerView.ViewHolder holder;

    public ThemeControllerListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    private void hideSpinner() {
        // Only an ImageItemViewHolder with a progress bar is changed; any other holder type, or a
        // row without a spinner, is left as it is.
        if (holder instanceof ImageItemViewHolder && ((ImageItemViewHolder) holder).progressBar != null) {
            ((ImageItemViewHolder) holder).progressBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable animatable) {
        hideSpinner();
    }

    @Override
    public void onFailure(String id, Throwable throwable) {
        hideSpinner();
    }
}
