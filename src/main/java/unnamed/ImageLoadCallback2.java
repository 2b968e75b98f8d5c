/*
 * Result callback for an image load, with two modes fixed by the constructor used. Mode 0 puts the
 * loaded drawable into a sticker and swaps it into a StickerView. Mode 1 hides a progress bar and,
 * on completion, has PhotoPickerActivity show a preview in an ImageView. The three generic fields
 * hold different objects in each mode, and each branch casts them back.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.ui.obgallarylib.activity.PhotoPickerActivity;
import com.ui.view.sticker.StickerView;

public final class ImageLoadCallback2 implements ResultCallback3 {
    /**
     * In mode 0 this holds the Sticker; in mode 1, the ProgressBar.
     */
    public final Object holder;
    public final Object extra;
    public final KeyEvent.Callback target;
    public final int mode;

    public ImageLoadCallback2(Sticker holder, String extra, StickerView target) {
        this.mode = 0;
        this.holder = holder;
        this.extra = extra;
        this.target = target;
    }

    /**
     * Mode 1 constructor: note that its argument order differs from the mode 0 constructor.
     */
    public ImageLoadCallback2(PhotoPickerActivity target, ProgressBar holder, ImageView extra) {
        this.mode = 1;
        this.target = target;
        this.holder = holder;
        this.extra = extra;
    }

    private void noOp() {}

    @Override
    public final void onResult(Object obj) {
        Drawable resource;
        switch (this.mode) {
            case 0: {
                resource = (Drawable) obj;
                // Mode 0 requires the Sticker to be a DrawableSticker, because this cast sits
                // outside the try.
                DrawableSticker holder = (DrawableSticker) this.holder;
                try {
                    // The sticker takes extra as its image path, opacity 100 and the new drawable
                    // at its current width and height before it replaces the old one in the view.
                    // Errors are only logged.
                    holder.imagePath = (String) extra;
                    holder.setOpacity(100);
                    holder.setDrawable(resource, holder.getWidth(), holder.getHeight());
                    ((StickerView) target).replaceSticker(holder);
                } catch (Throwable ex) {
                    ex.printStackTrace();
                }
                break;
            }

            default:
                resource = (Drawable) obj;
                ((ProgressBar) this.holder).setVisibility(View.GONE);
                break;

        }
    }

    @Override
    public final void onComplete() {
        switch (this.mode) {
            case 0:
                // Mode 0 has nothing left to do once the result has been applied.
                break;

            default:
                ((ProgressBar) holder).setVisibility(View.GONE);
                // Hides the progress bar again and lets the activity show the preview in the given
                // ImageView.
                PhotoPickerActivity.showPreview((PhotoPickerActivity) target, (ImageView) extra);
                break;

        }
    }
}
