package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * A cropped or erased image for the selected sticker has loaded: a new sticker with it takes the
 * old one's place, keeping the old box size (height and width as read before the load).
 */
public final class ReplaceStickerCallback implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final Sticker sticker;
    public final float height;
    public final float width;
    public final String path;
    public final boolean recordHistory;
    public final StickerView view;

    public ReplaceStickerCallback(EditorFragment2 editor, Sticker sticker, float height, float width, String path,
                                  boolean recordHistory, StickerView view) {
        this.editor = editor;
        this.sticker = sticker;
        this.height = height;
        this.width = width;
        this.path = path;
        this.recordHistory = recordHistory;
        this.view = view;
    }

    @Override
    public void onResult(Object result) {
        editor.hideDefaultProgressBar();
        if (result == null || view == null) {
            return;
        }
        DrawableSticker replacement = new DrawableSticker((Drawable) result, width, height);
        replacement.setImagePath(path);
        if (sticker instanceof DrawableSticker) {
            replacement.setOpacity(((DrawableSticker) sticker).opacity);
        }
        view.setCurrentSticker(sticker.id);
        if (view.replaceSticker(replacement) && recordHistory) {
            editor.saveHistoryState(view == editor.imageStickerView ? 3 : 7, replacement);
        }
    }

    @Override
    public void onComplete() {
        editor.hideDefaultProgressBar();
    }
}
