/*
 * Receives sticker lifecycle and dialog callbacks for an EditorFragment2 and writes the results
 * back into that fragment's fields and views. Each lifecycle event records history through
 * saveHistoryState with its own code: 1 started, 3 paused, stopped or cancelled, 0 a changed
 * resume, 2 error. onCreated and a changed onResumed also select the sticker, enable the copy and
 * lock buttons and open tool fragment 2. mode sets the dialog meaning: 0 resets the editor on the
 * positive button, and any other value treats the clicked index as an image source choice.
 */
package unnamed;

import android.content.DialogInterface;

import com.digitalmarketing.slideshowmaker.R;

public final class EditorActionHandler implements DialogClickListener7, StateListener {
    public final int mode;
    public final EditorFragment2 fragment;

    public EditorActionHandler(EditorFragment2 editor, int mode) {
        this.mode = mode;
        this.fragment = editor;
    }

    @Override
    public void onCreated(Sticker sticker) {
        EditorFragment2 editorFragment = fragment;

        // The new sticker becomes the selection, typed with textStickerType, and editMode goes
        // back to 0.
        editorFragment.selectedSticker = sticker;
        editorFragment.selectedStickerType = editorFragment.textStickerType;
        editorFragment.editMode = 0;
        if (editorFragment.copyButton != null) {
            editorFragment.copyButton.setEnabled(true);
            editorFragment.copyButton.setImageResource(R.drawable.ic_editor_copy_select);
        }
        if (editorFragment.alignLeftButton != null) {
            editorFragment.alignLeftButton.setEnabled(true);
            // The lock button icon follows positionLocked: the lock icon when it is set, the
            // unlock-select icon otherwise.
            editorFragment.alignLeftButton.setImageResource(editorFragment.positionLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select);
        }
        // Text and main sticker views are locked and the image sticker view is unlocked; any of
        // these views may be null and is then skipped.
        if (editorFragment.textStickerView != null) {
            editorFragment.textStickerView.setLocked(true);
        }
        if (editorFragment.stickerView != null) {
            editorFragment.stickerView.setLocked(true);
        }
        if (editorFragment.imageStickerView != null) {
            editorFragment.imageStickerView.setLocked(false);
        }
        editorFragment.showToolFragment(2, null);
    }

    @Override
    public void onStarted(Sticker sticker) {
        this.fragment.saveHistoryState(1, sticker);
    }

    @Override
    public void onPaused(Sticker sticker) {
        this.fragment.saveHistoryState(3, sticker);
    }

    @Override
    public void onResumed(Sticker sticker) {
        EditorFragment2 editorFragment = this.fragment;

        // Only a resume after stickerChanged was set does anything. That flag is set on the
        // gallery branch of onDialogClick and is not cleared here. This path saves history code 0,
        // then repeats onCreated's selection and button steps but leaves editMode as it is.
        if (editorFragment.stickerChanged) {
            editorFragment.saveHistoryState(0, sticker);
            editorFragment.selectedSticker = sticker;
            editorFragment.selectedStickerType = editorFragment.textStickerType;
            if (editorFragment.textStickerView != null) {
                editorFragment.textStickerView.setLocked(true);
            }
            if (editorFragment.stickerView != null) {
                editorFragment.stickerView.setLocked(true);
            }
            if (editorFragment.imageStickerView != null) {
                editorFragment.imageStickerView.setLocked(false);
            }
            if (editorFragment.copyButton != null) {
                editorFragment.copyButton.setEnabled(true);
                editorFragment.copyButton.setImageResource(R.drawable.ic_editor_copy_select);
            }
            if (editorFragment.alignLeftButton != null) {
                editorFragment.alignLeftButton.setEnabled(true);
                editorFragment.alignLeftButton.setImageResource(editorFragment.positionLocked ? R.drawable.ic_editor_lock : R.drawable.ic_editor_unlock_select);
            }
            editorFragment.showToolFragment(2, null);
        }
    }

    @Override
    public void onStopped(Sticker sticker) {
        this.fragment.saveHistoryState(3, sticker);
    }

    /**
     * Destroy records no history.
     */
    @Override
    public void onDestroyed(Sticker sticker) {
    }

    /**
     * In mode 0, i is a dialog button constant; otherwise it is the index of the picked list item.
     */
    @Override
    public void onDialogClick(DialogInterface dialogInterface, int i, Object obj) {
        switch (this.mode) {
            case 0:
                if (i == DialogInterface.BUTTON_POSITIVE) {
                    // Only BUTTON_POSITIVE (-1) resets the editor; any other button does nothing.
                    EditorFragment2.resetEditorViews(this.fragment);
                    return;
                }
                return;
            default:
                EditorFragment2 editorFragment2 = this.fragment;

                // 0 picks from the camera, 1 from the gallery
                if (i != 0) {
                    if (i == 1) {
                        // Marks the change so the next onResumed saves history and reselects the
                        // sticker.
                        editorFragment2.stickerChanged = true;
                        editorFragment2.showDefaultProgressBar();
                        // The gallery picker starts only while the activity is valid and the
                        // fragment is added; otherwise the progress bar shown just above stays up.
                        if (ActivityUtils.isActivityValid(editorFragment2.activity) && editorFragment2.isAdded()) {
                            ActivityRequestHandler imagePicker = new ActivityRequestHandler(editorFragment2.activity);
                            // The handler is kept in eraserHelper and reports back through
                            // editorListener, with metadata and thumbnails requested.
                            editorFragment2.eraserHelper = imagePicker;
                            imagePicker.imagePickerCallback = editorFragment2.editorListener;
                            imagePicker.generateMetadata = true;
                            imagePicker.generateThumbnails = true;
                            imagePicker.runSafely();
                        }
                    }
                } else if (ActivityUtils.isActivityValid(editorFragment2.activity) && editorFragment2.isAdded()) {
                    // Devices without a camera get an error dialog, and no progress bar is shown.
                    if (!editorFragment2.activity.getPackageManager().hasSystemFeature("android.hardware.camera")) {
                        editorFragment2.showErrorDialog(editorFragment2.getString(R.string.camera_not_support_error), editorFragment2.getString(R.string.alert));
                    } else {
                        editorFragment2.showDefaultProgressBar();
                        TextRequestTask textRequestTask = new TextRequestTask(editorFragment2.activity);
                        // The task is kept in cropHelper, and the string it returns becomes
                        // currentFilePath, which may be null.
                        editorFragment2.cropHelper = textRequestTask;
                        textRequestTask.imagePickerCallback = editorFragment2.editorListener;
                        textRequestTask.generateMetadata = true;
                        textRequestTask.generateThumbnails = true;

                        editorFragment2.currentFilePath = textRequestTask.fetchStringOrNull();
                    }
                }
        }
    }

    @Override
    public void onError(Sticker sticker) {
        // An error hides the toolbar, disables the copy button with its plain icon, and then saves
        // history code 2.
        this.fragment.hideToolbar();
        if (this.fragment.copyButton != null) {
            this.fragment.copyButton.setEnabled(false);
            this.fragment.copyButton.setImageResource(R.drawable.ic_editor_copy);
        }
        this.fragment.saveHistoryState(2, sticker);
    }

    @Override
    public void onCancelled(Sticker sticker) {
        this.fragment.saveHistoryState(3, sticker);
    }
}
