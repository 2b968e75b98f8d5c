/*
 * Runs when an image load ends: the progress bar is hidden on both result and completion, and a
 * non-null drawable becomes a DrawableSticker centred on the StickerView.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * A picked or chosen image has loaded: it is added to the view as a new image sticker in the middle
 * of the design, at most half the design's size, with the next sticker id.
 */
public final class TemplateLoadCallback implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final String imagePath;
    public final boolean isImageSticker;
    public final StickerView view;

    public TemplateLoadCallback(EditorFragment2 editor, String imagePath, boolean isImageSticker, StickerView view) {
        this.editor = editor;
        this.imagePath = imagePath;
        this.isImageSticker = isImageSticker;
        this.view = view;
    }

    @Override
    public void onResult(Object result) {
        Drawable drawable = (Drawable) result;
        editor.hideDefaultProgressBar();
        if (drawable == null || view == null) {
            return;
        }
        // Prefers the design size; before layout the view may report 0, hence the floor of 1.
        float designWidth = view.canvasWidth > 0 ? view.canvasWidth : Math.max(1, view.getWidth());
        float designHeight = view.canvasHeight > 0 ? view.canvasHeight : Math.max(1, view.getHeight());
        float width = Math.max(1, drawable.getIntrinsicWidth());
        float height = Math.max(1, drawable.getIntrinsicHeight());
        // The scale never enlarges. Example: a design of 1080x1920 and an image of 3000x1000 give
        // 540/3000 = 0.18 and 960/1000 = 0.96, so fit 0.18 yields 540x180, placed at (270, 870).
        float fit = Math.min(1.0F, Math.min(designWidth / 2.0F / width, designHeight / 2.0F / height));
        width *= fit;
        height *= fit;
        DrawableSticker sticker = new DrawableSticker(drawable, width, height);
        sticker.setImagePath(imagePath);
        // Incremented before addSticker, so the new sticker takes the next unused id.
        editor.lastStickerId++;
        editor.stickerChanged = true;
        view.addSticker(sticker, editor.lastStickerId, (designWidth - width) / 2.0F, (designHeight - height) / 2.0F,
                designWidth, designHeight, EditorFragment2.defaultScale, 0.0, false);
    }

    @Override
    public void onComplete() {
        editor.hideDefaultProgressBar();
    }
}
