/*
 * A gesture callback that handles a confirmed single tap on the editor by changing the editor's
 * public fields directly. It clears the selection on each of the editor's three sticker views and
 * unlocks them, disables the copy button and hides the toolbar.
 */
package unnamed;

import android.view.GestureDetector;
import android.view.MotionEvent;

import com.digitalmarketing.slideshowmaker.R;

/**
 * A tap on the design editor's canvas outside every sticker: nothing stays selected, the open
 * tool panel closes and the copy button goes back to idle.
 */
public final class CanvasTapListener extends GestureDetector.SimpleOnGestureListener {
    public final EditorFragment2 editor;

    public CanvasTapListener(EditorFragment2 editor) {
        this.editor = editor;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent event) {
        // Only an up or down action is handled; any other action returns false, so the detector
        // treats the tap as not consumed.
        if (event.getActionMasked() != MotionEvent.ACTION_UP
                && event.getActionMasked() != MotionEvent.ACTION_DOWN) {
            return false;
        }
        editor.selectedSticker = null;
        // Each view is null-checked because the editor may not have built it yet, so a partly
        // built editor still gets cleared.
        if (editor.imageStickerView != null) {
            editor.imageStickerView.resetSelection(true);
            editor.imageStickerView.setLocked(false);
        }
        if (editor.stickerView != null) {
            editor.stickerView.resetSelection(true);
            editor.stickerView.setLocked(false);
        }
        if (editor.textStickerView != null) {
            editor.textStickerView.resetSelection(true);
            editor.textStickerView.setLocked(false);
        }
        if (editor.copyButton != null) {
            editor.copyButton.setEnabled(false);
            editor.copyButton.setImageResource(R.drawable.ic_editor_copy);
        }
        editor.hideToolbar();
        // Returning true reports the tap as consumed once the selection has been cleared.
        return true;
    }
}
