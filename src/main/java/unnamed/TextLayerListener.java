package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.Settings;

import com.digitalmarketing.slideshowmaker.R;

/**
 * The design editor's text-layer listener (events of textStickerView), the listener of its
 * "permission needed" dialog, and (through editor) of the layer list's lock and visibility icons.
 * (The tree calls this role PermissionDialogListener; that name is the photo picker's class.)
 */
public final class TextLayerListener implements StateListener, DialogClickListener7 {
    public final EditorFragment2 editor;

    public TextLayerListener(EditorFragment2 editor) {
        this.editor = editor;
    }

    /** A text was tapped: it becomes the selection and the text panel opens with its style. */
    @Override
    public void onCreated(Sticker sticker) {
        EditorFragment2 fragment = this.editor;
        fragment.selectedSticker = sticker;
        fragment.selectedStickerType = fragment.imageStickerType;
        if (fragment.copyButton != null) {
            fragment.copyButton.setEnabled(true);
            fragment.copyButton.setImageResource(R.drawable.ic_editor_copy_select);
        }
        if (fragment.alignLeftButton != null) {
            fragment.alignLeftButton.setEnabled(true);
            fragment.alignLeftButton.setImageResource(fragment.positionLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select);
        }
        if (fragment.stickerView != null) {
            fragment.stickerView.setLocked(true);
        }
        if (fragment.imageStickerView != null) {
            fragment.imageStickerView.setLocked(true);
        }
        if (fragment.textStickerView != null) {
            fragment.textStickerView.setLocked(false);
        }
        if (sticker instanceof TextSticker) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("text_sticker", ((TextSticker) sticker).toTextData());
            fragment.showToolFragment(3, bundle);
        }
    }

    @Override
    public void onStarted(Sticker sticker) {
        editor.saveHistoryState(11, sticker);
    }

    @Override
    public void onPaused(Sticker sticker) {
        editor.saveHistoryState(11, sticker);
    }

    /** A text was added: recorded for undo and selected. */
    @Override
    public void onResumed(Sticker sticker) {
        if (editor.stickerChanged) {
            editor.saveHistoryState(8, sticker);
            onCreated(sticker);
        }
    }

    @Override
    public void onStopped(Sticker sticker) {
        editor.saveHistoryState(11, sticker);
    }

    /** A double tap edits the text. */
    @Override
    public void onDestroyed(Sticker sticker) {
        editor.onEditTextRequested();
    }

    @Override
    public void onError(Sticker sticker) {
        editor.hideToolbar();
        if (editor.copyButton != null) {
            editor.copyButton.setEnabled(false);
            editor.copyButton.setImageResource(R.drawable.ic_editor_copy);
        }
        editor.saveHistoryState(10, sticker);
    }

    @Override
    public void onCancelled(Sticker sticker) {
        editor.saveHistoryState(11, sticker);
    }

    /** "Go to settings" (positive) opens the app's settings page; the other button closes the dialog. */
    @Override
    public void onDialogClick(DialogInterface dialogInterface, int which, Object obj) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && ActivityUtils.isActivityValid(editor.activity)) {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", editor.activity.getPackageName(), null));
            editor.startActivityForResult(intent, 123);
        }
    }
}
