/*
 * Receives drawable load results and completion signals and routes them by the kind fixed at
 * construction. The target is cast per kind: in onResult kind 1 expects a VideoEditorTask and any
 * value other than 0, 1 or 2 expects a VideoToolsFragment; in onComplete kind 0 expects a
 * VideoEditorActivity and kind 2 a VideoEditorNewTransitionActivity. A mismatched target throws
 * ClassCastException on the first callback that uses it. onResult shows the drawable, and
 * onComplete clears a preview or hides a progress bar.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.ui.videoeditor.activity.VideoEditorActivity;
import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

import java.util.Objects;

/**
 * Drawable load callback that dispatches on its kind to the target it was created for.
 */
public final class CallbackAdapter implements ResultCallback3 {
    /**
     * Selects the branch in both callbacks; it must agree with the runtime type of target.
     */
    public final int kind;
    public final Object target;

    public CallbackAdapter(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOp() {}

    @Override
    public final void onResult(Object result) {
        // The cast runs before the switch, so a non-Drawable result throws even for kinds that
        // ignore it.
        Drawable drawable = (Drawable) result;
        switch (this.kind) {
            case 0:
                break;
            case 1:
                VideoEditorTask imageResultReadyCallback = (VideoEditorTask)this.target;
                try {
                    Objects.toString(drawable);
                    // Only a BitmapDrawable works here; any other drawable throws
                    // ClassCastException, which the catch logs, leaving the background unchanged.
                    Bitmap bitmap = ((BitmapDrawable)drawable).getBitmap();
                    // Scaled to a fixed 540x540 without filtering, so the source aspect ratio is
                    // not kept.
                    bitmap = Bitmap.createScaledBitmap(bitmap, 540, 540, false);
                    Resources res = imageResultReadyCallback.activity.getResources();
                    Drawable tempsc = new BitmapDrawable(res, bitmap);
                    imageResultReadyCallback.activity.iPreviewCustom.setBackground(tempsc);

                } catch (final Throwable e) {
                    e.printStackTrace();
                }
                break;
            case 2:
                break;
            default:
                VideoToolsFragment videoToolsFragment = (VideoToolsFragment)this.target;
                // The spinner is hidden and the image view shown before the drawable is set.
                videoToolsFragment.progressBar.setVisibility(View.GONE);
                videoToolsFragment.imageViewTest.setVisibility(View.VISIBLE);
                videoToolsFragment.imageViewTest.setImageDrawable(drawable);
                break;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.kind) {
            case 0:
                VideoEditorActivity editorActivity = (VideoEditorActivity)this.target;
                // Resource 0 clears the image; INVISIBLE keeps the view's layout space.
                editorActivity.iPreview.setImageResource(0);
                editorActivity.iPreview.setVisibility(ImageView.INVISIBLE);
                break;
            case 1:
                break;
            case 2:
                VideoEditorNewTransitionActivity transitionActivity = (VideoEditorNewTransitionActivity)this.target;
                transitionActivity.previewImage.setImageResource(0);
                transitionActivity.previewImage.setVisibility(ImageView.INVISIBLE);
                break;
            default:
                VideoToolsFragment videoToolsFragment = (VideoToolsFragment)this.target;
                // For this kind completion only hides the progress bar, and the image set in
                // onResult stays.
                videoToolsFragment.progressBar.setVisibility(View.GONE);
                break;
        }
    }
}
