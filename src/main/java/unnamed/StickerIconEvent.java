package unnamed;

import android.view.MotionEvent;

import com.ui.view.sticker.StickerView;

/**
 * The editor's sticker icon actions: kind 0 deletes the selected sticker, kind 1 zooms and rotates
 * it by dragging the icon, kind 2 only rotates it.
 */
public final class StickerIconEvent implements StickerIcon.IconEvent {
    public static final int DELETE = 0;
    public static final int ZOOM = 1;
    public static final int ROTATE = 2;
    public final int kind;

    public StickerIconEvent(int kind) {
        this.kind = kind;
    }

    @Override
    public void onActionDown(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
        if (kind == ZOOM) {
            view.zoomAndRotateCurrentSticker(event, true);
        } else if (kind == ROTATE) {
            view.zoomAndRotateCurrentSticker(event, false);
        }
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        if (kind == DELETE) {
            view.removeCurrentSticker();
        } else {
            view.notifyTransformEnded();
        }
    }
}
