package unnamed;

import android.graphics.Color;
import android.graphics.drawable.Drawable;

import java.util.List;

/**
 * A graphic sticker of a design has loaded from the network and is placed on the sticker layer
 * with its opacity, tint and visibility: kinds 0-3 redo an "add" change (the saved entry keeps
 * its id), template items (built with the list) take the next sticker id and write it into the
 * editor's project.
 */
public final class StickerCallback implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final StickerJson item;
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
    public StickerCallback(EditorFragment2 editor, StickerJson item, float canvasWidth, float canvasHeight, int kind) {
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

    /** An item of the template being opened (list is the template's list of stickers). */
    public StickerCallback(EditorFragment2 editor, float width, float height, List list, StickerJson item,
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
        if (editor.stickerView == null || result == null) {
            return;
        }
        DrawableSticker sticker = new DrawableSticker((Drawable) result, width, height);
        sticker.setImagePath(item.getStickerImage());
        sticker.setOpacity(item.getOpacity());
        boolean hasColor = item.getColor() != null && !item.getColor().isEmpty();
        sticker.setColorChange(hasColor || Boolean.TRUE.equals(item.getStickerColorChange()));
        sticker.setVisible(item.getStickerVisible());
        sticker.isLocked = Boolean.TRUE.equals(item.getStickerLock());
        if (hasColor) {
            sticker.setColor(Color.parseColor(ActivityUtils.normalizeColor(item.getColor())));
        }
        int id;
        if (fromTemplate) {
            id = ++editor.lastStickerId;
            int index = list.indexOf(item);
            if (editor.currentProject != null && editor.currentProject.getStickerJson() != null && index >= 0
                    && index < editor.currentProject.getStickerJson().size()) {
                editor.currentProject.getStickerJson().get(index).setId(id);
            }
        } else {
            id = item.getId() != null ? item.getId() : ++editor.lastStickerId;
            editor.stickerView.removeSticker(id);
        }
        editor.stickerView.addSticker(sticker, id, x, y, canvasWidth, canvasHeight, EditorFragment2.defaultScale, angle, false);
    }

    @Override
    public void onComplete() {
    }
}
