package unnamed;

import android.graphics.Bitmap;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.talrono.obshapecrop.ui.activity.ObCShapeMainActivity;

public final class BitmapLoadCallback extends DiskReadCallback {
    public final int mode;
    public final Object target;

    public BitmapLoadCallback(Object target, int i) {
        this.mode = i;
        this.target = target;
    }

    @Override
    public final void onResourceReady(Object resource, LoadTransition transition) {
        // Mode picks the target type. 0 is EditorFragment, 1 is ObCShapeMainActivity, 2 is
        // FontDownloadFragment, and any other value is FontHowToFragment.
        switch (this.mode) {
            case 0:
                Bitmap bCrop = (Bitmap) resource;
                EditorFragment fragment = (EditorFragment) this.target;
                try {
                    // The flag is set before loading and cleared only after applyBitmap runs. It
                    // stays set when the layout is not ready yet.
                    fragment.pendingBitmapApply = true;
                    fragment.onBitmapLoaded();
                    if (!bCrop.isRecycled()) {
                        fragment.loadedBitmap = null;
                        fragment.loadedBitmap = Bitmap.createBitmap(bCrop);
                        if (fragment.isLayoutReady && fragment.pendingBitmapApply) {
                            fragment.applyBitmap(true);
                            fragment.pendingBitmapApply = false;
                        }
                    } else {
                        bCrop.isRecycled();
                    }
                } catch (Throwable th) {
                    th.printStackTrace();
                }
                return;
            case 1:
                Bitmap bitmap = (Bitmap) resource;
                ObCShapeMainActivity context = (ObCShapeMainActivity) this.target;
                // The drawable is kept even when backgroundView is still null; tiling is only set
                // up once the view exists.
                context.backgroundDrawable = new BitmapDrawable(context.getResources(), bitmap);
                if (context.backgroundView != null) {
                    context.backgroundDrawable.setTileModeX(Shader.TileMode.REPEAT);
                    context.backgroundDrawable.setTileModeY(Shader.TileMode.REPEAT);
                    context.backgroundView.setBackground(context.backgroundDrawable);
                    return;
                }
                break;
            case 2:
                Bitmap bCrop2 = (Bitmap) resource;
                FontDownloadFragment owner = (FontDownloadFragment) this.target;
                // Skipped when the views are gone or the bitmap was recycled. Zoom is capped at
                // 5x, double tap zooms to 2x, and 8 is View.GONE.
                if (!(owner.imgScale == null || owner.progressBar == null || bCrop2.isRecycled())) {
                    owner.imgScale.setZoomEnabled(true);
                    owner.imgScale.setMaxScale(5.0f);
                    owner.imgScale.setDoubleTapZoomScale(2.0f);
                    owner.imgScale.setImage(ImageSource.bitmap(bCrop2));
                    owner.progressBar.setVisibility(8);
                    return;
                }
                break;
            default:
                Bitmap howToBitmap = (Bitmap) resource;
                FontHowToFragment howToFragment = (FontHowToFragment) this.target;
                // Same rules as mode 2: skip on missing views or a recycled bitmap, 5x maximum,
                // and 2x on double tap.
                if (!(howToFragment.imgScale == null || howToFragment.progressBar == null || howToBitmap.isRecycled())) {
                    howToFragment.imgScale.setZoomEnabled(true);
                    howToFragment.imgScale.setMaxScale(5.0f);
                    howToFragment.imgScale.setDoubleTapZoomScale(2.0f);
                    howToFragment.imgScale.setImage(ImageSource.bitmap(howToBitmap));
                    howToFragment.progressBar.setVisibility(8);
                    return;
                }
                break;
        }
    }
}
