package unnamed;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.ui.MarketingVideoMakerApplication;

/**
 * Work the design editor posts to its main thread. kind 0: after a history entry, the undo/redo
 * and layer buttons are refreshed; kinds 1 and 4: the design is saved and returned (the canvas is
 * drawn at the design size times zoomLevel into a PNG, the stickers' images are written out, and
 * the finished DesignJson goes back to the caller); kind 2: after an image was picked for
 * cropping; kinds 3 and 5: after resume / for a custom design, the buttons are refreshed.
 */
public final class EditorRunnable implements Runnable {
    public final EditorFragment2 editor;
    public final int kind;

    public EditorRunnable(EditorFragment2 editor, int kind) {
        this.editor = editor;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 1:
            case 4:
                saveDesign();
                break;
            case 2:
                editor.hideDefaultProgressBar();
                break;
            default:
                editor.updateUndoRedoButtons();
                editor.updateLayerButton();
                break;
        }
    }

    private void saveDesign() {
        if (!ActivityUtils.isActivityValid(editor.activity) || !editor.isAdded() || editor.cardView == null
                || editor.templateData == null) {
            return;
        }
        try {
            editor.showDefaultProgressBar();
            // Nothing selected: no borders or icons in the picture.
            if (editor.imageStickerView != null) {
                editor.imageStickerView.resetSelection(false);
            }
            if (editor.stickerView != null) {
                editor.stickerView.resetSelection(false);
            }
            if (editor.textStickerView != null) {
                editor.textStickerView.resetSelection(false);
            }
            View card = editor.cardView;
            int scale = Math.max(1, editor.zoomLevel);
            int width = Math.max(1, Math.round(editor.templateData.getWidth() * scale));
            int height = Math.max(1, Math.round(editor.templateData.getHeight() * scale));
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            if (card.getWidth() > 0 && card.getHeight() > 0) {
                canvas.scale(width / (float) card.getWidth(), height / (float) card.getHeight());
            }
            card.draw(canvas);
            String path = FileUtils2.saveBitmap(editor.activity, bitmap, MarketingVideoMakerApplication.templateSampleImageFolder,
                    FileUtils2.createFileName("sample_image"), Bitmap.CompressFormat.PNG);
            bitmap.recycle();
            if (path == null || path.isEmpty()) {
                editor.hideDefaultProgressBar();
                return;
            }
            editor.isSaveRequested = true;
            DesignJson design = editor.buildSampleTemplate(FileUtils2.toFileUri(path));
            EditorFragment2.finishWithTemplate(editor, design);
        } catch (Throwable e) {
            e.printStackTrace();
            editor.hideDefaultProgressBar();
        }
    }
}
