/*
 * Reports an image load back to an EditorFragment, and mode picks the reaction: mode 0 only hides
 * the fragment's loading view, while any other mode hands control to finishImageLoad.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.View;

public final class ImageLoadCallback4 implements ResultCallback3 {
  public final int mode;
  public final EditorFragment target;

  public ImageLoadCallback4(EditorFragment fragment, int i) {
    this.mode = i;
    this.target = fragment;
  }

  @Override
  public final void onResult(Object result) {
    switch (this.mode) {
      case 0:
        // Casts throw ClassCastException when the result is a non-null object of another type.
        Drawable drawable = (Drawable) result;
        View loadingView = this.target.loadingView;
        if (loadingView != null) {
          loadingView.setVisibility(View.GONE);
        }
        return;
      default:
        Bitmap bitmap = (Bitmap) result;
        this.target.finishImageLoad();
        break;
    }
  }

  @Override
  public final void onComplete() {
    switch (this.mode) {
      case 0:
        View loadingView;
        if ((loadingView = this.target.loadingView) != null) {
          loadingView.setVisibility(View.GONE);
        }
        break;
      default:
        // Clears the loading flag before finishing; this happens on completion only, because
        // onResult in this mode finishes without touching the flag.
        EditorFragment fragment = this.target;
        fragment.setLoading(false);
        fragment.finishImageLoad();
    }

  }
}
