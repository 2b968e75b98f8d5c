/*
 * Puts a reloaded graphic sticker back on the editor's sticker layer once its image load delivers
 * a Drawable. The constructor fixes the box, position, canvas size and angle that the caller
 * computed. onResult copies opacity, tint and visibility from the saved item, then swaps out the
 * sticker that holds the same id.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

/**
 * A saved graphic sticker has loaded from the network during undo/redo: it takes the place of the
 * sticker with the same id on the sticker layer, at the saved size, position, angle, opacity, tint
 * and visibility.
 */
public final class StickerLoadListener implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final StickerJson item;
    public final float width;
    public final float height;
    public final float x;
    public final float y;
    public final float canvasWidth;
    public final float canvasHeight;
    public final double angle;
    public final int kind;

    public StickerLoadListener(EditorFragment2 editor, StickerJson item, float width, float height, float x, float y,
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

    public StickerLoadListener(EditorFragment2 editor, float width, float height, StickerJson item, float x, float y,
                               float canvasWidth, float canvasHeight, double angle, int kind) {
        // Takes the same values with item and size in a different order; the first constructor
        // sets every field.
        this(editor, item, width, height, x, y, canvasWidth, canvasHeight, angle, kind);
    }

    @Override
    public void onResult(Object result) {
        // Does nothing without a layer, a loaded image or an id, because the id is what finds the
        // sticker to replace.
        if (editor.stickerView == null || result == null || item.getId() == null) {
            return;
        }
        // The size comes from the constructor arguments, not from the item's width and height.
        DrawableSticker sticker = new DrawableSticker((Drawable) result, width, height);
        sticker.setImagePath(item.getStickerImage());
        sticker.setOpacity(item.getOpacity());
        sticker.setColorChange(item.getStickerColorChange());
        sticker.setVisible(item.getStickerVisible());
        // Tints only when colour change is on and a colour string exists; a stored colour with the
        // flag off is ignored.
        if (Boolean.TRUE.equals(item.getStickerColorChange()) && item.getColor() != null && !item.getColor().isEmpty()) {
            sticker.setColor(Color.parseColor(ActivityUtils.normalizeColor(item.getColor())));
        }
        // Removing first means the layer holds one sticker per id after the add.
        editor.stickerView.removeSticker(item.getId());
        editor.stickerView.addSticker(sticker, item.getId(), x, y, canvasWidth, canvasHeight, EditorFragment2.defaultScale, angle, false);
    }

    @Override
    public void onComplete() {
    }
}
