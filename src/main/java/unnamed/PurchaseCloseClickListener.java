/*
 * Closes the new editor's sibling's counterpart: the classic editor's watermark dialog, which the
 * activity owns, without opening the Pro screen.
 */
package unnamed;

import android.view.View;

import com.ui.videoeditor.activity.VideoEditorActivity;

/** Close button of the classic editor's "remove watermark" dialog. */
public final class PurchaseCloseClickListener implements View.OnClickListener {
    public final VideoEditorActivity activity;

    public PurchaseCloseClickListener(VideoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // With no dialog stored, the tap does nothing.
        if (activity.purchaseDialog != null) {
            activity.purchaseDialog.dismiss();
        }
    }
}
