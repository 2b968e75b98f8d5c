/*
 * Callback for an image sticker loaded during undo or redo. The drawable becomes a DrawableSticker
 * that takes the saved path and opacity from the item. It then replaces the layer's sticker with
 * the same id by removing that sticker and adding the new one. Size, position, canvas size and
 * angle come from the caller. The two constructors differ only in argument order and set the same
 * fields.
 */
package unnamed;

import android.graphics.drawable.Drawable;

/**
 * A saved image sticker has loaded from the network during undo/redo: it takes the place of the
 * sticker with the same id on the image layer, at the saved size, position and angle.
 */
public final class ImageStickerLoadListener implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final ImageStickerJson item;
    public final float width;
    public final float height;
    public final float x;
    public final float y;
    public final float canvasWidth;
    public final float canvasHeight;
    public final double angle;
    public final int kind;

    public ImageStickerLoadListener(EditorFragment2 editor, ImageStickerJson item, float width, float height, float x, float y,
                                    float canvasWidth, float canvasHeight, double angle, int kind) {
        this.editor = editor;
        this.item = item;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.angle = angle;
        this.kind = kind;
    }

    /**
     * Same as the first constructor, with width and height placed before the item.
     */
    public ImageStickerLoadListener(EditorFragment2 editor, float width, float height, ImageStickerJson item, float x, float y,
                                    float canvasWidth, float canvasHeight, double angle, int kind) {
        this(editor, item, width, height, x, y, canvasWidth, canvasHeight, angle, kind);
    }

    @Override
    public void onResult(Object result) {
        // Nothing happens when the sticker layer is gone, the load gave no drawable, or the item
        // has no id; the id is what picks the sticker to replace.
        if (editor.imageStickerView == null || result == null || item.getId() == null) {
            return;
        }
        DrawableSticker sticker = new DrawableSticker((Drawable) result, width, height);
        sticker.setImagePath(item.getImageStickerImage());
        sticker.setOpacity(item.getOpacity());
        // The old sticker with this id is removed before the new one is added under the same id,
        // so the replacement keeps the saved id.
        editor.imageStickerView.removeSticker(item.getId());
        editor.imageStickerView.addSticker(sticker, item.getId(), x, y, canvasWidth, canvasHeight, EditorFragment2.defaultScale, angle, false);
    }

    /**
     * A failed or cleared load needs no action here; the sticker already on the layer stays as it
     * was.
     */
    @Override
    public void onComplete() {
    }
}
