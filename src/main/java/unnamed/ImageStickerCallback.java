package unnamed;

import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * An image sticker of a design has loaded from the network and is placed on the image layer:
 * kinds 0/1 redo an "add" change (the saved entry keeps its id), kinds from the template (built
 * with the item's list) take the next sticker id and write it into the editor's project.
 */
public final class ImageStickerCallback implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final ImageStickerJson item;
    public final List list;
    public final float width;
    public final float height;
    public final float x;
    public final float y;
    public final float canvasWidth;
    public final float canvasHeight;
    public final double angle;
    public final int kind;
    private final boolean fromTemplate;

    /** A change being redone: its own size, position and id. */
    public ImageStickerCallback(EditorFragment2 editor, ImageStickerJson item, float canvasWidth, float canvasHeight, int kind) {
        this.editor = editor;
        this.item = item;
        this.list = null;
        this.width = item.getWidth() != null ? item.getWidth() : 0;
        this.height = item.getHeight() != null ? item.getHeight() : 0;
        this.x = item.getXPos() != null ? item.getXPos() : 0;
        this.y = item.getYPos() != null ? item.getYPos() : 0;
        this.angle = item.getAngle() != null ? item.getAngle() : 0.0;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.kind = kind;
        this.fromTemplate = false;
    }

    /** An item of the template being opened (list is the template's list of image stickers). */
    public ImageStickerCallback(EditorFragment2 editor, float width, float height, List list, ImageStickerJson item,
                                float x, float y, float canvasWidth, float canvasHeight, double angle, int kind) {
        this.editor = editor;
        this.item = item;
        this.list = list;
        this.width = width;
        this.height = height;
        this.x = x;
        this.y = y;
        this.angle = angle;
        this.canvasWidth = canvasWidth;
        this.canvasHeight = canvasHeight;
        this.kind = kind;
        this.fromTemplate = true;
    }

    @Override
    public void onResult(Object result) {
        if (editor.imageStickerView == null || result == null) {
            return;
        }
        DrawableSticker sticker = new DrawableSticker((Drawable) result, width, height);
        sticker.setImagePath(item.getImageStickerImage());
        sticker.setOpacity(item.getOpacity());
        int id;
        if (fromTemplate) {
            id = ++editor.lastStickerId;
            int index = list.indexOf(item);
            if (editor.currentProject != null && editor.currentProject.getImageStickerJson() != null && index >= 0
                    && index < editor.currentProject.getImageStickerJson().size()) {
                editor.currentProject.getImageStickerJson().get(index).setId(id);
            }
        } else {
            id = item.getId() != null ? item.getId() : ++editor.lastStickerId;
            editor.imageStickerView.removeSticker(id);
        }
        editor.imageStickerView.addSticker(sticker, id, x, y, canvasWidth, canvasHeight, EditorFragment2.defaultScale, angle, false);
    }

    @Override
    public void onComplete() {
    }
}
