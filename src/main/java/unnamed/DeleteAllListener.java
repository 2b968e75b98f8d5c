/*
 * Handles the answer to a picker confirmation dialog: the dialog, when given, is dismissed first,
 * and only the positive button clears the adapter's selected items, removes every view from the
 * selected-image strip and refreshes the selection UI.
 */
package unnamed;

import android.content.DialogInterface;

import com.ui.obgallarylib.activity.PhotoPickerActivity;

/**
 * "Remove all images?" dialog of the picker: yes empties the selection and its strip.
 */
public final class DeleteAllListener implements DialogClickListener7 {
    public final PhotoPickerActivity activity;

    public DeleteAllListener(PhotoPickerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which != DialogInterface.BUTTON_POSITIVE) {
            return;
        }
        // The adapter may be absent; the strip and the UI are still cleared either way.
        CursorPhotoAdapter adapter = this.activity.photoSelectionController.adapter;
        if (adapter != null) {
            adapter.selectedItems.clear();
            adapter.notifyDataSetChanged();
        }
        this.activity.selectedImageContainer.removeAllViews();
        this.activity.refreshSelectionUi();
    }
}
