package unnamed;

import android.graphics.drawable.Drawable;

import com.ui.view.sticker.StickerView;

/**
 * A new image for the selected image sticker has loaded: it replaces the sticker's picture in
 * place (same box, position and id) and, when asked, the change is recorded for undo.
 */
public final class ReplaceImageCallback implements ResultCallback3 {
    public final EditorFragment2 editor;
    public final Sticker sticker;
    public final String path;
    public final boolean recordHistory;
    public final StickerView view;

    public ReplaceImageCallback(EditorFragment2 editor, Sticker sticker, String path, boolean recordHistory, StickerView view) {
        this.editor = editor;
        this.sticker = sticker;
        this.path = path;
        this.recordHistory = recordHistory;
        this.view = view;
    }

    /** Always records the change. */
    public ReplaceImageCallback(EditorFragment2 editor, Sticker sticker, String path, StickerView view) {
        this(editor, sticker, path, true, view);
    }

    @Override
    public void onResult(Object result) {
        editor.hideDefaultProgressBar();
        if (!(sticker instanceof DrawableSticker) || result == null) {
            return;
        }
        DrawableSticker image = (DrawableSticker) sticker;
        image.setDrawable((Drawable) result, image.getWidth(), image.getHeight());
        image.setImagePath(path);
        image.setOpacity(100);
        view.invalidate();
        if (recordHistory) {
            editor.saveHistoryState(view == editor.imageStickerView ? 3 : 7, image);
        }
    }

    @Override
    public void onComplete() {
        editor.hideDefaultProgressBar();
    }
}
