/*
 * Closes the new editor's watermark dialog, held in the activity's purchaseDialog field, and stays
 * on the editor instead of opening the Pro screen.
 */
package unnamed;

import android.view.View;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/** Close button of the new editor's "remove watermark" dialog. */
public final class PurchaseDialogCloseClickListener implements View.OnClickListener {
    public final VideoEditorNewTransitionActivity activity;

    public PurchaseDialogCloseClickListener(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // When the field is null, the tap has no effect.
        if (activity.purchaseDialog != null) {
            activity.purchaseDialog.dismiss();
        }
    }
}
