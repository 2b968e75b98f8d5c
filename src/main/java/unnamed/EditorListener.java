package unnamed;

import android.content.DialogInterface;
import android.os.Bundle;

import com.digitalmarketing.slideshowmaker.R;

import java.util.List;

/**
 * The design editor's own listener: events of its graphic-sticker layer (stickerView), the images
 * its pickers return, its error dialog, and (through editor) the layer list's drag moves.
 */
public final class EditorListener implements StateListener, ImagePickerCallback, DialogClickListener7 {
    public final EditorFragment2 editor;

    public EditorListener(EditorFragment2 editor) {
        this.editor = editor;
    }

    /** A graphic sticker was tapped: it becomes the selection and its panel opens. */
    @Override
    public void onCreated(Sticker sticker) {
        EditorFragment2 fragment = this.editor;
        fragment.selectedSticker = sticker;
        fragment.selectedStickerType = 3;
        fragment.editMode = 1;
        if (fragment.copyButton != null) {
            fragment.copyButton.setEnabled(true);
            fragment.copyButton.setImageResource(R.drawable.ic_editor_copy_select);
        }
        if (fragment.alignLeftButton != null) {
            fragment.alignLeftButton.setEnabled(true);
            fragment.alignLeftButton.setImageResource(fragment.positionLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select);
        }
        if (fragment.textStickerView != null) {
            fragment.textStickerView.setLocked(true);
        }
        if (fragment.imageStickerView != null) {
            fragment.imageStickerView.setLocked(true);
        }
        if (fragment.stickerView != null) {
            fragment.stickerView.setLocked(false);
            Bundle bundle = new Bundle();
            bundle.putSerializable("logo_sticker", fragment.stickerView.toStickerJson(sticker));
            fragment.showToolFragment(6, bundle);
        }
    }

    @Override
    public void onStarted(Sticker sticker) {
        editor.saveHistoryState(7, sticker);
    }

    @Override
    public void onPaused(Sticker sticker) {
        editor.saveHistoryState(7, sticker);
    }

    /** A graphic sticker was added: recorded for undo (when the user added it) and selected. */
    @Override
    public void onResumed(Sticker sticker) {
        if (editor.stickerChanged) {
            editor.saveHistoryState(4, sticker);
            onCreated(sticker);
        }
    }

    @Override
    public void onStopped(Sticker sticker) {
        editor.saveHistoryState(7, sticker);
    }

    @Override
    public void onDestroyed(Sticker sticker) {
    }

    /** The graphic sticker was deleted with its icon. */
    @Override
    public void onError(Sticker sticker) {
        editor.hideToolbar();
        if (editor.copyButton != null) {
            editor.copyButton.setEnabled(false);
            editor.copyButton.setImageResource(R.drawable.ic_editor_copy);
        }
        editor.saveHistoryState(6, sticker);
    }

    @Override
    public void onCancelled(Sticker sticker) {
        editor.saveHistoryState(7, sticker);
    }

    /** The gallery or camera returned: the first image goes to the editor (on the UI thread). */
    @Override
    public void onImagesPicked(List list) {
        PickResult result = list != null && !list.isEmpty() ? (PickResult) list.get(0) : null;
        if (editor.activity != null) {
            editor.activity.runOnUiThread(new TaskRunnable3(20, this, result));
        }
    }

    @Override
    public void onError(String message) {
        editor.hideDefaultProgressBar();
    }

    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
    }
}
