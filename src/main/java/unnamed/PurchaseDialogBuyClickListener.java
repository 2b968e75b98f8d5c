package unnamed;

import android.view.View;

import com.ui.videoeditor.activity.VideoEditorNewTransitionActivity;

/** "Go Pro" button of the new editor's "remove watermark" dialog: opens the Pro screen. */
public final class PurchaseDialogBuyClickListener implements View.OnClickListener {
    public final VideoEditorNewTransitionActivity activity;

    public PurchaseDialogBuyClickListener(VideoEditorNewTransitionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (activity.purchaseDialog != null) {
            activity.purchaseDialog.dismiss();
        }
        activity.openSignupActivity("water_mark");
    }
}
