package unnamed;

import android.content.DialogInterface;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/**
 * "Error while exporting" dialog of the new editor: the positive button (Next) offers the save
 * choices again, the negative one closes the dialog and stays in the editor.
 */
public final class ExportErrorDialogListener implements DialogClickListener7 {
    public final VideoEditorNewTransitionActivity activity;

    public ExportErrorDialogListener(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDialogClick(DialogInterface dialog, int which, Object data) {
        if (dialog != null) {
            dialog.dismiss();
        }
        if (which == DialogInterface.BUTTON_POSITIVE && ActivityUtils.isContextAlive(activity)) {
            activity.showSaveDialog();
        }
    }
}
